/*
 * Completion callback for an app-open ad load. On success or failure, it clears the owner's
 * pending load while holding the owner's lock, and then notifies the listener. On failure, it maps
 * the throwable to an error with the component's error handler when the owner's adHolder still
 * holds a component, and with ErrorUtils otherwise. It then forwards the error, reports it and
 * calls listener.onFailure. The ConfigKeys.v4 flag gates the forwarder wiring on success and the
 * AdSignalTask on failure.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.wm;

final class AppOpenLoadCallback implements CompletionCallback {
    final LoadCallback listener;
    final LoadParams loadParams;
    final BaseConfigFetcher owner;

    AppOpenLoadCallback(BaseConfigFetcher owner, LoadCallback listener, LoadParams loadParams) {
        this.owner = owner;
        this.listener = listener;
        this.loadParams = loadParams;
    }

    @Override
    public final void onSuccess(Object obj) {
        Ad ad = (Ad) obj;
        // Locking on the owner makes clearing the pending load and delivering the ad one step with
        // respect to any other block synchronized on the same fetcher.
        synchronized (this.owner) {
            BaseConfigFetcher.setPendingLoad(this.owner, null);
            if (AdsComponents.getConfig().get(ConfigKeys.v4).booleanValue()) {
                ad.getEventSource().setForwarder(this.owner.eventForwarder);
            }
            this.listener.onLoaded(ad);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        wm error;
        // The component is read once, before locking, so the error mapping and the branch below
        // see the same value.
        AppOpenComponent component = (AppOpenComponent) this.owner.adHolder.get();
        if (component == null) {
            error = ErrorUtils.fromThrowable(th, null);
        } else {
            error = component.errorHandler().mapError(th);
        }
        synchronized (this.owner) {
            BaseConfigFetcher.setPendingLoad(this.owner, null);
            if (component != null) {
                component.forwarder().onAdFailedToLoad(error);
                if (AdsComponents.getConfig().get(ConfigKeys.v4).booleanValue()) {
                    this.owner.executor.execute(new AdSignalTask(this, error));
                }
            } else {
                // With no component, the error goes to the owner's own forwarder, and a fresh
                // component built from loadParams records the failed load in its tracker.
                this.owner.eventForwarder.onAdFailedToLoad(error);
                ((AppOpenComponent) this.owner.componentBuilder(this.loadParams).build()).errorHandler().tracker().onLoadFailed();
            }
            ErrorReporter.report(error.ijijijljiijijliil, th, "AppOpenAdLoader.onFailure");
            this.listener.onFailure();
        }
    }
}
