package n2;

import android.content.Context;

/**
 * Part of the MagicIndicator stand-in (see net.lucode.hackware.magicindicator.MagicIndicator):
 * the CommonNavigator's adapter under its obfuscated names.
 */
public abstract class a_2 {
    /**
     * The number of titles.
     */
    public abstract int a();

    /**
     * The indicator drawn behind the titles (a View).
     */
    public abstract c_2 b(Context context);

    /**
     * The title view at index (a View).
     */
    public abstract d_2 c(Context context, int index);
}
