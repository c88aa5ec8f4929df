/*
 * Reports whether Build.BRAND or Build.MANUFACTURER equals "Samsung" ignoring case. Both must be
 * non-null for a true result.
 */
package com.microblink.secured;

import android.os.Build;

public final class SamsungDetector {

    public static boolean isSamsungDevice() {
        return Build.BRAND != null && Build.MANUFACTURER != null
                && (
                Build.BRAND.compareToIgnoreCase("Samsung") == 0
                || Build.MANUFACTURER.compareToIgnoreCase("Samsung") == 0
        );
    }

}
