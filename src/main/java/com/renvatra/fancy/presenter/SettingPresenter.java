/*
 * Asks the server about an app update and passes the reply to an UpdateView. The running app is
 * described by its version code, version name and channel, each read using
 * BaseApplication.mInstance. The reply arrives on the main thread, and a failure leads to no view
 * call.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.ChannelUtil;
import com.renvatra.base.util.DeviceIdUtil;
import com.renvatra.fancy.bean.UpdateBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.UpdateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<UpdateView> {

    public void getUpdateVersion() {
        Map<String, String> params = new HashMap<>();
        // The numeric version code is sent as a decimal string and the version name as text, so
        // the server receives both forms.
        params.put("version_code", String.valueOf(DeviceIdUtil.getAppVersionCode(BaseApplication.mInstance)));
        params.put("version", DeviceIdUtil.getAppVersionName(BaseApplication.mInstance));
        params.put("channel_id", ChannelUtil.getChannel(BaseApplication.mInstance));
        // platform is the fixed string "2" on every request from this client.
        params.put("platform", "2");
        ApiManager.getDefault().getUpdateBean(DataUtil.getCompleteUrl(ApiConstant.UPDATE_VERSION), DataUtil.getParamsMap(params, ApiConstant.UPDATE_VERSION))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UpdateBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(UpdateBean bean) throws Exception {
                        // The UpdateBean is not inspected here. Any decision about it is left to
                        // showUpdate.
                        getBaseIView().showUpdate(bean);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}
