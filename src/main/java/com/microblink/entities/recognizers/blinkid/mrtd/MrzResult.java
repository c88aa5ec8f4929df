/*
 * Reads the fields of a document's machine readable zone out of native memory through a handle
 * that an owning recognizer result hands over. Each getter calls a static native function with
 * that handle, so nothing is cached and every call reads the native value again. The two date
 * fields come back as one native date result; the parsed date and the raw text are taken from it
 * by separate getters, each of which fetches it again. The object only reads, so its values follow
 * whatever the owner's native memory holds at the time of the call.
 */
package com.microblink.entities.recognizers.blinkid.mrtd;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognizers.blinkid.mrtd.MRTDResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * The machine readable zone of a document, as a recognizer's result read it. It reads its native
 * MRZ context, which lives in the owner result's native memory; it keeps the owner so that memory
 * stays in use as long as this object does.
 */
public final class MrzResult implements MRTDResult {

    /**
     * Handle passed as the only argument to every native getter below; it means something only
     * while the owner's native memory exists.
     */
    private final long mNativeContext;
    @NonNull
    private final Recognizer.Result mOwner;

    /**
     * Both arguments are stored unchanged; nothing here checks that the handle belongs to the
     * owner.
     */
    public MrzResult(long nativeContext, @NonNull Recognizer.Result owner) {
        mNativeContext = nativeContext;
        mOwner = owner;
    }

    @Nullable
    @Override
    public String getPrimaryId() {
        return primaryIdNativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public String getSecondaryId() {
        return secondaryIdNativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public String getIssuer() {
        return issuerNativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public Date getDateOfBirth() {
        // Fetches a new date result on every call; the raw text is fetched separately by
        // getRawDateOfBirth, so the two calls read the native state twice.
        return dateOfBirthNativeGet(mNativeContext).getDate();
    }

    @Nullable
    @Override
    public String getRawDateOfBirth() {
        return dateOfBirthNativeGet(mNativeContext).getOriginalDateString();
    }

    @Nullable
    @Override
    public String getDocumentNumber() {
        return documentNumberNativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public String getNationality() {
        return nationalityNativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public String getSex() {
        return sexNativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public String getDocumentCode() {
        return documentCodeNativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public Date getDateOfExpiry() {
        // Same split as the date of birth: the parsed date here, the original text in
        // getRawDateOfExpiry, each from its own native call.
        return dateOfExpiryNativeGet(mNativeContext).getDate();
    }

    @Nullable
    @Override
    public String getRawDateOfExpiry() {
        return dateOfExpiryNativeGet(mNativeContext).getOriginalDateString();
    }

    @Nullable
    @Override
    public String getOpt1() {
        return opt1NativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public String getOpt2() {
        return opt2NativeGet(mNativeContext);
    }

    @Nullable
    @Override
    public String getMrzText() {
        return mrzTextNativeGet(mNativeContext);
    }

    @Override
    public boolean isMrzParsed() {
        return mrzParsedNativeGet(mNativeContext);
    }

    @Override
    public boolean isMrzVerified() {
        return mrzVerifiedNativeGet(mNativeContext);
    }

    /**
     * Static, so they hold no reference to this object; the handle is the only link to the native
     * data, which is why mOwner must stay referenced.
     */
    private static native String primaryIdNativeGet(long nativeContext);
    private static native String secondaryIdNativeGet(long nativeContext);
    private static native String issuerNativeGet(long nativeContext);
    private static native DateResult dateOfBirthNativeGet(long nativeContext);
    private static native String documentNumberNativeGet(long nativeContext);
    private static native String nationalityNativeGet(long nativeContext);
    private static native String sexNativeGet(long nativeContext);
    private static native String documentCodeNativeGet(long nativeContext);
    private static native DateResult dateOfExpiryNativeGet(long nativeContext);
    private static native String opt1NativeGet(long nativeContext);
    private static native String opt2NativeGet(long nativeContext);
    private static native String mrzTextNativeGet(long nativeContext);
    private static native boolean mrzParsedNativeGet(long nativeContext);
    private static native boolean mrzVerifiedNativeGet(long nativeContext);
}
