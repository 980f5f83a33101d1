/*
 * Centered notice dialog of fixed size whose one action, the btn_i_know button, dismisses it. It
 * supplies a plain BasePresenter and itself as the view.
 */
package com.renvatra.fancy.dialog;

import android.view.Gravity;
import android.view.View;

import app.ui.binding.DialogFinishUseBinding;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;

public class KnownDialog extends BaseDialog<DialogFinishUseBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {
    public KnownDialog(){
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void bindView() {
        // The dialog is its own click listener; onClick filters by id so that only btn_i_know
        // dismisses.
        viewBinding.btnIKnow.setOnClickListener(this);
    }

    /**
     * Height and width come from dimension resources, so the size is fixed rather than following
     * the content.
     */
    @Override
    public int getHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_288);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return new BasePresenter<BaseIView>();
    }

    @Override
    protected BaseIView getIView() {
        return KnownDialog.this;
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_268);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_i_know){
            dismiss();
        }
    }
}
