/*
 * Implements HandlerPoster by forwarding each immediate or delayed post to one Handler that is
 * created when the poster is built.
 */
package com.microblink.util;

import android.os.Handler;

/**
 * Extremely simple HandlerPoster
 */
public final class DefaultHandlerPoster implements HandlerPoster {

    private Handler mHandler;

    public DefaultHandlerPoster() {
        // The no-argument Handler binds to the calling thread's looper, so construction needs a
        // thread with a looper, and posted runnables run on that thread.
        mHandler = new Handler();
    }

    @Override
    public final void post(Runnable r) {
        mHandler.post(r);
    }

    @Override
    public final void postDelayed(Runnable r, long delayMillis) {
        mHandler.postDelayed(r, delayMillis);
    }

    @Override
    public final Handler getHandler() {
        return mHandler;
    }
}
