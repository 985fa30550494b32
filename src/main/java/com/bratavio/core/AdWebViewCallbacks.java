/*
 * Contract for a controller of an ad web view. One initialize call wires in the listeners,
 * loaders, error handlers, renderer and dispatcher it needs. The lifecycle methods mirror the
 * host's start, pause, resume, stop and destroy. Setters toggle mute and visibility and swap the
 * overlay and ad listeners.
 */
package com.bratavio.core;

import android.net.Uri;

public interface AdWebViewCallbacks extends Finishable {
    /**
     * The parameter names do not always describe their types, so implementations should go by the
     * declared types when reading these arguments.
     */
    void initialize(Finishable finishable, AnalyticsEventListener2 analyticsEventListener2, OnDataListener dataSettingsUploadListener, DataUploadListener dataSettingsUploadListener2, Callback4 dataSettingsUploadListener3, boolean z, TextFormatter textFormat, JsWebResourceLoader baseErrorHandler, UrlGrantErrorHandler urlGrantErrorHandler, OfferRenderer downloadBanner, com.google.android.gms.internal.ads.o2 dataSettingsUploadListener4, AsyncDispatcher dataRetryCallback, JsErrorHandler dataProcessor, JsResourceLoader dataRetrySettingsProvider, ExtrasEventListener FlashVersionUpdateListener);

    void setOverlayListener(ChangeListener viewEventListener);

    void onStart();

    void onUriReceived(Uri uri);

    void setAdListener(Releasable2 dataParameterProvider);

    void setMuted(boolean z);

    void onResult(int i, int i2, boolean z);

    void setVisible(boolean z);

    JsWebResourceLoader getAdSize();

    boolean isReady();

    void onPause();

    void onResume();

    void onDestroy();

    void onStop();

    void onSizeChanged(int i, int i2);
}
