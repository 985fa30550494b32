/*
 * A view model that holds no state of its own and passes each permission request straight to
 * FeatureChecker, PermissionController, PermissionRouter or AppPinUtil. The screen calls these
 * methods, and each returns whatever its delegate returns.
 */
package com.bratavio.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.permissionmanager.backend.PermissionController
import com.bratavio.platform.permissionmanager.ui.activities.PermissionActivity

class PermissionViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Reads the string array through the application-wide context and copies it into a new mutable
     * ArrayList on every call.
     */
    fun getPermissionGroups(): java.util.ArrayList<String> {
        return ArrayList(
            AppController.getInstance().context
                .resources.getStringArray(R.array.permission_groups_array).toList()
        )
    }

    fun openPermissionScreen(context: Activity): Unit = FeatureChecker.requestShortcutPermission(context)

    fun settingsIntent(): Intent = PermissionRouter.settingsIntent()

    /**
     * The spread operator passes the caller's varargs on unchanged to the checker.
     */
    fun hasPermissions(vararg permissions: String): Boolean =
        FeatureChecker.arePermissionsGranted(*permissions)

    /**
     * permissionListener must already be set, because the !! throws NullPointerException when it
     * is null.
     */
    fun requestPermissions(permissions: MutableList<PermissionItem>): Unit =
        PermissionController.notifyFeature(PermissionActivity.permissionListener!!, permissions)

    fun createPermissionState(name: String?, needed: String?): PermissionRationale? =
        PermissionController.findPermissionUi(name, needed)

    /**
     * The delegate takes the flag first and the context second, the reverse of this method's
     * order.
     */
    fun setFeatureEnabled(context: Context, on: Boolean) = FeatureChecker.setEnabled(on, context)

    fun getPermissionIntent(permission: String): Intent? =
        PermissionController.getPermissionIntent(permission)

    /**
     * The flag is passed to setPinLockedOut.
     */
    fun setTrackingEnabled(on: Boolean) =
        AppPinUtil.INSTANCE.setPinLockedOut(on)
}
