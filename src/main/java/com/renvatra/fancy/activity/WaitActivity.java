/*
 * Waits on an image generation task by polling its status and then hands the outcome on. initData
 * reads the task from the intent; with no alert it schedules the first poll after the task's
 * refresh time, otherwise it shows a VIP dialog. Each poll calls the presenter's refresh, which
 * answers in showGeneratePainting: an unfinished status schedules the next poll, and status 2
 * either returns RESULT_OK to the launching activity or opens ResultActivity, then finishes. A
 * looping video plays while the screen is visible, and onDestroy drops any pending poll.
 */
package com.renvatra.fancy.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.constant.MessageConstant;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.GeneratePaintingBean;
import com.renvatra.fancy.bean.ImgResultBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.dialog.VipUnlockDialog;
import com.renvatra.fancy.presenter.WaitPresenter;
import com.renvatra.fancy.util.EventRsp;

import app.ui.binding.ActivityWaitBinding;

import listener.DismissListener;
import listener.VipUnlockListener;

import org.greenrobot.eventbus.EventBus;

import app.view.GeneratePaintingView;

import java.lang.ref.WeakReference;

/**
 * 等待页面
 */
public class WaitActivity extends AppUIActivity<ActivityWaitBinding, GeneratePaintingView, WaitPresenter> implements GeneratePaintingView, VipUnlockListener, DismissListener {


    private RefreshHandler refreshHandler;
    /**
     * Deserialized from the intent in initData; its info supplies the task id for every poll and
     * the first refresh delay.
     */
    private ModelTaskBaseBean taskBean;
    /**
     * Passed through unchanged to the result bean's type.
     */
    private String imageType;
    private VipUnlockDialog vipDialog;
    private String eventSource;

    @Override
    public void showGeneratePainting(GeneratePaintingBean bean) {
        // Any status other than 2 polls again. refresh_time is in seconds, so 3 gives a 3000 ms
        // delay.
        if (bean.getStatus() != 2) {
            refreshHandler.sendEmptyMessageDelayed(1, bean.getRefresh_time() * 1000);
        } else {//跳转结果页面
            // An nsfw flag of "1" skips the result page and returns RESULT_OK with isOpenH5, which
            // TxtActivity handles in onActivityResult.
            if ("1".equals(bean.getNsfw())) {
                Intent intent = new Intent();
                intent.putExtra("isOpenH5", bean.isOpenH5());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                ImgResultBean resultBean = new ImgResultBean();
                resultBean.setImgUrl(bean.getUrl());
                resultBean.setDownUrl(bean.getDown_url());
                resultBean.setType(imageType);
                resultBean.setOverTimesAlert(bean.isOverTimesAlert());
                resultBean.setPrompt(bean.getPrompt());
                // The high-quality flag comes from the launching task, not from the poll response.
                resultBean.setIsHigh(taskBean.getIsHigh());
                resultBean.setPay(bean.isPay());
                ResultActivity.start(getActivity(), resultBean, eventSource);
                finish();
            }
        }
    }

    @Override
    public void close() {
        finish();
    }


    @Override
    protected BasePresenter<GeneratePaintingView> createPresenter() {
        return new WaitPresenter();
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected void initData() {
        taskBean = (ModelTaskBaseBean) getIntent().getSerializableExtra("ModelTaskBaseBean");
        imageType = getIntent().getStringExtra("type");
        eventSource = getIntent().getStringExtra("eventFrom");
        refreshHandler = new RefreshHandler(this);
        // A task carrying an alert never schedules a poll; only the dialog is shown.
        if (taskBean.getAlert() == null) {
            refreshHandler.sendEmptyMessageDelayed(1, taskBean.getInfo().getRefreshTime() * 1000);
        } else {
            if (taskBean.getAlert().isModelVipAlert()) {
                vipDialog = new VipUnlockDialog(false, taskBean.getAlert().getModelNum(), this);
                vipDialog.setDismissListener(this);
                vipDialog.show(getSupportFragmentManager());
                EventRsp.YearlyVipWindowViewed("Image2image_button");
            } else if (taskBean.getAlert().isFreeNumAlert()) {
                vipDialog = new VipUnlockDialog(true, taskBean.getAlert().getModelNum(), this);
                vipDialog.setDismissListener(this);
                vipDialog.show(getSupportFragmentManager());
                EventRsp.YearlyVipWindowViewed("Image2image_button");
            }
        }
        // Posted on every entry, whether or not polling starts.
        BaseMessageBean<Object> message = new BaseMessageBean<>();
        message.setCode(MessageConstant.NEW_TASK_REFRESH);
        EventBus.getDefault().post(message);
    }


    private void setupVideo() {
        // Plays the raw resource through an android.resource URI built from the package name and
        // resource id.
        Uri videoUri = Uri.parse("android.resource://com.renvatra.fancy/" + R.raw.wait_video);
        viewBinding.videoView.setVideoURI(videoUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, AUDIOFOCUS_NONE lets the video play without requesting audio
            // focus.
            viewBinding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        viewBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // 播放完成后重复播放
                viewBinding.videoView.start();
            }
        });
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void initView() {
        setupVideo();
    }

    /**
     * Opens recharge and then finishes this screen, so no polling continues behind the recharge
     * page.
     */
    @Override
    public void onRechargeNowClicked() {

        RechargeActivity.start(getActivity(), 3, "Image2image_button");
        vipDialog.dismiss();
        EventRsp.NowPayButtonClicked("Image2image_button");
        finish();
    }


    /**
     * Built in initData on the main thread without a looper argument, so it posts to that thread's
     * looper. The weak reference lets a finished activity be collected while a poll is still
     * queued.
     */
    static class RefreshHandler extends Handler {

        WeakReference<WaitActivity> activityRef;

        RefreshHandler(WaitActivity waitActivity) {
            activityRef = new WeakReference<>(waitActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // A collected activity makes the queued poll a no-op.
                    if (activityRef.get() != null) {
                        activityRef.get().presenter.refresh(activityRef.get().taskBean.getInfo().getTaskId());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen polls no more.
        refreshHandler.removeMessages(1);
        viewBinding.videoView.suspend();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and starting in onResume keeps the video playing only while the screen is
        // visible.
        viewBinding.videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.videoView.start();
    }

    /**
     * Request code 100 is the one TxtActivity's onActivityResult matches.
     */
    public static void startForResult(Activity activity, ModelTaskBaseBean task, String imageType, String eventFrom) {
        Intent intent = new Intent(activity, WaitActivity.class);
        intent.putExtra("ModelTaskBaseBean", task);
        intent.putExtra("type", imageType);
        intent.putExtra("eventFrom", eventFrom);
        activity.startActivityForResult(intent, 100);
    }
}
