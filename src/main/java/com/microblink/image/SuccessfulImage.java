package com.microblink.image;

import android.os.Parcelable;

/**
 * The listener for the camera frame on which scanning succeeded, as the UI settings hold it. It is Parcelable so that UI settings can carry it through an Intent.
 */
public interface SuccessfulImage extends Parcelable {
}
