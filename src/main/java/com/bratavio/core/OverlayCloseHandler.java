/*
 * Closes an AdWebView's overlay: it signals the view's broadcaster through zza if one exists, then
 * calls zzb on the primary overlay, else on the fallback, and logs a warning when neither exists.
 */
package com.bratavio.core;

import com.google.android.gms.ads.internal.overlay.zzm;

import java.util.Map;

final class OverlayCloseHandler implements ActionListener {
  @Override
  public final void handle(Object target, Map map) {
    final AdWebView adWebView = (AdWebView) target;
    if (adWebView.getEventBroadcaster() != null) {
      adWebView.getEventBroadcaster().zza();
    }
    zzm overlay = adWebView.getOverlay();
    if (overlay != null) {
      overlay.zzb();
      return;
    }
    overlay = adWebView.getFallbackOverlay();
    if (overlay != null) {
      overlay.zzb();
    } else {
      Logger3.warn("A GMSG tried to close something that wasn't an overlay.");
    }
  }
}
