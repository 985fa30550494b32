/*
 * Single-method callback that receives one rk result.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.rk;

public interface ResultListener5 {
	void onResult(rk result);
}
