/*
 * Shows a full-screen splash image chosen by license state, then runs startup work on an
 * AsyncTask. Bootstrap.initialize and a conditional service start run on a worker thread. Back on
 * the main thread, ScrPhoneLauncher is launched and this activity finishes. The launcher is
 * started whatever the task returns.
 */
package com.bratavio.platform.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratavio.mdrs.ActivationInfo;
import com.bratavio.mdrs.PermissionChecker;
import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.mdrs.ThreatsNavigator;
import com.bratavio.mdrs.VersionCheck;
import com.bratavio.core.AppController;
import com.bratavio.platform.Bootstrap;
import com.bratavio.platform.LicenseState;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.license.ui.activities.ScrPhoneLauncher;
import com.bratavio.platform.receivers.DummyBroadcastReceiver;

public class ScrInitialization extends Activity
{

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView is called below.
    requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    LinearLayout.LayoutParams layoutParams;
    ImageView splashImage;
    ActivationInfo activationInfo;
    /* Splash image depends on the license state */
    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    splashImage = new ImageView(this);
    activationInfo = AppController.getInstance().getActivationInfo();
    // Checks run in order and the first match wins. Example: when not pro, an active, unexpired
    // activation with product type 2 gives the pro_ts image, and type 1 gives pro_ms; a null or
    // expired activation gives the free image.
    if (LicenseState.isPro())
    {
      splashImage.setBackgroundResource(R.drawable.img_splashscreen_pro_ts);
    }
    else if (null == activationInfo || !activationInfo.isActive() || activationInfo.isExpired())
    {
      splashImage.setBackgroundResource(R.drawable.img_splashscreen_free);
    }
    else if (1 != activationInfo.getProductType())
    {
      splashImage.setBackgroundResource(R.drawable.img_splashscreen_pro_ts);
    }
    else
    {
      splashImage.setBackgroundResource(R.drawable.img_splashscreen_pro_ms);
    }

    splashImage.setLayoutParams(layoutParams);

    setContentView(splashImage);

    // The Boolean argument reaches initializeApp but is not read there.
    new InitializationTask().execute(false);
  }

  public class InitializationTask extends AsyncTask<Boolean, Void, Boolean>
  {
    @Override
    protected Boolean doInBackground(Boolean... params)
    {
      // Runs on the background thread; onPostExecute then runs on the main thread with its result.
      return initializeApp(params);
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
      navigateToLauncher(result);
    }

    protected Boolean initializeApp(Boolean... params)
    {
      Bootstrap.initialize();

      // Services start only when this combined permission-and-version condition is false and no
      // threats redirect is needed; the other two branches return false without starting them.
      if (!(PermissionChecker.hasPermission("android.permission.READ_PHONE_STATE") && VersionCheck.check(ScrInitialization.this)))
      {
        if (!ThreatsNavigator.isRedirectNeeded())
        {
          Bootstrap.startServices();
          DummyBroadcastReceiver.enableComponent();
          Main.appContext.sendBroadcast(new Intent("com.bratavio.platform.ACTION_DUMMY"));
          // Clears the first-load flag only on the branch that started services.
          PrefsHelper.putBoolean(ScrInitialization.this, "Mobsec", "PREF_IS_FIRST_LOAD", false);
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
      // This path yields null, while the skip paths yield false; navigateToLauncher does not
      // branch on either.
      return null;
    }

    protected void navigateToLauncher(Boolean result)
    {
      super.onPostExecute(result);
      final Intent launcherActivity = new Intent(Main.appContext, ScrPhoneLauncher.class);
      // Started from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is
      // needed.
      launcherActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      launcherActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      Main.appContext.startActivity(launcherActivity);
      finish();
    }
  }
}
