/*
 * Fans the ListenerInterface callbacks out to the listeners held by the inherited registry.
 * Methods with arguments capture them in a small consumer object, such as NotificationConsumer or
 * StringConsumer, that notifyListeners then applies per listener; the argument-free ad callbacks
 * pass a method reference instead.
 */
package com.bratavio.core;

import java.util.Set;

public final class ListenerSetDispatcher extends ListenerRegistry2<ListenerInterface> implements ListenerInterface {
    public ListenerSetDispatcher(Set<ListenerHolder<ListenerInterface>> set) {
        super(set);
    }

    @Override // com.bratavio.core.ListenerInterface
    public final void onNotification(String str, String str2) {
        notifyListeners(new NotificationConsumer(str, str2));
    }

    @Override // com.bratavio.core.ListenerInterface
    public final void onSessionStarted(String str) {
        notifyListeners(new StringConsumer(str));
    }

    @Override // com.bratavio.core.ListenerInterface
    public final void onSessionFailed(String str) {
        notifyListeners(new CallbackAdapter(str));
    }

    @Override // com.bratavio.core.ListenerInterface
    public final void onAdOpened() {
        notifyListeners(ListenerInterface::onAdOpened);
    }

    @Override // com.bratavio.core.ListenerInterface
    public final void onAdClosed() {
        notifyListeners(ListenerInterface::onAdClosed);
    }
}
