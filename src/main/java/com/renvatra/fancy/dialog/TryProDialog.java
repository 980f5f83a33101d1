/*
 * Centered dialog with a title chosen by showH5, a numbered list of messages kept in shared
 * preferences, and a submit button that opens url in a viewer app. Events are reported with
 * tryProSource: viewed when the dialog is constructed, and clicked in the submit branch. The
 * constructor arguments are kept as given and read later in bindView, initData and onClick.
 */
package com.renvatra.fancy.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.adapter.NumberedTextAdapter;
import com.renvatra.fancy.util.EventRsp;

import app.ui.binding.DialogToProBinding;

import java.util.List;

public class TryProDialog extends BaseDialog<DialogToProBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private boolean showH5;
    private String tryProSource;

    private String url;

    public TryProDialog(String url, String tryProSource, boolean showH5) {
        this.url = url;
        this.tryProSource = tryProSource;
        this.showH5 = showH5;
        setGravity(Gravity.CENTER);

        // The viewed event is sent from the constructor, so it counts every dialog created, even
        // one that is never shown.
        EventRsp.TryProWindowViewed(tryProSource);
    }

    @Override
    protected void bindView() {
        // showH5 picks between the two title strings; nothing else in the layout depends on it.
        if (showH5) {
            viewBinding.titleText.setText(getString(R.string.open_h5_show));
        } else {
            viewBinding.titleText.setText(getString(R.string.to_pro_dialog_title));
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

        viewBinding.submitButton.setOnClickListener(this);
        // The list is read from the "share_data" store under the "h5_msg" key and cast to
        // List<String> without any check on its elements.
        List<String> html_msg = (List<String>) SharedPreferenceUtil.getBeanFromSp(getContext(), "share_data", "h5_msg");
        NumberedTextAdapter adapter = new NumberedTextAdapter(getContext(), html_msg);
        viewBinding.messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.messageList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens url with ACTION_VIEW, dismisses the dialog, and only then records the click
            // event.
            case R.id.btn_submit:
                //提交
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                dismiss();

                EventRsp.TryProTryitClicked(tryProSource);
                break;
        }
    }
}
