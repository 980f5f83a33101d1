package com.renvatra.fancy.widget;

import android.content.Context;
import android.graphics.Color;

import com.youth.banner.indicator.RectangleIndicator;

/**
 * Banner indicator drawn as a row of short lines, the current page's line longer and opaque.
 */
public class LinesBannerIndicator extends RectangleIndicator {

    public LinesBannerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        getIndicatorConfig()
                .setNormalWidth((int) (10 * density))
                .setSelectedWidth((int) (20 * density))
                .setHeight((int) (3 * density))
                .setRadius((int) (2 * density))
                .setNormalColor(Color.parseColor("#66FFFFFF"))
                .setSelectedColor(Color.WHITE);
    }
}
