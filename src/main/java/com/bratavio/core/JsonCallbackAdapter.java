/*
 * Adapts a ResponseListener to an AdEventSink. A JSON response goes to onSuccess, and a failure
 * message is wrapped in a zzaot and passed to onError. An IllegalStateException thrown by the sink
 * is swallowed in both paths.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaot;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonCallbackAdapter implements ResponseListener {
    final ActiveViewBridge owner;
    private final AdEventSink callback;

    @Override
    public final void onResponse(JSONObject json) {
        try {
            // Lets the compiler accept the JSONException handler below.
            if (false) {
                throw (JSONException) null;
            }
            // A JSONException thrown by onSuccess is sent back to the same sink through onError.
            this.callback.onSuccess(json);
        } catch (IllegalStateException unused) {
        } catch (JSONException e) {
            this.callback.onError(e);
        }
    }

    @Override
    public final void onFailure(String message) {
        try {
            // A null message uses zzaot's no-argument constructor rather than passing null on.
            if (message == null) {
                this.callback.onError(new zzaot());
            } else {
                this.callback.onError(new zzaot(message));
            }
        } catch (IllegalStateException unused) {
        }
    }

    public JsonCallbackAdapter(ActiveViewBridge activeViewBridge, AdEventSink adEventSink) {
        this.owner = activeViewBridge;
        this.callback = adEventSink;
    }
}
