/*
 * An EventListener that fans each ad event out to its registered listeners. notifyEvent wraps the
 * ad in a ConsumerBinder and passes it to the inherited notifyListeners.
 */
package com.bratavio.core;

import java.util.Set;

public final class ListenerSet extends ListenerRegistry2<EventListener> implements EventListener {

    @Override
    public final void notifyEvent(Ad ad) {
        notifyListeners(new ConsumerBinder(ad));
    }

    ListenerSet(Set<ListenerHolder<EventListener>> listenerHolders) {
        super(listenerHolders);
    }
}
