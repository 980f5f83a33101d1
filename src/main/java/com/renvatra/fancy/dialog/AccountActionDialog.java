/*
 * Bottom sheet whose log-off action asks the server to delete the account and, on success, wipes
 * the stored session and relaunches the app. A tap on log off opens a CountDownDialog whose
 * confirm button calls the presenter. The presenter answers through the ResultMarkerView
 * callbacks, and only onResultSuccess acts on the answer. The sheet spans the screen width and
 * loads no data of its own.
 */
package com.renvatra.fancy.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.presenter.OtherPresenter;

import app.ui.binding.DialogOtherBinding;
import app.view.ResultMarkerView;

/**
 * Bottom sheet of account actions. Log off deletes the account on the server after a confirm
 * that stays locked for a few seconds; then the app forgets the session and starts over, as a
 * log out does.
 */
public class AccountActionDialog extends BaseDialog<DialogOtherBinding, ResultMarkerView, OtherPresenter> implements ResultMarkerView, View.OnClickListener {

    public AccountActionDialog() {
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void bindView() {
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvLogoff.setOnClickListener(this);
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected BasePresenter<ResultMarkerView> createPresenter() {
        return new OtherPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_logoff) {
            // The confirm dialog takes its title from the log-off label. Only its right button
            // sends the delete request; until then nothing changes.
            new CountDownDialog()
                    .setTitle(viewBinding.tvLogoff.getText().toString())
                    .setMessage(getString(R.string.logoff_confirm_tips))
                    .setRightListener(view -> presenter.logoff())
                    .show(getParentFragmentManager());
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void onResultSuccess(Object info) {
        // The activity is taken before dismiss because every step below still needs it after this
        // dialog is gone.
        Activity activity = requireActivity();
        // Token and user id are blanked and the in-memory login flag is cleared, so the restarted
        // app finds no session.
        SharedPreferenceUtil.put(activity, "sp_token", "");
        SharedPreferenceUtil.put(activity, "sp_user_id", "");
        SaveDataManager.getInstance().setLogin(false);
        dismiss();
        ActivityStackManager.getInstance().finishAllActivities();
        // The launcher intent with NEW_TASK and CLEAR_TASK starts the app in a fresh task once
        // every screen has been finished.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * A failed request leaves the sheet open and the session untouched.
     */
    @Override
    public void onResultError(String errorMsg) {
    }

    @Override
    public void onResultCodeError(int code, String errorMsg) {
    }
}
