/*
 * Package-private holder with a getCombinedResult that yields null and a nested Result labelled as
 * the combined recognizer.
 */
package com.microblink.entities.recognizers.blinkid.paymentcard;

import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

class PaymentCardCombinedRecognizerTemplate {

    @Nullable
    public CombinedResult getCombinedResult() {
        return null;
    }

    static class Result  {

        @Override
        public String toString() {
            return "Payment Card Combined Recognizer";
        }

    }

}
