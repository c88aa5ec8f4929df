package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;
import com.microblink.results.ocr.OcrResult;
import com.microblink.secured.ParsedResult;

/**
 * This class represents the result of MRTDRecognizer. Do not instantiate this class directly.
 * Instead, use getters to query relevant information.
 */
@Keep
@Deprecated
public class MRTDRecognitionResult extends ParsedResult implements MRTDResult {

    /**
     * Public constant kept as part of the API.
     */
    public static final String prefix = "MRZ";

    public MRTDRecognitionResult(long nativeContext, boolean isFullRecognitionResult, boolean isTransformationPerformed) {
        super(nativeContext, isFullRecognitionResult, isTransformationPerformed);
    }

    /**
     * Primary or all identifiers from the document. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getPrimaryId() {
        return getResultHolder().getString("PrimaryId");
    }

    /**
     * Secondary identifier part from the document (only if document contains more than one identifier).
     * May return null if not detected, not scanned or document contains only one identifier.
     */
    @Override
    @Nullable
    public String getSecondaryId() {
        return getResultHolder().getString("SecondaryId");
    }

    /**
     * Document issuing country or organization. May return null if not detected,
     * not scanned or not provided.
     */
    @Override
    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("Issuer");
    }

    /**
     * Date of birth field. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public Date getDateOfBirth() {
        // A missing field yields null; the cast assumes the stored object is a DateResult.
        DateResult dr = (DateResult) getResultHolder().getObject("DateOfBirth");
        if (dr == null) {
            return null;
        } else {
            return dr.getDate();
        }
    }

    /**
     * Raw date of birth field which is exactly as it appears on the document.
     * May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getRawDateOfBirth() {
        // Reads the same DateOfBirth entry as getDateOfBirth, but returns the text as printed
        // rather than the parsed date.
        DateResult dr = (DateResult) getResultHolder().getObject("DateOfBirth");
        if (dr == null) {
            return null;
        }
        return dr.getOriginalDateString();
    }

    /**
     * Document number. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("DocumentNumber");
    }

    /**
     * Nationality field. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("Nationality");
    }

    /**
     * Document holder's sex field. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getSex() {
        return getResultHolder().getString("Sex");
    }

    /**
     * Document code field which identifies document type and issuer.
     * It may return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getDocumentCode() {
        return getResultHolder().getString("DocumentCode");
    }

    /**
     * Date of expiry field. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public Date getDateOfExpiry() {
        DateResult dr = (DateResult) getResultHolder().getObject("DateOfExpiry");
        if (dr == null) {
            return null;
        } else {
            return dr.getDate();
        }
    }

    /**
     * Raw date of expiry field which is exactly as it appears on the document.
     * May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getRawDateOfExpiry() {
        // Reads the same DateOfExpiry entry as getDateOfExpiry, returning the printed text instead
        // of the parsed date.
        DateResult dr = (DateResult) getResultHolder().getObject("DateOfExpiry");
        if (dr == null) {
            return null;
        }
        return dr.getOriginalDateString();
    }

    /**
     * Optional feature #1 data. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getOpt1() {
        return getResultHolder().getString("Opt1");
    }

    /**
     * Optional feature #2 data. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getOpt2() {
        return getResultHolder().getString("Opt2");
    }

    /**
     * Exact text read and recognized via OCR engine. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public String getMrzText() {
        // The raw MRZ text is stored under the MRTDRaw key, not under a name matching the getter.
        return getResultHolder().getString("MRTDRaw");
    }

    /**
     * Return the exact OCR result of scanned document. May return null if not detected or not scanned.
     */
    @Override
    @Nullable
    public OcrResult getOcrResult() {
        // The OCR result is stored as a Parcelable and cast back; the key must match what the
        // native side writes.
        return (OcrResult) getResultHolder().getParcelable("OCRResult");
    }

    /**
     * Check if the MRTD document has parsable format.
     *
     * @return true if the MRTD document format could be parsed, false otherwise
     */
    @Override
    public boolean isMrzParsed() {
        // Parsed and verified flags are separate entries; a result can be parsed yet not verified.
        return getResultHolder().getBoolean("MrtdParsed");
    }

    /**
     * Check if the MRTD document has verified fields.
     *
     * @return true if the MRTD document has verified fields, false otherwise
     */
    @Override
    public boolean isMrzVerified() {
        return getResultHolder().getBoolean("MrtdVerified");
    }

    @Override
    public String getTitle() {
        return "MRTD result";
    }

    /**
     * Creates new instance of MRTDRecognitionResult from the parcel.
     * @param in parcel from which the MRTDRecognitionResult should be read.
     */
    protected MRTDRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MRTDRecognitionResult> CREATOR = new Parcelable.Creator<MRTDRecognitionResult>() {
        @Override
        public MRTDRecognitionResult createFromParcel(Parcel in) {
            return new MRTDRecognitionResult(in);
        }

        @Override
        public MRTDRecognitionResult[] newArray(int size) {
            return new MRTDRecognitionResult[size];
        }
    };
}
