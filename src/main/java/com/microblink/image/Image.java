/*
 * Immutable width, height and ARGB pixel array, read out of a native context once in the
 * package-private constructor and afterwards passed around as a Parcelable or turned into a
 * Bitmap. Parcelling writes width, height and pixels in that order, and the creator reads them
 * back in the same order.
 */
package com.microblink.image;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * An image returned by recognition, e.g. the full document, face or signature image. It holds a
 * copy of what its native image context gives: the size and the pixels (ARGB, row by row), so it
 * stays valid after the native memory it was built from is released.
 */
public final class Image implements Parcelable {

    private final int mWidth;
    private final int mHeight;
    @NonNull
    private final int[] mPixels;

    /**
     * Copies the image out of its native context; see {@link ImageBuilder}.
     */
    Image(long nativeContext) {
        this(widthNativeGet(nativeContext), heightNativeGet(nativeContext), pixelsNativeGet(nativeContext));
    }

    private Image(int width, int height, int[] pixels) {
        mWidth = width;
        mHeight = height;
        // A null pixel array becomes an empty one, so later code never meets null; convertToBitmap
        // then returns null for it.
        mPixels = pixels != null ? pixels : new int[0];
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * @return a new bitmap with the pixels of this image, or null if the image is empty
     */
    public Bitmap convertToBitmap() {
        // Needs at least width * height pixels: a 4 x 3 image needs 12 ints. With fewer pixels, or
        // a zero or negative size, no bitmap is made.
        if (mWidth <= 0 || mHeight <= 0 || mPixels.length < mWidth * mHeight) {
            return null;
        }
        return Bitmap.createBitmap(mPixels, mWidth, mHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeIntArray(mPixels);
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads match the write order of
            // width, height, pixels.
            return new Image(in.readInt(), in.readInt(), in.createIntArray());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    private static native int widthNativeGet(long nativeContext);

    private static native int heightNativeGet(long nativeContext);

    private static native int[] pixelsNativeGet(long nativeContext);
}
