/*
 * Factory that, on each get call, wraps the provider's current listener-holder set in a new
 * FailureCallbackSet.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetProvider implements Factory {

    private final Provider3<Set<ListenerHolder<FailureCallback>>> provider;

    @Override
    public final Object get() {
        // The cast requires the provider to be a SetValueProvider; any other type throws
        // ClassCastException.
        Set<ListenerHolder<FailureCallback>> listeners = ((SetValueProvider)this.provider).get();
        return
                new FailureCallbackSet(listeners);
    }

    public SetProvider(Provider3<Set<ListenerHolder<FailureCallback>>> provider) {
        super();
        this.provider = provider;
    }
}
