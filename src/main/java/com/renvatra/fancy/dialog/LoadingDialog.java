/*
 * Bare centered dialog with no presenter, listeners or data. Everything else it does comes from
 * BaseDialog.
 */
package com.renvatra.fancy.dialog;

import android.view.Gravity;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;

import app.ui.binding.LoadingDialogBinding;

/**
 * Centered spinner shown while a request runs. An outside tap does not close it; back does.
 */
public class LoadingDialog extends BaseDialog<LoadingDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    public LoadingDialog() {
        setGravity(Gravity.CENTER);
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
    protected void bindView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Returning false keeps outside taps from closing it, so the spinner stays up until the caller
     * dismisses it.
     */
    @Override
    public boolean getCancelOutside() {
        return false;
    }
}
