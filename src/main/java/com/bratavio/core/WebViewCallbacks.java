/*
 * Callbacks a WebView host implements: receiving AlbumDisplay details and navigation, a category
 * number, and the file-chooser result callback. It also covers showing and hiding a custom view,
 * link long-presses, reload, and back navigation.
 */
package com.bratavio.core;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public interface  WebViewCallbacks {
    void setDetails(AlbumDisplay albumDisplay);

    void setNavigation(AlbumDisplay albumDisplay);

    void setCategory(int i);

    void setFileChooser(ValueCallback<Uri[]> valueCallback);

    void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

    void hideCustomView();

    void onLinkLongPress(String url);

    void reload();

    boolean canGoBack();

    void goBack();
}
