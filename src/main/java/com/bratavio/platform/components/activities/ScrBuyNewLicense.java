/*
 * Opens the license purchase page in a WebView with JavaScript enabled. One WebSupportClient
 * handles both page navigation and downloads, and it is released when the activity is destroyed.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.WebSupportClient;

public class ScrBuyNewLicense extends Activity {

	private WebSupportClient webClient;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The client is created before the layout so it is ready to be set as both the view client
		// and the download listener.
		webClient = new WebSupportClient(this);
		setContentView(R.layout.webview_screen_layout);
		setTitle(getString(R.string.title_buy_new_license));
		WebView webview = (WebView) findViewById(R.id.webview_component);

		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);

		String url = getString(R.string.url_buy_new_license);
		webview.setWebViewClient(webClient);
		webview.setDownloadListener(webClient);
		webview.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the client created in onCreate, releasing it once the activity itself is torn
		// down.
		webClient.release();
	}
}
