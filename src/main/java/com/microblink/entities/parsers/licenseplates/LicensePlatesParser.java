package com.microblink.entities.parsers.licenseplates;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLoader;

/**
 * Parser that extracts a license plate string.
 */
public final class LicensePlatesParser extends Parser<LicensePlatesParser, LicensePlatesParser.Result> {

    static {
        // native library must be loaded before any native method is used
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Static {@link android.os.Parcelable.Creator Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<LicensePlatesParser> CREATOR = new Parcelable.Creator<LicensePlatesParser>() {
        @Override
        public LicensePlatesParser createFromParcel(Parcel in) {
            // A fresh native parser is built first, then the parcel restores the parser state
            // through the super constructor that reads the parcel.
            return new LicensePlatesParser(in, nativeConstruct());
        }

        @Override
        public LicensePlatesParser[] newArray(int size) {
            return new LicensePlatesParser[size];
        }
    };

    /**
     * Constructs a new instance of this parser.
     */
    public LicensePlatesParser() {
        // Every public instance owns its own native parser, and its result wraps the native result
        // held inside that parser.
        this(nativeConstruct());
    }

    /**
     * Private constructor that just passes received argument to super constructor.
     * @param nativeContext context that will be passed to super constructor.
     */
    private LicensePlatesParser(long nativeContext) {
        // The result does not own a separate native object; its context is read from the parser's
        // context, so the two share native state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public LicensePlatesParser clone() {
        // The clone builds a new native parser instead of copying this one, so it starts with its
        // own default state and none of this parser's result.
        return new LicensePlatesParser(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(@NonNull LicensePlatesParser anotherParser) {
        // Consuming from itself is skipped so the native call never copies a result onto the same
        // object.
        if (this == anotherParser) {
            return;
        }
        // The other parser's result context is passed, not the parser context, because the native
        // call copies from a result.
        nativeConsumeResult(getNativeContext(), anotherParser.getResult().getNativeContext());
    }

    @Override
    public void consumeResult(@NonNull Result anotherResult) {
        // The same guard applies when the given result is this parser's own result, which shares
        // the native state.
        if (getResult() == anotherResult) {
            return;
        }
        nativeConsumeResult(getNativeContext(), anotherResult.getNativeContext());
    }

    @Override
    public void clearResult() {
        // Passing 0L as the source result is how this parser asks the native side to reset its
        // result.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    @Override
    protected void destruct(long nativeContext) {
        // This releases the native parser; the result's context came from this parser, so it
        // should not be used once this runs.
        nativeDestruct(nativeContext);
    }

    /**
     * Private constructor that called super constructor with <em>nativeContext</em> and
     * <em>in</em> parameters.<br>
     * It is used to create instances through {@link android.os.Parcelable Parcelable} interface.
     * @param in parcel from which saved data can be read
     * @param nativeContext native context for creation of internal C++ objects.
     */
    private LicensePlatesParser(Parcel in, long nativeContext) {
        // The native parser must exist before the super constructor reads the parcel into it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Constructs new native LicensePlatesParser object.
     * @return long that represents its memory address.
     */
    private static native long nativeConstruct();

    /**
     * Destructs native LicensePlatesParser object.
     * @param nativeContext that represents memory address of object to destruct.
     */
    private static native void nativeDestruct(long nativeContext);

    /**
     * Method that consumes results from existing native result with specified native context
     * reference and stores them to internal Parser structure.
     * @param nativeContext native context of Parser object
     * @param nativeOtherResultContext native context of result from which data will be copied
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeOtherResultContext);

    /**
     * The parser carries no serialized state of its own, so there is nothing to restore here.
     */
    @Override
    protected void deserialize(@NonNull byte[] serializedData) {
        // do nothing
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // do nothing
        return null;
    }

    /**
     * Result of license plate parsing.
     */
    public static final class Result extends Parser.Result<Result> {

        /**
         * Static {@link Parcelable.Creator Parcelable.Creator} instance for creation of
         * {@link Result Result} through {@link Parcelable} interface.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A parcelled result gets its own standalone native object, unlike the result that
                // lives inside a parser.
                Result instance = new Result(nativeConstruct());
                // The state is read only after the native object exists, because reading fills
                // that object.
                instance.readFromParcel(in);
                return instance;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * @return license plate string
         */
        @NonNull
        public String getLicensePlateString() {
            return licensePlateStringNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public String toString() {
            return getLicensePlateString();
        }

        /**
         * Copies native result and construct a new {@linkplain Result} around it.
         * @return newly created instance with native result created with <em>nativeContext</em>.
         */
        @Override
        public Result clone() {
            // The native data is copied, so the clone stays valid after the source result or its
            // parser is destroyed.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Constructs Result object with initial memory desired <em>nativeContext</em>.
         * @param nativeContext initial memory state.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(@NonNull byte[] serializedData) {
            // The bytes are expected in the format that serialize produces.
            nativeDeserialize(getNativeContext(), serializedData);
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Creates new native result object.
         * @return long that represents memory address of created object.
         */
        private static native long nativeConstruct();

        /**
         * Destructs native object.
         * @param nativeContext pointer address.
         */
        private static native void nativeDestruct(long nativeContext);

        /**
         * Reads the license plate string from native result object.
         * @param nativeContext used as pointer for native result object.
         * @return license plate string
         */
        private static native String licensePlateStringNativeGet(long nativeContext);

        /**
         * Creates copy of existing native result object.
         * @param nativeContext used as pointer for native object to be copied.
         * @return long that represents memory address of newly created copy.
         */
        private static native long nativeCopy(long nativeContext);

        /**
         * Creates serialized data byte array from native result object.
         * @param nativeContext used as pointer for native object to be serialized.
         * @return serialized data byte array received from native result object.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Updates native result object state from serialized byte array.
         * @param nativeContext used as a pointer for native object to which data will be updated.
         * @param serializedData serialized data object.
         */
        private static native void nativeDeserialize(long nativeContext, @NonNull byte[] serializedData);
    }
}
