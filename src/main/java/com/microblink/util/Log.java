/*
 * Two thin wrappers over android.util.Log, for error and info. Each builds a tag with tagOf and a
 * message with format, then passes them on.
 */
package com.microblink.util;

/**
 * Logging of the library through {@link android.util.Log}. The tag is the simple class name of the
 * object that logs (or the string itself, when a string is given), and each "{}" in the message
 * is replaced by the next argument.
 */
public final class Log {

    private Log() {
    }

    public static void e(Object tag, String message, Object... args) {
        android.util.Log.e(tagOf(tag), format(message, args));
    }

    public static void i(Object tag, String message, Object... args) {
        android.util.Log.i(tagOf(tag), format(message, args));
    }

    private static String tagOf(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        // A null tag is logged as "null". Any other object is logged under its class's simple
        // name.
        return tag == null ? "null" : tag.getClass().getSimpleName();
    }

    private static String format(String message, Object[] args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            // Each argument takes the next "{}". If placeholders run out, the remaining arguments
            // are dropped.
            int at = message.indexOf("{}", start);
            if (at < 0) {
                break;
            }
            sb.append(message, start, at).append(arg);
            start = at + 2;
        }
        // The rest of the message is appended as is. So format("a {} b {}", 1) gives "a 1 b {}",
        // and a null argument is appended as "null".
        return sb.append(message.substring(start)).toString();
    }
}
