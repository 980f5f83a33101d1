package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Part of the MagicIndicator stand-in (see net.lucode.hackware.magicindicator.MagicIndicator):
 * its UI helper.
 */
public class UIUtil {
    /**
     * Dips to whole pixels.
     */
    public static int dip2px(Context context, double dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
