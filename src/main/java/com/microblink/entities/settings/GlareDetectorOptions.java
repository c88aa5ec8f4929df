package com.microblink.entities.settings;

/**
 * Option for a recognizer that can detect glare (reflections) on the document and skip frames that have it.
 */
public interface GlareDetectorOptions {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.settings.GlareDetectorOptions";

    /**
     * If set to true, frames with glare on the document are not used for recognition.
     *
     * @param detectGlare enable or disable this option.
     */
    void setDetectGlare(boolean detectGlare);

    /**
     * Returns true if glare is detected.
     *
     * @return true if the option is enabled, false otherwise.
     */
    boolean shouldDetectGlare();

}
