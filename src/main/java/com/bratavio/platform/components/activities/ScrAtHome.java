/*
 * Anti-theft home screen: it sets its title from a string resource and asks DialogManager to show
 * dialog 10; onResume only defers to the superclass.
 */
package com.bratavio.platform.components.activities;

import android.os.Bundle;

import com.bratavio.platform.R;
import com.bratavio.platform.common.StringResources;

public class ScrAtHome extends SettingsListBaseClass 
{
	@Override
    protected void onCreate(Bundle icicle) 
	{
            super.onCreate(icicle);
            setTitle(StringResources.getString(R.string.title_antitheft));
            DialogManager.show(this, 10);
	}
	
	@Override
	protected void onResume()
    {
		super.onResume();
    }
}
