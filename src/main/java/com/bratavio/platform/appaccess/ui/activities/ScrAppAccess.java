/*
 * Hosts a fragment named in the launching intent's extras, either as a screen or as a dialog, and
 * passes it the optional "fragmentarguments" bundle.
 */
package com.bratavio.platform.appaccess.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrAppAccess extends PhoneMenuActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // Substituting an empty bundle lets the key checks below simply fail instead of throwing
        // on a launch with no extras.
        if (extras == null) {
            extras = new Bundle();
        }
        try {
            // "fragmentclass" wins when both keys are present, and the dialog key is only
            // consulted without it.
            if (extras.containsKey("fragmentclass")) {
                Fragment fragment = Fragment.instantiate(this, extras.getString("fragmentclass"), extras.getBundle("fragmentarguments"));
                // Skips showing the fragment if the activity is already finishing.
                if (!isFinishing()) {
                    showFragment(fragment);
                }
            } else if (extras.containsKey("fragmentdialogclass")) {
                Fragment dialogFragment = Fragment.instantiate(this, extras.getString("fragmentdialogclass"), extras.getBundle("fragmentarguments"));
                if (!isFinishing()) {
                    showDialog(dialogFragment);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a class name that cannot be instantiated, is only logged, and
            // the activity stays up with nothing shown.
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PRIVACY ADVISOR", 5, "ScrAppAccess: onCreate()" + e);
            }
        }
    }
}
