/*
 * Centered dialog of fixed size that shows the email and plan name it was given. Its single button
 * opens h5Url with ACTION_VIEW and then closes the dialog. It has no presenter and loads nothing.
 */
package com.renvatra.fancy.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.PayRuleBean;

import app.ui.binding.WebPaySuccessDialogBinding;

/**
 * Shown after buying the limited-time offer: the account's email and the plan bought, and a
 * button that opens the web (H5) site, where the same account can be used.
 */
public class InviteDialog extends BaseDialog<WebPaySuccessDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private String email;
    private String h5Url;
    private PayRuleBean payRule;

    public InviteDialog(String email, String h5Url, PayRuleBean payRule) {
        setGravity(Gravity.CENTER);
        this.email = email;
        this.h5Url = h5Url;
        this.payRule = payRule;
    }

    @Override
    protected void bindView() {
        viewBinding.emailText.setText(email);
        // Without a rule, or with an empty name, the layout's own message text stays.
        if (payRule != null && !TextUtils.isEmpty(payRule.getName())) {
            viewBinding.messageText.setText(payRule.getName());
        }
        viewBinding.confirmButton.setOnClickListener(this);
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
    public int getHeight() {
        // Both sizes are fixed dimensions, so the dialog does not follow the screen size.
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_262);
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_287);
    }

    @Override
    public void onClick(View v) {
        // With no URL the button only closes the dialog.
        if (!TextUtils.isEmpty(h5Url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url)));
        }
        dismiss();
    }
}
