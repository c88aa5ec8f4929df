/*
 * Four preview-height choices that a Parcel carries as their ordinal and restores by indexing
 * values(), so the constants must keep their order for parcelled values to read back as the same
 * preset.
 */
package com.microblink.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Preview resolution asked of the camera; the supported preview size whose height is nearest is used.
 */
public enum VideoResolutionPreset implements Parcelable {
    VIDEO_RESOLUTION_DEFAULT(0), VIDEO_RESOLUTION_480p(480), VIDEO_RESOLUTION_720p(720), VIDEO_RESOLUTION_1080p(1080);

    /**
     * Fixed per constant; it is 0 only for VIDEO_RESOLUTION_DEFAULT.
     */
    private final int mHeight;

    VideoResolutionPreset(int height) {
        mHeight = height;
    }

    /**
     * @return preview height in pixels, or 0 to leave the camera's default preview size
     */
    public int getHeight() {
        return mHeight;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written; the height comes back from the constant itself.
        dest.writeInt(ordinal());
    }

    public static final Creator<VideoResolutionPreset> CREATOR = new Creator<VideoResolutionPreset>() {
        @Override
        public final VideoResolutionPreset createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public final VideoResolutionPreset[] newArray(int size) {
            return new VideoResolutionPreset[size];
        }
    };
}
