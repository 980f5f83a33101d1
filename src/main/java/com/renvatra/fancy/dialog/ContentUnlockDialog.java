/*
 * Full-screen dialog offering a content unlock. Tapping the background image opens DotActivity
 * from the topmost activity and then closes the dialog, while the close icon only closes it. The
 * dialog keeps no state and takes no constructor arguments.
 */
package com.renvatra.fancy.dialog;

import android.content.Intent;
import android.view.View;

import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.DotActivity;

import app.ui.binding.DialogContentUnlockBinding;

import me.jessyan.autosize.utils.ScreenUtils;

public class ContentUnlockDialog extends BaseDialog<DialogContentUnlockBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    @Override
    protected void bindView() {
        viewBinding.ivBg.setOnClickListener(this);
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
     * getRawScreenSize gives width at index 0 and height at index 1, so the dialog covers the
     * whole display; both overrides read it again on each call.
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
            case R.id.iv_bg:
                // The intent is built and started from the activity on top of the stack manager,
                // not from this dialog. It carries an "eventFrom" extra that marks this button as
                // the source.
                Intent goDot = new Intent(ActivityStackManager.getInstance().getTopActivity(), DotActivity.class);
                goDot.putExtra("eventFrom", "content_unlock_button");
                ActivityStackManager.getInstance().getTopActivity().startActivity(goDot);
                // falls through to dismiss
            case R.id.iv_close:
                // Reached both from the close icon and, through fall-through, after the background
                // tap has launched DotActivity.
                dismiss();
                break;
        }
    }
}
