/*
 * Receives a custom-scheme URI opened from outside, closes itself without showing a screen, and
 * passes the intent's data URI to WebSecurityApi.handleUri.
 */
package com.bratavio.platform.websecurity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.WebSecurityApi;

public class CustomSchemeUriActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Logger2.loggingEnabled) Logger2.logMessage("WEB SECURITY", 1, "CustomSchemeUriActivity : onCreate()");
        // finish() only marks the activity to close, so the lines after it still run and the URI
        // is still handed off.
        finish();
        // Get the original activity's Intent.
        Intent intent = getIntent();
        // Retrieve the Intent's data URI.
        Uri uri = intent.getData();
        if (Logger2.loggingEnabled) Logger2.logMessage("WEB SECURITY", 1, "WebSecurityService : CustomSchemeUriActivity");
        // Process the URI...
        WebSecurityApi.handleUri(uri);
    }
}
