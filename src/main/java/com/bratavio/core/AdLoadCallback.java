/*
 * Callback interface that receives an ad load's status code, the loaded ad, completion and error
 * details.
 */
package com.bratavio.core;

public interface AdLoadCallback {
    void onCode(int code);

    void onResult(com.google.android.gms.internal.ads.wm loadedAd);

    void onFinished();

    void onError(int errorType, String errorMessage);
}
