package com.renvatra.fancy.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ViewMyPointsNoticeBinding;

/**
 * The bubble that explains the points balance (view_my_points_notice), laid over the profile
 * page while its dimmed background is shown.
 */
public class MyPointsNoticeView extends FrameLayout {

    public MyPointsNoticeView(Context context) {
        super(context);
        ViewMyPointsNoticeBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
