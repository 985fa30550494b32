/*
 * Shows a help screen for granting SD card access, puts the card path from the "SDPath" extra into
 * the hint text, and closes when the Got It button is pressed.
 */
package com.bratavio.platform.permissionmanager.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.R;
import com.bratavio.core.ResourceUtils2;

/**
 * Provides walk through to get permissions on SD Card
 */
public class ScrPermissionSdCardWalkThrough extends FragmentActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scr_permission_sd_card_help);

        Bundle bundle = this.getIntent().getExtras();
        // Stays null when there are no extras or no "SDPath" entry, and the hint then keeps the
        // layout's own text.
        String sdPath = null;
        if (bundle != null) {
            sdPath = bundle.getString("SDPath");
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "PERMISSION", 1,
                        "ScrPermissionSdCardWalkThrough: onCreate() : SD Path: " + sdPath);
            }
        }

        TextView tvHint = (TextView)findViewById(R.id.tvHint);
        Button btnGotIt = (Button)findViewById(R.id.btnGotIt);
        // The activity is the listener, and onClick checks the view id, so only this button
        // finishes the screen.
        btnGotIt.setOnClickListener(this);

        if (sdPath != null) {
            tvHint.setText(ResourceUtils2.getFormattedString(R.string.lbl_permission_sd_card_hint, sdPath));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnGotIt) {
            finish();
        }
    }
}
