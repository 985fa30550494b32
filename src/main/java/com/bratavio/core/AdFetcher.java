/*
 * Declares one fetch call that returns a zzacj and may throw zzdrl.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzdrl;

public interface AdFetcher {

	zzacj fetch() throws zzdrl;
}
