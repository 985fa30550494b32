/*
 * Interface exposing one accessor that returns a zzdci.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzdci;

public interface SignalsSource {
	zzdci getSignals();
}
