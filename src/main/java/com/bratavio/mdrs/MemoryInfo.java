package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.UsageSnapshot;

/** Reads the device's memory state. */
public final class MemoryInfo {
    private MemoryInfo() {
    }

    public static MemoryStatus getMemoryStatus(Context context) {
        return new MemoryStatus(UsageSnapshot.of(context).availableMemory);
    }
}
