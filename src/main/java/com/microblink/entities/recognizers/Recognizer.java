/*
 * Narrows the entity base to recognizers, adding the camera needs a scanning screen can query. It
 * also adds the result copy that RecognizerBundle.loadFromIntent uses to move results from a
 * parcelled copy into the original object.
 */
package com.microblink.entities.recognizers;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.entities.Entity;

/**
 * Base of all recognizers: holds the native recognizer context and the {@link Result} that wraps
 * the native result context it owns.
 */
public abstract class Recognizer<T extends Recognizer, R extends Recognizer.Result> extends Entity<T, R> {

    protected Recognizer(long nativeContext, @NonNull R result) {
        super(nativeContext, result);
    }

    /**
     * Restores the parcelled state into the native context the subclass supplies, which
     * RecognizerBundle relies on when unparcelling.
     */
    protected Recognizer(long nativeContext, @NonNull R result, @NonNull Parcel in) {
        super(nativeContext, result, in);
    }

    /**
     * @return whether this recognizer needs a camera with autofocus
     */
    public boolean requiresAutofocus() {
        // False here; subclasses may override it.
        return false;
    }

    /**
     * @return whether this recognizer works only in landscape mode
     */
    public boolean requiresLandscapeMode() {
        // False here; subclasses may override it.
        return false;
    }

    /**
     * Copies the result of the other recognizer into this recognizer's result.
     */
    public abstract void consumeResultFrom(@NonNull T other);

    /**
     * Result of a recognizer.
     */
    public static abstract class Result<T extends Result> extends Entity.Result<T> {

        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
