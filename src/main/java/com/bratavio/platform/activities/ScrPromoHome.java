package com.bratavio.platform.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratavio.mdrs.PromoFragment;

public class ScrPromoHome extends PhoneMenuActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When shouldSkipContent is true no fragment is set. Otherwise the intent extras become
		// the fragment's arguments.
		if(!shouldSkipContent()) {
			
			Class<?> fragmentClass = PromoFragment.class;
			String fragmentClassName = fragmentClass.getName();
			
			Bundle arg = getIntent().getExtras();
			Fragment frag = Fragment.instantiate( this, fragmentClassName, arg);
			setContentFragment( frag ); 
			
		}
	}
	
	
}
