/*
 * Picks which installed activity should open a VIEW intent and builds the intents used to launch
 * it. createViewIntent makes a VIEW intent for a URI, with an added flag.
 * findDefaultBrowserResolver, or resolveDefaultBrowser as its shortcut, asks the PackageManager
 * for the default handler and keeps it only if it also appears among the matching activities.
 * withBrowserComponent then copies the intent and pins it to the chosen activity. No method here
 * reads the ClickContext or View parameters.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class BrowserIntents {
    /**
     * Yields null when there is no PackageManager, when either query gives null, or when the
     * default's activity is not in the matching list. Any Throwable is logged and also yields
     * null. As a side effect, the matching activities are appended to the caller's resolveInfos.
     */
    public static final ResolveInfo findDefaultBrowserResolver(Intent intent, ArrayList<ResolveInfo> resolveInfos, Context context, ClickContext clickContext, View view) {
        ResolveInfo resolveInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            } else {
                List<ResolveInfo> installed = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                ResolveInfo defaultInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // the default handler is only returned when it is among the matching activities
                if (installed != null && defaultInfo != null) {
                    for (int i = 0; i < installed.size(); i++) {
                        // Only activity class names are compared here, not package names.
                        if (defaultInfo.activityInfo.name.equals(installed.get(i).activityInfo.name)) {
                            resolveInfo = defaultInfo;
                            break;
                        }
                    }
                }
                resolveInfos.addAll(installed);
            }
        } catch (Throwable t) {
            AppController.getInstance().logError(t,
                    "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
        }

        return resolveInfo;
    }

    public static final Intent createViewIntent(Uri uri, Context context, ClickContext clickContext, View view) {
        // A null URI gives a null intent rather than an intent with no data.
        if (uri == null) {
            return null;
        } else {
            Intent newIntent = new Intent("android.intent.action.VIEW");
            newIntent.addFlags((1 << 28));
            newIntent.setData(uri);
            newIntent.setAction("android.intent.action.VIEW");

            return newIntent;
        }
    }

    public static final ResolveInfo resolveDefaultBrowser(Intent intent, Context context, ClickContext clickContext, View view) {
        // Passes a throwaway list, so the caller gets only the default ResolveInfo or null.
        return findDefaultBrowserResolver(intent, new ArrayList<>(), context, clickContext, view);
    }

    public static final Intent withBrowserComponent(Intent intent, ResolveInfo resolveInfo,
            Context context, ClickContext clickContext, View view) {
        // Copies the intent so the caller's instance stays implicit. resolveInfo and its
        // activityInfo must be non-null, because both are dereferenced without checks.
        Intent newIntent = new Intent(intent);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // setClassName makes the copy explicit, so only that package and activity can receive it.
        newIntent.setClassName(activityInfo.packageName, activityInfo.name);
        return newIntent;
    }
}
