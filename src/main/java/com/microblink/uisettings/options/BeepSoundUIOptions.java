package com.microblink.uisettings.options;

import android.support.annotation.RawRes;

/**
 * Options for the sound played when scanning succeeds.
 */
public interface BeepSoundUIOptions {

    /**
     * Sets the raw resource of the sound played after a successful scan.
     *
     * @param beepSoundResourceID raw resource ID of the sound
     */
    void setBeepSoundResourceID(@RawRes int beepSoundResourceID);

    /**
     * The value passed in is returned when nothing has been set.
     */
    @RawRes
    int getBeepSoundResourceID(@RawRes int defaultBeepSoundResourceID);
}
