package com.bratavio.core;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Patterns;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bratavio.mdrs.AlbumViewHolder;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;

/**
 * One tab of the secure browser: a WebView that is also the tab's entry in the overview
 * (AlbumViewHolder). It reports progress, file choosers, fullscreen video and long presses to its
 * controller (the browser screen), records visited pages in the browser history, blocks URLs of
 * the profile's block list and ad hosts, and hands downloads to the system download manager.
 */
public class AlbumWebView extends WebView implements AlbumDisplay {
    private static final String SEARCH_URL = "https://www.google.com/search?q=";

    private final Context context;
    private final AlbumViewHolder albumHolder;
    private final GestureDetector gestureDetector;
    private WebViewCallbacks browserController;
    private boolean loadFinished = true;
    private final HostBlocklist hostBlocklist;
    private final CookieHostFilter cookieHostFilter;
    private boolean adBlockEnabled = true;
    private boolean locationEnabled;

    public AlbumWebView(Context context) {
        super(context);
        this.context = context;
        this.albumHolder = new AlbumViewHolder(context, this, null);
        this.gestureDetector = new GestureDetector(context, new LongPressGestureListener(this));
        this.hostBlocklist = new HostBlocklist(context);
        this.cookieHostFilter = new CookieHostFilter(context);
        setWebViewClient(new AlbumWebViewClient());
        setWebChromeClient(new AlbumChromeClient());
        setDownloadListener(new AlbumDownloadListener());
        setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        refreshSettings();
    }

    /**
     * Loads the URL in the given tab, when it is a browser tab.
     */
    public static void openUrl(Context context, String url, AlbumDisplay album) {
        if (album instanceof AlbumWebView && url != null) {
            ((AlbumWebView) album).loadUrl(url);
        }
    }

    public void setBrowserController(WebViewCallbacks browserController) {
        this.browserController = browserController;
        this.albumHolder.setCallbacks(browserController);
    }

    public void setAlbumTitle(String title) {
        albumHolder.setTitle(title);
    }

    @Override
    public String getAlbumTitle() {
        return albumHolder.getTitle();
    }

    @Override
    public View getAlbumView() {
        return albumHolder.getView();
    }

    @Override
    public void setAlbumCover(Bitmap bitmap) {
        albumHolder.setCover(bitmap);
    }

    @Override
    public void activate() {
        requestFocus();
        albumHolder.applyTint();
    }

    @Override
    public void deactivate() {
        clearFocus();
        albumHolder.setTransparent();
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    /**
     * Applies the browser settings (JavaScript, images, location, cookies, ad blocking) stored
     * under the sp_* keys of the default preferences.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void refreshSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(preferences.getBoolean(context.getString(StringIds5.sp_javascript), true));
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(preferences.getBoolean(context.getString(StringIds5.sp_images), true));
        locationEnabled = preferences.getBoolean(context.getString(StringIds5.sp_location), false);
        settings.setGeolocationEnabled(locationEnabled);
        CookieManager.getInstance().setAcceptCookie(preferences.getBoolean(context.getString(StringIds5.sp_cookies), true));
        adBlockEnabled = preferences.getBoolean(context.getString(StringIds5.sp_ad_block), true);
    }

    /**
     * Text that is not a URL is searched for. A URL on the profile's block list is not loaded: the
     * violation is reported and a block page is shown instead.
     */
    @Override
    public void loadUrl(String input) {
        if (input == null || input.trim().isEmpty()) {
            return;
        }
        String url = toUrl(input.trim());
        if (isBlockedByProfile(url)) {
            showBlockPage(url);
            return;
        }
        super.loadUrl(url);
    }

    void handleLongPress() {
        if (browserController != null) {
            browserController.onLinkLongPress(null);
        }
    }

    private static String toUrl(String input) {
        if (URLUtil.isValidUrl(input) || input.startsWith("about:") || input.startsWith("mailto:") || input.startsWith("javascript:")) {
            return input;
        }
        if (!input.contains(" ") && Patterns.WEB_URL.matcher(input).matches()) {
            return URLUtil.guessUrl(input);
        }
        try {
            return SEARCH_URL + URLEncoder.encode(input, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return SEARCH_URL + input;
        }
    }

    private boolean isBlockedByProfile(String url) {
        return url.startsWith("http") && UrlFilterUtils.isUrlFilterEnabled(context) && UrlFilterUtils.matchesUrlList(context, url);
    }

    private void showBlockPage(String url) {
        ViolationReportManager.getInstance().reportViolation(context, url);
        String title = Html.escapeHtml(context.getString(com.bratavio.platform.R.string.blocked_url_title));
        String html = "<html><body><h3>" + title + "</h3><p>" + Html.escapeHtml(url) + "</p></body></html>";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void recordHistory(String title, String url) {
        if (url == null || !url.startsWith("http")) {
            return;
        }
        BrowserRecord record = new BrowserRecord();
        record.setTitle(title);
        record.setUrl(url);
        record.setTime(System.currentTimeMillis());
        BrowserDatabase database = new BrowserDatabase(context);
        database.openDatabase(true);
        if (database.hasHistoryUrl(url)) {
            database.deleteHistoryUrl(url);
        }
        database.insertHistory(record);
        database.close();
    }

    private class AlbumWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("mailto:")) {
                startExternal(MailIntentHelper.createMailIntent(url));
                return true;
            }
            if (!url.startsWith("http") && !url.startsWith("about:") && !url.startsWith("data:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                startExternal(intent);
                return true;
            }
            if (isBlockedByProfile(url)) {
                showBlockPage(url);
                return true;
            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (adBlockEnabled && hostBlocklist.isBlocked(url)) {
                return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadFinished = false;
            // Third-party cookies are refused on the domains listed in the cookie filter.
            CookieManager.getInstance().setAcceptThirdPartyCookies(AlbumWebView.this, !cookieHostFilter.matchesHost(url));
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadFinished = true;
            String title = view.getTitle();
            if (title != null && !title.isEmpty()) {
                setAlbumTitle(title);
            }
            recordHistory(title, url);
            super.onPageFinished(view, url);
        }
    }

    private void startExternal(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("QH_BROWSER", 1, "No app for " + intent.getData());
            }
        }
    }

    private class AlbumChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (browserController != null) {
                browserController.setCategory(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setAlbumTitle(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (browserController == null) {
                return false;
            }
            browserController.setFileChooser(filePathCallback);
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (browserController != null) {
                browserController.showCustomView(view, callback);
            }
        }

        /**
         * The controller's canGoBack leaves fullscreen (it undoes showCustomView).
         */
        @Override
        public void onHideCustomView() {
            if (browserController != null) {
                browserController.canGoBack();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            callback.invoke(origin, locationEnabled, false);
        }
    }

    private class AlbumDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            DownloadStore.getInstance().setFileName(fileName);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("User-Agent", userAgent);
            request.setTitle(fileName);
            request.setMimeType(mimeType);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager != null) {
                manager.enqueue(request);
                Toast.makeText(context, StringIds5.toast_start_download, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
