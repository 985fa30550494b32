/*
 * Declares the operations a list-holding component offers. These include several selections of
 * ThreatListModel lists, per-identifier queries such as visibility, dismissal, priority and
 * timestamp, and selection and refresh state. It also has hooks for launching activities and for
 * filling a ThreatListUiModel list from an ActivityResult. Behaviour is left entirely to
 * implementations.
 */
package com.bratavio.core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public interface ViewModelBridge {

    /**
     * Receives two separate launchers, deviceAdminLauncher and uninstallLauncher; which one serves
     * the identifier is up to the implementation.
     */
    void launchForResults(String identifier, ActivityResultLauncher<Intent> deviceAdminLauncher, ActivityResultLauncher<Intent> uninstallLauncher);

    void removeItem(String identifier);

    boolean isVisible(String packageName);

    void clearCache();

    ArrayList<QuarantineEntry> getOffers();

    List<ThreatListModel> getItemsByType(int count);

    int getPriority(String location);

    String getSelectedId();

    List<ThreatListModel> getActiveItems(boolean ignoreMode);

    List<ThreatListModel> getPendingItems();

    void refreshState();

    List<ThreatListModel> getFavouriteItems();

    void clearSelection();

    boolean isDismissed(String identifier);

    boolean isLoading();

    List<ThreatListModel> getAllItems();

    List<ThreatListModel> getItemsPage(int count);

    long getTimestamp(String identifier);

    ThreatReport getDetails();

    List<ThreatListModel> getItemsFrom(int count);

    void setRefreshing(boolean flag);

    List<ThreatListModel> getRecentItems();

    List<ThreatListModel> getSavedItems();

    void setListener(UpdateCallback listener);

    boolean hasFragment(String identifier, FragmentActivity activity);

    boolean isSelected(String pkgName, boolean flag);

    void populateList(ActivityResult result, List<ThreatListUiModel> threatList, boolean progress);
}
