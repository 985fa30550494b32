package com.bratavio.platform.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Empty screen MobsecService opens when the user swipes the app's task away: starting it brings
 * the process back to the foreground for a moment, then it closes at once.
 */
public class ScrDummyTask extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
