package com.bratavio.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The single send slot of QhSmsManager: tryAcquire takes it without waiting, release frees it.
 */
public class SendState {
    private final AtomicBoolean busy = new AtomicBoolean(false);

    public boolean tryAcquire() {
        return busy.compareAndSet(false, true);
    }

    public void release() {
        busy.set(false);
    }
}
