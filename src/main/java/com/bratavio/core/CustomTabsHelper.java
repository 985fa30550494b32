/*
 * Manages a connection to a Custom Tabs browser service. bindService starts the bind.
 * onServiceConnected stores the client, warms it up and notifies the listener. getSession then
 * creates a session from that client on first use. client, session and serviceConnection are
 * shared state that disconnect and unbind clear, so a session can exist only while a client is
 * held. A static check reports whether the default web browser is the package CustomTabsUtils
 * returns.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

public final class CustomTabsHelper {

    private CustomTabsClient client;
    private CustomTabsServiceConnection serviceConnection;
    private CustomTabsSession session;
    private SessionListener listener;

    public CustomTabsHelper() {
    }

    public static boolean isDefaultBrowser(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        // Flag 65536 is PackageManager.MATCH_DEFAULT_ONLY, limiting results to activities that
        // accept the default category.
        List queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
        if (queryIntentActivities == null || resolveActivity == null) {
            return false;
        }
        // The resolved default must appear among the candidates by activity name; only then is its
        // package compared, otherwise the result is false.
        for (int i = 0; i < queryIntentActivities.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) queryIntentActivities.get(i);
            if (resolveActivity.activityInfo.name.equals(resolveInfo.activityInfo.name)) {
                return resolveActivity.activityInfo.packageName.equals(CustomTabsUtils.getCustomTabsPackage(context));
            }
        }
        return false;
    }

    public final void bindService(Activity activity) {
        // An existing client makes repeat calls a no-op, and a null package leaves nothing bound.
        if (client != null) {
            return;
        }
        String str = CustomTabsUtils.getCustomTabsPackage(activity);
        if (str == null) {
            return;
        }
        CustomTabsServiceConnection customTabsConnection = new CustomTabsConnection(this, null);
        this.serviceConnection = customTabsConnection;
        CustomTabsClient.bindCustomTabsService(activity, str, customTabsConnection);
    }

    /**
     * While no client is held this returns null and drops any stale session; otherwise the first
     * call creates the session and later calls reuse it.
     */
    public final CustomTabsSession getSession() {
        CustomTabsClient client = this.client;
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(null);
        }
        return session;
    }

    public final void onServiceConnected(CustomTabsClient customTabsClient) {
        client = customTabsClient;
        customTabsClient.warmup(0L);
        SessionListener sessionListener = this.listener;
        // The listener is optional; without one the client is still stored and warmed up.
        if (sessionListener == null) {
            return;
        }
        sessionListener.onSessionReady();
    }

    public final void unbindService(Activity activity) {
        if (this.serviceConnection == null) {
            return;
        }
        // After unbinding all three fields are cleared, so a second call without a new bind
        // returns early.
        activity.unbindService(this.serviceConnection);
        client = null;
        session = null;
        serviceConnection = null;
    }

    public final void setListener(SessionListener sessionListener) {
        listener = sessionListener;
    }

    /**
     * serviceConnection is kept so unbindService can still unbind after the service drops.
     */
    public final void onServiceDisconnected() {
        client = null;
        session = null;
    }
}
