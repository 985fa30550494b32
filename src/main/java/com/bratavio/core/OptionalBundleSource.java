/*
 * Provider that records only whether a PrefetchParams was given. Its bundle task wraps
 * PrefetchFlagSetter.INSTANCE, or null, through y7.ijijijljiijijliil.
 */
package com.bratavio.core;

import android.os.Bundle;

import com.google.android.gms.internal.ads.y7;

public final class OptionalBundleSource implements Provider2<BundleContributor<Bundle>> {
    /**
     * Only the nullness of the source is kept, and the object itself is not stored.
     */
    private final boolean hasSource;

    @Override
    public final bm7<BundleContributor<Bundle>> createBundleTask() {
        BundleContributor contributor;
        if (this.hasSource) {
            contributor = PrefetchFlagSetter.INSTANCE;
        } else {
            contributor = null;
        }

        return y7.ijijijljiijijliil(contributor);
    }

    OptionalBundleSource(PrefetchParams source) {
        this.hasSource = source != null;
    }
}
