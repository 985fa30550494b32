/*
 * Turns a view callback into ad creation: each click asks the owner's factory to build an object
 * from the stored request, config, clicked view and params, then hands it to the callback. Start
 * and stop events are ignored.
 */
package com.bratavio.core;

import android.view.View;

final class ClickBinder implements ViewCallback {
    final AdEventSink callback;
    final AdRequest6 presenter;
    final AdConfig3 factory;
    final AdComponentParams params;

    @Override
    public final void onClick(final View view) {
        callback.accept(owner.factory.create(presenter, factory, view, params));
    }

    final AdComponentHost owner;

    ClickBinder(AdComponentHost owner, AdEventSink callback, AdRequest6 presenter, AdConfig3 factory, AdComponentParams params) {
        this.owner = owner;
        this.callback = callback;
        this.presenter = presenter;
        this.factory = factory;
        this.params = params;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }
}
