/*
 * Declares the contract a data source implements: getters for settings, policy, history and
 * several model lists, lookups and removals keyed by a package name string, and flag setters. No
 * behaviour, storage or threading is defined here; each implementation decides those.
 */
package com.bratavio.core;

import java.util.HashMap;
import java.util.List;

public interface AppRepository {
    FeaturesListDataModel getSettings();
    ValidityInfo getDeviceInfo();
    AppRecord findRecord(final String packageName);
    void deleteEntry(String packageName);
    LicenceDetailsModel getPolicy();
    List<NotificationModel2> getHistory();
    HomeDataModel getAppInfo();
    List<HomeStatusModel> getTimeList();
    List<FeedbackSuggestion> getNotifications();
    List<IntruderItemModel> getAppList();
    /**
     * Returns a boxed Boolean, unlike the other checks, and takes a ResultListener alongside its
     * direct return value.
     */
    Boolean isAllowed(String packageName, final ResultListener listener) ;
    void setEnabledAll(boolean enabled) ;
    List<ScanCacheManager>  getModels() ;
    boolean isEmpty();
    boolean isLoaded();
    boolean isReady();
    void setListener(PurchasePremiumCardModel listener);
    List<TaskItem> getTasks();
    boolean hasItems();
    boolean checkPermission(String packageName, String jid, ResultListener listener);
    void addItem(DeviceListModel jid);
    List<DeviceListModel> getItems();
    void clearPackage(String jid);
    List<OnboardItem> getDetails();
    List<FaqItem> getTimesFor(String packageName);
    String getSummary();
    /**
     * Declared to return the concrete HashMap type rather than Map, so every implementation must
     * hand back a HashMap.
     */
    HashMap<String, String> getPackageTimes();
    void removeKey(String key);
    String getTitleText();
    void setTitle(String title);
    void setVisible(boolean visible);
    boolean isSelected();
    void setSelectedIndex(int position);
    boolean isActive();
    void setEnabled(boolean enabled);
    AppEntry getAppEntry(String packageName);
    void setShowIcons(boolean show);

}
