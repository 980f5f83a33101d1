/*
 * Modal consent dialog that has to be answered before the app goes on. Its text holds two tappable
 * links that open the terms-of-use and privacy pages in WebActivity. Confirm runs an optional
 * LoginListener and then closes; cancel ends the whole process. bindView builds the linked text
 * and wires both buttons. Each link URL is built from SaveDataManager's init bean when the link is
 * tapped, not when the dialog is built.
 */
package com.renvatra.fancy.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.ui.binding.AgreementDialogBinding;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.WebActivity;

public class AgreementDialog extends BaseDialog<AgreementDialogBinding, BaseIView, BasePresenter<BaseIView>> {
    public AgreementDialog(){
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns this so callers can chain it. The listener is read on each confirm tap, so setting
     * it any time before that tap is enough.
     */
    public AgreementDialog setClickListener(LoginListener listener){
        loginListener = listener;
        return this;
    }

    private void bindButtons() {
        viewBinding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, confirm only dismisses.
                if (loginListener != null){
                    loginListener.loginClick();
                }
                dismiss();
            }
        });
        viewBinding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining does not return to the caller: it ends the process, so nothing after
                // this line runs.
                System.exit(0);
            }
        });
    }

    @Override
    protected void bindView() {
        // Turns off back-key and outside-touch dismissal on the underlying Dialog, which leaves
        // the two buttons as the only ways out.
        getDialog().setCancelable(false);
        // The span runs from 0 to the string's length, so the whole terms title is one link.
        SpannableString um = new SpannableString(getString(R.string.fancy_terms_of_use));
        um.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The protocol URL template takes a language suffix: none for Chinese, "-en" otherwise
                String url = String.format(SaveDataManager.getInstance().getInitBean().getUser_protocol(),
                        TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), "zh")
                                ? ""
                                : "-en");
                // Relies on the init bean already being loaded; its template is read here at tap
                // time.
                WebActivity.openUrl(AgreementDialog.this.getActivity(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super first applies the default link color and underline, and the next two calls
                // replace both.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.second_color));
                ds.setUnderlineText(false);
            }
        },0,um.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString um2 = new SpannableString((getString(R.string.fancy_privacy_policy)));
        um2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // getLanguage returns only the language code, so a Chinese locale of any region,
                // such as zh-CN or zh-TW, yields "zh" and gets the unsuffixed page.
                String url = String.format(SaveDataManager.getInstance().getInitBean().getPrivacy_protocol(),
                        TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), "zh")
                                ? ""
                                : "-en");
                WebActivity.openUrl(AgreementDialog.this.getActivity(),url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.second_color));
                ds.setUnderlineText(false);

            }
        },0,um2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText resets the content on each bind. The pieces are then appended in reading order:
        // intro, terms link, "and", privacy link, notice.
        viewBinding.contentText.setText(R.string.please_read_and_understand);
        viewBinding.contentText.append(um);
        viewBinding.contentText.append(getString(R.string.and));
        viewBinding.contentText.append(um2);
        viewBinding.contentText.append(getString(R.string.agreement_notice));
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        viewBinding.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        bindButtons();
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        // No presenter and no view interface; this dialog loads no data.
        return null;
    }

    @Override
    protected BaseIView getIView() {
        return null;
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_303);
    }

    /**
     * Null unless setClickListener was called; confirm checks it on each tap.
     */
    private LoginListener loginListener;

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    public interface LoginListener{
        void loginClick();
    }
}
