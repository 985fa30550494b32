package com.bratavio.mdrs;

/** The device's free memory (bytes) at one moment. */
public final class MemoryStatus {
    public final long freeMemory;

    MemoryStatus(long freeMemory) {
        this.freeMemory = freeMemory;
    }
}
