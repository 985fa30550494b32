/*
 * Keeps the app-access lock settings in the private SharedPreferences file PREF_APP_ACCESS through
 * one shared instance. The lock list and the uninstall-lock list are string sets read and written
 * directly through SharedPreferences. The boolean flags and the pattern go through PreferenceStore
 * helpers given the same file name. Every accessor fetches the application context from
 * AppController on each call, so this object caches nothing.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class AppAccessPrefs {
    private static final String KEY_USE_PATTERN_LOCK = "KEY_USE_PATTERN_LOCK";
    private static final String KEY_SHOW_SCRAMBLE_KEYBOARD = "KEY_SHOW_SCRAMBLE_KEYBOARD";
    private static final String KEY_PATTERN_LOCK = "KEY_PATTERN_LOCK";
    private static final String KEY_SHOW_ADD_DIALOG = "KEY_SHOW_ADD_DIALOG";
    private static final String KEY_LOCK_APP_LIST = "KEY_AA_LOCK_APP_LIST";
    private static final String KEY_UNINSTALL_LOCK_APP_LIST = "KEY_AA_UNINSTALL_LOCK_APP_LIST";
    private static final String KEY_RECOMMEND_DLG_SHOWN = "KEY_RECOMMEND_DLG_SHOWN";

    private static final String PREFERENCE_NAME = "PREF_APP_ACCESS";
    /**
     * Created once in the static initializer; the private constructor stops other classes from
     * making more.
     */
    public static final AppAccessPrefs INSTANCE;

    /**
     * Returns null when nothing has been stored, unlike LockAppList, which falls back to a new
     * empty HashSet, so callers must check for null here.
     */
    public final Set<String> UninstallLockAppList(){
        return AppController.getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getStringSet(KEY_UNINSTALL_LOCK_APP_LIST, null);
    }

    public final Set<String> LockAppList(){
        return AppController.getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getStringSet(KEY_LOCK_APP_LIST, new HashSet<String>());
    }

    public final void setUninstallLockAppList(final Set<String> UninstallLockAppList) {
        SharedPreferences.Editor context = AppController.getAppContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit();
        // The remove is written synchronously with commit() before the new set is queued with
        // apply() on the same editor, so the old entry is gone before the replacement lands.
        context.remove(KEY_UNINSTALL_LOCK_APP_LIST).commit();
        context
                .putStringSet(KEY_UNINSTALL_LOCK_APP_LIST, UninstallLockAppList)
                .apply();

    }

    public final void setLockAppList(final Set<String> LockAppList) {
        SharedPreferences.Editor context = AppController.getAppContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit();
        // Same remove-then-put order as setUninstallLockAppList.
        context.remove(KEY_LOCK_APP_LIST).commit();
        context
                .putStringSet(KEY_LOCK_APP_LIST, LockAppList)
                .apply();

    }

    public final boolean isShowAddDialog() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREFERENCE_NAME, KEY_SHOW_ADD_DIALOG, false);
    }

    public final boolean isUsePatternLock() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREFERENCE_NAME, KEY_USE_PATTERN_LOCK, false);
    }

    public final void setShowScrambleKeyboard(boolean value) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREFERENCE_NAME, KEY_SHOW_SCRAMBLE_KEYBOARD, value);
    }

    public final String getPatternLock() {
        // A missing pattern comes back as an empty string; the trailing 3 must match the value
        // setPatternLock passes to putEncodedString.
        return PreferenceStore.getDecryptedString(AppController.getAppContext(),PREFERENCE_NAME, KEY_PATTERN_LOCK, "",3);
    }

    public final void setShowAddDialog(boolean value) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREFERENCE_NAME, KEY_SHOW_ADD_DIALOG, value);
    }

    public final boolean isShowScrambleKeyboard() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREFERENCE_NAME, KEY_SHOW_SCRAMBLE_KEYBOARD, false);
    }

    public final void setPatternLock(String value) {
        PreferenceStore.putEncodedString(AppController.getAppContext(),PREFERENCE_NAME, KEY_PATTERN_LOCK, value,3);
    }

    /**
     * Hands PreferenceStore the same file name that every accessor here uses.
     */
    public final void clearPreferences() {
        PreferenceStore.clearPrefs(AppController.getAppContext(), PREFERENCE_NAME);
    }

    public final void setUsePatternLock(boolean value) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREFERENCE_NAME, KEY_USE_PATTERN_LOCK, value);
    }

    private AppAccessPrefs() {
    }

    static {
        INSTANCE = new AppAccessPrefs();
    }
}
