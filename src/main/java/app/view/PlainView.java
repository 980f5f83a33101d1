/*
 * Marker view contract that declares no methods beyond BaseIView.
 */
package app.view;

import com.renvatra.base.base.BaseIView;

public interface PlainView extends BaseIView {
}
