package com.bratavio.mdrs;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether this app is installed on the SD card (external storage). */
public final class SdCardChecker {
    private SdCardChecker() {
    }

    public static boolean isSdCardMounted(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
    }
}
