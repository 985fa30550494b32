/*
 * Implements the single onResult callback by choosing which of two abstract hooks to call.
 */
package com.bratavio.core;

import android.util.Log;

import com.google.android.gms.common.api.Status;

/** Splits a result into success and failure callbacks; failed results are released. */
public abstract class ResultCallbacks<R extends HasStatus> implements ResultCallback8<R> {

    public abstract void onSuccess(R result);

    public abstract void onFailure(Status status);

    @Override
    public final void onResult(R result) {
        final Status status = result.getStatus();
        // A passing status hands the result to onSuccess; it is not released here.
        if (status.jijijillijiljll11()) {
            this.onSuccess(result);
        } else {
            this.onFailure(status);
            // Release runs after onFailure; a RuntimeException from it is only logged, while other
            // exceptions propagate.
            if (result instanceof ReleasableResult) {
                try {
                    ((ReleasableResult)result).release();
                } catch (RuntimeException e) {
                    final String tag = "ResultCallbacks";
                    String message = "Unable to release ".concat(String.valueOf(result));
                    Log.w(tag, message, e);
                }
            }
        }
    }
}
