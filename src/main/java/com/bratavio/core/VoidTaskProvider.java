/*
 * Abstract source of a ListenableFuture<Void> that subclasses create in getTask.
 */
package com.bratavio.core;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class VoidTaskProvider {
    public VoidTaskProvider() {
    }

    public abstract ListenableFuture<Void> getTask();
}
