package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.Img2ImgBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;

/**
 * 图生图的view
 */
public interface ImageToImageView extends BaseIView {
    //生成图片的任务基础数据
    void showImg2ImgTask(ModelTaskBaseBean bean);
    //结果
    void showImg2ImgResult(Img2ImgBean bean);
}
