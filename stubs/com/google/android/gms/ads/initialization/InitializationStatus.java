// A stand-in for com.google.android.gms.ads.initialization.InitializationStatus of
// play-services-ads, not the real library: the project calls none of its members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
