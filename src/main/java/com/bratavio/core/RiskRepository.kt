package com.bratavio.core

import android.content.SharedPreferences
import androidx.core.content.edit
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.safepe.backend.SafePeController

class RiskRepository(private val preferences: SharedPreferences) : ScanSettings {

    private var recommendedApps: MutableSet<String?> = mutableSetOf()


    /**
     * Reads the key that setTrustedPackages writes, and is null until it has been written.
     */
    override val excludedPackages
        get() = preferences.getStringSet("safePeRecommendedApps", null)

    override val trustedPackages: MutableSet<String?>
        get() {
            // Every read reloads the list and overwrites the cache, so reading trustedPackages
            // also replaces what ignoredPackages returns.
            recommendedApps =
                SafePeController
                    .loadSafeAppList(AppController.getAppContext())
            SafePeCache.store(recommendedApps)
            return recommendedApps
        }

    override val ignoredPackages: MutableSet<String?>
        get() {
            // Returns a copy, so callers can change it without altering the cached set. An absent
            // cache gives an empty set.
            return HashSet<String?>(SafePeCache.load() ?: mutableSetOf())
        }

    override val selectedIds: MutableSet<String?>
        get() {
            val launcherApps =
                SafePeController
                    .getLauncherApps(AppController.getAppContext())
            val packageNames: MutableSet<String?> = mutableSetOf()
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

    override val items: List<RiskItem>
        get() = riskListModel

    override fun setHiddenPackages(apps: MutableList<String?>) {
        val selectedRecommendedApps: MutableSet<String?> = mutableSetOf()
        for (i in apps) selectedRecommendedApps.add(i)
        // The notifier is registered only when the cache was empty before this call. This check
        // must stay ahead of the store below, which would make the set non-empty.
        if (ignoredPackages.isEmpty()) {
            // 47 is the handle of the SafePe service
            val notificationService =
                AppController.getInstance().getDataManager()
                    .getServiceHandle(47) as SafePeService?
            notificationService!!.registerForegroundAppNotifier2()
        }
        SafePeCache.store(selectedRecommendedApps)
    }

    override fun setScanEnabled(isOn: Boolean) {
        // Runs on a new thread, so the change may not have taken effect when this returns.
        Thread { SafePeController.setServiceEnabled(isOn) }.start()
    }

    override val isScanEnabled: Boolean
        get() {
            // True only when safe apps exist and feature 10 is enabled.
            if (SafePeController.hasSafeApps() && FeatureChecker.isFeatureEnabled(10)) {
                return true
            }
            return false
        }

    override val firstRun: Boolean
        get() {
            // Defaults to true until setFirstRun writes the key.
            return preferences.getBoolean("Is First Time To Open Safe Pe", true)
        }

    companion object Holder {

        lateinit var instance: ScanSettings
            private set

        /**
         * Must be assigned before items is read, or lateinit access throws.
         */
        lateinit var riskListModel: List<RiskItem>

        /**
         * Must run before instance is read.
         */
        fun init(sharedPreferences: SharedPreferences) {
            instance = RiskRepository(sharedPreferences)
        }
    }

}
