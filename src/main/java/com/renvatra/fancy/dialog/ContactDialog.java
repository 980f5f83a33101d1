/*
 * Centered, fixed-size dialog that shows an email address and a message. Its confirm button opens
 * the link held in the HtmlBean through an ACTION_VIEW intent, then closes the dialog. The
 * constructor only stores both values; bindView copies them into the layout and wires the button,
 * so htmlInfo must be non-null by then.
 */
package com.renvatra.fancy.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.HtmlBean;

import app.ui.binding.WebPaySuccessDialogBinding;

public class ContactDialog extends BaseDialog<WebPaySuccessDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private HtmlBean htmlInfo ;
    private String message;

    /**
     * Both arguments are kept as given and read only when views are bound or the button is
     * clicked.
     */
    public ContactDialog(HtmlBean htmlInfo,String message) {
        setGravity(Gravity.CENTER);
        this.message = message;
        this.htmlInfo = htmlInfo;
    }

    @Override
    protected void bindView() {
        viewBinding.emailText.setText(htmlInfo.getEmail());
        viewBinding.confirmButton.setOnClickListener(this);
        viewBinding.messageText.setText(message);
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
     * Height and width come from dimension resources rather than the screen size, unlike the
     * full-screen dialogs in this package.
     */
    @Override
    public int getHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_262);
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_287);
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(htmlInfo.getCb());
        intent.setData(content_url);
        startActivity(intent);
        dismiss();

    }
}
