/*
 * Handles three intruder-image broadcasts, chosen by action. Share sends an existing image file to
 * a share intent. Delete removes the file, but is dropped when FeatureGate reports support and
 * storage permissions are missing. The plain image action either records a new image path in a
 * static field or, when the path is empty and the error code is 2, resets the intruder state. When
 * the file is missing for share or delete, a not-found toast is shown.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.lib.io.QhFileException;
import com.bratavio.platform.features.FeatureChecker;


public final class IntruderImageReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);
    /**
     * The last non-empty path received with the plain image action; because it is static, all
     * receiver instances share it for the life of the process, and here it is read only for the
     * log line.
     */
    private static String path;

    @Override
    public void onReceive(Context context, Intent intent) {
        NewsFile file;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // Intents without an action are ignored.
        if (action == null) {
            return;
        }
        // Each branch compares the hash first and then the full string, so an unrelated action
        // that shares a hash falls through to a return and does nothing.
        int hashCode = action.hashCode();
        if (hashCode != -303799740) {
            if (hashCode != 1308803078) {
                if (hashCode == -913679868 && action.equals("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE_SHARE")) {
                    String stringExtra = intent.getStringExtra("KEY_AT_INTRUDER_IMAGE_PATH");
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ANTITHEFT", 1, "Intruder share image : " + stringExtra);
                    }
                    // A missing extra and a path whose file no longer exists both end in the
                    // not-found toast; if FileUtils cannot build a share intent, the method
                    // returns without feedback.
                    if (stringExtra != null && new NewsFile(stringExtra).exists()) {
                        Intent createShareIntent = FileUtils.createShareIntent(stringExtra);
                        if (createShareIntent != null) {
                            createShareIntent.setFlags(268435456);
                            AppController.getAppContext().startActivity(createShareIntent);
                            return;
                        }
                        return;
                    }
                    UiUtil.showInfoToast(ResourceUtils2.getString2(MessageResourceIds.phone_title_not_found_image), 1);
                    return;
                }
                return;
            }
            if (action.equals("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE_DELETE")) {
                // When FeatureGate reports support and either storage permission is missing, the
                // delete is dropped without a toast.
                if (FeatureGate.isSupported() && !FeatureChecker.Companion.checkPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    return;
                }
                String stringExtra2 = intent.getStringExtra("KEY_AT_INTRUDER_IMAGE_PATH");
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "Intruder delete image : " + stringExtra2);
                }
                if (stringExtra2 != null) {
                    file = new NewsFile(stringExtra2);
                } else {
                    file = null;
                }
                if (file != null && file.exists()) {
                    // A QhFileException from delete ends the call the same way as a successful
                    // delete.
                    try {
                        file.delete(context);
                        return;
                    } catch (QhFileException unused) {
                        return;
                    }
                }
                UiUtil.showInfoToast(ResourceUtils2.getString2(MessageResourceIds.phone_title_not_found_image), 1);
                return;
            }
            return;
        }
        if (action.equals("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE")) {
            String stringExtra3 = intent.getStringExtra("path");
            // -1 is the fallback when the intent carries no error extra.
            int intExtra = intent.getIntExtra("error", -1);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 1, "old path : " + path + " new path:" + stringExtra3 + "  errorCode: " + intExtra);
            }
            // When the path is empty, only error code 2 resets the intruder state; any other code
            // is ignored.
            if (StringUtils3.isEmpty(stringExtra3)) {
                if (intExtra == 2) {
                    IntruderUtils.resetIntruderState();
                    return;
                }
                return;
            }
            // The stored path changes only when a non-empty value differs from it.
            if (!Intrinsics.areEqual(stringExtra3, path)) {
                path = stringExtra3;
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
