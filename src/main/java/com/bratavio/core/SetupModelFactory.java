/*
 * Supplies SetupModel instances built from five injected providers: two Clock2 sources, an
 * EventUploader, an EventBuffer and an UploadScheduler. Each get call asks every provider for a
 * value at that moment and passes the values to createModel, so whether models share their
 * dependencies depends on what the providers return.
 */
package com.bratavio.core;

public final class SetupModelFactory implements Supplier2<SetupModel> {
    private final ProviderSource<Clock2> wallClockProvider;
    private final ProviderSource<Clock2> uptimeClockProvider;
    private final ProviderSource<EventUploader> uploaderProvider;
    private final ProviderSource<EventBuffer> eventStoreProvider;
    private final ProviderSource<UploadScheduler> uploadSchedulerProvider;

    /**
     * Both Clock2 providers have the same type, so swapping wallClockProvider and
     * uptimeClockProvider compiles but gives each clock the other's role.
     */
    public SetupModelFactory(ProviderSource<Clock2> wallClockProvider, ProviderSource<Clock2> uptimeClockProvider, ProviderSource<EventUploader> uploaderProvider, ProviderSource<EventBuffer> eventStoreProvider, ProviderSource<UploadScheduler> uploadSchedulerProvider) {
        this.wallClockProvider = wallClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.uploaderProvider = uploaderProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.uploadSchedulerProvider = uploadSchedulerProvider;
    }

    /**
     * Builds a model directly from ready instances without providers; get uses it after resolving
     * each provider.
     */
    public static SetupModel createModel(Clock2 wallClock, Clock2 uptimeClock, EventUploader uploader, EventBuffer eventStore, UploadScheduler uploadScheduler) {
        return new SetupModel(wallClock, uptimeClock, uploader, eventStore, uploadScheduler);
    }

    public static SetupModelFactory create(ProviderSource<Clock2> wallClockProvider, ProviderSource<Clock2> uptimeClockProvider, ProviderSource<EventUploader> uploaderProvider, ProviderSource<EventBuffer> eventStoreProvider, ProviderSource<UploadScheduler> uploadSchedulerProvider) {
        return new SetupModelFactory(wallClockProvider, uptimeClockProvider, uploaderProvider, eventStoreProvider, uploadSchedulerProvider);
    }

    @Override
    public SetupModel get() {
        // Providers are resolved in parameter order, so a provider that throws stops creation
        // before the later ones are asked.
        return createModel(this.wallClockProvider.get(), this.uptimeClockProvider.get(), this.uploaderProvider.get(), this.eventStoreProvider.get(), this.uploadSchedulerProvider.get());
    }
}
