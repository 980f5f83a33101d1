/*
 * Base RxJava observer for every BaseEntity request. It unwraps the envelope and passes the data
 * to onSuccess only when the code is 0; for any other code it calls onFailure and then applies the
 * shared reaction to that code. Subclasses override onSubscribe to register the Disposable,
 * because the default does nothing. Exceptions thrown by the callbacks are caught and printed
 * here, so they never travel back into the stream.
 */
package com.renvatra.fancy.net;

import com.hjq.toast.Toaster;
import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.bean.BaseEntity;
import com.renvatra.base.util.IntentUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.dialog.ContentUnlockDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<BaseEntity<T>> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseEntity<T> baseEntity) {
        try {
            if (baseEntity.getCode() == 0) {
                onSuccess(baseEntity.getData());
            } else {
                // A non-zero code reaches onFailure as a plain Throwable with no message, before
                // onCodeError runs; if onFailure throws, the catch below skips onCodeError.
                onFailure(new Throwable());
                onCodeError(baseEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 1, 1001, 1003, 1005 and 1007 produce no reaction. Code 1012 opens LoginActivity, and
     * code 1002 shows the unlock dialog, both over the activity on top of the stack.
     */
    protected void onCodeError(BaseEntity<T> baseEntity) throws Exception {
        switch (baseEntity.getCode()) {
            case 1:
            case 1001:
            case 1003:
                break;
            case 1012:
                IntentUtil.startActivity(ActivityStackManager.getInstance().getTopActivity(), LoginActivity.class);
                break;
            case 1005:
                break;
            case 1007:
                break;
            case 1002:
                new ContentUnlockDialog().show(ActivityStackManager.getInstance().getTopActivity().getSupportFragmentManager());
                break;
            case 2001:
                Toaster.show(BaseApplication.mInstance.getString(R.string.commit_frequently));
                break;
            case 2002:
                Toaster.show(BaseApplication.mInstance.getString(R.string.you_have_other_paint_is_generating_please_wait));
                break;
            // For any unlisted code, the server's message is passed to Toaster.show.
            default:
                Toaster.show(baseEntity.getMsg());
                break;
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        try {
            e.printStackTrace();
            // Network and conversion errors reach only onFailure; onCodeError is not called
            // because no envelope was received.
            onFailure(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T data) throws Exception;

    protected abstract void onFailure(Throwable e) throws Exception;
}
