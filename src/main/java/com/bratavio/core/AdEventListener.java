/*
 * Callback interface whose single method receives one event object per notification.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzal;

public interface AdEventListener {
    public abstract void onEvent(zzal event);
}
