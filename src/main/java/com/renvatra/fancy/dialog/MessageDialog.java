/*
 * General two-button message dialog, set up through chained setters before it is bound. bindView
 * copies the title, message and button texts into the shared text-dialog layout, keeps the
 * layout's own text for any empty value, and can hide the left button. Each button dismisses first
 * and then calls its own listener. The overridden dismiss also fires an optional dismiss listener
 * before the base dismissal.
 */
package com.renvatra.fancy.dialog;

import android.view.Gravity;
import android.view.View;

import app.ui.binding.CommonTextDialogBinding;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.fancy.R;

public class MessageDialog extends BaseDialog<CommonTextDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    /**
     * All three listeners are optional. dismissListener is called with a null View, so it must not
     * use its argument.
     */
    private View.OnClickListener leftListener, rightListener, dismissListener;

    /**
     * When false, tvCancel and secondLine are hidden and confirm is left as the only button.
     */
    private boolean leftVisible = true;

    public MessageDialog(){
        setGravity(Gravity.CENTER);
    }

    private String title, message, leftText, rightText;

    public View.OnClickListener getLeftListener() {
        return leftListener;
    }

    public String getLeftText() {
        return leftText;
    }

    public View.OnClickListener getRightListener() {
        return rightListener;
    }

    public String getRightText() {
        return rightText;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLeftVisible() {
        return leftVisible;
    }

    public MessageDialog setLeftListener(View.OnClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public MessageDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public MessageDialog setRightListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    public MessageDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    @Override
    protected void initData() {

    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setDismissListener(View.OnClickListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public MessageDialog setLeftVisible(boolean leftVisible) {
        this.leftVisible = leftVisible;
        return this;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private void bindButtons() {
        viewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because dismiss() is overridden, the order on a tap is dismissListener, base
                // dismissal, then leftListener.
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });

        viewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void bindView() {
        bindButtons();

        // A null or empty value keeps whatever text the layout already has.
        if (!BaseUtil.isNullOrEmpty(title)) {
            viewBinding.tvTitle.setText(title);
        }

        if (!BaseUtil.isNullOrEmpty(message)) {
            viewBinding.tvContent.setText(message);
        }

        // When the left button is hidden, leftText is ignored.
        if (leftVisible) {
            if (!BaseUtil.isNullOrEmpty(leftText)) {
                viewBinding.tvCancel.setText(leftText);
            }
        } else {
            viewBinding.tvCancel.setVisibility(View.GONE);
            viewBinding.secondLine.setVisibility(View.GONE);
        }

        if (!BaseUtil.isNullOrEmpty(rightText)) {
            viewBinding.tvConfirm.setText(rightText);
        }
    }

    @Override
    public void dismiss() {
        // Runs on every call to this method, including both button taps, before the dialog is
        // actually dismissed.
        if (dismissListener != null) {
            // null is passed because no view was clicked here.
            dismissListener.onClick(null);
        }
        super.dismiss();
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_270);
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected BaseIView getIView() {
        // The dialog is its own BaseIView; createPresenter returns null.
        return this;
    }
}
