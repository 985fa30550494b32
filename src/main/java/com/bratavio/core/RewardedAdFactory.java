/*
 * Supplies the rewarded-ad component request, chosen by a config flag that is read again on each
 * get call. When the flag is positive, it builds an ad loader pair for the Rewarded format, with a
 * callback listener over a new AdLoader5. It then combines an empty request, the pair's ad run on
 * the shared executor, and the pair's loader into a CompositeLoader. Otherwise it returns an empty
 * request.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdsv;

public final class RewardedAdFactory implements Factory<ComponentRequest<ObservableRequestSource, AdResponse>>
{
	private final Provider3<Context> contextProvider;
	private final Provider3<AnalyticsClient> analyticsProvider;
	private final Provider3<AdLoaderBuilder3> adLoaderProvider;

	@Override
	public final ComponentRequest<ObservableRequestSource, AdResponse> get(){
		Context context = this.contextProvider.get();
		AnalyticsClient analytics = this.analyticsProvider.get();
		AdLoaderBuilder3 adPairBuilder = this.adLoaderProvider.get();
		final Flag2<Integer> RV_SIZE = ConfigKeys.B3;
		// For example, a flag of 0 or -1 yields an EmptyComponentRequest, while 1 builds the
		// composite loader.
		int n1 = (AdsComponents.getInstance().getValue(RV_SIZE)).intValue();
		int disabledValue = 0;
		// A positive flag value enables the composite rewarded loader
		if (n1 > disabledValue){
			AdLoader5 adLoader5 = new AdLoader5<>();
			ComponentRequest adLoader;
			EmptyComponentRequest ec = new EmptyComponentRequest();
			AdLoaderPair adLoaderPair = adPairBuilder.create(
				zzdsv.Rewarded, (Context)context, (AnalyticsClient)analytics,
				new AdCallbackListener<>(adLoader5));
			Executor executor;
			// The same Schedulers.executor instance drives both the ad adapter and the composite
			// loader.
			adLoader = new CompositeLoader<>(new RequestAdapter<>(ec),
				new ExecutorRequestAdapter<>(adLoaderPair.ad, executor = Schedulers.executor),
				adLoaderPair.loader, executor);
			return adLoader;
		}
		else
			return new EmptyComponentRequest<>();
	}

	public RewardedAdFactory(Provider3<Context> contextProvider, Provider3<AnalyticsClient> analyticsProvider, Provider3<AdLoaderBuilder3>
			adLoaderProvider)
	{
		this.contextProvider = contextProvider;
		this.analyticsProvider = analyticsProvider;
		this.adLoaderProvider = adLoaderProvider;
	}
}
