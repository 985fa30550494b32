/*
 * Presents the help menu: four rounded buttons leading to help, support, deactivation or
 * registration, and about, plus rate and share buttons. Sub-screens are started for a result, and
 * a RESULT_OK from any of them closes this screen with RESULT_OK as well. The activity registers
 * with EventDispatcher for its whole lifetime and reacts to certain event types by starting a
 * backup/restore thread. onResume rebuilds the whole view each time, re-reading the label strings
 * and the device license state to decide whether the third button is shown.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.licensing.DeviceState;
import com.bratavio.core.licensing.EventDispatcher;
import com.bratavio.core.settings.EventListener;
import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

/**
 * Help home activity. This presents a set of options to the user.
 */
public class ScrHelpHome extends Activity
						 implements OnClickListener, EventListener
{
	
	/**
	 * Rebuilt on every onResume, so the registration and deactivation flags read by onClick are
	 * the ones from the last time the screen came to the front.
	 */
	private HelpHomeStrings helpHomeStrings;

	private TextView button1TopText;
	private TextView button1BottomText;
	
	private TextView button2TopText;
	private TextView button2BottomText;
	
	private TextView button3TopText;
	private TextView button3BottomText;
	
	private TextView button4TopText;
	private TextView button4BottomText;
	
	
	
	/**
	 * Starts with request code 0; the result comes back through onActivityResult, which only looks
	 * at the result code.
	 */
	private void startScreen(Class cls)
	{
		if (this.getClass() != cls)
		{
			startActivityForResult(new Intent(getApplicationContext(), cls), 0);
		}
	}

	/**
	 * The info object must be an Integer, and anything else fails on the cast. Returns 2 and
	 * starts a BackupRestoreThread for event types 101, 1, 4 and 2, and returns 3 for every other
	 * type.
	 */
	@Override
	public final int onEvent(int event, Object info) {
		
		int nResult = 3;
		
		int type = ((Integer)info).intValue();
		Log.i("Registration","BackupRestoreCore eventNofity called type=" + type);

		if(type == 101
				|| type == 1
				|| type == 4
				|| type == 2)
		{
			nResult = 2;
			new BackupRestoreThread(this).start();
		}
		return nResult;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode)
		{
		// A sub-screen that finishes with RESULT_OK closes this screen too and passes RESULT_OK up
		// to its own caller; other results leave it open.
		case Activity.RESULT_OK:
			setResult(Activity.RESULT_OK);
			finish();
			break;
		}
	}
	
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rounded_button_1:
			startScreen(ScrHelp.class);
			break;
		
		case R.id.rounded_button_2:
			startScreen(ScrSupportHome.class);
			break;

		case R.id.rounded_button_3:
			// The two checks cannot both pass, since the first needs registered false and the
			// second needs registered true. When neither flag matches, the click does nothing.
			if (helpHomeStrings.deactivationAvailable == true && helpHomeStrings.registered == false)
			{
				startScreen(ScrDeactivation1.class);
			}
			
			if (helpHomeStrings.registered == true)
			{
				startScreen(ScrTrialToRegistered.class);
			}
			break;

		case R.id.rounded_button_4:
			startScreen (ScrAboutHome.class);
			break;

		case R.id.rate_now_btn:
			int returned_val = LicenseChecker.check();
			String errormsg ="";
			
			// A nonzero check result is shown as a long toast, and the store is not opened.
			if(returned_val != 0)
			{
				errormsg= UiHelper.messageFor(returned_val);
				
				UiHelper.showToast(errormsg,
						Toast.LENGTH_LONG);
				break;
			}

			
			String android_marketUrl = helpHomeStrings.marketUrl;
			String packagename = this.getPackageName();
			// The package name is appended to the store URL, so the link points at this app.
			android_marketUrl+=packagename;
			
			try
			{
				// An ActivityNotFoundException here switches to the web store URL. Any other
				// exception, here or on the fallback, is ignored, so the tap may show nothing.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(android_marketUrl)));
			} 
			catch (ActivityNotFoundException activityNotFound) 
			{
				// Market app missing: open the store page in a browser instead
				android_marketUrl = helpHomeStrings.webStoreUrl;
				android_marketUrl+=packagename;
				
				try
				{
					Intent urlActivity = new Intent(Intent.ACTION_VIEW);
					urlActivity.setData(Uri.parse(android_marketUrl));
					startActivity(urlActivity);
					
				}
				catch(Exception e)
				{
				}
				
			} 
			catch (Exception e) 
			{
			}
			
			break;
		
		case R.id.share_now_btn:
			
			String share_subject = helpHomeStrings.shareSubject;
			
			String Appname=this.getPackageName();
			
			Intent share_me = new Intent(Intent.ACTION_SEND);
			share_me.setType("text/plain");
			share_me.putExtra(Intent.EXTRA_SUBJECT, share_subject);
			// The shared text is the web store URL followed by the package name, and the subject
			// doubles as the chooser title.
			share_me.putExtra(Intent.EXTRA_TEXT, helpHomeStrings.webStoreUrl + Appname);
			startActivity(Intent.createChooser(share_me, share_subject));
			break;
		}
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Registration with 0 here is paired with the unregister in onDestroy, which uses the same
		// value.
		EventDispatcher.getInstance().register(this, 0);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		EventDispatcher.getInstance().unregister(this, 0);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Strings, layout, texts and listeners are all set up here rather than in onCreate, so
		// each return to the screen rebuilds the view and picks up changed license state.
		helpHomeStrings = new HelpHomeStrings(this);
		
		setContentView(R.layout.rounded_buttons);
		
		setTitle(helpHomeStrings.title);
		
		button1TopText = (TextView) findViewById(R.id.button_1_toptext);
		button1TopText.setText(helpHomeStrings.button1Top);
		button1TopText.setTextAppearance(this, helpHomeStrings.topTextStyle);
		
		button1BottomText = (TextView) findViewById(R.id.button_1_bottomtext);
		button1BottomText.setText(helpHomeStrings.button1Bottom);
		button1BottomText.setTextAppearance(this, helpHomeStrings.bottomTextStyle);
		
		button2TopText = (TextView) findViewById(R.id.button_2_toptext);
		button2TopText.setText(helpHomeStrings.button2Top);
		button2TopText.setTextAppearance(this, helpHomeStrings.topTextStyle);
		
		button2BottomText = (TextView) findViewById(R.id.button_2_bottomtext);
		button2BottomText.setText(helpHomeStrings.button2Bottom);
		button2BottomText.setTextAppearance(this, helpHomeStrings.bottomTextStyle);
		
		button3TopText = (TextView) findViewById(R.id.button_3_toptext);
		button3BottomText = (TextView) findViewById(R.id.button_3_bottomtext);
		
		// When neither condition is true, the button 3 texts keep whatever the layout defines.
		if (helpHomeStrings.deactivationAvailable == true && helpHomeStrings.registered == false)
		{
			button3TopText.setText(helpHomeStrings.button3TopDeactivate);
			button3BottomText.setText(helpHomeStrings.button3BottomDeactivate);
		}
		else if (helpHomeStrings.registered == true)
		{
			button3TopText.setText(helpHomeStrings.button3TopRegistered);
			button3BottomText.setText(helpHomeStrings.button3BottomRegistered);
		}
		
		button3TopText.setTextAppearance(this, helpHomeStrings.topTextStyle);
		button3BottomText.setTextAppearance(this, helpHomeStrings.bottomTextStyle);
		
		button4TopText = (TextView) findViewById(R.id.button_4_toptext);
		button4TopText.setText(helpHomeStrings.button4Top);
		button4TopText.setTextAppearance(this, helpHomeStrings.topTextStyle);
		
		button4BottomText = (TextView) findViewById(R.id.button_4_bottomtext);
		button4BottomText.setText(helpHomeStrings.button4Bottom);
		button4BottomText.setTextAppearance(this, helpHomeStrings.bottomTextStyle);
		
		
		findViewById(R.id.rounded_button_4).setVisibility(View.VISIBLE);
		
		findViewById(R.id.rounded_button_1).setOnClickListener(this);
		findViewById(R.id.rounded_button_2).setOnClickListener(this);
		
		// DeviceState is refreshed before each query. In this block, button 3 stays visible and
		// clickable only when the device is not activated, not in trial and able to deactivate;
		// every other case hides it.
		DeviceState.refresh();
        if(!DeviceState.isActivated()) 
        {	
        	DeviceState.refresh();
			if(!DeviceState.isTrial()) 
			{
				
				DeviceState.refresh();
				if(DeviceState.canDeactivate()) 
				{			
					findViewById(R.id.rounded_button_3).setOnClickListener(this);
				}
				else{
					findViewById(R.id.rounded_button_3).setVisibility(View.GONE);	
				}
			}
			else {
				
				findViewById(R.id.rounded_button_3).setVisibility(View.GONE);
			}
		}
		else {
			
			findViewById(R.id.rounded_button_3).setVisibility(View.GONE);
		}
        
        DeviceState.refresh();
        // Trial mode overrides the block above, showing button 3 again and making it clickable.
        // For example, a device that is not activated and in trial is hidden above, then shown
        // here.
        if(DeviceState.isTrial()) 
        {	
			findViewById(R.id.rounded_button_3).setVisibility(View.VISIBLE);
			findViewById(R.id.rounded_button_3).setOnClickListener(this);
		}
	
		findViewById(R.id.rounded_button_4).setOnClickListener(this);
		
		ViewStyler.applyRoundedStyle((RelativeLayout) findViewById(R.id.rate_now_btn));
		ViewStyler.applyRoundedStyle((RelativeLayout) findViewById(R.id.share_now_btn));
		findViewById(R.id.share_rate_layout).setVisibility(View.VISIBLE);
		
		findViewById(R.id.rate_now_btn).setOnClickListener(this);
		findViewById(R.id.share_now_btn).setOnClickListener(this);
	}
}
