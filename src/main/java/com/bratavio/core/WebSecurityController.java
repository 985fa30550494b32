package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Web-security controls of the browsers on the device.
 */
public final class WebSecurityController {
    public static final WebSecurityController instance = new WebSecurityController();

    private WebSecurityController() {
    }

    /**
     * The installed apps that open web links, one entry per package, each named by its app label;
     * the one the system opens links with is marked default.
     */
    public ArrayList<BrowserEntry> getBrowserList(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo defaultInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null
                ? defaultInfo.activityInfo.packageName : null;
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        ArrayList<BrowserEntry> browsers = new ArrayList<>();
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo info : infos) {
            if (info.activityInfo == null || packages.contains(info.activityInfo.packageName)) {
                continue;
            }
            String packageName = info.activityInfo.packageName;
            packages.add(packageName);
            String label = String.valueOf(info.loadLabel(packageManager));
            browsers.add(new BrowserEntry(browsers.size(), label, false, packageName.equals(defaultPackage), label, packageName));
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WebSecurityController : getBrowserList: " + browsers);
        }
        return browsers;
    }
}
