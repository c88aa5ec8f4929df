/*
 * Every setting lives in native memory behind mNativeContext. Subclasses assign that context and
 * override the two requirement checks, which default to false. clone must give the copy its own
 * native context so the two can change independently.
 */
package com.microblink.recognizers.settings;

import android.os.Parcelable;

/**
 * Base of the legacy recognizer settings. Each subclass keeps its options in native memory, in the
 * settings context it assigns to {@link #mNativeContext}; the Java object holds no copy.
 */
public abstract class RecognizerSettings implements Parcelable, Cloneable {

    /** the native settings context, assigned by the subclass constructors */
    protected long mNativeContext;

    /**
     * @return the native settings context
     */
    public final long getNativeContext() {
        // 0 until a subclass constructor assigns it, as Java zeroes long fields by default.
        return mNativeContext;
    }

    /**
     * @return whether recognition with these settings needs a camera with autofocus
     */
    public boolean requiresAutofocus() {
        return false;
    }

    /**
     * @return whether recognition with these settings works only in landscape mode
     */
    public boolean requiresLandscapeMode() {
        return false;
    }

    /**
     * @return a copy with its own native settings context
     */
    @Override
    public abstract RecognizerSettings clone();

    @Override
    public int describeContents() {
        return 0;
    }
}
