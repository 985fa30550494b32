package com.bratavio.core;

import android.content.Context;

/**
 * Per-app screen time data kept in AppUsageDb.
 */
public final class AppUsageRepository {
    private AppUsageRepository() {
    }

    /**
     * The daily time in minutes set for the package (the report's allowed time); 0 when none is set.
     */
    public static Long getLastUsedTime(Context context, String packageName) {
        return UsageDatabaseHolder.Companion.getInstance(context).getDatabase().appScreenTimeDao()
                .getUsageLimit(packageName);
    }
}
