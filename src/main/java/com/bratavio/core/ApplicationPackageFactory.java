/*
 * Pairs an ApplicationInfo and a PackageInfo in a PackageInfoBundler, either from two values given
 * to create or by pulling one from each provider on every get call.
 */
package com.bratavio.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class ApplicationPackageFactory implements ValueSource2 {
    private final Provider4<ApplicationInfo> applicationInfoProvider;
    private final Provider4<PackageInfo> packageInfoProvider;

    public static PackageInfoBundler create(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        return new PackageInfoBundler(applicationInfo, packageInfo);
    }

    @Override
    public final Object get() {
        // The provider is cast to ApplicationInfoSource before get, so any other Provider4 passed
        // in fails here with a ClassCastException.
        ApplicationInfo applicationInfo = ((ApplicationInfoSource) this.applicationInfoProvider).get();
        // A new bundler is built on each call and nothing is cached.
        return new PackageInfoBundler(applicationInfo, this.packageInfoProvider.get());
    }

    public ApplicationPackageFactory(Provider4<ApplicationInfo> applicationInfoProvider2, Provider4<PackageInfo> packageInfoProvider2) {
        this.applicationInfoProvider = applicationInfoProvider2;
        this.packageInfoProvider = packageInfoProvider2;
    }
}
