/*
 * Full-screen payment prompt. When the unlock area is tapped, it hands its PayRuleBean back to a
 * PayUnlockListener. The listener and the rule come from the constructor and are kept unchanged;
 * the dialog never reads the rule itself.
 */
package com.renvatra.fancy.dialog;

import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.PayRuleBean;

import app.ui.binding.DialogPayRuleBinding;

import listener.PayUnlockListener;

import me.jessyan.autosize.utils.ScreenUtils;

public class LifetimeOnlyDialog extends BaseDialog<DialogPayRuleBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private PayUnlockListener payListener;
    private PayRuleBean payRule;

    public LifetimeOnlyDialog(PayUnlockListener payListener, PayRuleBean payRule) {
        this.payListener = payListener;
        this.payRule = payRule;
    }

    @Override
    protected void bindView() {
        viewBinding.clUnlock.setOnClickListener(this);
        viewBinding.ivClose.setOnClickListener(this);
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initData() {

    }

    /**
     * Sized to the raw screen dimensions: index 1 is the height and index 0 is the width.
     */
    @Override
    public int getHeight() {
        return ScreenUtils.getRawScreenSize(getContext())[1];
    }

    @Override
    public int getWidth() {
        return ScreenUtils.getRawScreenSize(getContext())[0];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_unlock:
                // Tapping unlock leaves the dialog open; only iv_close dismisses it.
                payListener.onUnlock(payRule);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
