package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for RealtimeBlurView (com.github.mmin18.widget, not served here): the blur renderer is
 * not rebuilt; the view covers what lies behind it with a translucent white overlay.
 */
public class RealtimeBlurView extends View {
    private static final int OVERLAY_COLOR = 0xCCF5F5F5;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(OVERLAY_COLOR);
    }
}
