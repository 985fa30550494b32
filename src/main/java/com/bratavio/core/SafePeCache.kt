package com.bratavio.core

import android.content.Context

/**
 * SafePe state: the set of protected (safe) payment apps, kept in the PREF_SAFE_BOX preferences
 * so that it survives restarts (SafePeService.onDeinitialize clears that file), and the results of
 * the latest device checks, kept in memory for the scan presenter.
 *
 * SafePeController writes the check results, SafeBoxScanPresenter reads them:
 * device scan (not rooted) -> isDeviceSafe, system scan (screen lock set) -> isSystemSafe,
 * network scan (no unresolved threats) -> isWifiSafe, Play Integrity verdict -> isAppSafe,
 * completed device check -> isPermissionSafe, Wi-Fi security check -> isNetworkSafe.
 * A check that has not run yet counts as safe.
 */
object SafePeCache {
    private const val PREF_NAME = "PREF_SAFE_BOX"
    private const val KEY_SAFE_SET = "KEY_SAFE_APP_SET"
    private const val KEY_SCAN_ENABLED = "KEY_SAFE_PE_SCAN_ENABLED"

    @Volatile private var deviceSafe = true
    @Volatile private var networkSafe = true
    @Volatile private var systemSafe = true
    @Volatile private var wifiSecure = true
    @Volatile private var integritySuccess = true
    @Volatile private var deviceCheckCompleted = true

    private fun prefs() = AppController.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * A fresh copy of the stored safe set, or null when none was ever stored.
     */
    @Synchronized
    fun getSafeSet(): MutableSet<String>? = prefs().getStringSet(KEY_SAFE_SET, null)?.let { HashSet(it) }

    @Synchronized
    fun setSafeSet(set: Set<String?>) {
        prefs().edit().putStringSet(KEY_SAFE_SET, set.filterNotNull().toHashSet()).apply()
    }

    fun hasAnySafeApps(): Boolean = !getSafeSet().isNullOrEmpty()

    fun setScanEnabled(enabled: Boolean) {
        prefs().edit().putBoolean(KEY_SCAN_ENABLED, enabled).apply()
    }

    fun isDeviceScanSafe(): Boolean = deviceSafe
    fun setDeviceScanSafe(safe: Boolean) { deviceSafe = safe }

    fun isNetworkScanSafe(): Boolean = networkSafe
    fun setNetworkScanSafe(safe: Boolean) { networkSafe = safe }

    fun isSystemScanSafe(): Boolean = systemSafe
    fun setSystemScanSafe(safe: Boolean) { systemSafe = safe }

    fun isWifiScanSafe(): Boolean = wifiSecure
    fun setWifiScanSafe(safe: Boolean) { wifiSecure = safe }

    fun setScanSuccess(success: Boolean) { integritySuccess = success }

    fun setScanCompleted(completed: Boolean) { deviceCheckCompleted = completed }

    /** Drops the network scan result, so it counts as not yet checked. */
    fun clearNetworkScanResults() { networkSafe = true }

    /** Drops the Wi-Fi check result, so it counts as not yet checked. */
    fun clearWifiScanResults() { wifiSecure = true }

    /** Wi-Fi state change reported by WifiStateReceiver2: false for an open network. */
    fun onNetworkChanged(secure: Boolean) { wifiSecure = secure }

    val isDeviceSafe: Boolean get() = deviceSafe
    val isSystemSafe: Boolean get() = systemSafe
    val isWifiSafe: Boolean get() = networkSafe
    val isAppSafe: Boolean get() = integritySuccess
    val isPermissionSafe: Boolean get() = deviceCheckCompleted
    val isNetworkSafe: Boolean get() = wifiSecure
}
