package com.bratavio.core;

import android.content.Context;

/**
 * Defers AppController setup until onReady. The ad config URL is converted with toString at that
 * moment, not at construction.
 */
final class SdkInitCallback implements ReadyCallback {
    private final Context context;
    private final SdkVersionParcel sdkVersion;
    private final AdConfig3 adConfig;
    private final Repository repository;

    @Override
    public final void onReady() {
        Context context = this.context;
        SdkVersionParcel sdkVersion = this.sdkVersion;
        AdConfig3 adConfig = this.adConfig;
        Repository repository = this.repository;
        AppController.getInstance().initialize(context, sdkVersion.versionName, adConfig.url.toString(), repository.appId);
    }

    SdkInitCallback(Context context, SdkVersionParcel sdkVersion, AdConfig3 adConfig, Repository repository) {
        this.context = context;
        this.sdkVersion = sdkVersion;
        this.adConfig = adConfig;
        this.repository = repository;
    }
}
