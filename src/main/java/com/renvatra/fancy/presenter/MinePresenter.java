/*
 * Fetches a page of the user's works and the user's profile for a WorkListView. Each method builds
 * a small string map, passes it with the endpoint path through DataUtil.getParamsMap, and
 * subscribes to the ApiManager call on the io scheduler, with results delivered on the Android
 * main thread. Successful results go to the view, and the profile is stored in SaveDataManager
 * first. The failure handlers are empty, so nothing reaches the view when a request fails.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.UserBean;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.bean.WorkBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.WorkListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePresenter extends BasePresenter<WorkListView> {

    /**
     * index and len are sent as decimal strings, so index 20 and len 10 become "20" and "10".
     * isAdd is not sent and is handed unchanged to showWorkList.
     */
    public void getMyWorks(int index, int len, boolean isAdd) {
        Map<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(index));
        params.put("len", String.valueOf(len));
        ApiManager.getDefault().getWorkBeanList(ApiConstant.BASE_URL + ApiConstant.MY_WORKS, DataUtil.getParamsMap(params, ApiConstant.MY_WORKS))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<WorkBean>>() {
                    @Override
                    protected void onSuccess(List<WorkBean> list) throws Exception {
                        getBaseIView().showWorkList(isAdd, list);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is handed to BasePresenter's addDispose, as every
                        // request in these presenters does.
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        // is_check is always sent as the fixed string "1".
        params.put("is_check", "1");
        ApiManager.getDefault().getUserBean(DataUtil.getCompleteUrl(ApiConstant.USER_INFO), DataUtil.getParamsMap(params, ApiConstant.USER_INFO)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(UserBean userBean) throws Exception {
                        // The user is saved before the view is told, so code in showUser that
                        // reads SaveDataManager already sees the new value.
                        SaveDataManager.getInstance().setUserBean(userBean);
                        getBaseIView().showUser(userBean);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}
