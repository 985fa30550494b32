package com.bratavio.mdrs;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.bratavio.core.AppController;
import com.bratavio.platform.permissionmanager.backend.PermissionController;
import com.bratavio.platform.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Checks the permissions a screen needs and leads to where the missing ones are granted.
 */
public final class ActivityRouter {
    /** Key of the missing permissions in the "fragmentarguments" bundle. */
    public static final String FILE_LIST_KEY = "PermissionList";

    private ActivityRouter() {
    }

    public static boolean isAccessGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionController.Companion.isPermissionGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /** The permissions of the list that are not granted. */
    public static ArrayList<String> getFileList(Context context, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionController.Companion.isPermissionGranted(permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** The system screen where usage access is granted. */
    public static Intent createFileListIntent(Context context) {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    public static void showAccessDenied() {
        ToastUtils.showToast(AppController.getAppContext().getString(R.string.msg_permission_not_granted), Toast.LENGTH_LONG);
    }
}
