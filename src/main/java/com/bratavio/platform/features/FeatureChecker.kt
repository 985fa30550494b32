package com.bratavio.platform.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.bratavio.platform.permissionmanager.backend.PermissionController

/**
 * Permission checks and requests by feature type (the types PermissionController lists: 1
 * anti-spyware, 2 anti-theft, 3 app lock, ... 22 uninstall) or by permission name. A feature's
 * required permissions decide whether it may run; its optional ones are asked for again while they
 * are missing. Requests go through PermissionController, whose listener gets onResult.
 */
class FeatureChecker {
    companion object {
        @JvmField
        val companion: Companion = this

        @JvmField
        val INSTANCE: Companion = this

        /**
         * Set while the app itself has sent the user to a screen outside it (settings, permission
         * screens). Cleared when the app goes to the background.
         */
        @Volatile
        private var externalLaunch = false

        // ---- one permission by name ----

        @JvmStatic
        fun hasPermission(permission: String): Boolean = PermissionController.isPermissionGranted(permission)

        @JvmStatic
        fun isGranted(permission: String): Boolean = hasPermission(permission)

        @JvmStatic
        fun isEnabled(permission: String): Boolean = hasPermission(permission)

        @JvmStatic
        fun isPermissionGranted(permission: String): Boolean = hasPermission(permission)

        @JvmStatic
        fun isFeatureEnabled(permission: String): Boolean = hasPermission(permission)

        @JvmStatic
        fun isServiceEnabled(permission: String): Boolean = hasPermission(permission)

        @JvmStatic
        fun isSupported(permission: String): Boolean = hasPermission(permission)

        // ---- several permissions by name ----

        @JvmStatic
        fun hasPermissions(vararg permissions: String): Boolean = permissions.all { hasPermission(it) }

        @JvmStatic
        fun arePermissionsGranted(vararg permissions: String): Boolean = hasPermissions(*permissions)

        @JvmStatic
        fun checkPermissions(vararg permissions: String): Boolean = hasPermissions(*permissions)

        @JvmStatic
        fun setPermissions(vararg permissions: String): Boolean = hasPermissions(*permissions)

        @JvmStatic
        fun isAnyGranted(vararg permissions: String): Boolean = permissions.any { hasPermission(it) }

        // ---- a feature's required permissions all granted ----

        @JvmStatic
        fun isFeatureEnabled(type: Int): Boolean = PermissionController.allGranted(type)

        @JvmStatic
        fun isEnabled(type: Int): Boolean = isFeatureEnabled(type)

        @JvmStatic
        fun isPermissionGranted(type: Int): Boolean = isFeatureEnabled(type)

        @JvmStatic
        fun hasPermission(type: Int): Boolean = isFeatureEnabled(type)

        @JvmStatic
        fun isAvailable(type: Int): Boolean = isFeatureEnabled(type)

        @JvmStatic
        fun isFeatureAllowed(type: Int): Boolean = isFeatureEnabled(type)

        @JvmStatic
        fun isPermitted(type: Int): Boolean = isFeatureEnabled(type)

        @JvmStatic
        fun isFeatureSupported(type: Int): Boolean = isFeatureEnabled(type)

        @JvmStatic
        fun isLicenseFeatureEnabled(type: Int): Boolean = isFeatureEnabled(type)

        @JvmStatic
        fun hasFeaturePermissions(type: Int): Boolean = isFeatureEnabled(type)

        // ---- a feature's optional permissions all granted ----

        @JvmStatic
        fun hasPermissions(type: Int): Boolean = PermissionController.allOptionalGranted(type)

        @JvmStatic
        fun hasRequiredPermissions(type: Int): Boolean = hasPermissions(type)

        @JvmStatic
        fun isBlocked(type: Int): Boolean = hasPermissions(type)

        @JvmStatic
        fun isPermanentlyDenied(type: Int): Boolean = hasPermissions(type)

        // ---- the permissions a feature still lacks ----

        @JvmStatic
        fun getPermissionList(type: Int): ArrayList<String> = PermissionController.getDeniedPermissions(type)

        @JvmStatic
        fun getPermissions(type: Int): ArrayList<String> = getPermissionList(type)

        // ---- requests; the listener is a PermissionResultListener ----

        /**
         * With showRational for anti-theft (type 2) only background location is asked for.
         */
        @JvmStatic
        @JvmOverloads
        fun requestPermission(moduleId: Int, listener: Any, showRational: Boolean = false) {
            PermissionController.requestPermission(moduleId, listener, showRational)
        }

        @JvmStatic
        @JvmOverloads
        fun requestFeature(type: Int, listener: Any, showRational: Boolean = false) =
            requestPermission(type, listener, showRational)

        @JvmStatic
        fun checkFeature(type: Int, listener: Any) = requestPermission(type, listener)

        @JvmStatic
        fun checkPermissions(type: Int, listener: Any) = requestPermission(type, listener)

        @JvmStatic
        fun ifEnabled(type: Int, listener: Any) = requestPermission(type, listener)

        @JvmStatic
        fun requireFeature(type: Int, listener: Any) = requestPermission(type, listener)

        @JvmStatic
        fun requestLicenseFeature(type: Int, listener: Any) = requestPermission(type, listener)

        @JvmStatic
        fun requestFeaturePermissions(type: Int, listener: Any) = requestPermission(type, listener)

        /**
         * Opens the MIUI permission editor of this app (where the home-screen shortcut permission
         * is), or the app's details screen where that editor is missing.
         */
        @JvmStatic
        fun requestShortcutPermission(activity: Activity) {
            setExternalLaunch(true, activity)
            val miui = Intent("miui.intent.action.APP_PERM_EDITOR")
                .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                .putExtra("extra_pkgname", activity.packageName)
            try {
                activity.startActivity(miui)
            } catch (e: Exception) {
                try {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                    )
                } catch (e2: Exception) {
                    setExternalLaunch(false, activity)
                }
            }
        }

        // ---- the app sent the user outside itself ----

        @JvmStatic
        fun setExternalLaunch(launched: Boolean, context: Context) {
            externalLaunch = launched
        }

        @JvmStatic
        fun setServiceEnabled(launched: Boolean, context: Context) = setExternalLaunch(launched, context)

        @JvmStatic
        fun refreshFeatureState(launched: Boolean, context: Context) = setExternalLaunch(launched, context)

        @JvmStatic
        fun setEnabled(launched: Boolean, context: Context) = setExternalLaunch(launched, context)

        @JvmStatic
        fun enableAccessibilityService(launched: Boolean, context: Context) = setExternalLaunch(launched, context)

        // ---- log lines on a feature's permission state ----

        @JvmStatic
        fun getFeatureStatus(type: Int): String =
            "Feature " + type + ": required permissions granted=" + isFeatureEnabled(type) +
                    ", optional granted=" + hasPermissions(type) + ", missing=" + getPermissionList(type)

        @JvmStatic
        fun getFeatureName(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getPermissionName(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getLogMessage(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getErrorMessage(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getMessage(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun describe(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun describePermission(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun describeFeature(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getStatusMessage(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getPermissionLabel(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getFeatureTag(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getFeatureLabel(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun getFeatureMessage(type: Int): String = getFeatureStatus(type)

        @JvmStatic
        fun featureName(type: Int): String = getFeatureStatus(type)
    }
}
