package com.microblink.entities.parsers.topup;

/**
 * Preset of the top-up parser. It crosses to native code as its ordinal, so the order of the
 * constants is significant; the presets themselves are defined by the native parser.
 */
public enum TopUpPreset {
}
