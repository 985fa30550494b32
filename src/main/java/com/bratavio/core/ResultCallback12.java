package com.bratavio.core;

/**
 * Single-method callback that receives the whole WifiScanResult in one call.
 */
public interface ResultCallback12 {

    void onResult(WifiScanResult response);
}
