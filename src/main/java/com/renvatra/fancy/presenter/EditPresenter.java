/*
 * Posts profile updates and maps their outcomes onto DrawResultView callbacks. editNickName and
 * editImage each build a one-entry map, post it to their own endpoint through the generic postData
 * call and pass the Disposable to addDispose. The response is typed as Object and never read, so
 * only whether the call succeeded matters. The image edit reports completion through onDrawEnd,
 * while the nickname edit uses finishEdit.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseEntity;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.DrawResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends profile edits. Each request posts a single field and ignores failures, so the view only
 * hears about success and, for the nickname, about a server code.
 */
public class EditPresenter extends BasePresenter<DrawResultView> {

    /**
     * No length or emptiness check is made on the nickname; the value is posted exactly as passed.
     */
    public void editNickName(String nickname) {
        Map<String, String> requestV = new HashMap<>();
        requestV.put("nickname", nickname);
        ApiManager.getDefault().postData(DataUtil.getCompleteUrl(ApiConstant.EDIT_NICKNAME), DataUtil.getPOSTbody(requestV, ApiConstant.EDIT_NICKNAME))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    // A transport or parse failure produces no view callback, unlike a server code
                    // error, which is forwarded below.
                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }

                    @Override
                    protected void onSuccess(Object o) throws Exception {
                        getBaseIView().finishEdit();
                    }

                    // The base handling runs first, then the view gets the code, e.g. 1004 for a
                    // name already in use.
                    @Override
                    protected void onCodeError(BaseEntity<Object> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        getBaseIView().onResultCodeError(baseEntity.getCode(), baseEntity.getMsg());
                    }
                });
    }

    /**
     * The avatar string is sent under the key "image". Unlike editNickName, onCodeError is not
     * overridden, so the view is never given a server code for this request.
     */
    public void editImage(String avatar) {
        Map<String, String> requestV = new HashMap<>();
        requestV.put("image", avatar);
        ApiManager.getDefault().postData(DataUtil.getCompleteUrl(ApiConstant.EDIT_IMAGE), DataUtil.getPOSTbody(requestV, ApiConstant.EDIT_IMAGE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }

                    @Override
                    protected void onSuccess(Object o) throws Exception {
                        getBaseIView().onDrawEnd();
                    }
                });
    }
}
