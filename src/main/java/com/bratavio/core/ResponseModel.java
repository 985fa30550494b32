/*
 * Immutable holder for a response's title, URL, JSON payload and enabled flag, plus a source id
 * copied from the parcel's versionName. Values are set once in the constructor and read through
 * getters.
 */
package com.bratavio.core;

import org.json.JSONObject;

public final class ResponseModel {
    private final boolean enabled;

    private final JSONObject json;

    private final String url;

    private final String sourceId;

    private final String title;

    public ResponseModel(String title, SdkVersionParcel sdkVersionParcel,
                         String url, JSONObject jsonObject,
                         boolean flag, boolean enabled) {
        super();
        // The parcel is dereferenced at once, so a null parcel throws here. Only its versionName
        // string is kept, not the parcel itself.
        this.sourceId = sdkVersionParcel.versionName;
        this.json = jsonObject;
        this.title = title;
        this.url = url;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    public final String getTitle() {
        return this.title;
    }
}
