package com.bratavio.platform.settings.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.core.PasswordLockState;
import com.bratavio.mdrs.PasswordPromptFragment;
import com.bratavio.platform.activities.PhoneMenuActivity;
import com.bratavio.platform.activities.ScrPhoneDashboardHome;

public class ScrSettingsHome extends PhoneMenuActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /**
         * Show the fragment whose class name is given in the intent, with the
         * optional arguments given there
         */

        try
        {
            Bundle extras = getIntent().getExtras();
            String fragmentName = extras.getString("fragmentclass");
            Bundle argsBundle = getIntent().getExtras().getBundle("fragmentarguments");
            Fragment fragmentToShow = Fragment.instantiate(this, fragmentName);
            if (argsBundle != null)
            {
                fragmentToShow.setArguments(argsBundle);
            }
            if (!hasContentFragment())
            {
                showFragment(fragmentToShow);
            }

            // Reset the password lock flag
            PasswordLockState.passwordRequired = false;
        }
        catch (Exception e)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logMessage("SETTINGS", 5, String.valueOf(e.getCause()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
            case 10:
            {
                if (resultCode == Activity.RESULT_CANCELED)
                {
                    finish();
                }
                break;
            }

            case 888:
            {
                if(resultCode == Activity.RESULT_CANCELED && data != null && data.getBooleanExtra("isPasswordCanceled",false))
                {
                   Intent i = new Intent(ScrSettingsHome.this, ScrPhoneDashboardHome.class);
                   i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   startActivity(i);
                   setResult(resultCode, data);
                   this.finish();
                }
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Password lock feature
        if (PasswordLockState.passwordRequired)
        {
            getSupportFragmentManager().popBackStack();
            finish();
            overridePendingTransition(0, 0);
            Intent intent = new Intent(ScrSettingsHome.this, ScrSettingsHome.class);
            Bundle argsBundle = new Bundle();
            argsBundle.putBoolean("EXTRA_IS_PASSWORD_PROTECTED", true);
            intent.putExtra("fragmentarguments", argsBundle);
            intent.putExtra("fragmentclass", PasswordPromptFragment.class.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(0, 0);
            PasswordLockState.passwordRequired = false;
        }
    }

}
