package com.opensource.svgaplayer;

/**
 * Part of the SVGAPlayer stand-in (see SVGAParser): the parser's companion under its obfuscated
 * names, as AppApplication calls it.
 */
public class i_2 {
    public static final i_2 i = new i_2();

    /**
     * shareParser().
     */
    public SVGAParser d() {
        return SVGAParser.Companion.shareParser();
    }
}
