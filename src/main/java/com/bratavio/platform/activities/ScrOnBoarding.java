/*
 * Shows the onboarding screen with two actions: one simply closes it, the other opens the scan
 * settings and closes it if an intent for them exists. When launched with SHOW_ACT_STATUS true, a
 * progress dialog is scheduled on a main-thread Handler two seconds after creation and shown for
 * ten seconds. onDestroy dismisses the dialog and removes pending callbacks. Back asks for
 * confirmation through a ConfirmDialogFragment, and creation also starts PermissionChecker's
 * warning screen whenever one is returned.
 */
package com.bratavio.platform.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratavio.mdrs.ConfirmDialogFragment;
import com.bratavio.mdrs.DelayedProgressDialog;
import com.bratavio.mdrs.PermissionChecker;
import com.bratavio.mdrs.ThreatsNavigator;
import com.bratavio.core.AppController;
import com.bratavio.platform.ui.UiResources.Id;
import com.bratavio.platform.ui.UiResources.Layout;
import com.bratavio.platform.ui.UiResources.Strings;
import com.bratavio.platform.utils.ToastUtils;

public class ScrOnBoarding extends FragmentActivity
{
  private boolean showStatus;
  private DelayedProgressDialog progressDialog = null;
  private Handler handler;
  private boolean progressScheduled;
  private String appSubtitle = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    // Only read on a fresh launch; after recreation showStatus stays false, so no dialog is
    // scheduled again.
    if (savedInstanceState == null && extras != null)
    {
      showStatus = extras.getBoolean("SHOW_ACT_STATUS", false);
    }
    setContentView(Layout.phone_onbording);
    // Must follow the read of showStatus above, since scheduling depends on it.
    scheduleProgressDialog();
    appSubtitle = ToastUtils.getAppName();
    initialize();

    Intent intent = PermissionChecker.getWarningIntent(AppController.getAppContext());
    if (intent != null)
      startActivity(intent);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (progressDialog != null)
    {
      progressDialog.dismiss();
      progressDialog = null;
    }
    if (handler != null)
    {
      // Removes the pending dialog runnable so it cannot run after the activity is gone.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  private void initialize()
  {
    TextView appNameSubTitle = (TextView) findViewById(Id.tvAppNameSubTitle);
    appNameSubTitle.setText(appSubtitle);

    TextView setForBcgScanView = (TextView) findViewById(Id.tvSetForBcgScan);
    ImageView scanView = (ImageView) findViewById(Id.image_scan);

    setForBcgScanView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view) {
        finishOnboarding();
      }
    });

    scanView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view) {
        openScanSettings();
      }
    });
  }

  private void finishOnboarding() {
    finish();
  }

  private void openScanSettings() {
    Intent intent = ThreatsNavigator.scanSettingsIntent(this);
    // When no intent is returned the screen stays open.
    if (intent != null)
    {
      startActivity(intent);
      finish();
    }
  }

  /**
   * Asks for confirmation before quitting when the back key is pressed.
   */
  @Override
  public void onBackPressed()
  {
    showQuitDialog(getString(Strings.confirmation), getString(Strings.quit_msg));
  }
  private void showQuitDialog(String title, String message) {
    Bundle args = new Bundle();
    args.putString("TITLE_TEXT", title);
    args.putString("MESSAGE_TEXT", message);
    // Button 1 is labelled No and button 2 Yes; handling of the choice lives in
    // ConfirmDialogFragment.
    args.putInt("BUTTON_1_TEXT_RESOURCE_ID", Strings.no);
    args.putInt("BUTTON_2_TEXT_RESOURCE_ID", Strings.yes);

    showDialogFragment(Fragment.instantiate(this, ConfirmDialogFragment.class.getName(), args));
  }

  private void showDialogFragment(Fragment dialog)
  {
    final FragmentTransaction ft =getSupportFragmentManager().beginTransaction();
    // Added with no container, under the tag "dialog", so it is shown as a dialog fragment.
    ft.add(dialog, "dialog");
    ft.commit();
  }

  private void scheduleProgressDialog()
  {
    // Both flags are changed before posting, so a second call does not queue another dialog.
    if(showStatus && !progressScheduled)
    {
      showStatus = false;
      progressScheduled = true;
      handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new Runnable()
      {
        @Override
        public void run()
        {
          // Any dialog still present is dismissed before a new one replaces it.
          if (progressDialog != null)
          {
            progressDialog.dismiss();
            progressDialog = null;
          }

          progressDialog = new DelayedProgressDialog(ScrOnBoarding.this);
          progressDialog.showForMillis(10000);
        }
      }, 2000L);
    }
  }
}
