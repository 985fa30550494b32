/*
 * Builds ad web views. createWebView constructs one synchronously on the calling thread through
 * WebViewCreator, while createWebViewAsync hands a WebViewLoader2 and the shared background
 * executor to y7 and returns the resulting FutureResult. Any failure inside the synchronous try,
 * including the creator's own errors, is rethrown as zzbgq with the cause attached.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.zzbgq;

public final class WebViewFactory {

	public static final AdWebView createWebView(
			Context context,
			AdSizeInfo adSizeParcel,
			String adUnitId,
			boolean iPV6Enabled,
			boolean renderInLayoutEnabled,
			ClickContext clickContext,
			PlatformInfo appliedClickEventUrl,
			SdkVersionParcel savedSecureContext,
			NetworkState notApprovedConnectionInfo,
			ConnectionListener2 connectionListener, JsEventLogger webViewClient,
			AdEventReporter2 contentLeftNotifier,
			AdConfig3 legacyService,
			JsListener requestReceived)
			throws zzbgq {

		// ConfigKeys is initialized before the creator is built and outside the try, so a failure
		// here is not wrapped in zzbgq.
		ConfigKeys.initialize(context);
		try {
			ValueFactory webViewCreator =
					new WebViewCreator(
							context,
							adSizeParcel,
							adUnitId,
							iPV6Enabled,
							renderInLayoutEnabled,
							clickContext,
							appliedClickEventUrl,
							savedSecureContext,
							null,
							connectionListener,
							webViewClient,
							contentLeftNotifier,
							legacyService,
							requestReceived);

			// Allow disk reads and writes while the WebView is created
			StrictMode.ThreadPolicy previousPolicy = StrictMode.getThreadPolicy();
			// The previous thread policy is restored in finally, so disk access stays permitted
			// only while create() runs, even if it throws.
			try {
				StrictMode.setThreadPolicy(
						new StrictMode.ThreadPolicy.Builder(previousPolicy)
								.permitDiskReads()
								.permitDiskWrites()
								.build());
				return (AdWebView) webViewCreator.create();
			} finally {
				StrictMode.setThreadPolicy(previousPolicy);
			}
		} catch (Throwable t) {
			throw new zzbgq("Webview initialization failed.", t);
		}
	}

	public static final FutureResult<AdWebView> createWebViewAsync(
			Context applicationContext, SdkVersionParcel versionInfo, String apiKey,
			ClickContext clickContext, JsEventLogger adReporter) {
		return y7.jjiillljjliiiiiji(
				y7.ijijijljiijijliil(null),
				new WebViewLoader2(
						applicationContext, clickContext,
						versionInfo, adReporter, apiKey),
				ExecutorModule.backgroundExecutor);
	}

}
