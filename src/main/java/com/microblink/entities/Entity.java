/*
 * Pairs a Java object with a native context and ties its lifetime to garbage collection. The
 * entity's finalizer frees the context, while its result only points into that native memory.
 * Linking the result back to its entity marks the result as shared and keeps the entity reachable
 * as long as the result is. Parcelling writes the entity's serialized bytes and then the result's,
 * and the Parcel constructor reads them in that order into a fresh native context supplied by the
 * subclass.
 */
package com.microblink.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Common base of recognizers and parsers: a Java object over a native context, holding the
 * {@link Result} that wraps the native result context owned by that native context.
 * <p>
 * The base decides when native memory is released: the {@link #destruct(long)} hook of each
 * subclass frees it once the object is no longer reachable.
 */
public abstract class Entity<T extends Entity, R extends Entity.Result> implements Parcelable {

    /**
     * Released by finalize unless it is 0 or -1.
     */
    private final long mNativeContext;
    /**
     * Set once, so getResult always hands out the same object.
     */
    private final R mResult;

    /**
     * @param nativeContext native context owned by this entity
     * @param result result that wraps the native result context of <em>nativeContext</em>; it
     *               shares this entity's native memory and does not free it
     */
    protected Entity(long nativeContext, @NonNull R result) {
        mNativeContext = nativeContext;
        mResult = result;
        // With mOwner set, the result's finalizer skips destruct. The reference also keeps this
        // entity, and so its native memory, alive while anyone still holds the result.
        result.mOwner = this;
    }

    /**
     * Parcel constructor: restores the state written by {@link #writeToParcel(Parcel, int)} into
     * the given native context and result.
     */
    protected Entity(long nativeContext, @NonNull R result, @NonNull Parcel in) {
        this(nativeContext, result);
        // A null array means the entity had nothing to serialize, so the native context is left as
        // the subclass created it.
        byte[] data = in.createByteArray();
        if (data != null) {
            deserialize(data);
        }
        // Read after the entity's bytes, matching writeToParcel; the result stays owned by this
        // entity.
        result.readFromParcel(in);
    }

    /**
     * @return the native context of this entity
     */
    public final long getNativeContext() {
        return mNativeContext;
    }

    /**
     * @return the result of this entity, the same object for the whole lifetime of this entity
     */
    @NonNull
    public R getResult() {
        return mResult;
    }

    /**
     * @return a copy of this entity with its own native context
     */
    @Override
    public abstract T clone();

    /**
     * @return the serialized state of the native context, or null if there is none to parcel
     */
    @Nullable
    protected abstract byte[] serialize();

    /**
     * Restores the native state from bytes made by {@link #serialize()}.
     */
    protected abstract void deserialize(@NonNull byte[] data);

    /**
     * Frees the given native context.
     */
    protected abstract void destruct(long nativeContext);

    /**
     * Returns the native result context owned by the given native context.
     */
    protected static native long nativeGetNativeResultContext(long nativeContext);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Entity bytes go first, then the result's, and the Parcel constructor relies on this
        // order.
        dest.writeByteArray(serialize());
        mResult.writeToParcel(dest, flags);
    }

    @Override
    protected void finalize() throws Throwable {
        // super.finalize runs in finally, even if destruct throws.
        try {
            if (isNativeObject(mNativeContext)) {
                destruct(mNativeContext);
            }
        } finally {
            super.finalize();
        }
    }

    /** Contexts 0 and -1 stand for no native object and are never freed. */
    private static boolean isNativeObject(long nativeContext) {
        // A context of 0, for example, returns false, so finalize never calls destruct for it.
        return nativeContext != 0L && nativeContext != -1L;
    }

    /**
     * Result of an entity: a Java object over a native result context. A result made by its entity
     * shares that entity's native memory; a standalone result (unparcelled or cloned) owns its
     * native context and frees it through {@link #destruct(long)}.
     */
    public static abstract class Result<T extends Result> implements Parcelable {

        /**
         * State of a result.
         */
        public enum State {
            /** nothing has been recognized */
            Empty,
            /** something has been recognized, but not all of it is certain */
            Uncertain,
            /** the result is complete and valid */
            Valid
        }

        /**
         * Freed by finalize only when mOwner is null.
         */
        private final long mNativeContext;

        /** The entity whose native memory this result shares, or null if this result owns it. */
        Entity mOwner;

        /**
         * The result starts unowned until the entity constructor sets mOwner when it adopts the
         * result.
         */
        protected Result(long nativeContext) {
            mNativeContext = nativeContext;
        }

        /**
         * @return the native context of this result
         */
        public final long getNativeContext() {
            return mNativeContext;
        }

        /**
         * @return the state of this result, as the native result reports it
         */
        @NonNull
        public State getResultState() {
            // The native int indexes the enum, so Empty, Uncertain and Valid must stay in the
            // native order. A value of 2 gives Valid, and a value outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            return State.values()[resultStateNativeGet(getNativeContext())];
        }

        private static native int resultStateNativeGet(long nativeContext);

        /**
         * @return an independent copy of this result with its own native context
         */
        @Override
        public abstract T clone();

        /**
         * @return the serialized native result, or null if there is none to parcel
         */
        @Nullable
        protected abstract byte[] serialize();

        /**
         * Restores the native result from bytes made by {@link #serialize()}.
         */
        protected abstract void deserialize(@NonNull byte[] data);

        /**
         * Frees the given native result context.
         */
        protected abstract void destruct(long nativeContext);

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null from serialize is written as a null array, which readFromParcel then skips.
            dest.writeByteArray(serialize());
        }

        /**
         * Restores the state written by {@link #writeToParcel(Parcel, int)}.
         */
        protected void readFromParcel(Parcel in) {
            // Called by the entity's Parcel constructor after it has read the entity's bytes.
            byte[] data = in.createByteArray();
            if (data != null) {
                deserialize(data);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            try {
                // A shared result never frees memory, because its entity's finalizer does that;
                // only a standalone result frees its own context.
                if (mOwner == null && isNativeObject(mNativeContext)) {
                    destruct(mNativeContext);
                }
            } finally {
                super.finalize();
            }
        }
    }
}
