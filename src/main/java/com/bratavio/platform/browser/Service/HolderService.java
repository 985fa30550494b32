/*
 * Android service that on each start reads the sp_background preference, which defaults to true.
 * When it is on, the service builds an off-screen AlbumWebView, loads the home page URL into it,
 * deactivates it and registers it in ItemRegistry, then returns START_STICKY so the system
 * recreates the service after killing it. When it is off, it opens BrowserActivity with that URL
 * as shared text and returns START_NOT_STICKY. The service is the view's controller through
 * WebViewCallbacks, but every callback is empty except canGoBack.
 */
package com.bratavio.platform.browser.Service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bratavio.core.AlbumDisplay;
import com.bratavio.core.AlbumWebView;
import com.bratavio.core.HomePage;
import com.bratavio.core.ItemRegistry;
import com.bratavio.core.MailIntentHelper;
import com.bratavio.core.StringResources;
import com.bratavio.core.ThemedContextWrapper;
import com.bratavio.core.ViewUtils;
import com.bratavio.core.WebViewCallbacks;
import com.bratavio.platform.browser.views.BrowserActivity;

/**
 * Keeps a browser web view loaded in the background, or opens the browser when background mode is off.
 */

public class HolderService extends Service implements WebViewCallbacks {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is driven only by start requests.
        return null;
    }

    @Override
    public void onDestroy() {
        // Registered items are destroyed only when MailIntentHelper reports it is initialized;
        // otherwise they are left as they are.
        if (MailIntentHelper.isInitialized()) {
            ItemRegistry.destroyAll();
        }
        // Removes any foreground notification and has no effect if the service never went to the
        // foreground.
        stopForeground(true);
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences mPrefs =
                PreferenceManager.getDefaultSharedPreferences(this);
        if (mPrefs.getBoolean("sp_background", true)) {
            // WebView requires this call before any WebView is created, so it must come before
            // holdingView is built.
            WebView.enableSlowWholeDocumentDraw();
            AlbumWebView holdingView = new AlbumWebView(new ThemedContextWrapper(this));
            holdingView.setBrowserController(this);
            holdingView.setAlbumCover(null);
            holdingView.setAlbumTitle(getString(StringResources.app_name_browser));
            // The view is not added to any window here, so it is passed through
            // ViewUtils.measureAndLayout before loading.
            ViewUtils.measureAndLayout(this, holdingView);
            holdingView.loadUrl(HomePage.getInstance().getUrl());
            holdingView.deactivate();
            // ItemRegistry keeps a reference to the loaded view, so it outlives this method.
            ItemRegistry.add(holdingView);
        } else {
            Intent bIntent = new Intent(this, BrowserActivity.class);
            // A Service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK; the URL travels as EXTRA_TEXT of a SEND action.
            bIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            bIntent.setAction(Intent.ACTION_SEND);
            bIntent.putExtra(Intent.EXTRA_TEXT, HomePage.getInstance().getUrl());
            startActivity(bIntent);
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public void onLinkLongPress(String url) {

    }

    @Override
    public void setFileChooser(ValueCallback<Uri[]> mUploadCallbackLollipop) {

    }

    @Override
    public void showCustomView(View mCustomView, WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void hideCustomView() {

    }

    @Override
    public void setDetails(AlbumDisplay currentAlbumController) {

    }

    /**
     * Answers true unconditionally.
     */
    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void goBack() {

    }

    @Override
    public void setNavigation(AlbumDisplay currentAlbumController) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void setCategory(int pid) {

    }
}
