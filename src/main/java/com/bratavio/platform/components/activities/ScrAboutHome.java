package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratavio.core.ScanFlagStore;
import com.bratavio.platform.R;
import com.bratavio.platform.DeviceInfo;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.utils.DeviceOrientation;

/**
 * A class for handling the UI behavior of the about home screen.
 */
public class ScrAboutHome extends Activity implements View.OnClickListener
{
    /**
     * The layout which contains user information.
     * <p>
     * A member reference is needed because it is set up in {@link #bindViews()} and made
     * unclickable once it has been clicked.
     */
    private RelativeLayout userInfoLayout;

    /**
     * Used for retrieving the data and styles of views.
     */
    AboutInfoLoader infoLoader;

    /**
     * Populates and styles the views.
     */
    @SuppressWarnings("deprecation")
    final void bindViews()
    {
        // setTextAppearance(Context, int) is the older signature of that call, which is why this
        // method suppresses deprecation warnings.
        TextView productVersionKey = (TextView) findViewById(R.id.product_version_key);
        productVersionKey.setText(infoLoader.productVersionKeyText);
        productVersionKey.setTextAppearance(this, infoLoader.labelAppearance);

        TextView productVersionValue = (TextView) findViewById(R.id.product_version_value);
        productVersionValue.setText(infoLoader.productVersion);
        productVersionValue.setTextAppearance(this, infoLoader.labelAppearance);

        TextView virusDbVerKey = (TextView) findViewById(R.id.virus_database_version_key);
        virusDbVerKey.setText(infoLoader.virusDbVersionKey);
        virusDbVerKey.setTextAppearance(this, infoLoader.labelAppearance);

        TextView virusDbVersionValue = (TextView) findViewById(R.id.virus_database_version_value);
        virusDbVersionValue.setText(infoLoader.virusDbVersion);
        virusDbVersionValue.setTextAppearance(this, infoLoader.labelAppearance);

        // The licence info line is set and made visible only when the loader has non-empty text;
        // otherwise the view keeps the visibility the layout gives it.
        if (null != infoLoader.licenceInfo && infoLoader.licenceInfo.length() > 0)
        {
            TextView licenceInfo = (TextView) findViewById(R.id.licence_info);
            licenceInfo.setText(infoLoader.licenceInfo);
            licenceInfo.setTextAppearance(this, infoLoader.licenceInfoAppearance);
            licenceInfo.setVisibility(View.VISIBLE);
        }

        TextView licenseToKey = (TextView) findViewById(R.id.licence_to_key);
        licenseToKey.setText(infoLoader.licenceToKey);
        licenseToKey.setTextAppearance(this, infoLoader.licenceToKeyAppearance);

        TextView licenceTo = (TextView) findViewById(R.id.licence_to_value);
        licenceTo.setText(infoLoader.licenceTo);
        licenceTo.setTextAppearance(this, infoLoader.licenceToAppearance);

        TextView validTillKey = (TextView) findViewById(R.id.licence_valid_till_key);
        validTillKey.setText(infoLoader.validTillKey);
        validTillKey.setTextAppearance(this, infoLoader.validTillKeyAppearance);

        TextView validTillValue = (TextView) findViewById(R.id.licence_valid_till_value);
        validTillValue.setText(infoLoader.validTill);
        validTillValue.setTextAppearance(this, infoLoader.validTillValueAppearance);

        TextView copyright = (TextView) findViewById(R.id.copyright_text);
        copyright.setText(infoLoader.copyright);
        copyright.setTextAppearance(this, infoLoader.copyrightAppearance);

        Button renewNowButton = (Button) findViewById(R.id.renew_now_btn);
        // Lifetime licences hide renew. Any other licence gets a styled, labelled button that is
        // hidden again when it is activated on device type 1 with neither flag 4 nor flag 2 set.
        // Example: activated, type 1 and no flags gives GONE, while the same case with flag 4 set
        // keeps the button as laid out.
        if (!infoLoader.lifetime)
        {
            ViewStyler.apply(renewNowButton);
            renewNowButton.setText(infoLoader.renewButtonText);

            if (infoLoader.activated && DeviceInfo.getDeviceType() == 1
                    && !ScanFlagStore.isSet(4L)
                    && !ScanFlagStore.isSet(2L))
            {
                renewNowButton.setVisibility(View.GONE);
            }
        }
        else
        {
            renewNowButton.setVisibility(View.GONE);
        }

        Button updateNowButton = (Button) findViewById(R.id.update_now_btn);
        updateNowButton.setText(infoLoader.updateButtonText);
        ViewStyler.apply(updateNowButton);

        // This runs after the renew block, so an unactivated licence hides renew whatever that
        // block decided, along with the licence-to key and both valid-till views.
        if (!infoLoader.activated)
        {
            licenseToKey.setVisibility(View.GONE);
            validTillKey.setVisibility(View.GONE);
            validTillValue.setVisibility(View.GONE);
            renewNowButton.setVisibility(View.GONE);
        }

        Button updateLicenseButton = (Button) findViewById(R.id.update_license_btn);
        updateLicenseButton.setText(infoLoader.updateLicenseText);

        // Update licence stays only for an activated, non-lifetime licence on device type 2, where
        // it is also styled; every other combination hides it.
        if (infoLoader.activated && !infoLoader.lifetime)
        {
            if (DeviceInfo.getDeviceType() == 2)
            {
                ViewStyler.apply(updateLicenseButton);
            }
            else
            {
                updateLicenseButton.setVisibility(View.GONE);
            }
        }
        else
        {
            updateLicenseButton.setVisibility(View.GONE);
        }

        // Listeners go on all three buttons even when they are hidden; a GONE view gets no clicks,
        // so onClick only hears the visible ones.
        findViewById(R.id.renew_now_btn).setOnClickListener(this);
        findViewById(R.id.update_now_btn).setOnClickListener(this);
        findViewById(R.id.update_license_btn).setOnClickListener(this);

        // The entire "user info" block works as a button.
        userInfoLayout = (RelativeLayout) findViewById(R.id.userinfo_rounded_btn);
        ViewStyler.applyRounded(userInfoLayout);

        // Only an activated licence makes the block respond; otherwise it is marked unclickable.
        if (infoLoader.activated)
        {
            userInfoLayout.setOnClickListener(this);
        }
        else
        {
            userInfoLayout.setClickable(false);
        }
    }

    /**
     * Launches an activity.
     *
     * @param screen The activity to launch.
     */
    private void launchScreen(Class screen)
    {
        // Both launched screens use request code 0, which is enough because onActivityResult looks
        // only at the result code.
        startActivityForResult(new Intent(this, screen), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result is passed back to this screen's caller and this screen closes, so the OK
        // travels up the chain of screens; any other result leaves this screen open.
        switch (resultCode)
        {
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.userinfo_rounded_btn:
            {
                if (infoLoader.activated)
                {
                    // After dialog 18 is shown the block turns unclickable so repeated taps cannot
                    // open it again. The next onResume runs bindViews, whose setOnClickListener
                    // makes the block clickable once more.
                    DialogManager.show(this, 18);

                    userInfoLayout.setClickable(false);
                }
                break;
            }
            case R.id.update_license_btn:
            {
                new LicenseUpdateTask(this).execute();
                break;
            }
            case R.id.renew_now_btn:
            {
                // Checks run in order and the first match wins: flag 256 shows the message for
                // LicenseChecker.STATUS_PIRATED, a missing flag 1 asks the user to register, and
                // only otherwise does ScrActivationHome open.
                if (ScanFlagStore.isSet(256L))
                {
                    UiHelper.showMessage(UiHelper.getErrorMessage(LicenseChecker.STATUS_PIRATED), 0);
                }
                else if (!ScanFlagStore.isSet(1L))
                {
                    UiHelper.showMessage(getString(R.string.lbl_register_to_access_feature),
                                         0);
                }
                else
                {
                    launchScreen(ScrActivationHome.class);
                }
                break;
            }
            case R.id.update_now_btn:
            {
                // The order differs from renew: flag 12 first, then flag 5, then a missing flag 1,
                // and flag 256 last. So with flag 256 set and flag 1 missing (and neither 12 nor
                // 5), this button shows the register message while renew shows the STATUS_PIRATED
                // error.
                if (ScanFlagStore.isSet(12L))
                {
                    UiHelper.showMessage(getString(R.string.lbl_msg_trial_expired),
                                         0);
                }
                else if (ScanFlagStore.isSet(5L))
                {
                    UiHelper.showMessage(
                                         DeviceOrientation.getCombinedString(
                                                                             R.string.lbl_msg_no_access_to_feature_lifetime,
                                                                             R.string.lbl_msg_no_access_to_feature_freedom),
                                         0);
                }
                else if (!ScanFlagStore.isSet(1L))
                {
                    UiHelper.showMessage(getString(R.string.lbl_register_to_access_feature),
                                         0);
                }
                else if (ScanFlagStore.isSet(256L))
                {
                    UiHelper.showMessage(UiHelper.getErrorMessage(LicenseChecker.STATUS_PIRATED), 0);
                }
                else
                {
                    launchScreen(ScrUpdate.class);
                }
                break;
            }
            default:
                // Do nothing.
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the views are filled in onResume, which the lifecycle
        // always runs after onCreate.
        setContentView(R.layout.about_home);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The loader is rebuilt on every resume, so the views show what the loader reads each time
        // the screen comes back, not what it read at creation. bindViews needs this field to be
        // set first.
        infoLoader = new AboutInfoLoader(this);
        setTitle(infoLoader.title);
        bindViews();
    }
}
