/*
 * Centered dialog that shows the point count formatted into the recharge tips string, with cancel
 * and confirm buttons. On confirm, the checkbox state goes to a PointConfirmListener, and both
 * buttons close the dialog. points and the listener are fixed at construction and read later in
 * bindView and onClick.
 */
package com.renvatra.fancy.dialog;

import android.view.Gravity;
import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;

import app.ui.binding.DialogPointBinding;

import listener.PointConfirmListener;

public class RechargePointTipsDialog extends BaseDialog<DialogPointBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private int points;
    private PointConfirmListener confirmListener;

    public RechargePointTipsDialog(int points, PointConfirmListener confirmListener) {
        setGravity(Gravity.CENTER);
        this.points = points;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void bindView() {
        // For example, points = 200 fills the string's placeholder with 200; the text is set once,
        // at bind time.
        viewBinding.tvShowPoint.setText(getString(R.string.fancy_recharge_point_tips, points));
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
        // A fixed size from dimension resources, the same box PointHighDialog uses.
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
                // The listener gets the checkbox state as it is at click time. Control then falls
                // into tv_cancel, so the dialog also closes after confirming.
                confirmListener.onConfirm(viewBinding.checkBox.isChecked());
                // falls through to dismiss
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
