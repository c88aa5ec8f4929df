/*
 * Loads the native library at most once per process. The static method is synchronized, and a
 * static flag records a successful load.
 */
package com.microblink.recognition;

/**
 * Loads the native library that backs every native method of the library, once per process.
 * The recognizers, the parsers and the native recognizer call {@link #loadNativeLibrary()} from
 * their static initializers.
 */
public final class NativeLoader {

    /** Name of the native library, as passed to {@link System#loadLibrary(String)}. */
    private static final String LIBRARY_NAME = "microblink";

    private static boolean sLoaded = false;

    private NativeLoader() {
    }

    /**
     * Loads the native library unless it is already loaded.
     */
    public static synchronized void loadNativeLibrary() {
        if (!sLoaded) {
            System.loadLibrary(LIBRARY_NAME);
            // The flag is set only after loadLibrary returns. If loading throws, the flag stays
            // false and the next call tries again.
            sLoaded = true;
        }
    }
}
