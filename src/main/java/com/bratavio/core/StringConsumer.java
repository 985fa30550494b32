/*
 * Passes its stored string to the onValue method of the listener given to accept, which must be a
 * ListenerInterface.
 */
package com.bratavio.core;

final class StringConsumer implements Consumer3 {
    private final String value;

    StringConsumer(String str) {
        this.value = str;
    }

    @Override // com.bratavio.core.Consumer3
    public final void accept(Object listener) {
        ((ListenerInterface) listener).onValue(value);
    }
}
