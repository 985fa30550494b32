/*
 * Merges each event's Bundle into one accumulated Bundle and then notifies registered listeners;
 * snapshot returns a copy, and both paths synchronize on this instance.
 */
package com.bratavio.core;

import android.os.Bundle;

import java.util.Set;

public final class BundleEventDispatcher extends ListenerRegistry2<DeprecatedStub> implements AnalyticsEventListener2 {

    private final Bundle eventData;

    public BundleEventDispatcher(Set<ListenerHolder<DeprecatedStub>> set) {
        super(set);
        this.eventData = new Bundle();
    }

    public final synchronized Bundle snapshot() {
        return new Bundle(this.eventData);
    }

    @Override
    public final synchronized void onEvent(String str, Bundle bundle) {
        // Keys already present are overwritten by the incoming values, and the event name argument
        // is not used.
        this.eventData.putAll(bundle);
        notifyListeners(DeprecatedStub::onBundleChanged);
    }
}
