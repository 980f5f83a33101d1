/*
 * Adapts an auth listener so that its cancel, complete and error callbacks are posted to the main
 * thread through QueuedWork. Each posted call is then forwarded, with the same arguments, to the
 * listener that handler.getAuthListener returns for the wrapped listener.
 * DouYinHandler.getUserInfo wraps its caller's listener in this before authorizing, and onStart is
 * dropped.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import java.util.Map;

class AuthListenerWrapper implements UMAuthListener {
    final DouYinHandler handler;
    final UMAuthListener listener;

    AuthListenerWrapper(DouYinHandler handler, UMAuthListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onCancel(final SHARE_MEDIA media, final int actionType) {
        // The media and action type are final captures, so the posted Runnable forwards them
        // unchanged when it runs later.
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                handler.getAuthListener(listener).onCancel(media, actionType);
            }
        });
    }

    @Override
    public void onComplete(final SHARE_MEDIA media, final int actionType, final Map<String, String> result) {
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                handler.getAuthListener(listener).onComplete(media, actionType, result);
            }
        });

    }

    @Override
    public void onError(final SHARE_MEDIA media, final int actionType, final Throwable e) {
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                handler.getAuthListener(listener).onError(media, actionType, e);
            }
        });
    }

    @Override
    public void onStart(final SHARE_MEDIA media) {
    }
}
