/*
 * Contributor that merges a fixed Bundle into the Bundle handed to apply; a null source makes
 * apply do nothing, and a non-Bundle argument throws ClassCastException.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class BundleCopier implements BundleContributor {
    private final Bundle extras;

    @Override
    public final void apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle bundle2 = this.extras;
        if (bundle2 == null) {
            return;
        }
        bundle.putAll(bundle2);
    }

    public BundleCopier(Bundle bundle) {
        this.extras = bundle;
    }
}
