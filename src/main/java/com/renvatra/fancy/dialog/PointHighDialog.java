/*
 * Centered confirm/cancel dialog that shows a formatted point count. When confirmed, it passes the
 * state of its checkbox to a PointConfirmListener. bindView fills in the text from points and
 * wires both buttons, and either button then dismisses the dialog. It matches
 * RechargePointTipsDialog except for the layout binding and the string resource.
 */
package com.renvatra.fancy.dialog;

import android.view.Gravity;
import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;

import app.ui.binding.DialogPoint2Binding;

import listener.PointConfirmListener;

public class PointHighDialog extends BaseDialog<DialogPoint2Binding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private int points;
    private PointConfirmListener confirmListener;

    public PointHighDialog(int points, PointConfirmListener confirmListener) {
        setGravity(Gravity.CENTER);
        this.points = points;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void bindView() {
        // points is substituted into the format string; for example, points = 50 fills its
        // placeholder with 50.
        viewBinding.tvShowPoint.setText(getString(R.string.fancy_point_high_4, points));
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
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

    @Override
    public int getHeight() {
        // A fixed box taken from dimension resources, not the full screen.
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_190);
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_280);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The checkbox is read at the moment of the click, not when the dialog was bound.
                // The case then falls into tv_cancel, so confirming also dismisses.
                confirmListener.onConfirm(viewBinding.checkBox.isChecked());
                // falls through to dismiss
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
