/*
 * Wraps a stored yj value as a Consumer3 whose accept casts its argument to FailureCallback and
 * reports that value through onFailure.
 */
package com.bratavio.core;

final class ConsumerAdapter implements Consumer3 {
    private final com.google.android.gms.internal.ads.yj signal;

    @Override
    public final void accept(Object obj) {
        ((FailureCallback) obj).onFailure(this.signal);
    }

    ConsumerAdapter(com.google.android.gms.internal.ads.yj yjVar) {
        this.signal = yjVar;
    }
}
