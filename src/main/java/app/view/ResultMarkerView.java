/*
 * Marker result view that declares no methods beyond BaseResultIView.
 */
package app.view;

import com.renvatra.base.base.BaseResultIView;

public interface ResultMarkerView extends BaseResultIView {
}
