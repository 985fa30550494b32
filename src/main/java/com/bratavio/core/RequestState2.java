/*
 * Holds a fixed request id together with a replaceable ResultListener callback and a replaceable
 * Bundle of arguments.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class RequestState2 {
    private ResultListener callback;
    private Bundle args;
    private final int id;

    public RequestState2(int i, ResultListener callback, Bundle bundle) {
        id = i;
        this.callback = callback;
        args = bundle;
    }

    /**
     * Bit 2 of mask replaces the callback with null and bit 4 replaces the bundle; mask 6 keeps
     * only the id. The marker argument is ignored.
     */
    public RequestState2(int i, ResultListener callback, Bundle bundle, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(i, (mask & 2) != 0 ? null : callback, (mask & 4) != 0 ? null : bundle);
    }

    public final void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    public final ResultListener getCallback() {
        return callback;
    }

    public final Bundle getArgs() {
        return args;
    }

    public final int getId() {
        return id;
    }

    public final void setArgs(Bundle bundle) {
        this.args = bundle;
    }
}
