/*
 * Runs the home screen: it switches between a text-mode fragment and a mine fragment, sends
 * toolbar taps to settings, recharge, drawing and community dialogs, and drives a timed offer.
 * initData either acts on an htmlBean extra or asks the presenter for the system index, whose
 * answer reaches showSystemIndex. That method stores URLs, sets the community button, may request
 * discount rules, and picks among the rate dialog, the recharge screen and login. showPayRules
 * fills the offer banner, starts a one-second countdown in TimerHandler, and shows either
 * PayRuleDialog or only the banner. After the dialog is dismissed the banner wobbles in a loop
 * that TimerHandler restarts every two seconds, and onDestroy stops both the loop and the tick.
 */
package com.renvatra.fancy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.bean.UserBean;
import com.renvatra.base.util.IntentUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.HtmlBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.bean.SystemIndexBean;
import com.renvatra.fancy.dialog.HtmlDialog;
import com.renvatra.fancy.dialog.InviteDialog;
import com.renvatra.fancy.dialog.DiscordDialog;
import com.renvatra.fancy.dialog.TryProDialog;
import com.renvatra.fancy.dialog.RateDialog;
import com.renvatra.fancy.dialog.PayRuleDialog;
import com.renvatra.fancy.fragment.RecommendFragment;
import com.renvatra.fancy.fragment.MineFragment;
import com.renvatra.fancy.presenter.MainPresenter;
import com.renvatra.fancy.util.EventRsp;
import com.renvatra.fancy.util.OnClickUtils;

import listener.PointConfirmListener;

import listener.DismissListener;

import app.ui.binding.ActivityMainBinding;

import app.view.SystemIndexView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own presenter view and click listener, and is passed to PayRuleDialog as both of
 * that dialog's listener arguments.
 */
public class MainActivity extends AppUIActivity<ActivityMainBinding, SystemIndexView, MainPresenter> implements
        SystemIndexView, View.OnClickListener, PointConfirmListener, DismissListener {

    /**
     * Message code for the countdown tick, handled by TimerHandler.
     */
    private final static int MSG_COUNTDOWN = 1020;
    /**
     * Message code that restarts the banner's bounce animation after a pause.
     */
    private final static int MSG_START_ANIMATION = 1021;
    /**
     * Milliseconds between countdown ticks.
     */
    private final static int TICK_DELAY = 1 * 1000;
    /**
     * Milliseconds of rest between the end of one bounce run and the start of the next.
     */
    private final static int ANIMATION_DELAY = 2000;
    /**
     * Static, so every instance shares it and it survives recreation of the activity within the
     * same process. It starts at 1800 seconds and nothing in this class resets it.
     */
    private static int countdownSeconds = 30 * 60;

    private RecommendFragment recommendFragment;
    private MineFragment mineFragment;
    /**
     * Null until showSystemIndex runs; both the community button tap and onPayRuleStart read it.
     */
    private SystemIndexBean systemIndex;
    private DiscordDialog discordDialog;
    /**
     * Set by switchMode; true while the recommend fragment is shown. It picks the event label
     * passed to the H5 and Discord dialogs. After a restore it keeps its default false until a tab
     * is tapped.
     */
    private boolean isTextMode;
    private TryProDialog h5Dialog;
    private PayRuleDialog limitedDialog;
    /**
     * The first rule of the latest list; onConfirm passes it to createOrder.
     */
    private PayRuleBean selectedPayRule;
    private boolean unusedFlag;
    /**
     * When true, showPayRules shows only the small banner and skips the dialog.
     */
    private boolean isLifetimeMember;
    /**
     * Built on the first bounce and reused for every later run of the loop.
     */
    private AnimatorSet bounceAnimator;
    private HtmlDialog htmlDialog;
    /**
     * Created in initView; onDestroy clears every message still queued on it.
     */
    private TimerHandler timerHandler;

    @Override
    protected BasePresenter<SystemIndexView> createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {
        // All eight views share onClick, which branches on the view id.
        viewBinding.ivPen.setOnClickListener(this);
        viewBinding.ivMine.setOnClickListener(this);
        viewBinding.ivDiscord.setOnClickListener(this);
        viewBinding.ivVip.setOnClickListener(this);
        viewBinding.ivStartPaint.setOnClickListener(this);
        viewBinding.ivMore.setOnClickListener(this);
        viewBinding.ivLimitedClose.setOnClickListener(this);
        viewBinding.clLimited.setOnClickListener(this);
        // When this extra is present, the system index is not requested on this path. An empty
        // cost_pay_id opens DotActivity with the label account_points_button; any other value
        // shows it in HtmlDialog.
        HtmlBean htmlBean = (HtmlBean) getIntent().getSerializableExtra("htmlBean");
        if (htmlBean != null) {
            if (TextUtils.isEmpty(htmlBean.getCost_pay_id())) {
                Intent intent = new Intent(getActivity(), DotActivity.class);
                intent.putExtra("htmlBean", htmlBean);
                intent.putExtra("eventFrom", "account_points_button");
                startActivity(intent);
            } else {
                showHtmlDialog(htmlBean);
            }
        } else {
            presenter.systemIndex();
        }

    }

    @Override
    protected void initView() {
        EventBus.getDefault()
                .register(this);
        timerHandler = new TimerHandler(this);
        recommendFragment = new RecommendFragment();
        mineFragment = new MineFragment();
        // The two fragments are added and text mode selected only when this list is empty.
        // Otherwise the manager has restored them, and the tabs switch those.
        if (getSupportFragmentManager().getFragments().size() == 0) {
            addFragment(recommendFragment);
            addFragment(mineFragment);
            switchMode(true, true);
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RecommendFragment) {
                    recommendFragment = (RecommendFragment) fragment;
                } else if (fragment instanceof MineFragment) {
                    mineFragment = (MineFragment) fragment;
                }
            }
        }
    }

    /**
     * Each fragment gets empty arguments and is added to the container; which one is visible is
     * left to switchMode.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(new Bundle());
        transaction.add(viewBinding.container.getId(), fragment);
        transaction.commit();
    }

    @Override
    public void showSystemIndex(SystemIndexBean systemIndexBean) {
        // Kept for later button taps and for onPayRuleStart, which reads its H5 URL.
        this.systemIndex = systemIndexBean;
        SharedPreferenceUtil.put(this, "h5_url", systemIndex.getH5Url());
        // If both this flag and the Discord flag are true, the Discord background wins because it
        // is applied second. If neither is true, the button's visibility is left unchanged.
        if (systemIndexBean.isH5ShowButton()) {
            viewBinding.ivDiscord.setVisibility(View.VISIBLE);
            viewBinding.ivDiscord.setBackgroundResource(R.drawable.h5_icon);
        }
        if (systemIndexBean.isDiscordShowButton()) {
            viewBinding.ivDiscord.setVisibility(View.VISIBLE);
            viewBinding.ivDiscord.setBackgroundResource(R.drawable.icon_discord);
        }
        // Resetting the flag makes the coming showPayRules open the full dialog rather than only
        // the banner.
        if (systemIndexBean.isShowLifeTime()) {
            isLifetimeMember = false;
            presenter.discountRuleList();
        }
        SharedPreferenceUtil.put(this, "discord_url", systemIndex.getDiscordUrl());
        // At most one follow-up runs: the rate dialog when an update is flagged; otherwise the
        // recharge screen (mode 0, Introduction_viewed) when not paid; otherwise login with
        // mustLogged when not logged in. A paid, logged-in user gets none.
        if (systemIndexBean.isUpdate()) {
            RateDialog rateDialog = new RateDialog();
            rateDialog.show(getSupportFragmentManager());
        } else {
            if (!systemIndexBean.isPay()) {
                RechargeActivity.start(this, 0, "Introduction_viewed");
            } else {
                if (!systemIndexBean.isLogin()) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    loginIntent.putExtra("mustLogged", true);
                    startActivity(loginIntent);
                }
            }
        }
    }

    /**
     * isPen true shows the recommend fragment with the title and VIP icon; false shows the mine
     * fragment with the settings icon. isLaunch only changes the logged label, Launch versus
     * Text2Image_tab.
     */
    private void switchMode(boolean isPen, boolean isLaunch) {
        isTextMode = isPen;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isPen) {
            if (isLaunch) {
                EventRsp.Text2ImageViewed("Launch");
            } else {
                EventRsp.Text2ImageViewed("Text2Image_tab");
            }
            recommendFragment.setArguments(new Bundle());
            transaction.hide(mineFragment).show(recommendFragment).commit();
            viewBinding.tvHomeTitle.setVisibility(View.VISIBLE);
            viewBinding.ivMore.setVisibility(View.GONE);
            viewBinding.ivVip.setVisibility(View.VISIBLE);
        } else {
            transaction.hide(recommendFragment).show(mineFragment).commit();
            viewBinding.tvHomeTitle.setVisibility(View.INVISIBLE);
            viewBinding.ivMore.setVisibility(View.VISIBLE);
            viewBinding.ivVip.setVisibility(View.GONE);
            EventRsp.Image2ImageViewed();
        }
    }

    @Override
    public void onBackPressed() {
        // A press for which isOnDoubleClick reports false only shows the exit hint. Otherwise the
        // task moves to the back, super.onBackPressed runs at once, and 300 ms later all
        // activities are finished and the process ends.
        if (OnClickUtils.isOnDoubleClick()) {
            moveTaskToBack(false);
            getWindow().getDecorView().postDelayed(() -> {
                // 退出后销毁掉进程
                ActivityStackManager.getInstance().finishAllActivities();
                System.exit(0);
            }, 300);
            super.onBackPressed();
        } else {
            Toast.makeText(this, getResources().getString(R.string.home_exit_hint), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip:
                RechargeActivity.start(getActivity(), 3, "Home_top_button");
                break;
            case R.id.iv_more:
                IntentUtil.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.iv_pen:
                // The tab icons are swapped here rather than in switchMode, so the launch call in
                // initView leaves them as laid out.
                switchMode(true, false);
                viewBinding.ivPen.setImageResource(R.drawable.icon_pen);
                viewBinding.ivMine.setImageResource(R.drawable.icon_mine_not);
                break;
            case R.id.iv_mine:
                switchMode(false, false);
                viewBinding.ivPen.setImageResource(R.drawable.icon_pen_not);
                viewBinding.ivMine.setImageResource(R.drawable.icon_mine);
                break;
            case R.id.iv_discord:
                // Reads systemIndex, which is assigned only in showSystemIndex. A start with an
                // htmlBean never asks for it, and then the tap does nothing.
                if (systemIndex == null) {
                    break;
                }
                // H5 is checked first, so when both flags are true the tap opens the H5 dialog
                // even though the icon shows Discord.
                if (systemIndex.isH5ShowButton()) {
                    // Created once, so its URL and event label are fixed by the state at the first
                    // tap; later taps reuse it even after a tab switch.
                    if (h5Dialog == null) {
                        h5Dialog = new TryProDialog(systemIndex.getH5Url(), isTextMode ? "H5_Home_button" : "H5_Mine_button", false);
                    }
                    h5Dialog.show(getSupportFragmentManager());
                } else {
                    // Cached the same way as the H5 dialog, keeping the label from the first tap.
                    if (discordDialog == null) {
                        discordDialog = new DiscordDialog(systemIndex.getDiscordUrl(),
                                isTextMode ? "DC_Home_button" : "DC_Mine_button");
                    }
                    discordDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.iv_start_paint:
                Intent intent = new Intent(this, DrawingBoardActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_limited_close:
                // Stops the tick without touching countdownSeconds, so a later showPayRules
                // resumes from the value left here.
                setLimitedVisible(false);
                timerHandler.removeMessages(MSG_COUNTDOWN);
                break;
            case R.id.cl_limited:
                // Does nothing until showPayRules has built the dialog; on the lifetime path of
                // showPayRules it is never built.
                if (limitedDialog != null) {
                    limitedDialog.show(getSupportFragmentManager());
                    limitedDialog.setEvent("Tiny_Window");
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler changes views; only code 11 is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMessageBean<Object> bean) {
        switch (bean.getCode()) {
            case 11:
                PayRuleBean userBean = (PayRuleBean) bean.getObj();
                // A subscribe flag of "1" sets isLifetimeMember and requests the rules again, so
                // the next showPayRules shows only the banner. Otherwise an order id of "lifetime"
                // hides the banner.
                if (userBean.getGoogle_is_subscribe()
                        .equals("1")) {
                    isLifetimeMember = true;
                    presenter.discountRuleList();
                    viewBinding.ivDiscord.setVisibility(View.VISIBLE);
                } else {
                    if (userBean.getGoogle_order_id()
                            .equals("lifetime")) {
                        setLimitedVisible(false);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault()
                .unregister(this);
        // The bounce loop and the tick end with the screen; the next one starts its own.
        if (bounceAnimator != null) {
            // The listener goes first because cancelling ends the set, which would otherwise post
            // another MSG_START_ANIMATION.
            bounceAnimator.removeAllListeners();
            bounceAnimator.cancel();
        }
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Formats countdownSeconds as 00:MM:SS with the hour part fixed. For example, 1799 gives
     * minutes = 29 and seconds = 59, shown as "00:29:59". Two minute digits are enough because
     * the value starts at 1800.
     */
    private void updateCountdownText() {
        int minutes = countdownSeconds / 60;
        int seconds = countdownSeconds % 60;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("00:");
        stringBuffer.append(minutes / 10);
        stringBuffer.append(minutes % 10);
        stringBuffer.append(":");
        stringBuffer.append(seconds / 10);
        stringBuffer.append(seconds % 10);
        String time = stringBuffer.toString();
        viewBinding.tvTime.setText(time);
    }

    @Override
    public void showPayRules(List<PayRuleBean> payRuleBeans) {
        // An empty list changes nothing: no text, no tick, no dialog.
        if (payRuleBeans.size() > 0) {
            PayRuleBean payRuleBean = payRuleBeans.get(0);
            // Empty fields leave the banner's existing text in place.
            if (!TextUtils.isEmpty(payRuleBean.getName())) {
                viewBinding.tvTitle.setText(payRuleBean.getName());
            }
            if (!TextUtils.isEmpty(payRuleBean.getMember_desc())) {
                viewBinding.tvDesc.setText(payRuleBean.getMember_desc());
            }
            // A second list restarts the tick, so one chain counts down.
            timerHandler.removeMessages(MSG_COUNTDOWN);
            timerHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, TICK_DELAY);

            // This branch returns before the dialog is created and before selectedPayRule is set.
            if (isLifetimeMember) {
                setLimitedVisible(true);
                return;
            }
            // Built once, so later lists keep the first dialog's rules while selectedPayRule still
            // follows the newest list.
            if (limitedDialog == null) {
                limitedDialog = new PayRuleDialog(payRuleBeans, this, this);
            }
            selectedPayRule = payRuleBeans.get(0);
            limitedDialog.show(getSupportFragmentManager());
            limitedDialog.setEvent("Launch");
        }
    }

    @Override
    public void onConfirm(boolean isEvent) {
        viewBinding.clLimited.setVisibility(View.VISIBLE);
        presenter.createOrder(selectedPayRule, "3");
    }

    @Override
    public void onPayRuleStart() {
        UserBean userBean = SaveDataManager.getInstance().getUserBean();
        if (userBean != null) {
            InviteDialog inviteDialog = new InviteDialog(userBean.getEmail(), systemIndex.getH5Url(),
                    limitedDialog.getSelectedValue());
            inviteDialog.show(getSupportFragmentManager());
        }
        hideLimitedDialog();
    }

    @Override
    public void close() {
        setLimitedVisible(true);
        startBounceAnimation();
    }

    /**
     * Dismisses the dialog only while it is actually showing, then always hides the banner. It
     * runs after onPayRuleStart and when the countdown reaches zero.
     */
    private void hideLimitedDialog() {
        if (limitedDialog != null && limitedDialog.getDialog() != null && limitedDialog.getDialog()
                .isShowing()) {
            limitedDialog.dismiss();
        }
        setLimitedVisible(false);
    }

    private void setLimitedVisible(boolean isShow) {
        if (isShow) {
            viewBinding.clLimited.setVisibility(View.VISIBLE);
        } else {
            viewBinding.clLimited.setVisibility(View.GONE);
        }
    }

    private void startBounceAnimation() {
        // Built on the first call only; later calls, including those from TimerHandler, restart
        // the same set.
        if (bounceAnimator == null) {
            // Nine alternating rotations between -10 and 10 degrees, each lasting 70 ms.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", -10, 10);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", 10, -10);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", -10, 10);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", 10, -10);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", -10, 10);
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", 10, -10);
            ObjectAnimator animator7 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", -10, 10);
            ObjectAnimator animator8 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", 10, -10);
            ObjectAnimator animator9 = ObjectAnimator.ofFloat(viewBinding.clLimited, "rotation", -10, 10);
            // The pulse grows both axes to 1.2 times in 300 ms, then shrinks back in another 300
            // ms.
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(viewBinding.clLimited, "scaleY", 1, 1.2f);
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(viewBinding.clLimited, "scaleX", 1, 1.2f);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(viewBinding.clLimited, "scaleY", 1.2f, 1);
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(viewBinding.clLimited, "scaleX", 1.2f, 1);

            animator1.setDuration(70);
            animator2.setDuration(70);
            animator3.setDuration(70);
            animator4.setDuration(70);
            animator5.setDuration(70);
            animator6.setDuration(70);
            animator7.setDuration(70);
            animator8.setDuration(70);
            animator9.setDuration(70);

            scaleUpY.setDuration(300);
            scaleUpX.setDuration(300);
            scaleDownY.setDuration(300);
            scaleDownX.setDuration(300);

            bounceAnimator = new AnimatorSet();

            AnimatorSet scaleUpSet = new AnimatorSet();
            AnimatorSet scaleDownSet = new AnimatorSet();
            scaleUpSet.playTogether(scaleUpY, scaleUpX);
            scaleDownSet.playTogether(scaleDownY, scaleDownX);
            AnimatorSet pulseSet = new AnimatorSet();
            pulseSet.play(scaleDownSet)
                    .after(scaleUpSet);

            bounceAnimator.playSequentially(animator1, animator2, animator3, animator4, animator5, animator6, animator7,
                    animator8, animator9);
            // pulseSet has no ordering against the rotations. Its scale-up then scale-down (300 + 300
            // ms) therefore runs alongside the nine 70 ms rotation steps (630 ms) from the start
            // of the set.
            bounceAnimator.playTogether(pulseSet);
            // Each end posts MSG_START_ANIMATION 2000 ms later, and TimerHandler calls this method
            // again. One cycle is thus about 630 ms of motion plus 2000 ms of rest, repeating
            // until onDestroy.
            bounceAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    timerHandler.sendEmptyMessageDelayed(MSG_START_ANIMATION, ANIMATION_DELAY);
                }
            });
        }
        bounceAnimator.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles htmlBean as initData does, but an intent without it does nothing and requests no
        // system index.
        super.onNewIntent(intent);
        HtmlBean htmlBean = (HtmlBean) intent.getSerializableExtra("htmlBean");
        if (htmlBean != null) {
            if (TextUtils.isEmpty(htmlBean.getCost_pay_id())) {
                Intent dotIntent = new Intent(getActivity(), DotActivity.class);
                dotIntent.putExtra("htmlBean", htmlBean);
                dotIntent.putExtra("eventFrom", "account_points_button");
                startActivity(dotIntent);
            } else {
                showHtmlDialog(htmlBean);
            }
        }
    }

    /**
     * Any visible previous dialog is dismissed first, so only one shows; every call builds a new
     * one.
     */
    private void showHtmlDialog(HtmlBean htmlBean) {
        if (htmlDialog != null && htmlDialog.getDialog() != null && htmlDialog.getDialog()
                .isShowing()) {
            htmlDialog.dismiss();
        }
        htmlDialog = new HtmlDialog(htmlBean);
        htmlDialog.show(getSupportFragmentManager());
    }

    /**
     * Uses the main looper, so ticks and restarts run on the UI thread. Holding the activity
     * weakly lets it be collected while delayed messages still wait.
     */
    static class TimerHandler extends Handler {

        WeakReference<MainActivity> activityRef;

        TimerHandler(MainActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // the activity may already have been collected
            if (activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // Starting from 1800, the first tick gives 1799 and shows "00:29:59". After
                    // 1800 ticks the value is 0, the offer is hidden and no further tick is
                    // scheduled.
                    countdownSeconds--;
                    // The dialog is given the same value the banner shows.
                    if (activityRef.get().limitedDialog != null) {
                        activityRef.get().limitedDialog.setCountdown(countdownSeconds);
                    }
                    activityRef.get().updateCountdownText();
                    if (countdownSeconds > 0) {
                        activityRef.get().timerHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, TICK_DELAY);
                    } else {
                        activityRef.get().hideLimitedDialog();
                    }
                    break;
                // Posted by the bounce set's end listener after ANIMATION_DELAY.
                case MSG_START_ANIMATION:
                    activityRef.get().startBounceAnimation();
                    break;
            }
        }
    }

}
