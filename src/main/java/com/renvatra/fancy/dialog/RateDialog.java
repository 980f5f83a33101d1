/*
 * Centered rating prompt whose commit button opens the app's store listing through a market: URI,
 * but only when some installed app can handle it. It has no presenter or view interface and
 * returns null for both. Tapping outside does not cancel it.
 */
package com.renvatra.fancy.dialog;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;

import app.ui.binding.DialogRateBinding;

public class RateDialog extends BaseDialog<DialogRateBinding, BaseIView, BasePresenter<BaseIView>> implements View.OnClickListener {

    /**
     * Gravity is the only setup done at construction; all view wiring happens in bindView.
     */
    public RateDialog() {
        setGravity(Gravity.CENTER);
    }


    @Override
    protected void bindView() {
        bindClickListeners();
    }

    private void bindClickListeners() {
        viewBinding.btnCommit.setOnClickListener(this);
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseIView getIView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                Uri marketUri = Uri.parse("market://details?id=com.renvatra.fancy");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // resolveActivity returns null when no app handles market: URIs, and getActivity
                // is null once the dialog is detached. In either case the click does nothing and
                // the dialog stays open.
                if (getActivity() != null && marketIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(marketIntent);
                }
                break;
        }
    }

    /**
     * WRAP_CONTENT lets the layout decide the height, so the dialog grows with its content while
     * the width stays fixed by a dimension resource.
     */
    @Override
    public int getHeight() {
        return ActionBar.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_268);
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public boolean getCancelBack() {

        // Dismisses the dialog while the back setting is being read, and then returns true.
        dismiss();
        return true;
    }
}
