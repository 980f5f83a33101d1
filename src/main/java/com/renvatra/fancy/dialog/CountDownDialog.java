/*
 * Two-button dialog whose confirm button is locked while a per-second countdown runs. Callers set
 * texts, listeners, the countdown length and whether confirm may be tapped early through chained
 * setters, then show it. bindView wires the buttons, copies the non-empty texts into the shared
 * text-dialog layout and starts the countdown. CountDownHandler then decrements countdownSeconds
 * once a second and relabels confirm, and it sets countdownFinished when the count reaches zero.
 * onDismiss drops any pending tick so the chain stops with the dialog.
 */
package com.renvatra.fancy.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.CommonTextDialogBinding;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.fancy.R;

import java.lang.ref.WeakReference;

public class CountDownDialog extends BaseDialog<CommonTextDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    /**
     * Both listeners are optional; each runs after the dialog has been dismissed.
     */
    private View.OnClickListener leftListener, rightListener;

    /**
     * When false, bindView hides tvCancel together with secondLine.
     */
    private boolean leftVisible = true;

    /**
     * Default of 5 seconds. With zero or less, no countdown message is ever sent and confirm
     * works at once.
     */
    private int countdownSeconds = 5;

    /**
     * When true, confirm works while the countdown is still running.
     */
    private boolean canClickInCountdown = false;

    /**
     * Set in bindView and by the last tick. Confirm is accepted only when this flag or
     * canClickInCountdown is true.
     */
    private boolean countdownFinished = false;

    /**
     * Created in bindView; onDismiss clears its queue.
     */
    private CountDownHandler handler;

    public CountDownDialog() {
        setGravity(Gravity.CENTER);
    }

    private String title, message, leftText, rightText;

    public View.OnClickListener getLeftListener() {
        return leftListener;
    }

    public String getLeftText() {
        return leftText;
    }

    public View.OnClickListener getRightListener() {
        return rightListener;
    }

    public String getRightText() {
        return rightText;
    }

    public String getMessage() {
        return message;
    }

    @Override
    protected void initData() {

    }

    /**
     * The handler decrements countdownSeconds, so after bindView this returns the seconds still
     * left, not the value that was set.
     */
    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    public String getTitle() {
        return title;
    }

    private void bindButtons() {
        viewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is never gated by the countdown; the dialog closes before leftListener
                // runs.
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });

        viewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown are ignored with no feedback unless
                // canClickInCountdown was set.
                if (canClickInCountdown || countdownFinished) {
                    dismiss();
                    if (rightListener != null) {
                        rightListener.onClick(v);
                    }
                }
            }
        });
    }

    @Override
    protected void bindView() {
        bindButtons();

        handler = new CountDownHandler(this);
        // With no time to count, confirm is open at once.
        countdownFinished = countdownSeconds <= 0;

        // Example with 3: the label shows 3 now. Ticks at 1 s and 2 s show 2 and 1. The tick at 3
        // s reaches 0, shows the plain confirm text and sets countdownFinished.
        if (countdownSeconds > 0) {
            // Message 1 is the only one the handler acts on, and each tick schedules the next.
            handler.sendEmptyMessageDelayed(1, 1000);
            viewBinding.tvConfirm.setText(getString(R.string.confirm_s, countdownSeconds));
        }
        // The red text color is set whether or not a countdown runs.
        viewBinding.tvConfirm.setTextColor(getResources().getColor(R.color.color_ff0000));

        if (!BaseUtil.isNullOrEmpty(title)) {
            viewBinding.tvTitle.setText(title);
        }

        if (!BaseUtil.isNullOrEmpty(message)) {
            viewBinding.tvContent.setText(message);
        }

        if (leftVisible) {
            if (!BaseUtil.isNullOrEmpty(leftText)) {
                viewBinding.tvCancel.setText(leftText);
            }
        } else {
            viewBinding.tvCancel.setVisibility(View.GONE);
            viewBinding.secondLine.setVisibility(View.GONE);
        }

        // A non-empty rightText replaces the countdown label. While counting, the next tick writes
        // the countdown label again.
        if (!BaseUtil.isNullOrEmpty(rightText)) {
            viewBinding.tvConfirm.setText(rightText);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removing every pending message ends the tick chain, so no tick touches the views after
        // dismissal.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static, and holding the dialog only through a WeakReference, so queued messages do not keep
     * the dialog strongly reachable. The no-argument Handler constructor binds to the Looper of
     * the thread that creates it.
     */
    static class CountDownHandler extends Handler {
        WeakReference<CountDownDialog> dialogRef;

        CountDownHandler(CountDownDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            CountDownDialog dialog = dialogRef.get();
            switch (msg.what) {
                case 1:
                    // Decrements first, so the label shows the seconds left after this tick.
                    dialog.countdownSeconds--;
                    if (dialog.countdownSeconds > 0) {
                        dialog.viewBinding.tvConfirm.setText(dialog.getString(R.string.confirm_s, dialog.countdownSeconds));
                        // Reschedules only while time remains; at 0 the chain stops.
                        dialog.handler.sendEmptyMessageDelayed(1, 1000);
                    }else {
                        dialog.viewBinding.tvConfirm.setText(dialog.getString(R.string.confirm));
                        dialog.countdownFinished = true;
                    }
                    break;
            }
        }
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_270);
    }

    public CountDownDialog setLeftListener(View.OnClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public CountDownDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }
    public CountDownDialog setRightListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    public CountDownDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public CountDownDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * bindView reads this to decide whether to start counting. During a countdown the handler
     * decrements this same field.
     */
    public CountDownDialog setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
        return this;
    }

    public boolean isCanClickInCd() {
        return canClickInCountdown;
    }

    public CountDownDialog setLeftVisible(boolean leftVisible) {
        this.leftVisible = leftVisible;
        return this;
    }

    public CountDownDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isLeftVisible() {
        return leftVisible;
    }

    /**
     * Read on each confirm tap, so it must be set before the user taps.
     */
    public CountDownDialog setCanClickInCd(boolean canClickInCountdown) {
        this.canClickInCountdown = canClickInCountdown;
        return this;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected BaseIView getIView() {
        // The dialog acts as its own BaseIView and has no presenter.
        return this;
    }

}
