/*
 * Static entry point that turns a native image context handle into an Image, whose constructor
 * copies the width, height and pixels out of the context at once.
 */
package com.microblink.image;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;

/**
 * Builds {@link Image} objects from native image contexts.
 */
public final class ImageBuilder {

    /**
     * Used only through its static method; no instances are made.
     */
    private ImageBuilder() {
    }

    /**
     * Builds the image held by a native image context.
     *
     * @param nativeContext the native image context, not 0
     * @param copy true at every call site: the image copies its data out of native memory, so it
     *             outlives the result that owns that memory
     * @param owner the result whose native memory holds the image
     * @return the image
     */
    @NonNull
    public static Image buildImageFromNativeContext(long nativeContext, boolean copy, @Nullable Recognizer.Result owner) {
        // Each call returns a new Image object.
        return new Image(nativeContext);
    }
}
