/*
 * Keeps parental-control settings in one SharedPreferences store. It holds named string sets of
 * blocked or allowed entries under keys such as "BlockedWebCategoryList", "BrowserList" and
 * "AllowedAppList", plus flags for first open and whether control is enabled. Category and browser
 * lists are built on each call from WebSecurityConfig, WebSecurityController and
 * AppCategorySettings rather than stored. Set updates go through getBlockedData and setBlockedData
 * as a read, copy, modify and write-back of the whole set. Companion.init must run before
 * Companion.getInstance, which otherwise throws, and several setters also push the new value into
 * ParentalControlState or AppCategorySettings.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class BlockedListStore implements ParentalControlRepository {
    /**
     * Shared store; null until Companion.init or setInstance assigns it.
     */
    private static ParentalControlRepository instance;
    public static final Companion companion = new Companion(null);
    /**
     * Backs every key this class reads or writes; all writes use apply, which updates the
     * in-memory values at once and saves to disk in the background.
     */
    private SharedPreferences preferences;

    public BlockedListStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    /**
     * Passes the arguments swapped (second before first), reversing whatever order
     * ComparatorUtils.compare gives for the two isAllowed flags.
     */
    public static final class BrowserDataComparator<T> implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object first, Object second) {
            return ComparatorUtils.compare(((BrowserDataItem) second).isAllowed(), ((BrowserDataItem) first).isAllowed());
        }
    }

    @Override
    public List<String> getAppCategoryList() {
        // A null array yields an empty list; a null element fails Intrinsics.checkNotNull with a
        // NullPointerException, whereas the web category methods skip null elements.
        AppCategory[] appCategories = WebSecurityConfig.getAppCategories();
        ArrayList categoryNames = new ArrayList();
        if (appCategories != null) {
            for (AppCategory appCategory : appCategories) {
                Intrinsics.checkNotNull(appCategory);
                categoryNames.add(appCategory.getCategoryName());
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "ParentalControlService : appCategoryList: " + categoryNames);
        }
        return categoryNames;
    }

    @Override
    public List<String> getAllowedAppList() {
        // Returns a new empty list on each call; nothing is read from preferences.
        return new ArrayList();
    }

    @Override
    public List<String> getDefaultBlockedWebCategories() {
        WebCategoryInfo[] webCategories = WebSecurityConfig.INSTANCE.getWebCategories();
        ArrayList categoryNames = new ArrayList();
        if (webCategories != null) {
            for (WebCategoryInfo parentingCategoryItem : webCategories) {
                // Only categories marked selected count as blocked by default; null entries are
                // skipped.
                if (parentingCategoryItem != null && parentingCategoryItem.isSelected()) {
                    categoryNames.add(parentingCategoryItem.getCategoryName());
                }
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "ParentalControlService : defaultBlockedWebCategories: " + categoryNames);
        }
        return categoryNames;
    }

    @Override
    public Set<String> getBlockedData(String dataType) {
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        Set<String> stringSet = this.preferences.getStringSet(dataType, null);
        // A missing key is created as an empty set, so later reads find it stored.
        if (stringSet == null) {
            stringSet = new LinkedHashSet<>();
            SharedPreferences.Editor editEdit = this.preferences.edit();
            editEdit.remove(dataType);
            editEdit.putStringSet(dataType, stringSet);
            editEdit.apply();
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "ParentalControlService : getBlockedData: " + dataType + " :" + stringSet);
        }
        // Returns a copy because SharedPreferences requires that the set it returns is not
        // modified, and setBlockedData mutates the result; the copy does not keep insertion order.
        return new HashSet(stringSet);
    }

    @Override
    public List<String> getWebCategoryList() {
        WebCategoryInfo[] webCategories = WebSecurityConfig.INSTANCE.getWebCategories();
        ArrayList categoryNames = new ArrayList();
        if (webCategories != null) {
            for (WebCategoryInfo parentingCategoryItem : webCategories) {
                if (parentingCategoryItem != null) {
                    categoryNames.add(parentingCategoryItem.getCategoryName());
                    // Side effect: with the web filter on, each category's selected flag is
                    // written into "BlockedWebCategoryList", one read and write per category;
                    // selected A and unselected B leave A in the set and B out of it.
                    if (ParentalControlState.isWebFilterEnabled()) {
                        setBlockedData("BlockedWebCategoryList", parentingCategoryItem.getCategoryName(), parentingCategoryItem.isSelected());
                    }
                }
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "ParentalControlService : webCategoryList: " + categoryNames);
        }
        return categoryNames;
    }

    @Override
    public boolean isFirstTimeOpen() {
        // Defaults to true until setFirstTimeOpen stores a value.
        return this.preferences.getBoolean("IsFirstTimeOpenParentalControl", true);
    }

    @Override
    public boolean isParentalControlEnabled() {
        return this.preferences.getBoolean("IsParentalControlEnabled", false);
    }

    @Override
    public void setParentalControlEnabled(boolean isParentalControlON) {
        SharedPreferences.Editor editEdit = this.preferences.edit();
        editEdit.putBoolean("IsParentalControlEnabled", isParentalControlON);
        editEdit.apply();
        // Mirrors the stored flag into ParentalControlState so the in-memory state matches
        // preferences.
        ParentalControlState.setEnabled(isParentalControlON);
    }

    @Override
    public void clearBlockedData(String dataType) {
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        SharedPreferences.Editor editEdit = this.preferences.edit();
        editEdit.remove(dataType);
        // Stores an empty set under the key rather than leaving it absent.
        editEdit.putStringSet(dataType, linkedHashSet);
        editEdit.apply();
    }

    @Override
    public List<BrowserDataItem> getBrowserData() {
        WebSecurityController webSecurityController = WebSecurityController.instance;
        Context appContext = AppController.getAppContext();
        // Throws NullPointerException if the application context is not yet available.
        Intrinsics.checkNotNull(appContext);
        ArrayList browserList = webSecurityController.getBrowserList(appContext);
        ArrayList browserItems = new ArrayList();
        if (browserList != null) {
            for (BrowserEntry browserItem : (ArrayList<BrowserEntry>) browserList) {
                if (browserItem != null) {
                    // An entry is allowed exactly when it is not the default browser, so the
                    // default browser is listed as not allowed.
                    browserItems.add(new BrowserDataItem(browserItem.getActualBrowserName(), !browserItem.isDefault()));
                }
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "ParentalControlService : browserData: " + browserList + " :" + browserItems);
        }
        // Lists of zero or one item need no sorting; larger lists are put in BrowserDataComparator
        // order.
        if (browserItems.size() > 1) {
            CollectionsKt.sortWith(browserItems, new BrowserDataComparator());
        }
        return browserItems;
    }

    @Override
    public ParentalControlSettings getParentalControlSettings() {
        if (Logger2.loggingEnabled) {
            // These values are read only for the log line; they are read again below for the
            // result.
            Integer browserSelection = AppCategorySettings.INSTANCE.getBrowserSelection();
            boolean playstoreBlock = ParentalControlState.getPlaystoreBlock();
            Logger2.logMessage("SAFE BROWSING", 1, "ParentalControlService : getParentalControlSettings:" + browserSelection + ":" + playstoreBlock);
        }
        Integer browserSelection = AppCategorySettings.INSTANCE.getBrowserSelection();
        // Only a stored selection of 1 maps to true; null or any other value gives false, matching
        // the 1 or 0 written by setParentalControlSettings.
        return new ParentalControlSettings(browserSelection != null && browserSelection.intValue() == 1, ParentalControlState.getPlaystoreBlock());
    }

    @Override
    public void setBlockedData(String dataType, String data, boolean isBlocked) {
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        Intrinsics.checkNotNullParameter(data, "data");
        // Works on a copy from getBlockedData, then writes the whole set back; adding an existing
        // entry or removing an absent one leaves the contents unchanged but still rewrites them.
        Set<String> blockedData = getBlockedData(dataType);
        if (isBlocked) {
            blockedData.add(data);
        } else {
            blockedData.remove(data);
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "ParentalControlService : setBlockedData: " + isBlocked + " :" + blockedData);
        }
        SharedPreferences.Editor editEdit = this.preferences.edit();
        editEdit.remove(dataType);
        editEdit.putStringSet(dataType, blockedData);
        editEdit.apply();
    }

    @Override
    public void setFirstTimeOpen(boolean isFirstTime) {
        SharedPreferences.Editor editEdit = this.preferences.edit();
        editEdit.putBoolean("IsFirstTimeOpenParentalControl", isFirstTime);
        editEdit.apply();
        // Unless the upgraded flag is set, seeds "BrowserList" from getBrowserData: non-default
        // browsers are added and the default is removed, so browsers X (default) and Y leave Y in
        // the set and X out.
        if (!WebSecurityConfig.isUpgraded()) {
            for (BrowserDataItem browserDataItem : getBrowserData()) {
                setBlockedData("BrowserList", browserDataItem.getBrowserName(), browserDataItem.isAllowed());
            }
        }
        // Cleared on every call, so a later call seeds the browser list even if this one skipped
        // it.
        WebSecurityConfig.setUpgraded(false);
    }

    @Override
    public void setParentalControlSettings(ParentalControlSettings data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.preferences.edit().apply();
        if (Logger2.loggingEnabled) {
            boolean playstoreBlock = data.isPlaystoreBlock();
            Logger2.logMessage("SAFE BROWSING", 1, "ParentalControlService : setParentalControlSettings: " + data + "  :" + playstoreBlock);
        }
        AppCategoryController appCategoryController = AppCategoryController.INSTANCE;
        // When store blocking is requested while either store package is reported locked, a toast
        // is shown, the Play Store's app label is removed from "AllowedAppList", and both packages
        // are removed from the locked apps.
        if ((appCategoryController.isAppLocked(AppConstants6.PLAY_STORE_PACKAGE_NAME) || appCategoryController.isAppLocked(AppConstants6.HUAWEI_STORE_PACKAGE_NAME)) && data.isPlaystoreBlock()) {
            UiUtil.showInfoToast(ResourceUtils2.getString2(StringIds8.phone_error_app_is_in_allowed_list), 0);
            String PLAY_STORE_PACKAGE_NAME = AppConstants6.PLAY_STORE_PACKAGE_NAME;
            Intrinsics.checkNotNullExpressionValue(PLAY_STORE_PACKAGE_NAME, "PLAY_STORE_PACKAGE_NAME");
            setBlockedData("AllowedAppList", appCategoryController.getAppLabel(PLAY_STORE_PACKAGE_NAME), false);
            String PLAY_STORE_PACKAGE_NAME2 = AppConstants6.PLAY_STORE_PACKAGE_NAME;
            Intrinsics.checkNotNullExpressionValue(PLAY_STORE_PACKAGE_NAME2, "PLAY_STORE_PACKAGE_NAME");
            appCategoryController.removeLockedApp(PLAY_STORE_PACKAGE_NAME2);
            String HUAWEI_STORE_PACKAGE_NAME = AppConstants6.HUAWEI_STORE_PACKAGE_NAME;
            Intrinsics.checkNotNullExpressionValue(HUAWEI_STORE_PACKAGE_NAME, "HUAWEI_STORE_PACKAGE_NAME");
            appCategoryController.removeLockedApp(HUAWEI_STORE_PACKAGE_NAME);
        }
        // Runs whether or not the branch above ran; the browser flag is stored as 1 or 0 and read
        // back by getParentalControlSettings.
        AppCategorySettings.INSTANCE.setBrowserSelection(data.isQhBrowserSelected() ? 1 : 0);
        ParentalControlState.setPlaystoreBlock(data.isPlaystoreBlock());
    }

    public static final ParentalControlRepository getInstance() {
        // Returns null before initialisation; Companion.getInstance is the checked accessor.
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ParentalControlRepository getInstance() {
            ParentalControlRepository parentalControlRepository = BlockedListStore.getInstance();
            if (parentalControlRepository != null) {
                return parentalControlRepository;
            }
            // Throws UninitializedPropertyAccessException, so the null return below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void init(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            // Each call replaces the shared store with a new one; references already obtained keep
            // the previous store.
            BlockedListStore.setInstance(new BlockedListStore(sharedPreferences));
        }
    }

    public static final void setInstance(ParentalControlRepository parentalControlRepository) {
        instance = parentalControlRepository;
    }
}
