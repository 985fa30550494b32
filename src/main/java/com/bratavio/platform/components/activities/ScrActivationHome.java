/*
 * Chooses how the user activates the product, either by launching the only enabled activation path
 * at once or by showing a home screen with up to three option buttons. onCreate first asks for
 * device-admin rights when they are supported. It then picks between the two modes using
 * ActivationState.enabledOptions. Auto-launch forwards the result to this screen's caller and
 * finishes right away. A button click instead keeps this screen open and waits in onActivityResult
 * for RESULT_OK before finishing with that result. The retained non-configuration object makes a
 * screen recreated after a configuration change show the buttons rather than auto-launch.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.FeatureFlags;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.core.AdminController;

public class ScrActivationHome extends Activity implements View.OnClickListener {
    /**
     * Built in onCreate from this activity; it supplies the enabled-option flags and the license
     * type that every branch below reads.
     */
    private ActivationState state;

    /**
     * Counts the true entries in enabledOptions and reports whether exactly one is set; zero or
     * several enabled options both give false, so the home layout is shown.
     */
    private boolean hasSingleOptionEnabled() {
        int count = 0;
        for (int i = 0; i < state.enabledOptions.length; i++) {
            if (state.enabledOptions[i]) {
                count++;
            }
        }
        return count == 1;
    }

    private void launchSelectedActivation() {
        int i = 0;
        // This method is called only when exactly one option is enabled, so the loop stops at that
        // option's index; for example, flags {false, false, true} give i = 2 and start
        // ScrActivation1 with activation type 3.
        while (i < state.enabledOptions.length && !state.enabledOptions[i]) {
            i++;
        }
        Intent intent;
        // Indices 1 and 5 send a licenseType of 1 to ScrBuyNewLicenseDialog instead of their usual
        // screen; index 3 opens ScrActivation2 directly at step 2 with the key extra set, and
        // index 4 carries no activation extras.
        switch (i) {
            case 0:
                intent = new Intent(this, ScrActivation1.class);
                ActivationUtils.setActivationType(intent, 1);
                break;
            case 1:
                if (state.licenseType == 1) {
                    intent = new Intent(this, ScrBuyNewLicenseDialog.class);
                    ActivationUtils.setActivationType(intent, 2);
                    break;
                }
                intent = new Intent(this, ScrActivation1.class);
                ActivationUtils.setActivationType(intent, 2);
                break;
            case 2:
                intent = new Intent(this, ScrActivation1.class);
                ActivationUtils.setActivationType(intent, 3);
                break;
            case 3:
                intent = new Intent(this, ScrActivation2.class);
                ActivationUtils.setActivationType(intent, 3);
                ActivationUtils.setActivationStep(intent, 2);
                ActivationUtils.setActivationKey(intent, "");
                break;
            case 4:
                intent = new Intent(this, ScrPlayStoreActivation.class);
                break;
            case 5:
                if (state.licenseType == 1) {
                    intent = new Intent(this, ScrBuyNewLicenseDialog.class);
                    ActivationUtils.setActivationType(intent, 2);
                    break;
                }
                intent = new Intent(this, ScrPlayStoreRenewalCheck.class);
                break;
            // An index outside 0 to 5 starts nothing and leaves this activity open.
            default:
                return;
        }
        // FLAG_ACTIVITY_FORWARD_RESULT | FLAG_ACTIVITY_NO_ANIMATION
        intent.addFlags(33619968);
        // Because the result is forwarded, whatever the started screen returns goes straight to
        // this activity's caller, which is why this activity can finish immediately afterwards.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) from a screen started by onClick is passed on to the caller and
        // closes this screen; any other result, such as the user backing out, leaves the option
        // buttons showing for another choice.
        switch (resultCode) {
            case -1:
                setResult(-1);
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Buttons 1 to 3 map to option indices 0 to 2 with the same targets as
        // launchSelectedActivation, but they are started for a result, so this screen stays
        // underneath.
        switch (v.getId()) {
            case R.id.activation_home_button1:
                i = new Intent(this, ScrActivation1.class);
                ActivationUtils.setActivationType(i, 1);
                break;
            case R.id.activation_home_button2:
                if (state.licenseType == 1) {
                    i = new Intent(this, ScrBuyNewLicenseDialog.class);
                    ActivationUtils.setActivationType(i, 2);
                    break;
                }
                i = new Intent(this, ScrActivation1.class);
                ActivationUtils.setActivationType(i, 2);
                break;
            case R.id.activation_home_button3:
                // A system setting keyed by the package name marks an already used free trial
                if (!Main.appContext.getResources().getBoolean(R.bool.multiple_free_trial_allowed) && Settings.System.getString(getContentResolver(), Main.appContext.getPackageName()) != null) {
                    // Duration 1 is Toast.LENGTH_LONG; returning here starts nothing, so the user
                    // stays on the home screen.
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_free_trial_already_activated), 1).show();
                    return;
                }
                i = new Intent(this, ScrActivation1.class);
                ActivationUtils.setActivationType(i, 3);
                break;
            default:
                return;
        }
        // Request code 0 is never checked, because onActivityResult looks only at the result code.
        startActivityForResult(i, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.state = new ActivationState(this);
        // When device admin is supported but not active, and feature flag 256 is not set, the
        // system's add-device-admin screen is shown and this screen finishes without building any
        // layout.
        if (AdminController.isDeviceAdminSupported()) {
            AdminController.getInstance();
            if (!(AdminController.isAdminActive() || FeatureFlags.isFlagSet(256L))) {
                Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
                AdminController.getInstance();
                intent.putExtra("android.app.extra.DEVICE_ADMIN", AdminController.getAdminComponent());
                startActivityForResult(intent, 50);
                finish();
                return;
            }
        }
        // The layout is shown when zero or several options are enabled, or when
        // getLastNonConfigurationInstance returns the object retained before a configuration
        // change; otherwise the single option is launched.
        if (!hasSingleOptionEnabled() || getLastNonConfigurationInstance() != null) {
            setContentView(R.layout.activation_home);
            // Only enabled buttons get a click listener and the active text styles; buttons for
            // disabled options keep the layout's default look and ignore taps.
            if (this.state.enabledOptions[0]) {
                findViewById(R.id.activation_home_button1).setOnClickListener(this);
                ((TextView) findViewById(R.id.activation_home_button1_heading)).setTextAppearance(this, R.style.RoundedButtonHeading);
                ((TextView) findViewById(R.id.activation_home_button1_Subheading)).setTextAppearance(this, R.style.RoundedButtonSubheading);
            }
            if (this.state.enabledOptions[1]) {
                findViewById(R.id.activation_home_button2).setOnClickListener(this);
                ((TextView) findViewById(R.id.activation_home_button2_heading)).setTextAppearance(this, R.style.RoundedButtonHeading);
                ((TextView) findViewById(R.id.activation_home_button2_Subheading)).setTextAppearance(this, R.style.RoundedButtonSubheading);
            } else if (this.state.licenseType == 1) {
                // 8 is View.GONE, so with licenseType 1 a disabled second option is removed from
                // the screen rather than left inert.
                findViewById(R.id.activation_home_button2).setVisibility(8);
            }
            if (this.state.enabledOptions[2]) {
                findViewById(R.id.activation_home_button3).setOnClickListener(this);
                ((TextView) findViewById(R.id.activation_home_button3_heading)).setTextAppearance(this, R.style.RoundedButtonHeading);
                ((TextView) findViewById(R.id.activation_home_button3_Subheading)).setTextAppearance(this, R.style.RoundedButtonSubheading);
                return;
            }
            return;
        }
        launchSelectedActivation();
    }

    /**
     * Returning any non-null object makes getLastNonConfigurationInstance non-null in the
     * recreated instance, which onCreate uses to show the buttons instead of auto-launching.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return new Object();
    }
}
