package com.renvatra.fancy.dialog;

import android.view.Gravity;
import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;

import app.ui.binding.ConfirmViewBinding;

import listener.PayRuleListener;

/**
 * Asks before painting in high quality, which costs the points stored under high_drawing_dot. A
 * tap on the notice confirms; back or an outside tap cancels. Keeps the model it was opened for.
 */
public class NoHighAlertDialog extends BaseDialog<ConfirmViewBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private PayRuleListener listener;
    private int modelId;

    public NoHighAlertDialog(PayRuleListener listener) {
        setGravity(Gravity.CENTER);
        this.listener = listener;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    @Override
    protected void bindView() {
        int points = (int) SharedPreferenceUtil.get(getContext(), "high_drawing_dot", 1);
        viewBinding.text.setText(getString(R.string.fancy_point_high, points));
        viewBinding.getRoot().setOnClickListener(this);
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
    public void onClick(View v) {
        dismiss();
        listener.onConfirmAlert();
    }
}
