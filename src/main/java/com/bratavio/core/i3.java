package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

/**
 * Contract between a caller and an activity: builds the intent to launch from an input and
 * turns the returned result code and intent into an output value.
 */
public abstract class i3<I, O> {

    /**
     * Builds the intent that is launched for the given input.
     *
     * @param context   a Context of the calling application.
     * @param input     the input passed when launching the contract.
     *
     * @return Intent that will be launched.
     */
    public abstract Intent makeIntent(Context context, I input);



    /**
     * Returns a result without launching anything; this base version always returns null.
     *
     * @param context {@link Context}
     * @param input   the input passed when launching the contract.
     * @return the wrapped result, or null
     */
     public SynchronousResult<O> immediateResult(Context context, I input) {
        Intrinsics.checkNotNullParameter(context ,"context");
        // Null here means no wrapped result at all; a wrapper holding a null value is still a
        // result object.
        return null;
    }

    /**
     * Turns the result returned by the launched activity into the output value.
     *
     * @param resultCode result code returned by the launched activity.
     * @param intent     the returned data intent.
     *
     * @return O specific output value.
     */
    public abstract O resultFrom(int resultCode, Intent intent);

    /**
     * Container for a result returned by
     * {@link i3#immediateResult(Context, Object)}
     */
    public static final class SynchronousResult<T> {
        private final T value;

        /**
         * The value is stored as given and never changes; null is accepted without a check.
         */
        public SynchronousResult(T value) {
            this.value = value;
        }

        /**
         * @return T wrapped value.
         */
        public final T getValue() {
            return value;
        }
    }
}
