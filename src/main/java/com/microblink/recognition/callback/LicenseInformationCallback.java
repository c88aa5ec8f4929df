package com.microblink.recognition.callback;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

/**
 * Callback used for obtaining information about license key
 */
public interface LicenseInformationCallback {

    /**
     * This method is called to provide information about license
     * @param builtInLicense - built in license
     */
    @WorkerThread
    void onLicenseInformation(@NonNull String builtInLicense);
}
