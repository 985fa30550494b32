/*
 * Callback contract for ad events: one load method taking several inputs, one result handler, and
 * three reporters that pass a success flag, an integer code and optional text.
 */
package com.bratavio.core;

import com.google.android.gms.ads.internal.util.zzbh;

public interface AdEventListener3 {
    void loadAd(zzbh util, com.google.android.gms.internal.ads.o2 ads, JsErrorHandler jsErrorHandler, JsResourceLoader jsResourceLoader, String first, String second, int number);
    void onResult(AdResult result);
    void reportError(boolean success, int code, String message);
    void reportState(boolean success, int code);
    void reportStatus(boolean success, int code, String message, String detail);
}
