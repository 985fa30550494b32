/*
 * Callback with one method, through which a finished JunkScanResult is handed to the listener.
 */
package com.bratavio.core;

public interface ResultCallback20 {
    void onResult(JunkScanResult result);
}
