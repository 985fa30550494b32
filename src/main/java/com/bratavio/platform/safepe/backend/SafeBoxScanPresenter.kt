/*
 * Runs a one-shot security scan and reports each part to a TaskCallback as SafeBoxScanResult
 * values, whose first number marks the scan: 1 for system, 2 for device and 3 for network. Every
 * check reads flags already held in SafePeCache at scan time, so the cache must be filled
 * beforehand, and this class only maps those flags to results. startScan launches a background
 * coroutine. It sends the system result, then the device result, then at most one network result,
 * and finally signals the end with onError(null) on the main thread. Without a network, a
 * no-internet result is sent before the system one.
 */
package com.bratavio.platform.safepe.backend

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import com.bratavio.core.AppController
import com.bratavio.core.Logger2
import com.bratavio.core.SystemManager
import com.bratavio.core.NetworkUtils
import com.bratavio.core.TaskCallback
import com.bratavio.core.SafeBoxScanResult
import com.bratavio.core.SafePeCache
import com.bratavio.core.StringResIds
import com.bratavio.platform.features.FeatureChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the context used for strings, the callback that receives every result, and the package
 * name whose label goes into the device-risk message.
 */
class SafeBoxScanPresenter(
    private val context: Context,
    private val contract: TaskCallback,
    private val packageName: String
) {
    /**
     * Returns false without a network. If the network type can't be read, the result stays true.
     */
    private fun isWifiConnected(appContext: Context): Boolean {
        // Checking connectivity first means no network gives false, while the catch below can only
        // turn an unreadable type into true.
        if (!NetworkUtils.isNetworkConnected(appContext)) return false
        return try {
            val connectivityManager = appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            connectivityManager.activeNetworkInfo!!.typeName == "WIFI"
        } catch (e: Exception) {
            true
        }
    }

    /**
     * System scan: passes when either the first or the second pair of checks holds.
     */
    private fun buildSystemScanResult(): SafeBoxScanResult {
        val isNormal: Boolean
        // Example: with isWifiSafe true and isDeviceSafe false, the second pair decides, so the
        // scan passes only if isSystemSafe and isAppSafe are both true.
        if (SafePeCache.isWifiSafe && SafePeCache.isDeviceSafe) {
            isNormal = true
        } else {
            val isVerifyApps = SafePeCache.isSystemSafe
            val isAppsIntegrity = SafePeCache.isAppSafe
            isNormal = isVerifyApps && isAppsIntegrity
        }

        return if (isNormal) {
            // Status 1 with a null message is the passing form, and the failing form carries
            // status 2 with a text.
            SafeBoxScanResult(1, 1, null)
        } else {
            SafeBoxScanResult(1, 2, context.getString(StringResIds.sb_system_scan_result_fail))
        }
    }

    /**
     * Network scan result.
     */
    private fun buildNetworkScanResult(): SafeBoxScanResult {
        val isNetworkSafe: Boolean = SafePeCache.isNetworkSafe

        // Unlike the other builders, this one adds no check of its own and mirrors the single
        // cache flag.
        return if (isNetworkSafe) {
            SafeBoxScanResult(3, 1, null)
        } else {
            SafeBoxScanResult(3, 2, context.getString(StringResIds.sb_network_scan_result_fail))
        }
    }

    /**
     * Device scan: any failed check or a detected risk marks the device as at risk.
     */
    private fun buildDeviceScanResult(): SafeBoxScanResult {
        // Three cache flags and the ADB state feed one combined check; the log prints the ADB
        // state negated, so all four read true when safe.
        val isVerifiedBoot = SafePeCache.isWifiSafe
        val isDeviceIntegrity = SafePeCache.isPermissionSafe
        val isSystemIntegrity = SafePeCache.isDeviceSafe
        val isAtRisk = SystemManager.isAdbEnabled(AppController.getAppContext())
        Logger2.logMessage(
            "CAT_DEVICE_SAFE_BOX",
            1, "SafeBoxScanPresenter scanDevice : $isVerifiedBoot : $isDeviceIntegrity : $isSystemIntegrity : ${!isAtRisk}"
        )
        // When every check passes, the result keeps status 1 with an empty message rather than
        // null.
        var status: Short = 1
        var message = ""

        if (!isVerifiedBoot || !isDeviceIntegrity || !isSystemIntegrity || isAtRisk) {
            status = 2
            // A missing label leaves the app name empty, so the message is still built.
            val appName = SafePeController.getAppLabel(context, packageName) ?: ""
            message += context.getString(StringResIds.your_mobile_device_is_at_risk_of, appName)
        }
        return SafeBoxScanResult(2, status, message)
    }

    private fun startScanTask(gr: TaskCallback) {
        // Each call launches its own coroutine, and nothing here cancels it. Every onSuccess
        // call runs on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                // Kept for later, because off Wi-Fi the network scan is sent only when this was
                // true.
                val isNetworkAvailable = NetworkUtils.isNetworkConnected(context)
                if (!isNetworkAvailable) {
                    gr.onSuccess(
                        SafeBoxScanResult(
                            3,
                            5,
                            context.getString(StringResIds.sb_network_scan_result_no_internet)
                        )
                    )
                }

                // System scan
                val systemScanResult = buildSystemScanResult()
                gr.onSuccess(systemScanResult)

                // Device scan
                val deviceScanResult = buildDeviceScanResult()
                gr.onSuccess(deviceScanResult)

                val appContext = AppController.getAppContext()
                // On Wi-Fi, the network result depends on GPS and background location: code 6 goes
                // out without the permission and code 7 when GPS is off, each with an empty
                // message.
                if (isWifiConnected(appContext)) {
                    val lm =
                        AppController.getAppContext().getSystemService(
                            Context.LOCATION_SERVICE
                        ) as LocationManager
                    val isGpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (isGpsEnable) {
                        // The Wi-Fi network scan needs background location access
                        val hasBackgroundLocation = FeatureChecker.hasPermission(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        )
                        if (hasBackgroundLocation) {
                            val networkScanResult = buildNetworkScanResult()
                            gr.onSuccess(networkScanResult)
                        } else {
                            gr.onSuccess(
                                SafeBoxScanResult(
                                    3,
                                    6,
                                    ""
                                )
                            )
                        }
                    } else {
                        gr.onSuccess(
                            SafeBoxScanResult(
                                3,
                                7, ""
                            )
                        )
                    }
                } else if (isNetworkAvailable) {
                    // Reached only off Wi-Fi with a network, so here the network scan runs without
                    // the GPS and permission checks.
                    val networkScanResult = buildNetworkScanResult()
                    gr.onSuccess(networkScanResult)
                }
            }
            // Runs only after the IO block returns, so onError(null) follows every result.
            withContext(Dispatchers.Main) {
                // onError(null) comes at least 1.5 s after the last result, on the main thread.
                delay(1500)
                gr.onError(null)
            }
        }
    }

    /**
     * Each call starts a fresh scan with the constructor's callback, so repeated calls can deliver
     * overlapping result sequences.
     */
    fun startScan() {
        startScanTask(contract)
    }
}
