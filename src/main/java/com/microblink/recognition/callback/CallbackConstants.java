/*
 * Declares a package-private final class with no members in this package.
 */
package com.microblink.recognition.callback;

final class CallbackConstants {

}
