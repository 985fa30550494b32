/*
 * Callbacks for an ad being dismissed, an ad event and event data.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzccw;

public interface AdEventListener7 {
    void onAdDismissed();

    void onAdEvent(com.google.android.gms.internal.ads.wm event);

    void onAdEventData(zzccw data);
}
