/*
 * Runs the launch screen. initView reads htmlBean from the intent, then runs init at once or after
 * the privacy agreement, depending on a build flag and the stored consent. init stores the screen
 * size and an init bean, initialises the application, schedules presenter.init two seconds later,
 * and requests user info when a token is stored. The presenter answers through onActionStart,
 * which opens MainActivity, or through onActionEnd, which schedules another attempt. The handler
 * carries the delayed calls, and onDestroy drops any that are pending.
 */
package com.renvatra.fancy.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.InitBean;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.AppApplication;
import com.renvatra.fancy.BuildConfig;
import com.renvatra.fancy.bean.HtmlBean;
import com.renvatra.fancy.dialog.AgreementDialog;
import com.renvatra.fancy.presenter.InitPresenter;
import com.tenjin.android.TenjinSDK;

import app.ui.binding.ActivityInitBinding;

import app.view.ResultActionView;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.utils.ScreenUtils;

public class InitActivity extends AppUIActivity<ActivityInitBinding, ResultActionView, InitPresenter> implements ResultActionView {

    static {
        // Loads the native library behind stringFromJNI once, when the class is first initialised.
        System.loadLibrary("hellondk");
    }

    private HtmlBean htmlBean = null;
    private InitHandler handler;
    /**
     * Set by onResultSuccess and onActionStart respectively; each of those methods checks the
     * other's flag before calling finish.
     */
    private boolean resultReceived = false;
    private boolean navigatedToMain = false;

    /**
     * Handles message 1 by calling presenter.init(null). init and onActionEnd send that message
     * with a 2000 ms delay.
     */
    class InitHandler extends Handler {
        WeakReference<InitActivity> activityRef;

        private InitHandler(InitActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InitActivity.this.presenter.init(null);
            }
        }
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
    protected BasePresenter<ResultActionView> createPresenter() {
        return new InitPresenter();
    }

    @Override
    protected void initData() {

    }

    private void initAnalytics() {
        // Connects Tenjin with the Google Play store type. It runs from onResume, so it runs on
        // every resume.
        TenjinSDK tenjin = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY");
        tenjin.setAppStore(TenjinSDK.AppStoreType.googleplay);
        tenjin.connect();
    }

    @Override
    protected void initView() {
        htmlBean = (HtmlBean) getIntent().getSerializableExtra("htmlBean");
        handler = new InitHandler(this);
        // When DEBUG_FLAG_COPY is false, init runs immediately. Otherwise it waits until the
        // stored privacy consent is true, or until the agreement dialog's button stores that
        // consent.
        if (!BuildConfig.DEBUG_FLAG_COPY) {
           init();
        } else {
            // 先看本地是否已经同意
            if (!SharedPreferenceUtil.getBoolean(this, "sp_is_agree_with_privacy", false)) {
                new AgreementDialog().setClickListener(new AgreementDialog.LoginListener() {
                    @Override
                    public void loginClick() {
                        SharedPreferenceUtil.put(InitActivity.this, "sp_is_agree_with_privacy", true);
                        init();
                    }
                }).show(getSupportFragmentManager());
            } else {
                init();
            }
        }
    }


    private void init() {
        // 先判断本地是否有保存单例bean
        String beanStr = SharedPreferenceUtil.getString(getActivity(), "sp_init_bean", "sp_init_bean", "");
        // getScreenSize returns the width at index 0 and the height at index 1, and both go into
        // SaveDataManager.
        int[] screenSize = ScreenUtils.getScreenSize(getActivity());
        SaveDataManager.getInstance().setScreenWidth(screenSize[0]);
        SaveDataManager.getInstance().setScreenHeight(screenSize[1]);
        InitBean bean;
        // With no saved init JSON, the bean holds only the default privacy and terms URLs;
        // otherwise the saved JSON is parsed with Gson. LoginActivity formats these URLs for its
        // links.
        if (BaseUtil.isNullOrEmpty(beanStr)) {
            bean = new InitBean().setPrivacy_protocol("https://app.example/privacy-policy").setUser_protocol("https://app.example/terms-of-service");
        } else {
            bean = new Gson().fromJson(beanStr, InitBean.class);
        }
        SaveDataManager.getInstance().setInitBean(bean);
        AppApplication.init();
        // presenter.init runs 2 seconds later through the handler.
        handler.sendEmptyMessageDelayed(1, 2000);
        // 如果token不为空，则走获取用户详情接口
        if (!BaseUtil.isNullOrEmpty(SharedPreferenceUtil.getString(BaseApplication.mInstance, "sp_token", ""))) {
            presenter.getUserInfo();
        }
    }

    @Override
    public void onActionStart() {
        // Opens MainActivity and passes on the htmlBean received in the starting intent.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("htmlBean", htmlBean);
        startActivity(intent);
        finish();
        navigatedToMain = true;
        if (resultReceived) {
            finish();
        }
    }

    @Override
    public void onActionEnd() {
        // 延时重试初始化
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so presenter.init does not run after the screen is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    public void onResultError(String errorMsg) {

    }

    @Override
    public void onResultCodeError(int code, String errorMsg) {

    }

    @Override
    public void onResultSuccess(Object info) {
        resultReceived = true;
        if (navigatedToMain) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAnalytics();

    }

    public native static String stringFromJNI();
}
