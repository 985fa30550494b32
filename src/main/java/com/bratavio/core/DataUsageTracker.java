/*
 * Static front over OptimizationHelper that reports total and available memory and runs a
 * rate-limited app kill, returning how much available memory changed.
 */
package com.bratavio.core;

public final class DataUsageTracker {

    public static final DataUsageTracker INSTANCE = new DataUsageTracker();

    public static final int getTotalMemoryMb() {
        return OptimizationHelper.INSTANCE.getTotalMemoryMb();
    }

    public static final int getAvailableMemoryMb() {
        return OptimizationHelper.INSTANCE.getAvailableMemoryMb();
    }

    public static final int measureElapsed(boolean src, boolean flag) {
        // While the cooldown is active, nothing is killed and 0 is returned.
        if (OptimizationHelper.INSTANCE.isWithinKillCooldown()) {
            return 0;
        }

        // The time is recorded before killApps runs, so the cooldown starts even if the kill
        // throws.
        OptimizationHelper.INSTANCE.updateLastKillTime();

        // The snapshots bracket killApps, and the sign of the change is dropped.
        long start = UsageSnapshot.of(AppController.getAppContext()).availableMemory;

        OptimizationHelper.INSTANCE.killApps(AppController.getAppContext(), src, flag);

        long end = UsageSnapshot.of(AppController.getAppContext()).availableMemory;

        // Difference in kilobytes
        return (int) (Math.abs(end - start) >> 0xa);
    }

    private DataUsageTracker() {
    }
}
