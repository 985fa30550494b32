/*
 * Opens the secure-delete screen and forwards wipe requests to DataWipeService. Both methods first
 * log FeatureChecker's tag for feature 12 when logging is on. openSecureDelete starts
 * SecureDeleteActivity with the page and premium flags as extras. scheduleSecureDelete passes its
 * six arguments to requestWipe unchanged and in the same order.
 */
package com.bratavio.platform.features;

import android.content.Context;
import android.content.Intent;

import com.bratavio.core.DataWipeService;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Logger2;
import com.bratavio.platform.securedelete.ui.SecureDeleteActivity;

public final class SecureDeleteUtil {

    public static final SecureDeleteUtil INSTANCE = new SecureDeleteUtil();

    private SecureDeleteUtil() {
    }

    public static final void openSecureDelete(Context context, Boolean infoPage, boolean isPremium) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred(
                    "CAT_SECURE_DELETE",
                    1,
                    FeatureChecker.Companion.getFeatureTag(12)
            );
        }

        Intent intent = new Intent(context, SecureDeleteActivity.class);
        // Because infoPage is a boxed Boolean, Java selects the Serializable overload of putExtra,
        // so a null value is stored as null instead of failing on unboxing.
        intent.putExtra("INFO_PAGE", infoPage);
        intent.putExtra("IsPremium", isPremium);
        // Started with the caller's context, so whatever flags that context needs for launching an
        // activity are up to the caller.
        context.startActivity(intent);
    }

    public static final void scheduleSecureDelete(boolean userToken,
                                                  String filePath,
                                                  long durationMs,
                                                  String folderPath,
                                                  String packageName,
                                                  String extension) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred(
                    "CAT_SECURE_DELETE",
                    1,
                    FeatureChecker.Companion.getFeatureTag(12)
            );
        }

        // Runs whether or not logging is on; the optional log line is the only step before it.
        DataWipeService.getInstance().requestWipe(
                userToken,
                filePath,
                durationMs,
                folderPath,
                packageName,
                extension
        );
    }
}
