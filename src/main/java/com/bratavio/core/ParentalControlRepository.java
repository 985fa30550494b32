package com.bratavio.core;

import java.util.List;
import java.util.Set;

/**
 * Parental control settings, blocked data sets and category lists. Kept by BlockedListStore.
 */
public interface ParentalControlRepository {
    List<String> getAppCategoryList();

    List<String> getAllowedAppList();

    List<String> getDefaultBlockedWebCategories();

    Set<String> getBlockedData(String dataType);

    List<String> getWebCategoryList();

    boolean isFirstTimeOpen();

    boolean isParentalControlEnabled();

    void setParentalControlEnabled(boolean isParentalControlON);

    void clearBlockedData(String dataType);

    List<BrowserDataItem> getBrowserData();

    ParentalControlSettings getParentalControlSettings();

    void setBlockedData(String dataType, String data, boolean isBlocked);

    void setFirstTimeOpen(boolean isFirstTime);

    void setParentalControlSettings(ParentalControlSettings data);
}
