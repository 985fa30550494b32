/*
 * Wraps a Clock2 provider. Each get call builds a new SchedulerConfig from the current clock
 * through SchedulerConfigModule.createConfig.
 */
package com.bratavio.core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class SchedulerConfigFactory implements Factory2<SchedulerConfig> {
    private final ProviderSource<Clock2> provider;

    public SchedulerConfigFactory(final ProviderSource<Clock2> provider) {
        this.provider = provider;
    }

    public static SchedulerConfigFactory create(final ProviderSource<Clock2> providerSource) {
        return new SchedulerConfigFactory(providerSource);
    }

    public static SchedulerConfig provideSchedulerConfig(final Clock2 clock) {
        // A null result from createConfig throws with this message, so callers of get never see
        // null.
        return ProvisionChecks.checkNotNull(SchedulerConfigModule.createConfig(clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final SchedulerConfig get() {
        return provideSchedulerConfig(this.provider.get());
    }
}
