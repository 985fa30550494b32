/*
 * Runnable that destroys the WebView read from its owner at construction; later changes to the
 * owner's field do not affect which view is destroyed.
 */
package com.bratavio.core;

import android.webkit.WebView;

final class WebViewDestroyer implements Runnable {

  final WebViewLoader owner;

  private final WebView webView;

  @Override
  public final void run() {
    webView.destroy();
  }

  WebViewDestroyer(WebViewLoader owner) {
    this.owner = owner;
    this.webView = owner.webView;
  }
}
