package com.microblink.secured;

/**
 * Settings object tied to a recognizer, as {@code RecognizerAccess} hands it out. It holds no settings, and none
 * are passed to native code.
 */
public final class SecuredSettings {
}
