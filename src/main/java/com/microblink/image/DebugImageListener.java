package com.microblink.image;

import android.os.Parcelable;

/**
 * The listener for the intermediate images recognition makes, for debugging, as the UI settings hold it. It is Parcelable so that UI settings can carry it through an Intent.
 */
public interface DebugImageListener extends Parcelable {
}
