/*
 * Single-method callback, onScanComplete, that receives an EventEncoder together with an
 * ErrorCallback.
 */
package com.bratavio.core;

interface ScanListener2 {
    void onScanComplete(EventEncoder eventEncoder, ErrorCallback errorCallback);
}
