/*
 * Turns the stored AppInfo into a fixed JSON envelope with request, response and flags sections.
 * It hands that envelope to y7 and returns the resulting FutureResult.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

import org.json.JSONException;
import org.json.JSONObject;

final class SignalsRequestFunction2 implements RemoteFunction {
    private final SignalsLoader loader;
    private final AppInfo appInfo;

    SignalsRequestFunction2(SignalsLoader loader, AppInfo appInfo) {
        this.loader = loader;
        this.appInfo = appInfo;
    }

    @Override
    public final FutureResult apply(Object obj) throws JSONException {
        AppInfo appInfo = this.appInfo;
        // apply expects a String. Any other argument type fails here with ClassCastException.
        String str = (String) obj;
        String body = appInfo.responseBody;
        String signals = appInfo.signalsJson;
        // The resulting shape is
        // {"request":{"base_url":..,"signals":{..}},"response":{"headers":{},"body":..},"flags":{}}.
        // For example, a signalsJson of {"a":1} appears as a nested object, not as a string.
        JSONObject root = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();
        response.put("headers", new JSONObject());
        response.put("body", body);
        request.put("base_url", "");
        // Parsing signalsJson throws JSONException if it is not valid JSON object text, and that
        // exception escapes apply.
        request.put("signals", new JSONObject(signals));
        root.put("request", request);
        root.put("response", response);
        root.put("flags", new JSONObject());
        return y7.ijijijljiijijliil(root);
    }
}
