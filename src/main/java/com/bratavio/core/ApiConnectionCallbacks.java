/*
 * Declares a connection contract over Google Play services types: connecting, disconnecting and
 * querying the link, enqueuing API method calls, and receiving connection, suspension and per-API
 * result callbacks.
 */
package com.bratavio.core;

import android.os.Bundle;

public interface ApiConnectionCallbacks {

    com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl enqueue(com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl arg1);

    void connect();

    void onResult(com.google.android.gms.common.ConnectionResult arg1, com.google.android.gms.common.api.Api arg2, boolean arg3);

    boolean isConnected();

    void onConnected(Bundle arg1);

    void disconnect();

    void onConnectionSuspended(int arg1);
}
