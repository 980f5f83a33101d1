/*
 * Centered update prompt created through newInstance, which stores an UpdateBean in the fragment
 * arguments. bindView reads the bean back, fills in the explanation and version texts, hides the
 * close button when the bean's type is 1, and wires both buttons. The update button opens this
 * package's store page through a market: URI when some app can handle it. Taps outside the dialog
 * do not cancel it. installApk is a separate static helper that launches the system installer for
 * a local APK file.
 */
package com.renvatra.fancy.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.UpdateBean;
import com.renvatra.fancy.util.TextViewUtil;

import app.ui.binding.DialogUpdateBinding;

import java.io.File;

public class UpdateDialog extends BaseDialog<DialogUpdateBinding, BaseIView, BasePresenter<BaseIView>> {

    private UpdateBean updateInfo;

    public UpdateDialog() {
        setGravity(Gravity.CENTER);
    }


    @Override
    protected void bindView() {
        // Only newInstance sets arguments. Without them updateInfo stays null and the type check
        // below throws, so create the dialog through newInstance.
        if (getArguments() != null) {
            updateInfo = (UpdateBean) getArguments().getSerializable("UpdateBean");
        }

        // A type of 1 removes the close button entirely; GONE also frees its layout space.
        if (updateInfo.getType() == 1) {
            viewBinding.closeButton.setVisibility(View.GONE);
        }

        viewBinding.explainText.setText(updateInfo.getExplain());
        // ScrollingMovementMethod lets a long explanation scroll inside the text view instead of
        // being cut off.
        viewBinding.explainText.setMovementMethod(ScrollingMovementMethod.getInstance());
        viewBinding.versionText.setText(updateInfo.getVersion());
        //设置颜色渐变
        TextViewUtil.setTextColorGradient(viewBinding.updateButton, new int[]{Color.parseColor("#55FE66"), Color.parseColor("#57E8FF"), Color.parseColor("#824EFF"), Color.parseColor("#FF3272")}, new float[]{0.0F, 0.3F, 0.7F, 1.0F});

        bindClickListeners();
    }

    private void bindClickListeners() {
        viewBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewBinding.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is read from the application instance at click time, so the
                // link matches the package id the app is running as.
                Uri marketUri = Uri.parse("market://details?id=" + BaseApplication.mInstance.getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // Does nothing when the dialog is detached or no installed app handles market:
                // URIs; the dialog stays open either way.
                if (getActivity() != null && marketIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(marketIntent);
                }

            }
        });
    }

    /**
     * Returns false and does nothing unless path names an existing, non-empty regular file;
     * otherwise it starts the installer and returns true. From API 24 (N), file URIs may not be
     * shared with other apps, so the file is exposed through FileProvider with this authority,
     * which must match a provider the app declares, and the intent grants read access. Older
     * versions use a plain file URI.
     */
    public static boolean installApk(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(path);
        Uri uri;
        // A missing file reports length 0, so it fails the first test; isFile also rules out
        // directories.
        if (file.length() > 0 && file.exists() && file.isFile()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.renvatra.fancy.fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                uri = Uri.fromFile(new File(path));
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }

            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Stores the bean as a Serializable under "UpdateBean", the same key bindView reads back.
     */
    public static UpdateDialog newInstance(UpdateBean updateInfo) {
        UpdateDialog fragment = new UpdateDialog();
        Bundle args = new Bundle();
        args.putSerializable("UpdateBean", updateInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseIView getIView() {
        return null;
    }

    @Override
    public int getHeight() {
        // Fixed height and width from dimension resources.
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_368);
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_268);
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }
}
