/*
 * Hosts a settings fragment whose class name and arguments come from the launching intent, and can
 * show a password prompt when it resumes. onCreate instantiates the named fragment and shows it
 * only if hasContentFragment() is false. onResume reads SettingsNavigator's shared prompted and
 * screen-open flags to decide whether to launch PasswordPromptFragment through
 * ScrDialogHelperActivity. onActivityResult closes the screen when that prompt is cancelled.
 */
package com.bratavio.platform.websecurity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.PasswordPromptFragment;
import com.bratavio.mdrs.SettingsNavigator;
import com.bratavio.platform.activities.PhoneMenuActivity;
import com.bratavio.platform.activities.ScrDialogHelperActivity;

public class ScrPcSettings extends PhoneMenuActivity {

    /**
     * Request code that ties the prompt's result back to onActivityResult.
     */
    private final int REQUEST_DIALOG = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A null extras bundle throws here, and the outer catch only logs it, leaving the
            // activity with no fragment.
            Fragment fragment = Fragment.instantiate(this, getIntent().getExtras().getString("fragmentclass"));
            if (!hasContentFragment()) {
                // If the arguments bundle is null and logging is on, reading ScreenType throws
                // before setArguments. The inner catch keeps showFragment running, so the fragment
                // is shown without arguments.
                try {
                    Bundle bundle = getIntent().getBundleExtra("fragmentarguments");
                    if (Logger2.loggingEnabled) Logger2.logMessage("WEB SECURITY", 1, "ScrPcSettings isExclude = " + bundle.getBoolean("ScreenType"));
                    fragment.setArguments(bundle);
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("WEB SECURITY", 5, "1=" + e.toString());
                }
                showFragment(fragment);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("WEB SECURITY", 5, e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The prompt needs the prompted flag already set and no screen marked open. On a resume
        // where the flag is false, the flag is only set, so the dialog first appears on a later
        // resume.
        if (!SettingsNavigator.isScreenOpen() && SettingsNavigator.isPrompted()) {
            showScreenDialog();
        }
        if(!SettingsNavigator.isPrompted()){
            SettingsNavigator.setPrompted(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED from the prompt finishes the screen; RESULT_OK or any other code
        // keeps it open.
        if (requestCode == REQUEST_DIALOG && resultCode != Activity.RESULT_OK && resultCode == Activity.RESULT_CANCELED) {
            finish();
        }
    }

    private void showScreenDialog() {
        // Nothing is launched unless SettingsNavigator holds a pending dialog. The helper activity
        // gets the fragment class and arguments under the same extra keys that onCreate reads.
        if (SettingsNavigator.getPendingDialog() != null) {
            Intent intent = new Intent(this, ScrDialogHelperActivity.class);
            intent.putExtra("fragmentclass", PasswordPromptFragment.class.getName());
            Bundle bundle = new Bundle();
            bundle.putInt("SCREEN_TYPE", 104);
            intent.putExtra("fragmentarguments", bundle);
            startActivityForResult(intent, REQUEST_DIALOG);
        }
    }
}
