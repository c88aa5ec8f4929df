/*
 * Gives legacy results one access path to their fields, whatever their source. Every getter reads
 * through the ResultData chosen by the constructor: NativeResultData for results built by native
 * code, BundleResultData for Bundle or Parcel input. Subclasses pass their own key prefix to the
 * image getters. Native data is written to a Parcel in BundleResultData form, so a result read
 * back through the Parcel constructor always has a Bundle-backed holder.
 */
package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Base of the legacy recognition results. A result keeps its fields in a {@link ResultData}: the
 * native result data when native code builds the result, or a Bundle when it is read from a
 * Parcel. Images are kept under the key prefix of the result, a dot and the kind of image, e.g.
 * "MRZ.FullDocumentImage" or "MRZ.EncodedFullDocumentImage".
 */
public abstract class BaseRecognitionResult implements Parcelable {

    /**
     * Chosen once in the constructor; every getter reads through it.
     */
    @NonNull
    private final ResultData mResultHolder;

    /**
     * Called by native code for the result data it holds. The result does not free that data: it
     * belongs to the native result the data was read from.
     *
     * @param nativeContext the native result data
     * @param owned whether the native side handed this result its own copy of the data
     * @param isSpecific whether the data comes from a specific recognizer rather than a generic one
     */
    protected BaseRecognitionResult(long nativeContext, boolean owned, boolean isSpecific) {
        // Reads go to the native result on every call; nothing is copied here.
        mResultHolder = new NativeResultData(nativeContext);
    }

    protected BaseRecognitionResult(@NonNull Bundle data, boolean isEmpty, boolean isValid) {
        // The empty and valid flags come from the caller; they are not derived from the bundle
        // here.
        mResultHolder = new BundleResultData(data, isEmpty, isValid);
    }

    protected BaseRecognitionResult(@NonNull Parcel in) {
        // Reads the Bundle form that writeToParcel produces.
        mResultHolder = new BundleResultData(in);
    }

    /**
     * @return the data of this result
     */
    @NonNull
    public ResultData getResultHolder() {
        return mResultHolder;
    }

    /**
     * @return true if the result is valid: all its fields were read and checked
     */
    public boolean isValid() {
        return mResultHolder.isValid();
    }

    /**
     * @return true if nothing was recognized
     */
    public boolean isEmpty() {
        return mResultHolder.isEmpty();
    }

    /**
     * @return a title of this kind of result
     */
    public String getTitle() {
        // Uses the runtime class's simple name, so each subclass gets its own title without
        // overriding.
        return getClass().getSimpleName();
    }

    @Nullable
    protected Image getFullDocumentImage(String prefix) {
        // With prefix "MRZ", the key looked up is "MRZ.FullDocumentImage".
        return mResultHolder.getImage(prefix + ".FullDocumentImage");
    }

    @Nullable
    protected byte[] getEncodedFullDocumentImage(String prefix) {
        // The stored value must be a byte array or absent; null passes the cast.
        return (byte[]) mResultHolder.getObject(prefix + ".EncodedFullDocumentImage");
    }

    @Nullable
    protected Image getFaceImage(String prefix) {
        return mResultHolder.getImage(prefix + ".FaceImage");
    }

    @Nullable
    protected byte[] getEncodedFaceImage(String prefix) {
        return (byte[]) mResultHolder.getObject(prefix + ".EncodedFaceImage");
    }

    @Nullable
    protected Image getSignatureImage(String prefix) {
        return mResultHolder.getImage(prefix + ".SignatureImage");
    }

    @Nullable
    protected byte[] getEncodedSignatureImage(String prefix) {
        return (byte[]) mResultHolder.getObject(prefix + ".EncodedSignatureImage");
    }

    @Nullable
    protected Image getMachineReadableZone(String prefix) {
        // This key's suffix is "MrzImage", unlike the "MachineReadableZone" in the method name.
        return mResultHolder.getImage(prefix + ".MrzImage");
    }

    @Nullable
    protected byte[] getEncodedMrzImage(String prefix) {
        return (byte[]) mResultHolder.getObject(prefix + ".EncodedMrzImage");
    }

    /**
     * @return the boolean under the key; false if there is none
     */
    protected boolean getBooleanElement(String key) {
        return mResultHolder.getBoolean(key);
    }

    /**
     * @return the digital signature of the result, or null if it was not signed
     */
    @Nullable
    protected byte[] getSignature() {
        // Signature keys carry no prefix; they belong to the whole result.
        return (byte[]) mResultHolder.getObject("DigitalSignature");
    }

    /**
     * @return the version of the digital signature; 0 if the result was not signed
     */
    protected int getSignatureVersion() {
        // Returns 0 when the key is missing or holds a value that is not an int.
        return mResultHolder.getInt("DigitalSignatureVersion", 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The holder writes its own format; the Parcel constructor reads it back.
        mResultHolder.writeToParcel(dest);
    }
}
