/*
 * Turns an AdConfig3 into a new TouchListener. It copies the request id and request JSON text,
 * then adds the version name and client id held since construction.
 */
package com.bratavio.core;

import android.content.Context;

final class ReportMapper implements Mapper {
    private final Context context;
    private final SdkVersionParcel settings;
    private final ConfigStore repository;

    @Override
    public final Object map(Object obj) {
        Context context = this.context;
        SdkVersionParcel settings = this.settings;
        ConfigStore repository = this.repository;
        // map accepts any Object but throws ClassCastException unless it is an AdConfig3, and
        // requestJson must be non-null for toString.
        AdConfig3 adConfig = (AdConfig3) obj;

        TouchListener touchListener = new TouchListener(context);
        touchListener.setRequestId(adConfig.requestId);
        touchListener.setRequestJson(adConfig.requestJson.toString());
        touchListener.setVersionName(settings.versionName);
        touchListener.setClientId(repository.clientId);
        return touchListener;
    }

    ReportMapper(Context context, SdkVersionParcel settings, ConfigStore repository) {
        this.context = context;
        this.settings = settings;
        this.repository = repository;
    }
}
