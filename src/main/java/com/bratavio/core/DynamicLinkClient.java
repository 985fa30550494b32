/*
 * Holds the Dynamic Links API client and an analytics bridge for link events. The public
 * constructor builds the API client from the given app handle's application context and delegates
 * to the private one. That constructor stores both, and when the bridge is null it logs a warning
 * under the tag FDL but still stores the null.
 */
package com.bratavio.core;

import android.util.Log;

public final class DynamicLinkClient extends DynamicLinksService {
    private final CommandBridge analytics;
    private final com.google.android.gms.common.api.jiijijliillliliil<com.google.android.gms.common.api.ijijijljiijijliil.jjiiijliillliliil.iillliljiijijljji> client;

    public DynamicLinkClient(FirebaseAppHandle app, CommandBridge analytics) {
        this(new DynamicLinksApiClient(app.getApplicationContext()), analytics);
    }

    private DynamicLinkClient(com.google.android.gms.common.api.jiijijliillliliil<com.google.android.gms.common.api.ijijijljiijijliil.jjiiijliillliliil.iillliljiijijljji> api,
            CommandBridge analytics) {
        this.client = api;
        this.analytics = analytics;
        if (analytics == null) {
            Log.w("FDL", "FDL logging failed. Add a dependency for Firebase Analytics to your app to enable logging of Dynamic Link events.");
        }
    }
}
