/*
 * Hosts a fragment whose class name comes from the launching intent's "fragmentclass" extra, and
 * shows it only once an access check on the launch arguments passes. When access is not granted at
 * start, onCreate hands off to launchWithFileList. That method may start a file-list activity. Its
 * result, or an empty list, leads to checkAccess, which either shows the fragment or reports
 * denial and finishes. The fragment is built once in onCreate and kept in a field for that later
 * check.
 */
package com.bratavio.platform.cleancache.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.AppLog;
import com.bratavio.mdrs.ActivityRouter;
import com.bratavio.mdrs.OptimizerLauncher;
import com.bratavio.platform.activities.PhoneMenuActivity;

import java.util.ArrayList;

public class ScrCacheHome extends PhoneMenuActivity {
  Fragment fragment = null;
  String fragmentClassName;

  private void checkAccess() {
    if (!ActivityRouter.isAccessGranted(OptimizerLauncher.getLaunchArgs())) {
      ActivityRouter.showAccessDenied();
      finish();
    } else {
      showCurrentFragment();
    }
  }

  private void showCurrentFragment() {
    // Skipped once instance state is saved, since fragment transactions are not allowed after that
    // point.
    if (!isInstanceStateSaved())
      showFragment(fragment);
  }

  public void launchWithFileList(Context context) {
    ArrayList<String> fileList = ActivityRouter.getFileList(context, OptimizerLauncher.getLaunchArgs());
    if (fileList != null && !fileList.isEmpty()) {
      Intent intent = ActivityRouter.createFileListIntent(context);
      Bundle bundle = new Bundle();
      bundle.putStringArrayList(ActivityRouter.FILE_LIST_KEY, fileList);
      intent.putExtra("fragmentarguments", bundle);
      // Request code 501 must match the check in onActivityResult. When the list is null or
      // empty, nothing is started and access is checked at once.
      startActivityForResult(intent, 501);
    } else {
      checkAccess();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 501) {
      checkAccess();
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    try {
      this.fragment = null;
      // getExtras() returns null for an intent without extras; the exception then lands in the
      // catch below and no fragment is shown.
      this.fragmentClassName = getIntent().getExtras().getString("fragmentclass");
      this.fragment = Fragment.instantiate(this, fragmentClassName);
      if (!this.isInstanceStateSaved()) {
        if (ActivityRouter.isAccessGranted(OptimizerLauncher.getLaunchArgs()))
          showCurrentFragment();
        else
          launchWithFileList(getApplicationContext());
      }
    } catch (Exception ex) {
      if (AppLog.enabled) {
        // Only the exception's cause is logged, so an exception without a cause is logged as
        // "null".
        AppLog.log("CALL_BLOCKER", 5, String.valueOf(ex.getCause()));
      }
    }
  }
}
