/*
 * Shows the bundled help page from the app's assets in a WebView with JavaScript on.
 * WebSupportClient handles both page navigation and downloads, and it is released in onDestroy
 * after the activity has been torn down.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.WebSupportClient;

/**
 * Help page shown to the user.
 */
public class ScrHelp extends Activity
{
	private WebSupportClient webHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Created before the view is inflated and kept in a field so onDestroy can release it.
		webHelper = new WebSupportClient(this);
		setContentView(R.layout.webview_screen_layout);
		setTitle(getString(R.string.title_help));
		WebView webview = (WebView) findViewById(R.id.webview_component);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setBackgroundColor(0xFF666666);
		webview.setWebViewClient(webHelper);
		webview.setDownloadListener(webHelper);
		webview.loadUrl("file:///android_asset/qhhelp.html");
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		webHelper.release();
	}
}
