/*
 * Full-screen VIP unlock prompt. The unlock button reports onRechargeNowClicked to the
 * VipUnlockListener and leaves the dialog open. The close icon and the back query both dismiss the
 * dialog and then notify an optional DismissListener. showVipTip, set in the constructor, decides
 * whether the free icon is visible.
 */
package com.renvatra.fancy.dialog;

import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;

import app.ui.binding.DialogVipBinding;

import listener.DismissListener;
import listener.VipUnlockListener;

import me.jessyan.autosize.utils.ScreenUtils;

public class VipUnlockDialog extends BaseDialog<DialogVipBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private VipUnlockListener unlockListener;
    private DismissListener dismissListener;
    private int points;
    private boolean showVipTip;


    /**
     * Optional, and may be set after construction; a null listener is simply skipped on close.
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public VipUnlockDialog(boolean showVipTip, int points, VipUnlockListener unlockListener) {
        this.points = points;
        this.showVipTip = showVipTip;
        this.unlockListener = unlockListener;
    }


    @Override
    protected void bindView() {
        // Click handling for both views goes through onClick, which tells them apart by view id.
        viewBinding.closeImage.setOnClickListener(this);
        viewBinding.unlockButton.setOnClickListener(this);
        viewBinding.tipText.setText(getString(R.string.vip_tip));
        // Visibility is set in both branches, so the result does not depend on the layout's
        // default.
        if (showVipTip) {
            viewBinding.freeIcon.setVisibility(View.VISIBLE);
        } else {
            viewBinding.freeIcon.setVisibility(View.GONE);
        }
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
        return ScreenUtils.getRawScreenSize(getContext())[1];
    }

    @Override
    public int getWidth() {
        return ScreenUtils.getRawScreenSize(getContext())[0];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_unlock:
                // The dialog stays open here; only the close icon and the back query dismiss it.
                unlockListener.onRechargeNowClicked();
                break;
            case R.id.iv_close:
                // dismiss runs before the listener, so close() is called after the dialog has
                // already been asked to close.
                dismiss();
                if (dismissListener != null) {
                    dismissListener.close();
                }
                break;
        }
    }

    /**
     * Dismisses the dialog and notifies the listener just as the close icon does, then returns
     * false.
     */
    @Override
    public boolean getCancelBack() {
        dismiss();
        if (dismissListener != null) {
            dismissListener.close();
        }
        return false;
    }
}
