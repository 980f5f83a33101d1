package m2;

import android.content.Context;

/**
 * Part of the MagicIndicator stand-in (see net.lucode.hackware.magicindicator.MagicIndicator):
 * its UI helper, under its obfuscated names.
 */
public class b_2 {
    /**
     * dip2px: dips to whole pixels.
     */
    public static int a(Context context, double dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
