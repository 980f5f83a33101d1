package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Part of the MagicIndicator stand-in (see net.lucode.hackware.magicindicator.MagicIndicator):
 * a pager title view.
 */
public interface IPagerTitleView {
    /**
     * How far this title is selected: 1 selected, 0 not, in between while the pager moves.
     */
    void onSelectedFraction(float fraction);
}
