/*
 * Centered sale dialog fed a list of PayRuleBean. bindView fills the texts from the first rule and
 * the crossed-out price from the last, skipping empty values so the layout defaults remain. It
 * then applies any countdown set earlier. setCountdown may be called before or after the view
 * exists: the value is stored and drawn once a binding is there. Both listeners must be non-null
 * and the list must hold at least one rule.
 */
package com.renvatra.fancy.dialog;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.util.EventRsp;

import java.util.List;

import app.ui.binding.LimitedTimeSaleDialogBinding;

import listener.DismissListener;
import listener.PointConfirmListener;

/**
 * Limited-time offer for the first rule of the list, with its countdown. The last rule carries
 * the store price of the original product (MainPresenter appends it), shown struck through.
 * Buying tells the confirm listener and leaves the dialog open; closing it (icon, back or
 * outside) tells the dismiss listener.
 */
public class PayRuleDialog extends BaseDialog<LimitedTimeSaleDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private List<PayRuleBean> payRules;
    private PointConfirmListener confirmListener;
    private DismissListener dismissListener;
    private String event;
    /**
     * -1 means no countdown has been set; negative values are stored but never drawn.
     */
    private int countdownSeconds = -1;

    public PayRuleDialog(List<PayRuleBean> payRules, PointConfirmListener confirmListener, DismissListener dismissListener) {
        setGravity(Gravity.CENTER);
        this.payRules = payRules;
        this.confirmListener = confirmListener;
        this.dismissListener = dismissListener;
    }

    /**
     * Where the offer was opened from ("Launch", "Tiny_Window"); counts as a view of the offer.
     */
    public void setEvent(String event) {
        this.event = event;
        // Each call logs one view event, so call it once per showing.
        EventRsp.AlltimeLtWindowViewed(event);
    }

    public PayRuleBean getSelectedValue() {
        return payRules.get(0);
    }

    /**
     * Seconds left on the offer, shown as 00:MM:SS; kept until the view exists.
     */
    public void setCountdown(int seconds) {
        countdownSeconds = seconds;
        // Before bindView the binding is null, and bindView replays the stored value. For example
        // 125 gives 00:02:05 (125 / 60 = 2, 125 % 60 = 5).
        if (viewBinding != null && seconds >= 0) {
            viewBinding.time.setText(String.format("00:%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    @Override
    protected void bindView() {
        viewBinding.submitButton.setOnClickListener(this);
        viewBinding.closeIcon.setOnClickListener(this);
        PayRuleBean rule = getSelectedValue();
        // With a one-rule list, the same rule gives both the price and the crossed-out price.
        PayRuleBean original = payRules.get(payRules.size() - 1);
        setTextIfAny(viewBinding.title, rule.getName());
        setTextIfAny(viewBinding.subtitle, rule.getMember_desc());
        setTextIfAny(viewBinding.note, rule.getText());
        setTextIfAny(viewBinding.cut, rule.getScale());
        setTextIfAny(viewBinding.price, price(rule.getCurrencyCode(), rule.getGoogle_price_native()));
        setTextIfAny(viewBinding.notPrice, price(original.getCurrencyCode(), original.getGoogle_price_native()));
        viewBinding.notPrice.getPaint().setFlags(viewBinding.notPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setCountdown(countdownSeconds);
    }

    private static String price(String currency, String price) {
        // Returning null rather than an empty string lets setTextIfAny keep the layout text when
        // no store price arrived. For example ("EUR", "3.99") gives "EUR 3.99".
        return TextUtils.isEmpty(price) ? null : (TextUtils.isEmpty(currency) ? "" : currency + " ") + price;
    }

    private static void setTextIfAny(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_311);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            EventRsp.AlltimeLtWindowClicked(event);
            // The dialog stays open; the listener decides what follows.
            confirmListener.onConfirm(true);
        } else if (v.getId() == R.id.iv_close) {
            // dismiss() does not run onCancel, so the close icon notifies the listener itself, and
            // the listener is told exactly once.
            dismiss();
            dismissListener.close();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Back and outside taps arrive here; it is the other way the dialog can close without a
        // purchase.
        super.onCancel(dialog);
        dismissListener.close();
    }
}
