/*
 * Consumer3 that casts each accepted object to AdEventListener and calls onEvent with the stored
 * Ad.
 */
package com.bratavio.core;

final class ConsumerBinder implements Consumer3 {
    private final Ad listener;

    @Override
    public final void accept(Object obj) {
        ((AdEventListener) obj).onEvent(this.listener);
    }

    ConsumerBinder(Ad listener) {
        this.listener = listener;
    }
}
