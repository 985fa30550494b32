/*
 * Opens the intruder screen. If the launching intent carries a data URI, it is passed as a string
 * to the message center's notification handling. The "path" extra is copied into the arguments of
 * a new IntruderFragment, which is then shown.
 */
package com.bratavio.platform.activities;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.platform.intruder.ui.IntruderFragment;
import com.bratavio.mdrs.MessageCenterManager;

public class ScrFindIntruderActivity extends PhoneActivity
{
  // ------------------------------------------------------------------------
  // Method Overrides
  // ------------------------------------------------------------------------

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    Uri intent = getIntent().getData();

    if(intent != null)
    {
      MessageCenterManager.getInstance().handleNotification(this, intent.toString());
    }

    Bundle args = new Bundle();

    // The extra may be absent, in which case the fragment receives a null "path".
    args.putString("path", getIntent().getStringExtra("path"));

    Fragment fragment = Fragment.instantiate(this, IntruderFragment.class.getName());
    fragment.setArguments(args);
    showFragment(fragment);
  }

}
