/*
 * Settings screen that lists account and app actions in a RecyclerView, above tappable terms and
 * privacy links. initView builds the adapter, fills it with MenuItem rows and sets up the links.
 * initData asks SettingPresenter for version info, and showUpdate only stores it for the update
 * row to use on tap. The rows and the title bar's right action depend on the login state read from
 * SaveDataManager when the screen is built.
 */
package com.renvatra.fancy.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.TitleBar;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.adapter.IMultiItem;
import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.IntentUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.adapter.EmptyStateAdapter;
import com.renvatra.fancy.bean.UpdateBean;
import com.renvatra.fancy.dialog.RatingDialog;
import com.renvatra.fancy.dialog.AccountActionDialog;
import com.renvatra.fancy.dialog.UpdateDialog;
import com.renvatra.fancy.presenter.SettingPresenter;
import com.tencent.tauth.Tencent;

import app.ui.binding.SettingActivityBinding;

import app.view.UpdateView;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends AppUIActivity<SettingActivityBinding,UpdateView, SettingPresenter> implements UpdateView {
    private EmptyStateAdapter adapter;
    private UpdateBean updateBean;

    /**
     * Row model for the adapter. convert binds the icon and title into item_about and wires clicks
     * only when a listener was given.
     */
    class MenuItem implements IMultiItem {
        private int iconRes;
        private String title;
        private OnClickListener clickListener;

        public MenuItem(int iconRes, String title, OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.title = title;
            this.clickListener = clickListener;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_about;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public void convert(BaseViewHolder holder, int position) {
            ImageView ivArrow = holder.findImage(R.id.iv_arrow);
            holder.findImage(R.id.iv).setImageResource(iconRes);
            holder.findText(R.id.tv).setText(title);
            holder.findText(R.id.tv).setSelected(true);
            // A row without a listener hides its arrow and gives the arrow an empty click handler.
            // The row itself gets no click listener in that case.
            if (clickListener == null) {
                ivArrow.setVisibility(View.GONE);
                ivArrow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                ivArrow.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(clickListener);
            }

        }
    }
    /**
     * Rows are added in this order: logout (only when logged in), update, contact, rating. The
     * reversed layout draws them bottom to top, so a logged-in user sees rating at the top and
     * logout at the bottom.
     */
    private void setupMenuItems() {
        List<IMultiItem> menu = new ArrayList<>();

        if (SaveDataManager.getInstance().isLogin()) {
            menu.add(new MenuItem(R.mipmap.img_about_logoff,getString(R.string.fancy_log_out),new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login type 2 also ends the Tencent session before local state is cleared.
                    if (SaveDataManager.getInstance().getLoginType() == 2) {
                        Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.mInstance).logout(getActivity());
                    }
                    // The logout runs in this order. MainActivity is started, the stored token and
                    // user id are blanked, and the login flag is cleared. ActivityStackManager is
                    // then asked to finish activities, given MainActivity.class, and last the
                    // app's launch intent is started with CLEAR_TASK so the task restarts from the
                    // launcher screen.
                    IntentUtil.startActivity(getActivity(), MainActivity.class);
                    SharedPreferenceUtil.put(getActivity(), "sp_token", "");
                    SharedPreferenceUtil.put(getActivity(), "sp_user_id", "");
                    SaveDataManager.getInstance().setLogin(false);
                    ActivityStackManager.getInstance().finishAllActivities(MainActivity.class);
                    Intent restartIntent = getPackageManager().getLaunchIntentForPackage("com.renvatra.fancy");
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(restartIntent);
                }
            }));
        }
        menu.add(new MenuItem(R.mipmap.img_about_update, getString(R.string.fancy_check_update), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer of the version check made on opening, when there is one, is shown first.
                if (updateBean != null) {
                    UpdateDialog.newInstance(updateBean).show(getSupportFragmentManager());
                    return;
                }
                // With no stored answer, the store page opens only if some app can handle the
                // market URI; otherwise the tap does nothing.
                Uri uri = Uri.parse("market://details?id=com.renvatra.fancy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (getActivity()!=null&&intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        }));
        menu.add(new MenuItem(R.mipmap.img_about_custom_service, getString(R.string.contact_us), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recipient is the customer service address from the cached init data, and the
                // subject and body are fixed strings.
                sendEmail("Title", "Content", SaveDataManager.getInstance().getInitBean().getCustomer_service());

            }
        }));
        menu.add(new MenuItem(R.mipmap.img_about_give_comment, getString(R.string.give_us_a_score), new OnClickListener() {
            @Override
            public void onClick(View v) {
                new RatingDialog().show(getSupportFragmentManager());

            }
        }));
        adapter.setData(menu);
    }

    private void setupPlaceholder() {
    }

    private void setupAgreementLinks() {
        // Each agreement string becomes one clickable span over its whole length, drawn black
        // without underline.
        SpannableString spannableString = new SpannableString(getString(R.string.fancy_terms_of_use));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
               StringBuffer url= new StringBuffer(SaveDataManager.getInstance().getInitBean().getUser_protocol());
                // the protocol url is a format template that takes a language suffix
                String language = getResources().getConfiguration().locale.getLanguage();
                 // Chinese locales fill the template with an empty suffix and all others with -en;
                 // for example, a template terms%s gives terms-en.
                 language = language.equals("zh")?"":"-en";
                WebActivity.openUrl(getActivity(), String.format(url.toString(),language));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.black));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(getString(R.string.fancy_privacy_policy));
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                StringBuffer url = new StringBuffer( SaveDataManager.getInstance().getInitBean().getPrivacy_protocol());
                String language = getResources().getConfiguration().locale.getLanguage();
                language = language.equals("zh")?"":"-en";
                WebActivity.openUrl(getActivity(), String.format(url.toString(),language));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.black));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is appended as terms, then the and-string, then privacy. LinkMovementMethod is
        // what routes taps on the TextView to the spans.
        viewBinding.tvPolicy.append(spannableString);
        viewBinding.tvPolicy.append(getString(R.string.and));
        viewBinding.tvPolicy.append(spannableString2);
        viewBinding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to mail handlers. The address also goes
     * into EXTRA_EMAIL, and title and content become the subject and body.
     */
    public  void sendEmail(String title, String content, String mailto) {
        Uri uri = Uri.parse("mailto:" + mailto);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto});
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(intent, getString(R.string.choose_email)));
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }



    @Override
    protected BasePresenter<UpdateView> createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected void initData() {

        presenter.getUpdateVersion();
    }

    @Override
    protected void initView() {

        // The adapter must exist before setupMenuItems, which hands it the row list.
        adapter = new EmptyStateAdapter();

        // The third argument, true, reverses the layout, so position 0 sits at the bottom of the
        // list.
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,true));
        viewBinding.recyclerView.setAdapter(adapter);
        // Guests get no right icon, and onRightClick checks login again before opening the account
        // dialog.
        if (!SaveDataManager.getInstance().isLogin()) {
            getTitleBar().setRightIcon(null);
        }
        setupMenuItems();
        setupPlaceholder();
        setupAgreementLinks();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        if (SaveDataManager.getInstance().isLogin()) {
            new AccountActionDialog().show(getSupportFragmentManager());
        }
    }

    @Override
    public void showUpdate(UpdateBean updateBean) {
        // Only stored here; the update dialog appears when the user taps the update row.
        this.updateBean = updateBean;
    }
}
