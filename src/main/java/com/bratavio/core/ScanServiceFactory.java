/*
 * Factory whose get builds a new ReportMapper on each call from the injected context, an SDK
 * version parcel and a config store. The constructor takes the SDK provider second, though it is
 * declared last.
 */
package com.bratavio.core;

import android.content.Context;

public final class ScanServiceFactory implements ValueSource2 {
    private final Provider4<Context> contextProvider;
    private final Provider4<ConfigStore> configStoreProvider;
    private final Provider4<SdkVersionParcel> sdkVersionProvider;

    public ScanServiceFactory(Provider4<Context> contextProvider, Provider4<SdkVersionParcel> sdkVersionProvider, Provider4<ConfigStore> configStoreProvider) {
        this.contextProvider = contextProvider;
        this.sdkVersionProvider = sdkVersionProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Casts the providers to their concrete factory classes, so passing any other Provider4
        // implementation causes a ClassCastException here.
        SdkVersionParcel sdkVersion = ((SdkVersionParcelFactory) this.sdkVersionProvider).provideSdkVersionParcel();
        return new ReportMapper(context, sdkVersion, ((ConfigStoreFactory) this.configStoreProvider).provideConfigStore());
    }
}
