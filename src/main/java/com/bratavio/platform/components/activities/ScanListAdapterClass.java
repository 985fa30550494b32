/*
 * Base activity that passes any clicked view's Integer tag to onItemClicked, an empty hook for
 * subclasses; a view without an Integer tag fails the cast.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

public class ScanListAdapterClass extends Activity implements View.OnClickListener {
	

	protected com.bratavio.platform.ui.ListItem2 scanHeader;
	protected ListView scanListView;
	
	protected SettingsAdapter scanAdapter;
	
	 protected void onItemClicked(int which_item) {
	     }
	    
	    @Override
	    public void onClick(View v) {
	        onItemClicked((Integer)v.getTag());
	    }
}
