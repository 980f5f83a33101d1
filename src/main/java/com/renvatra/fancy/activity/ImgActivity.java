/*
 * Runs the image-to-image screen for one model. initData reads the "id" and "dot" extras and asks
 * the presenter for the model detail, which comes back through showImg2ImgResult to fill the
 * preview. The user picks an aspect ratio and one gallery image; the image is compressed, uploaded
 * through ImageUtil, and its URL kept in imagePath. Generate sends the id, image URL and ratio to
 * the presenter, sometimes after a points confirmation through onConfirm. The created task arrives
 * in showImg2ImgTask, which opens WaitActivity, and a successful result with request code 100 may
 * show a Discord invite.
 */
package com.renvatra.fancy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.hjq.toast.Toaster;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.Img2ImgBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.dialog.DiscordInviteDialog;
import com.renvatra.fancy.dialog.PointHighDialog;
import com.renvatra.fancy.presenter.ImgPresenter;
import com.renvatra.fancy.util.EventRsp;
import com.renvatra.fancy.util.GlideEngine;
import com.renvatra.fancy.util.ImageUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;

import listener.PointConfirmListener;

import app.ui.binding.ActivityImgBinding;

import app.view.ImageToImageView;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ImgActivity extends AppUIActivity<ActivityImgBinding, ImageToImageView, ImgPresenter> implements ImageToImageView, View.OnClickListener, PointConfirmListener {

    /**
     * Uploaded image URL. It is null before any upload and again after a task is created, and
     * empty when showImage gets an empty URL; generate refuses both null and empty.
     */
    private String imagePath;
    // 比例：1竖向 2方形 3横向
    private int aspectRatio = 1;
    /**
     * Model id from the "id" extra, used for the detail request, the task request and both
     * analytics events.
     */
    private int imageId;
    private PointHighDialog pointDialog;
    /**
     * Points cost from the "dot" extra; 0, which is also the default when the extra is absent,
     * skips the confirmation dialog.
     */
    private int pointCost;

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected BasePresenter<ImageToImageView> createPresenter() {
        return new ImgPresenter();
    }

    @Override
    protected void initData() {
        imageId = getIntent().getIntExtra("id", 0);
        pointCost = getIntent().getIntExtra("dot", 0);
        presenter.userImgDetail(imageId);
        EventRsp.Image2ImageGenerateViewed(imageId);
    }

    @Override
    protected void initView() {
        bindClickListeners();
    }

    /**
     * 绑定所有点击事件监听器
     */
    private void bindClickListeners() {
        // 比例选择部分
        viewBinding.inVertical.setOnClickListener(this);
        viewBinding.inSquare.setOnClickListener(this);
        viewBinding.inHorizontal.setOnClickListener(this);

        // 上传操作部分
        viewBinding.ivUpload.setOnClickListener(this);
        viewBinding.btnGenerate.setOnClickListener(this);

        // 返回按钮
        viewBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Starts the screen with the extras initData reads: modelId as "id" and dot as "dot".
     */
    public static void start(Context context, int modelId, int dot) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("id", modelId);
        intent.putExtra("dot", dot);
        context.startActivity(intent);
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        // Opens the gallery for images only, with no camera tile, compresses the picked files
        // before returning them, then uploads the result.
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .isDisplayCamera(false)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban compresses each source, leaving files under its 100 KB ignoreBy
                        // size as they are. Each outcome is reported to the picker keyed by the
                        // source: the compressed file's absolute path on success, null on error.
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        e.printStackTrace();
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }

                })
                .setImageSpanCount(3)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The loading dialog goes up before the upload and comes down in onSuccess
                        // or onFail.
                        showLoading();
                        if (BaseUtil.hasList(result)) {
                            ImageUtil.getInstance().putImages(result, new ImageUtil.UpImageListener() {
                                @Override
                                public void onSuccess(String str) {

                                    // Upload callbacks can arrive after the activity is gone or
                                    // off the main thread, so the activity is checked first and
                                    // the UI work is posted to the UI thread.
                                    if (getActivity() == null){
                                        return;
                                    }
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoading();
                                            showImage(str);
                                        }
                                    });
                                }


                                @Override
                                public void onFail(String code, String message) {
                                    // A failed upload takes the loading dialog down, on the UI
                                    // thread as onSuccess does.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(() -> dismissLoading());
                                    }
                                }

                                @Override
                                public void onProgress(int progress) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Returns the upload slot to its empty state, so a new task needs a new image.
     */
    private void clearImage() {
        imagePath = null;
        viewBinding.ivUpload.setImageResource(R.drawable.upload_img);
    }

    /**
     * A non-empty URL becomes imagePath and is loaded into the upload slot. An empty one sets
     * imagePath to "" and restores the placeholder, which the generate check treats the same as no
     * image.
     */
    private void showImage(String url) {
        if (!BaseUtil.isNullOrEmpty(url)) {
            imagePath = url;
            ImageLoader.getInstance().loadImageWithErrorSimple(this, viewBinding.ivUpload, url);
        } else {
            imagePath = "";
            viewBinding.ivUpload.setImageResource(R.drawable.upload_img);
        }
    }

    @Override
    public void showImg2ImgTask(ModelTaskBaseBean bean) {
        // Receives the task the presenter created. It marks the task with isHigh 1, clears the
        // picked image so it is not reused, and hands the task to WaitActivity with the IMG2IMG
        // type and this page's source tag.
        bean.setIsHigh(1);
        clearImage();
        WaitActivity.startForResult(this, bean, ResultActivity.IMG2IMG, "Image2Image_page");
    }

    @Override
    public void showImg2ImgResult(Img2ImgBean bean) {
        // Fills the preview from the model detail; the VIP badge image loads only when its URL is
        // non-empty.
        ImageLoader.getInstance().loadImageWithErrorSimple(this, viewBinding.iv, bean.getDetailVideoImg());
        if (!TextUtils.isEmpty(bean.getVip())) {
            ImageLoader.getInstance().loadImageWithErrorSimple(this, viewBinding.ivVip, bean.getVip());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 is handled. The Discord invite shows when
        // a non-empty "discord_url" is stored, and it carries this button's source tag.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String discordUrl = (String) SharedPreferenceUtil.get(this, "discord_url", "");
            if (!TextUtils.isEmpty(discordUrl)) {
                DiscordInviteDialog inviteDialog = new DiscordInviteDialog(discordUrl, "Image2image_button");
                inviteDialog.show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The three ratio selectors act as one group: each branch marks its own view chosen,
        // clears the other two, and sets aspectRatio to 1, 2 or 3.
        if (id == R.id.in_vertical) {
            viewBinding.inVertical.setIsChoose(true);
            viewBinding.inSquare.setIsChoose(false);
            viewBinding.inHorizontal.setIsChoose(false);
            aspectRatio = 1;
        } else if (id == R.id.in_square) {
            viewBinding.inVertical.setIsChoose(false);
            viewBinding.inSquare.setIsChoose(true);
            viewBinding.inHorizontal.setIsChoose(false);
            aspectRatio = 2;
        } else if (id == R.id.in_horizontal) {
            viewBinding.inVertical.setIsChoose(false);
            viewBinding.inSquare.setIsChoose(false);
            viewBinding.inHorizontal.setIsChoose(true);
            aspectRatio = 3;
        } else if (id == R.id.iv_upload) {
            openImagePicker();
        } else if (id == R.id.btn_generate) {
            // 生成
            if (TextUtils.isEmpty(imagePath)) {
                Toaster.show(getResources().getString(R.string.please_add_image));
                return;
            }
            // The flag defaults to false, so the first generate with a cost shows the dialog.
            // Example: dot 5 with no stored flag opens PointHighDialog; dot 0, or a stored true,
            // calls modelTaskImg at once.
            boolean isShow = (Boolean) SharedPreferenceUtil.get(this, "show_point_2_dialog", false);
            // With a cost above 0 and the flag unset, the task starts from onConfirm
            // instead of here.
            if (pointCost > 0 && !isShow) {
                pointDialog = new PointHighDialog(pointCost, this);
                pointDialog.show(getSupportFragmentManager());
            } else {
                presenter.modelTaskImg(imageId, imagePath, aspectRatio);
            }
            // Logged for every click that passes the image check, whether or not the dialog
            // appears.
            EventRsp.Image2ImageGenerateClicked(imageId);
        } else if (id == R.id.iv_back) {
            // 返回
            finish();
        }
    }

    @Override
    public void onConfirm(boolean upgradeNow) {
        // Confirming with upgradeNow stores the flag, so later generates skip the dialog. Either
        // way, the task starts with the current image and ratio.
        if (upgradeNow) {
            SharedPreferenceUtil.put(ImgActivity.this, "show_point_2_dialog", true);
        }
        presenter.modelTaskImg(imageId, imagePath, aspectRatio);
    }
}
