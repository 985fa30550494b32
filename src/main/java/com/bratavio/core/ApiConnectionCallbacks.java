package com.bratavio.core;

import android.os.Bundle;

/**
 * Connection lifecycle contract: connect, disconnect, isConnected, plus connected and suspended
 * callbacks.
 */
public interface ApiConnectionCallbacks {

    com.google.android.gms.common.api.internal.jiijijliillliliil enqueue(com.google.android.gms.common.api.internal.jiijijliillliliil arg1);

    void connect();

    void onResult(ApiResult arg1, com.google.android.gms.common.api.ijijijljiijijliil arg2, boolean arg3);

    boolean isConnected();

    void onConnected(Bundle arg1);

    void disconnect();

    void onConnectionSuspended(int arg1);
}
