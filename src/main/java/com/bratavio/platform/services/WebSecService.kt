/*
 * Runs the safe-browsing and parental-control side of the app as one service: it reacts to
 * numbered events, sets up the URL engine and turns scan results into block pages. onEvent
 * switches the accessibility notifiers, sends captured browser URLs through a one-second
 * ProcessUrlThread to AppProvider.scanUrl, and decides lock screens for foreground apps.
 * initSdkAndEngine passes this object to AppProvider.initEngine, then finishes on a background
 * thread whose run() sets engineInitialized. onUrlScanned reads the result code and either shows a
 * block page or records a clean scan. State is shared through companion fields (LAST_URL,
 * LAST_PKG, LAST_URL_ON_SCAN, LAST_CLEAN_SCAN, engineInitialized). Event callbacks, worker
 * threads, coroutines and scan callbacks read and write these fields without locks.
 */
package com.bratavio.platform.services
import com.bratavio.core.FeatureFlags
import com.bratavio.core.ResourceUtils2

import android.content.Context
import android.net.Uri
import com.bratavio.lib.io.QhFileException
import com.bratavio.core.AccessibilityHelper
import com.bratavio.core.AccessibilityNotification
import com.bratavio.core.AppCategoryController
import com.bratavio.core.AppConstants6
import com.bratavio.core.AppProvider
import com.bratavio.core.AppController
import com.bratavio.core.AppInfoUtils
import com.bratavio.core.BlockedAppDetails
import com.bratavio.core.CommonUtil
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.lib.util.format.QhDateTimeUtils
import com.bratavio.core.DrawableResources
import com.bratavio.core.EventListener3
import com.bratavio.core.RdmUtil
import com.bratavio.core.WebSecurityDbHelper
import com.bratavio.core.ScanClient
import com.bratavio.core.FeatureGate
import com.bratavio.core.HttpConstants
import com.bratavio.core.ItemInfo2
import com.bratavio.core.LicenseHelper
import com.bratavio.core.Logger2
import com.bratavio.core.ParentalControlState
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.RdmWebSecurityImpl
import com.bratavio.core.RunningAppManager
import com.bratavio.core.PreferenceStore
import com.bratavio.core.NewsFile
import com.bratavio.core.StringIds8
import com.bratavio.core.StringRes2
import com.bratavio.core.StringUtils3
import com.bratavio.core.UrlBlocker
import com.bratavio.core.UrlEventListener
import com.bratavio.core.UrlScanRequest
import android.util.Patterns
import com.bratavio.core.WebSecurityController
import com.bratavio.core.WebSecurityHelper
import com.bratavio.core.WebSecuritySettings2
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.WebsecurityUtil
import com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings
import com.bratavio.websec.WSCategoryName
import com.bratavio.websec.WSResult
import com.bratavio.websec.WSVirusName
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton reachable only through getInstance, because the constructor is private. It implements
 * three callbacks: onEvent for numbered events, run as the body of the init thread, and
 * onUrlScanned for scan results. start registers the notifiers, and stop removes them through
 * unregisterEvents when both protections are off. onInitialize and onDeinitialize add and remove
 * notifier 6.
 */
class WebSecService private constructor() : EventListener3, Runnable, UrlEventListener {
    /**
     * These are built from AppProvider.blockPageLink at construction. If that is empty then,
     * they hold only the page file name. onUrlScanned rebuilds its own copies after filling the
     * link.
     */
    private val sbBlockUrl: String = AppProvider.blockPageLink + "/sbblock.html"
    private val sbBlockUrlAlt: String = AppProvider.blockPageLink + "/sbblock.html"
    private val pcBlockUrl: String = AppProvider.blockPageLink + "/pcblock.html"
    private val pcBlockUrlAlt: String = AppProvider.blockPageLink + "/pcblock.html"
    /**
     * Unlike the other block URLs this one is mutable. onUrlScanned rebuilds it from the companion
     * blockPageLink before each block, unless it already contains the excluded host marker. It is
     * the base page for result codes 2 and 3.
     */
    private var sbBlockUrlCurrent: String = AppProvider.blockPageLink + "/sbblock.html"
    private val sbBlockUrlDefault: String = AppProvider.blockPageLink + "/sbblock.html"
    private val pcBlockUrlDefault: String = AppProvider.blockPageLink + "/pcblock.html"
    private val sbBlockUrlFallback: String = AppProvider.blockPageLink + "/sbblock.html"
    /**
     * initLock and initCondition are taken and signalled at the start of run. initSdkAndEngine
     * also starts the init thread inside a synchronized block on the same lock object. That block
     * uses the object's monitor, which in the JVM is separate from the ReentrantLock's own
     * lock()/unlock().
     */
    private val initLock: ReentrantLock = ReentrantLock()
    private val initCondition: Condition = initLock.newCondition()
    /**
     * runLock guards the block-page setup in run. runCondition is signalled only after
     * engineInitialized has been set to true.
     */
    private val runLock: ReentrantLock = ReentrantLock()
    private val runCondition: Condition = runLock.newCondition()
    /**
     * Written only by ProcessUrlThread's coroutine before each scan, from CommonUtil.getUdid with
     * the stored key as fallback. initSdk computes its own local of the same name and leaves this
     * property as it is.
     */
    var udid: String = ""
    /**
     * Holds the product key hash when one exists, otherwise the device id from AppController. It
     * is set by initSdk on every engine init and again before every scan.
     */
    var deviceIdentifier: String? = null
    /**
     * Most recent UpdateWebsecThread. processUpdateEvent replaces it under synchronized(this) and
     * interrupts the previous one first.
     */
    private var updateThread: Thread? = null
    /**
     * Most recent ProcessUrlThread. It is replaced under synchronized(this) on each captured URL,
     * so an earlier thread that is still sleeping is interrupted.
     */
    private var processUrlThread: Thread? = null
    /**
     * Makes onUpgrade start the cache-database copy at most once per service instance, even if
     * onUpgrade is called again.
     */
    private var upgradeScheduled: Boolean = false

    private val maliciousLabel: String
    private val phishingLabel: String

    init {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WeSecurityDummyService()")
        }
        // lastClearDate lives in the companion, so this sets the day baseline used by event 28.
        // The singleton is built by getInstance, so the baseline exists before any event reaches
        // this instance.
        lastClearDate = todayStart
        maliciousLabel = "Malicious"
        phishingLabel = "Phishing"
    }

    /**
     * Returns 1, 2 or 3 depending on the branch taken. Events 28, 36 and 65/93 are handled in the
     * outer if chain. 117, 118 and 119 are handled in the when. 121 is handled only when data is a
     * String. Any other number, and 121 with non-String data, falls through to the final return of
     * 2.
     */
    override fun onEvent(eventType: Int, data: Any?): Int {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING",
                1,
                "WeSecurityDummyService : qhEvent() : " + eventType
            )
        }
        if (eventType == 28) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "WeSecurityDummyService: eventNotify(): DAY_CHANGED"
                )
            }
            // Shows the safe-browsing notification at most once per calendar day. Example:
            // lastClearDate is Monday 00:00 and an event on Tuesday gives Tuesday 00:00. That is
            // after the baseline, so the notification shows and the baseline moves to Tuesday. A
            // second event on Tuesday computes the same date, which is not after it, so nothing
            // happens.
            val startOfToDay = this.todayStart
            val date = lastClearDate
            if (startOfToDay.after(date)) {
                WebsecurityUtil.showSafeBrowsingNotification()
                lastClearDate = startOfToDay
            }
        } else if (eventType == 36) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "WeSecurityDummyService : eventNotify(): ENGINE_UPDATED"
                )
            }
            // The result of processUpdateEvent is returned directly: 3 while the engine is not yet
            // initialized, and 2 once an update thread has been started.
            return processUpdateEvent()
        } else if (eventType != 65 && eventType != 93) {
            if (eventType != 121) {
                when (eventType) {
                    117 -> {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING",
                                1,
                                "WeSecurityDummyService : eventNotify() : ACCESSIBILITY_SERVICE_ON"
                            )
                        }

                        // Removing the accessibility notification is best effort. Any exception is
                        // swallowed, so the card removal and notifier swap below still run.
                        try {
                            val notificationManager =
                                NotificationHelper.getInstance()
                            if (notificationManager != null) {
                                notificationManager.removeById(
                                    AppController.getAppContext(),
                                    "com.bratavio.platform.accessibility"
                                )
                            }
                        } catch (e: Exception) {
                        }

                        NotificationReceiver.removeCard("AccessibilityMissing")

                        // With accessibility on, notifier 61 replaces 17, and the 118 branch does
                        // the reverse. Only one of the two is meant to be registered at a time,
                        // which is why unregisterEvents removes both.
                        AppController.getInstance().addNotifier(
                            61,
                            this,
                            1000
                        )
                        AppController.getInstance().removeNotifier(
                            17,
                            this,
                            1000
                        )

                        WebsecurityUtil.onAccessibilityEnabled()
                    }

                    118 -> {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING",
                                1,
                                "WeSecurityDummyService : eventNotify() : ACCESSIBILITY_SERVICE_OFF"
                            )
                        }
                        // The accessibility notification is shown whenever this event arrives. The
                        // dashboard card is decided separately from the live service state.
                        val notificationManager =
                            NotificationHelper.getInstance()
                        if (notificationManager != null) {
                            notificationManager.show2(
                                AppController.getAppContext(),
                                AccessibilityNotification()
                            )
                        }

                        // Re-checks the live state instead of trusting the event. The card is
                        // removed if the service is in fact enabled and added with the permission
                        // texts otherwise.
                        if (AccessibilityHelper.isAccessibilityServiceEnabled()) {

                            NotificationReceiver.removeCard("AccessibilityMissing")

                        } else {
                            val icon = com.bratavio.platform.R.drawable.dash_card_accesibility
                            val title =
                                ResourceUtils2.getString2(StringRes2.lbl_permission_accessibility_title)
                            val message =
                                ResourceUtils2.getString2(StringRes2.lbl_permission_desc_accessibility_for_card)
                            NotificationReceiver.addCard(
                                "AccessibilityMissing",
                                icon,
                                title,
                                message,
                                false,
                                3
                            )

                        }

                        // Notifier 17 is added back only when FeatureGate.isSupported() is true.
                        // Otherwise neither 61 nor 17 stays registered after this event.
                        AppController.getInstance().removeNotifier(61, this, 1000)
                        if (FeatureGate.isSupported()) {
                            AppController.getInstance().addNotifier(
                                17,
                                this,
                                1000
                            )
                        }
                        WebsecurityUtil.onAccessibilityDisabled()
                    }

                    119 -> {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING",
                                1,
                                "WeSecurityDummyService : eventNotify() : ACCESSIBILITY_URL_CATEGORIZATION"
                            )
                        }

                        // Only ItemInfo2 payloads are scanned. Any other payload, or an item with
                        // a null title, still returns 1 without starting a thread.
                        val item = data
                        if (item is ItemInfo2) {
                            val itemInfo = item
                            var strItemTitle = itemInfo.getTitle()
                            if (strItemTitle != null) {

                                // Titles in the app's own scheme go to
                                // AppProvider.processCustomScheme and return 1 at once. If parsing
                                // or processing throws, the exception is logged and the title
                                // continues below as an ordinary URL.
                                if (strItemTitle.startsWith("qhmobsec")) {

                                    if (Logger2.loggingEnabled) {
                                        Logger2.logMessage(
                                            "SAFE BROWSING",
                                            1,
                                            "WeSecurityDummyService : found custom scheme"
                                        )
                                    }
                                    try {
                                        val uri = Uri.parse(strItemTitle)
                                        if (Logger2.loggingEnabled) {
                                            Logger2.logMessage(
                                                "SAFE BROWSING",
                                                1,
                                                "WeSecurityDummyService : processCustomSchemeEvent"
                                            )
                                        }
                                        AppProvider.processCustomScheme(
                                            uri
                                        )
                                        return 1
                                    } catch (e: Exception) {
                                        if (Logger2.loggingEnabled) {
                                            Logger2.logMessage(
                                                "SAFE BROWSING",
                                                5,
                                                "WeSecurityDummyService : Exception while parsing custom URL"
                                            )
                                        }
                                    }
                                }

                                if (!strItemTitle.startsWith("http")) {
                                    strItemTitle =
                                        "http://" + strItemTitle
                                }

                                // For this one browser package only, address-bar text can carry
                                // two fixed labels. Both are removed, ignoring case, before the
                                // URL is stored.
                                if (itemInfo.packageName == "org.mozilla.firefox") {
                                    if (strItemTitle.contains("Voice searchClear")) {
                                        strItemTitle =
                                            strItemTitle.replace(
                                                "Google",
                                                "",
                                                true
                                            ).replace(
                                                "Voice searchClear",
                                                "",
                                                true
                                            )
                                    }
                                }
                                // ProcessUrlThread reads these shared fields after its delay, so
                                // when several captures arrive close together, the newest values
                                // are the ones it sees.
                                LAST_URL = strItemTitle
                                LAST_PKG = itemInfo.packageName

                                // Restarting under the instance lock gives a one-second debounce.
                                // Interrupting a thread that is still in Thread.sleep throws
                                // InterruptedException, which its run catches, so the older thread
                                // ends and only the newest capture reaches a scan.
                                synchronized(this) {
                                    if (processUrlThread != null) {
                                        processUrlThread!!.interrupt()
                                    }
                                    processUrlThread = ProcessUrlThread()
                                    processUrlThread!!.start()
                                }
                            }
                        }
                        return 1
                    }

                    else -> {

                    }
                }
            } else if (data is String) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "WeSecurityDummyService : eventNotify() :Foreground Application: $data"
                    )
                }
                val packageName = data
                val appContext1 = AppController.getAppContext()

                // Returns 3 with no lock screen for the app's own package and for the settings
                // package. It also returns 3 for either store package, but only while
                // LicenseHelper reports an in-app purchase flow; otherwise a store package goes on
                // to the checks below.
                if (packageName.equals(appContext1.getPackageName())) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING",
                            1,
                            "WeSecurityDummyService : eventNotify() :Foreground Application is Vendor App"
                        )
                    }
                    return 3
                } else if (packageName.equals(AppConstants6.PLAY_STORE_PACKAGE_NAME) && LicenseHelper.isInAppPurchaseFlow()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING",
                            1,
                            "WeSecurityDummyService : eventNotify() :Foreground Application is play store and user is in app purchase flow"
                        )
                    }
                    return 3
                } else if (packageName.equals(AppConstants6.HUAWEI_STORE_PACKAGE_NAME) && LicenseHelper.isInAppPurchaseFlow()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING",
                            1,
                            "WeSecurityDummyService : eventNotify() :Foreground Application is play store and user is in app purchase flow"
                        )
                    }
                    return 3
                } else if (packageName.equals(AppConstants6.SETTINGS_PACKAGE_NAME)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING",
                            1,
                            "WeSecurityDummyService : eventNotify() :Foreground Application is settings app and user is in permission flow"
                        )
                    }
                    return 3
                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING",
                            1,
                            "WeSecurityDummyService : eventNotify() : Browser is not safe"
                        )
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING",
                            1,
                            "WeSecurityDummyService : Foreground isAppBrowsable() 2 : $data"
                        )
                    }
                    val appContext2 = AppController.getAppContext()
                    val isAppBrowse =
                        AppInfoUtils.isBrowserApp(appContext2, packageName)
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING",
                            1,
                            "WeSecurityDummyService : Foreground isAppBrowsable() 4 : $isAppBrowse"
                        )
                    }

                    val appContext3 = AppController.getAppContext()
                    // Browser packages go through the standard-browser checks, then
                    // checkAndShowLockScreen, and are recorded with AppProvider.recordBlockedUrl.
                    // After that they continue to the parental app-block check further down.
                    if (AppInfoUtils.isBrowserApp(
                            appContext3,
                            packageName
                        )
                    ) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING",
                                1,
                                "WeSecurityDummyService : Foreground isAppBrowsable() 3 : $data"
                            )
                        }
                        val appCategorySettings = AppCategorySettings
                        val browserSelection = appCategorySettings.getBrowserSelection()
                        // Only a browserSelection of exactly 0 runs the standard-browser checks. A
                        // null or any other value skips straight to clearing the last URL.
                        if (browserSelection != null && browserSelection == 0) {

                            // With accessibility off and web security disabled, the browser is
                            // still marked active in WebSecurityController.
                            if (!AccessibilityHelper.isAccessibilityServiceEnabled()) {
                                if (!WebsecurityUtil.isWebSecurityEnabled()) {
                                    WebSecurityController.markBrowserActive(
                                        packageName,
                                        true
                                    )
                                }
                            }

                            val selectedStandardBrowserNames =
                                appCategorySettings.selectedStandardBrowserNames
                            // For a browser in the selected standard list, a lock screen is posted
                            // and 2 is returned only when accessibility is off and the settings
                            // report risky. On that early return, LAST_URL and LAST_PKG keep their
                            // previous values.
                            if (selectedStandardBrowserNames != null && selectedStandardBrowserNames.contains(
                                    packageName
                                )
                            ) {

                                PreferenceStore.getBooleanValue(
                                    AppController.getAppContext(),
                                    "PREF_FILE_ACCESSIBILITY_ON",
                                    "PREF_ACCESSIBILITY_ON",
                                    false
                                )

                                if (!AccessibilityHelper.isAccessibilityServiceEnabled()) {
                                    val isRisky = AppController.getInstance().getSettings().isRisky()
                                    if (isRisky) {

                                        WebSecurityController.postLockScreen(
                                            AppController.getAppContext()
                                        )
                                        return 2
                                    }
                                }
                            }
                        }
                        // Clearing the shared URL and package means that a ProcessUrlThread waking
                        // after this point reads empty values instead of the previous capture.
                        LAST_URL = ""
                        LAST_PKG = ""

                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING",
                                1,
                                "WeSecurityDummyService : eventNotify() :BrowsingAndPhishing=" + WebsecurityUtil.isSafeBrowsingEnabled()
                            )
                        }
                        // The browser package and a parental-control message built from the
                        // browser label are handed to WebSecurityController, which decides whether
                        // a lock screen is shown.
                        WebSecurityController.checkAndShowLockScreen(
                            AppController.getAppContext(),
                            packageName,
                            AppController.getAppContext()
                                .getString(
                                    StringIds8.app_has_been_blocked_by_parental_control,
                                    ResourceUtils2.getString2(StringIds8.lbl_pc_browser)
                                )
                        )
                        AppProvider.recordBlockedUrl(packageName)
                    } else if (ParentalControlState.getPlaystoreBlock() && (packageName.startsWith(
                            AppConstants6.PLAY_STORE_PACKAGE_NAME
                        ) || packageName.startsWith(AppConstants6.HUAWEI_STORE_PACKAGE_NAME))
                    ) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING",
                                1,
                                "WebSecurityController: showParentalControlLockScreen()"
                            )
                        }

                        WebSecurityController.showLockScreen(
                            AppController.getAppContext(),
                            packageName,
                            AppController.getAppContext()
                                .getString(
                                    StringIds8.app_has_been_blocked_by_parental_control,
                                    ResourceUtils2.getString2(StringIds8.lbl_pc_new_app_install)
                                )
                        )
                    }

                    // Every foreground package that reaches this point runs this check, browsers
                    // and store apps included. If parental control blocks the app, a named lock
                    // screen is shown and 1 is returned. This is skipped when
                    // AppCategoryController reports the app as already locked.
                    val blockReportPackage =
                        BlockedAppDetails(packageName, "", "", false)
                    val appCategoryController = AppCategoryController
                    if (appCategoryController.isAppBlockedInParentalControl(blockReportPackage)) {
                        if (!appCategoryController.isAppLocked(packageName)) {
                            val nameFromPackage =
                                appCategoryController.getAppNameFromPackageName(packageName)
                            // The category name is read from the same BlockedAppDetails object
                            // that was passed to isAppBlockedInParentalControl, not from a fresh
                            // lookup.
                            val catName = blockReportPackage.getCategoryName()

                            WebSecurityController.showLockScreenWithName(
                                AppController.getAppContext(),
                                packageName,
                                nameFromPackage,
                                catName
                            )
                            return 1
                        }
                    }
                    // Returns 2 when no named lock screen was shown, even if a browser or store
                    // lock screen was requested above.
                    return 2
                }
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "WeSecurityDummyService : eventNotify() : LICENSE_INFO_MODIFIED"
                )
            }
            // Events 65 and 93 share this branch and both trigger a full engine re-init, which
            // includes a new init thread.
            initSdkAndEngine()
        }
        return 2
    }

    fun onDestroy() {
    }

    /**
     * Handles one scan result. An empty URL, and any URL containing the excluded host marker, is
     * ignored. Internal-scheme URLs are answered with message 132 carrying a stored URL and are
     * never blocked. Other URLs are recorded, then either blocked when the result code is 5 or
     * lower, or remembered as the last clean scan.
     */
    override fun onUrlScanned(
        request: UrlScanRequest?,
        wSResult: WSResult?,
        wSVirusName: WSVirusName?,
        arrayList: ArrayList<WSCategoryName>?
    ) {
        val strUrl = request?.rawUrl ?: ""
        if (strUrl.isNotEmpty() && !strUrl.contains("vendor.example")) {

            // A null result counts as 9. That is above 5, so the URL takes the not-blocked path
            // and becomes LAST_CLEAN_SCAN.
            val resultCode = wSResult?.iResultCode ?: 9
            var categoryId = ""
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "WEB UI EVENT",
                    1,
                    "Scan Result" + "url=" + strUrl + "\n" + " resultCode=" + resultCode + "\n" + " wsVirusName=" + wSVirusName!!.strVirusName
                )
                for (wSCategoryName in arrayList!!) {
                    Logger2.logMessage(
                        "WEB UI EVENT",
                        1,
                        "WSCategoryName strCategoryName=" + wSCategoryName.strCategoryName
                    )
                    Logger2.logMessageDeferred(
                        "SAFE BROWSING",
                        1,
                        "WSCategoryName strCategoryName=" + wSCategoryName.strCategoryName
                    )
                    Logger2.logMessage(
                        "WEB UI EVENT",
                        1,
                        "WSCategoryName strCategoryName=" + wSCategoryName.categoryId
                    )
                    categoryId = wSCategoryName.categoryId.toString()
                }
            }
            // The order of the tests matters: ?0 is checked before ?1 and ?2. An internal URL
            // matching none of the three sends nothing, and in every case it skips recording and
            // blocking.
            if (strUrl.contains("qhmobsec:websec?")) {

                if (strUrl.contains("?0")) {

                    // ?0 sends back the last URL that scanned clean, which is stored by the
                    // not-blocked branch below.
                    AppController.getInstance().sendMessage(
                        10,
                        LAST_CLEAN_SCAN,
                        132
                    )
                } else if (strUrl.contains("?1")) {

                    AppController.getInstance().sendMessage(
                        10,
                        LAST_URL_ON_SCAN,
                        132
                    )
                } else if (strUrl.contains("?2")) {
                    // ?2 allow-lists the host of the last scanned URL, or the whole stored string
                    // when Uri finds no host. It then sends that URL back the same way ?1 does.
                    ScanClient.addToWhiteList(Uri.parse(LAST_URL_ON_SCAN).host ?: LAST_URL_ON_SCAN)

                    AppController.getInstance().sendMessage(
                        10,
                        LAST_URL_ON_SCAN,
                        132
                    )
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "WEB UI EVENT",
                        1,
                        "Dont block"
                    )
                }
            } else {

                // Recorded before blocking, so LAST_URL_ON_SCAN holds this URL for a later ?1 or
                // ?2 request. The second call after blocking finds the same value and changes
                // nothing.
                recordScannedUrl(strUrl)

                // AppProvider.blockPageLink is filled from the companion's resource link
                // only when empty, so the block URLs built below get a base even if it was never
                // set.
                if (StringUtils3.isEmpty(
                        AppProvider.blockPageLink
                    )
                ) {

                    AppProvider.blockPageLink = blockPageLink
                }

                // These locals shadow the fields of the same names and use the link just filled
                // in, so a base that was empty when the service was built does not leak into these
                // URLs.
                val sbBlockUrl = AppProvider.blockPageLink + "/sbblock.html"
                val pcBlockUrl = AppProvider.blockPageLink + "/pcblock.html"
                val pcBlockUrlAlt = AppProvider.blockPageLink + "/pcblock.html"

                // Codes 1 to 5 each pick a page, and 0 or negative codes also land here and get
                // the pc page with an empty message. Example: code 3, URL u and virus name V give
                // sbBlockUrlCurrent followed by ?msg=Website:u, a newline, and Detected:V).
                if (resultCode <= 5) {
                    // sbBlockUrlCurrent is refreshed from the companion link on every block. It
                    // keeps its old value only when it already carries the excluded host marker.
                    if (!sbBlockUrlCurrent.contains(
                            "vendor.example"
                        )
                    ) {
                        sbBlockUrlCurrent = blockPageLink + "/sbblock.html"
                    }

                    val blockUrl = when (resultCode) {
                        1 -> sbBlockUrl + "?msg=Website:$strUrl"

                        2 -> sbBlockUrlCurrent + "?msg=Website:$strUrl"

                        3 -> {
                            val urlMsg = "Website:$strUrl"
                            val detectedMsg = "Detected:" + wSVirusName!!.strVirusName + ")"
                            sbBlockUrlCurrent + "?msg=$urlMsg\n$detectedMsg"
                        }

                        4 -> pcBlockUrlAlt + "?msg=Website:$strUrl"

                        5 -> pcBlockUrl + "?msg=Website:$strUrl"

                        else -> pcBlockUrl + "?msg="
                    }
                    // A URL seen in another browser gets the block page in that browser; the
                    // secure browser loads it in its tab (message 129).
                    val browser = request?.component
                    if (browser != null && browser.packageName != AppController.getAppContext().packageName) {
                        UrlBlocker.showUrl(blockUrl, browser)
                    } else
                    AppController.getInstance().sendMessage(
                        10,
                        blockUrl, 129
                    )
                    WebsecurityUtil.reportScanResult(strUrl, true, categoryId)

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "WEB UI EVENT",
                            1,
                            "Url usage $strUrl is blocked"
                        )
                    }
                    recordScannedUrl(strUrl)
                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "WEB UI EVENT",
                            1,
                            "Url usage $strUrl is not blocked"
                        )
                    }
                    // Remembered so that a later ?0 request can send this URL back through message
                    // 132.
                    LAST_CLEAN_SCAN = strUrl
                    WebsecurityUtil.reportScanResult(strUrl, false, categoryId)
                }
            }
        }
    }

    /**
     * Resets AppProvider, then chooses between two paths. When both parental control and safe
     * browsing are off, it removes the notifiers and clears the last URLs. When either is on, it
     * re-initializes the engine. Any exception is logged and swallowed, so a failure partway
     * leaves the remaining steps undone.
     */
    fun stop() {
        var parent = false
        var browsingEnabled = false
        try {
            parent = ParentalControlState.isParentalEnabled()
            browsingEnabled =
                WebsecurityUtil.isSafeBrowsingEnabled()
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "WeSecurityDummyService : stop() Parental=$parent"
                )
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "WeSecurityDummyService : stop() Browseing=$browsingEnabled"
                )
            }

            AppProvider.reset()
            if (!parent && !browsingEnabled) {
                unregisterEvents()
                WebSecurityController.clearLastUrls()
            } else {
                initSdkAndEngine()
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    5,
                    "WeSecurityDummyService : Exception : stop()"
                )
            }
        }
    }

    /**
     * Removes every notifier registerEvents can add, with the same third argument used at
     * registration, and also drops the running-app listener. Both 17 and 61 are removed because
     * the accessibility state decides which one is currently registered.
     */
    private fun unregisterEvents() {

        AppController.getInstance().removeNotifier(24, this, 1000)
        AppController.getInstance().removeNotifier(15, this, 1000)
        AppController.getInstance().removeNotifier(17, this, 1000)
        AppController.getInstance().removeNotifier(60, this, 0)
        AppController.getInstance().removeNotifier(61, this, 1000)

        RunningAppManager.getInstance().unregisterListener(this)

        AppController.getInstance().removeNotifier(
            69,
            this,
            0
        )
    }

    /**
     * Re-initializes the engine, then runs version-gated migrations. Example: oldVersion 120
     * passes both gates. Old settings are read, both excluded-website lists are refreshed, the
     * report table is dropped, and the cache copy thread starts. oldVersion 600 only
     * re-initializes.
     */
    fun onUpgrade(oldVersion: Int, newVersion: Int) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING",
                1,
                "WeSecurityDummyService : onUpgrade() OldVersion: $oldVersion NewVersion: $newVersion"
            )
        }
        initSdkAndEngine()

        if (oldVersion <= 130) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "WeSecurityDummyService :  Upgrade WS files"
                )
            }
            WebSecuritySettings2.getShared().readOldSettings()

            ScanClient.updateExcludedWebsites(true)
            ScanClient.updateExcludedWebsites(false)
            dropOldReportTable()
        }

        // Together the two comparisons admit any old version up to 557. upgradeScheduled stops a
        // second onUpgrade on the same instance from starting another copy.
        if ((oldVersion <= 548 || oldVersion <= 557) && !upgradeScheduled) {
            upgradeScheduled = true
            // The copy runs on a separate thread after another engine init, so onUpgrade returns
            // before the copy finishes.
            val thread = Thread {
                initSdkAndEngine()
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "WeSecurityDummyService :copyBinaryFile OldVersion: $oldVersion NewVersion: $newVersion"
                    )
                }
                copyUrlCacheDb(AppController.getAppContext())
            }
            thread.start()
        }
    }

    /**
     * Clears engineInitialized, so processUpdateEvent ignores engine updates until the init
     * thread's run sets it again. It then subscribes to notifier 6 and registers
     * RdmWebSecurityImpl under prntlCtrlSettings. Finally it syncs the accessibility card and
     * notification with the live service state.
     */
    fun onInitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING",
                1,
                "WeSecurityDummyService : onInitialize()"
            )
            Logger2.logMessageDeferred(
                "SAFE BROWSING",
                1,
                FeatureChecker.describe(7)
            )
        }
        engineInitialized = false
        AppController.getInstance().addNotifier(
            6,
            this,
            0
        )

        RdmUtil.registerListener(
            "prntlCtrlSettings",
            RdmWebSecurityImpl()
        )
        if (!ParentalControlState.isParentalEnabled()) {
            onDestroy()
        }
        // With accessibility off, the last URLs are cleared and the dashboard card is added. With
        // it on, the accessibility notification and the card are removed.
        if (!AccessibilityHelper.isAccessibilityServiceEnabled()) {
            WebSecurityController.clearLastUrls()
            NotificationReceiver.addCard(
                "AccessibilityMissing",
                com.bratavio.platform.R.drawable.dash_card_accesibility,
                ResourceUtils2.getString2(StringRes2.lbl_permission_accessibility_title),
                ResourceUtils2.getString2(StringRes2.lbl_permission_desc_accessibility_for_card),
                false,
                3
            )

        } else {
            val notificationManager = NotificationHelper.getInstance()
            if (notificationManager != null) {
                notificationManager.remove2(AppController.getAppContext(), AccessibilityNotification())
            }
            NotificationReceiver.removeCard("AccessibilityMissing")

        }
    }

    /**
     * Undoes onInitialize's notifier and clears the controller's accessibility flags before
     * updating the parental-control state.
     */
    fun onDeinitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING",
                1,
                "WeSecurityDummyService : onDeinitialize()"
            )
            Logger2.logMessageDeferred(
                "SAFE BROWSING",
                1,
                "WebSecService : Deinitialize"
            )
        }
        WebSecuritySettings2.getShared().clearInstance()

        AppController.getInstance().removeNotifier(
            6,
            this, 0
        )

        WebSecurityController.clearAccessSupport()
        WebSecurityController.clearAccessNotified()

        // After the notifier and accessibility flags are cleared, the parental-control state is
        // written: parental control and the store block are turned off, while the service-active
        // flag is set to true.
        WebSecurityHelper.reportAction()
        ParentalControlState.setEnabled(false)
        ParentalControlState.setPlaystoreBlock(false)
        ParentalControlState.setServiceActive(true)
    }

    /**
     * The two states read here are only logged, and initSdkAndEngine reads them again itself.
     * Engine setup runs before registerEvents, but engineInitialized is set later on the init
     * thread.
     */
    fun start() {
        val parentalEnabled = ParentalControlState.isParentalEnabled()
        val browsingEnabled = WebsecurityUtil.isSafeBrowsingEnabled()
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING",
                1,
                "WeSecurityDummyService : start() Parental=" + parentalEnabled + " :: Browsing=" + browsingEnabled + " "
            )
        }
        initSdkAndEngine()
        registerEvents()
    }

    /**
     * Adds notifiers 24, 15, 69 and 60 and the running-app listener with 1000L. It also adds
     * exactly one of 61 or 17, chosen by the current accessibility state. onEvent 117 and 118
     * later swap those two.
     */
    private fun registerEvents() {

        AppController.getInstance().addNotifier(
            24, this, 1000
        )
        AppController.getInstance().addNotifier(
            15, this, 1000
        )
        RunningAppManager.getInstance().registerListener(this, 1000L)
        AppController.getInstance().addNotifier(
            69,
            this, 0
        )
        AppController.getInstance().addNotifier(
            60, this, 0
        )
        val flag = AccessibilityHelper.isAccessibilityServiceEnabled()
        if (flag) {
            AppController.getInstance().addNotifier(
                61, this, 1000
            )
        } else {
            AppController.getInstance().addNotifier(
                17, this, 1000
            )
        }
    }

    /**
     * The synchronous part runs initSdk, sets the context on AppProvider and starts self
     * protection with the inverse of accessibility support, logging any exception. The rest runs
     * in run() on WebSecurityInitThread, so callers return before engineInitialized becomes true.
     * Each call starts a new init thread, so calls from start, stop, onUpgrade, license events and
     * UpdateWebsecThread can overlap.
     */
    fun initSdkAndEngine() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING",
                5,
                "WeSecurityDummyService : initSdkAndEngine()"
            )
        }
        initSdk()
        AppProvider.initContext(
            AppController.getAppContext()
        )

        val accessibilityUnsupported =
            !FeatureChecker.isSupported("ACCESSIBILITY_SERVICE")
        try {

            AppProvider.startSelfProtection(accessibilityUnsupported)
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "SAFE BROWSING", 5,
                    "WeSecurityDummyService : initSdkAndEngine() Exception in startSelfProtection",
                    e
                )
            }
        }
        // The init thread runs this object's run() method.
        val thread = Thread(this, "WebSecurityInitThread")
        synchronized(this.initLock) {
            thread.start()
        }
    }

    /**
     * First signals initCondition under initLock. Then, under runLock, it builds the block pages
     * and only afterwards sets engineInitialized, so processUpdateEvent keeps returning 3 until
     * the block pages exist. If initBlockPages throws, the flag stays false and runCondition is
     * not signalled, while the finally still releases the lock.
     */
    override fun run() {
        initLock.lock()

        try {
            initCondition.signalAll()

        } finally {
            initLock.unlock()

        }
        runLock.lock()

        try {
            AppProvider.initBlockPages(
                AppController.getAppContext()
            )
            engineInitialized = true
            runCondition.signalAll()

        } finally {
            runLock.unlock()
        }
    }

    /**
     * The value QhDateTimeUtils.removeTimeFromCalendar gives for the current Calendar in the default time zone,
     * recomputed on every read.
     */
    val todayStart: Date
        get() {
            return QhDateTimeUtils.removeTimeFromCalendar(Calendar.getInstance()).time
        }

    /**
     * Stores the URL as LAST_URL_ON_SCAN unless it is an internal-scheme URL, equals the value
     * already stored, or lies under the pages path of the excluded host. This log line is written
     * even when Logger2.loggingEnabled is false.
     */
    private fun recordScannedUrl(strUrl: String) {
        if (!strUrl.contains("qhmobsec:websec?") &&
            strUrl.compareTo(LAST_URL_ON_SCAN) != 0 &&
            (!strUrl.contains("vendor.example/othr/pages"))
        ) {
            LAST_URL_ON_SCAN = strUrl
            Logger2.logMessage(
                "WEB UI EVENT",
                1, "LAST_URL_ON_SCAN=$strUrl"
            )
        }
    }

    /**
     * Builds the path list in a fixed order: block link, http prefix, https prefix, and product
     * name or empty. It picks udid from CommonUtil with the stored key as fallback and sets
     * deviceIdentifier. It then hands everything, together with this object and the two feature
     * flags, to AppProvider.initEngine and returns that call's Boolean.
     */
    private fun initSdk(): Boolean {
        val isParentalEnabled = ParentalControlState.isParentalEnabled()
        val isBrowsingEnabled = WebsecurityUtil.isSafeBrowsingEnabled()
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "WeSecurityDummyService  :initSDK $isParentalEnabled $isBrowsingEnabled"
            )
        }

        val dirPaths = ArrayList<String>(
            listOf<String>(
                blockPageLink,
                HttpConstants.httpPrefix,
                HttpConstants.httpsPrefix,
                AppController.getInstance().getProductName() ?: ""
            )
        )

        // This local shadows the udid property, which is not changed by initSdk.
        var udid = CommonUtil.getUdid()
        if (StringUtils3.isEmpty(udid)) {
            udid = CommonUtil.getStoredKey()
        }
        val productKeyHash = CommonUtil.getProductKeyHash()

        if (StringUtils3.isEmpty(productKeyHash)) {
            deviceIdentifier = AppController.getInstance().getDeviceId()
        } else {
            deviceIdentifier = productKeyHash
        }

        return AppProvider.initEngine(
            AppController.getAppContext(),
            false,
            isParentalEnabled,
            isBrowsingEnabled,
            dirPaths,
            this,
            udid,
            deviceIdentifier
        )
    }

    /**
     * Probes the assets by opening and immediately closing the path built with File. If that open
     * throws IOException, the name passed in is returned unchanged, so the caller gets one of the
     * two to open.
     */
    private fun resolveLocalizedAssetPath(context: Context, assetPath: String): String {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "WeSecurityDummyService :copyBinaryFile getLocalizedAssetPath() "
            )
        }
        val absolutePath = File("", assetPath).path
        try {
            context.getAssets().open(absolutePath).close()
            return absolutePath
        } catch (e: IOException) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "SAFE BROWSING",
                    1,
                    "CopyEngine : getLocalizedAssetPath() $e",
                    e
                )
            }
            return assetPath
        }
    }

    /**
     * Copies the bundled UrlCache.db asset over the app database path of the same name, in
     * 4096-byte chunks. Example: a 10000-byte asset is written as 4096, 4096 and 1808 bytes, then
     * read returns -1 and the loop ends. Only QhFileException is caught. The input stream is
     * closed in the outer finally and the output stream in the inner one.
     */
    private fun copyUrlCacheDb(context: Context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "WeSecurityDummyService :copyBinaryFile()"
            )
        }

        val open = context.getAssets().open(
            resolveLocalizedAssetPath(
                context,
                "UrlCache.db"
            ), 3
        )

        try {
            val databasePath = AppController.getAppContext().getDatabasePath("UrlCache.db")
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "WeSecurityDummyService :copyBinaryFile dest path  = $databasePath"
                )
            }
            val openOutputStream = NewsFile(databasePath).getOutputStream(context, false)
            try {
            val bArr = ByteArray(4096)
            var read = open.read(bArr)
            while (true) {
                if (read == -1) {
                    break
                }

                openOutputStream!!.write(bArr, 0, read)
                read = open.read(bArr)
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "WeSecurityDummyService :copyBinaryFile copy success  = "
                )
            }
            } finally {
                openOutputStream?.close()
            }
        } catch (e: QhFileException) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "WeSecurityDummyService :copyBinaryFile exception  = $e"
                )
            }
        } finally {
            open.close()
        }
    }

    /**
     * Before the engine is ready, returns 3 without doing any work. Afterwards it replaces any
     * running UpdateWebsecThread, interrupting the old one, and returns 2. The reset and re-init
     * run off the caller's thread.
     */
    private fun processUpdateEvent(): Int {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "WeSecurityDummyService : processUpdateEvent()"
            )
        }
        if (!engineInitialized) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 5,
                    "WeSecurityDummyService : processUpdateEvent(): engine not initialized so ignoring update event"
                )
            }
            return 3
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "WeSecurityDummyService : processUpdateEvent(): processing update event"
            )
        }
        synchronized(this) {
            if (updateThread != null) {
                updateThread!!.interrupt()
            }
            updateThread = UpdateWebsecThread()
            updateThread!!.start()
        }
        return 2
    }

    /**
     * Drops the WebSecurityReports table. Any exception from the database call is logged and
     * swallowed, so the rest of onUpgrade continues.
     */
    private fun dropOldReportTable() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "WeSecurityDummyService  :deleteOldReportDB"
            )
        }
        try {

            val database = AppController.getInstance().getDatabase()
            database.execSql("DROP TABLE " + "WebSecurityReports")
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "SAFE BROWSING", 1,
                    "WeSecurityDummyService  :deleteOldReportDB", e
                )
            }
        }
    }

    /**
     * Waits one second, then scans the newest LAST_URL and LAST_PKG. The scan runs only if the
     * lower-cased URL fully matches Patterns.WEB_URL and the exclusion lookup is false. An
     * interrupt during the sleep, or any exception before the launch, ends the thread through the
     * catch without scanning.
     */
    inner class ProcessUrlThread : Thread("ProcessUrlThread") {
        override fun run() {
            try {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "WeSecurityDummyService : ProcessUrlThread: run() sleep for 1000"
                    )
                }
                Thread.sleep(1000L)
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "WeSecurityDummyService : eventNotify() : sleep complete"
                    )
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessageDeferred(
                        "SAFE BROWSING", 1,
                        "WeSecurityDummyService : eventNotify() : url " + LAST_URL
                    )
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "WeSecurityDummyService : eventNotify() : url is valid: " + Patterns.WEB_URL.matcher(LAST_URL.lowercase(Locale.ROOT)).matches()
                    )
                }
                // Reading the shared fields once here means the exclusion check, the pattern match
                // and the scan all use the same capture, even if a newer one overwrites the
                // fields.
                val url = LAST_URL
                val pkg = LAST_PKG
                // Excluded URLs (list type 1) are matched without their "www." prefix
                val isExcluded = WebSecurityDbHelper.getInstance().isBlocked(true, 
                    if (url.contains("www.")) url.replace("www.", "") else url
                )
                if (Patterns.WEB_URL.matcher(url.lowercase(Locale.ROOT)).matches() && !isExcluded) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING", 1,
                            "WeSecurityDummyService : eventNotify() : url is valid. Scanning..." + LAST_URL
                        )
                        Logger2.logMessageDeferred(
                            "SAFE BROWSING", 1,
                            "WeSecurityDummyService : eventNotify() : url is valid. Scanning..." + LAST_URL
                        )
                    }
                    // The browser is marked active before the package check, so an empty package
                    // is still passed here even though no scan follows.
                    WebSecurityController.markBrowserActive(pkg, true)
                    if (StringUtils3.isEmpty(pkg)) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING", 1,
                                "WeSecurityDummyService : eventNotify() : pkg null or empty"
                            )
                        }
                        return
                    }
                    var referenceUrl: String? = ""
                    // The scan runs in a fresh coroutine scope that nothing here cancels.
                    // Interrupting ProcessUrlThread after this launch does not stop it. It uses
                    // the url and pkg read above, not the shared fields.
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                        withContext(Dispatchers.IO) {
                            // The referrer is resolved first, and the scan starts only after it
                            // finishes, because both blocks run one after the other in the same
                            // coroutine. A null or empty referrer is normalized to an empty string
                            // before the scan.
                            referenceUrl = WebsecurityUtil.getReferrerUrl(url)
                        }
                        withContext(Dispatchers.IO) {
                            if (StringUtils3.isEmpty(referenceUrl)) {
                                if (Logger2.loggingEnabled) {
                                    Logger2.logMessage(
                                        "SAFE BROWSING", 1,
                                        "WeSecurityDummyService : source and refernce url are same"
                                    )
                                }
                                referenceUrl = ""
                            }
                            // The ids are refreshed from CommonUtil before every scan. This writes
                            // the service's udid and deviceIdentifier properties from an IO
                            // dispatcher thread.
                            udid = CommonUtil.getUdid()
                            if (StringUtils3.isEmpty(udid)) {
                                udid = CommonUtil.getStoredKey()
                            }
                            val productKeyHash = CommonUtil.getProductKeyHash()
                            deviceIdentifier = if (StringUtils3.isEmpty(productKeyHash)) AppController.getInstance().getDeviceId() else productKeyHash
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage(
                                    "SAFE BROWSING", 1,
                                    "*Refferal : eventNotify()  Source = " + LAST_URL
                                )
                                Logger2.logMessage(
                                    "SAFE BROWSING", 1,
                                    "*Refferal : eventNotify()  Source Refferal : " + referenceUrl.toString()
                                )
                            }
                            AppProvider.scanUrl(url, pkg, referenceUrl, udid, deviceIdentifier)
                        }
                    }
                }
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 5,
                        "WeSecurityDummyService : ProcessUrlThread: Exception: $e"
                    )
                }
            }
        }
    }

    /**
     * Resets AppProvider and runs a full initSdkAndEngine, which starts yet another init thread.
     * Its run has no interruption checks of its own.
     */
    private inner class UpdateWebsecThread : Thread("UpdateWebsecThread") {
        override fun run() {
            AppProvider.reset()
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "WeSecurityDummyService : UpdateWebsecThread: run() "
                )
            }
            initSdkAndEngine()
        }
    }

    /**
     * Process-wide state shared by the singleton, its worker threads, its coroutines and
     * onUrlScanned. These fields are read and written without locks.
     */
    companion object {
        /**
         * Set in the instance init block. onEvent can only run on a built instance, so the value
         * exists before event 28 reads it.
         */
        private lateinit var lastClearDate: Date
        private var LAST_URL = ""
        private var LAST_URL_ON_SCAN = ""
        private var LAST_CLEAN_SCAN = ""
        private var LAST_PKG = ""
        /**
         * False from onInitialize until run() has finished building block pages.
         * processUpdateEvent checks it before doing any work.
         */
        private var engineInitialized = false

        private var instance: WebSecService? = null

        /**
         * Resolved from resources on every read. The settings checks only choose between branches
         * that read the same resource string, so the result is the same on every path.
         */
        val blockPageLink: String
            get() {
                val link: String

                if (!FeatureFlags.isUnsupported()) {
                    val settings = AppController.getInstance().settings

                    link = if (settings != null
                        && settings.isDismissed()
                        && !settings.isSystemApp()
                        && 1 != settings.getLevel()
                    ) {
                        ResourceUtils2.getString2(StringIds8.url_qh_block_page_link_new_2)
                    } else {
                        ResourceUtils2.getString2(StringIds8.url_qh_block_page_link_new_2)
                    }
                } else {
                    link = ResourceUtils2.getString2(StringIds8.url_qh_block_page_link_new_2)
                }
                return link
            }

        /**
         * Builds the instance on the first call and returns the same object on later calls.
         */
        fun getInstance(): WebSecService? {
            if (instance == null) {
                instance = WebSecService()
            }
            return instance
        }
    }
}
