/*
 * View contract that receives text-to-image data together with a boolean first flag.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.Txt2ImgBean;

public interface Txt2ImgView extends BaseIView {
    //是否是第一次
    void showTxt2Img(Txt2ImgBean bean,boolean first);
}
