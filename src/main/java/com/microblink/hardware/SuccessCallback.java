package com.microblink.hardware;

/**
 * Callback told whether an asynchronous hardware operation (e.g. switching the torch) succeeded.
 * It may be called on any thread.
 */
public interface SuccessCallback {

    /**
     * Called when the operation is done.
     *
     * @param success whether the operation succeeded
     */
    void onOperationDone(boolean success);
}
