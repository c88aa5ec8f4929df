/*
 * Declares a nested Result whose toString returns the same fixed label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

/**
 * <p>
 * 将提供参数配置识别Croatian ID的正面。
 * </p>
 */
class CroatiaIdFrontRecognizerTemplate {

    /**
     * 认可结果。
     */
    static class Result {



        @Override
        public String toString() {
            return "Croatia Id Front Recognizer";
        }


    }
}
