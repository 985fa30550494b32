package com.bratavio.platform.scan.ui.threat;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.bratavio.core.AppController;
import com.bratavio.core.QuarantineEntry;
import com.bratavio.core.ThreatListUiModel;
import com.bratavio.core.UpdateCallback;
import com.bratavio.sdk.antivirus.AntivirusFacade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Uninstalls threat apps for the threat screens. launchUninstall remembers the package it was
 * asked to remove; when the uninstall screen returns, populateList drops that package's items from
 * the threat list if the app is gone and tells the listener.
 */
public final class UninstallHelper {

    private static String selectedId;
    private static UpdateCallback listener;

    private UninstallHelper() {
    }

    private static Context context() {
        return AppController.getAppContext();
    }

    /**
     * An app that is an active device administrator is sent to the device admin settings first,
     * through the first launcher; any other app goes straight to the system uninstall screen.
     */
    public static void launchUninstall(String packageName, ActivityResultLauncher<Intent> deviceAdminDeactivateLauncher,
            ActivityResultLauncher<Intent> uninstallLauncher) {
        if (packageName == null) {
            return;
        }
        selectedId = packageName;
        if (isActiveAdmin(packageName)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings"));
            deviceAdminDeactivateLauncher.launch(intent);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        uninstallLauncher.launch(intent);
    }

    private static boolean isActiveAdmin(String packageName) {
        DevicePolicyManager dpm = (DevicePolicyManager) context().getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (dpm == null) {
            return false;
        }
        List<ComponentName> admins = dpm.getActiveAdmins();
        if (admins == null) {
            return false;
        }
        for (ComponentName admin : admins) {
            if (packageName.equals(admin.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while the app is installed.
     */
    public static boolean isPackageVisible(String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the app's trusted state (on the exclusion list or not) equals trusted.
     */
    public static boolean isPackageSelected(String packageName, boolean trusted) {
        return AntivirusFacade.isExcluded(packageName) == trusted;
    }

    public static String getSelectedId() {
        return selectedId;
    }

    public static void clearCache() {
        selectedId = null;
    }

    public static void setListener(UpdateCallback callback) {
        listener = callback;
    }

    /**
     * The quarantined files, or null when there are none or the antivirus SDK is not initialized.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<QuarantineEntry> getQuarantineEntries() {
        try {
            ArrayList<?> list = AntivirusFacade.listByType(2);
            return (ArrayList<QuarantineEntry>) list;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Called with the result of the uninstall screen. When the selected app is gone, its items are
     * removed from threatList if deleteFromList is set, and the listener is told.
     */
    public static void populateList(ActivityResult result, List<ThreatListUiModel> threatList, boolean deleteFromList) {
        String packageName = selectedId;
        if (packageName == null || isPackageVisible(packageName)) {
            return;
        }
        if (deleteFromList && threatList != null) {
            Iterator<ThreatListUiModel> it = threatList.iterator();
            while (it.hasNext()) {
                ThreatListUiModel item = it.next();
                if (item != null && packageName.equals(item.getId())) {
                    it.remove();
                }
            }
        }
        selectedId = null;
        if (listener != null) {
            listener.onUpdate();
        }
    }
}
