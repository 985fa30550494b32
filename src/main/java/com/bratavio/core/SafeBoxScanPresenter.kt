/*
 * Runs a staged security check off the main thread and reports each stage to a TaskCallback.
 * startScan launches a ScanTask, whose background step asks the presenter for a system result, a
 * device result and, depending on connectivity, GPS and permission, a network result. Each result
 * is published as a SafeBoxScanResult after a 600 ms pause. The scan methods only read cached
 * SafePeCache flags and turn them into status 1 (pass) or 2 (fail) with an optional message.
 */
package com.bratavio.core

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Build
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.safepe.backend.SafePeController
import java.lang.ref.WeakReference

class SafeBoxScanPresenter(
    private val context: Context,
    private val contract: TaskCallback,
    private val packageName: String ) {
        
    private var scanTask: ScanTask? = null

    // Result types: 1 = system scan, 2 = device scan, 3 = network scan
    private class ScanTask constructor(presenter: SafeBoxScanPresenter,contract: TaskCallback) :
        AsyncTask<Any?, Any?, Any?>() {

        /**
         * Both references are weak, so the running task does not keep the presenter or the
         * callback alive; once the presenter is collected, the next stage that needs it ends the
         * task early.
         */
        private val contractRef: WeakReference<TaskCallback>
        private val presenterRef: WeakReference<SafeBoxScanPresenter>

        init {
            this.contractRef = WeakReference<TaskCallback>(contract)
            this.presenterRef = WeakReference<SafeBoxScanPresenter>(presenter)
        }

        override fun doInBackground(vararg objects: Any?): Any? {
            Thread.currentThread().priority = Thread.MAX_PRIORITY

            val presenter = presenterRef.get()
            // If the presenter is already gone, no result is published, though onPostExecute still
            // reports the end.
            val context = presenter?.context ?: return null

            val isNetworkConnected = NetworkUtils.isNetworkConnected(context)

            // Without a connection, the network stage is reported up front as status 5, before the
            // system result. The later network branches then publish nothing, because isOnWifi and
            // isNetworkConnected are both false.
            if (!isNetworkConnected) {
                publishProgress(
                    SafeBoxScanResult(
                        3,
                        5,
                        context.getString(StringResIds.sb_network_scan_result_no_internet)
                    )
                )
            }

            // Each stage reads the presenter again and returns if it has been collected; results
            // already published stay delivered.
            val systemResult = presenterRef.get()?.scanSystemResult() ?: return null

            try {
                Thread.sleep(600)
            } catch (e: InterruptedException) {
            }

            this.publishProgress(systemResult)

            val deviceResult = presenterRef.get()?.scanDeviceResult() ?: return null

            try {
                Thread.sleep(600)
            } catch (e: InterruptedException) {
            }

            this.publishProgress(deviceResult)

            // On Android Q and later, a Wi-Fi connection needs GPS on and background location
            // permission before the network scan runs; GPS off publishes status 7 and a missing
            // permission publishes status 6.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val appContext: Context = AppController.getAppContext()

                if (isOnWifi(appContext)) {
                    val locationManager = AppController.getAppContext().getSystemService(
                        Context.LOCATION_SERVICE
                    ) as LocationManager

                    val gpsStatus = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)

                    if (gpsStatus) {
                        if (FeatureChecker.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            val networkResult = presenterRef.get()?.scanNetworkResult() ?: return null

                            try {
                                Thread.sleep(600)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }

                            publishProgress(networkResult)
                        } else
                            publishProgress(
                                SafeBoxScanResult(
                                    3,
                                    6,
                                    ""
                                )
                            )
                    } else
                        publishProgress(
                            SafeBoxScanResult(
                                3,
                                7,
                                ""
                            )
                        )
                } else if (isNetworkConnected) {
                    // A non-Wi-Fi connection on Q and later goes straight to the network scan,
                    // without the GPS or permission checks.
                    val presenter = presenterRef.get() ?: return null
                    val networkResult = presenter.scanNetworkResult()

                    try {
                        Thread.sleep(600)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                    publishProgress(networkResult)
                }
            } else {
                if (isNetworkConnected) {
                    val presenter = presenterRef.get() ?: return null
                    val networkResult = presenter.scanNetworkResult()

                    try {
                        Thread.sleep(600)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                    this.publishProgress(networkResult)
                }
            }

            try {
                Thread.sleep(600)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        fun isOnWifi(context: Context): Boolean {
            // Starts from the connectivity check and narrows it to a "WIFI" type name; if the
            // lookup throws, the result stays at the connectivity value.
            var networkInfo = NetworkUtils
                .isNetworkConnected(context)

            if (networkInfo) {
                try {
                    val connectionManager = context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    networkInfo = connectionManager.getActiveNetworkInfo()!!
                        .typeName == "WIFI"
                } catch (e: Exception) {
                }
            }

            return networkInfo
        }

        override fun onPreExecute() {
            super.onPreExecute()

            val contract = contractRef.get()
            // The start of the scan is signalled through onCancel, on the main thread.
            contract!!.onCancel()
        }

        override fun onProgressUpdate(vararg values: Any?) {
            val contract = contractRef.get()
            // Only the first value is read; every publishProgress call in this task passes exactly
            // one SafeBoxScanResult.
            contract?.onSuccess(values[0] as SafeBoxScanResult)
        }

        override fun onPostExecute(obj: Any?) {
            val contract = contractRef.get()
            // The end of the scan, whether all stages ran or one returned early, is signalled as
            // onError(null).
            contract?.onError(null)
        }

    }

    private fun scanDeviceResult(): SafeBoxScanResult {
        val isSafeWiFi = SafePeCache.isWifiSafe
        val isSafePermission = SafePeCache.isPermissionSafe
        val isSafeDevice = SafePeCache.isDeviceSafe
        val isAdbDisabled = !SystemManager.isAdbEnabled(AppController.getAppContext())

        Logger2.logMessage(
            "CAT_SAFE_BOX",
            1,
            "SafeBoxScanPresenter scanDevice : $isSafeWiFi : $isSafePermission : $isSafeDevice : $isAdbDisabled"
        )

        var resultStatus: Short = 1
        var result: String? = ""

        // Any one unsafe flag fails the device stage; for example, ADB being enabled alone gives
        // status 2 with the at-risk message naming the app, or an empty name when no label is
        // found.
        if (!isSafeWiFi
            || !isSafePermission
            || !isSafeDevice
            || !isAdbDisabled
        ) {
            val appName = SafePeController
                .getAppLabel(context, packageName)

            val strbuilder = StringBuilder()
            strbuilder.append(context.getString(StringResIds.your_mobile_device_is_at_risk_of, if (appName == null) "" else appName))


            result = strbuilder.toString()
            resultStatus = 2
        }

        return SafeBoxScanResult(
            2,
            resultStatus,
            result
        )
    }

    private fun scanSystemResult(): SafeBoxScanResult {
        val isSafeWiFi = SafePeCache.isWifiSafe
        val isSafeDevice = SafePeCache.isDeviceSafe
        val isSafeSystem: Boolean
        val isSafeApp: Boolean

        // When Wi-Fi and device are both safe, the system and app flags are not read and both
        // count as safe; otherwise the cached flags decide.
        if (isSafeWiFi && isSafeDevice) {
            isSafeApp = true
            isSafeSystem = isSafeApp
        } else {
            isSafeSystem = SafePeCache.isSystemSafe
            isSafeApp = SafePeCache.isAppSafe
        }

        var resultStatus: Short = 1
        var result: String?

        if (isSafeSystem && isSafeApp) {
            // A passing system result carries a null message, unlike the device result's empty
            // string.
            result = null
        } else {
            SafePeController
                .getAppLabel(context, packageName)

            result = context.getString(StringResIds.sb_system_scan_result_fail)

            resultStatus = 2
        }

        return SafeBoxScanResult(
            1,
            resultStatus,
            result
        )
    }

    private fun scanNetworkResult(): SafeBoxScanResult {
        val isNetworkSafe = SafePeCache.isNetworkSafe
        var resultStatus: Short = 1
        // This follows the same pattern as the system result: a null message on pass, and
        // otherwise status 2 with the network failure string.
        val result = if (isNetworkSafe)
            null
        else {
            SafePeController
                .getAppLabel(context, packageName)

            val result = context
                .getString(StringResIds.sb_network_scan_result_fail)
            resultStatus = 2
            result
        }

        return SafeBoxScanResult(
            3,
            resultStatus,
            result
        )
    }

    fun startScan() {
        // An AsyncTask runs only once, so each start creates a new task; the parallel pool
        // executor keeps it from queuing behind other AsyncTasks on the serial default executor.
        this.scanTask = ScanTask(this@SafeBoxScanPresenter,contract)
        this.scanTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
