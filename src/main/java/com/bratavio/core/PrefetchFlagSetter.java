/*
 * Singleton contributor that puts sdk_prefetch as true into a Bundle; any other argument type
 * fails the cast.
 */
package com.bratavio.core;

import android.os.Bundle;

final class PrefetchFlagSetter implements BundleContributor {
    static final BundleContributor INSTANCE = new PrefetchFlagSetter();

    @Override
    public final void addPrefetchFlag(Object bundleObj) {
        Bundle bundle = (Bundle) bundleObj;
        bundle.putBoolean("sdk_prefetch", true);
    }

    private PrefetchFlagSetter() {}
}
