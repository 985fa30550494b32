/*
 * Two-method callback for a connection being established and being lost.
 */
package com.bratavio.core;

public interface ConnectionListener2 {
    void onConnected();

    void onDisconnected();
}
