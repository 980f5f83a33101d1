package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Part of the MagicIndicator stand-in (see net.lucode.hackware.magicindicator.MagicIndicator):
 * the pager indicator.
 */
public interface IPagerIndicator {
    /**
     * The bounds of every title, in the navigator's coordinates.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    /**
     * The pager shows page position, moved by offset (0..1) towards the next one.
     */
    void onPageScrolled(int position, float offset);
}
