package com.renvatra.fancy.dialog;

import android.view.Gravity;
import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;

import app.ui.binding.GuideDialogBinding;

import listener.PointConfirmListener;

/**
 * Guide comparing normal and high quality, shown before the first painting. Its button asks for
 * high quality (the listener gets true and closes the dialog); the close icon only closes it.
 * Keeps the model it was opened for.
 */
public class CompareDialog extends BaseDialog<GuideDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private PointConfirmListener listener;
    private int modelId;

    public CompareDialog(PointConfirmListener listener, int modelId) {
        setGravity(Gravity.CENTER);
        this.listener = listener;
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    @Override
    protected void bindView() {
        viewBinding.button.setOnClickListener(this);
        viewBinding.closeButton.setOnClickListener(this);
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
        if (v.getId() == R.id.btn) {
            listener.onConfirm(true);
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
