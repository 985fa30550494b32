/*
 * Supplies a zzddi signal object through a single getter.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzddi;

public interface SignalSource {

  zzddi getSignal();

}
