package com.microblink.entities.parsers.topup;

import android.support.annotation.NonNull;

class TopUpParserTemplate {

    /**
     * Sets top up parser template TopUp preset.
     *
     * @param topUpPreset An instance of {@link TopUpPreset} to set.
     */
    public void setTopUpPreset(@NonNull TopUpPreset topUpPreset) {
        // The preset is passed to native code as its ordinal, so reordering or inserting
        // TopUpPreset constants changes which preset the native side receives.
        topUpPresetNativeSet(0, topUpPreset.ordinal());
    }

    /**
     * Result of the top-up parser template.
     */
    class Result {

        // underlying parser template result
        String text;

        /**
         * Returns a {@link String} representation of a top-up code
         *
         * @return a {@link String} representation of a top-up code
         */
        @NonNull
        @Override
        public String toString() {
            // May return null if text was never assigned, despite the NonNull annotation.
            return text;
        }
    }

    /**
     * Sets TopUp parser template top up prefix and USSD code length.
     *
     * @param topUpPrefix Top up prefix to be used, for example *120*
     * @param ussdCodeLength USSD code length
     */
    public void setPrefixAndUssdCodeLength(@NonNull String topUpPrefix, int ussdCodeLength) {
        // Both values are sent in one native call with handle 0, the same handle the preset setter
        // uses.
        prefixAndUssdCodeLengthNativeSet(0, topUpPrefix, ussdCodeLength);
    }

    // PRIVATE NATIVE METHOD DECLARATIONS

    private static native void topUpPresetNativeSet(long objHandle, int topUpPreset);
    private static native void prefixAndUssdCodeLengthNativeSet(long objHandle, String topUpPrefix, int ussdCodeLength);
}
