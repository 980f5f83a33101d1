/*
 * Static network calls for user data, all built the same way. ApiManager fetches from the URL and
 * parameter map that DataUtil derives from an ApiConstant key. The request runs on the io
 * scheduler, and results arrive on the main thread through a ResultObserver. Results leave by
 * different routes: loadUserInfo only stores the user in SaveDataManager, checkDrawingPermission
 * also posts an EventBus message, and loadUpImages hands the upload credential to the caller's
 * CompleteListener.
 */
package com.renvatra.fancy.api;

import com.renvatra.base.bean.BaseEntity;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.bean.UserBean;
import com.renvatra.base.callback.CompleteListener;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.bean.UpImageBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserApi {

    /**
     * The result is visible only through SaveDataManager. onCodeError defers to the base observer
     * and onFailure does nothing.
     */
    public static void loadUserInfo(){
        ApiManager.getDefault()
                .getUserBean(DataUtil.getCompleteUrl(ApiConstant.USER_INFO),
                        DataUtil.getParamsMap(ApiConstant.USER_INFO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserBean>() {
                    @Override
                    protected void onCodeError(BaseEntity<UserBean> data) throws Exception {
                        super.onCodeError(data);
                    }

                    @Override
                    protected void onSuccess(UserBean data) throws Exception {
                        SaveDataManager.getInstance().setUserBean(data);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }
                });
    }

    /**
     * Fetches the same user info as loadUserInfo but answers through EventBus instead of a return
     * value: code 9 carries drawing_id, and code 8 carries nothing.
     */
    public static void checkDrawingPermission(String drawing_id){
        ApiManager.getDefault()
                .getUserBean(DataUtil.getCompleteUrl(ApiConstant.USER_INFO),
                        DataUtil.getParamsMap(ApiConstant.USER_INFO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserBean>() {
                    @Override
                    protected void onCodeError(BaseEntity<UserBean> data) throws Exception {
                        super.onCodeError(data);
                    }

                    @Override
                    protected void onSuccess(UserBean data) throws Exception {
                        // The bean is stored even when it is null. Login is set and an event
                        // posted only for a non-null user.
                        SaveDataManager.getInstance().setUserBean(data);
                        if (data != null) {
                            SaveDataManager.getInstance().setLogin(true);
                            // Code 9 needs a non-empty drawing list that lacks the id; anything
                            // else, including an empty list, posts code 8. With drawings [3, 5],
                            // id "4" gives 9 and "5" gives 8. drawing_id must parse as an int.
                            if (BaseUtil.hasList(data.getDrawing_data()) && !data.getDrawing_data().contains(Integer.parseInt(drawing_id))) {
                                EventBus.getDefault().post(new BaseMessageBean<>().setCode(9).setObj(drawing_id));
                            } else {
                                EventBus.getDefault().post(new BaseMessageBean<>().setCode(8));
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }
                });
    }

    public static void putEvent(String user_id,String platform){

    }


    public static void loadUpImages(CompleteListener listener){
        ApiManager.getDefault()
                .getUpImage(DataUtil.getCompleteUrl(ApiConstant.UPLOAD_CREDENTIAL), DataUtil.getParamsMap(ApiConstant.UPLOAD_CREDENTIAL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UpImageBean>() {
                    @Override
                    protected void onSuccess(UpImageBean data) throws Exception {
                        // The single credential is wrapped in a one-element list to fit the
                        // listener's complete call.
                        ArrayList datas = new ArrayList<>();
                        datas.add(data);
                        listener.complete(datas);
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UpImageBean> data) throws Exception {
                        super.onCodeError(data);
                        // Both error routes reach the listener. Server code errors pass their code
                        // and message after the base handling, and transport failures pass the
                        // exception's message.
                        listener.codeError(data.getCode(),data.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        listener.fail(e.getMessage());
                    }
                });
    }
}
