/*
 * Holds the inputs for an ad rendered in a WebView: the config, the view, its HTML or JavaScript
 * content, an optional base URL and a type constant. Instances come only from the three static
 * factories, which pick the type and decide whether a base URL is kept. The private constructor
 * stores just those values. Getters return the stored fields, and the list and map are handed out
 * as read-only views.
 */
package com.bratavio.core;

import com.bratavio.mdrs.AdConfig;

import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzdwr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebViewAd {

  private final AdConfig adConfig;
  private final WebView webView;
  private final zzdwr adType;
  private final String htmlContent;
  private final String baseUrl;
  private final List<PendingItem> ads = new ArrayList<>();
  private final Map<String, PendingItem> assetsByName = new HashMap<>();

  private WebViewAd(
      AdConfig adConfig,
      WebView webView,
      String content,
      List<PendingItem> ads,
      String baseUrl,
      String htmlContent,
      zzdwr adType) {
    this.adConfig = adConfig;
    this.webView = webView;
    this.adType = adType;
    this.baseUrl = baseUrl;
    this.htmlContent = htmlContent;
  }

  /**
   * JavaScript content is stored in the htmlContent field, so getHtmlContent returns it for this
   * type too.
   */
  public static WebViewAd newJavascriptAd(
      AdConfig adConfig, WebView webView, String jsContent, String baseUrl) {
    return new WebViewAd(
        adConfig,
        webView,
        /* content= */ null,
        /* ads= */ null,
        /* baseUrl= */ baseUrl,
        /* htmlContent= */ jsContent,
        zzdwr.JAVASCRIPT);
  }

  @Deprecated
  public static WebViewAd newHtmlAd(AdConfig adConfig, WebView webView, String html) {
    return new WebViewAd(
        adConfig,
        webView,
        /* content= */ null,
        /* ads= */ null,
        /* baseUrl= */ null,
        /* htmlContent= */ html,
        zzdwr.HTML);
  }

  /**
   * Same as newHtmlAd, except that it keeps the base URL, which newHtmlAd leaves null.
   */
  public static WebViewAd newHtmlAdWithUrl(
      AdConfig adConfig, WebView webView, String html, String baseUrl) {
    return new WebViewAd(
        adConfig,
        webView,
        /* content= */ null,
        /* ads= */ null,
        /* baseUrl= */ baseUrl,
        /* htmlContent= */ html,
        zzdwr.HTML);
  }

  /**
   * The returned views are live: they reflect later changes to the backing collections but reject
   * writes with UnsupportedOperationException.
   */
  public List<PendingItem> getAds() {
    return Collections.unmodifiableList(ads);
  }

  public Map<String, PendingItem> getAssets() {
    return Collections.unmodifiableMap(assetsByName);
  }

  public String getHtmlContent() {
    return htmlContent;
  }

  public zzdwr getAdType() {
    return adType;
  }

  public AdConfig getAdConfig() {
    return adConfig;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public WebView getWebView() {
    return webView;
  }
}
