/*
 * Shows the renewal options passed in the launch intent as radio rows. On OK it starts a
 * RenewalPurchaseTask for the selected option, with this activity as both its context and its
 * TaskListener. The task reports through onTaskResult: code 1 shows a toast, code 2 shows a
 * progress dialog and starts a 30-second timeout, and code 3 hands the event to
 * onPurchaseComplete. Purchase results that come back to onActivityResult under request code 200
 * are forwarded to the waiting task, and a cancelled purchase closes the screen. The fields
 * playStoreTask, progressDialog and timeoutTimer tie these callbacks together, and onDestroy
 * cancels any task still running.
 */
package com.bratavio.platform.build.phone.activities;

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
import com.bratavio.core.AppController;
import com.bratavio.core.LicenseHelper;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.platform.R;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.activities.ScrDialogHelperActivity;
import com.bratavio.platform.activities.ScrPhoneDashboardHome;
import com.bratavio.mdrs.ProgressDialogFragment;
import com.bratavio.mdrs.MessageDialogFragment;
import com.bratavio.platform.utils.ToastUtils;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.platform.license.backend.billing.RenewalPurchaseTask;
import com.bratavio.mdrs.RenewalOption;
import com.bratavio.platform.utils.TaskResult;
import com.bratavio.mdrs.RenewalErrorReporter;
import com.bratavio.mdrs.LicenseTextHelper;
import com.bratavio.platform.util.DateFormatHelper;
import com.bratavio.platform.utils.TaskListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lists the renewal schemes passed in the launch intent, runs a RenewalPurchaseTask for the
 * chosen one, and turns the task's purchase events into dialogs, toasts or navigation.
 */
public class ScrActRenewalPlaystore extends PhoneActivity implements DialogInterface.OnKeyListener, View.OnClickListener, TaskListener {
    /**
     * Options copied from the intent's RENEWAL_OPTIONS list in the order received. Entry i matches
     * the row and radio button at optionButtons[i].
     */
    RenewalOption[] renewalOptions;
    /**
     * The option handed to the task on OK. updateRadioSelection checks the row whose tag equals
     * it.
     */
    private RenewalOption selectedScheme;
    private RadioButton[] optionButtons;
    /**
     * One timer for the whole activity. Case 2 of onTaskResult schedules on it, and
     * showMessageDialog and the in-place success path cancel it.
     */
    Timer timeoutTimer = new Timer();
    /**
     * This layout and renewOptionsLayout are both hidden on OK, which leaves the screen to the
     * task's dialogs and toasts.
     */
    LinearLayout renewDialogLayout;
    LinearLayout renewOptionsLayout;
    /** If set, the success message is shown on the dashboard home screen **/
    boolean isRegisteredFromDashboard = false;
    boolean ismsgdisplayed = false;
    
    /**
     * Set when case 2 shows the progress dialog. dismissProgressDialog clears it only if the
     * dialog was visible.
     */
    private ProgressDialogFragment progressDialog;
    
    /**
     * Null until OK is first pressed, so the back-key, result and destroy paths check it before
     * use.
     */
    private RenewalPurchaseTask playStoreTask;

	boolean isAppPaused = false;

	private Button ok_btn;

    /** Shows that the renewal is still in progress, unless the screen is closing. **/
    static void showRenewalInProgressMessage(ScrActRenewalPlaystore activity) {
        // The timeout task calls this about 30 s after the progress dialog, when the activity may
        // already be closing. In that case no dialog is shown.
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
        
        // Read before anything else so the success path knows whether to deliver its message
        // through the dashboard home screen.
        isRegisteredFromDashboard = getIntent().getBooleanExtra("isFromDashboard", false);
        
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The list is copied into an array so the rows and radio buttons built below can be
            // indexed alongside it.
            ArrayList<RenewalOption> options = bundle.getParcelableArrayList("RENEWAL_OPTIONS");
            renewalOptions = new RenewalOption[options.size()];
            for (int i = 0; i < renewalOptions.length; i++) {
                renewalOptions[i] = options.get(i);
            }
        } else { // cannot work without subscription object
            // The return stops the rest of onCreate from building rows with no options.
            finish();
            return;
        }
        
     
        selectedScheme = null;
        // A selection restored from selected_item_id is kept. Otherwise the first option is chosen
        // once the rows are built.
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
            // The row is inflated with the container as parent but not attached, so its layout
            // params are resolved and then passed to addView.
            final View itemView = pLayoutInflater.inflate(R.layout.phone_frg_act_renewal_buttons, pSubscriptionContainer, false);
            final TextView title = (TextView) itemView.findViewById(R.id.tvName);
            final RadioButton radio = (RadioButton) itemView.findViewById(R.id.rbSelect);
            optionButtons[index] = radio;
            
            Logger.log("RENEW", 1, "Renewal option id : " + renewalOptions[index].getId());
            
            // The option code is the month count; one that gives no positive count is logged and
            // leaves the row title empty instead of formatting a plural.
            String times = LicenseTextHelper.getOptionName(1, renewalOptions[index].getCode());
        	    if (times == null) {
                	    Logger.log("REGISTRATION", 5,
                    			"Invalid subscription value from server. purchaseType: 1, subscriptionValue: " + renewalOptions[index].getCode());
        	    	times="";
        	    }
        	    
        	    Logger.log("RENEW", 1, "Renewal id price : " + renewalOptions[index].getPrice());
        	    title.setText(times);
		
            // The tag links each radio back to its option. onClick reads it, and
            // updateRadioSelection compares it with equals.
            radio.setTag(renewalOptions[index]);
            radio.setOnClickListener(this);
            // Disabling state saving stops the system from restoring checked states on top of what
            // updateRadioSelection sets.
            radio.setSaveEnabled(false);
            pSubscriptionContainer.addView(itemView, itemView.getLayoutParams());
            // Separators go only between rows: 3 options give 3 rows and 2 separators.
            if (index + 1 != numberOfOptions) {
                final View seperator = pLayoutInflater.inflate(R.layout.phone_frg_item_seperator, pSubscriptionContainer, false);
                pSubscriptionContainer.addView(seperator, seperator.getLayoutParams());
            }
        }
        // With no restored choice, the first option received is preselected.
        if (selectedScheme == null) { // select defaults if not already selected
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
            // Request code 200 carries the store purchase result. A cancelled result cancels the
            // task with interruption and closes the screen. Any other result code is forwarded to
            // the waiting task.
            case 200:
            	if (pResultCode == Activity.RESULT_CANCELED) {
                    if (playStoreTask != null) {
                        playStoreTask.cancel(true);
                    }
                    finish();
                } 
            	else {
                    if (playStoreTask != null) {
                        Logger.log("PLAY STORE", 1, "On Purchase : " + requestCode + " : " + pResultCode);
                        // hand the purchase result over to the waiting renewal task
                        playStoreTask.forwardActivityResult(requestCode, pResultCode, resultIntent);
                    }
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is always consumed (returns true) and cancels a running task. Every other key
        // returns false, so the dialog handles it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (playStoreTask != null) {
                // The argument is true only while the task waits for the store.
                playStoreTask.cancel(playStoreTask.shouldInterrupt());
            }
        } else {
            return false;
        }
        return true;
    }
    
    @Override
    public void onClick(View view) {
       
    	switch (view.getId()) {

        // Every radio row shares the rbSelect id, so the tag, not the id, tells which option was
        // tapped.
        case R.id.rbSelect:
            selectedScheme = (RenewalOption) view.getTag();
            updateRadioSelection();
            break;
        case R.id.btn_ok:
        	    // Both layouts are hidden before the task starts. Each press creates a new task
        	    // and replaces the earlier reference, and the task receives selectedScheme.
        	    renewOptionsLayout.setVisibility(View.GONE);
        	    renewDialogLayout.setVisibility(View.GONE);
            playStoreTask = new RenewalPurchaseTask(this, this);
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
    public final void onTaskResult(TaskResult event) {
        switch (event.getErrorCode()) {
        // Code 1 is a toast carrying the event's message text.
        case 1:
            ToastUtils.showToast(event.getMessage(), 1);
            break;
        case 2:
            try {
                Bundle progressDialogBundle = new Bundle();
                // The message follows the task's phase: a false shouldInterrupt picks the
                // completing text, and a true one picks the purchasing text.
                if (!playStoreTask.shouldInterrupt()) {
                    progressDialogBundle.putInt("MESSAGE", R.string.phone_msg_lic_playstore_renewal_completing);
                } else {
                    progressDialogBundle.putInt("MESSAGE", R.string.phone_msg_lic_playstore_renewal_purchasing);
                }
                progressDialog = new ProgressDialogFragment();
                progressDialog.setCancelable(true);
                progressDialog.setArguments(progressDialogBundle);
                
                showDialogFragment(progressDialog);
            } catch (Exception ex) {
            }
            // If nothing cancels the timer first, this task dismisses the progress dialog and
            // shows the in-progress message. The in-place success path and showMessageDialog
            // cancel the timer. The dashboard path finishes the screen instead, and
            // showRenewalInProgressMessage then skips its dialog.
            TimerTask timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    showRenewalInProgressMessage(ScrActRenewalPlaystore.this);
                }
            };
            // timeoutTask runs 30000 ms (30 s) after the progress dialog is requested.
            timeoutTimer.schedule(timeoutTask, 30000);
            break;
        // Code 3 ends the flow. Codes other than 1, 2 and 3 are ignored.
        case 3:
            onPurchaseComplete(event);
            break;
        }
    }
    
    /**
     * Dismiss progress dialog
     */
    final void dismissProgressDialog() {
        if (progressDialog != null) {
            // Only a visible dialog is dismissed and cleared. One that has not appeared yet keeps
            // its reference. Allowing state loss lets this run after the activity has saved its
            // state, for example from the timer.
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
    public final void onPurchaseComplete(final TaskResult pPurchaseEvent) {
	    // The progress dialog is closed first, whatever the outcome.
	    dismissProgressDialog();
	    if (pPurchaseEvent.isSuccessful()) {
	
	        // A success event can still carry a failed renewal. getResult on the task
	        // decides which branch runs.
	        boolean result = playStoreTask.getResult();
	        // The task's expiry value is only logged. The messages below format AppController's
	        // expiry time instead.
	        String expiry = playStoreTask.getExpiry();
	        ActivationResult status = (ActivationResult) pPurchaseEvent.getData();
	
	        Logger.log("PLAY STORE", 1, "Renew Expiry: " + expiry + " : Result: " + result);
	       
	
	        if (result) {
	        	// Clears the pending-renewal flag that the network-error path sets.
	        	LicenseHelper.setRenewPending(false);
	        	
	        	// From the dashboard, the message is not shown here. The dashboard home is
	        	// reopened with an EXTRA_FORWARD_INTENT for ScrDialogHelperActivity, which names
	        	// MessageDialogFragment and carries its arguments, and this screen then finishes.
	        	if(isRegisteredFromDashboard){
	        		
	        		Intent dialogHelperIntentg = new Intent(this, ScrPhoneDashboardHome.class);
	        		Intent forwardIntent = new Intent(AppController.getInstance().getContext(), ScrDialogHelperActivity.class); 
	    	        forwardIntent.putExtra("fragmentdialogclass", MessageDialogFragment.class.getName());
	    	        
	    	   	     // The description embeds AppController's current expiry time, formatted by
	    	   	     // DateFormatHelper.
	    	   	     String text = getString(R.string.phone_msg_renewal_describtion, DateFormatHelper.format(AppController.getInstance().getExpiryTime(),0));
	    	   	  	      
	    	        Bundle messageDialogArguments = new Bundle();
	    	        messageDialogArguments.putString("MESSAGE_TEXT", text);
	    	        messageDialogArguments.putInt("MESSAGE_SUBHEADING", R.string.msg_success_renewal);	
	    	        messageDialogArguments.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
	    	          
	    	        messageDialogArguments.putBoolean("FINISH_ON_DISMISS", true);
	    	        forwardIntent.putExtra("fragmentarguments", messageDialogArguments); 
	    	        
	
	    	        dialogHelperIntentg.putExtra("EXTRA_FORWARD_INTENT", forwardIntent);
	    	        
	    	        // CLEAR_TOP removes the activities above an existing dashboard instance in the
	    	        // task instead of stacking a second one.
	    	        dialogHelperIntentg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	        startActivity(dialogHelperIntentg);
	    	        finish();
	    	        
	        	} else {
	        		
	        		// Cancelling the timeout keeps the in-progress message from replacing the
	        		// success dialog.
	        		timeoutTimer.cancel();
	        		MessageDialogFragment newMessageDialogFragment = new MessageDialogFragment();
	                 
	        		Bundle messageDialogArguments = new Bundle();
	    	        messageDialogArguments.putString("MESSAGE_TEXT", getString(R.string.phone_msg_renewal_describtion, DateFormatHelper.format(AppController.getInstance().getExpiryTime(),0)));
	    	        messageDialogArguments.putInt("MESSAGE_SUBHEADING", R.string.msg_success_renewal);	
	    	        messageDialogArguments.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
	    	          
	    	        messageDialogArguments.putBoolean("FINISH_ON_DISMISS", true);
	
			newMessageDialogFragment.setArguments(messageDialogArguments);
                          showDialogFragment(newMessageDialogFragment);
	        	}
	              
	      }
	
	    else {
	        // A purchase that succeeded without renewing maps the returned ActivationResult to a
	        // toast and closes the screen.
	        ActivationUtils.showError(status, 6);
	        finish();
	    }
	
	} else if (pPurchaseEvent.getData() != null) {
	    // The error payload may be an Integer code or an ActivationResult. Any other type maps to -1
	    // and falls through to the generic failure.
	    Object errorBundle = pPurchaseEvent.getData();
	    // Starts at -1, so a payload that is neither an Integer nor an ActivationResult matches no
	    // known error.
	    int errorCode = -1;
	    if (errorBundle instanceof Integer) {
	        errorCode = (Integer) errorBundle;
	    } else if (errorBundle instanceof ActivationResult) {
	        errorCode = ((ActivationResult) errorBundle).getStatusCode();
	    }
	    // A network error marks the renewal as pending, which the success path later clears, and
	    // shows a dialog. The screen stays open until that dialog is handled.
	    if (errorCode == RenewalPurchaseTask.NETWORK_ERROR) {
		LicenseHelper.setRenewPending(true);
		showMessageDialog(getString(R.string.phone_msg_renew_failed_net_problem));
	    } 
	    else if (errorCode == RenewalPurchaseTask.SERVER_ERROR) {
	        // A server error shows its own dialog and is also reported through
	        // RenewalErrorReporter.
	        showMessageDialog(getString(R.string.phone_msg_renew_failed_server_problem));
	        RenewalErrorReporter.reportServerError();
	    } else {
	        // Any other code, including -1, shows the generic failure toast and closes the screen.
	        reportPurchaseFailure();
	        finish();
	    }
	} else {
	    // A failed event with no data takes the same generic path.
	    reportPurchaseFailure();
	    finish();
	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption stops a task that is still running when the screen goes
        // away, for example after one of the finish calls above.
        if (playStoreTask != null) {
            playStoreTask.cancel(true);
        }
    }
    
    /** Updates the selected line item **/
    private void updateRadioSelection() {
        final int numberOfOptions = optionButtons.length;
        for (int index = 0; index < numberOfOptions; index++) {
            RadioButton radioButton = optionButtons[index];
            // Every row is set explicitly, so tapping one row unchecks the one chosen before.
            if (radioButton.getTag().equals(selectedScheme)) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }  
    
    /**
     * Static, so it touches no activity state. Each caller finishes the screen after calling it.
     */
    private static void reportPurchaseFailure() {
        Logger.log("PLAY STORE", 5, "Task purchase failed ");
        ToastUtils.showToast(R.string.phone_msg_playstore_renew_purchase_failed, 1);
    }
    
    /**
     * shows MessageDialog.
     * @param message
     */
    private void showMessageDialog(String message) {
      
	// Cancelling the timer keeps the in-progress message from appearing over this error dialog.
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
