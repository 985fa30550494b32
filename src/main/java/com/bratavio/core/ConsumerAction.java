/*
 * Consumer that records a fixed request, name and value into each DataEvent it receives; any other
 * argument type fails the cast.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaws;

final class ConsumerAction implements Consumer3 {

    private final String name;
    private final String value;
    private final zzaws request;

    ConsumerAction(zzaws request,
                   String name,
                   String value) {
        this.request = request;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        ((DataEvent) obj).record(this.request, this.name, this.value);
    }
}
