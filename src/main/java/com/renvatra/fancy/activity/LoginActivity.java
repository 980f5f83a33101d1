/*
 * Runs the login screen, with Google sign-in as the button flow; it also routes Tencent results to
 * the Tencent SDK. The "mustLogged" extra decides what back and close do: when login is required
 * they exit the app instead of returning. The Google button needs the agreement checkbox ticked.
 * The sign-in result comes back in onActivityResult, which passes the account id, ID token and
 * email to the presenter; the presenter's reply arrives through onLoginSuccess or onLoginFailed.
 * initView also builds the agreement line with clickable terms and privacy links and subscribes to
 * EventBus until onDestroy.
 */
package com.renvatra.fancy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hjq.toast.Toaster;
import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.R;
import com.renvatra.fancy.presenter.LoginPresenter;
import com.tencent.tauth.Tencent;

import binding.ActivityLoginBinding;

import contract.LoginView;

import auth.TencentListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppUIActivity<ActivityLoginBinding, LoginView, LoginPresenter> implements LoginView {

    private GoogleSignInClient googleSignInClient;
    /**
     * Request code for the Google sign-in intent, matched in onActivityResult.
     */
    private final int googleSignInRequestCode = 1048577;
    private int loginType;
    private boolean canGoBack = true;
    /**
     * Read from the "mustLogged" extra. When true, the back arrow does nothing, and close or
     * system back finish every activity and exit the process.
     */
    private boolean mustLogged;
    private TencentListener tencentListener;
    private androidx.activity.result.ActivityResultLauncher<Intent> signInLauncher;


    private void bindButtons() {
        // Back arrow: ignored when login is required; otherwise it finishes the screen while
        // canGoBack is true.
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mustLogged) {
                    return;
                }
                if (canGoBack) {
                    finish();
                }
            }
        });
        viewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mustLogged) {
                    ActivityStackManager.getInstance().finishAllActivities();
                    System.exit(0);
                } else {
                    if (canGoBack) {
                        finish();
                    }
                }
            }
        });

        // google登录
        viewBinding.rlGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox must be ticked first; otherwise a toast asks the user to
                // read the terms and no sign-in starts.
                if (!viewBinding.cb.isChecked()) {
                    Toaster.show(getString(R.string.please_read_before_login));
                    return;
                }
                Intent signInIntent = googleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, googleSignInRequestCode);
            }
        });
    }

    /**
     * Puts type in the "type" extra, which initView reads into loginType. mustLogged is not set
     * here, so it stays false.
     */
    public static void start(Context from, int type) {
        Intent starter = new Intent(from, LoginActivity.class);
        starter.putExtra("type", type);
        from.startActivity(starter);
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean isOrientation() {
        return false;
    }


    @Override
    protected BasePresenter<LoginView> createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData() {
        mustLogged = getIntent().getBooleanExtra("mustLogged", false);
    }

    @Override
    protected void initView() {
        loginType = getIntent().getIntExtra("type", 0);
        initGoogleSignIn(this);
        // Registered here and unregistered in onDestroy, so the subscription matches the
        // activity's lifetime.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        bindButtons();
        // 点击文字跳转web
        SpannableString oneClicked = new SpannableString(getString(R.string.fancy_terms_of_use));
        oneClicked.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The protocol URL is a format pattern: a "zh" locale fills its slot with "" and
                // any other locale with "-en". A pattern with no format specifier comes back
                // unchanged, because String.format ignores extra arguments.
                String url = String.format(SaveDataManager.getInstance().getInitBean().getUser_protocol(), TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), "zh") ? "" : "-en");
                WebActivity.openUrl(getActivity(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in black without an underline.
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.black));
                ds.setUnderlineText(false);
            }
        }, 0, oneClicked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString secondClicked = new SpannableString(getString(R.string.fancy_privacy_policy));
        secondClicked.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url = String.format(SaveDataManager.getInstance().getInitBean().getPrivacy_protocol(), TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), "zh") ? "" : "-en");
                WebActivity.openUrl(getActivity(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.black));
                ds.setUnderlineText(false);
            }
        }, 0, secondClicked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Builds the agreement sentence as plain text, then the terms link, then the "and" text,
        // then the privacy link. LinkMovementMethod makes the spans respond to taps.
        viewBinding.tvDesLogin.setText(R.string.i_have_read_and_agree);
        viewBinding.tvDesLogin.append(oneClicked);
        viewBinding.tvDesLogin.append(getString(R.string.and));
        viewBinding.tvDesLogin.append(secondClicked);
        viewBinding.tvDesLogin.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onLoginFailed() {
        Toaster.show(getString(R.string.login_failed));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 处理腾讯与google登录返回结果
        if (requestCode == 11101) {
            // Request code 11101 is handed to the Tencent SDK together with tencentListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        } else if (requestCode == googleSignInRequestCode) {
            // getResult throws ApiException when sign-in fails. The exception is only printed, so
            // the presenter is not called and no failure toast shows.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The account id, ID token and email go to the presenter. Replies to this view
                // arrive through onLoginSuccess, which finishes the screen, or onLoginFailed,
                // which shows a toast.
                presenter.doGoogleLogin(account.getId(), account.getIdToken(), account.getEmail());
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Follows the same rules as the close button: a required login exits the app; otherwise
        // system back works only while canGoBack is true.
        if (mustLogged) {
            ActivityStackManager.getInstance().finishAllActivities();
            System.exit(0);
        } else {
            if (canGoBack) {
                super.onBackPressed();
            }
        }
    }

    public void initGoogleSignIn(Context context) {
        // Requests the account id, an ID token for the given client id, and the email, which are
        // the three values sent to doGoogleLogin.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID")
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(context, gso);
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMessageBean<String> message) {
        message.getCode();
    }

}
