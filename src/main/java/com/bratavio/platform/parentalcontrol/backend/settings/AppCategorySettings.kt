package com.bratavio.platform.parentalcontrol.backend.settings

import android.content.Context
import android.content.SharedPreferences
import com.bratavio.core.AppController

/**
 * Stored parental-control lock state of AppCategoryController: the single apps locked by the user,
 * the locked categories, the packages blocked because their category is locked, and the browser
 * selection (1 = the app's own browser, 0 = standard browsers).
 */
object AppCategorySettings {
    private const val PREF_NAME = "AppCategorySettings"
    private const val KEY_APP_LOCK_LIST = "AppLockList"
    private const val KEY_CATEGORY_LOCK_LIST = "AppCategoryLockList"
    private const val KEY_BLOCKED_BY_CATEGORY = "BlockedAppsByCategory"
    private const val KEY_BROWSER_SELECTION = "BrowserSelection"
    private const val KEY_STANDARD_BROWSERS = "SelectedStandardBrowsers"

    private val prefs: SharedPreferences
        get() = AppController.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    // SharedPreferences hands out its own set, which must not be changed; callers get a copy.
    private fun getSet(key: String): MutableSet<String>? = prefs.getStringSet(key, null)?.let { HashSet(it) }

    private fun putSet(key: String, set: Set<String>) {
        prefs.edit().putStringSet(key, HashSet(set)).apply()
    }

    fun getAppLockList(): MutableSet<String>? = getSet(KEY_APP_LOCK_LIST)

    fun setAppLockList(set: Set<String>) = putSet(KEY_APP_LOCK_LIST, set)

    fun getAppCategoryLockList(): MutableSet<String>? = getSet(KEY_CATEGORY_LOCK_LIST)

    fun setAppCategoryLockList(set: Set<String>) = putSet(KEY_CATEGORY_LOCK_LIST, set)

    fun getBlockedAppsByCategory(): MutableSet<String>? = getSet(KEY_BLOCKED_BY_CATEGORY)

    fun setBlockedAppsByCategory(set: Set<String>) = putSet(KEY_BLOCKED_BY_CATEGORY, set)

    /** Drops the single-app locks. */
    fun resetLockSettings() {
        prefs.edit().remove(KEY_APP_LOCK_LIST).apply()
    }

    /** Drops the category locks and the packages blocked by them. */
    fun resetCategorySettings() {
        prefs.edit().remove(KEY_CATEGORY_LOCK_LIST).remove(KEY_BLOCKED_BY_CATEGORY).apply()
    }

    /** Null until a selection has been stored. */
    fun getBrowserSelection(): Int? =
        if (prefs.contains(KEY_BROWSER_SELECTION)) prefs.getInt(KEY_BROWSER_SELECTION, 0) else null

    fun setBrowserSelection(selection: Int) {
        prefs.edit().putInt(KEY_BROWSER_SELECTION, selection).apply()
    }

    /** Packages of the standard browsers allowed while the browser selection is 0. */
    val selectedStandardBrowserNames: MutableSet<String>?
        get() = getSet(KEY_STANDARD_BROWSERS)

    fun setSelectedStandardBrowsers(browsers: List<com.bratavio.core.BrowserEntry>) =
        putSet(KEY_STANDARD_BROWSERS, browsers.map { it.packageName }.toSet())
}
