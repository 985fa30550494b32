/*
 * Checks run in order: the runtime permission first, then the app op mapped to it, so a denied
 * permission returns before any app op lookup. checkOwnPermission passes the calling process's own
 * pid, uid and package through the same path.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.annotation.NonNull;

/**
 * Checks a permission together with its app op. Returns 0 when granted, -1 when the
 * permission is denied and -2 when the app op is denied.
 */
public final class PermissionChecker {

    public static int checkPermissionAndOp(
            @NonNull Context context,
            String permission,
            int pid,
            int uid,
            String callingPackage) {
        int permissionResult = context.checkPermission(permission, pid, uid);
        if (permissionResult == PackageManager.PERMISSION_DENIED) {
            return -1;
        }

        final String op = AppOpsHelper.permissionToOp(permission);
        // A permission with no mapped app op counts as granted once the permission check has
        // passed.
        if (op == null) {
            return 0;
        }

        // Without a package name, the first package registered for the uid is used. A uid with no
        // packages is reported as -1, not as an app op denial.
        if (callingPackage == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            callingPackage = packageNames[0];
        }

        // The direct op check is used only when both the uid and the package match this process.
        // An equal uid with another package name goes through checkProxyOp.
        final boolean isSelf = Process.myUid() == uid
                && Objects2.equal(context.getPackageName(), callingPackage);

        int checkAppOPMode = isSelf
                ? AppOpsHelper.checkOp(context, uid, op, callingPackage)
                : AppOpsHelper.checkProxyOp(context, op, callingPackage);

        // Any non-zero mode maps to -2, not only one particular denied mode.
        return checkAppOPMode != 0
                ? -2
                : 0;
    }

    public static int checkOwnPermission(@NonNull Context context, String permission) {
        return checkPermissionAndOp(
                context,
                permission,
                Process.myPid(),
                Process.myUid(),
                context.getPackageName());
    }

}
