/*
 * Handles three intruder-image broadcasts, which are a new-image notice, a share request and a
 * delete request. The action string is mapped to an index, and a second switch runs that index's
 * branch. A new image only updates the static lastImagePath field, or resets intruder state on one
 * error code. Share and delete take their path from the same extra and check that the file exists
 * before acting. Delete also requires storage permissions when runtime permissions apply.
 */
package com.bratavio.platform.antitheft.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bratavio.core.FileUtils;
import com.bratavio.core.IntruderUtils;
import com.bratavio.core.NewsFile;
import com.bratavio.core.Logger2;
import com.bratavio.lib.io.QhFileException;
import com.bratavio.mdrs.PermissionChecker;
import com.bratavio.mdrs.ResourceIds3;
import com.bratavio.core.StringIds;
import com.bratavio.core.StringUtils;
import com.bratavio.mdrs.VersionCheck;
import com.bratavio.core.AppController;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.utils.ToastUtils;

public class AntitheftCardEventReceiver extends BroadcastReceiver {
    /**
     * Static, so the path outlives each short-lived receiver instance for as long as the process
     * lives. It is changed only when a non-empty path differs from the stored one.
     */
    private static String lastImagePath;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Sentinel that matches no case in the second switch, so an unknown action falls to
            // default and does nothing.
            char c = '\uffff';
            // The hash code only narrows the match, and the equals check confirms it. The
            // resulting indexes are 0 for image, 1 for share and 2 for delete, whatever order the
            // cases appear in.
            switch (action.hashCode()) {
                case -303799740:
                    if (action.equals("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1308803078:
                    if (action.equals("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE_DELETE")) {
                        c = 2;
                        break;
                    }
                    break;
                case -913679868:
                    if (action.equals("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE_SHARE")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    String path = intent.getStringExtra("path");
                    // Defaults to -1 when the extra is absent, so a missing code never triggers
                    // the reset below.
                    int errorCode = intent.getIntExtra("error", -1);
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AT", 1, "old path : " + lastImagePath + " new path:" + path + "  errorCode: " + errorCode);
                    }
                    if (StringUtils.isNullOrEmpty(path)) {
                        // An empty path with error code 2 resets intruder state. Any other code
                        // with an empty path is ignored.
                        if (errorCode == 2) {
                            IntruderUtils.resetIntruderState();
                            return;
                        }
                        return;
                    } else if (!path.equals(lastImagePath)) {
                        lastImagePath = path;
                        return;
                    } else {
                        return;
                    }
                case 1:
                    String sharePath = intent.getStringExtra("KEY_AT_INTRUDER_IMAGE_PATH");
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AT", 1, "Intruder share image : " + sharePath);
                    }
                    if (!new NewsFile(sharePath).exists()) {
                        ToastUtils.showToast(AppController.getAppContext().getString(ResourceIds3.StringIds.phone_title_not_found_image), Toast.LENGTH_LONG);
                        return;
                    }
                    Intent sendImageIntent = FileUtils.createShareIntent(sharePath);
                    // createShareIntent may return null, and then nothing is shown.
                    if (sendImageIntent != null) {
                        // The activity is started from the application context rather than an
                        // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        sendImageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppController.getAppContext().startActivity(sendImageIntent);
                        return;
                    }
                    return;
                case 2:
                    // Deletion proceeds when runtime permissions do not apply or both storage
                    // permissions are granted. Otherwise the permission screen opens and nothing
                    // is deleted.
                    if (!VersionCheck.needsRuntimePermissions() || FeatureChecker.hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                        String deletePath = intent.getStringExtra("KEY_AT_INTRUDER_IMAGE_PATH");
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("AT", 1, "Intruder delete image : " + deletePath);
                        }
                        NewsFile file = new NewsFile(deletePath);
                        if (file.exists()) {
                            try {
                                // A failed delete surfaces as a QhFileException and is reported
                                // with a toast instead of propagating.
                                file.delete(context);
                                return;
                            } catch (QhFileException e) {
                                ToastUtils.showToast(AppController.getAppContext().getString(StringIds.STR_DELETE_FAILED), Toast.LENGTH_LONG);
                                return;
                            }
                        } else {
                            ToastUtils.showToast(AppController.getAppContext().getString(ResourceIds3.StringIds.phone_title_not_found_image), Toast.LENGTH_LONG);
                            return;
                        }
                    } else {
                        PermissionChecker.showPermissionScreen();
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
