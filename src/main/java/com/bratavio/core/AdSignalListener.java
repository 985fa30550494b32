/*
 * Handles cache callbacks. When a ready request has a click URL, it records the request's ad id
 * through the shared handler and then loads that URL. Failed callbacks are ignored.
 */
package com.bratavio.core;

import android.content.Context;
import android.text.TextUtils;

final class AdSignalListener implements CacheCallback {

   private final Context context;
   private final ServiceConfig signalHandler;

   @Override
   public final void onSignalReady(AdRequest6 adRequest) {
      // A null or empty click URL skips both the tracking call and the URL load.
      if (!TextUtils.isEmpty(adRequest.response.adInfo.clickUrl)) {
         signalHandler.trackSignal(this.context, adRequest.request.config.adId);
         signalHandler.loadUrl(this.context, adRequest.response.adInfo.clickUrl);
      }
   }

   /**
    * Nothing is done for a failed request.
    */
   @Override
   public final void onSignalFailed(ScanResultParcel req) {
   }

   AdSignalListener(Context context, ServiceConfig signalHandler) {
      this.context = context;
      this.signalHandler = signalHandler;
   }
}
