/*
 * Tracks Android runtime and special-access permissions for numbered app features and starts the
 * screen that requests the missing ones. A feature number maps to a label through getFeatureLabel
 * and to a permission list through getPermissionItems. requestPermission stores that number and
 * label in companion fields, drops granted items, and either launches PermissionActivity with the
 * rest or reports success to the listener at once. Setting-change handlers and
 * checkPermissionChanges compare live grant state with booleans saved in "PermissionManagerPref",
 * set "isRevoked" when a grant is lost, and ask the service manager to refresh. findPermissionUi
 * and requiresSettings read the stored feature, so it must be set before they run.
 */
package com.bratavio.platform.permissionmanager.backend

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Build
import android.provider.Settings
import com.bratavio.core.AppController
import com.bratavio.core.ContextCheck
import com.bratavio.core.AdminController
import com.bratavio.core.DrawableIds9
import com.bratavio.core.EnginePathProvider
import com.bratavio.core.LayoutIds10
import com.bratavio.core.Logger2
import com.bratavio.core.NewsFile
import com.bratavio.core.PermissionItem
import com.bratavio.core.PermissionItemList
import com.bratavio.core.PermissionLists
import com.bratavio.core.PermissionRationale
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.PermissionRouter
import com.bratavio.core.PermissionStep
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.PreferenceStore
import com.bratavio.core.ResourceUtils2
import com.bratavio.core.StringIds9
import com.bratavio.core.StringUtils
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.FeatureManager
import com.bratavio.platform.features.WebsecurityUtil
import com.bratavio.platform.permissionmanager.ui.activities.PermissionActivity
import java.util.Locale

/**
 * All members live in the companion object, so the three fields below are process-wide and every
 * caller shares them.
 */
class PermissionController {
    companion object {
        /**
         * Written only by getPermissionIntent for "L_WRITE_SD_CARD" as the common prefix of the
         * external storage paths. A null value there means no SD-card intent is returned.
         */
        private var sdCardPath: String? = null
        /**
         * Label of the feature being served. requestPermission sets it from getFeatureLabel and
         * findPermissionUi sets it directly. Its lowercase form is the name of the LayoutIds10
         * field that holds the feature's resource array.
         */
        private var requestingFeatureName: String? = null
        /**
         * Feature number from the last requestPermission call, 0 until then. requiresSettings
         * reads it, and it is copied into each PermissionRationale that is built.
         */
        private var featureType = 0

        /**
         * Acts only when op and packageName are both non-empty, packageName equals this app's
         * package ignoring case, and op is the usage-stats app op. Any other op or package is
         * ignored.
         */
        fun processOpChanged(
            context: Context,
            op: String?,
            packageName: String
        ) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("PERMISSION", 3, "processOpChanged()")
            if (!StringUtils.isEmpty(op) && !StringUtils.isEmpty(packageName)) {
                val app = AppController.getInstance()
                if (packageName.equals(context.packageName, ignoreCase = true)) {
                    if (android.app.AppOpsManager.OPSTR_GET_USAGE_STATS.equals(op, ignoreCase = true)) {
                        // The grant is read again here rather than taken from the op change. Event
                        // 56 goes out with 111 when access is granted and with 112 when it is not.
                        if (ContextCheck.check(context, Manifest.permission.PACKAGE_USAGE_STATS)) {
                            app.sendEvent(
                                56,
                                Manifest.permission.PACKAGE_USAGE_STATS,
                                111
                            )
                        } else {
                            app.sendEvent(
                                56,
                                Manifest.permission.PACKAGE_USAGE_STATS,
                                112
                            )
                            // Only the denied branch marks the revocation. Regaining access leaves
                            // the flag unchanged.
                            saveRevoked(true)
                        }
                        // The refresh runs for both outcomes, so services see the new usage-access
                        // state whichever way it changed.
                        refreshPermissions()
                    }
                }
            }
        }

        /**
         * The enabled argument only decides whether to mark a revocation. checkAccessibilityStatus
         * reads the real state again through ContextCheck and passes it to WebsecurityUtil.
         */
        fun onAccessibilityChanged(enabled: Boolean) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PERMISSION", 3, "onAccessibilitySettingChanged()")
            }
            if (!enabled) {
                saveRevoked(true)
            }
            checkAccessibilityStatus()
            // This is the only handler that refreshes on a new thread. The caller returns before
            // onProgress finishes, while the other handlers refresh on the caller's thread.
            Thread {
                refreshPermissions()
            }.start()
        }

        /**
         * Takes no argument and reads the "DATA_SAVER" state itself. Only a disabled state sets
         * the revocation flag, and the refresh runs either way.
         */
        fun onDataSaverChanged() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PERMISSION", 3, "onDataSaverSettingChanged()")
            }
            val enabled = ContextCheck.check(
                AppController.getAppContext(),
                "DATA_SAVER"
            )
            if (!enabled) {
                saveRevoked(true)
            }
            refreshPermissions()
        }

        /**
         * Same pattern for Do Not Disturb: the notification-policy access is read through
         * ContextCheck, the revocation flag is set only when it is off, and services are refreshed
         * in both cases.
         */
        fun onDndChanged() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PERMISSION", 3, "onDNDSettingChanged()")
            }
            val enabled = ContextCheck.check(
                AppController.getAppContext(),
                Manifest.permission.ACCESS_NOTIFICATION_POLICY
            )
            if (!enabled) {
                saveRevoked(true)
            }
            refreshPermissions()
        }

        /**
         * Stores "isRevoked" in the same preference file as the per-permission states. Every call
         * in this file passes true, so here it only ever raises the flag.
         */
        private fun saveRevoked(enabled: Boolean) {
            PreferenceStore.putBoolean2(
                AppController.getAppContext(),
                "PermissionManagerPref",
                "isRevoked",
                enabled
            )
        }

        /**
         * Check if the user has enabled notification support for the application.
         * @return enable status
         */
        fun isNotificationListenerEnabled(): Boolean {
            val contentResolver = AppController.getAppContext().contentResolver
            val enabledNotificationListeners = Settings.Secure.getString(
                contentResolver,
                "enabled_notification_listeners"
            )
            val packageName =
                AppController.getAppContext().packageName
            // The secure setting is one string listing the enabled listener components. The check
            // is a plain substring test for this app's package name, and a null setting means no
            // listener is enabled, which gives false.
            return enabledNotificationListeners != null && enabledNotificationListeners.contains(
                packageName
            )
        }

        // The service manager's onProgress has every enabled service refresh its state.
        fun refreshPermissions() {
            // Runs on the caller's thread. onAccessibilityChanged is the only caller here that
            // wraps it in a new thread.
            AppController.getInstance().serviceManager.onProgress(0, 0)
        }

        // Compares the current grant state with the saved one and refreshes when anything changed.
        fun checkPermissionChanges() {
            // Overlay and write-settings are checked on their own, then every entry of
            // permission_groups_array. readSavedState defaults to false, so a granted permission
            // that was never saved counts as a change, while a denied one that was never saved
            // does not.
            val context = AppController.getAppContext()
            var changed = false
            val overlayGranted = ContextCheck.check(context, Manifest.permission.SYSTEM_ALERT_WINDOW)
            if (overlayGranted != readSavedState(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                saveState(Manifest.permission.SYSTEM_ALERT_WINDOW, overlayGranted)
                // Only a loss (saved true, now false) marks a revocation. A new grant just updates
                // the saved value.
                if (!overlayGranted) {
                    saveRevoked(true)
                }
                changed = true
            }
            val writeSettingsGranted = ContextCheck.check(context, Manifest.permission.WRITE_SETTINGS)
            if (writeSettingsGranted != readSavedState(Manifest.permission.WRITE_SETTINGS)) {
                saveState(Manifest.permission.WRITE_SETTINGS, writeSettingsGranted)
                if (!writeSettingsGranted) {
                    saveRevoked(true)
                }
                changed = true
            }
            val mPermissions = ResourceUtils2.getStringArray(LayoutIds10.permission_groups_array)
            for (permission in mPermissions) {
                val granted = ContextCheck.check(context, permission)
                if (granted != readSavedState(permission)) {
                    saveState(permission, granted)
                    if (!granted) {
                        saveRevoked(true)
                    }
                    changed = true
                }
            }
            // However many permissions changed, this call refreshes at most once. For example,
            // losing overlay and one group permission together still gives a single refresh.
            if (changed) {
                refreshPermissions()
            }
        }

        /**
         * Covers the same set as checkPermissionChanges but writes every value without comparing,
         * raises no revocation flag and does not refresh. This sets the baseline that the next
         * checkPermissionChanges compares against.
         */
        fun savePermissionStates() {
            val context = AppController.getAppContext()
            saveState(
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                ContextCheck.check(context, Manifest.permission.SYSTEM_ALERT_WINDOW)
            )
            saveState(
                Manifest.permission.WRITE_SETTINGS,
                ContextCheck.check(context, Manifest.permission.WRITE_SETTINGS)
            )
            val mPermissions = ResourceUtils2.getStringArray(LayoutIds10.permission_groups_array)
            for (permission in mPermissions) {
                val granted = ContextCheck.check(context, permission)
                saveState(permission, granted)
            }
        }

        /**
         * Forwards the current state to WebsecurityUtil on every call, even when it has not
         * changed since the last call.
         */
        fun checkAccessibilityStatus() {
            val enabled = ContextCheck.check(
                AppController.getAppContext(),
                "ACCESSIBILITY_SERVICE"
            )
            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "PERMISSION",
                    1,
                    "checkAccessibilityStatus() :$enabled"
                )
            if (enabled)
                WebsecurityUtil.onAccessibilityEnabled()
            else
                WebsecurityUtil.onAccessibilityDisabled()
        }

        /**
         * Returns null when the provider gives null or an empty list. Otherwise it returns a copy
         * without null entries and without any path containing "/usbotg", which may be empty. For
         * example, ["/storage/emulated/0", null, "/mnt/usbotg/a"] gives ["/storage/emulated/0"].
         */
        fun getExternalStoragePaths(context: Context): List<String>? {

            val pathList = EnginePathProvider.getWritableStoragePathList(context)
            if (pathList == null || pathList.isEmpty()) {
                return null
            }

            val filteredList: MutableList<String> = ArrayList(pathList.size)
            for (mountPoint in pathList) {
                if (mountPoint == null) {
                    continue
                }
                if (mountPoint.contains("/usbotg")) {
                    continue
                }
                filteredList.add(mountPoint)
            }

            return filteredList
        }

        /**
         * Maps a permission to its localized category title. findPermissionUi compares this title
         * with index 1 of each entry, so every permission in one category finds the same entry.
         * Background location has a category only on Android 10 (API 29) and returns null
         * otherwise, as does any unlisted permission.
         */
        private fun getCategoryName(perm: String): String? {
            when (perm) {
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR -> return getStringRes(
                    StringIds9.calender_category
                )
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION -> return getStringRes(
                    StringIds9.location_category
                )
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, "L_WRITE_SD_CARD" -> return getStringRes(
                    StringIds9.storage_category
                )
                android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.GET_ACCOUNTS, android.Manifest.permission.READ_CONTACTS -> return getStringRes(
                    StringIds9.contacts_category
                )
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION -> return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    getStringRes(StringIds9.location_category)
                } else null
            }
            return null
        }

        /**
         * Finds the array by reflection: the current requesting feature is lowercased with
         * Locale.ROOT, looked up as a public static field of LayoutIds10, and that field's int is
         * used as a resource id. For a label ABC the field abc is read. If no such field exists,
         * getField throws, and findPermissionUi catches the exception. Returns null when no
         * feature is set.
         */
        private fun getPermissionTypedArray(): TypedArray? {
            val resources = AppController.getAppContext()?.resources

            if (currentRequestingFeature() != null) {
                val fieldName = currentRequestingFeature()?.lowercase(Locale.ROOT)
                val field = LayoutIds10::class.java.getField(fieldName)
                if (resources != null) {
                    return resources.obtainTypedArray(field.getInt(null))
                }
            }

            return null
        }

        @SuppressLint("ResourceType")
        fun findPermissionUi(permission: String?, feature: String?): PermissionRationale? {
            updateRequestingFeature(feature)
            if (permission == null) {
                return null
            }

            try {
                val arrayTitle = getPermissionTypedArray()
                var contextCompat = AppController.getAppContext()
                var resources = contextCompat?.resources
                // backgroundOs is true for any permission in permission_groups_array, and for
                // background location on Android 10. It selects the rationale form in
                // buildPermissionItem that carries the index-8 drawable instead of a step list.
                val background_perms =
                    resources?.getStringArray(LayoutIds10.permission_groups_array)?.toList() as ArrayList<String>
                val backgroundOs =
                    background_perms.contains(permission) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && permission == android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)

                val typedArrayCount = arrayTitle?.length() ?: 0
                for (index in 0 until typedArrayCount) {

                    if (currentRequestingFeature() != null) {
                        val item = getCategoryName(permission)
                        // An entry whose resource id can't be read gives -1 and is skipped.
                        val data = arrayTitle?.getResourceId(index, -1) ?: -1
                        if (data >= 0) {
                            contextCompat = AppController.getAppContext()
                            resources = contextCompat?.resources
                            val info = resources?.obtainTypedArray(data)
                            // An entry matches when its index-1 string equals the permission's
                            // category title, or when it equals the permission string itself. The
                            // second case covers permissions that getCategoryName returns null
                            // for.
                            if (info != null && item != null && item == info.getString(1) || permission == info?.getString(1)) {
                                return buildPermissionItem(info!!, backgroundOs, permission)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PERMISSION", 1, "getPermissionUiComponents = $e")
                }
            }
            return null
        }

        @SuppressLint("ResourceType")
        private fun buildPermissionItem(
            xmlData: TypedArray,
            backgroundOs: Boolean,
            permission: String
        ): PermissionRationale {
            if (backgroundOs) {
                // Background location on Android 10 when coarse or fine location is already
                // granted: the index-6 string is replaced by the background-location title, and
                // the rest is read as usual.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION && FeatureChecker.isAnyGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    return PermissionRationale(
                        xmlData.getString(0)!!,
                        xmlData.getString(2)!!,
                        xmlData.getString(3)!!,
                        xmlData.getDrawable(4)!!,
                        xmlData.getString(5)!!,
                        getStringRes(StringIds9.background_location_permission_title),
                        xmlData.getString(7)!!,
                        null,
                        xmlData.getDrawable(8)!!,
                        currentFeatureType()
                    )
                }
                // Other background permissions keep index 6, pass no steps, and use the index-8
                // drawable.
                return PermissionRationale(
                    xmlData.getString(0)!!,
                    xmlData.getString(2)!!,
                    xmlData.getString(3)!!,
                    xmlData.getDrawable(4)!!,
                    xmlData.getString(5)!!,
                    xmlData.getString(6)!!,
                    xmlData.getString(7)!!,
                    null,
                    xmlData.getDrawable(8)!!,
                    currentFeatureType()
                )
            }
            // Permissions outside backgroundOs get their settings walkthrough from getSteps, which
            // may be null, and no index-8 drawable.
            return PermissionRationale(
                xmlData.getString(0)!!,
                xmlData.getString(2)!!,
                xmlData.getString(3)!!,
                xmlData.getDrawable(4)!!,
                xmlData.getString(5)!!,
                xmlData.getString(6)!!,
                xmlData.getString(7)!!,
                getSteps(permission),
                null,
                currentFeatureType()
            )
        }

        /**
         * Maps a permission to the settings intent from PermissionRouter. Any permission not
         * listed, including ordinary runtime ones, returns null.
         */
        fun getPermissionIntent(permission: String): Intent? {
            when (permission) {
                "ACCESSIBILITY_SERVICE" ->
                    return PermissionRouter.getAccessibilityIntent()
                android.Manifest.permission.PACKAGE_USAGE_STATS ->
                    return PermissionRouter.getUsageAccessIntent()
                android.Manifest.permission.WRITE_SETTINGS ->
                    return PermissionRouter.getWriteSettingsIntent(
                        AppController.getAppContext()
                    )
                android.Manifest.permission.SYSTEM_ALERT_WINDOW ->
                    return PermissionRouter.getOverlayIntent()
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION ->
                    return PermissionRouter.getBackgroundLocationIntent()
                android.Manifest.permission.ACCESS_NOTIFICATION_POLICY ->
                    return PermissionRouter.getDndIntent()
                "PERMISSION_DEVICE_ADMIN" ->
                    return PermissionRouter.getDeviceAdminIntent()
                android.Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
                    return PermissionRouter.getManageStorageIntent()
                android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE ->
                    return PermissionRouter.getNotificationListenerIntent()
                "L_WRITE_SD_CARD" -> {
                    // The SD-card case also stores the common prefix of the filtered external
                    // paths. It returns an intent only when that prefix is non-null and falls
                    // through to null otherwise.
                    sdCardPath = NewsFile.commonPrefix(
                        getExternalStoragePaths(AppController.getAppContext())
                    )
                    if (Logger2.loggingEnabled) Logger2.logMessage(
                        "PERMISSION",
                        1,
                        "getPermissionIntent(): common path: $sdCardPath"
                    )
                    if (sdCardPath != null) {
                        return PermissionRouter.getSdCardIntent()
                    }
                }
            }
            return null
        }

        /**
         * Uses the same feature numbering as getPermissionItems, and neither has a case for 9 or
         * 18. Those numbers and any other unlisted value return the stored requesting feature, and
         * !! throws NullPointerException when none is set.
         */
        private fun getFeatureLabel(type: Int): String {
            when (type) {
                1 -> return getStringRes(StringIds9.feature_name_antispyware)
                2 -> return getStringRes(StringIds9.lbl_antitheft)
                3 -> return getStringRes(StringIds9.lbl_applock)
                4 -> return getStringRes(StringIds9.lbl_battery)
                5 -> return getStringRes(StringIds9.lbl_phone_boost_permission)
                6 -> return getStringRes(StringIds9.lbl_intruder)
                7 -> return getStringRes(StringIds9.lbl_parental_control)
                8 -> return getStringRes(StringIds9.lbl_web_security)
                10 -> return getStringRes(StringIds9.lbl_safe_pay)
                11 -> return getStringRes(StringIds9.lbl_deep_scan)
                12 -> return getStringRes(StringIds9.lbl_secure_delete)
                13 -> return getStringRes(StringIds9.lbl_wifi_security)
                14 -> return getStringRes(StringIds9.lbl_activation)
                15 -> return getStringRes(StringIds9.lbl_share_log)
                16 -> return getStringRes(StringIds9.lbl_play_store_adviser)
                17 -> return getStringRes(StringIds9.lbl_call)
                19 -> return getStringRes(StringIds9.lbl_youtube_supervision_for_permission)
                20 -> return getStringRes(StringIds9.lbl_screentime_for_permission)
                21 -> return getStringRes(StringIds9.lbl_youtube_shorts_for_permission)
                22 -> return getStringRes(StringIds9.lbl_unistall_for_permission)
                else -> return currentRequestingFeature()!!
            }
        }

        /**
         * Returns the permission list for a feature number and null for an unlisted one. mode
         * reaches only type 12, and every call in this file uses the default 0.
         */
        private fun getPermissionItems(type: Int, mode: Int = 0): ArrayList<PermissionItem>? {
            return when (type) {
                1 -> PermissionLists.instance.getStoragePermissions()
                2 -> PermissionLists.instance.getFullPermissions()
                3 -> PermissionLists.instance.getUsageOverlayPermissions()
                4 -> PermissionLists.instance.getSettingsPermissions()
                5 -> PermissionLists.instance.getUsageStatsPermission()
                6 -> PermissionLists.instance.getDeviceAdminPermissions()
                7 -> PermissionLists.instance.getMonitoringPermissions()
                8 -> PermissionLists.instance.getAccessibilityOverlayPermissions()
                10 -> PermissionLists.instance.getUsageOverlayLocationPermissions()
                11 -> PermissionLists.instance.getLegacyStoragePermissions()
                12 -> PermissionLists.instance.getContactsCalendarPermissions(mode)
                13 -> PermissionLists.instance.getOverlayLocationPermissions()
                14 -> PermissionLists.instance.getPhonePermissions()
                15 -> PermissionLists.instance.getStorageAccessPermissions()
                16 -> PermissionLists.instance.getNotificationListenerPermissions()
                17 -> PermissionLists.instance.getContactsPermissions()
                19 -> PermissionLists.instance.getAccessibilityOverlayPermissionsAlt()
                20 -> PermissionLists.instance.getUsageOverlayAccessibilityPermissions()
                21 -> PermissionLists.instance.getAccessibilityPermission()
                22 -> PermissionLists.instance.getDeviceAdminUsagePermissions()
                else -> null
            }
        }

        private fun getStringRes(stringId: Int): String {
            return AppController.getAppContext().getString(stringId)
        }

        /**
         * Backs the "SCREEN_LOCK" pseudo-permission in isPermissionGranted.
         * KeyguardManager.isDeviceSecure is true when a PIN, pattern or password is set, or the
         * SIM is locked.
         */
        private fun isDeviceSecure(): Boolean {
            val secureHolder =
                AppController.getAppContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            return secureHolder.isDeviceSecure
        }

        /**
         * The key is the permission string itself, in the same "PermissionManagerPref" file that
         * also holds "isRevoked".
         */
        private fun saveState(permission: String, enabled: Boolean) {
            PreferenceStore.putBoolean2(
                AppController.getAppContext(),
                "PermissionManagerPref",
                permission,
                enabled
            )
        }

        /**
         * An absent key reads as false, so a permission never saved is treated as previously
         * denied.
         */
        private fun readSavedState(permission: String): Boolean {
            return PreferenceStore.getBooleanValue(
                AppController.getAppContext(),
                "PermissionManagerPref", permission, false
            )
        }

        /**
         * With a non-empty list, success is worked out again and the successful argument is
         * ignored. It is true only if every item is granted or optional. deniedList keeps list
         * order and maps each denied permission, optional ones included, to its required flag. For
         * example, [A required and granted, B optional and denied] gives success true and
         * {B=false}. With a null or empty list, successful is used and the map is empty.
         */
        fun notifyFeature(
            callback: PermissionResultListener,
            permissions: List<PermissionItem>? = ArrayList(),
            successful: Boolean = false
        ) {
            val deniedList: MutableMap<String, Boolean> = LinkedHashMap()
            var success = successful
            if (!permissions.isNullOrEmpty()) {
                success = permissions.all { item ->
                    isPermissionGranted(item.permission!!) || !item.required
                }
                for (item in permissions) {
                    if (!isPermissionGranted(item.permission!!)) {
                        deniedList[item.permission!!] = item.required
                    }
                }
            }
            // Clears the lockout that requestPermission set. The feature state is refreshed before
            // the listener is called, so the listener sees the updated state.
            AppPinUtil.INSTANCE.setPinLockedOut(false)
            val context = AppController.getAppContext()
            FeatureChecker.refreshFeatureState(false, context)
            callback.onResult(success, deniedList)
        }

        /**
         * True when every required item is granted, with optional items ignored. An unlisted type
         * has no list and gives true.
         */
        fun allGranted(type: Int): Boolean {
            return getPermissionItems(type)?.all { item ->
                isPermissionGranted(item.permission.toString()) || !item.required
            } ?: true
        }

        /**
         * Mirror of allGranted: true when every optional item is granted, with required items
         * ignored. An unlisted type gives true.
         */
        fun allOptionalGranted(type: Int): Boolean {
            return getPermissionItems(type)?.all { item ->
                isPermissionGranted(item.permission.toString()) || item.required
            } ?: true
        }

        /**
         * Collects denied permissions, required and optional alike, in list order. An unlisted
         * type gives an empty list.
         */
        fun getDeniedPermissions(type: Int): ArrayList<String> {
            val permissions = getPermissionItems(type)
            val deniedList = ArrayList<String>()
            permissions?.forEach { item ->
                if (!isPermissionGranted(item.permission.toString())) {
                    deniedList.add(item.permission!!)
                }
            }
            return deniedList
        }

        /**
         * The feature number and label are stored first, because findPermissionUi,
         * requiresSettings and the extras below read them. The lockout set here is cleared again
         * in notifyFeature. A listener that is not a PermissionResultListener fails the cast, and
         * an unlisted feature number fails permissions!!.
         */
        fun requestPermission(
            feature: Int,
            listener: Any,
            backgroundLocationOnly: Boolean
        ) {
            updateFeatureType(feature)
            updateRequestingFeature(getFeatureLabel(feature))
            AppPinUtil.INSTANCE.setPinLockedOut(true)
            // Feature 13 is the only one that notifies FeatureManager before its permissions are
            // checked.
            if (feature == 13) {
                FeatureManager.onPermissionRequest()
            }

            var callback = listener as PermissionResultListener

            val neededPermissions: ArrayList<PermissionItem> = ArrayList<PermissionItem>()
            neededPermissions.clear()

            var permissions = getPermissionItems(feature)
            val toRequest = filterNotGranted(permissions!!)
            var updatedRequest = toRequest
            // With the flag set for feature 2, only background location is requested.
            if (backgroundLocationOnly && feature == 2) {
                // This replaces the list even when background location is already granted, so in
                // this case the activity always launches.
                toRequest.clear()
                updatedRequest = ArrayList()
                updatedRequest.add(
                    PermissionItem(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, false)
                )
            }
            // The listener reaches PermissionActivity through a static field, not through the
            // intent, so a later request overwrites it.
            if (updatedRequest.isNotEmpty()) {
                PermissionActivity.permissionListener = callback
                val activityContext = AppController.getAppContext()
                PermissionActivity()
                val context = Intent(
                    activityContext,
                    PermissionActivity::class.java
                )

                context.putExtra(
                    "PermissionsRequested",
                    PermissionItemList(updatedRequest)
                )
                // Starting an activity from the application context instead of an activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                context.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Sends requiresSettings() under the key PinProtectedActivity uses. It depends on
                // the feature type stored above.
                context.putExtra(PinProtectedActivity.pinProtectedKey(), requiresSettings())
                context.putExtra(
                    PermissionActivity.REQUESTING_FEATURE,
                    currentRequestingFeature()
                )

                AppController.getAppContext().startActivity(context)
            } else {
                // Nothing is left to request. Passing an empty list keeps success true, and the
                // PIN lockout set above is cleared again.
                notifyFeature(callback, ArrayList(), true)
            }
        }

        /**
         * Keeps the original order of the items. An item with a null permission throws at !!.
         */
        private fun filterNotGranted(items: ArrayList<PermissionItem>): ArrayList<PermissionItem> {
            val result = ArrayList<PermissionItem>()
            items.forEach { item ->
                if (!isPermissionGranted(item.permission!!)) {
                    result.add(item)
                }
            }
            return result
        }

        /**
         * Resolves pseudo and aliased permissions first. GET_ACCOUNTS counts as granted when
         * either contacts read or write is granted, and CALL_PHONE follows READ_PHONE_STATE.
         * Device admin, screen lock and the notification listener are checked directly. Everything
         * else goes to ContextCheck.
         */
        fun isPermissionGranted(permission: String): Boolean {
            if (permission == android.Manifest.permission.GET_ACCOUNTS) {
                return isPermissionGranted(android.Manifest.permission.READ_CONTACTS) || isPermissionGranted(
                    android.Manifest.permission.WRITE_CONTACTS
                )
            }
            if (permission == android.Manifest.permission.CALL_PHONE) {
                return isPermissionGranted(android.Manifest.permission.READ_PHONE_STATE)
            }
            if (permission == "PERMISSION_DEVICE_ADMIN") {
                return AdminController.isAdminActive()
            }
            if (permission == "SCREEN_LOCK") {
                return isDeviceSecure()
            }
            if (permission == android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE) {
                return isNotificationListenerEnabled()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && permission == android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
                return isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION) ||
                        isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
            }
            return ContextCheck.check(
                AppController.getAppContext()!!,
                permission
            )
        }

        /**
         * findPermissionUi also writes this field, so a rationale lookup for another feature
         * changes what later calls see, including the else branch of getFeatureLabel.
         */
        fun updateRequestingFeature(feature: String?) {
            requestingFeatureName = feature
        }

        fun currentRequestingFeature(): String? {
            return requestingFeatureName
        }

        fun currentFeatureType(): Int {
            return featureType
        }

        fun updateFeatureType(type: Int) {
            featureType = type
        }

        /**
         * Builds a four-step settings walkthrough for permissions granted on a system settings
         * screen. Mostly only the first step's text differs, background location also has its own
         * second and third steps, and the last step is always the shared back step. Other
         * permissions return null.
         */
        private fun getSteps(permission: String): List<PermissionStep>? {
            when (permission) {
               Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE ->
                      return listOf(
                          PermissionStep(
                              DrawableIds9.icon_application,
                              getStringRes(StringIds9.notification_permission_1)
                          ),
                          PermissionStep(
                              DrawableIds9.icon_switch,
                              getStringRes(StringIds9.accessibility_enabel_step_2)
                          ),
                          PermissionStep(
                              DrawableIds9.icon_allow,
                              getStringRes(StringIds9.accessibility_enabel_step_3)
                          ),
                          PermissionStep(
                              DrawableIds9.icon_back,
                              getStringRes(StringIds9.accessibility_enabel_step_4)
                          )
                      )

                "ACCESSIBILITY_SERVICE" ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.accessibility_enabel_step_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.accessibility_enabel_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.accessibility_enabel_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )
                "L_WRITE_SD_CARD" ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.write_sd_card_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.accessibility_enabel_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.accessibility_enabel_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )

                android.Manifest.permission.PACKAGE_USAGE_STATS ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.usage_access_step_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.accessibility_enabel_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.accessibility_enabel_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )

                android.Manifest.permission.SYSTEM_ALERT_WINDOW ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.draw_over_other_apps_step_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.accessibility_enabel_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.accessibility_enabel_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )

                android.Manifest.permission.ACCESS_NOTIFICATION_POLICY ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.do_not_disturb_step_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.accessibility_enabel_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.accessibility_enabel_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )

                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.background_location_step_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.background_location_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.background_location_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )

                android.Manifest.permission.WRITE_SETTINGS ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.write_settings_step_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.accessibility_enabel_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.accessibility_enabel_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )
                android.Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.all_file_access_step_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.accessibility_enabel_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.accessibility_enabel_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )

                "PERMISSION_DEVICE_ADMIN" ->
                    return listOf(
                        PermissionStep(
                            DrawableIds9.icon_application,
                            getStringRes(StringIds9.device_admin_1)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_switch,
                            getStringRes(StringIds9.accessibility_enabel_step_2)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_allow,
                            getStringRes(StringIds9.accessibility_enabel_step_3)
                        ),
                        PermissionStep(
                            DrawableIds9.icon_back,
                            getStringRes(StringIds9.accessibility_enabel_step_4)
                        )
                    )
            }
            return null
        }

        /**
         * Types 2, 3, 6, 7, 12 and 13 are those labelled anti-theft, app lock, intruder, parental
         * control, secure delete and Wi-Fi security in getFeatureLabel. The result is sent as
         * PinProtectedActivity.pinProtectedKey().
         */
        fun requiresSettings(): Boolean {
            // Reads the type stored by requestPermission, so it only reflects a request after
            // updateFeatureType has run. With the default 0 it returns false.
            val type = currentFeatureType()
            return type == 2 ||
                    type == 3 ||
                    type == 6 ||
                    type == 7 ||
                    type == 12 ||
                    type == 13
        }
    }
}
