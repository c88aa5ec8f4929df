/*
 * Holds recognition result data in an Android Bundle together with valid and empty flags, and
 * answers each key lookup by delegating to that bundle. writeToParcel writes the bundle and then a
 * two-element boolean array {valid, empty}, and the Parcel constructor reads them back in that
 * same order.
 */
package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.image.Image;

import java.util.Set;

/**
 * Common result data object for Bundle based results
 *
 */
@Deprecated
final class BundleResultData implements ResultData {
    private Bundle bundle;
    private boolean valid = false;
    private boolean empty = true;

    /**
     * A null bundle is rejected with a NullPointerException, so the getters can use bundle without
     * checking it.
     */
    BundleResultData(Bundle bundle, boolean isEmpty, boolean isValid) {
        this.valid = isValid;
        this.empty = isEmpty;
        this.bundle = bundle;
        if (bundle == null) {
            throw new NullPointerException("Data cannot be null");
        }
    }

    BundleResultData(Parcel source) {
        bundle = source.readBundle(this.getClass().getClassLoader());
        bundle.setClassLoader(this.getClass().getClassLoader());
        // The array must have length 2 to match what writeToParcel writes, with index 0 holding
        // valid and index 1 holding empty.
        boolean [] flags = new boolean[2];
        source.readBooleanArray(flags);
        valid = flags[0];
        empty = flags[1];
    }

    @Override
    public final Set<String> keySet() {
        return bundle.keySet();
    }

    @Override
    public final void writeToParcel(Parcel dest) {
        dest.writeBundle(bundle);
        dest.writeBooleanArray(new boolean[]{valid,empty});
    }

    @Override
    public final Parcelable getParcelable(String key) {
        return bundle.getParcelable(key);
    }

    @Override
    public final String getString(String key) {
        return bundle.getString(key);
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    @Override
    public final boolean getBoolean(String key) {
        return bundle.getBoolean(key, false);
    }

    @Override
    public final Image getImage(String key) {
        // The cast throws ClassCastException if the stored value is not an Image, while a missing
        // key gives null.
        return (Image)getObject(key);
    }

    @Override
    public final Object getObject(String key) {
        return bundle.get(key);
    }
    
    @Override
    public final boolean isValid() {
        return valid;
    }
    
    @Override
    public final boolean isEmpty() {
        return empty;
    }
    
}
