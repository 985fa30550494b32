/*
 * Lets the user pick one of the device's e-mail accounts and hands it to
 * FrgPhoneDashboard.setGoogleId. onCreate checks the contacts permission and shows either a
 * permission prompt or the account list; the static permissionState records which one, and onClick
 * and onRequestPermissionsResult branch on it. loadEmailAccounts fills emailAddresses, which backs
 * the list adapter and is indexed by onItemClick. With exactly one account the address is set and
 * the screen finishes at once; with none, the button becomes an OK that closes with result 202.
 */
package com.bratavio.platform.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.fragments.FrgPhoneDashboard;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.PermissionChecker;
import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.mdrs.StringUtils;
import com.bratavio.core.AppController;
import com.bratavio.platform.ui.UiResources.Id;
import com.bratavio.platform.ui.UiResources.Layout;
import com.bratavio.platform.ui.UiResources.Strings;

import java.util.regex.Pattern;

public class ScrEmailSelector extends PhoneActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
  // ------------------------------------------------------------------------
  // Constants
  // ------------------------------------------------------------------------

  protected static final String[] requiredPermissions = {android.Manifest.permission.READ_CONTACTS};
  private static final int REQUEST_CODE = 101;
  /**
   * Static, so the value is shared by every instance of this screen and survives the activity
   * being recreated; only showPermissionPrompt and showEmailSelection set it.
   */
  private static int permissionState;// 0 Permission required state , 1. Email selection state

  // ------------------------------------------------------------------------
  // Fields
  // ------------------------------------------------------------------------

  private ListView emailList;
  private Button nextButton;
  private TextView titleText;
  private TextView subheadingText;

  /**
   * Holds only account names that match the e-mail pattern; list positions map one to one onto
   * this array.
   */
  String[] emailAddresses;

  ArrayAdapter emailAdapter;
  private String selectedEmail;
  /**
   * Set when no matching account exists; it keeps the next button enabled even though
   * selectedEmail stays empty.
   */
  private boolean noEmailAvailable = false;

  // ------------------------------------------------------------------------
  // Method Overrides
  // ------------------------------------------------------------------------

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(Layout.fragment_frg_email_on_upgrade);

    titleText = (TextView) findViewById(Id.phone_registration_title);
    nextButton = (Button) findViewById(Id.btn_next);
    final Button cancelButton = (Button) findViewById(Id.btn_cancel);
    nextButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    subheadingText = (TextView) findViewById(Id.tvHeading);
    emailList = (ListView) findViewById(Id.lvProductKeys);
    if (!FeatureChecker.hasPermissions(requiredPermissions))
    {
      showPermissionPrompt();
    }
    else
    {
      showEmailSelection();
    }

  }

  public void showPermissionPrompt()
  {
    permissionState = 0;
    titleText.setText(Strings.title_grant_permission);
    nextButton.setText(Strings.btn_grant_permission);
  }

  public void showEmailSelection()
  {
    permissionState = 1;
    emailList.setVisibility(View.VISIBLE);
    // Must run before the checks below, since they read emailAddresses and noEmailAvailable that
    // it sets; with a single account it already calls finish().
    loadEmailAccounts();
    titleText.setText(Strings.phone_lbl_email_id);
    nextButton.setText(Strings.phone_lbl_select);
    subheadingText.setText(Strings.phone_lbl_reg_email_subheading);
    if (emailAddresses == null || emailAddresses.length <= 0)
    {
      subheadingText.setText(Strings.phone_lbl_reg_no_email_subheading);
      nextButton.setText(Strings.phone_btn_ok);
      nextButton.setEnabled(true);
      noEmailAvailable = true;
    }
    else if (emailAddresses.length == 1)
    {
      selectedEmail = emailAddresses[0];
      FrgPhoneDashboard.setGoogleId(selectedEmail);
    }
    // The adapter is created once; on a later call the existing adapter is kept and only notified,
    // so it keeps the array it was built with.
    if (emailAdapter == null)
    {
      emailAdapter = new ArrayAdapter(this, Layout.email_id_list, emailAddresses);
      emailList.setAdapter(emailAdapter);
    }
    emailList.setOnItemClickListener(this);
    emailAdapter.notifyDataSetChanged();
    // The button stays disabled until a row is tapped, unless an address was preselected (single
    // account) or there is none to pick.
    if (StringUtils.isEmpty(selectedEmail) && !noEmailAvailable)
    {
      nextButton.setEnabled(false);
    }
    else
    {
      nextButton.setEnabled(true);
      nextButton.setOnClickListener(this);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // The result arrays are ignored and the permission is re-checked directly. Only the prompt
    // state moves on to the selection, so a repeated callback while already selecting does
    // nothing.
    if (FeatureChecker.hasPermissions(requiredPermissions))
    {
      if (permissionState == 0)
      {
        nextButton.setOnClickListener(this);
        showEmailSelection();
      }
    }
    else
    {
      nextButton.setOnClickListener(this);
    }
  }

  @Override
  public void onBackPressed()
  {
    // Uses the overridden finishActivity below, so back sets result 202 and finishes.
    finishActivity(202);
  }

  @Override public void onClick(View v)
  {
    final int id = v.getId();

    if (id == Id.btn_next)
    {
      // In the prompt state the next button asks for the permission instead of closing.
      if (permissionState == 0)
      {
        requestContactsPermission();
        return;
      }
      else if (permissionState == 1)
      {
        if (StringUtils.isEmpty(selectedEmail))
        {
          finishActivity(202);
        }
        else
        {
          FrgPhoneDashboard.setGoogleId(selectedEmail);
          finish();
        }
      }
      if(noEmailAvailable)
      {
        finishActivity(202);
      }
    }
    else if (id == Id.btn_cancel)
    {
      finishActivity(202);
    }
  }

  /**
   * Overrides the framework method so the argument becomes the result code, with an empty Intent
   * as data, before finishing.
   */
  @Override
  public void finishActivity(int resultCode)
  {
    setResult(resultCode, new Intent());
    finish();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {

    parent.requestFocusFromTouch();
    parent.setSelection(position);
    // position indexes the same array the adapter shows, so it is within bounds for a tapped row.
    selectedEmail = emailAddresses[position];
    // watch for empty email
    if (StringUtils.isEmpty(selectedEmail))
    {
      nextButton.setEnabled(false);
    }
    else
    {
      nextButton.setEnabled(true);
      nextButton.setOnClickListener(this);
    }

  }

  public void loadEmailAccounts()
  {
    final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    Account[] accounts = AccountManager.get(AppController.getAppContext()).getAccounts();
    int count = 0;
    int i = 0;
    for (Account account : accounts)
    {
      if (emailPattern.matcher(account.name).matches())
        count++;
    }
    emailAddresses = new String[count];
    for (Account account : accounts)
    {
      if (emailPattern.matcher(account.name).matches())
      {
        emailAddresses[i++] = account.name;
        if (Logger2.loggingEnabled)
          Logger2.logMessage("LICENSE_MANAGER", 1, "ScrEmailSelector : getEmails =" + account.name);
      }
    }
    // emailAddresses is never null here after the allocation; the length check decides the
    // zero-account and one-account cases.
    if (emailAddresses == null || emailAddresses.length <= 0)
    {
      noEmailAvailable = true;
    }
    else if (emailAddresses.length == 1)
    {
      FrgPhoneDashboard.setGoogleId(emailAddresses[0]);
      finish();
    }
  }

  private void requestContactsPermission()
  {
    if (requiredPermissions != null && requiredPermissions.length > 0)
    {
      this.requestPermissions(requiredPermissions, REQUEST_CODE);
      // Records that a request was made, regardless of the user's answer.
      PrefsHelper.putBoolean(this, "Mobsec", "PREF_PERMISSION_ATTEMPTED", true);
    }
  }
}
