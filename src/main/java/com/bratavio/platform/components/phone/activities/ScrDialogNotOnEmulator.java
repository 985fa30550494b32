package com.bratavio.platform.components.phone.activities;

import android.os.Bundle;
import android.support.v4.app.jjljljiljljljjlililij;
import android.support.v4.app.ljljljililiililiijiji;

import com.bratavio.mobsec.StringDecoder;
import com.bratavio.platform.R;
import com.bratavio.platform.components.phone.activities.DialogFragments.EmulatorDialogs;
import com.bratavio.platform.ui.Toast;

/**
 * Shows a dialog fragment tagged "dialog" over the plain phone layout.
 */
public class ScrDialogNotOnEmulator extends ljljljililiililiijiji {

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_activity);
		
		try 
		{
			 EmulatorDialogs.DialogTag fragment = new EmulatorDialogs.DialogTag((byte) 0);
		 	 jjljljiljljljjlililij transaction = jiijijliillliliilllil.ijijijljiijijliilllil();
			 transaction.ijijijljiijijliilllil(fragment, "dialog");
			 transaction.jiijijliillliliilllil();
		}
		catch(Exception exception)
		{
			// If the fragment cannot be shown, a toast is shown instead.
			Toast.show(StringDecoder.decode("E59080E6A080E6A480E78C80E28080E6A480E78C80E28080E6B880E6BC80E79080E28080E68480E28080E69C80E69480E6B880E79480E6A480E6B880E69480E28080E68C80E6BC80E78080E7A480E2B880"), 1);
		}
	}
}
