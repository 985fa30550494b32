package com.bratavio.platform.securityadviser.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.MessageCenterManager;
import com.bratavio.mdrs.ReminderMessage;
import com.bratavio.mdrs.SecurityState;
import com.bratavio.mdrs.StatusMessage;
import com.bratavio.core.AppController;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrSecurityAdviser extends PhoneMenuActivity 
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MessageCenterManager.getInstance().register(AppController.getAppContext(), new ReminderMessage().build());
        MessageCenterManager.getInstance().register(AppController.getAppContext(), new StatusMessage().build());
        SecurityState.setEnabled(false);
        /** Show the fragment whose class name is given in the intent */
        try
        {
            Bundle extras;
            extras = getIntent().getExtras();
            String fragmentName = extras.getString("fragmentclass");
            Fragment fragmentToShow = Fragment.instantiate(ScrSecurityAdviser.this,
                    fragmentName);
            showFragment(fragmentToShow);
        }
        catch(Exception e)
        {

        }
    }
}
