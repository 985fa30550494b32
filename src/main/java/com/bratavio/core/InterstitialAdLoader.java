/*
 * Loads one interstitial ad at a time. loadAd rejects a null unit id or a call made while the
 * previous task is unfinished. It then fills the shared request builder with the unit id, view
 * group and event, and builds a load pipeline from the signal provider's chain builder, listener
 * sets and the stored response info. Finally it starts the session load and passes the resulting
 * future on with a SessionOwner. isLoading reads the adLoadTask field that loadAd sets, and
 * setResponseInfo supplies the value that the next loadAd wraps.
 */
package com.bratavio.core;

import com.bratavio.mdrs.AdConfig;

import android.content.Context;

import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.zzafl;

import java.util.concurrent.Executor;

/**
 * 插页广告加载器类
 */
public final class InterstitialAdLoader implements AdLoader7<AdResponse2> {

    /**
     * 应用上下文对象
     */
    private final Context appContext;

    /**
     * 执行异步任务的执行器
     */
    final Executor executor;

    /**
     * 当前正在执行的广告加载任务
     */
    ListenableFuture<AdResponse2> adLoadTask;

    /**
     * 用于构建广告加载任务的核心对象
     */
    private final MobileAdsCore signalProvider;

    /**
     * 广告加载监听器，用于接收广告加载过程中的事件通知
     */
    final AdLoadListener adListener;

    /**
     * 广告加载器构建器，用于创建广告请求对象
     */
    private final AdLoaderBuilder2 requestBuilder;

    /**
     * 额外的广告监听对象，可能为 null
     */
    final AdConfig extraInfo;

    /**
     * 广告响应信息
     */
    private zzafl responseInfo;

    /**
     * 加载广告的方法，根据广告单元ID和请求选项加载广告。
     *
     * @param adEvent  广告请求对象，包含广告请求的配置信息
     * @param adUnitId 广告单元ID，标识广告位
     * @param options  广告请求选项，包含广告视图组等配置信息
     * @param callback 加载回调接口，用于在广告加载完成后执行相应操作
     * @return 如果广告加载成功启动返回true，否则返回false
     */
    @Override
    public final boolean loadAd(
            final AdEvent adEvent,
            final String adUnitId,
            AdRequestOptions options,
            LoadCallback<? super AdResponse2> callback
    ) {
        // 检查广告单元ID是否为空
        if (adUnitId == null) {
            // A null unit id is reported asynchronously: the failure with error code 6 reaches
            // adListener on the executor, while this call has already returned false. adLoadTask
            // is left untouched, so isLoading does not change.
            Logger6.warn("Ad unit ID should not be null for interstitial ad.");
            // 在执行器中执行广告加载失败的回调
            executor.execute(
                    () ->
                            adListener.onAdFailedToLoad(
                                    AdErrorFactory.create(
                                            6,
                                            null,
                                            null
                                    )
                            )
            );
            return false;
        }

        // 如果已经在加载中，则直接返回false
        if (isLoading()) {
            // A repeated call while adLoadTask is unfinished is refused silently, and no listener
            // hears about it.
            return false;
        }

        // When the V4 flag is on and the event is enabled, the device info's non-personalized flag
        // is set to true. Nothing in this class ever sets it back.
        if (AdsComponents.getSettings().getFlag(ConfigKeys.V4)
            && adEvent.enabled) {
            signalProvider.getDeviceInfo().setNonPersonalizedFlag(true);
        }

        // 获取广告视图组
        AdViewGroupHolder viewGroup =
                ((ViewGroupRequest) options).viewGroup;

        // 使用广告加载器构建器构建广告参数
        AdLoaderBuilder2 requestBuilder = this.requestBuilder;
        // requestBuilder is the one field instance shared by every call. Each call overwrites its
        // unit id, size and request before build, so values from the previous load are replaced
        // rather than reset.
        requestBuilder.setAdUnitId(adUnitId);
        requestBuilder.setAdSize(viewGroup);
        requestBuilder.setAdRequest(adEvent);
        ConfigStore adStore = requestBuilder.build();

        ThreadSource delayAdLoadStrategy;
        // 根据配置选择广告加载任务的构建方式
        if (AdsComponents.getSettings().getFlag(ConfigKeys.w4)) {
            // With the w4 flag on, only adListener's load and failure callbacks are registered and
            // extraInfo is ignored. The other branch registers every callback kind.
            ChainBuilder generalAdLoaderTaskBuilder =
                    signalProvider.getLogger();
            FragmentHelper helper = new FragmentHelper();
            helper.setContext(appContext);
            helper.setStore(adStore);
            generalAdLoaderTaskBuilder.withRetry(helper.build());
            ListenerSetBuilder listenerBuilder =
                    new ListenerSetBuilder();
            listenerBuilder.addLoadListener(adListener, executor);
            listenerBuilder.addFailureListener(adListener, executor);
            generalAdLoaderTaskBuilder.withCacheKey(listenerBuilder.build());
            // responseInfo is wrapped as it stands, which may be null if setResponseInfo was never
            // called.
            generalAdLoaderTaskBuilder.withSettings(new ContainerHolder(responseInfo));
            delayAdLoadStrategy = generalAdLoaderTaskBuilder.build();
        } else {
            ListenerSetBuilder listenerBuilder =
                    new ListenerSetBuilder();
            // extraInfo may be null. When present, it receives click, impression and event
            // callbacks alongside adListener.
            if (extraInfo != null) {
                listenerBuilder.addClickListener(extraInfo, executor);
                listenerBuilder.addImpressionListener(extraInfo, executor);
                listenerBuilder.addEventListener(extraInfo, executor);
            }
            ChainBuilder adPipelineBuilder = signalProvider.getLogger();
            FragmentHelper helper = new FragmentHelper();
            helper.setContext(appContext);
            helper.setStore(adStore);
            adPipelineBuilder.withRetry(helper.build());
            listenerBuilder.addLoadListener(adListener, executor);
            listenerBuilder.addClickListener(adListener, executor);
            listenerBuilder.addImpressionListener(adListener, executor);
            listenerBuilder.addEventListener(adListener, executor);
            listenerBuilder.addMetadataListener(adListener, executor);
            listenerBuilder.addFailureListener(adListener, executor);
            listenerBuilder.addVideoListener(adListener, executor);
            listenerBuilder.addDisposeListener(adListener, executor);
            adPipelineBuilder.withCacheKey(listenerBuilder.build());
            adPipelineBuilder.withSettings(new ContainerHolder(responseInfo));
            delayAdLoadStrategy = adPipelineBuilder.build();
        }

        // 启动广告加载任务并注册回调
        SessionHolder2<AdResponse2> wrapper =
                delayAdLoadStrategy.getSessionHolder();
        // adLoadTask is assigned before it is handed on, so isLoading reports true from here until
        // the future is done.
        adLoadTask = wrapper.load(wrapper.getSession());
        // The future is handed on together with a SessionOwner holding this loader, the caller's
        // callback and the built strategy. The executor is passed with them.
        y7.lijlij1lijlijll1j(adLoadTask, new SessionOwner(this, callback,
                delayAdLoadStrategy), executor);
        return true;
    }

    @Override
    public final boolean isLoading() {
        // Returns false when no load has started, or when the last future is done, whether it
        // succeeded, failed or was cancelled.
        return adLoadTask != null && !adLoadTask.isDone();
    }

    /**
     * @param context        The context to use for this loader.
     * @param executor       The executor to use for this loader.
     * @param signalProvider The object used to build the ad load task.
     * @param adListener     The listener that receives the ad load events.
     * @param extraInfo      An additional listener, may be null.
     * @param requestBuilder The ad loader builder to use for this loader.
     */
    public InterstitialAdLoader(
            Context context,
            Executor executor,
            MobileAdsCore signalProvider,
            AdLoadListener adListener,
            AdConfig extraInfo,
            AdLoaderBuilder2 requestBuilder
    ) {
        this.appContext = context;
        this.executor = executor;
        this.signalProvider = signalProvider;
        this.adListener = adListener;
        this.requestBuilder = requestBuilder;
        this.extraInfo = extraInfo;
    }

    /**
     * Stores the response info used when building the next ad load task.
     */
    public final void setResponseInfo(zzafl responseInfo) {
        // Only the next loadAd reads this field. A load already built keeps the ContainerHolder
        // created from the earlier reference.
        this.responseInfo = responseInfo;
    }
}
