package com.bratavio.platform.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the legacy phone screens: an AppCompatActivity, so every subclass gets the support
 * action bar and the fragment manager.
 */
public class PhoneActivity extends AppCompatActivity {

    /** True when a fragment already fills the screen (e.g. restored after recreation). */
    protected boolean hasFragment() {
        return getSupportFragmentManager().findFragmentById(android.R.id.content) != null;
    }

    /** Shows the fragment as the whole content of the screen. */
    protected void setContentFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** Shows a dialog fragment above the screen's content, under the tag "dialog". */
    protected void showDialogFragment(Fragment dialog) {
        getSupportFragmentManager().beginTransaction().add(dialog, "dialog").commit();
    }
}
