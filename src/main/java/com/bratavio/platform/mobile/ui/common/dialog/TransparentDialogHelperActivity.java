/*
 * Hosts exactly one fragment that the launching intent names by class. The class name and an
 * optional argument bundle are read from the extras, the fragment is built by reflection, and it
 * is handed to the inherited showFragment or, for the dialog key, showDialogFragment. The
 * plain-fragment key wins when both keys are present; with neither key, nothing is shown.
 */
package com.bratavio.platform.mobile.ui.common.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.core.FragmentHostActivity;

public class TransparentDialogHelperActivity extends FragmentHostActivity {
    public static final String EXTRA_FRAGMENT_ARGS = "fragmentarguments";
    public static final String EXTRA_FRAGMENT_CLASS = "fragmentclass";
    public static final String EXTRA_FRAGMENT_DIALOG_CLASS = "fragmentdialogclass";
    public static final String TAG_DIALOG = "dialog";
    public static final String TAG_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // An intent without extras gets an empty bundle, so the key checks below run without a
        // null check and simply match nothing.
        if (extras == null) {
            extras = new Bundle();
        }

        if (extras.containsKey(EXTRA_FRAGMENT_CLASS)) {
            // Fragment.instantiate loads the class by name and calls its public no-argument
            // constructor, so a misspelled or non-Fragment class name throws here during onCreate;
            // a missing argument bundle passes null.
            showFragment(Fragment.instantiate(this, extras.getString(EXTRA_FRAGMENT_CLASS), extras.getBundle(EXTRA_FRAGMENT_ARGS)));
        } else if (extras.containsKey(EXTRA_FRAGMENT_DIALOG_CLASS)) {
            showDialogFragment(Fragment.instantiate(this, extras.getString(EXTRA_FRAGMENT_DIALOG_CLASS), extras.getBundle(EXTRA_FRAGMENT_ARGS)));
        }
    }
}
