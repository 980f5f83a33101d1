package n2;

import android.graphics.Rect;

import java.util.List;

/**
 * Part of the MagicIndicator stand-in (see net.lucode.hackware.magicindicator.MagicIndicator):
 * the pager indicator, under its obfuscated name.
 */
public interface c_2 {
    /**
     * The bounds of every title, in the navigator's coordinates.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    /**
     * The pager shows page position, moved by offset (0..1) towards the next one.
     */
    void onPageScrolled(int position, float offset);
}
