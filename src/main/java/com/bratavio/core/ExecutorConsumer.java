/*
 * Hands each received Event to Schedulers.executor, wrapped in a ConsumeTask that carries this
 * consumer. accept therefore returns without waiting for that work.
 */
package com.bratavio.core;

final class ExecutorConsumer implements Consumer2 {

    final Owner owner;

    ExecutorConsumer(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        Event event = (Event) obj;
        Schedulers.executor.execute(new ConsumeTask(this, event));
    }
}
