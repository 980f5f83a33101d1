package com.renvatra.fancy.util;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The one video cache of the process (a cache folder may back only one SimpleCache), shared by
 * every player that streams the app's videos.
 */
public class VideoCacheSingleton {
    private static final long MAX_BYTES = 200L * 1024 * 1024;
    private static Cache cache;

    public static synchronized Cache getInstance(Context context) {
        if (cache == null) {
            Context app = context.getApplicationContext();
            cache = new SimpleCache(new File(app.getCacheDir(), "video"), new LeastRecentlyUsedCacheEvictor(MAX_BYTES), new ExoDatabaseProvider(app));
        }
        return cache;
    }
}
