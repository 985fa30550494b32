/*
 * Supplies signal results for one ad unit through loadSignals, which obtains a primary and a
 * secondary ResultFuture, passes both to a combining call, and chains a StringPairCallable built
 * from the same two futures to run on Schedulers.defaultExecutor.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

public final class AdSignalLoader2 implements Provider2<SignalResult> {

    final te5signalsSourcePlaceholder signalsSource;
    final ListeningExecutor executor;

    final String adUnitId;

    public AdSignalLoader2(
            te5signalsSourcePlaceholder signalsSource, ListeningExecutor executor, String adUnitId, byte[] unused) {
        this.signalsSource = signalsSource;
        this.executor = executor;
        this.adUnitId = adUnitId;
    }

    @Override
    public ResultFuture<SignalResult> loadSignals() {
        new AdEventSink<>();

        ResultFuture primaryFuture = y7.ijijijljiijijliil(null);

        // The signal flag read from the shared flag store decides whether primaryFuture is
        // obtained a second time before the two futures are combined.
        if (AdsComponents.getFlagStore()
                .read(ConfigKeys.signalFlag)) {
            primaryFuture = y7.ijijijljiijijliil(null);
        }

        ResultFuture secondaryFuture =
                y7.ijijijljiijijliil(null);

        return y7.liijijiljljljilij(
                        primaryFuture,
                        secondaryFuture)
                .ijijijljiijijliil(
                        new StringPairCallable(
                                primaryFuture, secondaryFuture),
                        Schedulers.defaultExecutor);
    }
}
