package com.bratavio.core;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory at one moment, as ActivityManager reports it: total and available memory in
 * kilobytes, and the available memory in bytes.
 */
public final class UsageSnapshot {
    public final long totalKb;
    public final long availableKb;
    public final long availableMemory;

    private UsageSnapshot(long totalBytes, long availableBytes) {
        this.totalKb = totalBytes >> 10;
        this.availableKb = availableBytes >> 10;
        this.availableMemory = availableBytes;
    }

    public static UsageSnapshot of(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return new UsageSnapshot(info.totalMem, info.availMem);
    }
}
