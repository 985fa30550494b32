/*
 * Adapts an ii11jjljjiill1lli to ValueSource2; each get call forwards to its ijijijljiijijliil
 * method and returns that result.
 */
package com.bratavio.core;

import com.google.android.gms.ads.nonagon.signalgeneration.ii11jjljjiill1lli;

public final class ValueSupplierAdapter implements ValueSource2 {

    private final ii11jjljjiill1lli source;

    @Override
    public final Object get() {
        return source.ijijijljiijijliil();
    }

    public ValueSupplierAdapter(final ii11jjljjiill1lli source2) {
        this.source = source2;
    }
}
