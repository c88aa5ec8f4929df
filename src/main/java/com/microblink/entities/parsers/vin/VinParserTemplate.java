/*
 * Plain Java shape of a VIN parser result whose string form is just its vin field.
 */
package com.microblink.entities.parsers.vin;

import android.support.annotation.NonNull;

class VinParserTemplate {

    class Result {
        String vin;

        @Override
        @NonNull
        public String toString() {
            return this.vin;
        }
    }
}
