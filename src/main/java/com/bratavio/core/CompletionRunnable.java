/*
 * Runnable that, each time it runs, passes its owner to ReflectiveMethodLoader.access$2700.
 */
package com.bratavio.core;

final class CompletionRunnable implements Runnable {
    final ReflectiveMethodLoader owner;

    @Override
    public final void run() {
        ReflectiveMethodLoader.access$2700(owner);
    }

    CompletionRunnable(ReflectiveMethodLoader owner) {
        this.owner = owner;
    }
}
