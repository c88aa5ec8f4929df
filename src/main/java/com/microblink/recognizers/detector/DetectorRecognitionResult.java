/*
 * Adds no fields or behaviour: both constructors pass straight to ParsedResult, one for
 * native-built results and one for reading a Parcel.
 */
package com.microblink.recognizers.detector;

import android.os.Parcel;

import com.microblink.secured.ParsedResult;

/**
 * Base of the legacy results of recognizers that first detect the document and then parse its
 * fields.
 */
public abstract class DetectorRecognitionResult extends ParsedResult {

    protected DetectorRecognitionResult(long nativeContext, boolean owned, boolean isSpecific) {
        super(nativeContext, owned, isSpecific);
    }

    protected DetectorRecognitionResult(Parcel in) {
        super(in);
    }
}
