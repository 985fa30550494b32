/*
 * Writes its version string into a Bundle under the key "omid_v" and writes nothing when the
 * version is null; accept expects a Bundle.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class VersionBundleSetter implements BundleContributor {
    public final String version;

    public VersionBundleSetter(String version) {
        this.version = version;
    }

    @Override
    public final void accept(Object object) {
        BundleUtils2.putStringIfNotNull((Bundle) object, "omid_v", this.version);
    }
}
