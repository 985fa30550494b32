/*
 * Singleton BundleSource that casts its argument to a Bundle and stores 0 under "native_version".
 */
package com.bratavio.core;

import android.os.Bundle;

final class NativeVersionBundleWriter implements BundleSource {

    static final BundleSource INSTANCE = new NativeVersionBundleWriter();

    @Override
    public void accept(Object bundle) {
        ((Bundle) bundle).putInt("native_version", 0);
    }

    private NativeVersionBundleWriter() {
    }
}
