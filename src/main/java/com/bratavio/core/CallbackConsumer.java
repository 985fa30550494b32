/*
 * Consumer that casts each accepted target to zzacd and calls its zze method with the listener
 * fixed at construction.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzacd;

final class CallbackConsumer implements Consumer
{

	@Override
	public final void accept(Object target){
		// A target of any other type throws ClassCastException.
		AdsCallbackData listener=this.listener;
		((zzacd)target).zze(listener);
	}

	CallbackConsumer(AdsCallbackData listener){
		this.listener=listener;
	}

	private final AdsCallbackData listener;
}
