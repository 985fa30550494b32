/*
 * Shows a fixed bulleted list with an OK button that closes the screen. Each time it is created it
 * writes false to PREF_SHOW_UPGRADE_PROMPT in the "Mobsec" preferences.
 */
package com.bratavio.platform.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.core.AppController;
import com.bratavio.platform.ui.UiResources.Id;
import com.bratavio.platform.ui.UiResources.Layout;
import com.bratavio.platform.ui.UiResources.Strings;

public class ScrPermissionWarning extends PhoneActivity implements View.OnClickListener
{
  private Button okButton;
  private TextView listText;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {

    super.onCreate(savedInstanceState);
    setContentView(Layout.scr_permission_warning);
    PrefsHelper.putBoolean(AppController.getAppContext(), "Mobsec", "PREF_SHOW_UPGRADE_PROMPT", false);

    okButton = (Button) findViewById(Id.btnOk);
    listText = (TextView) findViewById(Id.tvList);

    listText.setText(Strings.bullted_list);
    okButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v)
  {
    // Only the OK button is given this listener, so any click here means closing.
    finish();
  }

}
