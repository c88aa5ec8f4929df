/*
 * Narrows the entity base to parsers and adds result transfer: consumeResultFrom and consumeResult
 * copy results in, and clearResult empties them. Both constructors only pass their arguments on,
 * so ownership and parcelling stay with the entity base.
 */
package com.microblink.entities.parsers;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.entities.Entity;

/**
 * Base of all parsers: holds the native parser context and the {@link Result} that wraps the
 * native result context it owns.
 */
public abstract class Parser<T extends Parser, R extends Parser.Result> extends Entity<T, R> {

    /**
     * The entity base adopts the result and marks it as shared.
     */
    protected Parser(long nativeContext, @NonNull R result) {
        super(nativeContext, result);
    }

    /**
     * Restores the parcelled state into the native context the subclass supplies.
     */
    protected Parser(long nativeContext, @NonNull R result, @NonNull Parcel in) {
        super(nativeContext, result, in);
    }

    /**
     * Copies the result of the other parser into this parser's result.
     */
    public abstract void consumeResultFrom(@NonNull T other);

    /**
     * Copies the given result into this parser's result.
     */
    public abstract void consumeResult(@NonNull R result);

    /**
     * Empties this parser's result.
     */
    public abstract void clearResult();

    /**
     * Result of a parser.
     */
    public static abstract class Result<T extends Result> extends Entity.Result<T> {

        /**
         * Starts unowned until a parser adopts it through the entity base.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
