package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served here), an animation renderer
 * that is not rebuilt: the parser opens the animation file and hands back an entity that draws
 * one placeholder frame (no SVGA decoding), calling the same callbacks on the main thread.
 */
public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    /**
     * Gives the shared parser.
     */
    public static class Companion {
        public static SVGAParser shareParser() {
            return SHARED;
        }
    }

    /**
     * Called back once the animation is read.
     */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /**
     * Called back with the animation's sound files (the stand-in plays none).
     */
    public interface PlayCallback {
    }

    /**
     * The context whose assets are read.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Reads the animation from the app's assets; onError when the parser has no context or the
     * file cannot be opened.
     */
    public void decodeFromAssets(final String name, final ParseCompletion callback, PlayCallback playCallback) {
        boolean found = false;
        if (context != null) {
            try (InputStream in = context.getAssets().open(name)) {
                found = true;
            } catch (IOException e) {
                // no such file: onError
            }
        }
        final boolean complete = found;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (complete) {
                    callback.onComplete(new SVGAVideoEntity(name));
                } else {
                    callback.onError();
                }
            }
        });
    }
}
