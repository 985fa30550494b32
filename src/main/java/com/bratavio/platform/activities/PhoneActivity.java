package com.bratavio.platform.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bratavio.core.PackageConfig;
import com.bratavio.platform.R;

/**
 * Base of the legacy phone screens: an AppCompatActivity, so every subclass gets the support
 * action bar and the fragment manager.
 */
public class PhoneActivity extends AppCompatActivity {
    /** A screen started for a result has not answered yet; kept when the activity is recreated. */
    private boolean pendingResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pendingResult = savedInstanceState != null && savedInstanceState.getBoolean("pendingResult", false);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        this.pendingResult = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.pendingResult = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("pendingResult", this.pendingResult);
    }

    /** Boxed: true while a result this screen waits for is still to come. */
    public Object hasPendingResult() {
        return this.pendingResult;
    }

    /** Screens that route by themselves (the launcher) answer true. */
    public Object isStartupCheckSkipped() {
        return false;
    }

    /** True when a fragment already fills the screen (e.g. restored after recreation). */
    protected boolean hasFragment() {
        return getSupportFragmentManager().findFragmentById(android.R.id.content) != null;
    }

    /** Shows the fragment as the whole content of the screen. */
    protected void setContentFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** Shows the fragment in the screen's content frame (flContentFrame), made on first use. */
    public void showFragment(Fragment fragment) {
        if (findViewById(R.id.flContentFrame) == null) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.flContentFrame);
            setContentView(frame);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.flContentFrame, fragment).commit();
    }

    /** Shows a dialog fragment above the screen's content, under the tag "dialog". */
    protected void showDialogFragment(Fragment dialog) {
        getSupportFragmentManager().beginTransaction().add(dialog, "dialog").commit();
    }

    /** A screen that must be dealt with before this one goes on (a dialog or a headless step). */
    protected void showPendingScreen(Fragment screen) {
        showDialogFragment(screen);
    }

    /** The app's upgrade steps have run (no older saved version is left). */
    protected boolean isUpgradeComplete() {
        return !PackageConfig.isUpgrade();
    }
}
