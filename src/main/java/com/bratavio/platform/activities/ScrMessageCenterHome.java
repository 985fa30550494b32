/*
 * Hosts the message center. On creation it adds a MessageCenterFragment, built with the launching
 * intent's extras as arguments, unless the activity already holds a content fragment.
 */
package com.bratavio.platform.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.MessageCenterFragment;

public class ScrMessageCenterHome extends PhoneMenuActivity
{
  // ------------------------------------------------------------------------
  // Method Overrides
  // ------------------------------------------------------------------------

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Only add the content fragment if none is shown yet
    if (!hasContentFragment())
    {
      MessageCenterFragment.class.getName();

      // Extras may be null, in which case the fragment gets no arguments.
      Fragment contentFragment = Fragment.instantiate(this, MessageCenterFragment.class.getName(), getIntent().getExtras());
      showFragment(contentFragment);
    }
  }

}
