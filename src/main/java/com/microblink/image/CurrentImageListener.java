package com.microblink.image;

import android.os.Parcelable;

/**
 * The listener for the camera frames being recognized, as the UI settings hold it. It is Parcelable so that UI settings can carry it through an Intent.
 */
public interface CurrentImageListener extends Parcelable {
}
