/*
 * Full-screen dialog that lists numbered messages kept in shared preferences and offers a button
 * that opens a given URL. bindView is empty, so initData does all the setup: it wires the click
 * listeners, parses the "discord_msg" preference from a JSON array of strings, and feeds the
 * result to the list adapter. It then reports a viewed event with eventKey; the submit branch
 * later reports a clicked event with the same key.
 */
package com.renvatra.fancy.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.adapter.NumberedTextAdapter;
import com.renvatra.fancy.util.EventRsp;

import app.ui.binding.DialogToDiscordBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;

import me.jessyan.autosize.utils.ScreenUtils;

public class DiscordDialog extends BaseDialog<DialogToDiscordBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private String url;
    private String eventKey;

    public DiscordDialog(String url, String eventKey) {
        this.url = url;
        this.eventKey = eventKey;
    }

    @Override
    protected void bindView() {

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
        viewBinding.btnSubmit.setOnClickListener(this);
        viewBinding.container.setOnClickListener(this);
        viewBinding.clIn.setOnClickListener(this);
        // The default is an empty string when the key is absent. Gson returns null for empty
        // input, so the adapter can then receive a null list.
        String discord = (String) SharedPreferenceUtil.get(getContext(), "discord_msg", "");
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String> at runtime,
        // which lets Gson know the element type.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> discord_msg = new Gson().fromJson(discord, listType);
        NumberedTextAdapter adapter = new NumberedTextAdapter(getContext(), discord_msg);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.recyclerView.setAdapter(adapter);
        // The viewed event fires each time initData runs, tagged with the key given to the
        // constructor.
        EventRsp.discordWindowViewed(eventKey);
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
            // Opens url with ACTION_VIEW and then records the click; this branch leaves the dialog
            // open, unlike the cl branch, which dismisses it.
            case R.id.btn_submit:
                //提交
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                EventRsp.discordWindowClicked(eventKey);
                break;
            case R.id.cl:
                dismiss();
                break;
        }
    }
}
