package com.bratavio.core;

public abstract class VoidTaskProvider {
    public VoidTaskProvider() {
    }

    /**
     * Subclasses supply a future that completes with no value.
     */
    public abstract ListenableFuture<Void> getTask();
}
