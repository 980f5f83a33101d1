package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): runs tasks on the main thread
 * or off it.
 */
public class QueuedWork {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runInMain(Runnable task) {
        MAIN.post(task);
    }

    /**
     * Runs the task off the main thread: on the shared pool, or on a thread of its own when
     * inPool is false.
     */
    public static void runInBack(Runnable task, boolean inPool) {
        if (inPool) {
            POOL.execute(task);
        } else {
            new Thread(task).start();
        }
    }
}
