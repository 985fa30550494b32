package com.bratavio.platform.screentime.backend;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.bratavio.core.AppScreenTimeDao;
import com.bratavio.core.Logger2;
import com.bratavio.core.UsageDatabaseHolder;
import com.bratavio.lib.util.format.QhDateTimeUtils;
import com.bratavio.platform.screentime.backend.database.AppScreenTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Screen time backend: reads each app's foreground time from UsageStatsManager and keeps one
 * AppScreenTime row per launchable app and day in AppUsageDb (usage and limit in minutes).
 */
public final class ScreenTimeController {
    public static final ScreenTimeController INSTANCE = new ScreenTimeController();

    /**
     * Today's apps with their usage; null until initialize has run.
     */
    public static List<AppScreenTime> appScreenTimes;

    private Context context;

    private ScreenTimeController() {
    }

    /**
     * Loads today's rows, adding one for each launchable app on the first run of the day, and
     * fills in today's usage.
     */
    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
        long today = getTimeStamp(0);
        AppScreenTimeDao dao = getDao();
        List<AppScreenTime> rows = new ArrayList<>(dao.getByDate(today));
        if (rows.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo info : this.context.getPackageManager().queryIntentActivities(launcher, 0)) {
                String packageName = info.activityInfo.packageName;
                if (findRow(rows, packageName) == null) {
                    rows.add(newRow(packageName, today));
                }
            }
        }
        Map<String, Long> usage = getUsageByDate(this.context, new Date(today));
        for (AppScreenTime row : rows) {
            Long minutes = usage == null ? null : usage.get(row.getPackageName());
            row.setAUsage(minutes == null ? 0L : minutes);
            if (row.getId() == 0) {
                dao.insert(row);
            }
        }
        appScreenTimes = rows;
    }

    public synchronized void onPackageAdded(String packageName) {
        if (context == null || appScreenTimes == null || findRow(appScreenTimes, packageName) != null) {
            return;
        }
        AppScreenTime row = newRow(packageName, getTimeStamp(0));
        row.setAUsage(0L);
        getDao().insert(row);
        appScreenTimes.add(row);
    }

    public synchronized void onPackageRemoved(String packageName) {
        if (context == null) {
            return;
        }
        getDao().deleteByPackage(packageName);
        if (appScreenTimes != null) {
            appScreenTimes.remove(findRow(appScreenTimes, packageName));
        }
    }

    /**
     * Start of the day dayOffset days from today (-1 is yesterday), in millis.
     */
    public static long getTimeStamp(int dayOffset) {
        Calendar calendar = QhDateTimeUtils.removeTimeFromCalendar(Calendar.getInstance());
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return calendar.getTimeInMillis();
    }

    /**
     * Formats a time given as a millis string with the pattern.
     */
    public static String formatDate(String millis, String pattern) {
        return QhDateTimeUtils.formatDate(Long.parseLong(millis), pattern);
    }

    /**
     * Minutes each app spent in the foreground on the day starting at date; apps with no usage are
     * left out. Null when usage stats are not available.
     */
    public static Map<String, Long> getUsageByDate(Context context, Date date) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return null;
        }
        long start = date.getTime();
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(start, start + TimeUnit.DAYS.toMillis(1));
        Map<String, Long> usage = new HashMap<>();
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(entry.getValue().getTotalTimeInForeground());
            if (minutes > 0) {
                usage.put(entry.getKey(), minutes);
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCREEN_TIME", 1, "ScreenTimeController: getUsageByDate() " + date + " : " + usage);
        }
        return usage;
    }

    private AppScreenTimeDao getDao() {
        return UsageDatabaseHolder.Companion.getInstance(context).getDatabase().appScreenTimeDao();
    }

    private AppScreenTime newRow(String packageName, long date) {
        PackageManager packageManager = context.getPackageManager();
        String appName = packageName;
        try {
            appName = String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            // The package's name stands in for the label.
        }
        AppScreenTime row = new AppScreenTime();
        row.setDate(date);
        row.setAppName(appName);
        row.setPackageName(packageName);
        row.setUsageLimit(getDao().getUsageLimit(packageName));
        return row;
    }

    private static AppScreenTime findRow(List<AppScreenTime> rows, String packageName) {
        for (AppScreenTime row : rows) {
            if (packageName.equals(row.getPackageName())) {
                return row;
            }
        }
        return null;
    }
}
