/*
 * Runs the app start-up request and fetches the current user. init gathers the platform, app
 * version, install channel and AppsFlyer id, may override or add fields from a JSON string, and
 * sends them as params to a URL built from BASE_URL instead of getCompleteUrl. On success the
 * InitBean is stored in SaveDataManager and several of its fields are written to SharedPreferences
 * before onActionStart is called; on failure onActionEnd is called instead. getUserInfo stores the
 * UserBean, reports it, and forwards server code errors to the view.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseEntity;
import com.renvatra.base.bean.InitBean;
import com.renvatra.base.bean.UserBean;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.ChannelUtil;
import com.renvatra.base.util.DeviceIdUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.ResultActionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitPresenter extends BasePresenter<ResultActionView> {

    public void init(String stringdata) {
        Map<String, String> requestV = new HashMap<>();
        requestV.put("platform", "android");
        // Appending "" turns a null version name into the string "null" rather than leaving a null
        // value in the map.
        requestV.put("version_id", DeviceIdUtil.getAppVersionName(BaseApplication.mInstance) + "");
        requestV.put("channel", ChannelUtil.getChannel(BaseApplication.mInstance));
        requestV.put("appsflyid", AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApplication.mInstance));

        // stringdata must be a JSON object carrying channel, callback and taskid, e.g.
        // {"channel":"x","callback":"y","taskid":"z"}. getString throws if any key is missing, and
        // all three reads happen before the first put, so either all the fields are applied or
        // none is.
        if (!BaseUtil.isNullOrEmpty(stringdata)) {
            try {
                JSONObject object = new JSONObject(stringdata);
                String channel = object.getString("channel");
                String callback = object.getString("callback");
                String taskid = object.getString("taskid");
                // An empty channel keeps the value from ChannelUtil, while callback and taskid are
                // copied even when they are empty.
                if (!BaseUtil.isNullOrEmpty(channel)) {
                    requestV.put("channel", channel);
                }
                requestV.put("callback", callback);
                requestV.put("taskid", taskid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ApiManager.getDefault().getInitBean(ApiConstant.BASE_URL + ApiConstant.INIT, DataUtil.getParamsMap(requestV, ApiConstant.INIT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<InitBean>() {

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        getBaseIView().onActionEnd();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(InitBean initBean) throws Exception {
                        // The in-memory copy goes to SaveDataManager. The puts that follow save
                        // the whole bean as Gson JSON plus selected fields under their own keys.
                        SaveDataManager.getInstance().setInitBean(initBean);
                        // A fixed "1" is written under huawei_channel_info on every successful
                        // init, whatever the response holds.
                        SharedPreferenceUtil.put(BaseApplication.mInstance, "huawei_channel_info", "1");
                        SharedPreferenceUtil.put(BaseApplication.mInstance, "sp_init_bean", "sp_init_bean", new Gson().toJson(initBean));
                        SharedPreferenceUtil.put(BaseApplication.mInstance, "high_drawing_dot", initBean.getHighDrawingDot());
                        SharedPreferenceUtil.put(BaseApplication.mInstance, "model_num", initBean.getModelNum());
                        SharedPreferenceUtil.put(BaseApplication.mInstance, "video_url", initBean.getVideoUrl());
                        // Nested message objects are stored as Gson JSON strings, so code that
                        // reads these keys has to parse them back.
                        SharedPreferenceUtil.put(BaseApplication.mInstance, "discord_msg", new Gson().toJson(initBean.getDiscordMsg()));
                        SharedPreferenceUtil.put(BaseApplication.mInstance, "nsfw_msg", new Gson().toJson(initBean.getNsfwMsg()));
                        SharedPreferenceUtil.saveBean2Sp(BaseApplication.mInstance, initBean.getH5Msg(), "share_data", "h5_msg");
                        // onActionStart is called only after all the saves above have been issued.
                        getBaseIView().onActionStart();
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        ApiManager.getDefault().getUserBean(DataUtil.getCompleteUrl(ApiConstant.USER_INFO), DataUtil.getParamsMap(ApiConstant.USER_INFO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserBean>() {

                    @Override
                    protected void onCodeError(BaseEntity<UserBean> baseEntity) throws Exception {
                        // The default code handling in ResultObserver runs first, then the view
                        // receives the code and message.
                        super.onCodeError(baseEntity);
                        getBaseIView().onResultCodeError(baseEntity.getCode(), baseEntity.getMsg());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    // Transport failures are ignored here; only server code errors reach the view.
                    @Override
                    protected void onFailure(Throwable e) throws Exception {


                    }

                    @Override
                    protected void onSuccess(UserBean userBean) throws Exception {
                        SaveDataManager.getInstance().setUserBean(userBean);
                        getBaseIView().onResultSuccess(userBean);
                    }
                });

    }
}
