/*
 * View contract that receives a list of image-to-image beans to display.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.Img2ImgBean;

import java.util.List;

/**
 * 图生图列表的view
 */
public interface Img2ImgListView extends BaseIView {
    void showImg2ImgList(List<Img2ImgBean> list);

}
