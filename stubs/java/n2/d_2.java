package n2;

/**
 * Part of the MagicIndicator stand-in (see net.lucode.hackware.magicindicator.MagicIndicator):
 * a pager title view, under its obfuscated name.
 */
public interface d_2 {
    /**
     * How far this title is selected: 1 selected, 0 not, in between while the pager moves.
     */
    void onSelectedFraction(float fraction);
}
