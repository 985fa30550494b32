/*
 * Chooses between a variant-selection screen and the regular onboarding. For a trial license with
 * less than 30 days to expiry it shows buttons for pro, free and license. Every other case, and
 * back, forwards straight to ScrOnBoarding with the same extras and closes this screen. Each
 * button logs an analytics event, then opens onboarding; the pro and license buttons also launch a
 * screen through AdConfig.
 */
package com.bratavio.platform.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratavio.mdrs.AdConfig;
import com.bratavio.mdrs.Analytics;
import com.bratavio.core.Logger2;
import com.bratavio.core.AppController;
import com.bratavio.platform.LicenseState;
import com.bratavio.platform.ui.UiResources.Id;
import com.bratavio.platform.ui.UiResources.Layout;
import com.bratavio.platform.ui.UiResources.Strings;
import com.bratavio.platform.utils.ToastUtils;

public class ScrOnBoardingVariantSelect extends PhoneActivity implements View.OnClickListener
{
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Negative once the expiry has passed, which also satisfies the check below. Example: 10 days
    // left gives 864000000, under 2592000000, so a trial user sees the variants.
    long expiryTimeDiff = AppController.getInstance().getExpiryTime() - System.currentTimeMillis();

    // 2592000000 ms = 30 days
    if (LicenseState.isTrial() && expiryTimeDiff < 2592000000L)
    {
      if (Logger2.loggingEnabled)
      {
        Logger2.logMessage("REGISTRATION", 1, "ScrOnBoardingVariantSelect: showing as less than 30days left: " + expiryTimeDiff);
      }
      setContentView(Layout.phone_onbording_variant);

      initialize();
    }
    else
    {
      if (Logger2.loggingEnabled)
      {
        Logger2.logMessage("REGISTRATION", 1, "ScrOnBoardingVariantSelect: TS /finishing as 30days left: " + expiryTimeDiff);
      }
      openOnboarding();
    }
  }

  private void initialize() {
    findViewById(Id.btnPro).setOnClickListener(this);
    findViewById(Id.btnFree).setOnClickListener(this);
    findViewById(Id.btnLicense).setOnClickListener(this);
    ((TextView)findViewById(Id.tvSubtitle)).setText(getString(Strings.app_name,
            ToastUtils.getAppName()));
  }

  private void openOnboarding() {
    Intent intent = new Intent(this, ScrOnBoarding.class);

    if (getIntent().getExtras() != null)
    {
      // Forwarding the extras keeps SHOW_ACT_STATUS and other launch options for ScrOnBoarding.
      intent.putExtras(getIntent().getExtras());
    }
    startActivity(intent);
    finish();
  }

  @Override
  public void onBackPressed() {
    this.openOnboarding();
  }

  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    if (viewId == Id.btnFree)
    {
      Analytics.getInstance().trackEvent("Dashboard", "Functionality"
              , getString(Strings.ga_onboard_free_clicked), null);
      openOnboarding();
    }
    else if (viewId == Id.btnPro)
    {
      Analytics.getInstance().trackEvent("Dashboard", "Functionality"
              , getString(Strings.ga_onboard_pro_clicked), null);
      openProScreen();
    }
    else if (viewId == Id.btnLicense)
    {
      Analytics.getInstance().trackEvent("Dashboard", "Functionality"
              , getString(Strings.ga_onboard_license_clicked), null);
      openLicenseScreen();
    }
  }

  private void openLicenseScreen() {
    // Onboarding is started and this activity finished first; the AdConfig screen is then launched
    // from it with code 600, as openProScreen does with 500.
    openOnboarding();
    AdConfig.launchScreen(this, 600);
  }

  private void openProScreen() {
    openOnboarding();
    AdConfig.launchScreen(this, 500);
  }
}
