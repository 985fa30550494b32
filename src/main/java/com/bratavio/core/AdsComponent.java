/*
 * Builds one graph of ad-related services and hands parts of it out through the getters it
 * overrides from MobileAdsCore. The constructor turns the environment, app components, event
 * source, task pool and time module into Provider4 fields, feeding each factory only with fields
 * assigned on earlier lines. Many fields are wrapped with MemoizingProvider.provider, one with
 * DoubleCheckProvider.of, and the rest are plain factories. Getters either call get() on a field
 * or build a new helper around this component on every call. The two static access methods build
 * values from the component passed to them.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.gms.ads.nonagon.signalgeneration.zzp;
import com.google.android.gms.internal.ads.zzbkx;
import com.google.android.gms.internal.ads.zzcvs;
import com.google.android.gms.internal.ads.zzcxs;
import com.google.android.gms.internal.ads.zzcxt;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AdsComponent extends MobileAdsCore {
    private final Provider4<String> packageNameProvider;

    private final Provider4<ConfigSource> configProvider;

    /**
     * The environment given to the constructor, kept so access$2700 can read its context after
     * construction.
     */
    final AppEnvironment component;

    private final Provider4<ExecutorStringDispatcher> schedulerProvider;

    /**
     * MemoizingProvider.provider over schedulerProvider; scanProviderA is built from this wrapped
     * form, not from schedulerProvider itself.
     */
    private final Provider4<ExecutorStringDispatcher> schedulerProviderLazy;

    final Provider4<Context> contextProvider;

    final Provider4<SdkVersionParcel> settingsProvider;

    private final Provider4<AdTimer> adTimerProvider;

    private final Provider4<ScanProviderA> scanProviderA;

    private final Provider4<ScanProviderB> scanProviderB;

    private final Provider4<ThreadFactory> threadFactoryProvider;

    final Provider4<ScheduledExecutorService> scheduledExecutorProvider;

    /**
     * Returned by getAdTimer, and also an input of scanConfigProvider, nativeJsBuilderProvider and
     * signalsProvider, so all three must be assigned after it.
     */
    final Provider4<JsResourceLoader> clockProvider;

    final Provider4<Executor> executorProvider;

    final Provider4<ListeningExecutor> listeningExecutorProvider;

    final Provider4<TimestampProvider> timestampProvider;

    final Provider4<CacheRegistry> cacheRegistryProvider;

    /**
     * Built from cacheRegistryProvider and shared by adRequestProvider, deviceInfoProvider,
     * bridgeProvider and adapterProvider; getTaskRunner returns its value.
     */
    final Provider4<RtbClient> repositoryProvider;

    final Provider4<AdapterFactory<AdsWrapper, zzcxt>> adRequestProvider;

    final Provider4<ClockSource> systemClockProvider;

    private final Provider4<WeakReference<Context>> contextRefProvider;

    final Provider4<String> stringIdProvider;

    final Provider4<DeviceSnapshot> deviceSnapshotProvider;

    private final Provider4<Summary> summaryProvider;

    private final Provider4<ScanConfig> scanConfigProvider;

    private final Provider4<Set<ListenerHolder<ListenerInterface>>> listenersProvider;

    /**
     * Built from a SetProviderBuilder that holds listenersProvider as its single added provider.
     */
    private final Provider4<Set<ListenerHolder<ListenerInterface>>> listenerSet;

    private final Provider4<ListenerSetDispatcher> listenerDispatcherProvider;

    final Provider4<com.google.android.gms.internal.ads.w0> deviceInfoProvider;

    final Provider4<ServiceConfig> serviceConfigProvider;

    final Provider4<ThResult> thProvider;

    final Provider4<WebViewSource> webViewProvider;

    private final Provider4<com.google.android.gms.internal.ads.d1> d1Provider;

    private final Provider4<com.google.android.gms.internal.ads.x0> x0Provider;

    private final Provider4<com.google.android.gms.internal.ads.z0> z0Provider;

    final Provider4<GestureResultSink> gestureResultSinkProvider;

    private final Provider4<zzbkx> bridgeProvider;

    /**
     * Wraps this component with InstanceProvider.of, so signalsServiceProvider and
     * clientSourceProvider can take the component as an input.
     */
    final Provider4<MobileAdsCore> mobileAdsCoreProvider;

    final Provider4<ClickContext> clickContextProvider;

    final Provider4<JsEventLogger> jsEventLoggerProvider;

    final Provider4<com.google.android.gms.internal.ads.o2> o2Provider;

    final Provider4<AsyncDispatcher> asyncDispatcherProvider;

    final Provider4<JsErrorHandler> jsErrorHandlerProvider;

    private final Provider4<NativeJsBuilder> nativeJsBuilderProvider;

    final Provider4<ExecutorHolder<NativeJsExecutor>> nativeJsExecutorProvider;

    private final Provider4<zzp> signalsServiceProvider;

    private final Provider4<zzcvs> signalsProvider;

    final Provider4<ListenerHolder<ImpressionCallback>> adLoaderProvider;

    final Provider4<Scheduler> configLoaderProvider;

    final Provider4<TokenSource> tokenProvider;

    final Provider4<CachedProvider<Scope2>> scopeProvider;

    final Provider4<ListeningExecutor> dispatcherProvider;

    final Provider4<OneShotFlag> oneShotFlagProvider;

    private final Provider4<FlagSource> flagSourceProvider;

    /**
     * Declared with the raw Provider4 type; set to a ContextBoundFactory2 and read in the
     * constructor only, as the first input of scopeProvider's factory.
     */
    private final Provider4 contextBoundProvider;

    final Provider4<CachedProvider<FlagScope>> flagScopeProvider;

    final Provider4<ThrottleGate> throttleGateProvider;

    final Provider4<PatternMatcher> patternMatcherProvider;

    final Provider4<ResultSource> resultSourceProvider;

    final Provider4<AdapterFactory<AdsWrapper, zzcxs>> adapterProvider;

    final Provider4<ClientSource> clientSourceProvider;

    final Provider4<VoidTaskProvider> voidTaskProvider;

    final Provider4<HashMap<String, HandlerEntry>> handlerMapProvider;

    final Provider4<DataSource> dataSourceProvider;

    final Provider4<RequestFactory4> requestFactoryProvider;

    final Provider4<ListenerHolder<ReadyCallback>> readyTaskProvider;

    final Provider4<ClockHelper> clockHelperProvider;

    final Provider4<SchedulerService> schedulerServiceProvider;

    final Provider4<AnalyticsClient> analyticsClientProvider;

    final Provider4<AdLoaderBuilder3> adLoaderBuilder3Provider;

    final Provider4<BlockedAdReporter> blockedAdReporterProvider;

    final Provider4<TimerHandle> timerHandleProvider;

    final Provider4 contextProviderFactoryProvider;

    /**
     * Each field is assigned exactly once, in dependency order: a factory receives only fields set
     * on earlier lines, so moving an assignment above one of its inputs would hand that factory a
     * field that has not been set yet.
     */
    AdsComponent(final AppEnvironment appEnvironment, final AppComponents appComponents, final AdsEventSource adsEventSource, final TaskPool taskPool, TimeModule timeOracle, final ModuleSource moduleSource) {
        this.component = appEnvironment;
        // Starts the chain packageNameProvider, configProvider, schedulerProvider,
        // schedulerProviderLazy, scanProviderA, clockProvider; configProvider is the only field
        // wrapped with DoubleCheckProvider.of instead of MemoizingProvider.provider.
        this.packageNameProvider = MemoizingProvider.provider(new ValueProvider2(appEnvironment));
        this.configProvider = DoubleCheckProvider.of(new ValueProvider3(this.packageNameProvider));
        // AbsentProvider.absent() fills the first slot of the ProviderPair, cast raw to Provider4,
        // and configProvider fills the second.
        AbsentProvider scheduler = AbsentProvider.absent();
        this.schedulerProvider = new ProviderPair((Provider4) scheduler, this.configProvider);
        this.schedulerProviderLazy = MemoizingProvider.provider(this.schedulerProvider);
        // contextProvider and settingsProvider are plain, unwrapped factories over the
        // environment, yet many of the factories below take them as inputs.
        this.contextProvider = new ContextProvider(appEnvironment);
        this.settingsProvider = new PrefSource(appEnvironment);
        this.adTimerProvider = new ContextAndConfigProviderFactory(this.contextProvider, this.settingsProvider);
        // scanProviderA and scanProviderB each get their own UnavailableProvider.unavailable()
        // value and share adTimerProvider, but only scanProviderA is wrapped by
        // MemoizingProvider.provider.
        UnavailableProvider scanFlag = UnavailableProvider.unavailable();
        this.scanProviderA = MemoizingProvider.provider(new DelegatingProviderFactory(this.schedulerProviderLazy, scanFlag, this.adTimerProvider));
        UnavailableProvider scanFlagB = UnavailableProvider.unavailable();
        this.scanProviderB = new SupplierFactory(scanFlagB, this.adTimerProvider);
        // threadFactoryProvider feeds scheduledExecutorProvider alone; that provider is read by
        // getScheduledExecutor and getPingService and is also taken by deviceInfoProvider,
        // signalsServiceProvider and schedulerServiceProvider.
        this.threadFactoryProvider = MemoizingProvider.provider(ThreadFactorySource.getInstance());
        this.scheduledExecutorProvider = MemoizingProvider.provider(new CreatorProvider(this.threadFactoryProvider));
        this.clockProvider = MemoizingProvider.provider(new ImplSelectorProvider(this.scanProviderA, this.scanProviderB, this.scheduledExecutorProvider));
        this.executorProvider = MemoizingProvider.provider(DefaultExecutorProvider.create());
        this.listeningExecutorProvider = MemoizingProvider.provider(AdSignalProvider2.getInstance());
        // The only use of timeOracle; the resulting provider feeds tokenProvider, scopeProvider,
        // flagScopeProvider, throttleGateProvider, schedulerServiceProvider and getPingService.
        this.timestampProvider = MemoizingProvider.provider(new SessionProvider(timeOracle));
        this.cacheRegistryProvider = MemoizingProvider.provider(CacheRegistryFactory.create());
        this.repositoryProvider = MemoizingProvider.provider(new RtbClientFactory(this.cacheRegistryProvider));
        this.adRequestProvider = MemoizingProvider.provider(new AdsRequestProvider(appEnvironment, this.repositoryProvider));
        AbsentProvider scheduledExecutor = AbsentProvider.absent();
        this.systemClockProvider = MemoizingProvider.provider(new ExecutorProvider2((Provider4) scheduledExecutor));
        this.contextRefProvider = new ContextRefProvider(appEnvironment);
        this.stringIdProvider = MemoizingProvider.provider(new StringIdProvider(appEnvironment));
        AbsentProvider deviceState = AbsentProvider.absent();
        UnavailableProvider adSummary = UnavailableProvider.unavailable();
        // AdStateProvider takes an absent provider, configProvider, adTimerProvider and an
        // unavailable value; the snapshot it yields feeds both summaryProvider and
        // jsErrorHandlerProvider.
        this.deviceSnapshotProvider = MemoizingProvider.provider(new AdStateProvider((Provider4) deviceState, this.configProvider, this.adTimerProvider, adSummary));
        this.summaryProvider = MemoizingProvider.provider(new SummaryFactory(this.stringIdProvider, this.deviceSnapshotProvider));
        this.scanConfigProvider = MemoizingProvider.provider(new ScanConfigFactory(this.stringIdProvider, this.clockProvider));
        AbsentProvider adListener = AbsentProvider.absent();
        this.listenersProvider = MemoizingProvider.provider(new FeatureSetProvider(this.scanConfigProvider, (Provider4) adListener));
        // SetProviderAdapter then exposes the built listenerSet as listenerDispatcherProvider,
        // which is the last of the nine inputs of AdsBuilder below.
        SetProviderBuilder listener = SetProviderFactory.create(0, 1);
        listener.add(this.listenersProvider);
        this.listenerSet = listener.build();
        this.listenerDispatcherProvider = new SetProviderAdapter(this.listenerSet);
        AbsentProvider runtimeRouter = AbsentProvider.absent();
        // AdsBuilder takes nine providers, including the listener dispatcher and summaryProvider
        // built just above; its result feeds z0Provider and bridgeProvider.
        this.deviceInfoProvider = MemoizingProvider.provider(new AdsBuilder(this.executorProvider, this.contextProvider, this.contextRefProvider, (Provider4) runtimeRouter, this.repositoryProvider, this.scheduledExecutorProvider, this.summaryProvider, this.settingsProvider, this.listenerDispatcherProvider));
        this.serviceConfigProvider = MemoizingProvider.provider(new TaskProviderFactory(taskPool));
        AbsentProvider thResolver = AbsentProvider.absent();
        this.thProvider = MemoizingProvider.provider(new ThResultProvider((Provider4) thResolver));
        this.webViewProvider = MemoizingProvider.provider(new ContextBoundFactory(this.contextProvider, this.settingsProvider));
        this.d1Provider = MemoizingProvider.provider(new com.google.android.gms.internal.ads.c1(this.contextProvider));
        this.x0Provider = MemoizingProvider.provider(new com.google.android.gms.internal.ads.a1(this.contextProvider));
        this.z0Provider = MemoizingProvider.provider(new com.google.android.gms.internal.ads.b1(this.deviceInfoProvider, this.cacheRegistryProvider));
        // Combines webViewProvider, d1Provider, x0Provider, contextProvider, settingsProvider and
        // z0Provider; getDeviceInfo returns its value, and bridgeProvider on the next line needs
        // it already assigned.
        this.gestureResultSinkProvider = MemoizingProvider.provider(new BridgeFactory(this.webViewProvider, this.d1Provider, this.x0Provider, this.contextProvider, this.settingsProvider, this.z0Provider));
        // Takes nine inputs (context, settings, repository, adRequest, systemClock, deviceInfo,
        // serviceConfig, th and gestureResultSink), so it must stay below all of their
        // assignments; getCacheService returns its value.
        this.bridgeProvider = MemoizingProvider.provider(new com.google.android.gms.internal.ads.h(this.contextProvider, this.settingsProvider, this.repositoryProvider, this.adRequestProvider, this.systemClockProvider, this.deviceInfoProvider, this.serviceConfigProvider, this.thProvider, this.gestureResultSinkProvider));
        // The component hands itself to InstanceProvider.of while its constructor is still
        // running, before the fields below are assigned.
        this.mobileAdsCoreProvider = InstanceProvider.of(this);
        this.clickContextProvider = MemoizingProvider.provider(new ClickContextSource(appEnvironment));
        // appComponents backs four plain, unwrapped factories: jsEventLoggerProvider here, and
        // resultSourceProvider, dataSourceProvider and clockHelperProvider further down.
        this.jsEventLoggerProvider = new SupplierDelegate(appComponents);
        AbsentProvider rootDetector = AbsentProvider.absent();
        this.o2Provider = MemoizingProvider.provider(new AdsContextProvider(this.contextProvider, rootDetector));
        AbsentProvider rtbListener = AbsentProvider.absent();
        this.asyncDispatcherProvider = MemoizingProvider.provider(new AsyncDispatchFactory((Provider4) rtbListener, this.configProvider));
        AbsentProvider clockSync = AbsentProvider.absent();
        this.jsErrorHandlerProvider = MemoizingProvider.provider(new SignalProvider(this.deviceSnapshotProvider, (Provider4) clockSync));
        // QualifierHolder.DEFAULT goes into WebViewFactory as its sixth argument, alongside nine
        // providers.
        QualifierValue qualifier = QualifierHolder.DEFAULT;
        this.nativeJsBuilderProvider = MemoizingProvider.provider(new WebViewFactory(this.contextProvider, this.executorProvider, this.clickContextProvider, this.settingsProvider, this.jsEventLoggerProvider, qualifier, this.o2Provider, this.asyncDispatcherProvider, this.jsErrorHandlerProvider, this.clockProvider));
        AbsentProvider wrapperBuilder = AbsentProvider.absent();
        // getLifecycleEvents returns this provider's value, and signalsServiceProvider takes it as
        // an input, so it must be assigned first.
        this.nativeJsExecutorProvider = MemoizingProvider.provider(new ResultProvider(this.nativeJsBuilderProvider, wrapperBuilder));
        AbsentProvider extra = AbsentProvider.absent();
        // getIdProvider returns this value; among its inputs is mobileAdsCoreProvider, the
        // provider over this component.
        this.signalsServiceProvider = MemoizingProvider.provider(new TaskBuilderProvider(this.mobileAdsCoreProvider, this.contextProvider, this.clickContextProvider, this.settingsProvider, this.nativeJsExecutorProvider, extra, this.scheduledExecutorProvider));
        // getVersionInfo returns this value, which is built from context, o2, config,
        // jsErrorHandler and clock providers.
        this.signalsProvider = MemoizingProvider.provider(new SignalsFactory(this.contextProvider, this.o2Provider, this.configProvider, this.jsErrorHandlerProvider, this.clockProvider));
        AbsentProvider tracker = AbsentProvider.absent();
        this.adLoaderProvider = new AsyncTaskFactory(this.webViewProvider, (Provider4) tracker);
        this.configLoaderProvider = MemoizingProvider.provider(new SupplierAdapter(appEnvironment));
        this.tokenProvider = MemoizingProvider.provider(new ExecutorFactory(this.timestampProvider));
        this.dispatcherProvider = MemoizingProvider.provider(ListeningExecutorSource.create());
        AbsentProvider boundState = AbsentProvider.absent();
        this.contextBoundProvider = new ContextBoundFactory2(boundState, this.contextProvider);
        this.scopeProvider = MemoizingProvider.provider(new ScopeProviderFactory(this.contextBoundProvider, this.timestampProvider));
        this.oneShotFlagProvider = MemoizingProvider.provider(DefaultFactory.create());
        AbsentProvider flagState = AbsentProvider.absent();
        this.flagSourceProvider = new ScopeFactory(flagState, this.contextProvider);
        this.flagScopeProvider = MemoizingProvider.provider(new TimedCacheFactory(this.flagSourceProvider, this.timestampProvider));
        this.throttleGateProvider = MemoizingProvider.provider(new ThrottleGateFactory(this.timestampProvider));
        this.patternMatcherProvider = MemoizingProvider.provider(HolderValue.create());
        this.resultSourceProvider = new ContextListFactory(appComponents);
        this.adapterProvider = MemoizingProvider.provider(new AdapterFactoryProvider(appEnvironment, this.repositoryProvider));
        // Plain factory over the environment and mobileAdsCoreProvider; it is not wrapped by
        // MemoizingProvider.provider.
        this.clientSourceProvider = new ClientProvider(appEnvironment, this.mobileAdsCoreProvider);
        this.voidTaskProvider = new VoidTaskFactory(this.contextProvider);
        this.handlerMapProvider = MemoizingProvider.provider(LoggerHolder.INSTANCE);
        this.dataSourceProvider = new DataSourceFactory(appComponents);
        this.requestFactoryProvider = MemoizingProvider.provider(new ConfigProvider(adsEventSource, this.contextProvider, this.settingsProvider));
        AbsentProvider readyState = AbsentProvider.absent();
        this.readyTaskProvider = new ReadyTaskFactory(this.webViewProvider, (Provider4) readyState);
        this.clockHelperProvider = new ClockHelperFactory(appComponents);
        // Built from the same two providers that getPingService reads to build its own
        // SchedulerService.
        this.schedulerServiceProvider = new SchedulerFactory3(this.scheduledExecutorProvider, this.timestampProvider);
        this.analyticsClientProvider = MemoizingProvider.provider(WipeTaskFactory.getInstance());
        this.adLoaderBuilder3Provider = MemoizingProvider.provider(AdLoaderBuilderFactory.create());
        this.blockedAdReporterProvider = MemoizingProvider.provider(new BlockedAdReporterFactory(this.contextProvider));
        this.timerHandleProvider = MemoizingProvider.provider(StateHolderFactory.create());
        // Last assignment; like contextBoundProvider, this field is declared with the raw
        // Provider4 type.
        this.contextProviderFactoryProvider = MemoizingProvider.provider(new ContextProviderFactory(this.contextProvider));
    }

    /**
     * Static accessor that takes the component explicitly. It builds a fresh ContextInfo on each
     * call from the environment's context, which goes through Intrinsics.checkNotNull first.
     */
    static ContextInfo access$2700(AdsComponent adsComponent) {
        Context context = adsComponent.component.context();
        Intrinsics.checkNotNull(context);
        return ContextInfo.of(context);
    }

    /**
     * Builds a new ListenerHolder on each call from webViewProvider and SharedExecutors.DEFAULT;
     * Intrinsics.checkNotNull throws NullPointerException if that executor is null, before the
     * holder is built.
     */
    static ListenerHolder access$2800(AdsComponent adsComponent) {
        WebViewSource source = adsComponent.webViewProvider.get();
        ListeningExecutor executor = SharedExecutors.DEFAULT;
        Intrinsics.checkNotNull(executor);
        return new ListenerHolder<>(source, executor);
    }

    @Override
    public final ContextBuilder getAdRequestService() {
        // Each call returns a new ContextBuilderImpl over this component with null as the second
        // argument; the other getters below that construct with (this, null) follow the same
        // pattern.
        return new ContextBuilderImpl(this, null);
    }

    @Override
    public final AdLoaderBuilder5 getSignalService() {
        return new AdLoaderBuilder5Impl(this, null);
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        // Reads the same provider that deviceInfoProvider, signalsServiceProvider and
        // schedulerServiceProvider were built from.
        return this.scheduledExecutorProvider.get();
    }

    @Override
    public final zzcvs getVersionInfo() {
        return this.signalsProvider.get();
    }

    @Override
    protected final MediaEmitter loadAdInternal(ConfigWrapper configWrapper) {
        // Unlike the other builders, passes the caller's configWrapper between this and the null
        // argument, so each call gets its own MediaEmitterImpl tied to that wrapper.
        return new MediaEmitterImpl(this, configWrapper, null);
    }

    @Override
    public final ChainSource getConfigService() {
        return new ChainSourceImpl(this, null);
    }

    @Override
    public final ListeningExecutor getAdSignalFactory() {
        // Comes from AdSignalProvider2.getInstance(); dispatcherProvider is a separate
        // ListeningExecutor field built from ListeningExecutorSource.create().
        return this.listeningExecutorProvider.get();
    }

    @Override
    public final ExecutorHolder<NativeJsExecutor> getLifecycleEvents() {
        // The same provider that signalsServiceProvider was built from.
        return this.nativeJsExecutorProvider.get();
    }

    @Override
    public final TaskSource getEventBus() {
        return new TaskSourceImpl(this, null);
    }

    @Override
    public final Executor getExecutor() {
        return this.executorProvider.get();
    }

    @Override
    public final JsResourceLoader getAdTimer() {
        // The provider built from scanProviderA, scanProviderB and scheduledExecutorProvider
        // through ImplSelectorProvider.
        return this.clockProvider.get();
    }

    @Override
    public final NetworkSource getNetworkClient() {
        return new NetworkSourceImpl(this, null);
    }

    @Override
    public final RequestBuilder getStorage() {
        return new RequestBuilderImpl(this, null);
    }

    @Override
    public final RemoteConfigTask getSettingsStore() {
        return new ComponentBuilder3(this, null);
    }

    @Override
    public final zzbkx getCacheService() {
        // Reads bridgeProvider, the constructor's widest node with nine inputs.
        return this.bridgeProvider.get();
    }

    @Override
    public final RequestSource getRequestBuilder() {
        return new ComponentBuilder4(this, null);
    }

    @Override
    public final ConfigSource2 getSessionInfo() {
        return new ConfigSourceImpl(this, null);
    }

    @Override
    public final SchedulerService getPingService() {
        // Builds a new SchedulerService on each call from scheduledExecutorProvider and
        // timestampProvider rather than reading schedulerServiceProvider.
        ScheduledExecutorService scheduler = scheduledExecutorProvider.get();
        TimestampProvider timestamp = timestampProvider.get();
        return new SchedulerService(scheduler, timestamp);
    }

    @Override
    public final zzp getIdProvider() {
        return this.signalsServiceProvider.get();
    }

    @Override
    public final RtbClient getTaskRunner() {
        // Returns the value of the provider built from cacheRegistryProvider.
        return repositoryProvider.get();
    }

    @Override
    public final GestureResultSink getDeviceInfo() {
        // Returns the value of the provider that bridgeProvider also takes.
        return this.gestureResultSinkProvider.get();
    }

    @Override
    public final ChainBuilder getLogger() {
        return new ChainBuilderImpl(this, null);
    }

    @Override
    public final AdSignalBuilder getAdStats() {
        return new AdSignalBuilderImpl(this, null);
    }

    @Override
    public final ComponentBuilder2 getNotifier() {
        return new ComponentBuilderImpl(this, null);
    }
}
