/*
 * Forwards every AdSessionBridge call to one of two delegates, chosen on each call by a boolean
 * flag read from AdsComponents: true picks the primary delegate, false picks the fallback. Because
 * the flag is read again on every call, calls for one session, such as startSession and a later
 * endSession, can reach different delegates if the flag changes between them. The four
 * session-creation methods do not pass on the caller's customData and scriptType. They always send
 * an empty string and "javascript" in those positions and pass the other arguments through
 * unchanged.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzaug;
import com.google.android.gms.internal.ads.zzauh;

public final class AdWebViewSwitch implements AdSessionBridge {
    private final AdSessionBridge primaryDelegate;
    private final AdSessionBridge fallbackDelegate;

    /**
     * Reads PRIMARY_WEBVIEW_FLAG through the AdsComponents singleton and unboxes it, so the choice
     * reflects the flag's value at the moment of each call.
     */
    private final AdSessionBridge selectDelegate() {
        Flag2<Boolean> primaryWebViewFlag = ConfigKeys.PRIMARY_WEBVIEW_FLAG;
        return AdsComponents.getInstance().readFlag(primaryWebViewFlag).booleanValue() ? primaryDelegate : fallbackDelegate;
    }

    @Override
    public final String getVersion(Context context) {
        return selectDelegate().getVersion(context);
    }

    @Override
    public final boolean isSupported(Context context) {
        return selectDelegate().isSupported(context);
    }


    @Override
    public final void registerAdView(IObjectWrapper session, View adView) {
        selectDelegate().registerAdView(session, adView);
    }

    @Override
    public final void unregisterAdView(IObjectWrapper session, View adView) {
        selectDelegate().unregisterAdView(session, adView);
    }

    @Override
    public final void startSession(IObjectWrapper session) {
            selectDelegate().startSession(session);
    }

    @Override
    public final void endSession(IObjectWrapper session) {
            selectDelegate().endSession(session);
    }

    @Override
    public final IObjectWrapper createSessionWithConfig(String tag, WebView webView, String customData, String scriptType, String owner, zzauh verificationConfig, zzaug verificationResources, String extra) {
        // The incoming customData and scriptType are replaced by "" and "javascript". Values a
        // caller passes in those two slots have no effect on the delegate.
        return selectDelegate().createSessionWithConfig(tag, webView, "", "javascript", owner,
                verificationConfig, verificationResources, extra);
    }

    @Override
    public final IObjectWrapper createSession(String tag, WebView webView, String customData, String scriptType, String owner) {
        return selectDelegate().createSession(tag, webView, "", "javascript", owner);
    }

    @Override
    public final IObjectWrapper createNativeSession(String tag, WebView webView, String customData, String scriptType, String owner, String extra) {
        return selectDelegate().createNativeSession(tag, webView, "", "javascript", owner, extra);
    }

    @Override
    public final IObjectWrapper createSessionWithVerifications(String tag, WebView webView, String customData, String scriptType, String owner, String extra, zzauh verificationConfig, zzaug verificationResources, String lastExtra) {
        return selectDelegate().createSessionWithVerifications(tag, webView, "", "javascript", owner, extra, verificationConfig, verificationResources, lastExtra);
    }

    /**
     * Stores both delegates as given, with no checks. Either one may be selected later, depending
     * on the flag.
     */
    public AdWebViewSwitch(AdSessionBridge primaryDelegate, AdSessionBridge fallbackDelegate) {
        this.primaryDelegate = primaryDelegate;
        this.fallbackDelegate = fallbackDelegate;
    }

}
