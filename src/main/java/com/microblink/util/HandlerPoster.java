package com.microblink.util;

import android.os.Handler;

/**
 * Helper interface used to post {@link Runnable Runnables} to a {@link Handler}.
 */
public interface HandlerPoster {
    /**
     * Posts runnable to handler.
     * @param r runnable to post to handler
     */
    void post(Runnable r);

    /**
     * Posts runnable to handler, with given delay
     * @param r runnable to post to handler
     * @param delayMillis the duration to delay message delivery in milliseconds
     */
    void postDelayed(Runnable r, long delayMillis);

    /**
     * Gets the handler
     * @return the handler used for posting
     */
    Handler getHandler();
}
