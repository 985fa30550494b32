/*
 * Shows the emulator dialog fragment, built with tag byte zero, over a plain phone layout; if
 * creating or adding the fragment throws, a toast is shown instead.
 */
package com.bratavio.platform.components.phone.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bratavio.mdrs.StringCodec;
import com.bratavio.platform.R;
import com.bratavio.platform.components.phone.activities.DialogFragments.EmulatorDialogs;
import com.bratavio.platform.utils.ToastUtils;

public class ScrDialogNotOnEmulator extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_activity);
		
		try 
		{
			 EmulatorDialogs.DialogTag fragment = new EmulatorDialogs.DialogTag((byte) 0);
		 	 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			 // The fragment is added without a container under the tag "dialog", so it is shown as
			 // a dialog rather than placed in the layout.
			 transaction.add(fragment, "dialog");
			 transaction.commit();
		}
		catch(Exception exception)
		{
			// The toast text is stored encoded and decoded only at the moment it is shown.
			ToastUtils.showToast(StringCodec.decode("E59080E6A080E6A480E78C80E28080E6A480E78C80E28080E6B880E6BC80E79080E28080E68480E28080E69C80E69480E6B880E79480E6A480E6B880E69480E28080E68C80E6BC80E78080E7A480E2B880"), 1);
		}
	}
}
