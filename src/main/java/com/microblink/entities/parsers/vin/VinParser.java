/*
 * Wraps a native VIN parser and its native result behind Java-held long handles, and loads the
 * native library in the static block before any native call can run. Each parser wraps the result
 * context its own native object exposes as a Result, so getVin reports whatever that native parser
 * currently holds. Results pass between parsers through nativeConsumeResult, which takes a source
 * result context, and clearResult reuses it with zero. Both classes are Parcelable: a Result
 * travels as native-serialized bytes, and an unparcelled parser gets a fresh native context.
 */
package com.microblink.entities.parsers.vin;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLoader;

public final class VinParser extends Parser<VinParser, VinParser.Result> {
    public static final class Result extends Parser.Result<VinParser.Result> {
        public static final Parcelable.Creator<VinParser.Result> CREATOR = new Parcelable.Creator<VinParser.Result>() {
            @Override
            public final VinParser.Result createFromParcel(Parcel parcel) {
                // A native result must exist before readFromParcel runs, because the parcel data
                // is loaded into that existing native object rather than creating one.
                Result result = new Result(VinParser.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final VinParser.Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String vinNativeGet(long nativeContext);

        @Override
        @Nullable
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @NonNull
        public final String getVin() {
            // Reads the value from native memory on every call, so it changes whenever the owning
            // parser's native result changes.
            return vinNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public final String toString() {
            return getVin();
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final VinParser.Result clone() {
            // nativeCopy duplicates the native result, so the clone and the original can change or
            // be destroyed independently.
            return new VinParser.Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);
    }

    public static final Parcelable.Creator<VinParser> CREATOR;

    static {
        // Must precede every native call, including nativeConstruct inside the parcel creator
        // below.
        NativeLoader.loadNativeLibrary();
        CREATOR = new Parcelable.Creator<VinParser>() {
            @Override
            public final VinParser createFromParcel(Parcel parcel) {
                return new VinParser(parcel, VinParser.nativeConstruct(), (byte) 0);
            }

            @Override
            public final VinParser[] newArray(int size) {
                return new VinParser[size];
            }
        };
    }

    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native void nativeDestruct(long nativeContext);

    @Override
    @Nullable
    protected final byte[] serialize() {
        return null;
    }

    @Override
    protected final void deserialize(@NonNull byte[] data) {
    }

    @Override
    public final VinParser clone() {
        // Builds a brand-new native parser rather than copying this one, so the clone starts
        // without this parser's current result.
        return new VinParser(nativeConstruct());
    }

    @Override
    public final void consumeResultFrom(@NonNull VinParser vinParser) {
        // Consuming from itself would pass this parser's own result context as the source, so that
        // case is skipped.
        if (this != vinParser) {
            nativeConsumeResult(getNativeContext(), vinParser.getResult().getNativeContext());
        }
    }

    @Override
    public final void consumeResult(@NonNull Result result) {
        // Skips the call when the result is already this parser's own result object.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // a zero result context clears the native result
        nativeConsumeResult(getNativeContext(), 0);
    }

    // lets the Parcelable creator reach the private parcel constructor
    VinParser(Parcel parcel, long nativeContext, byte b) {
        this(parcel, nativeContext);
    }

    private VinParser(long nativeContext) {
        // The Result wraps the result context owned by the native parser instead of constructing a
        // separate native result.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public VinParser() {
        this(nativeConstruct());
    }

    private VinParser(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native long nativeConstruct();
}
