/*
 * Shows one scan-settings sub-page, chosen by the ScanSettingsPage passed in the launching
 * intent's "ScanSettings" extra, and writes each change straight to the ScanSettingsStore
 * singleton. onCreate stores the page and calls setupView. setupView maps the page through
 * scanSettingsOrdinalMap to a case number, makes that page's layout group visible, fills it from
 * the store and attaches this activity as click, item-click and focus listener. The click handlers
 * flip a stored flag or action and then update the visible widgets. Radio clicks rerun setupView,
 * so the list is rebuilt from the stored action. onKeyDown and onItemClicked also switch on the
 * page, so it must be set before they run.
 */
package com.bratavio.platform.components.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.ViewStyler;

import java.util.ArrayList;

public class ScrScanSettingsInternal extends ScanListAdapterClass implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnFocusChangeListener {

	TextView bottomItemText;
	TextView subHeading;
	ImageView onOffButton;
	ImageView quarantineBackupButton;
	private ScanSettingsPage settingsPage;
	/**
	 * One flag per radio label, at indexes 0 to 2. setupView rebuilds it from the stored action,
	 * and onItemClicked edits it before storing the choice.
	 */
	private boolean[] radioSelection;
	/**
	 * Filled on the first call to scanSettingsOrdinalMap and shared by all instances.
	 */
	private static int[] scanStateOrdinals;
	
    ArrayList radioItems;
	
	private CompoundButton puaButton;
    private CompoundButton adwareButton;
    private TextView puaDescText;
    private TextView adwareDescText;
	
	boolean hasPendingChange = false;
	boolean isLoaded = false;
	boolean quarantineBackupEnabled = false;
	boolean alertEnabled = false;
	
	/**
	 * Labels for radio rows 0, 1 and 2, read from the application context when the activity is
	 * constructed. Their order must match the action codes 1, 2 and 4 that onItemClicked and
	 * setupView use for those rows.
	 */
	String[] radioLabels = {Main.appContext.getResources().getString(R.string.lbl_repair), 
							Main.appContext.getResources().getString(R.string.lbl_delete), 
							Main.appContext.getResources().getString(R.string.lbl_skip)};
	
    /* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		boolean flag=false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {			
		
			// Every branch, and the non-back path below, returns the superclass result, so the
			// back key behaves the same on every page.
			switch (scanSettingsOrdinalMap()[settingsPage.ordinal()]) {
			
				case 5: 	//quarantine
				case 3: 	//virus_protection settings
				case 2: 	//scan_setting
				case 4:		//advanced
						flag= super.onKeyDown(keyCode, event);
						break;
				default:
						flag= super.onKeyDown(keyCode, event);
						break;
			
			}
		}
		else {
			flag=super.onKeyDown(keyCode, event);
		}
		
		return flag;
	}

    @Override
    protected final void onItemClicked(int position) {
    	
    	// Selects the clicked row if it was off and clears every other row. Clicking the row that
    	// is already on leaves all three false. Example: with row 0 on, clicking row 1 gives
    	// {false, true, false}.
    	for(int i = 0; i<radioSelection.length;i++){
    		if((position == i) && (radioSelection[i] == false))
    			radioSelection[i] = true;
    		else
    			radioSelection[i] = false;
    	}
    	
    	switch(scanSettingsOrdinalMap()[settingsPage.ordinal()]){
    	
    		case 2: 	//scan_setting    		
    					// Stores 1, 2 or 4 for rows 0, 1 and 2. When all flags are false nothing
    					// is stored, so the setupView call below reselects the previous row from
    					// the store.
    					if(radioSelection[0]) com.bratavio.core.settings.ScanSettingsStore.getInstance().setScanAction(1);
    					else if(radioSelection[1]) com.bratavio.core.settings.ScanSettingsStore.getInstance().setScanAction(2);
    					else if(radioSelection[2]) com.bratavio.core.settings.ScanSettingsStore.getInstance().setScanAction(4);
    					
    					break;

    		case 3: 	//virus_protection
    					// Same row-to-code mapping as above, written to the protection action
    					// instead of the scan action.
    					if(radioSelection[0]) com.bratavio.core.settings.ScanSettingsStore.getInstance().setProtectionAction(1);
    					else if(radioSelection[1]) com.bratavio.core.settings.ScanSettingsStore.getInstance().setProtectionAction(2);
    					else if(radioSelection[2]) com.bratavio.core.settings.ScanSettingsStore.getInstance().setProtectionAction(4);
    					
    					break;
    	}

    	// Rebuilds the page from the store, which redraws the radio list with the new selection.
    	// On pages other than scan and protection settings it only redraws.
    	setupView();
    }
    
    /**
     * Reads the live store value, so it must be called after the flag is written if it is to
     * describe the new state.
     */
    private String buildPuaDescription (){
    	
    	if (com.bratavio.core.settings.ScanSettingsStore.getInstance().isPuaDetectionEnabled())
			return (getString(R.string.list_scan_settings_advanced_pua_desc_enabled));
    	else
    		return (getString(R.string.list_scan_settings_advanced_pua_desc_disabled));

    }
    
    private String buildAdwareDescription (){
    	
		if (com.bratavio.core.settings.ScanSettingsStore.getInstance().isAdwareDetectionEnabled())
			return (getString(R.string.list_scan_settings_advanced_adware_desc_enabled));
    	else
    		return (getString(R.string.list_scan_settings_advanced_adware_desc_disabled));

    }
    
	/**
	 * Called from setupView and again after each backup toggle, so the spinner's enabled state
	 * follows quarantineBackupEnabled. Each call builds a new adapter and a new selection
	 * listener.
	 */
	private void setupQuarantineSpinner() {
		
		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		
		
		if(quarantineBackupEnabled) spinner.setEnabled(true);
		else spinner.setEnabled(false);
			
		
		String[] values = getResources().getStringArray(R.array.array_setting_modes);

		
	    // Application of the Array to the Spinner
	    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, values);
	    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		spinner.setAdapter(spinnerArrayAdapter);
		
		// A stored period of 7, 30 or 45 selects entry 0, 1 or 2 of array_setting_modes. Any other
		// value keeps whatever selection the spinner takes with its new adapter.
		switch (com.bratavio.core.settings.ScanSettingsStore.getInstance().getQuarantinePeriod()){
			
			case 7: spinner.setSelection(0); break;
			case 30: spinner.setSelection(1); break;
			case 45: spinner.setSelection(2); break;
			
		}
	

		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		
	}
    
	private void setupView(){
		
		String title="";
		
		// Unmapped pages give 0 and none gives 6; both fall to default, as case 1 does. Those
		// pages keep an empty title.
		switch (scanSettingsOrdinalMap()[settingsPage.ordinal()]){
		
			case 1: //scan
					break;
				
			case 2: //scan_settigs
					findViewById(R.id.lllistRadio).setVisibility(View.VISIBLE);
					
					
					
					// Stored action 1 selects row 0, 2 selects row 1, and 0 or 4 select row 2. Any
					// other value keeps the existing array.
					switch(com.bratavio.core.settings.ScanSettingsStore.getInstance().getScanAction()){
					
						case 1: radioSelection = new boolean[3]; radioSelection[0]=true;break;
						case 2: radioSelection = new boolean[3]; radioSelection[1]=true;break;
						case 0:
					    case 4: radioSelection = new boolean[3]; radioSelection[2]=true;
							break;
					    default:
							break;
					}
					
					this.radioItems = new ArrayList();
												
					// Builds one radio item per label, so radioSelection must hold at least three
					// entries by this point.
					for (int i = 0; i < radioLabels.length; i++) {
						Object[] data = {
								radioLabels[i],
								"",
								radioSelection[i]
								};
						ListItem2 item = new ListItem2(ItemDisplayType.TEXT_RADIOBUTTON, data);
						radioItems.add(item);
					}
							
						
		  			// A new adapter replaces the old one on every rebuild, so each row's shown
		  			// state comes from the fresh radioSelection.
		  			scanAdapter = new SettingsAdapter(this, this, radioItems);
					scanListView = (ListView) findViewById(R.id.radio_button_list);
					scanListView.setAdapter(scanAdapter);
					scanListView.setOnItemClickListener(this);  
					
					title = getString(R.string.title_scan_settings);
					subHeading = (TextView) findViewById(R.id.tvSubHeading);
					subHeading.setText(R.string.lbl_option_malware_found);
					subHeading.setTextAppearance(this, R.style.Subtitle);
					
					break;
					
				
				
			case 3: //virus_protection
					
					findViewById(R.id.lllistRadio).setVisibility(View.VISIBLE);
					findViewById(R.id.virusProtectionSettingsInternal).setVisibility(View.VISIBLE);
					
					View restoreItem = findViewById(R.id.custom_list_item_enable_disable_alert);
					ViewStyler.applyListItemStyle(restoreItem);
					restoreItem.setOnClickListener(this);
					restoreItem.setOnFocusChangeListener(this);
					this.onOffButton = (ImageView) findViewById(R.id.on_off_button);
					onOffButton.setVisibility(View.VISIBLE);
					bottomItemText = (TextView) findViewById(R.id.tvItemBottom) ;
							
					// Cached so that onClick can flip it without reading the store again.
					alertEnabled = com.bratavio.core.settings.ScanSettingsStore.getInstance().isAlertEnabled();
					
					if (alertEnabled) {
						
						bottomItemText.setText(getString(R.string.list_display_alert_message_enabled));
						onOffButton.setBackgroundResource(R.drawable.bt_on);
					}
					
					else {
							bottomItemText.setText(getString(R.string.list_display_alert_message_disabled));
							onOffButton.setBackgroundResource(R.drawable.bt_off);
					}
					
					onOffButton.setOnClickListener(this);
					
					// Same mapping as for the scan action: 1, 2 and 4 (or 0) select rows 0, 1 and
					// 2.
					switch(com.bratavio.core.settings.ScanSettingsStore.getInstance().getProtectionAction()){
						
						case 1: radioSelection = new boolean[3]; radioSelection[0]=true;break;
						case 2: radioSelection = new boolean[3]; radioSelection[1]=true;break;
						case 0:
						case 4: radioSelection = new boolean[3]; radioSelection[2]=true;
								break;
						default:
								break;
					}
						
					this.radioItems = new ArrayList();
												
					for (int i = 0; i < radioLabels.length; i++) {
						Object[] data = {
								radioLabels[i],
								"",
								radioSelection[i]
								};
						ListItem2 item = new ListItem2(ItemDisplayType.TEXT_RADIOBUTTON, data);
						radioItems.add(item);
					}
							
						
		  			scanAdapter = new SettingsAdapter(this, this, radioItems);
					scanListView = (ListView) findViewById(R.id.radio_button_list);
					scanListView.setAdapter(scanAdapter);
					scanListView.setOnItemClickListener(this);  
					
					title = getString(R.string.title_virus_protection_settings);
					subHeading = (TextView) findViewById(R.id.tvSubHeading);
					subHeading.setText(R.string.lbl_option_malware_found);
					subHeading.setTextAppearance(this, R.style.Subtitle);
					
					break;
					
			case 4:
                // Make visible the required group.
                findViewById(R.id.scan_settings_advanced_container).setVisibility(View.VISIBLE);
                title = getString(R.string.title_advanced_protection_settings); 
                
            	// Locate the switches in the view.
            	this.puaButton = (CompoundButton) findViewById(R.id.scan_settings_advanced_pua_button);
                this.adwareButton = (CompoundButton) findViewById(R.id.scan_settings_advanced_adware_button);
                
                // Locate the description views.
                this.puaDescText = (TextView) findViewById(R.id.scan_settings_advanced_pua_desc);
                this.adwareDescText = (TextView) findViewById(R.id.scan_settings_advanced_adware_desc);	
                
                // The switches start from the stored flags, and onClick keeps them in step
                // afterwards.
                puaButton.setChecked(com.bratavio.core.settings.ScanSettingsStore.getInstance().isPuaDetectionEnabled());
    			adwareButton.setChecked(com.bratavio.core.settings.ScanSettingsStore.getInstance().isAdwareDetectionEnabled());
				
                // Attach the listeners.
                this.puaButton.setOnClickListener(this);
                this.adwareButton.setOnClickListener(this);
                // Clicks on the whole row and on the switch reach the same onClick case.
                findViewById(R.id.scan_settings_advanced_pua).setOnClickListener(this);
				findViewById(R.id.scan_settings_advanced_adware).setOnClickListener(this);
				
				puaDescText.setText(buildPuaDescription());
	    		adwareDescText.setText(buildAdwareDescription());  
		
				break;
				
			case 5: //qurantin
					
					title = getString(R.string.title_qnt_main);
					findViewById(R.id.qurantine).setVisibility(View.VISIBLE);
					View qurantineItem = findViewById(R.id.custom_list_item_qurantine);
					ViewStyler.applyListItemStyle(qurantineItem);
					qurantineItem.setOnClickListener(this);
					qurantineItem.setOnFocusChangeListener(this);
					this.quarantineBackupButton = (ImageView) findViewById(R.id.button_qurantine_backup);
					quarantineBackupButton.setVisibility(View.VISIBLE);
							
					// Cached for onClick, which flips this field and writes it back to the store.
					quarantineBackupEnabled = com.bratavio.core.settings.ScanSettingsStore.getInstance().isQuarantineBackupEnabled();
					
					if (quarantineBackupEnabled)
							quarantineBackupButton.setBackgroundResource(R.drawable.bt_on);
					else
							quarantineBackupButton.setBackgroundResource(R.drawable.bt_off);

					quarantineBackupButton.setOnClickListener(this);				
					setupQuarantineSpinner();
	                break;
					
			default:
					break;
		}
		
		setTitle(title);
		
	}
	
	
	/**
	 * Maps each ScanSettingsPage ordinal to the fixed case number used in the switches: scan 1,
	 * scan_settigs 2, virus_protection_settings 3, advanced_settings 4, qurantine 5 and none 6.
	 * Each entry is guarded on its own, so a missing constant leaves its slot at 0, which matches
	 * no case. The table is built on the first call and reused afterwards.
	 */
	private static int[] scanSettingsOrdinalMap() {
		
		if (scanStateOrdinals == null) {
			int[] ret = new int[ScanSettingsPage.values().length];
			try {
				ret[ScanSettingsPage.advanced_settings.ordinal()] = 4;
			} catch (NoSuchFieldError e) {}
			try {
				ret[ScanSettingsPage.none.ordinal()] = 6;
			} catch (NoSuchFieldError e) {}
			try {
				ret[ScanSettingsPage.qurantine.ordinal()] = 5;
			} catch (NoSuchFieldError e) {}
			try {
				ret[ScanSettingsPage.scan.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				ret[ScanSettingsPage.scan_settigs.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				ret[ScanSettingsPage.virus_protection_settings.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
			scanStateOrdinals = ret;
		}
		return scanStateOrdinals;
	}

	
	 /**
	  * Each row and its button share a case, so one click toggles once. Each case uses only fields
	  * that setupView fills for the same page as those views.
	  */
	 @Override
	 public void onClick(View v) {
		 
			// Utility boolean values.
			boolean selected = false;

         switch (v.getId()) {
         case R.id.scan_settings_advanced_pua:
         case R.id.scan_settings_advanced_pua_button:
                 // Set the new state through the settings store.
         		selected = com.bratavio.core.settings.ScanSettingsStore.getInstance().isPuaDetectionEnabled();	
         		com.bratavio.core.settings.ScanSettingsStore.getInstance().setPuaDetectionEnabled(!selected);
	
                 // Select the right state for the button.
                 puaButton.setChecked(!selected);
 
                 // Also update the description.
                 puaDescText.setText(buildPuaDescription());
                 break;

         case R.id.scan_settings_advanced_adware:
         case R.id.scan_settings_advanced_adware_button:
                 // Set the new state through the settings store.
         		selected = com.bratavio.core.settings.ScanSettingsStore.getInstance().isAdwareDetectionEnabled();	
         		com.bratavio.core.settings.ScanSettingsStore.getInstance().setAdwareDetectionEnabled(!selected);
	
         		adwareButton.setChecked(!selected);
 
                 // Also update the description.
                 adwareDescText.setText(buildAdwareDescription());                 
                 break;
		 case R.id.button_qurantine_backup:
		 case R.id.custom_list_item_qurantine:     
	 			// Works from the field loaded by setupView rather than the store, then writes the
	 			// new value back.
	 			if(quarantineBackupEnabled) {
	 				
	 				quarantineBackupEnabled = false;
	 				quarantineBackupButton.setBackgroundResource(R.drawable.bt_off);
	 			}
	 			else {
	 				quarantineBackupEnabled  = true;
	 				quarantineBackupButton.setBackgroundResource(R.drawable.bt_on);
	 				}
	 			
	 			com.bratavio.core.settings.ScanSettingsStore.getInstance().setQuarantineBackupEnabled(quarantineBackupEnabled);
	 			// Reruns the spinner setup so the spinner is enabled or disabled along with the
	 			// backup flag.
	 			setupQuarantineSpinner();
	 			
		 		break;
		 case R.id.on_off_button:
		 case R.id.custom_list_item_enable_disable_alert:  
	 			if(alertEnabled) {
	 				
	 				alertEnabled = false;
	 				bottomItemText.setText(getString(R.string.list_display_alert_message_disabled));
	 				onOffButton.setBackgroundResource(R.drawable.bt_off);
	 			}
	 			else {
	 				alertEnabled  = true;
	 				bottomItemText.setText(getString(R.string.list_display_alert_message_enabled));
	 				onOffButton.setBackgroundResource(R.drawable.bt_on);
	 				}
	 			
	 			com.bratavio.core.settings.ScanSettingsStore.getInstance().setAlertEnabled(alertEnabled);
	 			
		 		break;
		 }		
	 }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_settings_sub);
		
		Bundle bExtras = getIntent().getExtras();
		
		// The page arrives as the "ScanSettings" extra put by
		// ScrScanSettingsMainList.openSubScreen. setupView and the handlers switch on it.
		settingsPage=(ScanSettingsPage) bExtras.get("ScanSettings");
		setupView();
	}
	 @Override
	 public void onFocusChange(View v, boolean isFocused) {
		  // Links the quarantine row and its spinner for focus: focus on either one requests focus
		  // for the other and copies the focus state into the other's selected state.
		  switch (v.getId()) {
			    case R.id.custom_list_item_qurantine: {
			     					 final Spinner spinner = (Spinner) findViewById(R.id.spinner);
				
				spinner.requestFocus();
				spinner.setSelected(isFocused);
		   
						      break;
			    }
			case R.id.spinner: {
				final RelativeLayout securityEvents = (RelativeLayout) findViewById(R.id.custom_list_item_qurantine);
				 securityEvents.requestFocus();
				 securityEvents.setSelected(isFocused);
				 break;
			}
			default:
					break;
		  }
		 }
	
	@Override
	public void onItemClick(AdapterView parent, View selectedView, int selPosition,long id) {
		
		// Positions map directly to radioSelection indexes because the list holds only the three
		// label rows.
		onItemClicked(selPosition);	
	}
}
