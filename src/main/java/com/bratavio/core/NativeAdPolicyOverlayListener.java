/*
 * Shared stateless ActionListener that treats its target as an AdWebView, logs a message, and
 * makes that view's overlay visible.
 */
package com.bratavio.core;

import android.view.View;

import java.util.Map;

/**
 * A {@link ActionListener} that shows a native ad validator's overlay.
 */
final class NativeAdPolicyOverlayListener implements ActionListener {
  static final ActionListener instance = new NativeAdPolicyOverlayListener();

  @Override
  public final void showPolicyOverlay(Object object, Map map) {
    // A target that is not an AdWebView throws ClassCastException; the map argument is never read.
    AdWebView adWebView = (AdWebView) object;
    Logger6.log("Show native ad policy validator overlay.");
    adWebView.getOverlayView().setVisibility(View.VISIBLE);
  }

  private NativeAdPolicyOverlayListener() {}
}
