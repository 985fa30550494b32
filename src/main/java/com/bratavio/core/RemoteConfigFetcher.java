/*
 * Builds components by taking the settings task from mobileAdsCore and setting this request's
 * parameters and value source on it. The holder argument is not used.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RemoteConfigFetcher extends BaseConfigFetcher {

	@Override
	protected final ComponentBuilder createComponentBuilder(ViewGroupHolder holder, AdRequestParams env, ValueSource source) {
		RemoteConfigTask task = mobileAdsCore.getSettingsStore();
		task.setParams(env);
		task.setSource(source);
		return task;
	}

	public RemoteConfigFetcher(Context context, Executor executor, MobileAdsCore core,
			ComponentRequest request, AdListenerRelay listener, AdLoaderBuilder2 platform) {
		super(context, executor, core, request, listener, platform);
	}
}
