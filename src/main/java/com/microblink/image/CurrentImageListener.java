package com.microblink.image;

import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Listener given each camera frame while it is being recognized. It is Parcelable so that UI settings can carry it through an Intent.
 */
public interface CurrentImageListener extends Parcelable {

    /**
     * Called on the thread that recognizes the frame; the image is valid only during this call.
     *
     * @param image the image
     */
    void onImageAvailable(@NonNull Image image);
}
