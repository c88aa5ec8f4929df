package com.microblink.recognizers;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Base class for wrappers that expose a native legacy RecognitionProvider, configured by
 * legacy settings, through the Recognizer API.
 */
public abstract class BaseLegacyRecognizerWrapper<S extends RecognizerSettings, R extends BaseLegacyRecognizerWrapper.Result> extends Recognizer<BaseLegacyRecognizerWrapper<S, R>, R> {
    
    /** 
     * Legacy RecognitionProvider settings
     */
    protected S settings;

    /**
     * The native context comes from the caller, for example from nativeConstruct with a settings
     * context; this wrapper frees it through destructNative.
     */
    protected BaseLegacyRecognizerWrapper(@NonNull S settings, @NonNull R result, long nativeContext) {
        super(nativeContext, result);
        this.settings = settings;
    }

    @Override
    public final boolean requiresAutofocus() {
        // Autofocus and landscape requirements follow the legacy settings, so they change only
        // when the settings change.
        return settings.requiresAutofocus();
    }

    @Override
    public final boolean requiresLandscapeMode() {
        return settings.requiresLandscapeMode();
    }

    /**
     * State is never read back; the legacy wrapper keeps no serialized form.
     */
    @Override
    protected final void deserialize(@NonNull byte[] serializedState) {
        // not supported
    }

    @Nullable
    @Override
    protected final byte[] serialize() {
        // serialization is not supported
        return null;
    }

    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Settings are written before the superclass data, so any reading constructor must read them
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeParcelable(settings, i);
        super.writeToParcel(out, i);
    }

    /**
     * Consuming from itself is skipped, because the native call would consume a result into
     * itself.
     */
    @Override
    public final void consumeResultFrom(@NonNull BaseLegacyRecognizerWrapper<S, R> other) {
        if(this != other) {
            // The native result is moved first and then the legacy result is copied from the other
            // wrapper's result. This keeps getLegacyResult working when the native side returns
            // null.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            // now copy legacy result
            ((Result) getResult()).legacyResult = other.getResult().getLegacyResult();
        }
    }

    /**
     * Parcel constructor; the caller must have already read the settings that writeToParcel put
     * ahead of the superclass data.
     */
    protected BaseLegacyRecognizerWrapper(long nativeContext, S settings, R result, Parcel in) {
        super(nativeContext, result, in);
        this.settings = settings;
    }

    /**
     * Base class for each RecognitionProvider wrapper result.
     */
    public static abstract class Result<R extends BaseRecognitionResult> extends Recognizer.Result<BaseLegacyRecognizerWrapper.Result> {

        /**
         * legacy result is assigned only when consuming another result, when read from parcel and
         * when handed on to a clone.
         */
        R legacyResult;

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * @return the legacy result held by the native context, or the locally stored legacy
         *         result if the native context has none.
         */
        @Nullable
        protected final R getLegacyResult() {
            // The native result takes precedence; the stored field is only a fallback, for example
            // after unparcelling.
            BaseRecognitionResult result = nativeGetLegacyResult(getNativeContext());
            if(result == null) {
                return legacyResult;
            } else {
                return (R) result;
            }
        }

        /**
         * @return the native context for a clone of this result: a copy of the native result, or
         *         -1 when this result has none, as when it was read from a parcel
         */
        protected final long copyNativeContext() {
            return getNativeContext() == -1L ? -1L : nativeCopy(getNativeContext());
        }

        /**
         * Hands the legacy result that this result consumed or read from a parcel on to its clone,
         * since the native copy does not hold it.
         */
        protected final <T extends Result<R>> T withLegacyResult(@NonNull T clone) {
            clone.legacyResult = legacyResult;
            return clone;
        }

        @Override
        @NonNull
        public final State getResultState() {
            R legacyResult = getLegacyResult();
            if(legacyResult == null) {
                // no legacy result yet, fall back to the superclass result state
                return super.getResultState();
            }


            // Empty wins over validity. A result that is non-empty but invalid is Uncertain, and
            // only a non-empty valid one is Valid.
            if(legacyResult.isEmpty()) {
                return State.Empty;
            } else if(!legacyResult.isEmpty() && !legacyResult.isValid()) {
                return State.Uncertain;
            } else {
                return State.Valid;
            }
        }

        @Override
        protected final void deserialize(@NonNull byte[] serializedState) {
            // not supported
        }

        @Nullable
        @Override
        protected final byte[] serialize() {
            // serialization is not supported
            return null;
        }

        /**
         * Only the legacy result is parcelled, with flags 0. The superclass state is left out, and
         * readFromParcel mirrors this.
         */
        @Override
        @SuppressLint("MissingSuperCall")
        public final void writeToParcel(Parcel dest, int flags) {
            // do not call super
            dest.writeParcelable(getLegacyResult(), 0);
        }

        @Override
        @SuppressLint("MissingSuperCall")
        protected final void readFromParcel(Parcel in) {
            // do not call super
            legacyResult = in.readParcelable(BaseRecognitionResult.class.getClassLoader());
        }

        /**
         * This frees getNativeContext() and ignores the argument, so both must be the same
         * context.
         */
        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(getNativeContext());
        }

        private static native void nativeDestruct(long nativeContext);
        @Nullable
        private static native <R extends BaseRecognitionResult> R nativeGetLegacyResult(long nativeContext);
        protected static native long nativeCopy(long nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);
    protected static native long nativeConstruct(long nativeSettingsContext);
    private static native void nativeConsumeResult(long thisNativeContext, long otherNativeContext);
    
}
