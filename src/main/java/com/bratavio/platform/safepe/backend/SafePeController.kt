/*
 * Manages a set of protected finance apps and runs a three-part safety check when one of them
 * comes to the foreground. Finance-category apps fill the genuine list, the installed launcher
 * apps among them become the safe set in SafePeCache, and addSafeApp or removeSafeApp register or
 * unregister the foreground notifier of service entry 47 as that set gains its first app or
 * becomes empty. For a safe foreground app, handleForegroundApp starts ForgroundSafePayService,
 * and startAppScan drives SafeBoxScanPresenter, whose onSuccess callbacks collect one ItemModel
 * per scan id and publish them to RiskRepository once three are held. onError then reads the three
 * risk flags and either shows a toast and stops the service or opens RiskDialogFragment through
 * TransparentDialogHelperActivity. The package, risk flags and item list are object fields set by
 * startAppScan and read by those callbacks, so startAppScan must run before a scan's results
 * arrive.
 */
package com.bratavio.platform.safepe.backend
import com.bratavio.core.ResourceUtils2

import android.content.Context
import android.content.Intent
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bratavio.core.AppCategoryController
import com.bratavio.core.AppCategoryManager
import com.bratavio.core.AppController
import com.bratavio.core.AppInfoUtils
import com.bratavio.core.AppKey
import com.bratavio.core.AppListItem
import androidx.core.content.ContextCompat
import com.bratavio.core.GenuineAppsDb
import org.jsoup.Jsoup
import com.bratavio.core.HttpConstants
import com.bratavio.core.IntentExtras
import com.bratavio.core.ItemModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratavio.core.Logger2
import com.bratavio.core.NetworkUtils
import com.bratavio.core.NewAppInstalledFragment
import com.bratavio.core.PlayIntegrityApi
import com.bratavio.core.RiskDialogFragment
import com.bratavio.core.RiskListDetails
import com.bratavio.core.RiskRepository
import com.bratavio.core.SafeBoxDbHelper
import com.bratavio.core.SafeBoxScanPresenter
import com.bratavio.core.SafeBoxScanResult
import com.bratavio.core.SafePeCache
import com.bratavio.core.SafePeService
import com.bratavio.core.FeatureGate
import com.bratavio.core.PreferenceStore
import com.bratavio.core.PreferenceBinder
import com.bratavio.core.StringResIds
import com.bratavio.core.StringUtils3
import com.bratavio.sdk.antivirus.ThreatsDb
import com.bratavio.core.TaskCallback
import com.bratavio.core.WifiConfigHelper
import com.bratavio.core.WifiScanResult
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel
import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity
import com.bratavio.platform.safepe.playintegrity.PlayIntegrityManager
import com.bratavio.platform.safepe.playintegrity.VerifyUniqueTokenResponse
import com.bratavio.platform.services.ForgroundSafePayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jsoup.nodes.Document
import java.util.ArrayList
import java.util.Comparator
import java.util.HashSet
import java.util.LinkedHashSet

object SafePeController : TaskCallback {
    private const val TAG = "SafePeController:"
    /**
     * Items collected by onSuccess for the risk dialog. Duplicates are skipped through contains,
     * which relies on ItemModel equality. Only showDeviceScanScreen clears the list, so a scan
     * started directly through startAppScan adds to the previous run's items.
     */
    private var riskDialogItems = ArrayList<ItemModel>()

    /**
     * Package under scan. startAppScan sets it, onSuccess uses it for the device-risk message, and
     * onError uses it for the dialog, the toast and the repeat check. Until the first scan it
     * holds "Application".
     */
    private var packageName: String = "Application"

    /**
     * Each of the three flags is set to true by onSuccess when its scan reports status 1 and reset
     * to false by startAppScan. onError combines all three to pick the outcome.
     */
    private var systemScanRisk = false
    private var deviceScanRisk = false
    private var wifiScanRisk = false
    /**
     * Set when any scan reports status 1 and cleared by showDeviceScanScreen.
     */
    private var scanRiskFound = false
    private var playIntegrityToken: String? = null
    /**
     * Replaced on each startAppScan, which passes this object as the TaskCallback that receives
     * the results.
     */
    private var appScanner: SafeBoxScanPresenter? = null
    /**
     * Package whose outcome onError handled last. A second onError for the same package within
     * 4000 ms only stops the foreground service. resetLastAppScanned sets it back to "".
     */
    private var LastAppScanned = ""

    private const val SAFEPE_LIST_FILENAME = "safepe_list.json"

    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Last safe package handled by handleForegroundApp, used to skip repeated events for that app.
     * scanNetwork clears it to "" through resetForegroundApp.
     */
    private var foregroundApp: String? = null
    /**
     * Play Store details page prefix. fetchAppCategory appends the package name and an English
     * language query to it.
     */
    private const val APP_URL = "https://play.google.com/store/apps/details?id="
    /**
     * Category whose apps initDB copies into the genuine list.
     */
    const val BANKING_CATEGORY_NAME = "Finance"

    /**
     * Stored under PREF_SAFE_BOX. isInitDbDone reads it back with false as the default, so it
     * reads false until it is first set.
     */
    fun setInitDbDone(done: Boolean) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_SAFE_BOX", "INIT_DB_DONE", done)
    }

    fun isInitDbDone(): Boolean {
        return PreferenceStore.getBoolean(AppController.getAppContext(), "PREF_SAFE_BOX", "INIT_DB_DONE", false)
    }

    /**
     * Returns the current safe set at once. When the genuine list is missing or empty, or category
     * fetching has not reached status 2, it also starts a background rebuild. The rebuild runs on
     * its own thread, so the set returned here never reflects it; callers see its results on a
     * later call or through the notifyChange sent by initSafeList.
     */
    fun loadSafeAppList(context: Context): Set<String> {
        val safeApps = LinkedHashSet<String>()
        val genuineAppList = GenuineAppsDb.getGenuineApps()

        if(Logger2.loggingEnabled){
            val isWebSecurityReady = (AppCategoryController.getFetchStatus() == 2)
            Logger2.logMessage(
                "CAT_SAFE_BOX", 1,
                "SafePeController - > loadGenuineAppList() : $genuineAppList:$isWebSecurityReady"
            )
        }
        // Either condition triggers a rebuild. While categories are not fetched, every call starts
        // a new worker thread, and initDB inside it returns early.
        if(genuineAppList == null || genuineAppList.isEmpty() ||
            (!(AppCategoryController.getFetchStatus() == 2))
        ) {
            // Initialize database
            try {
                val ctx = AppController.getAppContext()
                // The database is initialised on the calling thread before the worker starts, so
                // initDB and initSafeList can use it. An exception here also skips starting the
                // worker.
                SafeBoxDbHelper.initDatabase(ctx)

                // Map app names and build the safe list in background
                Thread { initSafeDataInBackground(ctx) }.start()
            }catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // createSafeList returns a fresh copy of the stored safe set, or an empty set.
        return createSafeList(context)
    }

    /**
     * Runs the root, threat and PIN checks on a new thread so they stay off the caller's thread.
     */
    @JvmStatic
    fun scanDeviceInBackground(context: Context) {
        Thread { runDeviceScan(context) }.start()
    }

    /**
     * Stores three local checks in SafePeCache, then, when online, requests a Play Integrity token
     * and finishes through applyScanResult. A rooted device marks the device check unsafe,
     * unresolved threats mark the network check unsafe, and an active PIN lock marks the system
     * check unsafe. Example: a device that is not rooted, has one unresolved threat and no PIN
     * lock stores device safe true, network safe false and system safe true.
     */
    private fun runDeviceScan(context: Context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SAFE_BOX", 1, "$TAG scanDevice(): run()")
        }

        try{
            // The latest value is the one handed to the Play Integrity callback
            var result = !FeatureGate.isDeviceRooted()
            if (!result) SafePeCache.isWifiScanSafe()
            SafePeCache.setDeviceScanSafe(result)

            // An empty list of unresolved threats in ThreatsDb counts as safe; a single unresolved
            // threat makes the network check unsafe.
            result = ThreatsDb.getInstance().getUnresolvedThreats().isEmpty()
            if (!result) SafePeCache.isNetworkScanSafe()
            SafePeCache.setNetworkScanSafe(result)

            // The PIN-lock result is the last value assigned to result before the coroutine
            // starts, so it is the value applyScanResult later receives.
            result = !FeatureGate.isPinLockActive(context)
            if (!result) SafePeCache.clearNetworkScanResults()
            SafePeCache.setSystemScanSafe(result)

            // Only whether the product key is blank is logged, never the key itself.
            val getKey = AppController.getInstance().getProductKey()
            if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, "$TAG getKey= ${if (StringUtils3.isBlank(getKey))"NULL" else "NOTNULL" }")
            // launch returns at once, so the surrounding try/catch covers only the local checks
            // and the launch itself, not failures inside the coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                // Offline, the coroutine ends here, and neither applyScanResult nor the WiFi scan
                // runs for this pass.
                if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                    return@launch
                }

                // Awaiting right after async makes the token request finish before the integrity
                // step, which depends on its value.
                val uniqueToken = async {
                    PlayIntegrityApi.getUniqueToken()
                }.await()

                val job2 = async {
                    // A null token or the value "108" skips the integrity check, and then no
                    // result is applied in this pass.
                    if (uniqueToken != null && uniqueToken != "108") {
                        // job2.await waits only for checkAppIntegrity to return. The server
                        // verification runs in a separate coroutine launched from its callback,
                        // and that coroutine is not awaited.
                        PlayIntegrityManager.checkAppIntegrity(context, uniqueToken) { token ->
                            CoroutineScope(Dispatchers.Main).launch {
                                val finalResponse =
                                    PlayIntegrityApi.getIntegrityResponse(token)
                                // A null response is dropped, so applyScanResult and the WiFi scan
                                // that follows it run only after a verification response arrives.
                                if (finalResponse != null) {
                                    // result here is the PIN-lock outcome captured when the
                                    // coroutine was created.
                                    applyScanResult(context, result, finalResponse)
                                }
                            }
                        }
                    }
                }
                job2.await()
            }
        }catch (e: Exception) {
            if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 5, "$TAG scanDevice() Exception:$e")
        }
    }

    /**
     * Stores whether the server reported "SUCCESS", compares the local pair (device and system)
     * with the pair (network and WiFi), and records a mismatch reason when they differ. It then
     * marks the scan complete with isValidDeviceScan and starts the WiFi scan.
     */
    private fun applyScanResult(context: Context, isValidDeviceScan: Boolean, response: VerifyUniqueTokenResponse?) {
        if (response != null) {
            val status = response.status
            // Calling equals on the literal means a null status counts as not successful, without
            // throwing.
            SafePeCache.setScanSuccess("SUCCESS".equals(status))

            val isDeviceOrSystemSafe = SafePeCache.isDeviceScanSafe() && SafePeCache.isSystemScanSafe()
            val isServerConfirmedSafe = SafePeCache.isNetworkScanSafe() && SafePeCache.isWifiScanSafe()

            // Record the mismatch reason only if results don't match
            if (isDeviceOrSystemSafe != isServerConfirmedSafe) {
                // -1 means no reason stored yet. A local failure writes 2 when the stored value is
                // -1 or 1, and a network or WiFi failure writes 1 when it is -1 or 2. The pairs
                // differ here, so at most one write happens per call. Example: device and system
                // safe but network unsafe gives true against false, and a stored -1 becomes 1.
                val reason = PreferenceStore.getInteger(
                    context,
                    "PREF_SAFE_BOX",
                    "KEY_SCAN_MISMATCH_REASON",
                    -1
                )

                // Record specific failure reason
                if (!isDeviceOrSystemSafe &&
                    (reason == -1 || reason == 1)
                ) {
                    PreferenceStore.putInt2(
                        context,
                        "PREF_SAFE_BOX",
                        "KEY_SCAN_MISMATCH_REASON",
                        2
                    )
                }
                if (!isServerConfirmedSafe &&
                    (reason == -1 || reason == 2)
                ) {
                    PreferenceStore.putInt2(
                        context,
                        "PREF_SAFE_BOX",
                        "KEY_SCAN_MISMATCH_REASON",
                        1
                    )
                }
            }
        }

        val deviceErr = isValidDeviceScan

        if (!deviceErr) {
            SafePeCache.isSystemScanSafe()
        }

        // setScanCompleted receives the value passed in, which from runDeviceScan is the PIN-lock
        // check result.
        SafePeCache.setScanCompleted(deviceErr)

        // The WiFi scan follows whether or not response was null, and scanNetwork also clears
        // foregroundApp.
        scanNetwork(context)
    }


    /**
     * Order matters. initSafeList reads the genuine list that initDB fills. If initDB returns
     * early, the safe list is built from whatever genuine list already exists, or nothing happens
     * when it is empty.
     */
    private fun initSafeDataInBackground(context: Context) {

        // Map packages with app name
        initDB(context)

        // Create safe list (only launcher-visible packages)
        initSafeList(context)
    }

    /**
     * Copies every app in the Finance category into the genuine list as AppKey(label, package),
     * but only once the category fetch status is 2. A package that is not installed gets an empty
     * label and is still added.
     */
    @JvmStatic
    fun initDB(context: Context) {

        if(Logger2.loggingEnabled)  Logger2.logMessage("CAT_SAFE_BOX", 1, "$TAG initDB()")


        // Ensure category data is ready
        if (!(AppCategoryController.getFetchStatus() == 2) ) {
            if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 5, "$TAG initDB(): fetching categories not yet done")
            return
        }

        // Fetch banking apps
        val appList = ArrayList<AppKey>()


        // A null or empty category list returns without writing anything, so the genuine list
        // keeps its previous contents.
        val bankingApps = AppCategoryManager.getAppsInCategory(context, BANKING_CATEGORY_NAME)

        if (bankingApps.isNullOrEmpty()) {
            if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 5, "$TAG initDB(): Banking Apps List is empty")
            return
        }

        // The loop adds one AppKey per package, so appList has as many entries as bankingApps.
        for (packageName in bankingApps) {
            val appName = getApplicationLabel(packageName)
            appList.add(AppKey(appName, packageName))
        }
        if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 3, "$TAG initDB(): appList: $appList")


        if(appList.isEmpty())
        {
            if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 5, "$TAG initDB(): SafePe App List is empty")
            return
        }

        if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 3, "$TAG initDB(): adding ${appList.size} genuine apps")

        // Save banking apps to genuine list DB
        GenuineAppsDb.INSTANCE.addToGenuineList(appList)
    }

    // Build the safe list from installed launcher apps that are in the genuine list
    @JvmStatic
    fun initSafeList(context: Context) {

        // Without genuine packages the method returns before touching the stored safe set or
        // notifying listeners.
        val assetAppList = GenuineAppsDb.getPackageNames()
        if (assetAppList.isNullOrEmpty()) return
        if(Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_SAFE_BOX",
                1,
                "$TAG initSafeList() Genuine Apps=${assetAppList.size}"
            )
        }

        val appList = HashSet<String>()
        val pm = context.packageManager

        val intent = Intent().apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        try {
            // Only packages that have a launcher activity and appear in the genuine list are kept.
            // If the query fails, appList keeps whatever was collected before the failure.
            for (service in pm.queryIntentActivities(intent, 0)) {
                // Entries with neither activity nor service info are skipped.
                val pkg = service.activityInfo?.packageName ?: service.serviceInfo?.packageName ?: continue

                if (assetAppList.contains(pkg)) appList.add(pkg)
            }
        } catch (ex: Exception) {
            if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 5, "$TAG initSafeList() Exception:$ex")
        }

        // The previous safe set is merged in, so apps added by the user or apps that lost their
        // launcher entry stay; this step only adds. Example: genuine {a, b}, launcher {a, c} and
        // old {d} give {a, d}.
        val oldList = getSafeAppSet()
        if (!oldList.isNullOrEmpty()) {

            if(Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_SAFE_BOX",
                    1,
                    "$TAG initSafeList() older safe Apps=${oldList.size}"
                )
            }
            appList.addAll(oldList)
        }
        if(Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_SAFE_BOX",
                1,
                "$TAG initSafeList() safe Apps=${appList.size}"
            )
        }

        // The merged set is saved even when it is empty. notifyChange then uses the same codes
        // that addSafeApp and removeSafeApp use.
        SafePeCache.setSafeSet(appList)
        // Notify UI that list has been refreshed
        AppController.getInstance().notifyChange(66, null, 124)
    }

    // Get app name from package name
    private fun getApplicationLabel(s: String): String {
        // Looks up the installed ApplicationInfo and its label. A missing package is printed
        // through printStackTrace and yields "".
        val ctx = AppController.getAppContext()
        val pm = ctx.packageManager

        try {
            return pm.getApplicationLabel(
                pm.getApplicationInfo(s, PackageManager.GET_META_DATA)
            ) as String
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        }

        return ""
    }


    // Create list of installed safe apps
    @Synchronized
    private fun createSafeList(context: Context): Set<String> {
        // Runs synchronized on the object and copies the stored safe set into a new LinkedHashSet,
        // so callers can change the result without touching SafePeCache. A null or empty set, or a
        // failed read, gives an empty set.
        val resultSet = LinkedHashSet<String>()
        try {
            val safeSet = getSafeAppSet()
            if (safeSet.isNullOrEmpty()) return resultSet

            for (pkgName in safeSet) {
                resultSet.add(pkgName)
            }

        } catch (ex: Exception) {
            if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 5, "SafePeController - > createList() Exception:$ex")
        }

        return resultSet
    }

    // Short pause, longer for apps matched by LockConfig
    private fun waitBeforeForegroundCheck(packageName: String) {
        try {
            // Locked apps wait 2000 ms and others 1000 ms. An interrupt ends the wait early and is
            // swallowed.
            val sleepTime = if (PreferenceBinder.getInstance().isAppLocked(packageName)) 2000L else 1000L
            Thread.sleep(sleepTime)
        } catch (ex: InterruptedException) {
            // ignore
        }
    }

    /**
     * Orders AppKey entries by app name, ignoring case, so "bank" sorts before "Card".
     */
    @JvmField
    val appNameComparator = Comparator<AppKey> { first, second ->
        compareAppNames(first, second)
    }

    private fun compareAppNames(first: AppKey, second: AppKey): Int {
        return first.appName.compareTo(second.appName, ignoreCase = true)
    }


    /**
     * Handles the install event on a new thread, so the genuine-list lookup and the label query
     * run off the caller's thread.
     */
    @JvmStatic
    fun onAppInstalled(context: Context, packageName: String) {
        Thread { processAppInstallEvent(packageName, context) }.start()
    }
    private fun processAppInstallEvent(packageName: String, context: Context) {
        // Only packages that GenuineAppsDb reports as financial start the service. Other installs
        // end after the label lookup.
        val isFinancialApp = GenuineAppsDb.isFinancialApp(packageName)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_SAFE_BOX",
                1,
                "$TAG processAppInstallEvent(): $packageName $isFinancialApp"
            )
            Logger2.logMessageDeferred(
                "CAT_SAFE_BOX",
                1,
                "$TAG processAppInstallEvent(): $packageName $isFinancialApp"
            )
        }

        val appName = getAppLabel(context, packageName) ?: ""

        if (isFinancialApp) {
            // Start foreground service
            val intent = Intent(context, ForgroundSafePayService::class.java).apply {
                putExtra(IntentExtras.packageKey(), packageName)
                putExtra(IntentExtras.appNameKey(), appName)
                putExtra(IntentExtras.flagKey(), true)
            }
            // ContextCompat uses the foreground-start call on API 26 and later, so the service
            // must call startForeground soon after it starts.
            ContextCompat.startForegroundService(context, intent)
        }
    }

    /**
     * Turns each scan callback into an ItemModel: scan id 1 is the system scan, 2 the device scan
     * and 3 the WiFi scan. Status 1 sets the matching risk flag and scanRiskFound; other statuses
     * leave the flag as it is and attach RiskListDetails text. The item's second argument is the
     * negated flag, so status 1 yields false there. Once exactly three items are held, the list
     * goes to RiskRepository for onError and the dialog.
     */
    override fun onSuccess(ig: SafeBoxScanResult?) {

        // ig must be non-null; a null result throws here before any state changes.
        if(Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, "SafePeController - > onScanProgress: ${ig!!.getScanId().toInt()}")
        val scanId = ig!!.getScanId().toInt()
        val status = ig.getStatus().toInt() // Get status from the result object
        if (scanId == 1) {
            val descMessage = ResourceUtils2.getString2(StringResIds.sb_system_scan_result_fail)
            val systemScanDetails = createSystemScanRiskInfo(descMessage)
            var systemScanRiskInfo: RiskListDetails? = null

            // Status 2 clears the system flag and attaches the failure text. Status 1 leaves the
            // details null. Any other status attaches the same text without touching the flag.
            if (status == 2) {
                SafePeController.systemScanRisk = false
                systemScanRiskInfo = systemScanDetails
            } else if (status == 1) {
                scanRiskFound = true
                SafePeController.systemScanRisk = true

            } else {
                systemScanRiskInfo = systemScanDetails
            }

            val systemScanItem = ItemModel(
                ResourceUtils2.getString2(StringResIds.device_system_scan_title),
                !SafePeController.systemScanRisk,
                systemScanRiskInfo
            )

            // A callback identical to an earlier one adds nothing; one with different details adds
            // a second item for the same scan.
            if (!riskDialogItems.contains(systemScanItem)) {
                riskDialogItems.add(systemScanItem)
            }
        } else if (scanId == 2) {
            var deviceRiskInfo: RiskListDetails? = null
            val context = AppController.getAppContext()
            // The device message names the app under scan by its launcher label, or by "" when no
            // label can be found.
            val appInfo = getAppLabel(context, this.packageName)
            val appName = appInfo ?: ""

            val bodyMessage =
                ResourceUtils2.getFormattedString(StringResIds.your_mobile_device_is_at_risk_of, appName)
            val defaultDeviceRiskInfo = createDeviceRiskInfo(bodyMessage)

            // Status 2 rebuilds the same message as the default, status 1 leaves the details null,
            // and status 3 uses the scan's own description, which must be non-null for the !!
            // below.
            if (status == 2) {
                val context = AppController.getAppContext()
                val appInfo = getAppLabel(context, this.packageName)
                val appName = appInfo ?: ""

                val bodyMessage =
                    ResourceUtils2.getFormattedString(StringResIds.your_mobile_device_is_at_risk_of, appName)
                deviceRiskInfo = createDeviceRiskInfo(bodyMessage)
            } else if (status == 1) {
                scanRiskFound = true
                SafePeController.deviceScanRisk = true
            } else if (status == 3) {
                val errorDesc = ig.getDescription()!!
                deviceRiskInfo = createDeviceRiskInfo(errorDesc)
            } else {
                deviceRiskInfo = defaultDeviceRiskInfo
            }

            val deviceScanItem = ItemModel(
                ResourceUtils2.getString2(StringResIds.device_device_scan_title),
                !SafePeController.deviceScanRisk,
                deviceRiskInfo
            )

            if (!riskDialogItems.contains(deviceScanItem)) {
                riskDialogItems.add(deviceScanItem)
            }
        } else if (scanId == 3) {
            // The WiFi item starts with the generic network failure text, which statuses 1 and 2
            // keep. Statuses 4 or 5 replace it with the scan's description, 6 with the permission
            // text and 7 with the GPS text, and onError later matches those last two strings.
            var networkRiskInfo: RiskListDetails? = null
            val defaultDesc = ResourceUtils2.getString2(StringResIds.sb_network_scan_result_fail)
            networkRiskInfo = createNetworkRiskInfo(defaultDesc)

            if (status == 2) {
                val successDesc = ResourceUtils2.getString2(StringResIds.sb_network_scan_result_fail)
                networkRiskInfo = createNetworkRiskInfo(successDesc)
            } else if (status == 1) {
                scanRiskFound = true
                SafePeController.wifiScanRisk = true
            } else if (status == 4 || status == 5) {
                val errDesc = ig.getDescription()!!
                networkRiskInfo = createNetworkRiskInfo(errDesc)
            } else if (status == 6) {
                val permErrDesc = ResourceUtils2.getString2(StringResIds.sb_fail_to_scan_permission_issue)
                // Passing true gives the allow-location button in place of the back button.
                networkRiskInfo = createPermissionRiskInfo(permErrDesc, true)
            } else if (status == 7) {
                val gpsPermGranted = ResourceUtils2.getString2(StringResIds.sb_fail_to_scan_gps_issue)
                networkRiskInfo = createNetworkRiskInfo(gpsPermGranted)
            }

            val networkScanItem = ItemModel(
                ResourceUtils2.getString2(StringResIds.device_wifi_scan_title),
                !SafePeController.wifiScanRisk,
                networkRiskInfo
            )

            if (!riskDialogItems.contains(networkScanItem)) {
                riskDialogItems.add(networkScanItem)
            }
        }

        // The list is handed to RiskRepository only when it holds exactly three items, one per
        // scan in the normal case.
        if (riskDialogItems.size == 3) {
            RiskRepository.riskListModel = riskDialogItems
        }
    }

    /**
     * Opens RiskDialogFragment inside TransparentDialogHelperActivity, passing the fragment class
     * name and its argument bundle as extras. FLAG_ACTIVITY_NEW_TASK is needed because the
     * activity is started from the application context rather than from an activity.
     */
    fun showAppSafetyDialog(pName: String, isForeGroundService: Boolean) {
        val bundle = Bundle().apply {
            putString(IntentExtras.packageKey(), pName)
            putBoolean(IntentExtras.flagKey(), isForeGroundService)
        }

        val intent = Intent(
            AppController.getAppContext(),
            TransparentDialogHelperActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("fragmentdialogclass", RiskDialogFragment::class.java.name)
            putExtra("fragmentarguments", bundle)
        }

        AppController.getAppContext().startActivity(intent)
    }

    /**
     * Ends a scan run by reading the three flags and RiskRepository.riskListModel, so onSuccess
     * must already have delivered the three items.
     */
    override fun onError(ig: SafeBoxScanResult?) {
        if(Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_SAFE_BOX",
            1,
            "SafePeController - > onScanComplete: $systemScanRisk:$deviceScanRisk:$wifiScanRisk:$packageName"
        )

        // Skip an app that was processed moments ago
        if (LastAppScanned == packageName) {
            if(Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_SAFE_BOX",
                1,
                "SafePeController - > onScanComplete: app is already processed$packageName"
            )
            // A repeat returns before LastAppScanned is set again or a new reset is posted, so the
            // 4000 ms window counts from the first handled call.
            val context = AppController.getAppContext()
            stopForegroundService(context)

            return
        }
        val isRiskExists: Boolean

        // True only when all three scans reported status 1.
        if (systemScanRisk && deviceScanRisk && wifiScanRisk) {
            isRiskExists = true
        } else {
            isRiskExists = false
        }


        if (isRiskExists) {
            var appName: String
            try {
                // A null name makes !! throw, which the catch turns into the "Application"
                // fallback.
                appName = AppInfoUtils.getAppName(AppController.getAppContext(), packageName)!!
            } catch (e: Exception) {
                appName = "Application"
            }
            DialogModel(
                true,
                true,
                AppController.getAppContext().getString(StringResIds.safe_pe),
                null,
                AppController.getAppContext().getString(StringResIds.safe_to_install),
                appName,
                null,
                null,
                null,
                null,
                0,
                null
            )
            Toast.makeText(
                AppController.getAppContext(),
                AppController.getAppContext().getString(StringResIds.safe_to_install, appName),
                Toast.LENGTH_LONG
            ).show()
            stopForegroundService(AppController.getAppContext())
        } else {
            var gpsPermIssue = false
            var permissionIssue = false
            // A list without exactly three items returns early, which also skips setting
            // LastAppScanned and posting the reset.
            val riskModelList: List<ItemModel?> = RiskRepository.riskListModel

            if (riskModelList.size != 3) {
                if(Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_SAFE_BOX",
                    1,
                    "SafePeController - > onScanComplete:risk dialog adapter size is not matching " + riskModelList.size
                )
                return
            }
            // Only the WiFi item's details are read. Their text is compared with the GPS and
            // permission strings that onSuccess attaches for statuses 7 and 6, and onSuccess
            // always gives the WiFi item details.
            for (itemModel in riskModelList) {
                if (itemModel!!.title == ResourceUtils2.getString2(StringResIds.device_wifi_scan_title)) {
                    val riskListDetail: RiskListDetails = itemModel.details!!
                    val riskDetailsString = riskListDetail.details

                    if (riskDetailsString == ResourceUtils2.getString2(StringResIds.sb_fail_to_scan_gps_issue)) {
                        gpsPermIssue = true
                    } else if (riskDetailsString == ResourceUtils2.getString2(StringResIds.sb_fail_to_scan_permission_issue)) {
                        permissionIssue = true
                    }
                }
            }

            // The location toasts appear only when the system and device flags are set, the WiFi
            // flag is not, and a location problem was found; a permission problem takes priority
            // over GPS. Example: statuses 1, 1, 6 show insecure_due_to_permission, while statuses
            // 1, 1, 2 open the risk dialog.
            if (systemScanRisk && deviceScanRisk && !wifiScanRisk && (permissionIssue || gpsPermIssue)) {
                if (permissionIssue) {
                    //Insecure network - Allow Location permission.
                    Toast.makeText(
                        AppController.getAppContext(),
                        AppController.getAppContext().getString(StringResIds.insecure_due_to_permission),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    //Insecure network - System Location permission is off.
                    Toast.makeText(
                        AppController.getAppContext(),
                        AppController.getAppContext().getString(StringResIds.insecure_due_to_gps_permission),
                        Toast.LENGTH_LONG
                    ).show()
                }
                stopForegroundService(AppController.getAppContext())
            } else {
                // Every other mix of flags opens the risk dialog for the scanned package, with the
                // foreground-service flag set to true.
                showAppSafetyDialog(packageName, true)
            }
        }
        // Recording the package and clearing it 4000 ms later on the main looper creates the
        // repeat window that is checked at the top.
        LastAppScanned = packageName

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ resetLastAppScanned() }, 4000)
    }

    override fun onCancel() {}

    private fun resetLastAppScanned() {
        if(Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_SAFE_BOX",
            1,
            "SafePeController - > onScanComplete: reset last app scan: $LastAppScanned"
        )
        LastAppScanned = ""
    }

    /**
     * Prefers the label of the package's launcher activity and falls back to the application
     * label. It returns null when the lookup fails, for example for a package that is not
     * installed.
     */
    @JvmStatic
    fun getAppLabel(context: Context, packageName: String?): String? {
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(packageName)
        var name: String?
        try {
            val pm = context.packageManager
            val apps = pm.queryIntentActivities(intent, 0)
            if (apps.isNotEmpty() && apps[0].activityInfo != null) {
                name = apps[0].activityInfo.loadLabel(pm).toString()
            } else {
                val ai = pm.getApplicationInfo(packageName!!, PackageManager.GET_META_DATA)
                name = ai.loadLabel(pm).toString()
            }
        } catch (e: Exception) {
            name = null
        }
        return name
    }

    /**
     * isWifi true offers an allow-location button and false offers a back button. Both use ignore
     * as the second button and leave the first and third text fields empty.
     */
    fun createPermissionRiskInfo(description: String, isWifi: Boolean): RiskListDetails {
        var networkRiskDetails: RiskListDetails
        if (isWifi) {
            val dialogTitle = ResourceUtils2.getString2(StringResIds.device_is_not_safet_to_use)
            val primaryButtonLabel = ResourceUtils2.getString2(StringResIds.allow_location_permission)
            val secondaryButtonLabel = ResourceUtils2.getString2(StringResIds.ignore)
            networkRiskDetails =
                RiskListDetails("", dialogTitle, "", description, primaryButtonLabel, secondaryButtonLabel)
        } else {
            val dialogTitle = ResourceUtils2.getString2(StringResIds.device_is_not_safet_to_use)
            val primaryButtonLabel = ResourceUtils2.getString2(StringResIds.back_btn)
            val secondaryButtonLabel = ResourceUtils2.getString2(StringResIds.ignore)
            networkRiskDetails =
                RiskListDetails("", dialogTitle, "", description, primaryButtonLabel, secondaryButtonLabel)
        }
        return networkRiskDetails
    }

    /**
     * Leaves the first and third text fields empty and pairs the not-safe title with back and
     * ignore buttons; only the description varies between calls.
     */
    fun createNetworkRiskInfo(description: String): RiskListDetails {
        val dialogTitle = ResourceUtils2.getString2(StringResIds.device_is_not_safet_to_use)
        val primaryButtonLabel = ResourceUtils2.getString2(StringResIds.back_btn)
        val secondaryButtonLabel = ResourceUtils2.getString2(StringResIds.ignore)
        return RiskListDetails(
            "",
            dialogTitle,
            "",
            description,
            primaryButtonLabel,
            secondaryButtonLabel
        )
    }

    /**
     * Fills both title fields from the risk dialog titles; only the description varies between
     * calls.
     */
    fun createDeviceRiskInfo(description: String): RiskListDetails {
        val primaryText = ResourceUtils2.getString2(StringResIds.risk_dlg_title1)
        val secondaryText = ResourceUtils2.getString2(StringResIds.risk_dlg_title2)
        val primaryButtonLabel = ResourceUtils2.getString2(StringResIds.back_btn)
        val secondaryButtonLabel = ResourceUtils2.getString2(StringResIds.ignore)
        return RiskListDetails(
            primaryText,
            secondaryText,
            "",
            description,
            primaryButtonLabel,
            secondaryButtonLabel
        )
    }

    /**
     * Same shape as createDeviceRiskInfo, but with the system scan titles.
     */
    fun createSystemScanRiskInfo(description: String): RiskListDetails {
        val primaryText = ResourceUtils2.getString2(StringResIds.device_system_scan_1)
        val secondaryText = ResourceUtils2.getString2(StringResIds.device_system_scan_2)
        val primaryButtonLabel = ResourceUtils2.getString2(StringResIds.back_btn)
        val secondaryButtonLabel = ResourceUtils2.getString2(StringResIds.ignore)
        return RiskListDetails(
            primaryText,
            secondaryText,
            "",
            description,
            primaryButtonLabel,
            secondaryButtonLabel
        )
    }

    /**
     * Resets the three risk flags and starts a new SafeBoxScanPresenter with this object as
     * callback. riskDialogItems and scanRiskFound are not cleared here; showDeviceScanScreen
     * clears them before calling in.
     */
    fun startAppScan(context: Context, pkg: String) {
        this.packageName = pkg // Store it BEFORE starting the scan
        systemScanRisk = false
        deviceScanRisk = false
        wifiScanRisk = false

        appScanner = SafeBoxScanPresenter(context, this, pkg)
        appScanner?.startScan()
    }

    /**
     * Returns false when no safe set is stored. A removal saves the set and notifies listeners
     * with an AppKey whose name is empty. If the set is empty afterwards, even when nothing was
     * removed, the foreground notifier of service entry 47 is unregistered.
     */
    @JvmStatic
    fun removeSafeApp(packageName: String): Boolean {
        val safeSet = SafePeCache.getSafeSet() ?: return false
        val removed = safeSet.remove(packageName)
        if (removed) {
            SafePeCache.setSafeSet(safeSet)
            AppController.getInstance().notifyChange(
                66, AppKey("", packageName), 124
            )
        }
        if(safeSet.isEmpty()){
            val service = AppController.getInstance().getDataManager().getEntry(47) as SafePeService
            service.unregisterForegroundAppNotifier()
        }

        return removed
    }

    @JvmStatic
    fun getSafeAppSet(): Set<String>? {
        return SafePeCache.getSafeSet()
    }

    @JvmStatic
    fun getSafeAppCount(): Int {
        // A missing set counts as 0.
        val safeSet = getSafeAppSet()
        return safeSet?.size ?: 0
    }

    /**
     * Compares by isSafePeEnabled alone, so in ascending order false sorts before true.
     */
    @JvmField
    val safeFirstComparator: Comparator<AppListItem> =
        Comparator { first, second ->
            compareSafeFlags(first, second)
        }

    private fun compareSafeFlags(first: AppListItem, second: AppListItem): Int {
        val b = first.isSafePeEnabled.compareTo(second.isSafePeEnabled)

        return b
    }

    /**
     * Compares display names ignoring case.
     */
    @JvmField
    val labelComparator: Comparator<AppListItem> =
        Comparator<AppListItem> { first, second ->
            compareAppLabels(first, second)
        }

    private fun compareAppLabels(first: AppListItem, second: AppListItem): Int {
        return first.appDisplayName.compareTo(second.appDisplayName, ignoreCase = true)
    }

    /**
     * Stopping a service that is not running has no effect, so callers can use this on every
     * outcome.
     */
    @JvmStatic
    fun stopForegroundService(ctx: Context) {
        if(Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_SAFE_BOX",
            1,
            "ForgroundSafePayService Stop Alert"
        )
        ctx.stopService(Intent(ctx, ForgroundSafePayService::class.java))
    }

    // Add app to safe list
    @JvmStatic
    fun addSafeApp(packageName: String): Boolean {
        // A missing set is replaced by a new HashSet, so the first add creates the stored set.
        var resultSet = SafePeCache.getSafeSet()
        if (resultSet == null) resultSet = HashSet()

        val result = resultSet.add(packageName)
        if (result) {
            SafePeCache.setSafeSet(resultSet)
            // Listeners are notified only when a non-blank label is found; an app without one is
            // still saved.
            val appName = getAppLabel(AppController.getAppContext(), packageName)
            if (!StringUtils3.isBlank(appName)) {
                AppController.getInstance().notifyChange(
                    66,
                    AppKey(appName!!, packageName),
                    124
                )
            }
        }
        // A size of exactly 1 after the call registers the foreground notifier of entry 47. This
        // also happens when the only package was already present and nothing was added.
        if(resultSet.size==1){
            val service = AppController.getInstance().getDataManager().getEntry(47) as SafePeService
            service.registerForegroundAppNotifier()
        }

        return result
    }



    /**
     * Lists launcher-visible apps for selection, skipping packages in AppInfoUtils' launcher list
     * and this app itself. The fourth AppListItem argument comes from RiskRepository's ignored
     * packages. The name sort here is case-sensitive, so "Zeta" comes before "alpha".
     */
    fun getLauncherApps(context: Context): List<AppListItem> {
        val launcherApps = AppInfoUtils.getLauncherPackageNameList(context)
        val pm = context.packageManager
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val appList: MutableList<AppListItem> = ArrayList()

        for (info in pm.queryIntentActivities(intent, 0)) {
            val ai: ComponentInfo = info.activityInfo ?: info.serviceInfo ?: continue

            if (!launcherApps.contains(ai.packageName) && ai.packageName != context.packageName) {
                val isIgnored = RiskRepository.getInstance().ignoredPackages
                    .contains(ai.packageName)
                appList.add(
                    AppListItem(
                        ai.loadIcon(pm),
                        ai.loadLabel(pm).toString(),
                        ai.packageName,
                        isIgnored
                    )
                )
            }
        }

        // Two sorts run in order, first by name and then descending by isSafePeEnabled. sortWith
        // is stable, so each group keeps name order: b(true), a(false), c(true) end as b, c, a.
        if (appList.size > 1) {
            appList.sortWith(compareBy { it.appDisplayName })
        }

        if (appList.size > 1) {
            appList.sortWith(compareByDescending { it.isSafePeEnabled })
        }

        return appList
    }

    /**
     * Starts a new background device scan and drops the package from the safe set. The removal
     * runs on the calling thread at once, while the scan proceeds on its own thread.
     */
    @JvmStatic
    fun processAppUninstallEvent(context: Context, packageName: String) {
        if(Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_SAFE_BOX",
            1,
            "$TAG processAppUninstallEvent(): $packageName"
        )
        scanDeviceInBackground(context)
        removeSafeApp(packageName)

    }

    // Start a fresh scan for the given app
    @JvmStatic
    fun showDeviceScanScreen(context: Context, pkg: String?) {
        Logger2.logMessageDeferred(
            "CAT_SAFE_BOX",
            1,
            "SafePeConroller  showDeviceScanScreen"
        )
        // Clearing the collected items and the risk marker lets onSuccess build a fresh set of
        // three. A null pkg throws at the !! below.
        scanRiskFound = false
        riskDialogItems.clear()

        startAppScan(context, pkg!!)
    }

    // Start foreground service to check app
    fun startForegroundAppService(context: Context, packageName: String) {
        // Only the package extra is set, whereas processAppInstallEvent also adds the label and
        // the flag.
        val foregroundIntent = Intent(context, ForgroundSafePayService::class.java).apply {
            putExtra(IntentExtras.packageKey(), packageName)
        }

        ContextCompat.startForegroundService(context, foregroundIntent)
    }

    @JvmStatic
    fun getRequiredPermissions(): Array<String> {
        // Fine location is added from API 29 (Q) up; below that only usage stats and overlay are
        // requested. hasRequiredPermissions checks this same array.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                "android.permission.PACKAGE_USAGE_STATS",
                "android.permission.SYSTEM_ALERT_WINDOW",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        } else {
            arrayOf(
                "android.permission.PACKAGE_USAGE_STATS",
                "android.permission.SYSTEM_ALERT_WINDOW"
            )
        }
    }

    // Handle app change from system
    @JvmStatic
    fun handleForegroundApp(context: Context, packageName: String) {
        // Filters run in this order: blank name, this app, the app already handled, then any
        // package whose name contains "launcher". Only after all of them are the broadcast and the
        // safe-app check reached.
        if (StringUtils3.isBlank(packageName)) return
        if(Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_SAFE_BOX",
            1,
            "$TAG handleForegroundApp():$packageName  $foregroundApp"
        )

        // Case 1: Ignore own app
        if (context.getPackageName() == packageName) return

        // Case 2: Same app already active
        if (packageName == foregroundApp) return

        // Case 3: Ignore launcher apps
        if (packageName.contains("launcher")) return

        // Case 4: Notify UI about foreground app change
        val appContext = AppController.getAppContext()
        if (appContext != null) {
            // The broadcast is sent for every change that passes the filters, not only for safe
            // apps, and stays inside this process.
            LocalBroadcastManager.getInstance(appContext)
                .sendBroadcast(Intent("com.bratavio.safepe.ACTION_FOREGROUND_APP_CHANGED"))
        }

        // Case 5: If app is safe/genuine
        if (isSafeApp(packageName)) {
            // isSafeApp is evaluated again inside the log calls; it only reads the safe set.
            if( Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_SAFE_BOX",
                    1,
                    "$TAG handleForegroundApp():isSafeApp(packageName) ${isSafeApp(packageName)}"
                )
                Logger2.logMessageDeferred(
                    "CAT_SAFE_BOX", 1,
                    TAG + "isSafeApp: " + isSafeApp(packageName)
                )
                Logger2.logMessage(
                    "CAT_SAFE_BOX", 1,
                    "$TAG handleForegroundApp():android.os.Build.VERSION.SDK_INT " + android.os.Build.VERSION.SDK_INT
                )
                Logger2.logMessage(
                    "CAT_SAFE_BOX",
                    1,
                    "$TAG handleForegroundApp():showDeviceScanScreen "
                )
            }

            val ctx = context.applicationContext
            // foregroundApp is set after the service start, so a second event for the same package
            // returns at Case 2 until resetForegroundApp clears it.
            startForegroundAppService(ctx, packageName)
            foregroundApp = packageName

            val handler = Handler(ctx.mainLooper)
            // The pause runs on a worker thread for 1 or 2 seconds, so the main thread is not
            // blocked.
            Thread { waitBeforeForegroundCheck(packageName) }.start()
        }
    }

    // Check if app is in safe list
    @JvmStatic
    fun isSafeApp(pkgName: String): Boolean {
        // A missing safe set means no app is safe.
        return getSafeAppSet()?.contains(pkgName) ?: false
    }

    @JvmStatic
    fun scanNetwork(context: Context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_SAFE_BOX",
                1,
                "$TAG scanNetwork(): run()"
            )
            // Enter log for each WiFi scan attempt
            Logger2.logMessageDeferred(
                "CAT_SAFE_BOX",
                1,
                "scanNetwork(): start"
            )
        }

        // The result is stored by onWiFiScanCompleted whenever the callback runs.
        // resetForegroundApp does not wait for it, which lets the same app trigger
        // handleForegroundApp again.
        WifiConfigHelper.scan(context) { result ->
            onWiFiScanCompleted(result)
        }

        resetForegroundApp()
    }

    private fun onWiFiScanCompleted(result: WifiScanResult?) {
        // A null result leaves the cached WiFi state unchanged. Otherwise isSecure sets the flag,
        // and an insecure network clears the stored WiFi scan results first.
        if (result != null) {
            val isSafe = result.isSecure
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_SAFE_BOX",
                    1,
                    "$TAG onWiFiScanCompleted(): isSafe=$isSafe"
                )
                // Enter WiFi scan result into deferred log file
                Logger2.logMessageDeferred(
                    "CAT_SAFE_BOX",
                    1,
                    "WiFiScanCompleted: isSafe=$isSafe"
                )
            }
            if (!isSafe) SafePeCache.clearWifiScanResults()

            SafePeCache.setWifiScanSafe(isSafe)
        }
    }

    @JvmStatic
    fun resetForegroundApp() {
        SafePeController.foregroundApp = ""
    }

    @JvmStatic
    fun setServiceEnabled(enabled: Boolean) {
        // The enabled flag is saved before service entry 47 is started or stopped.
        SafePeCache.setScanEnabled(enabled)
        if (enabled) {
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_SAFE_BOX",
                1,
                "$TAG enable service"
            )
            AppController.getInstance().startService(47)
        } else {
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_SAFE_BOX",
                1,
                "$TAG disable service"
            )
            AppController.getInstance().stopService(47)
        }
    }

    @JvmStatic
    fun showNewAppInstalledScreen(appName: String, packageName: String?, flag: Boolean) {

        Logger2.logMessageDeferred(
            "CAT_SAFE_BOX",
            1,
            "SafePe New App installed screen Displayed "
        )

        // Uses the same helper-activity pattern as showAppSafetyDialog, here with
        // NewAppInstalledFragment and the name, package and flag in the argument bundle.
        val bundle = Bundle()
        bundle.putString(IntentExtras.packageKey(), packageName)
        bundle.putString(IntentExtras.appNameKey(), appName)
        bundle.putBoolean(IntentExtras.flagKey(), flag)

        val intent =
            Intent(AppController.getAppContext(), TransparentDialogHelperActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(
            "fragmentdialogclass",
            NewAppInstalledFragment::class.java.getName()
        )
        intent.putExtra("fragmentarguments", bundle)
        AppController.getAppContext().startActivity(intent)
    }

    @JvmStatic
    fun hasRequiredPermissions(): Boolean {
        val requiredPermissions = getRequiredPermissions()

        // Returns FeatureChecker's answer for the API-dependent permission array.
        if (FeatureChecker.hasPermissions(*requiredPermissions)) {
            return true
        } else {
            return false
        }
    }

    @JvmStatic
    fun hasSafeApps(): Boolean {
        return SafePeCache.hasAnySafeApps()
    }

    /**
     * Downloads the app's Play Store page and passes the extracted category key to
     * AppCategoryController.resolveCategoryName. Any failure returns "Others". The request is
     * blocking network I/O with a 60-second timeout, so it cannot run on the main thread.
     */
    fun fetchAppCategory(packgName: String): String {
        var category = "Others"
        try {
            val ctx = AppController.getAppContext()
            val keyLangVal = "&hl=en"
            val url: String =
                (APP_URL + packgName + keyLangVal)

            try {
                // ignoreHttpErrors lets an error page be parsed as a document rather than throw.
                val playStoreAppDoc: Document = Jsoup.connect(url)
                    .ignoreHttpErrors(true)
                    .timeout(60000)
                    .get()

                var key: String
                var cat: String?

                key = playStoreAppDoc.body().data()
                // data() gathers the script and style contents under the body, and the marker is
                // searched for in that text.
                val indexOfApplicationCategory = key.indexOf("applicationCategory")
                key = "default"

                // When the marker is absent, or sits at index 0, the lookup key stays "default"
                // and resolveCategoryName still decides the category from it.
                if (indexOfApplicationCategory > 0) {
                    // The 100 characters from the marker are split on ":" and then on ",", keeping
                    // the text after the first colon up to the next comma. Example:
                    // applicationCategory":"FINANCE","x gives "FINANCE" with its quotes. If fewer
                    // than 100 characters follow the marker, subSequence throws and the inner
                    // catch leaves "Others".
                    cat = playStoreAppDoc.body().data()
                        .subSequence(indexOfApplicationCategory, indexOfApplicationCategory + 100)
                        .split(":")[1]
                    cat = cat.split(",")[0]
                    key = cat
                }
                category = AppCategoryController.resolveCategoryName(ctx, key, packgName) // Category
                if(Logger2.loggingEnabled) Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "AppCategoryController: getCategoryByPack :$packgName : $category : $key"
                )
            } catch (ex: Exception) {
                if(Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "AppCategoryController: getCategoryByPack Catch: ${ex.printStackTrace()}"
                    )
                }
            }
        } catch (ex: Exception) {
            if(Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    5,
                    "AppCategoryController: getCategoryByPack Catch1: ${ex.printStackTrace()}"
                )
            }
        }
        return category
    }
}
