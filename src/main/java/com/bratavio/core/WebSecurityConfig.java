package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.websec.WSCategory;

import java.util.HashSet;
import java.util.Set;

/**
 * Category lists of parental control. Web categories are the web-security engine's; a category is
 * blocked when the engine does not allow it. App categories are the labels of
 * phone_lbl_pc_app_categories_arr, numbered from 1 as AppCategoryController stores them, and
 * selected when the category is locked.
 */
public final class WebSecurityConfig {
    public static final WebSecurityConfig INSTANCE = new WebSecurityConfig();

    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_PC_UPGRADED = "PREF_PC_UPGRADED";

    /**
     * Web-category ids to block, gathered during an upgrade and handed to the engine by
     * applyUpgrade.
     */
    private final Set<Integer> blockedCategoryIds = new HashSet<>();

    private WebSecurityConfig() {
    }

    private static SharedPreferences prefs() {
        return AppController.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public Set<Integer> getBlockedCategoryIds() {
        return blockedCategoryIds;
    }

    public static void setCategoryBlocked(boolean blocked, int categoryId) {
        ScanClient.setCategory(categoryId, !blocked);
    }

    /**
     * Blocks in the engine the categories carried over by the upgrade and marks the upgrade, so
     * the next first-open of parental control keeps the existing browser list.
     */
    public static void applyUpgrade(int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WebSecurityConfig : applyUpgrade " + oldVersion + " -> " + newVersion + " : " + INSTANCE.blockedCategoryIds);
        }
        synchronized (INSTANCE.blockedCategoryIds) {
            for (Integer id : INSTANCE.blockedCategoryIds) {
                ScanClient.setCategory(id, false);
            }
            INSTANCE.blockedCategoryIds.clear();
        }
        setUpgraded(true);
    }

    public static boolean isUpgraded() {
        return prefs().getBoolean(PREF_PC_UPGRADED, false);
    }

    public static void setUpgraded(boolean upgraded) {
        prefs().edit().putBoolean(PREF_PC_UPGRADED, upgraded).apply();
    }

    /**
     * Null while the engine is not loaded.
     */
    public static WebCategoryInfo[] getWebCategories() {
        WSCategory[] categories = ScanClient.getCategories(false);
        if (categories == null) {
            return null;
        }
        WebCategoryInfo[] result = new WebCategoryInfo[categories.length];
        for (int i = 0; i < categories.length; i++) {
            WSCategory category = categories[i];
            if (category != null && category.m_strCategoryname != null) {
                result[i] = new WebCategoryInfo(category.m_iCategoryID, category.m_strCategoryname, !category.m_bAllow);
            }
        }
        return result;
    }

    public static AppCategory[] getAppCategories() {
        String[] names = AppController.getAppContext().getResources()
                .getStringArray(R.array.phone_lbl_pc_app_categories_arr);
        AppCategory[] result = new AppCategory[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = new AppCategory(i + 1, names[i], AppCategoryController.INSTANCE.isPackageLocked(names[i]));
        }
        return result;
    }
}
