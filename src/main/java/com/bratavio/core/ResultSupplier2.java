/*
 * Supplies the request held by an `AdResponseHolder` through the `ValueSource2` interface.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaqn;

public final class ResultSupplier2 implements ValueSource2 {
    private final AdResponseHolder source;

    public ResultSupplier2(AdResponseHolder source) {
        this.source = source;
    }

    /**
     * Returns the same object as `getResult`, but typed as Object to satisfy `ValueSource2`.
     */
    @Override
    public final Object get() {
        return this.source.getRequest();
    }

    public final zzaqn getResult() {
        return this.source.getRequest();
    }
}
