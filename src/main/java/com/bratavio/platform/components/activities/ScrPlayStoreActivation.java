package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Bundle;

import com.bratavio.core.activation.ActivationInfo;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.dialogs.ProgressDialog2;

/**
 * Activity that retrieves the buyer information required to activate the
 * product from Google Play Store. If the buyer information is available,
 * {@link ScrActivation2} is started to perform the actual activation routine.
 * Once the buyer information is gathered, this activity finishes.   
 */
public class ScrPlayStoreActivation extends Activity implements OnCancelListener{
	
	private ProgressDialog progressDialog;
	private PlayStoreActivationTask activationTask;
	
	/**
	 * Callback from {@link ActivationTask} specifying the activation result.
	 * If buyer information was retrieved, it is used to start
	 * {@link ScrActivation2} activity to perform the actual activation
	 * routine, unless the result reports code 4, in which case the result
	 * message is shown in an alert dialog. If no buyer information was
	 * retrieved, the error is handled by {@link ActivationUtils} and this
	 * activity finishes.
	 * 
	 * @param userId The user identifier passed on to {@link ScrActivation2}.
	 * @param activationInfo Buyer Information required for product activation.
	 * @param result Result of activation operation.
	 */
	public final void onActivationResult(String userId, ActivationInfo activationInfo,
							   ActivationResult result) {
		
		if (activationInfo != null) {
			
			// For result code 4 the message appears in a dialog. The activity stays open and
			// activation is not started.
			if (result != null && result.getStatusCode() == 4) {
				ActivityActions.showDialog(this, 
								getString(R.string.app_name), 
								result.getMessage(), 
								getString(R.string.btn_ok));
					
			} else {
			
				startActivation(userId, activationInfo);
				finish();
				
			}
			
		} else {
			
			ActivationUtils.showError(result, 106);
			finish();
		
		}
		
	}
	
	/**
	 * Starts {@link ScrActivation2} activity to perform the actual activation
	 * routine. This method packs the buyer information into the intent
	 * and starts {@link ScrActivation2} activity.
	 *  
	 * @param userId The user identifier passed on to {@link ScrActivation2}.
	 * @param activationInfo Buyer Information required for product activation
	 * that is passed to {@link ScrActivation2} activity for further
	 * processing.  
	 */
	private void startActivation(String userId,
							ActivationInfo activationInfo) {
		
		Intent intent = 
			new Intent(this, ScrActivation2.class);
		ActivationUtils.setMode(intent,
				2);
		ActivationUtils.setStep(intent,
				5);
		intent.putExtra("product_key", activationInfo.getProductKey());
		intent.putExtra("user_name", activationInfo.getUserName());
		intent.putExtra("mobile_number", activationInfo.getMobileNumber());
		intent.putExtra("email_address", activationInfo.getEmailAddress());
		intent.putExtra("user_identifier", userId);
		startActivity(intent);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Request 8 continues activation for any result code, using the info held by the task.
			// onCreate always sets activationTask before this can run.
			case 8: {
				startActivation(activationTask.getUserIdentifier(),
						activationTask.getActivationInfo());
				finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.progressDialog = new ProgressDialog2(this);
		this.progressDialog.setMessage(getString(R.string.msg_playstore_activation_retrieving));
		// Cancelling the dialog reaches onCancel, which cancels the task.
		this.progressDialog.setCancelable(true);
		this.progressDialog.setOnCancelListener(this);
		this.progressDialog.show();
	
		// After a configuration change, the retained task is reattached instead of starting a
		// second retrieval. The dialog above is shown again for the new instance.
		this.activationTask = (PlayStoreActivationTask) getLastNonConfigurationInstance();
		if (this.activationTask == null) {
		    this.activationTask = new PlayStoreActivationTask(this);
		    this.activationTask.execute();
		} else {
		    this.activationTask.attach(this);
		}
		
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		// cancel(true) also interrupts the task's thread if it is running.
		this.activationTask.cancel(true);
		
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// Dismissed here so the dialog window does not outlive the activity.
		this.progressDialog.dismiss();
		this.progressDialog = null;

	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		
		// The task is detached before being handed to the next instance, which reattaches it in
		// onCreate.
		this.activationTask.detach();
		return this.activationTask;
	
	}
	
}
