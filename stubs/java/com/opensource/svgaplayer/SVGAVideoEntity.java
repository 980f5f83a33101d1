package com.opensource.svgaplayer;

/**
 * Part of the SVGAPlayer stand-in (see SVGAParser): an animation that was read, by its file name.
 */
public class SVGAVideoEntity {
    final String source;

    SVGAVideoEntity(String source) {
        this.source = source;
    }
}
