package com.microblink.entities.recognizers.blinkid.eudl;

import android.support.annotation.Nullable;

/**
 * Helper class for setting up EUDL recognizer for a specific country.
 */
class EudlRecognizerTemplate {

    /**
     * Create new eudl recognizer template with specific country.
     *
     * @param country specific country for which eudl document should be recognized
     */
    public EudlRecognizerTemplate(EudlCountry country){
        // Runs the no-argument constructor first so the country is set only after base
        // construction.
        this();
        setCountry(country);
    }

    private EudlRecognizerTemplate(){}

    /**
     * Get country field from eudl recognizer template
     * @return country associated with this template
     */
    public EudlCountry getCountry() {
        // The native side stores the country as an ordinal, so reordering EudlCountry constants
        // changes which country is read back; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return EudlCountry.values()[countryNativeGet(0L)];
    }

    /**
     * Sets country to be detected.
     *
     * @param country {@link EudlCountry} value of the country for which eudl document will be recognized
     */
    public void setCountry(EudlCountry country) {
        // Only the ordinal crosses to native code; a null country throws NullPointerException
        // here.
        countryNativeSet(0L, country.ordinal());
    }

    /**
     * Helper class for getting result of specific eudl country
     */
    static class Result {

        /**
         * Get country of this result
         * @return {@link EudlCountry} value of the country, or {@code null} if none is set
         */
        @Nullable
        public EudlCountry getCountry() {
            int countryNativeVal = countryNativeGet(0L);
            // -1 is the native marker for no country, mapped to null before indexing.
            if (countryNativeVal == -1) return null;
            return EudlCountry.values()[countryNativeVal];
        }

        private static native int countryNativeGet(long nativeContext);

        @Override
        public String toString() {
            return "EUDL";
        }
    }

    private static native int countryNativeGet(long nativeContext);
    private static native void countryNativeSet(long nativeContext, int country);
}
