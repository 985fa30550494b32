/*
 * Supplies the stored signal names as a bundle contributor: getBundles copies the set into a new
 * list, wraps that list in a ListBundleContributor, and returns the future produced by
 * y7.ijijijljiijijliil for it.
 */
package com.bratavio.core;

import android.os.Bundle;

import com.google.android.gms.internal.ads.y7;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

final class BundleListSupplier implements Provider2<BundleContributor<Bundle>> {
    private final Set<String> signals;

    @Override
    public final ListenableFuture<BundleContributor<Bundle>> getBundles() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.signals.iterator();
        while (it.hasNext()) {
            arrayList.add((String) it.next());
        }
        return y7.ijijijljiijijliil(new ListBundleContributor(arrayList));
    }


    BundleListSupplier(Set<String> signals) {
        this.signals = signals;
    }
}
