/*
 * Consumer bound to one Pair. Each accepted object is cast to zzabb, and the pair's first and
 * second elements are passed to its zzb method as Strings.
 */
package com.bratavio.core;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzabb;

final class PairConsumer implements Consumer {

    private final Pair pair;

    PairConsumer(Pair pair) {
        this.pair = pair;
    }

    @Override
    public final void accept(Object object) {
        // A ClassCastException follows if the object is not a zzabb or if either pair element is
        // not a String.
        Pair pair1 = this.pair;
        ((zzabb) object).zzb((String)pair1.first, (String)pair1.second);
    }
}
