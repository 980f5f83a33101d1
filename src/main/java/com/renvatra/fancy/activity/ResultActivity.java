/*
 * Shows one generated image and lets the user copy its prompt, view it full size, share it, save
 * it to the album or delete it. Other screens launch it through start with an ImgResultBean.
 * initData uses the bean's image URL when there is one; when it is empty, it asks ResultPresenter
 * for the detail, which arrives in showWork and fills work and imageUrl. Sharing and saving both
 * load a Bitmap through ImageLoader first and do their work inside its callback. Unpaid results
 * open the trial dialog once the image is known, and a finished delete is posted on EventBus
 * before the screen closes.
 */
package com.renvatra.fancy.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.Toaster;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.constant.MessageConstant;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.IntentUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.ImgResultBean;
import com.renvatra.fancy.bean.WorkBean;
import com.renvatra.fancy.dialog.KnownDialog;
import com.renvatra.fancy.dialog.MessageDialog;
import com.renvatra.fancy.dialog.TrialWindowDialog;
import com.renvatra.fancy.presenter.ResultPresenter;
import com.renvatra.fancy.util.DownloadUtils;
import com.renvatra.fancy.util.EventRsp;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.ui.binding.ActivityResultBinding;

import app.view.WorkView;

import io.reactivex.rxjava3.functions.Consumer;

import listener.DismissListener;

import java.util.Calendar;

public class ResultActivity extends AppUIActivity<ActivityResultBinding, WorkView, ResultPresenter> implements WorkView, View.OnClickListener, DismissListener {
    /**
     * Image kept for sharing. It stays null until the first share loads it, and later shares reuse
     * it without loading it again.
     */
    private Bitmap bitmap;
    /**
     * Detail from the presenter. It stays null when the bean already had an image URL, so delete
     * asks the user to wait and shareImage has no fallback URL.
     */
    private WorkBean work;
    /**
     * URL used for saving and for the full-size view. initData takes it from the bean, and
     * showWork takes it from the work's url.
     */
    private String imageUrl;
    private ImgResultBean imgResult;
    private TrialWindowDialog trialDialog;
    private String eventFrom;

    public static native String string1FromJNI();

    public static native String string3FromJNI();

    /**
     * Type tags compared against ImgResultBean.getType. Their values come from the native methods
     * above and are read once, when the class loads.
     */
    public static final String TXT2IMG = string1FromJNI();
    public static final String IMG2IMG = string3FromJNI();

    /**
     * Checks login first, then membership. A guest goes to LoginActivity, a logged-in non-member
     * only gets a toast, and only a paying user reaches downloadImage.
     */
    private void checkPaidDownload() {
        if (!SaveDataManager.getInstance().isLogin()) {
            IntentUtil.startActivity(ResultActivity.this, LoginActivity.class);
            return;
        }

        if (SaveDataManager.getInstance().isPay()) {
            downloadImage();
        } else {
            Toast.makeText(BaseApplication.mInstance, R.string.non_members_cant_use_paid_content, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImage() {
        // The bean's download URL wins. The work's down_url is the fallback, and it exists only
        // after showWork has run.
        String shareUrl = null;
        if (!TextUtils.isEmpty(imgResult.getDownUrl())) {
            shareUrl = imgResult.getDownUrl();
        } else if (work != null) {
            shareUrl = work.getDown_url();
        }
        if (TextUtils.isEmpty(shareUrl)) {
            Toaster.show(getString(R.string.fancy_can_not_share));
            return;
        }
        // Loading is asynchronous, so the share resumes in the callback: once bitmap is set,
        // shareBitmap passes its null check and builds the intent.
        ImageLoader.getInstance().loadBitmap(ResultActivity.this, shareUrl, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap loadedBitmap) {
                bitmap = loadedBitmap;
                shareBitmap();
            }
        });
    }

    private void downloadImage() {
        if (TextUtils.isEmpty(imageUrl)) {
            Toaster.show(getString(R.string.fancy_can_not_download));
            return;
        }
        // The permission request starts only after ImageLoader hands back a bitmap, so the prompt
        // never shows before the image is in memory.
        ImageLoader.getInstance().loadBitmap(ResultActivity.this, imageUrl, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap loadedBitmap) {
                // requestEach emits one Permission for each requested name, so accept runs once
                // here for the single storage permission.
                new RxPermissions(getActivity()).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // From Android 10 the album save needs no permission, and from
                                // Android 13 this one is always denied.
                                if (permission.granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // 用户已经同意该权限
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // The file name is fancy_ followed by the current
                                        // millisecond clock, so repeated saves get distinct names.
                                        // The SDK level picks saveQUp or saveBelowQ.
                                        DownloadUtils.saveQUp(loadedBitmap, getActivity(), "fancy_" + System.currentTimeMillis());
                                    } else {
                                        DownloadUtils.saveBelowQ(loadedBitmap, getActivity(), "fancy_" + System.currentTimeMillis());
                                    }
                                    // The success toast comes right after either save call.
                                    Toaster.show(getString(R.string.have_download_to_album));
                                }
                            }
                        });

            }
        });
    }

    private void showTrialDialog() {
        // Each call builds a new dialog and replaces the stored reference. This activity is set as
        // the dialog's dismiss listener, and the view is logged with the same eventFrom source.
        trialDialog = new TrialWindowDialog(eventFrom);
        trialDialog.show(getSupportFragmentManager());
        trialDialog.setDismissListener(this);
        EventRsp.TrialwindowViewed(eventFrom);
    }

    private void shareBitmap() {
        // On the first share there is no bitmap yet. shareImage loads one and calls back here, and
        // the loop ends once the callback has set bitmap.
        if (bitmap == null) {
            shareImage();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // insertImage writes the bitmap into the media store and returns its content URI as a
        // string. The title is IMG plus the toString of the current time.
        String imgUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG" + Calendar.getInstance().getTime(), "");
        // With no stored image there is nothing to attach, so sharing stops without a message.
        if (BaseUtil.isNullOrEmpty(imgUri)) {
            return;
        }
        Uri imgurl = Uri.parse(imgUri);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgurl);
        startActivity(Intent.createChooser(shareIntent, "title"));
    }

    /**
     * The bean goes in as a Serializable extra because initData reads it back with
     * getSerializableExtra. eventFrom tags the analytics events this screen logs.
     */
    public static void start(Context context, ImgResultBean bean, String eventFrom) {
        Intent starter = new Intent(context, ResultActivity.class);
        starter.putExtra("imgResultBean", bean);
        starter.putExtra("eventFrom", eventFrom);
        context.startActivity(starter);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected BasePresenter<WorkView> createPresenter() {
        return new ResultPresenter();
    }

    @Override
    protected void initData() {
        // The activity needs this extra. imgResult is dereferenced directly here, in shareImage
        // and in close.
        imgResult = (ImgResultBean) getIntent().getSerializableExtra("imgResultBean");
        eventFrom = getIntent().getStringExtra("eventFrom");
        EventRsp.GenerateSucViewed(eventFrom);
        // The prompt group is shown only for results whose type matches TXT2IMG; every other type
        // hides it.
        if (TextUtils.equals(imgResult.getType(), TXT2IMG)) {
            viewBinding.group.setVisibility(View.VISIBLE);
            viewBinding.tvPrompt.setText(imgResult.getPrompt());
        } else {
            viewBinding.group.setVisibility(View.GONE);
        }
        // An empty URL means only the id is known. The detail is fetched and handled in showWork,
        // and the delete button is offered because that path sets work.
        if (TextUtils.isEmpty(imgResult.getImgUrl())) {
            presenter.getDetail(imgResult.getId());
            viewBinding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            if (imgResult.getIsHigh() == 1) {
                viewBinding.ivHd.setVisibility(View.VISIBLE);
            } else {
                viewBinding.ivHd.setVisibility(View.GONE);
            }
            if (!imgResult.isPay()) {
                showTrialDialog();
            }
            viewBinding.tvDelete.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) viewBinding.tvDelete.getLayoutParams()).leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            imageUrl = imgResult.getImgUrl();
            ImageLoader.getInstance().loadImageWithErrorSimple(this, viewBinding.ivShow, imgResult.getImgUrl());
        }
    }


    @Override
    protected void initView() {
        viewBinding.ivCopy.setOnClickListener(this);
        viewBinding.tvShare.setOnClickListener(this);
        viewBinding.tvDownload.setOnClickListener(this);
        viewBinding.tvDelete.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivShow.setOnClickListener(this);

    }

    @Override
    public void showWork(WorkBean result) {
        // Fills in what initData could not. work enables delete and the share fallback, and
        // imageUrl comes from getUrl while the bean records getImage. The HD badge and the trial
        // dialog follow the same rules as the direct path.
        work = result;
        imageUrl = result.getUrl();
        imgResult.setImgUrl(result.getImage());
        ImageLoader.getInstance().loadImageWithErrorSimple(this, viewBinding.ivShow, result.getUrl());
        viewBinding.tvPrompt.setText(result.getPrompt());
        if (result.getIsHigh() == 1) {
            viewBinding.ivHd.setVisibility(View.VISIBLE);
        } else {
            viewBinding.ivHd.setVisibility(View.GONE);
        }
        if (!result.isPay()) {
            showTrialDialog();
        }
    }


    @Override
    public void close() {
        // Only results flagged with isOverTimesAlert get the KnownDialog; for any other result
        // this callback does nothing.
        if (imgResult.isOverTimesAlert()) {
            new KnownDialog().show(getSupportFragmentManager());
        }
    }


    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    public void onWorkDone() {
        // Subscribers receive DELETE_WORK with the deleted work, and then this screen closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseMessageBean<WorkBean>().setCode(MessageConstant.DELETE_WORK).setObj(work));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_copy:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, viewBinding.tvPrompt.getText().toString()));
                break;
            case R.id.iv_show:
                Intent intent = new Intent(ResultActivity.this, PhotoDetailActivity.class);
                // imageUrl is passed as it is, which can be null when showWork has not arrived
                // yet.
                intent.putExtra("url", imageUrl);
                startActivity(intent);
                break;
            case R.id.tv_share:
                shareBitmap();
                break;
            case R.id.tv_download:
                checkPaidDownload();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                if (SaveDataManager.getInstance().isLogin()) {
                    new MessageDialog().setMessage(getString(R.string.is_sure_to_delete_image))
                            .setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // work is present only after showWork, so a confirm tapped
                                    // before then gets the wait toast instead of a delete request.
                                    if (work != null && !TextUtils.isEmpty(work.getId())) {
                                        presenter.delete(work.getId());
                                    } else {
                                        Toast.makeText(ResultActivity.this, ResultActivity.this.getResources().getString(R.string.fancy_wait_a_moment), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .show(getSupportFragmentManager());
                } else {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    // The delete path passes mustLogged false to LoginActivity. The download path
                    // starts LoginActivity through IntentUtil with no extras.
                    loginIntent.putExtra("mustLogged", false);
                    startActivity(loginIntent);
                }

                break;
        }
    }
}
