/*
 * Creates one JsEngineHolder per instance from the context, SDK version parcel and string,
 * together with the shared static request and response value factories. Every request and session
 * created by this instance works through that same holder.
 */
package com.bratavio.core;

import android.content.Context;

public final class RequestFactory4 {
    static final ProviderFactory<JsValue> requestFactory = new RequestValueFactory();
    static final ProviderFactory<JsValue> responseFactory = new ResponseValueFactory();
    private final JsEngineHolder loader;

    public RequestFactory4(Context context, SdkVersionParcel sdkVersionParcel, String str) {
        // Both factories are static, so all instances pass the same factory objects to their own
        // holder.
        this.loader = new JsEngineHolder(context, sdkVersionParcel, str, requestFactory, responseFactory);
    }

    public final <I, O> Request<I, O> createRequest(String str, JsonSerializer<I> jsonSerializer, JsonParser2<O> jsonParser2) {
        return new RequestLoader<>(this.loader, str, jsonSerializer, jsonParser2);
    }

    public final SessionManager2 createSession() {
        return new SessionManager2(this.loader);
    }
}
