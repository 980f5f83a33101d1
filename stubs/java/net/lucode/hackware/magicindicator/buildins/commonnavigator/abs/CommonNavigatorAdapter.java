package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Part of the MagicIndicator stand-in (see net.lucode.hackware.magicindicator.MagicIndicator):
 * the CommonNavigator's adapter.
 */
public abstract class CommonNavigatorAdapter {
    /**
     * The number of titles.
     */
    public abstract int getCount();

    /**
     * The indicator drawn behind the titles (a View).
     */
    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * The title view at index (a View).
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);
}
