/*
 * Declares a package-private enum with no constants in the callback package.
 */
package com.microblink.recognition.callback;

enum CallbackType {
}
