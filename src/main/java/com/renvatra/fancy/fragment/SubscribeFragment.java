/*
 * Subscription screen offering three plans, each in its own card, with price rules supplied by
 * SubscribePresenter. initData asks the presenter for banner images and pay rules and reports
 * EventRsp.SubscribeViewed with the source passed to the constructor. showPayRules stores each
 * rule in a field and fills the card texts. A card tap marks that card as selected and asks the
 * presenter to create an order for the stored rule. The trialFree flag changes the weekly card and
 * tip texts, and onPayRuleStart sends a logged-out user to login before closing the host activity.
 */
package com.renvatra.fancy.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.Toaster;
import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.activity.WebActivity;
import com.renvatra.fancy.adapter.NeedToPayBannerAdapter;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.presenter.SubscribePresenter;
import com.renvatra.fancy.util.EventRsp;
import com.renvatra.fancy.util.OnClickUtils;
import com.renvatra.fancy.widget.LinesBannerIndicator;

import app.ui.binding.FragmentContainer4Binding;

import app.view.SubscribeView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订阅
 */
public class SubscribeFragment extends BaseFragment<FragmentContainer4Binding, SubscribeView, SubscribePresenter> implements SubscribeView, View.OnClickListener {

    /**
     * The card currently drawn as selected. It starts as the center card and decides which
     * continue image is shown.
     */
    private ConstraintLayout selectedCard;
    /**
     * Filled by showPayRules and read by card taps. A card tapped before its rule arrives gets a
     * null rule and shows the network toast instead of ordering.
     */
    private PayRuleBean weeklyRule, annualRule, lifetimeRule;
    /**
     * Passed unchanged to the EventRsp view and button-click events.
     */
    private String source;
    /**
     * Set through setTrialFree. It only affects the texts if it is set before showPayRules
     * runs.
     */
    private boolean trialFree;

    public SubscribeFragment(String source) {
        this.source = source;
    }


    private void bindClickListeners() {
        viewBinding.leftLayout.setOnClickListener(this);
        viewBinding.centerLayout.setOnClickListener(this);
        viewBinding.rightLayout.setOnClickListener(this);
        viewBinding.termsOfUseText.setOnClickListener(this);
        viewBinding.privacyPolicyText.setOnClickListener(this);
    }

    @Override
    public void setTrialFree(boolean b) {
        trialFree = b;
    }

    /**
     * A user who is not logged in is sent to LoginActivity with mustLogged set; either way the
     * host activity is then finished.
     */
    @Override
    public void onPayRuleStart() {
        if (!SaveDataManager.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("mustLogged", true);
            startActivity(intent);
        }
        getActivity().finish();
    }

    @Override
    protected void bindView() {
        bindClickListeners();
        // The center card starts selected, so the first card tap resets the center card's
        // background.
        selectedCard = viewBinding.centerLayout;
    }

    @Override
    protected BasePresenter<SubscribeView> createPresenter() {
        return new SubscribePresenter();
    }

    @Override
    public void showBannerImages(List<String> imageUrls) {
        // The banner follows the activity's lifecycle and rotates through the given images with a
        // loop time of 1500 and a lines indicator.
        viewBinding.banner.addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                .setAdapter(new NeedToPayBannerAdapter(getActivity(), imageUrls))
                .setLoopTime(1500)
                .setIndicator(new LinesBannerIndicator(getActivity()))
                .start();

    }

    @Override
    protected void initData() {
        presenter.getRecommendList();
        presenter.getPayRules();
        EventRsp.SubscribeViewed(source);
    }

    @Override
    public void showPayRules(List<PayRuleBean> list) {
        // Posted to the UI thread, so the presenter may call this from any thread; trialFree is
        // read when the runnable runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (trialFree) {
                    viewBinding.freeTipText.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.freeTipText.setVisibility(View.INVISIBLE);
                }
                for (PayRuleBean rule : list) {
                    // Rules are matched by their Google order id: annual goes to the right card
                    // and weekly to the left. Any other id is treated as the lifetime plan for the
                    // center card, so a later rule overwrites an earlier one of the same kind.
                    if (TextUtils.equals(rule.getGoogle_order_id(), "annual")) {
                        annualRule = rule;
                        viewBinding.rightNameText.setText(getString(R.string.fancy_vip_year));
                        viewBinding.rightPriceText.setText(rule.getGoogle_price_native());
                        DecimalFormat df = new DecimalFormat("#0.00");
                        String format = null;
                        // The weekly equivalent divides the price by one million and then by 52;
                        // for example a pay price of 52,000,000 gives 1.00. A zero price leaves
                        // format null and the amount blank.
                        if (rule.getPay_price() != 0) {
                            format = df.format((rule.getPay_price() / 1000000.0) / 52);
                        }
                        // The text is the currency code, the amount and the every-week label
                        // separated by spaces, for example USD 1.00 followed by the label. A
                        // missing code or amount becomes an empty part.
                        viewBinding.rightEveryPriceText.setText(new StringBuffer().append(TextUtils.isEmpty(rule.getCurrencyCode()) ? "" : rule.getCurrencyCode()).append(" ").append(TextUtils.isEmpty(format) ? "" : format).append(" ").append(getString(R.string.fancy_every_week)).toString());
                    } else if (TextUtils.equals(rule.getGoogle_order_id(), "weekly")) {
                        weeklyRule = rule;
                        viewBinding.leftNameText.setText(getString(R.string.fancy_vip_week));
                        // With a free trial, the weekly card shows the three-days-free text and
                        // the tip quotes the weekly price, while the card's price text is left
                        // unset; otherwise the price goes on the card.
                        if (trialFree) {
                            viewBinding.leftFreeText.setText(getString(R.string.fancy_three_days_free));
                            viewBinding.freeTipText.setText(getString(R.string.fancy_three_days_free_text, rule.getGoogle_price_native()));
                        } else {
                            viewBinding.leftPriceText.setText(rule.getGoogle_price_native());
                        }
                    } else {
                        lifetimeRule = rule;
                        viewBinding.centerNameText.setText(getString(R.string.fancy_life_time));
                        viewBinding.centerPriceText.setText(rule.getGoogle_price_native());
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

        // The whole handler runs only when OnClickUtils.doPreventDoubleClick() returns true.
        if (OnClickUtils.doPreventDoubleClick()) {


            // Before a card tap changes the selection, the previously selected card gets the
            // unselected background.
            if (v.getId() == R.id.cl_left || v.getId() == R.id.cl_center || v.getId() == R.id.cl_right) {
                selectedCard.setBackground(getResources().getDrawable(R.drawable.shape_white_ccced1_str_1, null));
            }
            PayRuleBean rule = null;
            switch (v.getId()) {

                case R.id.cl_left:
                    selectedCard = viewBinding.leftLayout;
                    rule = weeklyRule;
                    break;
                case R.id.cl_center:
                    selectedCard = viewBinding.centerLayout;
                    rule = lifetimeRule;
                    break;
                case R.id.cl_right:
                    selectedCard = viewBinding.rightLayout;
                    rule = annualRule;
                    break;
                case R.id.tv_terms_of_use:
                    // The user protocol URL from the stored init data is a format template. A
                    // Chinese locale fills it with an empty string and any other language with
                    // -en.
                    String agreementUrl = String.format(SaveDataManager.getInstance().getInitBean().getUser_protocol(), TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), "zh") ? "" : "-en");
                    WebActivity.openUrl(getActivity(), agreementUrl);

                    break;
                case R.id.tv_privacy_policy:
                    String privacyUrl = String.format(SaveDataManager.getInstance().getInitBean().getPrivacy_protocol(), TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), "zh") ? "" : "-en");
                    WebActivity.openUrl(getActivity(), privacyUrl);
                    break;
            }

            // The new card gets the selected background, and the order goes through createOrder
            // with the stored rule, which also reports the tapped rule's id.
            if (v.getId() == R.id.cl_left || v.getId() == R.id.cl_center || v.getId() == R.id.cl_right) {
                selectedCard.setBackground(getResources().getDrawable(R.drawable.shape_5fd572_str_5ed575, null));
                if (rule != null) {
                    presenter.createOrder(rule, "3");
                    EventRsp.SubscribeButtonClicked(source, rule.getId());
                } else {
                    Toaster.show(getString(R.string.fancy_check_network));
                }

            }
            // Recomputed on every accepted click, including the terms and privacy links; only the
            // center card uses the continue_small image.
            if (selectedCard.getId() == R.id.cl_center) {
                viewBinding.continueImage.setImageResource(R.drawable.continue_small);
            } else {
                viewBinding.continueImage.setImageResource(R.drawable.continue_not_small);
            }
        }
    }


    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }


}
