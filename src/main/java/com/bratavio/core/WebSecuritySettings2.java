/*
 * Stores web-security switches as booleans in PreferenceStore, all under the group
 * PREF_WEB_SECURITY except the prevent-installation flag, which has its own group. When nothing is
 * stored, most getters fall back to a boolean resource read through Companion.isSupported, while
 * prevent-installation falls back to false. One shared instance is created lazily by
 * Companion.getInstance and can be dropped with clearInstance. readOldSettings moves values from
 * an older JSON settings file, named by a string resource, into these preferences and then clears
 * that file.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Web security switches are stored in PreferenceStore. Reach them through Companion.getInstance().
 */
public final class WebSecuritySettings2 {
  @NotNull
  private static final String FILE_NAME;

  public static final Companion Companion = new Companion();

  @Nullable
  private static WebSecuritySettings2 instance;

  static {
    // Runs when the class is first loaded, so AppController.getAppContext() must already return a
    // context by then; otherwise class initialization fails.
    String string = AppController.getAppContext().getString(R.string.SECURITY_SETTINGS_FILENAME);
    Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(S\u2026CURITY_SETTINGS_FILENAME)");
    FILE_NAME = string;
  }

  private WebSecuritySettings2() {
  }

  public final boolean isWebSecurityEnabled() {
    // The resource only supplies the default; once a value is written, the stored value wins.
    return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_WEB_SECURITY", "KEY_WS_IS_ENABLED",
        Companion.isSupported(WsPreferenceKeys.key_ws_is_enabled));
  }

  public final void setWebSecurityEnabled(boolean isWebSecurityEnabled) {
    PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_WEB_SECURITY", "KEY_WS_IS_ENABLED", isWebSecurityEnabled);
  }

  public final boolean isBrowsingAndPhishingProtectionEnabled() {
    return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_WEB_SECURITY", "KEY_WS_BP_PROTECTION_IS_ENABLED",
        Companion.isSupported(WsPreferenceKeys.key_ws_bp_protection_is_enabled));
  }

  public final void setEnableBrowsingAndPhishingProtection(boolean newValue) {


    // The preference is written before the safe browsing card is updated from it. If that call
    // throws, the stored value still changes and the failure is only logged.
    PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_WEB_SECURITY", "KEY_WS_BP_PROTECTION_IS_ENABLED", newValue);

    try {
      com.bratavio.platform.features.WebsecurityUtil.showSafeBrowsingNotification();
    } catch (Exception e) {
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SAFE BROWSING", 1, "WebSecuritySettingsController : setEnableBrowsingAndPhishingProtection() : User has disabled Browsing and Phishing Protection. Start Timer of 15 days and 9 a.m.");
      }
    }
  }

  public final boolean isSetDefault() {
    return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_WEB_SECURITY", "KEY_WS_SET_DEFAULT",
        Companion.isSupported(WsPreferenceKeys.key_ws_set_default));
  }

  public final void setSetDefault(boolean setDefault) {
    PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_WEB_SECURITY", "KEY_WS_SET_DEFAULT", setDefault);
  }

  public final boolean isPreventInstallationEnabled() {
    // The key literal is shared with the setter below and must match it character for character,
    // or reads and writes would use different entries.
    return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_PC_PREVENT_INSTALLATION", "KEY_PC_PREVENT_INSTAvLLATION", false);
  }

  public final void setPreventInstallationEnabled(boolean isPreventInstallationEnabled) {
    PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_PC_PREVENT_INSTALLATION", "KEY_PC_PREVENT_INSTAvLLATION", isPreventInstallationEnabled);
  }

  /** Companion.getInstance() for Kotlin callers. */
  public static WebSecuritySettings2 getShared() {
    return Companion.getInstance();
  }

  /**
   * Only drops the shared reference; the next getInstance builds a new object, and the settings
   * themselves stay in the preferences.
   */
  public final void clearInstance() {
    instance = null;
  }

  public final boolean readOldSettings() {
    try {
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SETTINGS", 5, "readOldSettings :");
      }
      JSONObject json = SettingsManager.readSettings(FILE_NAME);
      // A null result ends the migration with false and writes nothing.
      if (json == null) return false;
      // All four reads come before any write, so a missing or non-boolean key throws JSONException
      // and returns false with the preferences untouched.
      boolean enableBrowsingProtection = json.getBoolean("isenableBrowsingProtection");
      boolean enablePhishingProtection = json.getBoolean("isenablePhishingProtection");
      boolean isRestrictWebsitesCategories = json.getBoolean("isRestrictWebsitesCategories");
      boolean resetToDefaultCategories = json.getBoolean("resetToDefaultCategories");
      setWebSecurityEnabled(isRestrictWebsitesCategories);
      // Two old flags merge into one switch: browsing false and phishing true gives true.
      setEnableBrowsingAndPhishingProtection((enableBrowsingProtection || enablePhishingProtection));
      setSetDefault(resetToDefaultCategories);
      // Runs only after every write, so a failed migration keeps the old file for another attempt.
      deleteOldSettings();
      return true;
    } catch (Exception exp) {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable("SETTINGS", 5, "WebSecuritySettings : read()", exp);
      }
      return false;
    }
  }

  private final void deleteOldSettings() {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SETTINGS", 5, "WebSecuritySettings delete old settings");
    }
    PreferenceStore.clearPrefs(AppController.getAppContext(), FILE_NAME);
  }

  public static final class Companion {
    private Companion() {
    }

    @Nullable
    public final WebSecuritySettings2 getInstance() {
      if (instance == null) {
        instance = new WebSecuritySettings2();
      }

      return instance;
    }

    private final boolean isSupported(int resId) {
      return ResourceUtils2.getBoolean(resId);
    }
  }
}
