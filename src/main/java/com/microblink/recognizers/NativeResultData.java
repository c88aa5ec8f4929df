/*
 * Reads every value straight from a native result, with nothing cached, so keySet and isEmpty ask
 * native code on every call. Each typed getter goes through getObject and checks the value's type.
 * A missing or mismatched value gives null, false or the supplied default instead of a cast
 * failure.
 */
package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Result data read from a native result: each read asks the native result for the value under
 * the key, so the data follows the native result as recognition fills it. In native result data
 * an image is held as its native image context (a long). The data is empty while the native
 * result holds no value, and valid when native code marks it so.
 */
@Deprecated
final class NativeResultData implements ResultData {

    /**
     * Handle to the native result; this class never frees it.
     */
    private final long mNativeContext;

    NativeResultData(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public Set<String> keySet() {
        // Builds a new HashSet on every call, so changing it does not reach the native result.
        return new HashSet<>(Arrays.asList(nativeGetKeys(mNativeContext)));
    }

    @Override
    public Parcelable getParcelable(String key) {
        Object value = getObject(key);
        // A value of another type gives null rather than a ClassCastException.
        return value instanceof Parcelable ? (Parcelable) value : null;
    }

    @Override
    public String getString(String key) {
        Object value = getObject(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Object value = getObject(key);
        // Returns the default for a missing key or a value that is not an Integer.
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Override
    public boolean getBoolean(String key) {
        // Null or a non-Boolean value gives false.
        return Boolean.TRUE.equals(getObject(key));
    }

    /**
     * @return the value under the key, an image context turned into its {@link Image}; null if
     *         there is none
     */
    @Override
    public Object getObject(String key) {
        Object value = nativeGetValue(mNativeContext, key);
        // Every Long value is treated as a native image context. A context of 0 means no image and
        // gives null.
        if (value instanceof Long) {
            // Builds a new Image on every call.
            return (Long) value != 0 ? ImageBuilder.buildImageFromNativeContext((Long) value, true, null) : null;
        }
        return value;
    }

    @Override
    public Image getImage(String key) {
        // The value under the key must be an image context or absent, or the cast fails.
        return (Image) getObject(key);
    }

    @Override
    public boolean isValid() {
        return nativeIsValid(mNativeContext);
    }

    @Override
    public boolean isEmpty() {
        // Empty means the native result holds no keys at all.
        return nativeGetKeys(mNativeContext).length == 0;
    }

    /**
     * Writes the data as {@link BundleResultData} does, so that it is read back as one.
     */
    @Override
    public void writeToParcel(Parcel dest) {
        Bundle bundle = new Bundle();
        // String, Boolean, Integer and byte[] are all Serializable, so they are tested before the
        // Serializable branch to get typed puts. Values of no listed type are left out of the
        // bundle.
        for (String key : keySet()) {
            Object value = getObject(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        // Empty and valid are read from native code now and stored alongside the bundle.
        new BundleResultData(bundle, isEmpty(), isValid()).writeToParcel(dest);
    }

    /** the keys of the values the native result holds */
    private static native String[] nativeGetKeys(long nativeContext);

    /** the value under the key, or null */
    private static native Object nativeGetValue(long nativeContext, String key);

    private static native boolean nativeIsValid(long nativeContext);
}
