package com.bratavio.platform.build.phone.activities;

import com.bratavio.core.TimeoutTask;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratavio.mobsec.logging.Logger;
import com.bratavio.mobsec.licensing.LicenseStatus;
import com.bratavio.platform.R;
import com.bratavio.platform.components.phone.activities.PhoneActivity;
import com.bratavio.platform.components.phone.activities.ScrDialogHelperActivity;
import com.bratavio.platform.components.phone.activities.ScrPhoneDashboardHome;
import com.bratavio.platform.components.phone.activities.dialogs.fragments.ProgressDialogFragment;
import com.bratavio.platform.components.phone.activities.dialogs.fragments.MessageDialogFragment;
import com.bratavio.platform.ui.ToastHelper;
import com.bratavio.platform.purchase.ErrorMessageMapper;
import com.bratavio.platform.purchase.PlayStoreRenewalTask;
import com.bratavio.platform.premium.SchemeDetails;
import com.bratavio.platform.registration.ElocalRegisterManager;
import com.bratavio.platform.utils.PurchaseEvent;
import com.bratavio.platform.utils.ErrorReporter;
import com.bratavio.platform.utils.StringFormatter;
import com.bratavio.platform.utils.PriceFormatter;
import com.bratavio.platform.utils.PurchaseResultListener;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Lists the renewal schemes passed in the launch intent, runs a PlayStoreRenewalTask for the
 * chosen one, and turns the task's purchase events into dialogs, toasts or navigation.
 */
public class ScrActRenewalPlaystore extends PhoneActivity implements DialogInterface.OnKeyListener, View.OnClickListener, PurchaseResultListener {
    SchemeDetails[] renewalOptions;
    private SchemeDetails selectedScheme;
    private RadioButton[] optionButtons;
    Timer timeoutTimer = new Timer();
    LinearLayout renewDialogLayout;
    LinearLayout renewOptionsLayout;
    /** If set, the success message is shown on the dashboard home screen **/
    boolean isRegisteredFromDashboard = false;
    boolean ismsgdisplayed = false;
    
    private ProgressDialogFragment progressDialog;
    
    private PlayStoreRenewalTask playStoreTask;

	boolean isAppPaused = false;

	private Button ok_btn;

    /** Shows that the renewal is still in progress, unless the screen is closing. **/
    static void showRenewalInProgressMessage(ScrActRenewalPlaystore activity) {
        // No dialog is shown while the activity is finishing.
        if (!activity.isFinishing()) {
            MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
            Bundle messageDialogArguments = new Bundle();
            messageDialogArguments.putString("MESSAGE_TEXT", activity.getString(R.string.phone_msg_reg_error_in_progress_renew));
            messageDialogArguments.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
            messageDialogArguments.putBoolean("FINISH_ON_DISMISS", true);
            messageDialogFragment.setArguments(messageDialogArguments);
            activity.showDialogFragment(messageDialogFragment);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_frg_act_renewal_options);
        
        ElocalRegisterManager.getInstance();
        isRegisteredFromDashboard = ElocalRegisterManager.isLaunchedFromDashboard();
        
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<SchemeDetails> options = bundle.getParcelableArrayList("RENEWAL_OPTIONS");
            renewalOptions = new SchemeDetails[options.size()];
            for (int i = 0; i < renewalOptions.length; i++) {
                renewalOptions[i] = options.get(i);
            }
        } else { // cannot work without subscription object
            finish();
            return;
        }
        
     
        selectedScheme = null;
        if (savedInstanceState != null) {
            selectedScheme = savedInstanceState.getParcelable("selected_item_id");
        }
        
        LayoutInflater pLayoutInflater = LayoutInflater.from(getApplicationContext());
        ok_btn = (Button) findViewById(R.id.btn_ok);
        final Button pCancelButton = (Button) findViewById(R.id.btn_cancel);
        renewOptionsLayout = (LinearLayout) findViewById(R.id.ll_renew_options);
        renewDialogLayout = (LinearLayout) findViewById(R.id.ll_renew_dialog);
        final ViewGroup pSubscriptionContainer = (ViewGroup) findViewById(R.id.container_subscription_options);
        
        ok_btn.setOnClickListener(this);
        pCancelButton.setOnClickListener(this);
        
        final int numberOfOptions = renewalOptions.length;
        optionButtons = new RadioButton[numberOfOptions];
        for (int index = 0; index < numberOfOptions; index++) {
            final View itemView = pLayoutInflater.inflate(R.layout.phone_frg_act_renewal_buttons, pSubscriptionContainer, false);
            final TextView title = (TextView) itemView.findViewById(R.id.tvName);
            final RadioButton radio = (RadioButton) itemView.findViewById(R.id.rbSelect);
            optionButtons[index] = radio;
            
            Logger.log("RENEW", 1, "Renewal option id : " + renewalOptions[index].schemeId);
            
            long subscriptionValue = renewalOptions[index].subscriptionValue;
            String times = null;
        	    // A non-positive month count is logged and leaves the row title empty instead of
        	    // formatting a plural.
        	    if (subscriptionValue <= 0) {
                	    // Log the error
                	    Logger.log("REGISTRATION", 5,
                    			"Invalid subscription value from server. purchaseType: 1, subscriptionValue: " + subscriptionValue);
                	} 
        	    else {
	    	        		// The count is cast to int for plural selection and also passed as the
	    	        		// format argument.
	    	        		times = StringFormatter.formatPlural(R.plurals.phone_unit_month, (int) subscriptionValue, new Object[]{subscriptionValue});
	    	        		if (times != null) {
	    	        			Logger.log("REGISTRATION", 1, "output: " + times);
	    	        		}
        	    }
        	    if(times==null)
        	    	times="";
        	    
        	    Logger.log("RENEW", 1, "Renewal id price : " + renewalOptions[index].price);
        	    title.setText(times);
		
            radio.setTag(renewalOptions[index]);
            radio.setOnClickListener(this);
            // Every row's radio shares the id rbSelect, so automatic state restore is turned off.
            // Checked state comes only from updateRadioSelection.
            radio.setSaveEnabled(false);
            pSubscriptionContainer.addView(itemView, itemView.getLayoutParams());
            // Separators go only between rows. For example, three options give two separators.
            if (index + 1 != numberOfOptions) {
                final View seperator = pLayoutInflater.inflate(R.layout.phone_frg_item_seperator, pSubscriptionContainer, false);
                pSubscriptionContainer.addView(seperator, seperator.getLayoutParams());
            }
        }
        if (selectedScheme == null) { // select defaults if not already selected
            // The first scheme from the intent is the default choice.
            selectedScheme = renewalOptions[0];
        }
        updateRadioSelection();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onActivityResult(int requestCode, int pResultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, pResultCode, resultIntent);
        switch (requestCode) {
            case Activity.RESULT_OK:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case Activity.RESULT_CANCELED:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case 200:
            	// A cancelled purchase flow stops the task and closes the screen. Any other result
            	// code is passed to the waiting task below.
            	if (pResultCode == Activity.RESULT_CANCELED) {
                    if (playStoreTask != null) {
                        playStoreTask.cancel(true);
                    }
                    finish();
                } 
            	else {
                    if (playStoreTask != null) {
                        PlayStoreRenewalTask task = playStoreTask;
                        Logger.log("PLAY STORE", 1, "On Purchase : " + requestCode + " : " + pResultCode);
                        // hand the purchase result over to the waiting renewal task
                        synchronized (task.purchaseLock) {
                            task.requestCode = requestCode;
                            task.resultCode = pResultCode;
                            task.resultData = resultIntent;
                            task.purchaseLock.notifyAll();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (playStoreTask != null) {
                // The argument is true only until the task reports purchaseCompleted.
                playStoreTask.cancel(playStoreTask.purchaseCompleted ? false : true);
            }
        } else {
            return false;
        }
        // Returning true consumes the back key so the dialog does not handle it as well. Every
        // other key returns false and gets default handling.
        return true;
    }
    
    @Override
    public void onClick(View view) {
       
    	switch (view.getId()) {

        case R.id.rbSelect:
            selectedScheme = (SchemeDetails) view.getTag();
            updateRadioSelection();
            break;
        case R.id.btn_ok:
        	    // Both layouts are hidden before the task starts. From here on, progress and
        	    // results appear only through dialogs and toasts.
        	    renewOptionsLayout.setVisibility(View.GONE);
        	    renewDialogLayout.setVisibility(View.GONE);
            playStoreTask = new PlayStoreRenewalTask(this, this);
            playStoreTask.execute(selectedScheme);
            break;
        case R.id.btn_cancel:
            finish();
            break;
        default:
            break; 
    	}
    }
    
    @Override
    public final void onPurchaseEvent(PurchaseEvent event) {
        switch (event.type) {
        case 1:
            ToastHelper.show(event.message, 1);
            break;
        case 2:
            try {
                Bundle progressDialogBundle = new Bundle();
                if (playStoreTask.purchaseCompleted) {
                    progressDialogBundle.putInt("MESSAGE", R.string.phone_msg_lic_playstore_renewal_completing);
                } else {
                    progressDialogBundle.putInt("MESSAGE", R.string.phone_msg_lic_playstore_renewal_purchasing);
                }
                progressDialog = new ProgressDialogFragment();
                progressDialog.setCancelable(true);
                progressDialog.setArguments(progressDialogBundle);
                
                // Lets the dialog be shown even after the activity's state has been saved.
                progressDialog.allowStateLoss();
                
                showDialogFragment(progressDialog);
            } catch (Exception ex) {
            }
            TimeoutTask timeoutTask = new TimeoutTask(this);
            // TimeoutTask runs 30000 ms (30 s) after the progress dialog is requested.
            timeoutTimer.schedule(timeoutTask, 30000);
            break;
        case 3:
            onPurchaseResult(event);
            break;
        }
    }
    
    /**
     * Dismiss progress dialog
     */
    final void dismissProgressDialog() {
        // The dialog is dismissed and cleared only while visible. A dialog that is not visible
        // keeps its reference.
        if (progressDialog != null) {
            if (progressDialog.isVisible()) {
                progressDialog.dismissAllowingStateLoss();
                progressDialog = null;
            }
        }
    }
        
    @Override
    protected void onPause() {
  	  super.onPause();
  	  isAppPaused  = true;
    }
    
    @Override
    public void onResume(){
  	  super.onResume();
  	  isAppPaused = false;
    }
    
    /**
     * This method gives result of purchase from play store
     * @param pPurchaseEvent
     */
    @Override
    public final void onPurchaseResult(final PurchaseEvent pPurchaseEvent) {
	    dismissProgressDialog();
	    if (pPurchaseEvent.success) {
	
	        // A success event can still carry a failed renewal. renewalSuccessful on the task
	        // decides which branch runs.
	        boolean result = playStoreTask.renewalSuccessful;
	        String expiry = playStoreTask.renewalExpiry;
	        LicenseStatus status = (LicenseStatus) pPurchaseEvent.result;
	
	        Logger.log("PLAY STORE", 1, "Renew Expiry: " + expiry + " : Result: " + result);
	       
	
	        if (result) {
	        	ElocalRegisterManager.getInstance();
	        	ElocalRegisterManager.setRenewalPending(false);
	        	
	        	// From the dashboard, the success message is forwarded through
	        	// ScrDialogHelperActivity on top of a cleared dashboard home. Otherwise it is
	        	// shown here.
	        	if(isRegisteredFromDashboard){
	        		
	        		Intent dialogHelperIntentg = new Intent(this, ScrPhoneDashboardHome.class);
	        		Intent forwardIntent = new Intent(ElocalRegisterManager.getInstance().appContext, ScrDialogHelperActivity.class); 
	    	        forwardIntent.putExtra("fragmentdialogclass", MessageDialogFragment.class.getName());
	    	        
	    	   	     String text = getString(R.string.phone_msg_renewal_describtion, PriceFormatter.format(ElocalRegisterManager.getInstance().licenseInfo.getExpiryDate(),0));
	    	   	  	      
	    	        Bundle messageDialogArguments = new Bundle();
	    	        messageDialogArguments.putString("MESSAGE_TEXT", text);
	    	        messageDialogArguments.putInt("MESSAGE_SUBHEADING", R.string.msg_success_renewal);	
	    	        messageDialogArguments.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
	    	          
	    	        messageDialogArguments.putBoolean("FINISH_ON_DISMISS", true);
	    	        forwardIntent.putExtra("fragmentarguments", messageDialogArguments); 
	    	        
	
	    	        dialogHelperIntentg.putExtra("EXTRA_FORWARD_INTENT", forwardIntent);
	    	        
	    	        // CLEAR_TOP returns to an existing dashboard home instead of stacking a new
	    	        // one.
	    	        dialogHelperIntentg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	        startActivity(dialogHelperIntentg);
	    	        finish();
	    	        
	        	} else {
	        		
	        		// Once a java.util.Timer is cancelled, any later schedule call on it throws
	        		// IllegalStateException. No further progress event may reach this activity
	        		// after this point.
	        		timeoutTimer.cancel();
	        		MessageDialogFragment newMessageDialogFragment = new MessageDialogFragment();
	                 
	        		Bundle messageDialogArguments = new Bundle();
	    	        messageDialogArguments.putString("MESSAGE_TEXT", getString(R.string.phone_msg_renewal_describtion, PriceFormatter.format(ElocalRegisterManager.getInstance().licenseInfo.getExpiryDate(),0)));
	    	        messageDialogArguments.putInt("MESSAGE_SUBHEADING", R.string.msg_success_renewal);	
	    	        messageDialogArguments.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
	    	          
	    	        messageDialogArguments.putBoolean("FINISH_ON_DISMISS", true);
	
			newMessageDialogFragment.setArguments(messageDialogArguments);
                          showDialogFragment(newMessageDialogFragment);
	        	}
	              
	      }
	
	    else {
	        // A purchase that succeeded without renewing maps the returned LicenseStatus to a
	        // toast and closes the screen.
	        ToastHelper.show(ErrorMessageMapper.getMessage(status, 6), 1);
	        finish();
	    }
	
	} else if (pPurchaseEvent.result != null) {
	    // The error payload may be an Integer code or a LicenseStatus. Any other type maps to -1
	    // and falls through to the generic failure.
	    Object errorBundle = pPurchaseEvent.result;
	    int errorCode = -1;
	    if (errorBundle instanceof Integer) {
	        errorCode = (Integer) errorBundle;
	    } else if (errorBundle instanceof LicenseStatus) {
	        errorCode = ((LicenseStatus) errorBundle).iStatusCode;
	    }
	    if (errorCode == PlayStoreRenewalTask.ERROR_NETWORK) {
	    	ElocalRegisterManager.getInstance();
		// A network failure flags the renewal for a later retry before telling the user.
		ElocalRegisterManager.setRenewalRetryPending(true);
		showMessageDialog(getString(R.string.phone_msg_renew_failed_net_problem));
	    } 
	    else if (errorCode == PlayStoreRenewalTask.ERROR_SERVER) {
	        showMessageDialog(getString(R.string.phone_msg_renew_failed_server_problem));
	        ErrorReporter.report();
	    } else {
	        // Unrecognised codes, and failures with no payload, get the generic failure toast and
	        // close the screen.
	        reportPurchaseFailure();
	        finish();
	    }
	} else {
	    reportPurchaseFailure();
	    finish();
	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running purchase task when the screen goes away.
        if (playStoreTask != null) {
            playStoreTask.cancel(true);
        }
    }
    
    /** Updates the selected line item **/
    private void updateRadioSelection() {
        final int numberOfOptions = optionButtons.length;
        for (int index = 0; index < numberOfOptions; index++) {
            RadioButton radioButton = optionButtons[index];
            if (radioButton.getTag().equals(selectedScheme)) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }  
    
    private static void reportPurchaseFailure() {
        Logger.log("PLAY STORE", 5, "Task purchase failed ");
        ToastHelper.show(R.string.phone_msg_playstore_renew_purchase_failed, 1);
    }
    
    /**
     * shows MessageDialog.
     * @param message
     */
    private void showMessageDialog(String message) {
      
	// Cancels the timer for good; see the note in onPurchaseResult.
	timeoutTimer.cancel();
	MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
	
	Bundle messageDialogArguments = new Bundle();
	messageDialogArguments.putString("MESSAGE_TEXT",message);
	messageDialogArguments.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
	messageDialogArguments.putBoolean("FINISH_ON_DISMISS", true);
	messageDialogFragment.setArguments(messageDialogArguments);
	
        
        showDialogFragment(messageDialogFragment);
    }
}
