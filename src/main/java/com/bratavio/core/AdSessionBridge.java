/*
 * Declares a contract for checking support and a version string against a Context, for creating
 * sessions bound to a WebView that return IObjectWrapper handles, and for attaching or detaching a
 * View on such a handle.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzaug;
import com.google.android.gms.internal.ads.zzauh;

public interface AdSessionBridge
{
    boolean isSupported(Context context);
    String getVersion(Context context);

    IObjectWrapper createNativeSession(String str, WebView webview, String str2, String str3, String str4, String str5);
    IObjectWrapper createSession(String str, WebView webview, String str2, String str3, String str4);
    IObjectWrapper createSessionWithConfig(String str, WebView webview, String str2, String str3, String str4, zzauh zzauh, zzaug zzaug, String str5);
    IObjectWrapper createSessionWithVerifications(String str, WebView webview, String str2, String str3, String str4, String str5, com.google.android.gms.internal.ads.zzauh zzauh, com.google.android.gms.internal.ads.zzaug zzaug, String str6);

    void zzh(IObjectWrapper wrapper);
    void zzi(IObjectWrapper wrapper);
    /**
     * Takes the IObjectWrapper type that the create methods return, together with the View to
     * attach to it.
     */
    void registerAdView(IObjectWrapper wrapper, View view);
    void unregisterAdView(IObjectWrapper wrapper, View view);
}
