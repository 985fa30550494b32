package com.bratavio.core;

/**
 * Runs the consumer on one listener; ListenerRegistry2 hands it to the listener's executor.
 */
final class ListenerNotifyTask<ListenerT> implements Runnable {
    private final Consumer3<ListenerT> consumer;
    private final ListenerT listener;

    ListenerNotifyTask(Consumer3<ListenerT> consumer, ListenerT listener) {
        this.consumer = consumer;
        this.listener = listener;
    }

    @Override
    public final void run() {
        consumer.accept(listener);
    }
}
