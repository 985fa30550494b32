/*
 * Builds a new AdComponent on each get() call from nineteen injected providers, which the
 * constructor only stores. get() resolves fourteen of them immediately. The signal, reporter,
 * batch, request and event providers are instead wrapped with DoubleCheck.lazy. All nineteen
 * results go to the AdComponent constructor in a fixed positional order that must match its
 * parameter list. Nothing is cached between calls, so every get() asks each eagerly read provider
 * again.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzciq;
import com.google.android.gms.internal.ads.zzcis;
import com.google.android.gms.internal.ads.zzciu;
import com.google.android.gms.internal.ads.zzcix;
import com.google.android.gms.internal.ads.zzciz;

import java.util.concurrent.Executor;

/**
 * Factory is implemented without a type argument, so get() is declared to return Object and
 * callers see an AdComponent only after a cast.
 */
public final class ComponentFactory implements Factory {

    /**
     * Each field holds a provider, never a value; providers are read only inside get(), so
     * constructing this factory does no work beyond storing references.
     */
    private final Provider3<ServiceDependencies> coreConfigProvider;
    private final Provider3<Executor> executorProvider;
    private final Provider3<NativeAdData2> cacheProvider;
    private final Provider3<SessionStarter> storeProvider;
    private final Provider3<ClockBase> clockProvider;
    private final Provider3<HomeStatus> policyProvider;
    private final Provider3<AdRequestInfo2> sessionProvider;
    private final Provider3<zzciu> signalsProvider;
    private final Provider3<zzcis> reporterProvider;
    private final Provider3<zzciz> batchProvider;
    private final Provider3<zzciq> requestProvider;
    private final Provider3<zzcix> eventProvider;
    private final Provider3<AirplaneModeSettingHandler> networkProvider;
    private final Provider3<ClickContext> schedulerProvider;
    private final Provider3<SdkVersionParcel> prefsProvider;
    private final Provider3<Context> contextProvider;
    private final Provider3<AdResponseHolder2> listenerProvider;
    private final Provider3<LoggerHandle> loggerProvider;
    private final Provider3<TimerHandle> timerProvider;

    @Override
    public final Object get() {
        // Several providers are cast to concrete provider classes before their get() or provide()
        // is called. If a different Provider3 implementation is injected into one of those slots,
        // this call fails with a ClassCastException.
        ServiceDependencies dependencies = ((ServiceDependenciesProvider) coreConfigProvider).get();
        Executor executor = executorProvider.get();
        NativeAdData2 cache = ((NativeAdDataProvider) cacheProvider).provide();
        SessionStarter store = storeProvider.get();
        ClockBase clock = ((ClockProvider) clockProvider).get();
        HomeStatus policy = policyProvider.get();
        AdRequestInfo2 session = ((AdRequestInfoProvider) sessionProvider).provide();
        // These five are handed on as DoubleCheck.lazy wrappers around their providers; no value
        // is fetched from them in this method.
        ValueSupplier signals = DoubleCheck.lazy(signalsProvider);
        ValueSupplier reporter = DoubleCheck.lazy(reporterProvider);
        ValueSupplier batch = DoubleCheck.lazy(batchProvider);
        ValueSupplier requester = DoubleCheck.lazy(requestProvider);
        ValueSupplier poster = DoubleCheck.lazy(eventProvider);
        AirplaneModeSettingHandler network = ((AirplaneModeSettingHandlerProvider) networkProvider).get();
        ClickContext scheduler = schedulerProvider.get();
        SdkVersionParcel prefs = ((SdkVersionParcelProvider) prefsProvider).provide();
        Context context = ((ContextProvider) contextProvider).provide();
        AdResponseHolder2 listener = listenerProvider.get();
        LoggerHandle logger = loggerProvider.get();
        TimerHandle timer = timerProvider.get();
        // Arguments are positional: swapping two of the same type here, such as two of the
        // ValueSupplier wrappers, would still compile but wire the wrong dependency.
        return new AdComponent(dependencies, executor, cache, store, clock, policy, session, signals,
                reporter, batch, requester, poster, network, scheduler, prefs, context,
                listener, logger, timer);
    }

    /**
     * Callers must pass providers in this order, which mirrors the field list. No argument is
     * null-checked, so a null provider only surfaces when get() dereferences it.
     */
    public ComponentFactory(Provider3<ServiceDependencies> coreConfigProvider,
                            Provider3<Executor> executorProvider,
                            Provider3<NativeAdData2> cacheProvider,
                            Provider3<SessionStarter> storeProvider,
                            Provider3<ClockBase> clockProvider,
                            Provider3<HomeStatus> policyProvider,
                            Provider3<AdRequestInfo2> sessionProvider,
                            Provider3<zzciu> signalsProvider,
                            Provider3<zzcis> reporterProvider,
                            Provider3<zzciz> batchProvider,
                            Provider3<zzciq> requestProvider,
                            Provider3<zzcix> eventProvider,
                            Provider3<AirplaneModeSettingHandler> networkProvider,
                            Provider3<ClickContext> schedulerProvider,
                            Provider3<SdkVersionParcel> prefsProvider,
                            Provider3<Context> contextProvider,
                            Provider3<AdResponseHolder2> listenerProvider,
                            Provider3<LoggerHandle> loggerProvider,
                            Provider3<TimerHandle> timerProvider) {
        super();
        this.coreConfigProvider = coreConfigProvider;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.policyProvider = policyProvider;
        this.sessionProvider = sessionProvider;
        this.signalsProvider = signalsProvider;
        this.reporterProvider = reporterProvider;
        this.batchProvider = batchProvider;
        this.requestProvider = requestProvider;
        this.eventProvider = eventProvider;
        this.networkProvider = networkProvider;
        this.schedulerProvider = schedulerProvider;
        this.prefsProvider = prefsProvider;
        this.contextProvider = contextProvider;
        this.listenerProvider = listenerProvider;
        this.loggerProvider = loggerProvider;
        this.timerProvider = timerProvider;
    }
}
