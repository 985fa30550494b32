/*
 * Base of a family of API-level helpers. forApiLevel picks an instance by SDK version, from the
 * newest tier at 28 down to this base class below 17, and callers then use its overridable methods
 * for settings reads, web view setup, cookies, layout, resource responses and ad wrappers. The
 * base methods return conservative defaults such as 0, -1, empty strings, false or an unknown
 * network type.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.zzvy;

import java.io.InputStream;
import java.util.Map;

@TargetApi(16)
public class PlatformCompat {
  /**
   * Reads a system setting and returns 0 when the key is absent.
   */
  public int getWifiOnSetting(ContentResolver cr) {
    return Settings.System.getInt(cr, "wifi_on", 0);
  }

  public int getAirplaneModeSetting(ContentResolver cr) {
    return Settings.System.getInt(cr, "airplane_mode_on", 0);
  }

  /**
   * Runs the WebSettingsConfigurer through ContextTaskRunner first, then turns off cross-origin
   * access from file URLs. The result is always true.
   */
  public boolean configureWebSettings(Context context, WebSettings settings) {
    ContextTaskRunner.run(context, new WebSettingsConfigurer(context, settings));
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    return true;
  }

  public ViewGroup.LayoutParams createLayoutParams() {
    // -2 is WRAP_CONTENT for both width and height.
    return new ViewGroup.LayoutParams(-2, -2);
  }

  /**
   * applyDimensions and density are ignored here. The bitmap is wrapped as-is with the context's
   * resources.
   */
  public Drawable createBitmapDrawable(Context context, Bitmap bitmap, boolean applyDimensions,
      float density) {
    return new BitmapDrawable(context.getResources(), bitmap);
  }

  public CookieManager getCookieManager(Context context) {
    // Processes running as root or as the system uid never get a CookieManager.
    if (isSystemUid())
      return null;
    // Any Throwable is logged and reported, and the caller receives null instead of an exception.
    try {
      CookieSyncManager.createInstance(context);
      return CookieManager.getInstance();
    } catch (Throwable t) {
      Logger6.logError("Failed to obtain CookieManager.", t);
      AppController.getInstance().reportException(t, "ApiLevelUtil.getCookieManager");
      return null;
    }
  }

  private PlatformCompat() {}

  /**
   * The delegate argument is ignored, and only the private constructor runs.
   */
  PlatformCompat(PlatformCompatAccess delegate) {
    this();
  }

  /**
   * Thresholds are checked from highest to lowest, so the highest level met wins. For example, 27
   * fails the 28 test and passes 26, which yields MobileDataChecker.
   */
  public static PlatformCompat forApiLevel(int sdkInt) {
    if (sdkInt >= 28)
      return new DisplayCutoutHelper();
    if (sdkInt >= 26)
      return new MobileDataChecker();
    if (sdkInt >= 24)
      return new PlatformCompatApi24();
    if (sdkInt >= 21)
      return new WebViewCompat();
    if (sdkInt >= 19)
      return new PlatformCompatApi19();
    if (sdkInt >= 18)
      return new ExternalStorageSpace();
    if (sdkInt >= 17)
      return new PlatformCompatApi17();
    return new PlatformCompat();
  }

  // uid 0 is root, 1000 is system
  public static final boolean isSystemUid() {
    int uid = Process.myUid();
    return (uid == 0 || uid == 1000);
  }

  public void initialize(Context context) {}

  public long getDefaultDuration() {
    return -1L;
  }

  public String getSuffix(Context context) {
    return "";
  }

  public void onActivityPrepared(Activity activity) {}

  public int getVersion() { return 5; }
  
  public boolean isViewAttached(View view) {
	    // The view counts as attached if it has a window token or its window is not GONE.
	    return view.getWindowToken() != null || view.getWindowVisibility() != View.GONE;
	  }
  
  public zzvy getNetworkType(Context context, TelephonyManager tm) {
	    return zzvy.ENUM_UNKNOWN;
  }

  public int getPriority() {
    return 1;
  }

  public boolean isInMultiWindowMode(Activity activity, Configuration config) {
    return false;
  }

  /**
   * The status code, reason phrase and headers are dropped, because the three-argument
   * WebResourceResponse constructor is used.
   */
  public WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
    return new WebResourceResponse(mimeType, encoding, data);
  }

  /**
   * Always builds an AdWebViewWrapper and passes the downloads flag through unchanged.
   */
  public ViewHolderOwner createNativeAdWrapper(AdWebView webView, AdEventReporter2 reporter, boolean naiveDownloadsVisible) {
    return new AdWebViewWrapper(webView, reporter, naiveDownloadsVisible);
  }
}
