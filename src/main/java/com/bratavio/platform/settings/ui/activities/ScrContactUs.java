package com.bratavio.platform.settings.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrContactUs extends PhoneMenuActivity
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try 
        {
            Bundle extras;
            extras = getIntent().getExtras();
            String fragmentName = extras
                    .getString("fragmentclass");
            if(!hasContentFragment())
            {
                Fragment fragmentToShow = Fragment.instantiate(ScrContactUs.this,
                        fragmentName);
                showFragment(fragmentToShow);
            }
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
    protected void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("savedInstance", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) 
    {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getBoolean("savedInstance", false))
        {
            if(!isFinishing())
                finish();
        }
    }
    
}
