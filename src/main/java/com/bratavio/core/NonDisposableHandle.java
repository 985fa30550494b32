/*
 * A shared singleton handle whose dispose does nothing. It reports no parent Job and returns false
 * for every childCancelled call.
 */
package com.bratavio.core;

public final class NonDisposableHandle implements kotlinx.coroutines.DisposableHandle, kotlinx.coroutines.ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    private NonDisposableHandle() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return false;
    }

    @Override
    public kotlinx.coroutines.Job getParent() {
        return null;
    }

    public String toString() {
        return "NonDisposableHandle";
    }
}
