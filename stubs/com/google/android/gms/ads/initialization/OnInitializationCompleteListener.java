// A stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener of
// play-services-ads, not the real library: only the members the project calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
