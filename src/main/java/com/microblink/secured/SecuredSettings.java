package com.microblink.secured;

/**
 * Settings the native recognizer is created with; the stand-in engine takes none.
 */
public final class SecuredSettings {
}
