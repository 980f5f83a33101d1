/*
 * Notice dialog, sized to the raw screen, that lists stored text messages and sends the user to a
 * web link. initData reads a JSON string array from shared preferences into a numbered list and
 * logs a view event. The submit button logs a click, opens url with ACTION_VIEW and closes; a tap
 * on the root closes without logging.
 */
package com.renvatra.fancy.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DialogNsfwBinding;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Full-screen notice for a painting held back as NSFW: lists the messages stored under nsfw_msg
 * and invites to the Discord community at url. eventKey tags the view and click events. A tap
 * outside the card closes it.
 */
public class DiscordInviteDialog extends BaseDialog<DialogNsfwBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    private String url;
    private String eventKey;

    public DiscordInviteDialog(String url, String eventKey) {
        this.url = url;
        this.eventKey = eventKey;
    }

    @Override
    protected void bindView() {
        viewBinding.btnSubmit.setOnClickListener(this);
        viewBinding.clRoot.setOnClickListener(this);
        // The inner card gets a listener that onClick ignores, so taps on the card are consumed
        // there and never reach the root, which would close the dialog.
        viewBinding.clIn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String json = (String) SharedPreferenceUtil.get(getContext(), "nsfw_msg", "");
        // A missing or empty preference gives null, which is replaced below by an empty list, so
        // no rows show instead of a crash. For example ["a","b"] gives the rows a and b.
        List<String> messages = TextUtils.isEmpty(json) ? null : new Gson().<List<String>>fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.recyclerView.setAdapter(new NumberedTextAdapter(getContext(), messages == null ? new ArrayList<>() : messages));
        // Logged with eventKey each time initData runs.
        EventRsp.NSFWWindowViewed(eventKey);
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
    public int getHeight() {
        // Index 1 of the raw size is the height and index 0 the width, so the dialog covers the
        // whole display, system bars included.
        return ScreenUtils.getRawScreenSize(getContext())[1];
    }

    @Override
    public int getWidth() {
        return ScreenUtils.getRawScreenSize(getContext())[0];
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            EventRsp.NSFWWindowClicked(eventKey);
            // The link opens in whichever app handles it, and the dialog closes afterwards.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            dismiss();
        } else if (v == viewBinding.clRoot) {
            dismiss();
        }
    }
}
