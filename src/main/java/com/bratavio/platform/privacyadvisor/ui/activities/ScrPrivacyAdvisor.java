/*
 * Shows a fragment named in the launching intent, either as menu screen content or as a dialog. A
 * "fragmentclass" extra is used before "fragmentdialogclass", and with neither nothing is shown.
 * Both paths pass the "fragmentarguments" bundle to the new fragment.
 */
package com.bratavio.platform.privacyadvisor.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrPrivacyAdvisor extends PhoneMenuActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // A missing extras bundle becomes an empty one, so the key checks below fail instead of
        // throwing.
        if (extras == null) {
            extras = new Bundle();
        }

        try {
            if (extras.containsKey("fragmentclass")) {
                Fragment fragment = Fragment.instantiate(
                        this, extras.getString("fragmentclass"),
                        extras.getBundle("fragmentarguments"));

                if (!isFinishing())
                    showFragment(fragment);
            } else if (extras.containsKey("fragmentdialogclass")) {
                Fragment fragment = Fragment.instantiate(
                        this, extras.getString("fragmentdialogclass"),
                        extras.getBundle("fragmentarguments"));

                if (!isFinishing()) {
                    showDialog(fragment);
                }
            }
        } catch (Exception ex) {
            // Errors while creating or showing the fragment are only logged, with the exception
            // added to the message as text.
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "PRIVACY ADVISOR", 5,
                        "ScrPrivacyAdvisor: onCreate()" + ex);
            }
        }
    }
}
