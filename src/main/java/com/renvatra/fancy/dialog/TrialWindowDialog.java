/*
 * Full-screen dialog with two actions. Unlock logs eventFrom, opens RechargeActivity and closes.
 * The close icon, back or an outside tap close it and notify an optional DismissListener. No
 * presenter or data loading is involved.
 */
package com.renvatra.fancy.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.util.EventRsp;

import app.ui.binding.DialogVipBinding;

import listener.DismissListener;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Full-screen trial offer shown over a result that is not paid for. Unlock opens the subscribe
 * page; closing it (icon, back or outside) tells the dismiss listener.
 */
public class TrialWindowDialog extends BaseDialog<DialogVipBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private String eventFrom;
    /**
     * Optional: it is set after construction and checked for null at each use.
     */
    private DismissListener dismissListener;

    public TrialWindowDialog(String eventFrom) {
        this.eventFrom = eventFrom;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected void bindView() {
        viewBinding.closeImage.setOnClickListener(this);
        viewBinding.unlockButton.setOnClickListener(this);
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
        return ScreenUtils.getRawScreenSize(getContext())[1];
    }

    @Override
    public int getWidth() {
        return ScreenUtils.getRawScreenSize(getContext())[0];
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_unlock) {
            EventRsp.TrialwindowButtonClicked(eventFrom);
            // Closing to start a purchase does not notify the dismiss listener; only backing out
            // does.
            RechargeActivity.start(getActivity(), 3, eventFrom);
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            // dismiss() skips onCancel, so this branch tells the listener itself.
            dismiss();
            if (dismissListener != null) {
                dismissListener.close();
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Back and outside taps end here, so the listener is told once per close.
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.close();
        }
    }
}
