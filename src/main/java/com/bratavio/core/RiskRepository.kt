/*
 * Stores scan settings in SharedPreferences and keeps the working set of safe packages in
 * SafePeCache, which SafePeController feeds. getTrustedPackages loads the safe list and writes it
 * to the cache. getIgnoredPackages and setHiddenPackages then read and replace that cache. The
 * Holder companion is a manual singleton: init must run before getInstance, and riskListModel must
 * be assigned before getItems. Otherwise the lateinit access throws
 * UninitializedPropertyAccessException.
 */
package com.bratavio.core

import android.content.SharedPreferences
import androidx.core.content.edit
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.safepe.backend.SafePeController

class RiskRepository(private val preferences: SharedPreferences) : ScanSettings {

    /**
     * Replaced on each getTrustedPackages call.
     */
    private var recommendedApps: MutableSet<String?> = mutableSetOf()


    /**
     * Reads the key that setTrustedPackages writes, and gives null until that key has been
     * written.
     */
    override fun getExcludedPackages(): MutableSet<String?>? = preferences.getStringSet("safePeRecommendedApps", null)

    override fun getTrustedPackages(): MutableSet<String?> {
            recommendedApps =
                SafePeController
                    .loadSafeAppList(AppController.getAppContext()).toMutableSet<String?>()
            // Filling the cache here lets a later getIgnoredPackages return this list.
            SafePeCache.setSafeSet(recommendedApps)
            return recommendedApps
        }

    override fun getIgnoredPackages(): MutableSet<String?> {
            // Returns a copy, so callers can change it without touching the cache. A null cache
            // gives an empty set.
            return HashSet<String?>(SafePeCache.getSafeSet() ?: mutableSetOf())
        }

    override fun getSelectedIds(): MutableSet<String?> {
            val launcherApps =
                SafePeController
                    .getLauncherApps(AppController.getAppContext())
            val packageNames: MutableSet<String?> = mutableSetOf()
            // With no launcher apps, the empty set is returned.
            if (launcherApps.isEmpty()) return packageNames
            for (info in launcherApps) packageNames.add(info.appPackageName)
            return packageNames
        }

    override fun setFirstRun(yes: Boolean) {
        preferences.edit {
            putBoolean("Is First Time To Open Safe Pe", yes)
        }
    }

    override fun setTrustedPackages(applications: MutableSet<String?>) {
        preferences.edit {
            putStringSet("safePeRecommendedApps", applications)
        }
    }

    override fun getItems(): List<ItemModel> = riskListModel

    /**
     * Copying into a set drops duplicates: ["a", "a", "b"] becomes {"a", "b"}.
     */
    override fun setHiddenPackages(apps: MutableList<String?>) {
        val selectedRecommendedApps: MutableSet<String?> = mutableSetOf()
        for (i in apps) selectedRecommendedApps.add(i)
        // The emptiness check runs before the cache is replaced below, so the notifier is
        // registered only when the cache was empty.
        if (getIgnoredPackages().isEmpty()) {
            // 47 is the handle of the SafePe service
            val notificationService =
                AppController.getInstance().getDataManager()
                    .getEntry(47) as SafePeService?
            notificationService!!.registerForegroundAppNotifier()
        }
        SafePeCache.setSafeSet(selectedRecommendedApps)
    }

    override fun setScanEnabled(isOn: Boolean) {
        // Runs on a new thread, so this call returns before the service state has changed.
        Thread { SafePeController.setServiceEnabled(isOn) }.start()
    }

    override fun isScanEnabled(): Boolean {
            // Both conditions must hold for scanning to count as enabled.
            if (SafePeController.hasSafeApps() && FeatureChecker.isFeatureEnabled(10)) {
                return true
            }
            return false
        }

    override fun isFirstRun(): Boolean {
            // Defaults to true until setFirstRun writes the same key.
            return preferences.getBoolean("Is First Time To Open Safe Pe", true)
        }

    companion object Holder {

        private lateinit var instance: ScanSettings

        @JvmStatic
        fun getInstance(): ScanSettings = instance

        @JvmStatic
        lateinit var riskListModel: List<ItemModel>

        @JvmStatic
        fun init(sharedPreferences: SharedPreferences) {
            instance = RiskRepository(sharedPreferences)
        }
    }

}
