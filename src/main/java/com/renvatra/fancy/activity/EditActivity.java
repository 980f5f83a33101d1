/*
 * Edits the user's avatar and nickname. The avatar comes from a gallery pick whose upload
 * callbacks show and hide loading and store the URL. Confirm requires both an avatar and a
 * nickname and then sends the image through the presenter. The view callbacks carry the rest:
 * onDrawEnd either closes the screen or sends the nickname, and finishEdit writes the name into
 * the cached user bean and closes. Error code 1004 shows the name-taken message.
 */
package com.renvatra.fancy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.binding.ActivityEditBinding;
import app.view.DrawResultView;

import com.hjq.toast.Toaster;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.R;
import com.renvatra.fancy.presenter.EditPresenter;
import com.renvatra.fancy.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import listener.GalleryCallback;

import java.util.ArrayList;
import java.util.List;

public class EditActivity extends AppUIActivity<ActivityEditBinding, DrawResultView, EditPresenter> implements DrawResultView {

    List<LocalMedia> mediaList = new ArrayList<>();

    /**
     * The URL from the latest gallery pick. It is null until the user picks one, and confirm
     * refuses to continue while it is empty, even when the current profile image is shown.
     */
    private String avatarUrl;

    private ProgressDialog progressDialog;

    @Override
    protected BasePresenter<DrawResultView> createPresenter() {
        return new EditPresenter();
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDrawEnd() {
        // With isedit 0 the nickname is locked, so the screen closes without sending a name.
        // Otherwise the cached bean is updated once the server accepts the name.
        if (SaveDataManager.getInstance().getUserBean().getIsedit() == 0) {
            finishEdit();
        } else {
            presenter.editNickName(viewBinding.editText.getText().toString());
        }
    }

    @Override
    protected void initView() {
        // An isedit of 0 locks the field: it can't take focus and is prefilled with the nickname,
        // so "Ann" shows "3/30".
        if (SaveDataManager.getInstance().getUserBean().getIsedit() == 0) {
            viewBinding.editText.setFocusable(false);
            viewBinding.editText.setFocusableInTouchMode(false);
            viewBinding.editText.setText(SaveDataManager.getInstance().getUserBean().getNickname());
            viewBinding.tvNum.setText(viewBinding.editText.getText().toString().length() + "/30");
        }
        // The existing image is only displayed and is never copied into avatarUrl.
        if (!BaseUtil.isNullOrEmpty(SaveDataManager.getInstance().getUserBean().getImage())) {
            ImageLoader.getInstance().loadImageTransformed(getActivity(), viewBinding.ivPhoto, SaveDataManager.getInstance().getUserBean().getImage());
        }
        setTitle("编辑资料");
        setupListeners();
    }

    private void setupListeners() {
        viewBinding.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectUtil.openGallery(getActivity(), new GalleryCallback() {

                    @Override
                    public void onPicked(String url) {
                        // Hides the loading that onUploadStart showed and shows the new image
                        // right away.
                        dismissLoading();
                        avatarUrl = url;
                        ImageLoader.getInstance().loadImageTransformed(getActivity(), viewBinding.ivPhoto, url);
                    }

                    @Override
                    public void onUploadStart() {
                        showLoading();
                    }
                });
            }
        });
        viewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar is checked before the name, so a user missing both sees only the
                // avatar message.
                if (BaseUtil.isNullOrEmpty(avatarUrl)) {
                    Toaster.show(getString(R.string.please_upload_head));
                    return;
                }
                if (viewBinding.editText.getText() == null || BaseUtil.isNullOrEmpty(viewBinding.editText.getText().toString())) {
                    Toaster.show(getString(R.string.please_print_nickname));
                } else {
                    presenter.editImage(avatarUrl);
                }
            }
        });

        viewBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the limit of 30, for example "12/30".
                viewBinding.tvNum.setText(s == null ? "0/30" : s.length() + "/30");
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void finishEdit() {
        // Updates only the cached bean, from the current text. When editing is locked, that text
        // is the existing nickname.
        SaveDataManager.getInstance().getUserBean().setNickname(viewBinding.editText.getText().toString());
        finish();
    }

    @Override
    public void onResultSuccess(Object resp) {

    }

    @Override
    public void onResultError(String errorMsg) {

    }

    @Override
    public void onResultCodeError(int resultCode, String errorMsg) {
        // 显示错误信息
        if (resultCode == 1004) {
            Toaster.show(getString(R.string.username_already_exists));
        }
    }
}
