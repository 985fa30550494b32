/*
 * Shows a full-screen splash image picked from the license state, waits about one second on a
 * background thread, then opens either the first-run setup screen or the main launcher and closes
 * itself.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bratavio.mdrs.ActivationInfo;
import com.bratavio.mdrs.StringCodec;
import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.core.Logger2;
import com.bratavio.platform.R;
import com.bratavio.platform.activities.ScrInitialization;
import com.bratavio.core.AppController;
import com.bratavio.platform.LicenseState;
import com.bratavio.platform.license.ui.activities.ScrPhoneLauncher;
import com.bratavio.platform.utils.ToastUtils;

public class DashboardLauncher extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		ImageView splashImage = new ImageView(this);    
    	ActivationInfo activationInfo = AppController.getInstance().getActivationInfo();
        // The TS edition always gets the pro TS image; otherwise a licensed, unexpired activation
        // gets the MS image for product type 1 and the TS image for any other type, and everything
        // else gets the free image.
        if(LicenseState.isTsEdition()){
          splashImage.setBackgroundResource(R.drawable.img_splashscreen_pro_ts);
        }else{
           if(activationInfo != null  && activationInfo.isLicensed() && !activationInfo.isExpired()){
        	  if(1 != activationInfo.getProductType()){
    		  		splashImage.setBackgroundResource(R.drawable.img_splashscreen_pro_ts);
               }else{
            	splashImage.setBackgroundResource(R.drawable.img_splashscreen_pro_ms);  
               } 
           }else{
              splashImage.setBackgroundResource(R.drawable.img_splashscreen_free);
          }
        }        
        
    	splashImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
    			LinearLayout.LayoutParams.MATCH_PARENT));    	    	
    	setContentView(splashImage);    	
    	Thread t = new Thread(new Runnable() {
       	    @Override
       	    public void run() {
       	        try {
       	            // An interrupt cuts the wait short; the error is logged and the next screen
       	            // still opens.
       	            Thread.sleep(1000);
       	        } catch (InterruptedException e) {
       	        	Logger2.logWithThrowable("DASHBOARD_UI", 5, "splash screen", e);
       	        }
       	        // This runs on the worker thread, so startActivity and finish are called off the
       	        // main thread.
       	        launchNextScreen();
       	    }
       	});
       	t.start();
	}
	
    private void launchNextScreen(){
    	Intent nextScreenIntent = null;
    	// The flag defaults to true, so an install that has never stored it is treated as a first
    	// launch.
    	boolean isFirstLaunch = PrefsHelper.getBoolean(this, 
				"Mobsec", 
				"PREF_IS_FIRST_LOAD", 
				true);
    	
    	Bundle extras = getIntent().getExtras(); 
    	if(isFirstLaunch){
    		nextScreenIntent = new Intent(this, ScrInitialization.class);
        } else{
        	nextScreenIntent = new Intent(this, ScrPhoneLauncher.class);
        	// Incoming extras are forwarded only to the launcher screen, not to the initialization
        	// screen.
        	if(extras != null)
        		nextScreenIntent.putExtras(extras);
        }
    	try{
    	startActivity(nextScreenIntent);
    	} catch (ActivityNotFoundException ex){
    		ToastUtils.showToast(StringCodec.decode("E59080E6A080E6A480E78C80E28080E6A480E78C80E28080E6B880E6BC80E79080E28080E68480E28080E69C80E69480E6B880E79480E6A480E6B880E69480E28080E68C80E6BC80E78080E7A480E2B880"), Toast.LENGTH_LONG);
    	}    	
    	// finish runs even when the start failed, so the splash never stays on screen.
    	finish(); 
    }
	
	
	

}
