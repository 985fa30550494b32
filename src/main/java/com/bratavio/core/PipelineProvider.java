/*
 * Dependency-injection factory that builds a ClockBase from objects drawn from its injected
 * providers, plus a scheduler read from a static holder. The constructor only stores the
 * providers, and get asks them again on every call. Several providers are cast to concrete factory
 * types and called through their own methods, so get depends on those runtime types.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class PipelineProvider implements BindingFactory<ClockBase> {
    private final Provider3<AdResponseHolder2> adResponseHolder2Provider;
    private final Provider3<Executor> backgroundExecutorProvider;
    private final Provider3<HomeStatus> homeStatusProvider;
    private final Provider3<NativeAdData2> nativeAdDataProvider;
    private final Provider3<Executor> executorProvider;
    private final Provider3<OfferParser> offerParserProvider;
    private final Provider3<OfferMetrics> offerMetricsProvider;
    private final Provider3<Repository> repositoryProvider;
    private final Provider3<SessionStore2> sessionStoreProvider;

    @Override
    public final ClockBase get() {
        // This cast requires sessionStoreProvider to be a SessionStoreFactory at runtime, or a
        // ClassCastException is thrown. The repository and native ad data casts below carry the
        // same requirement for ComponentFactory2 and ResultSupplier.
        SessionStore2 sessionStore2Obj = ((SessionStoreFactory) this.sessionStoreProvider).get();
        Repository repository = ((ComponentFactory2) this.repositoryProvider).provideRepository();
        HomeStatus homeStatus = this.homeStatusProvider.get();
        NativeAdData2 nativeAdData2Obj = ((ResultSupplier) this.nativeAdDataProvider).getChecked();
        OfferParser offerParser = this.offerParserProvider.get();
        OfferMetrics offerMetricsObj = this.offerMetricsProvider.get();
        Executor executorTp = this.executorProvider.get();
        // The scheduler comes from a static field rather than a provider, so
        // SchedulerHolder.scheduler must be set before get runs. The next line then checks it for
        // null through Preconditions2.
        TaskScheduler executorTpScheduler = SchedulerHolder.scheduler;
        Preconditions2.checkNotNullProvides(executorTpScheduler);
        AdResponseHolder2 adResponseHolder2Obj = this.adResponseHolder2Provider.get();
        // Argument order must match the ClockBase constructor parameters; the Executor from
        // executorProvider and the static scheduler are passed side by side.
        return new ClockBase(sessionStore2Obj, repository, homeStatus, nativeAdData2Obj, offerParser, offerMetricsObj, executorTp, executorTpScheduler, adResponseHolder2Obj);
    }

    public PipelineProvider(Provider3<SessionStore2> sessionStoreProvider, Provider3<Repository> repositoryProvider, Provider3<HomeStatus> homeStatusProvider, Provider3<NativeAdData2> nativeAdDataProvider, Provider3<OfferParser> offerParserProvider, Provider3<OfferMetrics> offerMetricsProvider, Provider3<Executor> executorProvider, Provider3<Executor> backgroundExecutorProvider, Provider3<AdResponseHolder2> adResponseHolder2Provider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.repositoryProvider = repositoryProvider;
        this.homeStatusProvider = homeStatusProvider;
        this.nativeAdDataProvider = nativeAdDataProvider;
        this.offerParserProvider = offerParserProvider;
        this.offerMetricsProvider = offerMetricsProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.adResponseHolder2Provider = adResponseHolder2Provider;
    }


}
