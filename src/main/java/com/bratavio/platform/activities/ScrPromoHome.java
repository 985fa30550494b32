package com.bratavio.platform.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.PromoFragment;

public class ScrPromoHome extends PhoneMenuActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When a fragment is already shown no fragment is set. Otherwise the intent extras become
		// the fragment's arguments.
		if(!hasContentFragment()) {
			
			Class<?> fragmentClass = PromoFragment.class;
			String fragmentClassName = fragmentClass.getName();
			
			Bundle arg = getIntent().getExtras();
			Fragment frag = Fragment.instantiate( this, fragmentClassName, arg);
			showFragment( frag ); 
			
		}
	}
	
	
}
