/*
 * Loads pages of the user's own style entries for a UserStyleView. The public getMyPrompt only
 * fixes the endpoint path and delegates to the private getWorks, which sends the page number and
 * unwraps the UserStyleListBean. Both the list and the page value of that bean reach the view on
 * the main thread, and failures are ignored.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.UserStyleListBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.UserStyleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PromptPresenter extends BasePresenter<UserStyleView> {

    /**
     * path is used twice: appended to BASE_URL for the URL and passed to getParamsMap with the
     * parameters, so both refer to the same endpoint.
     */
    private void getWorks(String path, int page, boolean isAdd) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        ApiManager.getDefault().userMyStyleList(ApiConstant.BASE_URL + path, DataUtil.getParamsMap(params, path)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserStyleListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(UserStyleListBean bean) throws Exception {
                        // The list is shown before the page value, so showStyleCount runs after
                        // the list update. isAdd comes unchanged from the caller.
                        getBaseIView().showStyleList(isAdd, bean.getList());
                        getBaseIView().showStyleCount(bean.getPage());
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void getMyPrompt(int page, boolean isAdd) {
        getWorks(ApiConstant.MY_PROMPT, page, isAdd);
    }
}
