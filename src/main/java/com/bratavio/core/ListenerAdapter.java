/*
 * Adapts a StateReceiver to StateChangeListener by forwarding integer changes to it; boolean
 * changes are ignored.
 */
package com.bratavio.core;

final class ListenerAdapter implements StateChangeListener {
    final StateReceiver delegate;

    @Override
    public final void onIntChanged(int i) {
        this.delegate.onStateChanged(i);
    }

    @Override
    public final void onBooleanChanged(boolean value) {
    }

    ListenerAdapter(StateReceiver delegate) {
        this.delegate = delegate;
    }
}
