package com.bratavio.core;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens depend only on this interface. Adding or changing a method means updating every class
 * that implements it.
 */
public interface ViewModelBridge {

    int getState(String key);

    long getTimestamp(String key);

    /**
     * The caller supplies both launchers, and the implementation decides which one, if any, to
     * start for the key.
     */
    void launchAction(String key, ResultLauncher<Intent> primaryLauncher, ResultLauncher<Intent> secondaryLauncher);

    void clearCache();

    List<ThreatEntry> getEntries(boolean includeAll);

    void finishInitialLoad();

    boolean isInitialLoading();

    void prefillEntries(HostActivity activity, List<PackageItem> packages, boolean append);

    boolean openDetails(String key, androidx.fragment.app.ijiijjliiiliijiil host);

    List<ThreatEntry> getSourceItems();

    void updateEntry(String key);

    boolean setEnabled(String key, boolean enabled);

    TodoDetail getDetail();

    ArrayList<SummaryItem> getSummaryItems();

    boolean hasCachedData(String key);

    boolean isSlotOccupied(String key);

    void listenWatershed(TodoUpdateMonitor2 listener);

    String getCurrentTypeSlug();

    List<ThreatEntry> getWatchList();

    List<ThreatEntry> getIgnoredItems();

    List<ThreatEntry> filterByType(int type);

    List<ThreatEntry> getScannedItems();

    List<ThreatEntry> getPendingItems();

    void lockSchedule();

    List<ThreatEntry> filterByStatus(int status);

    List<ThreatEntry> filterByCategory(int category);

    /**
     * The force flag is passed through unchanged. Its meaning is left to the implementation.
     */
    void refresh(boolean force);
}
