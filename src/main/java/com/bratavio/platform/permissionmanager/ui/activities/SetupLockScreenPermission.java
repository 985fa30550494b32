/*
 * Screen that asks the user to set a device screen lock. onCreate inflates the binding and makes
 * it the content view, then fills the icon, the HTML description and the toolbar. It also
 * registers this activity as click listener on both buttons. onClick dispatches by view id:
 * proceedButton opens the system screen for a new password and then finishes, skip just finishes,
 * and the toolbar's up arrow finishes too. Each of these exits goes through setResultAndFinish, so
 * the caller receives RESULT_OK in every case.
 */
package com.bratavio.platform.permissionmanager.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratavio.core.Drawables;
import com.bratavio.core.IdRes3;
import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.SetupLockScreenPermissionBinding;
import com.bratavio.core.StringIds9;

import kotlin.jvm.internal.Intrinsics;

public final class SetupLockScreenPermission extends PinProtectedActivity implements View.OnClickListener {
  /**
   * Assigned once in onCreate; every later use re-reads this field.
   */
  private SetupLockScreenPermissionBinding binding;

  /**
   * Sets the result before finish so that the result is delivered. The empty Intent means the
   * caller gets RESULT_OK with no extras.
   */
  private final void setResultAndFinish() {
    // -1 is Activity.RESULT_OK
    setResult(
        -1,
        new Intent()
    );
    finish();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Finishing before delegating gives the up arrow the same RESULT_OK as the skip path.
    this.setResultAndFinish();
    return super.onSupportNavigateUp();
  }

  @Override
  public void onClick(View v) {
    // Boxing lets a null view stand for "no id", so neither branch below matches it.
    Integer clickedId = v != null ? v.getId() : null;
    int proceedButton = IdRes3.proceedButton;
    if(clickedId != null && clickedId == proceedButton) {
      // Started with startActivity, not for a result, so this screen finishes at once and reports
      // RESULT_OK whether or not a lock is actually set.
      Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
      this.startActivity(intent);
      this.setResultAndFinish();
    }
    else {
      int skip = IdRes3.skip;
      // Clicks on any other id are ignored and leave the screen open.
      if(clickedId != null && clickedId == skip) {
        this.setResultAndFinish();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SetupLockScreenPermissionBinding inflatedBinding = SetupLockScreenPermissionBinding.inflate(this.getLayoutInflater());
    // The Kotlin intrinsic throws if inflate returned null; its message names the inflate call.
    Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
    this.binding = inflatedBinding;
    SetupLockScreenPermissionBinding rootBinding = this.binding;
    if(this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bindingSetupLockScreen");
      rootBinding = null;
    }

    this.setContentView(rootBinding.getRoot());
    SetupLockScreenPermissionBinding boundForIcon = this.binding;
    SetupLockScreenPermissionBinding iconBinding = boundForIcon;
    if(boundForIcon == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bindingSetupLockScreen");
      iconBinding = null;
    }

    iconBinding.iconImage.setImageDrawable(this.getResources().getDrawable(Drawables.ic_intruder_default));
    SetupLockScreenPermissionBinding currentBinding = this.binding;
    SetupLockScreenPermissionBinding targetBinding = currentBinding;
    if(currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bindingSetupLockScreen");
      targetBinding = null;
    }

    // The flags overload of Html.fromHtml exists only from API 24. Older devices use the
    // one-argument form.
    CharSequence screenLockText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(this.getString(StringIds9.lbl_screen_lock), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(this.getString(StringIds9.lbl_screen_lock));
    targetBinding.descriptionText.setText(screenLockText);
    currentBinding = this.binding;
    targetBinding = currentBinding;
    if(currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bindingSetupLockScreen");
      targetBinding = null;
    }

    // Both buttons share this activity as listener, and onClick tells them apart by view id.
    targetBinding.primaryButton.setOnClickListener(this);
    currentBinding = this.binding;
    targetBinding = currentBinding;
    if(currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bindingSetupLockScreen");
      targetBinding = null;
    }

    targetBinding.secondaryButton.setOnClickListener(this);
    // This lookup works only because setContentView above has already attached the inflated layout
    // that holds the toolbar.
    this.setSupportActionBar((Toolbar) this.findViewById(IdRes3.toolbar));
    androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
    // After setSupportActionBar, getSupportActionBar returns the toolbar-backed bar; checkNotNull
    // would throw if it were missing.
    Intrinsics.checkNotNull(actionBar);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar = this.getSupportActionBar();
    Intrinsics.checkNotNull(actionBar);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar = this.getSupportActionBar();
    Intrinsics.checkNotNull(actionBar);
    actionBar.setTitle(this.getString(StringIds9.lbl_intruder_toolbar));
  }
}
