/*
 * Shared consumer that accepts a Message2 and does nothing with it.
 */
package com.bratavio.core;

final class NoOpConsumer implements Consumer3 {
    static final Consumer3 instance = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // The cast still throws ClassCastException for any other type.
        Message2 message2 = (Message2) obj;
    }
}
