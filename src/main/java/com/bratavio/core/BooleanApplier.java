/*
 * Passes a stored boolean to setFlag on each object it is applied to, cast as FailureCallback.
 */
package com.bratavio.core;

final class BooleanApplier implements Consumer3 {
    private final boolean flag;

    BooleanApplier(boolean flag) {
        this.flag = flag;
    }


    @Override
    public final void apply(Object obj) {
        ((FailureCallback) obj).setFlag(this.flag);
    }
}
