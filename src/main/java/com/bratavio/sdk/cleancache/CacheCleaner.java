package com.bratavio.sdk.cleancache;

import java.util.Observable;

/**
 * The running totals of the apps' cache sizes, summed as PackageStatsObserver reports each app,
 * and the cache-cleaned event of PackageDataObserver. Observers hear EVENT_SIZE once every queried
 * app has reported and EVENT_CLEANED after a clean.
 */
public final class CacheCleaner extends Observable {
    public static final int EVENT_SIZE = 1;
    public static final int EVENT_CLEANED = 2;
    private static CacheCleaner instance;

    private long internalCacheSize;
    private long externalCacheSize;
    private int processedCount;
    private int totalPackages;
    private long displayedCacheSize;

    public static synchronized CacheCleaner getInstance() {
        if (instance == null) {
            instance = new CacheCleaner();
        }
        return instance;
    }

    public synchronized long getInternalCacheSize() { return internalCacheSize; }
    public synchronized void setInternalCacheSize(long size) { internalCacheSize = size; }
    public synchronized long getExternalCacheSize() { return externalCacheSize; }
    public synchronized void setExternalCacheSize(long size) { externalCacheSize = size; }
    public synchronized void incrementProcessedCount() { processedCount++; }
    public synchronized int getProcessedCount() { return processedCount; }
    public synchronized int getTotalPackages() { return totalPackages; }

    /** The total the screen shows: internal and external cache together. */
    public synchronized long getDisplayedCacheSize() { return displayedCacheSize; }

    /** The count is complete: the next query counts from zero again. */
    public synchronized void onCalculationDone() {
        processedCount = 0;
    }

    public void notifyCacheSizeChanged() {
        setChanged();
        notifyObservers(EVENT_SIZE);
    }

    public synchronized void updateCacheDisplay() {
        displayedCacheSize = internalCacheSize + externalCacheSize;
    }

    /** After a clean nothing is cached any more. */
    public synchronized void onCacheCleared() {
        internalCacheSize = 0;
        externalCacheSize = 0;
        displayedCacheSize = 0;
    }

    public void notifyCacheCleaned() {
        setChanged();
        notifyObservers(EVENT_CLEANED);
    }
}
