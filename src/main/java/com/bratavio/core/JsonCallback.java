/*
 * Adapts a response listener to an AdEventSink: on success the JSON object becomes the sink's
 * result, and on error the message string is wrapped in a zzaot exception.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaot;

import org.json.JSONObject;

final class JsonCallback implements ResponseListener {
    final AdEventSink target;

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        this.target.set(jsonObject);
    }
    @Override
    public final void zzb(String error) {
        // The error arrives only as a string, so it is wrapped in an exception to fail the sink.
        this.target.setException(new zzaot(error));
    }

    JsonCallback(JsMessageDispatcher dispatcher, AdEventSink adEventSink) {
        this.target = adEventSink;
    }
}
