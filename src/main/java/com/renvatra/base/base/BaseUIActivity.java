/*
 * Creation order: orientation and status bar flags first, then registration in the activity stack,
 * then content, presenter and the subclass hooks. onDestroy removes the presenter and the stack
 * entry before the system teardown.
 */
package com.renvatra.base.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity base: inflates the binding of the first type argument as the content, creates and
 * attaches the presenter, then runs initView and initData. It keeps the activity in
 * ActivityStackManager while it lives.
 */
public abstract class BaseUIActivity<VB extends ViewBinding, V extends BaseIView, P extends BasePresenter<V>> extends AppCompatActivity {
    protected VB viewBinding;
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isOrientation()) {
            // isOrientation defaults to true, so every screen is locked to portrait unless it
            // overrides that.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (statusBarDarkFont()) {
            // Replaces the decor view's system UI flags with only the light-status-bar flag, which
            // gives dark status icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ActivityStackManager.getInstance().addActivity(this);
        // No parent is passed, so the root view's layout params are not generated from the
        // parent's type.
        viewBinding = BindingReflect.inflate(getClass(), getLayoutInflater(), null);
        setContentView(viewBinding.getRoot());
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView((V) getIView());
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.clear();
        }
        // Removing the entry here keeps getTopActivity from returning a destroyed activity.
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    public boolean statusBarDarkFont() {
        return false;
    }

    protected boolean isOrientation() {
        return true;
    }

    protected abstract BaseIView getIView();

    protected abstract BasePresenter<V> createPresenter();

    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();
}
