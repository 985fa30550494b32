/*
 * Writes the app's package name, plus its version code and version name when known, into a Bundle.
 * createBundleTask hands this same object to y7.ijijijljiijijliil, so the task's contributor is
 * the instance itself.
 */
package com.bratavio.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.y7;

public final class PackageInfoBundler implements Provider2, BundleContributor {
    private final ApplicationInfo applicationInfo;
    private final PackageInfo packageInfo;

    @Override
    public final bm7<BundleContributor<Bundle>> createBundleTask() {
        return y7.ijijijljiijijliil(this);
    }

    @Override
    public final void addToBundle(Object target) {
        String packageName;
        Integer versionCode;
        String versionName;
        // The cast throws ClassCastException for any target that is not a Bundle.
        Bundle bundle = (Bundle) target;

        // applicationInfo must be non-null here or this throws NullPointerException. The pn key is
        // written on every call.
        packageName = this.applicationInfo.packageName;
        PackageInfo info = this.packageInfo;
        if (info != null) {
            // The value is boxed so a missing version code can be told apart from zero. When
            // packageInfo is null, only pn is written.
            versionCode = info.versionCode;
        } else {
            versionCode = null;
        }

        bundle.putString("pn", packageName);
        if (versionCode != null) {
            bundle.putInt("vc", versionCode);
        }

        info = this.packageInfo;
        if (info != null) {
            versionName = info.versionName;
        } else {
            versionName = null;
        }

        // A PackageInfo whose versionName is null still adds vc but skips vnm.
        if (versionName != null) {
            bundle.putString("vnm", versionName);
        }

    }

    PackageInfoBundler(ApplicationInfo applicationInfo,
            PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }
}
