/*
 * Sends updates to a script function and hands back a future result for each one. sendUpdate
 * passes the scheduler future, a callback and Schedulers.executor to y7.jjiillljjliiiiiji, and the
 * callback receives the JsScript. The callback registers a JsonCallbackAdapter under a fresh
 * random UUID and calls google.afma.activeView.handleUpdate with an id/args JSON object. It
 * returns an AdEventSink, which is also given to the adapter. apply only delegates to sendUpdate.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

import java.util.UUID;

import org.json.JSONObject;

public final class ActiveViewBridge<I, O> implements RemoteFunction<I, O> {
    private final String handleUpdateFunction;
    private final JsonSerializer<I> inputConverter;
    private final JsonParser2<O> outputConverter;
    private final FutureValue<JsScript> scheduler;

    public final FutureValue<O> sendUpdate(I i) {
        return y7.jjiillljjliiiiiji(this.scheduler, k -> {
            AdEventSink adEventSink = new AdEventSink<>();
            AppContext.checkState();
            String uuid = UUID.randomUUID().toString();
            // Registration happens before callFunction, so the id is already in the registry when
            // the script receives it.
            MessageRegistry.registry.register(uuid, new JsonCallbackAdapter(this, adEventSink));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", uuid);
            jSONObject.put("args", this.inputConverter.toJson(i));
            k.callFunction(this.handleUpdateFunction, jSONObject);
            return adEventSink;
        }, Schedulers.executor);
    }

    ActiveViewBridge(FutureValue<JsScript> listenableFuture, String str, JsonSerializer<I> serializer, JsonParser2<O> parser) {
        this.scheduler = listenableFuture;
        // The function name is fixed; the passed name is not used.
        this.handleUpdateFunction = "google.afma.activeView.handleUpdate";
        this.inputConverter = serializer;
        this.outputConverter = parser;
    }

    @Override
    public final FutureValue<O> apply(I i) {
        return sendUpdate(i);
    }
}
