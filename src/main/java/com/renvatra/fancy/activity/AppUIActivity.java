/*
 * Base for the app's screens, built on BaseUIActivity. onCreate styles the title bar when the
 * subclass's getTitleBarId resolves to a TitleBar. It then runs the initAfterCreate hook and sends
 * the user back to the launcher if the process was not initialized. It also offers a reusable
 * loading dialog, click wiring that routes views to the overridable onClick, and title setting
 * that is mirrored into the title bar.
 */
package com.renvatra.fancy.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.base.BaseUIActivity;
import com.renvatra.fancy.AppApplication;
import com.renvatra.fancy.BuildConfig;
import com.renvatra.fancy.R;
import com.renvatra.fancy.dialog.LoadingDialog;

import java.util.List;

public abstract class AppUIActivity<VB extends ViewBinding, V extends BaseIView, P extends BasePresenter<V>>
        extends BaseUIActivity<VB, V, P> implements OnTitleBarListener {

    private LoadingDialog loadingDialog;


    /**
     * Returns null when the id is zero or negative or the view with that id is not a TitleBar;
     * setTitle relies on this for screens without one.
     */
    protected TitleBar getTitleBar() {
        return (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar ? (TitleBar) findViewById(getTitleBarId()) : null);
    }

    /**
     * One listener shared by both setClicks overloads; it forwards to onClick, so subclasses
     * override only that method.
     */
    private final View.OnClickListener clickListener = this::onClick;

    protected  void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Skips showing when the dialog is already visible, so repeated calls don't stack dialogs;
        // the class's simple name serves as the fragment tag.
        if (loadingDialog.getDialog() == null || !loadingDialog.getDialog().isShowing()) {
            loadingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivityWithBundle(clazz, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivityWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only screens whose title bar id resolves to a TitleBar get this styling and back-click
        // handling.
        if (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar) {
            TitleBar bar = findViewById(getTitleBarId());
            bar.setOnTitleBarListener(this);
            bar.setBackgroundResource(R.color.transparent);
            bar.setLineVisible(false);
            bar.getTitleView().setTextSize(18);
            bar.setChildHorizontalPadding(getResources().getDimensionPixelOffset(R.dimen.qb_px_16), 0, getResources().getDimensionPixelOffset(R.dimen.qb_px_16));
            bar.getTitleView().setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            //根据状态栏字体颜色设置返回图标和标题颜色
            if (!statusBarDarkFont()) {
                bar.setLeftIcon(R.mipmap.icon_back_white);
                bar.setLeftIconSize(getResources().getDimensionPixelOffset(R.dimen.qb_px_24), getResources().getDimensionPixelOffset(R.dimen.qb_px_24));
                bar.getTitleView().setTextColor(getResources().getColor(R.color.white));
            } else {
                bar.setLeftIcon(R.drawable.icon_back_black);
                bar.setLeftIconSize(getResources().getDimensionPixelOffset(R.dimen.qb_px_24), getResources().getDimensionPixelOffset(R.dimen.qb_px_24));
                bar.getTitleView().setTextColor(getResources().getColor(R.color.black));
            }
        }

        // The subclass hook runs before the initialization check, so it runs even when a launcher
        // restart follows.
        initAfterCreate();
        // Restart from the launcher if the app was not initialized (e.g. after process death)
        if (!AppApplication.initialized && !(this instanceof InitActivity)) {
            // Clears the activity stack first, then relaunches the launcher activity with
            // CLEAR_TASK so that no old screen stays behind.
            ActivityStackManager.getInstance().finishAllActivities();
            Intent intent = getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The title bar's back icon closes the screen.
        finish();
    }

    protected void onClick(View v) {
    }

    protected void initAfterCreate() {
    }

    protected void setClicks(View... views) {
        // A null array is ignored.
        if(views !=null) {
            for (View view : views) {
                view.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public void setTitle(int titleResId) {
        // Resolves the resource and goes through setTitle(CharSequence), so the title bar is
        // updated too.
        setTitle(getText(titleResId));
    }

    protected void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }

    }

    /**
     * List form of setClicks, with the same null handling.
     */
    protected void setClicks(List<View> views) {
        if(views !=null) {
            for (View view : views) {
                view.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public void onRightClick(TitleBar titleBar) {

    }

    @Override
    public void onTitleClick(TitleBar titleBar) {

    }
}
