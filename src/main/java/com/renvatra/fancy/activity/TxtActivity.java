/*
 * Drives a text-to-image screen that shows a model's preview image and editable prompt, then
 * starts a generation task from that prompt. initData reads the model id and asks the presenter
 * for the detail, which comes back in showDetail. A tap on the card asks the presenter for a
 * prepare check: showPrepareTask either opens a VIP, lifetime or points dialog, or calls
 * proceedAfterCheck, which shrinks the preview through ResizeHandler to make room for the prompt
 * input. The generate button sends prompt, ratio and the high-quality checkbox to the presenter;
 * showModelTask then either opens a dialog or starts WaitActivity with request code 100, whose
 * RESULT_OK reply is handled in onActivityResult. The animation sizes and inputHidden are shared
 * between this activity and ResizeHandler.
 */
package com.renvatra.fancy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsControllerCompat;

import com.hjq.toast.Toaster;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.CheckNoHighBean;
import com.renvatra.fancy.bean.DetailedBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.bean.PrepareTaskBean;
import com.renvatra.fancy.dialog.VideoDialog;
import com.renvatra.fancy.dialog.DiscordInviteDialog;
import com.renvatra.fancy.dialog.KnownDialog;
import com.renvatra.fancy.dialog.LifetimeOnlyDialog;
import com.renvatra.fancy.dialog.RechargePointTipsDialog;
import com.renvatra.fancy.dialog.TryProDialog;
import com.renvatra.fancy.dialog.VipUnlockDialog;
import com.renvatra.fancy.presenter.TxtPresenter;
import com.renvatra.fancy.util.EventRsp;
import com.renvatra.fancy.util.KeyboardUtil;
import com.renvatra.fancy.util.OnClickUtils;

import app.ui.binding.ActivityTxtBinding;

import listener.DismissListener;
import listener.PayUnlockListener;
import listener.PointConfirmListener;
import listener.VipUnlockListener;

import app.view.TaskStatusView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * 文生图
 */
public class TxtActivity extends AppUIActivity<ActivityTxtBinding, TaskStatusView, TxtPresenter> implements TaskStatusView, View.OnClickListener, VipUnlockListener, PointConfirmListener, TextWatcher, PayUnlockListener, DismissListener {
    /**
     * Read from the "id" extra, 0 when it is absent; every presenter call and analytics event on
     * this screen passes it.
     */
    private int modelId;

    /**
     * Null until showDetail runs; sharing, the unedited prompt and the point dialog's dot count
     * all read it.
     */
    private DetailedBean detailedBean;
    private LifetimeOnlyDialog lifetimeDialog;//充值
    private VipUnlockDialog vipDialog;
    private RechargePointTipsDialog pointDialog;
    /**
     * Target height of the preview when it is shrunk: the measured preview height minus the height
     * of clBottom. It is set once in startShrinkAnimation.
     */
    private int collapsedHeight;

    private WindowInsetsControllerCompat systemBarHelper;
    private boolean inputCollapsed = false;
    private PopupWindow promptPopup;
    /**
     * Full preview height, measured on the first shrink. The expand animation grows back to it.
     */
    private int expandedHeight;
    /**
     * Set true by ResizeHandler only when the shrink reaches collapsedHeight, so a back press
     * during the shrink still leaves the screen.
     */
    private boolean inputHidden = false;//输入框是否隐藏写提示词
    //收起凸显图片
    private ResizeHandler resizeHandler;

    /**
     * Sent as the ratio argument of modelTaskTxt.
     */
    private int imageRatio = 1;//1竖向，2方形，3横向
    /**
     * Cached after the first fetch, so later shares reuse the same bitmap without loading it
     * again.
     */
    private Bitmap shareBitmap;

    /**
     * Set on the first afterTextChanged. showDetail fills the prompt before it registers this
     * activity as watcher, so the server prompt alone never sets it.
     */
    private boolean userEdited = false;//编辑输入框
    private String eventSource;

    /**
     * Animates the preview's height on the main looper, posting one message per step until the
     * target is reached. The width is scaled from the original aspect, so with a 800x1000 preview
     * and a collapsed height of 800 the heights run 950, 900, 850, 800, with widths 760, 720, 680,
     * 640 (integer division).
     */
    static class ResizeHandler extends Handler {
        private static final int STEP = 50; // 动画步长
        WeakReference<TxtActivity> activityRef;

        ResizeHandler(TxtActivity txtActivity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(txtActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            TxtActivity activity = activityRef.get();
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) activity.viewBinding.ivShow.getLayoutParams();
            // 0：逐步缩小图片，1：逐步恢复图片
            switch (msg.what) {
                case 0: {
                    int newHeight;
                    // Shrink step: go down by STEP while above the target, otherwise snap to
                    // collapsedHeight.
                    if (activity.currentHeight > activity.collapsedHeight) {
                        newHeight = activity.currentHeight - STEP;
                    } else {
                        newHeight = activity.collapsedHeight;
                    }
                    int newWidth = activity.originalWidth * newHeight / activity.originalHeight;
                    activity.currentHeight = newHeight;
                    lp.width = newWidth;
                    lp.height = newHeight;
                    activity.viewBinding.ivShow.setLayoutParams(lp);
                    // Re-posting keeps each step on its own turn of the message queue, so each new
                    // size can be drawn before the next one.
                    if (activity.currentHeight != activity.collapsedHeight) {
                        sendEmptyMessage(0);
                    } else {
                        activity.inputHidden = true;
                    }
                }
                break;

                case 1: {

                    int newHeight;
                    // Expand step, mirroring the shrink: grow by STEP while below expandedHeight,
                    // then snap to it.
                    if (activity.currentHeight < activity.expandedHeight) {
                        newHeight = activity.currentHeight + STEP;
                    } else {
                        newHeight = activity.expandedHeight;
                    }
                    int newWidth = activity.originalWidth * newHeight / activity.originalHeight;
                    activity.currentHeight = newHeight;
                    lp.width = newWidth;
                    lp.height = newHeight;
                    activity.viewBinding.ivShow.setLayoutParams(lp);
                    if (activity.currentHeight != activity.expandedHeight) {
                        sendEmptyMessage(1);
                    } else {
                        // The prompt panel hidden by startShrinkAnimation is shown again only
                        // after the preview has fully regrown.
                        activity.viewBinding.clP.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void initData() {
        modelId = getIntent().getIntExtra("id", 0);
        eventSource = getIntent().getStringExtra("eventFrom");
        // The answer arrives in showDetail.
        presenter.modelStyleDetail(modelId);

    }

    /**
     * Works in two passes: without a bitmap it only starts the fetch, and fetchShareImage calls
     * back into this method once the image is ready.
     */
    private void shareImage() {
        if (shareBitmap == null) {
            fetchShareImage();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
        // insertImage writes a new MediaStore entry on every share, with a title built from the
        // current time. A null or empty path ends the share silently.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), shareBitmap, "IMG" + Calendar.getInstance().getTime(), "");
        if (BaseUtil.isNullOrEmpty(path)) {
            return;
        }
        Uri uri = Uri.parse(path);
        shareIntent.setType("image/*");  //设置分享内容的类型
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        //创建分享的Dialog
        shareIntent = Intent.createChooser(shareIntent, "title");
        startActivity(shareIntent);
    }

    private void showHelpPopup() {
        // A new popup is built only when none is showing, so repeated taps do not stack popups.
        if (promptPopup == null || !promptPopup.isShowing()) {
            View promptView = LayoutInflater.from(this).inflate(R.layout.popup_prompt_words, null);
            promptPopup = new PopupWindow(promptView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            promptPopup.showAsDropDown(viewBinding.ivHelp);
        }
    }


    /**
     * Runs when the prepare check returns no alert and when the presenter reports onTaskFinish. It
     * closes any open point dialog, then shrinks the preview.
     */
    private void proceedAfterCheck() {
        if (pointDialog != null && pointDialog.isVisible()) {
            pointDialog.dismiss();
        }
        startShrinkAnimation();
        EventRsp.TryItButtonClicked(eventSource, modelId);
        // The preference defaults to true and is written false on first use, so CoverActivity
        // opens only on the first pass through this path.
        if ((boolean) SharedPreferenceUtil.get(TxtActivity.this, "show_masking_activity", true)) {
            SharedPreferenceUtil.put(TxtActivity.this, "show_masking_activity", false);
            startActivity(new Intent(this, CoverActivity.class));
        }
    }

    @Override
    protected void initView() {
        // Must exist before any shrink or restore, since both post to it.
        resizeHandler = new ResizeHandler(this);
        systemBarHelper = new WindowInsetsControllerCompat(this.getWindow(), this.getWindow().getDecorView());


        bindClickListeners();
    }

    private void bindClickListeners() {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivShare.setOnClickListener(this);
        viewBinding.ivShow.setOnClickListener(this);
        viewBinding.cardview.setOnClickListener(this);
        viewBinding.inHorizontal.setOnClickListener(this);
        viewBinding.inSquare.setOnClickListener(this);
        viewBinding.inVertical.setOnClickListener(this);
        viewBinding.btnGenerate.setOnClickListener(this);
        viewBinding.ivShow.setOnClickListener(this);
        viewBinding.ivHelp.setOnClickListener(this);
        viewBinding.tvComparison.setOnClickListener(this);
        // Only restyles the generate button; the counter and userEdited are handled by this
        // activity's own TextWatcher methods.
        viewBinding.ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed here, so whitespace-only input shows the grey style.
                if (TextUtils.isEmpty(viewBinding.ed.getText().toString().trim())) {
                    viewBinding.btnGenerate.setBackgroundResource(R.drawable.shape_f2f3f6_4);
                    viewBinding.btnGenerate.setTextColor(getResources().getColor(R.color.color_B4B7BC));
                } else {
                    viewBinding.btnGenerate.setBackgroundResource(R.drawable.shape_74d21e_5dd57a_4);
                    viewBinding.btnGenerate.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected BasePresenter<TaskStatusView> createPresenter() {
        return new TxtPresenter();
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }


    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Callback from vipDialog, which showPrepareTask or showModelTask assigned before the dialog
     * could be clicked.
     */
    @Override
    public void onRechargeNowClicked() {

        RechargeActivity.start(getActivity(), 3, "Text2image_button");
        vipDialog.dismiss();
        EventRsp.NowPayButtonClicked("Text2image_button");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the one WaitActivity.startForResult uses. WaitActivity sets RESULT_OK, with
        // an isOpenH5 extra, only when the finished task is flagged nsfw "1".
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String url = (String) SharedPreferenceUtil.get(this, "discord_url", "");
            // An empty discord_url ends handling for both branches, including the H5 one.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            boolean isOpenH5 = data.getBooleanExtra("isOpenH5", false);
            if (isOpenH5) {
                String h5Url = (String) SharedPreferenceUtil.get(this, "h5_url", "");
                if (TextUtils.isEmpty(h5Url)) {
                    return;
                }
                new TryProDialog(h5Url, "Text2image_button", true).show(getSupportFragmentManager());
            } else {
                new DiscordInviteDialog(url, "Board_Low_button").show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the preview is shrunk, the first back press only restores it; only a later one
        // leaves the screen.
        if (inputHidden) {
            restoreInputPanel();
        } else {
            super.onBackPressed();
        }
    }

    private void restoreInputPanel() {
        // The flag is cleared before the expand is posted, so a second call during the expand does
        // nothing.
        if (inputHidden) {
            KeyboardUtil.closeKeyboard(viewBinding.ed, this);
            inputHidden = false;
            resizeHandler.sendEmptyMessage(1);
        }
    }

    private void fetchShareImage() {
        // Needs detailedBean; the share click only gets here once the detail has arrived.
        ImageLoader.getInstance().loadBitmap(this, detailedBean.getShareImg(), new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                shareBitmap = bitmap;
                shareImage();
            }
        });
    }

    /**
     * Live preview height, changed step by step by ResizeHandler and seeded in
     * startShrinkAnimation.
     */
    private int currentHeight;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_generate://生成
                // Only completely empty text is rejected here, unlike the trimmed check that greys
                // the button.
                if (TextUtils.isEmpty(viewBinding.ed.getText().toString())) {
                    Toaster.show(getString(R.string.fancy_please_enter_descriptor));
                    return;
                }
                showLoading();
                String prompt;
                // Before any edit, the detail's own prompt is sent, which matches what showDetail
                // put in the field.
                if (userEdited) {
                    prompt = viewBinding.ed.getText().toString();
                } else {
                    prompt = detailedBean.getPrompt();
                }
                EventRsp.GenerateButtonClicked(eventSource, modelId, prompt);
                presenter.modelTaskTxt(modelId, prompt, imageRatio, viewBinding.cbPoint.isChecked());
                break;
            case R.id.cardview://点击弹窗
                // The answer arrives in showPrepareTask.
                presenter.modelPrepareTask(modelId);
                break;
            case R.id.in_horizontal://横向
                // The three ratio options are kept mutually exclusive, and each one sets the value
                // later sent by generate.
                viewBinding.inVertical.setIsChoose(false);
                viewBinding.inSquare.setIsChoose(false);
                viewBinding.inHorizontal.setIsChoose(true);
                imageRatio = 3;
                break;
            case R.id.in_square://方形
                viewBinding.inVertical.setIsChoose(false);
                viewBinding.inSquare.setIsChoose(true);
                viewBinding.inHorizontal.setIsChoose(false);
                imageRatio = 2;
                break;
            case R.id.in_vertical://竖向
                viewBinding.inVertical.setIsChoose(true);
                viewBinding.inSquare.setIsChoose(false);
                viewBinding.inHorizontal.setIsChoose(false);
                imageRatio = 1;
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show:
                restoreInputPanel();
                break;
            case R.id.iv_help:
                showHelpPopup();
                break;
            case R.id.iv_share://分享
                // Shares only once the detail has arrived and when OnClickUtils allows the click,
                // so rapid taps do not start several shares.
                if (detailedBean != null && OnClickUtils.doPreventDoubleClick()) {
                    shareImage();
                }
                break;
            case R.id.tv_comparison://对比
                EventRsp.CompareButtonClicked("Generate_window");
                new VideoDialog().show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so the high-quality group follows the current paid state
        // returned in showNoHighCheck.
        presenter.checkNoHighAlert();
    }

    @Override
    public void showDetail(DetailedBean detailedBean) {
        this.detailedBean = detailedBean;
        //加载原始图像
        ImageLoader.getInstance().loadImageWithErrorSimple(this, viewBinding.ivShow, detailedBean.getImg());
        ImageLoader.getInstance().loadBlurredImage(this, viewBinding.ivBg, detailedBean.getImg());
        if (!TextUtils.isEmpty(detailedBean.getVip())) {
            ImageLoader.getInstance().loadImageWithErrorSimple(this, viewBinding.ivVip, detailedBean.getVip());
        }
        // The counter is set by hand because this activity's watcher is only added on the next
        // line, after the initial setText.
        viewBinding.ed.setText(detailedBean.getPrompt());
        viewBinding.tvNum.setText(String.valueOf(viewBinding.ed.getText().toString().length()));
        viewBinding.ed.addTextChangedListener(this);
        EventRsp.ContentViewed(eventSource, modelId, detailedBean.getModelId());
    }


    @Override
    public void onConfirm(boolean noShow) {
        if (noShow) {
            SharedPreferenceUtil.put(this, "show_point_dialog", true);
        }
        presenter.modelBuyStyle(modelId);
    }

    @Override
    public void showPayRules(List<PayRuleBean> beans) {

    }

    @Override
    public void showPrepareTask(PrepareTaskBean alert) {
        if (alert.getAlert() != null) {
            if (alert.getAlert().isLifeVipProAlert()) {
                lifetimeDialog = new LifetimeOnlyDialog(this, alert.getAlert().getPayRuleData());
                lifetimeDialog.show(getSupportFragmentManager());
                EventRsp.LifetimeOnlyWindowViewed("TryIt_button", modelId);
            } else if (alert.getAlert().isModelVipAlert()) {
                vipDialog = new VipUnlockDialog(false, alert.getAlert().getModelNum(), this);
                vipDialog.show(getSupportFragmentManager());
                EventRsp.YearlyVipWindowViewed("Text2image_button");
            } else if (alert.getAlert().isFreeNumAlert()) {
                vipDialog = new VipUnlockDialog(true, alert.getAlert().getModelNum(), this);
                vipDialog.show(getSupportFragmentManager());
                // Only the free-count variant registers this activity as its dismiss listener
                // here.
                vipDialog.setDismissListener(this);
                EventRsp.YearlyVipWindowViewed("Text2image_button");
            } else if (alert.getAlert().isBuyStyleAlert()) {
                boolean hasShown = (boolean) SharedPreferenceUtil.get(this, "show_point_dialog", false);
                if (!hasShown) {
                    pointDialog = new RechargePointTipsDialog(detailedBean.getDot(), this);
                    pointDialog.show(getSupportFragmentManager());
                } else {
                    onConfirm(true);
                }
            }
        } else {
            proceedAfterCheck();
        }

    }

    @Override
    public void onUnlock(PayRuleBean rule) {
        EventRsp.LifetimeOnlyButtonClicked("TryIt_button");
        lifetimeDialog.dismiss();
        presenter.createOrder(rule, "3");
    }

    @Override
    public void onPayRuleStart() {
        // A logged-out user is sent to login with mustLogged set, but the payment event is logged
        // in both cases.
        if (!SaveDataManager.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("mustLogged", true);
            startActivity(intent);
        }

        EventRsp.PaymentResult("TryIt_button", modelId);
    }

    @Override
    public void onTaskFinish() {
        proceedAfterCheck();
    }

    @Override
    public void onTaskStart() {
        dismissLoading();
    }

    @Override
    public void showModelTask(ModelTaskBaseBean alert) {
        dismissLoading();
        if (alert.getAlert() != null) {
            if (alert.getAlert().isModelVipAlert()) {
                vipDialog = new VipUnlockDialog(false, alert.getAlert().getModelNum(), this);
                vipDialog.show(getSupportFragmentManager());
                EventRsp.YearlyVipWindowViewed("Text2image_button");
            } else if (alert.getAlert().isFreeNumAlert()) {
                vipDialog = new VipUnlockDialog(true, alert.getAlert().getModelNum(), this);
                vipDialog.show(getSupportFragmentManager());
                vipDialog.setDismissListener(this);
                EventRsp.YearlyVipWindowViewed("Text2image_button");
            } else if (alert.getAlert().isBuyStyleAlert()) {
                pointDialog = new RechargePointTipsDialog(detailedBean.getDot(), this);
                pointDialog.show(getSupportFragmentManager());
            }
        } else {
            // The checkbox is recorded on the task as 1 or 0, so WaitActivity can pass it on to
            // the result page.
            alert.setIsHigh(viewBinding.cbPoint.isChecked() ? 1 : 0);
            WaitActivity.startForResult(this, alert, ResultActivity.TXT2IMG, eventSource);
        }
    }

    @Override
    public void showNoHighCheck(CheckNoHighBean noHighCheck) {
        // The high-quality option group is shown only when the check reports a paid user.
        if (noHighCheck.isPay()) {
            viewBinding.group.setVisibility(View.VISIBLE);
        } else {
            viewBinding.group.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTaskStatus(int highPoints) {
        viewBinding.tvHighTxt.setText(getString(R.string.fancy_point_high, highPoints));
    }

    private int originalHeight;
    private int originalWidth;
    /**
     * Hides the prompt panel first, then posts the first shrink step.
     */
    private void startShrinkAnimation() {
        viewBinding.clP.setVisibility(View.GONE);
        // Sizes are measured only while zero, so every later shrink reuses the first layout. For
        // example, a 1200-high preview with a 400-high clBottom collapses to 800.
        if (originalHeight == 0 || originalWidth == 0) {
            originalHeight = currentHeight = viewBinding.ivShow.getHeight();
            originalWidth = viewBinding.ivShow.getWidth();
            expandedHeight = currentHeight;
            collapsedHeight = expandedHeight - (viewBinding.clBottom.getHeight());
        }
        resizeHandler.sendEmptyMessage(0);
    }

    @Override
    public void close() {
        new KnownDialog().show(getSupportFragmentManager());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change after showDetail marks the prompt as edited, so generate then sends the
        // field's text.
        if (!userEdited) {
            userEdited = true;
        }
        // The count is the raw length, spaces included.
        viewBinding.tvNum.setText(String.valueOf(viewBinding.ed.getText().toString().length()));
    }

    /**
     * modelId is passed as the "id" extra, and eventFrom is passed through to analytics events.
     */
    public static void launch(Context context, int modelId, String eventFrom) {
        Intent intent = new Intent(context, TxtActivity.class);
        intent.putExtra("id", modelId);
        intent.putExtra("eventFrom", eventFrom);
        context.startActivity(intent);
    }
}
