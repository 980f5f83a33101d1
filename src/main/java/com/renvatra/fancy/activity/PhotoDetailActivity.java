/*
 * Shows one image full screen from the url extra and closes when the image is tapped; no presenter
 * work is done, so a plain BasePresenter is enough.
 */
package com.renvatra.fancy.activity;

import android.view.View;

import app.ui.binding.ActivityPhotoDetailBinding;

import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;

public class PhotoDetailActivity extends AppUIActivity<ActivityPhotoDetailBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the caller sent no url extra, and that value is passed
        // straight to the image loader.
        String url = getIntent().getStringExtra("url");
        ImageLoader.getInstance().loadImageWithErrorSimple(this, viewBinding.previewImage, url);
        viewBinding.previewImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
