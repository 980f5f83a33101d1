/*
 * Centered purchase dialog built from an HtmlBean. initData builds two rules: the plan to sell,
 * and one that only holds the product whose price appears crossed out as the original. It asks the
 * presenter for their store prices, and showPayRules fills the two price labels. A click on the
 * bound button creates an order for the plan, and onPayRuleStart replaces this dialog with a
 * ContactDialog.
 */
package com.renvatra.fancy.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.HtmlBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.presenter.BaseRechargePresenter;
import com.renvatra.fancy.util.EventRsp;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.HtmlPayDialogBinding;
import app.view.PayRuleView;

/**
 * A plan purchase handed over from the web: the rule rule_id, sold as the store product pay_id,
 * with the store price of cost_pay_id struck through as the original price. Unlock buys it for
 * the web user (userid); once paid, ContactDialog leads back to the web.
 */
public class HtmlDialog extends BaseDialog<HtmlPayDialogBinding, PayRuleView, BaseRechargePresenter<PayRuleView>> implements PayRuleView, View.OnClickListener {

    private HtmlBean htmlBean;
    private PayRuleBean payRule;

    public HtmlDialog(HtmlBean htmlBean) {
        setGravity(Gravity.CENTER);
        this.htmlBean = htmlBean;
    }

    @Override
    protected void bindView() {
        viewBinding.submitButton.setOnClickListener(this);
        // The strike flag is ORed into the current paint flags, so any flags already set stay.
        viewBinding.notPrice.getPaint().setFlags(viewBinding.notPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        EventRsp.LTWindowViewed(htmlBean.getRule_id());
    }

    @Override
    protected void initData() {
        payRule = new PayRuleBean().setId(htmlBean.getRule_id()).setGoogle_order_id(htmlBean.getGoogle_pay_id())
                .setGoogle_is_subscribe(htmlBean.getIs_sub());
        List<PayRuleBean> rules = new ArrayList<>();
        rules.add(payRule);
        // The second rule has no id and is never ordered; it exists only to fetch a price.
        rules.add(new PayRuleBean().setGoogle_order_id(htmlBean.getCost_pay_id()).setGoogle_is_subscribe(htmlBean.getIs_sub()));
        presenter.getPriceList(rules);
    }

    @Override
    public void showPayRules(List<PayRuleBean> list) {
        // The price reply can arrive after the view is gone, so it is dropped then.
        if (viewBinding == null) {
            return;
        }
        // Index 0 is the plan and index 1 the original, the order in which initData built them. A
        // label keeps its layout text when its price is empty.
        setPrice(viewBinding.price, list.get(0));
        setPrice(viewBinding.notPrice, list.get(1));
    }

    private static void setPrice(TextView view, PayRuleBean rule) {
        if (!TextUtils.isEmpty(rule.getGoogle_price_native())) {
            // Currency USD and price 4.99 give "USD 4.99"; an empty currency gives just "4.99".
            view.setText((TextUtils.isEmpty(rule.getCurrencyCode()) ? "" : rule.getCurrencyCode() + " ") + rule.getGoogle_price_native());
        }
    }

    @Override
    public void onPayRuleStart() {
        // The manager is read before dismiss, while this dialog is still attached, so the
        // follow-up dialog has somewhere to show.
        FragmentManager manager = getParentFragmentManager();
        dismiss();
        new ContactDialog(htmlBean, getString(R.string.pay_success)).show(manager);
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected BasePresenter<PayRuleView> createPresenter() {
        return new BaseRechargePresenter<>();
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_311);
    }

    @Override
    public void onClick(View v) {
        EventRsp.LTUnlockClicked();
        // Only the submit button has this listener, so no id check is needed.
        presenter.createOrder(payRule, "3", htmlBean.getUserid());
    }
}
