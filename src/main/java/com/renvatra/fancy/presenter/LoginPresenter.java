/*
 * Signs a user in with Google and then loads their profile as a chain of two requests. A
 * successful login sets login type 3 and goes through saveData, which writes the returned token
 * and user id to SharedPreferences before it starts getUserInfo, so the profile request is only
 * sent after those writes. getUserInfo stores the UserBean and ends the flow with an EventBus post
 * and onLoginSuccess. Both subscriptions pass their Disposable to addDispose.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.bean.UserBean;
import com.renvatra.base.constant.MessageConstant;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import contract.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Signs in with a Google id token. accountId is sent under "key", and the AppsFlyer id comes
     * from the library.
     */
    public void doGoogleLogin(String accountId, String idToken, String email) {
        Map<String, String> requestV = new HashMap<>();
        requestV.put("token", idToken);
        requestV.put("key", accountId);
        requestV.put("email", email);
        requestV.put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApplication.mInstance));
        // The URL is built from BASE_URL directly, not through DataUtil.getCompleteUrl as the
        // profile request's URL is.
        ApiManager.getDefault().postUserBean(ApiConstant.BASE_URL + ApiConstant.GOOGLE_LOGIN, DataUtil.getPOSTbody(requestV,ApiConstant.GOOGLE_LOGIN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserBean>() {

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        // Only a failed login request reports a failed login. A failure in the
                        // later getUserInfo does not.
                        getBaseIView().onLoginFailed();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(UserBean userBean) throws Exception {
                        // The login type is set before saveData, so it is already in place when
                        // the profile request and the success event follow.
                        SaveDataManager.getInstance().setLoginType(3);
                        saveData(userBean);
                    }

                });
    }

    /**
     * 保存token和用户id，然后获取用户信息
     */
    private void saveData(UserBean userBean) {
        // Only the token and id from the login response are saved. The UserBean kept in
        // SaveDataManager is the one from the later profile response.
        SharedPreferenceUtil.put(BaseApplication.mInstance, "sp_token", userBean.getToken());
        SharedPreferenceUtil.put(BaseApplication.mInstance, "sp_user_id",userBean.getId());
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Because this method is public, it can also be called on its own, and it will still post
        // the login-success event and call onLoginSuccess.
        ApiManager.getDefault().getUserBean(DataUtil.getCompleteUrl(ApiConstant.USER_INFO), DataUtil.getParamsMap(ApiConstant.USER_INFO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserBean>() {

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                        // A failed profile fetch is only logged. The token stays saved, and
                        // neither onLoginSuccess nor onLoginFailed is called.
                        e.printStackTrace();
                    }
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(UserBean userBean) throws Exception {
                        SaveDataManager.getInstance().setUserBean(userBean);
                        // A BaseMessageBean with code 7 is handed to the default EventBus after
                        // the user is saved. The view's onLoginSuccess follows.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseMessageBean<>().setCode(MessageConstant.LOGIN_SUCCESS));
                        getBaseIView().onLoginSuccess();
                    }

                });

    }


}
