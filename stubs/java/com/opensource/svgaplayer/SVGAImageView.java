package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Part of the SVGAPlayer stand-in (see SVGAParser): the view that plays an SVGADrawable; here it
 * shows the drawable's one frame.
 */
public class SVGAImageView extends ImageView {
    private int loops;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How many times the animation runs; 0 or less runs it without end.
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    /**
     * Shows the drawable's frame.
     */
    public void startAnimation() {
        invalidate();
    }
}
