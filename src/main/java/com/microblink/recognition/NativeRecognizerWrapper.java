/*
 * Drives recognition of one camera frame at a time. recognize gathers the native contexts of
 * either the bundle's recognizers or the parsers, passes them to NativeRecognizer, and then reads
 * each result's state to decide the outcome. Parsers, while set, take the place of the bundle's
 * recognizers. A flag limits the first-side event of combined recognizers to once per scan. The
 * native state keeps frames away from native code while a frame is in progress and after
 * terminate.
 */
package com.microblink.recognition;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.parsers.Parser;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.recognition.callback.RecognitionProcessCallback;
import com.microblink.secured.SecuredSettings;
import com.microblink.util.DefaultHandlerPoster;

/**
 * Java side of recognition: hands each camera frame with the recognizers of a
 * {@link RecognizerBundle} (or with parsers, in field-by-field scanning) to the native recognizer,
 * which writes what it reads into their results, and tells when they are done.
 */
public final class NativeRecognizerWrapper implements RecognizerAccess {

    /**
     * State of the native recognizer.
     */
    public enum NativeState {
        /** ready for a frame */
        READY,
        /** recognizing a frame */
        WORKING,
        /** released; no frame is recognized any more */
        TERMINATED
    }

    /**
     * The native recognizer: it recognizes a frame with the given recognizers.
     */
    public static final class NativeRecognizer {

        static {
            NativeLoader.loadNativeLibrary();
        }

        /**
         * Handle to the native recognizer; it becomes 0 after terminate.
         */
        private long mNativeContext;

        NativeRecognizer() {
            // Allocated when the wrapper is constructed, because the field below is initialised
            // inline. Only terminate frees it.
            mNativeContext = nativeConstruct();
        }

        /**
         * Recognizes a frame (NV21) with the recognizers whose native contexts are given.
         */
        void recognize(@NonNull byte[] frame, int width, int height, @NonNull Orientation orientation,
                       @NonNull long[] recognizerContexts) {
            // Orientation crosses to native code as its int value. The native side writes what it
            // reads into the results behind each context.
            nativeRecognize(mNativeContext, frame, width, height, orientation.intValue(), recognizerContexts);
        }

        void terminate() {
            nativeDestruct(mNativeContext);
            // Zeroed so the released handle is not kept. The wrapper's TERMINATED state stops
            // recognize before it reaches native code again.
            mNativeContext = 0;
        }

        private static native long nativeConstruct();

        private static native void nativeRecognize(long nativeContext, byte[] frame, int width, int height,
                                                   int orientation, long[] recognizerContexts);

        private static native void nativeDestruct(long nativeContext);
    }

    /**
     * Each wrapper owns its own native recognizer.
     */
    private final NativeRecognizer mNativeRecognizer = new NativeRecognizer();
    private final RecognitionProcessCallback mProcessCallback;
    /**
     * One per wrapper, handed out only through getSecuredSettings.
     */
    private final SecuredSettings mSecuredSettings = new SecuredSettings();
    private RecognizerBundle mRecognizerBundle;
    private Parser[] mParsers;
    private NativeState mNativeState = NativeState.READY;
    /**
     * Set once the first-side event has been sent. It stops repeats on later frames until some
     * result turns valid or the bundle is replaced.
     */
    private boolean mFirstSideDone = false;

    /**
     * Made on the UI thread; the process callback posts to it.
     */
    public NativeRecognizerWrapper(@Nullable RecognizerBundle recognizerBundle, @NonNull MetadataCallbacks metadataCallbacks) {
        mRecognizerBundle = recognizerBundle;
        mProcessCallback = new RecognitionProcessCallback(metadataCallbacks, new DefaultHandlerPoster());
    }

    /**
     * Recognizes with other recognizers from the next frame on.
     */
    public void setRecognizerBundle(@NonNull RecognizerBundle recognizerBundle) {
        mRecognizerBundle = recognizerBundle;
        // A new bundle drops any parsers and rearms the first-side event, so a combined recognizer
        // in the new bundle can report again.
        mParsers = null;
        mFirstSideDone = false;
    }

    /**
     * Recognizes with parsers instead of the recognizers from the next frame on.
     */
    public void setParsers(@NonNull Parser... parsers) {
        // Leaves the bundle in place; recognize ignores it while parsers are set. Only
        // setRecognizerBundle clears the parsers.
        mParsers = parsers;
    }

    public void setMetadataCallbacks(@NonNull MetadataCallbacks metadataCallbacks) {
        mProcessCallback.setMetadataCallbacks(metadataCallbacks);
    }

    /**
     * Recognizes a camera frame.
     *
     * @return null while no recognizer has a valid result; SUCCESSFUL when all have one, PARTIAL
     * when only some have
     */
    @Nullable
    public RecognitionSuccessType recognize(@NonNull byte[] frame, int width, int height, @NonNull Orientation orientation) {
        // Exactly one group takes part in each frame. When parsers are set, the recognizer list is
        // empty, and otherwise the parser list is. With neither a bundle nor parsers, count is 0.
        Recognizer[] recognizers = mParsers == null && mRecognizerBundle != null
                ? mRecognizerBundle.getRecognizers() : new Recognizer[0];
        Parser[] parsers = mParsers != null ? mParsers : new Parser[0];
        int count = recognizers.length + parsers.length;
        // Returns null without touching native code while a frame is in progress, after terminate,
        // or when there is nothing to run.
        if (mNativeState != NativeState.READY || count == 0) {
            return null;
        }
        // Context order is recognizers first, then parsers from offset recognizers.length. With no
        // recognizers and 2 parsers, the parsers fill contexts[0] and contexts[1].
        long[] contexts = new long[count];
        for (int i = 0; i < recognizers.length; i++) {
            contexts[i] = recognizers[i].getNativeContext();
        }
        for (int i = 0; i < parsers.length; i++) {
            contexts[recognizers.length + i] = parsers[i].getNativeContext();
        }
        // WORKING brackets the native call, so a recognize call that arrives during it gets null.
        mNativeState = NativeState.WORKING;
        mNativeRecognizer.recognize(frame, width, height, orientation, contexts);
        mNativeState = NativeState.READY;

        int valid = 0;
        for (Recognizer recognizer : recognizers) {
            if (recognizer.getResult().getResultState() == Recognizer.Result.State.Valid) {
                valid++;
            } else if (!mFirstSideDone && recognizer instanceof CombinedRecognizer
                    && ((CombinedRecognizer) recognizer).getCombinedResult().isScanningFirstSideDone()) {
                // Only a combined recognizer without a valid result is checked. The event fires
                // once per scan because mFirstSideDone guards it.
                mFirstSideDone = true;
                mProcessCallback.onFirstSideRecognitionFinished();
            }
        }
        for (Parser parser : parsers) {
            if (parser.getResult().getResultState() == Parser.Result.State.Valid) {
                valid++;
            }
        }
        // A frame where only the first side finished still returns null, so scanning continues.
        if (valid == 0) {
            return null;
        }
        // Any valid result ends the scan, so the first-side flag is rearmed for the next one.
        mFirstSideDone = false;
        // With 2 recognizers and 1 parser, valid = 2 gives PARTIAL and valid = 3 gives SUCCESSFUL.
        return valid == count ? RecognitionSuccessType.SUCCESSFUL : RecognitionSuccessType.PARTIAL;
    }

    /**
     * Releases the native recognizer.
     */
    public void terminate() {
        // The TERMINATED state makes recognize return null before any native call.
        mNativeRecognizer.terminate();
        mNativeState = NativeState.TERMINATED;
    }

    @Override
    public RecognizerBundle getRecognizerBundle() {
        return mRecognizerBundle;
    }

    @Override
    public NativeState getNativeState() {
        return mNativeState;
    }

    @Override
    public NativeRecognizer getNativeRecognizer() {
        return mNativeRecognizer;
    }

    @Override
    public RecognitionProcessCallback getProcessCallback() {
        return mProcessCallback;
    }

    @Override
    public SecuredSettings getSecuredSettings() {
        return mSecuredSettings;
    }
}
