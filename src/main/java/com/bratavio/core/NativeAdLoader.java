/*
 * Starts a native ad load. It checks the IDs, builds the request, assembles an ad component from
 * context, event, options and view modules, and then runs the component's loader asynchronously
 * with a LoadResultHandler receiving the outcome. Validation failures are not thrown: they are
 * posted to the config's error listener on the SDK executor, and loadAd returns false. The running
 * load is kept in loadTask, which isLoading reads and each accepted loadAd replaces.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.ads.internal.util.jjiillljjliiiiiji;

import java.util.concurrent.ScheduledExecutorService;

public final class NativeAdLoader implements AdLoader7<NativeAdResult> {
    private final Context context;
    private PageLoader loadTask;
    final AdLoaderConfig adLoaderConfig;
    private final AdLoaderBuilder2 requestBuilder;
    final MobileAdsCore sdkContext;

    /**
     * The builder gets the config's ad listener here, so it is in place before any loadAd call.
     */
    public NativeAdLoader(MobileAdsCore mobileAdsCore, Context context, AdLoaderConfig config, AdLoaderBuilder2 adLoaderBuilder) {
        this.sdkContext = mobileAdsCore;
        this.context = context;
        this.adLoaderConfig = config;
        this.requestBuilder = adLoaderBuilder;
        adLoaderBuilder.setAdListener(config.getAdListener());
    }

    @Override
    public final boolean loadAd(AdEvent adRequest, String adUnitId, LoadParams params, LoadCallback<? super NativeAdResult> loadCallback) {
        AppContext.ensureInitialized();
        // The missing-app-ID check applies only when jijijijijijijilil returns true for this
        // context. Both failures reach the listener later on the executor, not inside loadAd.
        if (jjiillljjliiiiiji.jijijijijijijilil(this.context) && adRequest.appId == null) {
            Logger3.error("Failed to load the ad because app ID is missing.");
            this.sdkContext.getExecutor().execute(() -> this.adLoaderConfig.getErrorListener()
                    .onFailure(AdErrors.create(4, null, null)));
            return false;
        } else if (adUnitId == null) {
            Logger3.error("Ad unit ID should not be null for NativeAdLoader.");
            this.sdkContext.getExecutor().execute(() -> this.adLoaderConfig.getErrorListener()
                    .onFailure(AdErrors.create(6, null, null)));
            return false;
        } else {
            // AdRequestFlags.apply runs for every accepted request, but the SDK settings are
            // marked flagged only when the V4 flag is on and the request is flagged.
            AdRequestFlags.apply(this.context, adRequest.isFlagged);
            if (FlagRegistry.getInstance().get(ConfigKeys.V4).booleanValue() && adRequest.isFlagged) {
                this.sdkContext.getRequestSettings().setFlagged(true);
            }
            // The cast requires params to be NativeLoadParams; any other LoadParams throws
            // ClassCastException.
            int i = ((NativeLoadParams) params).adCount;
            // The builder is a field reused across calls, so the request and count are set again
            // before each build.
            this.requestBuilder.setAdRequest(adRequest);
            this.requestBuilder.setAdCount(i);
            Repository build = this.requestBuilder.build();
            if (build.extraConfig != null) {
                this.adLoaderConfig.getAdListener().setExtraConfig(build.extraConfig);
            }
            ComponentBuilder componentBuilder = this.sdkContext.newComponentBuilder();
            ContextModuleBuilder contextModule = new ContextModuleBuilder();
            contextModule.setContext(this.context);
            contextModule.setRequestConfig(build);
            componentBuilder.setContextModule(contextModule.build());
            EventModuleBuilder eventModule = new EventModuleBuilder();
            eventModule.addListener(this.adLoaderConfig.getAdListener(), this.sdkContext.getExecutor());
            componentBuilder.setEventModule(eventModule.build());
            componentBuilder.setAdOptions(this.adLoaderConfig.getAdOptions());
            componentBuilder.setViewModule(new ViewGroupHolder(null));
            AdComponent component = componentBuilder.build();
            this.sdkContext.getLoadCounter().record(1);
            TaskExecutor executor = Schedulers.defaultExecutor;
            Preconditions2.checkNotNullProvides(executor);
            ScheduledExecutorService scheduledExecutor = this.sdkContext.getScheduledExecutor();
            SessionHolder2<AdPayload> loader = component.getLoader();
            // loadTask is assigned before subscribing, so isLoading sees the new task as soon as
            // loadAd returns.
            this.loadTask = new PageLoader(executor, scheduledExecutor, loader.load(loader.getInput()));
            this.loadTask.subscribe(new LoadResultHandler(this, loadCallback, component));
            return true;
        }
    }

    @Override
    public final boolean isLoading() {
        PageLoader pageLoader = this.loadTask;
        // False until the first accepted loadAd, since loadTask stays null before then.
        return pageLoader != null && pageLoader.isEnabled();
    }
}
