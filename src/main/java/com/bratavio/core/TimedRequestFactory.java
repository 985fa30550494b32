/*
 * Runs one SignalRequest and blocks until awaitResult returns, passing 50000 as its argument.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzhp;

public final class TimedRequestFactory {
    public static SignalResult executeWithTimeout(Context context, int method, zzhp hasQuestion, String url, String json, String jsonLength, SignalLogger logger) {
        // The fixed 1 and "1" take the place of method and jsonLength, so those two parameters do
        // not affect the request.
        return new SignalRequest(context, 1, hasQuestion, url, json, "1", logger).awaitResult(50000);
    }
}
