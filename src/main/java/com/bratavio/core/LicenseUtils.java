/*
 * Handles license work for the app: background tasks that check an offer, update the mobile
 * number, register Google Play purchases and extend the license after promotional SMS, plus static
 * helpers that push the virus database date, build version and OS version, validate keys and
 * convert premium options. Each task follows the AsyncTask order. doInBackground calls
 * LicenseManager2 or LicenseManager on a worker thread, each record passed to publishProgress
 * reaches the listener's onFailure, and the final outcome reaches onSuccess on the UI thread.
 * Persistent state goes to PreferenceStore under the "Mobsec" store. The purchase tasks switch
 * LoggerConfig on with startTracking and off with stopTracking.
 */
package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;
import com.bratavio.lib.util.format.QhDateTimeUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.lib.system.telephony.sms.QhSmsManager;
import com.bratavio.models.PremiumOption;
import com.bratavio.models.PurchaseInfo;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.utils.UIException;
import com.bratavio.registerapi.RegisterInfo;
import com.bratavio.sdk.premium.VendorType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so per-run state lives only inside each task instance, in
 * LicenseManager2 or in PreferenceStore.
 */
public class LicenseUtils {
	public static final String ERROR = "error";
	/**
	 * Preference key under the "Mobsec" store; saveGoogleId writes it and getGoogleId reads it.
	 */
	public static final String KEY_GOOGLE_ID = "KEY_GOOGLE_ID";

	/**
	 * Runs LicenseManager2.checkOfferUsed off the UI thread and passes the boolean on to the
	 * listener wrapped in an AsyncTaskResult.
	 */
	public static class CheckOfferUsedTask extends
			AsyncTask<Object, String, Boolean> {
		/**
		 * May be null; onPostExecute then updates PromoCardHelper but skips the callback.
		 */
		private ResultCallback14 listener;

		public CheckOfferUsedTask(ResultCallback14 objBasicLicenseData) {
			listener = objBasicLicenseData;
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("MAIN", Log.WARN,
						"RegistraionController CheckOfferUsed");
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				// Only a true result sets the flag; a false result leaves whatever PromoCardHelper
				// already holds.
				PromoCardHelper.setOfferChecked(true);
			}
			// The listener gets onSuccess for both outcomes; the status field carries the actual
			// answer.
			AsyncTaskResult status = new AsyncTaskResult();
			status.setStatus(result);
			if (listener != null) {
				listener.onSuccess(status);
			}
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			return LicenseManager2.getInstance().checkOfferUsed();
		}
	}

	/**
	 * Expects params[0] to be the country code and params[1] the mobile number, and hands the
	 * number back to the listener together with the caller's resultCode.
	 */
	public static class UpdateMobileNumberTask extends AsyncTask<String, String, Boolean> {

		private ResultCallback14 listener;
		private String countryCode;
		private String mobileNumber;
		/**
		 * Echoed back in the AsyncTaskResult so the caller can tell which request finished.
		 */
		private int resultCode;

		public UpdateMobileNumberTask(final ResultCallback14 listener ,final int resultCode ) {
			this.listener = listener;
			this.resultCode = resultCode;
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("MAIN", Log.WARN,
						"RegistraionController UpdateMobileNumberAsyncTask");
			}
		}

		@Override
		protected Boolean doInBackground(String... params) {
			Boolean isVerified = Boolean.FALSE ;
			// With fewer than two params there is no server call and no notification; the task
			// returns FALSE, and mobileNumber stays null, so onPostExecute sends null data.
			if(params != null && params.length >=2 )
			{
				if (Logger2.loggingEnabled) {
					Logger2.logMessage( "LICENSE_MANAGER", 1,
							"UpdateMobileNumberAsyncTask : " + params[0] + " : " + params[1]);
					}
				// Stored in fields rather than locals because onPostExecute needs mobileNumber
				// after the background work ends.
				countryCode = params[0] ;
				mobileNumber = params[1] ;
				isVerified = LicenseManager2.getInstance().updateMobileNumber(countryCode , mobileNumber) ;
				if(isVerified)
				{
					if (Logger2.loggingEnabled) {
						Logger2.logMessage( "LICENSE_MANAGER", 1,
								"UpdateMobileNumberAsyncTask : done with mobile updation  ");
						}
					// After a verified update, the stored number and country code are removed and
					// PREF_MOB_VER_STATUS is set to 3.
					PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_MOBILE_NUMBER");
					PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_COUNTRY_CODE");
					PreferenceStore.putInt2(AppController.getAppContext(),"Mobsec","PREF_MOB_VER_STATUS",3);
				}
				// Sent from the worker thread for both verified and unverified results, but only
				// when the params were valid.
				AppController.getInstance().sendNotification(50, isVerified, 56) ;
			}
			else
			{
				if (Logger2.loggingEnabled) {
					Logger2.logMessage( "LICENSE_MANAGER", 1,
					"UpdateMobileNumberAsyncTask : Invalid params");
				}
			}
			return isVerified;
		}

			@Override
			protected void onPostExecute(Boolean result) {
				
				if(listener != null )
				{
					// The resultCode given to the constructor is returned unchanged with the
					// number and status.
					AsyncTaskResult rs = new AsyncTaskResult(resultCode);
					rs.setData(mobileNumber);
					rs.setStatus(result);
					listener.onSuccess(rs);
				}
			}
		}

	/**
	 * Registers a Google Play purchase whose data the caller already holds. It builds register
	 * info 118 from the purchase fields, calls activateLicense, and reports start and success
	 * progress records before the final result.
	 */
	public static class PremiumPurchaseTask extends
			AsyncTask<PurchaseParams, AsyncTaskResult, Boolean> implements OptimizeMarker {

		/**
		 * Guards cancelRequested and purchaseStarted between onCancelled on the UI thread and the
		 * end of doInBackground on the worker thread.
		 */
		private Object lock;
		private ResultCallback14 listener;
		/**
		 * Set once initVendor returns; onCancelled uses it to decide between only flagging the
		 * cancel and reporting failure at once.
		 */
		private boolean purchaseStarted;
		private boolean cancelRequested;
		private String productId;
		private Object unusedLock;
		private String orderId;
		/**
		 * Set true after activation and reset to false when activation fails, so it ends true only
		 * for a successful activation.
		 */
		private boolean purchaseRecorded;
		private boolean purchaseSucceeded;
		/**
		 * Chosen in onPostExecute when a started purchase did not both record and succeed:
		 * MAX_RETRY_LONG with a network connection, MAX_RETRY_SHORT without.
		 */
		private int retryLimit;
		/**
		 * Mirrors Logger2.loggingEnabled at the start of doInBackground; when true, tracking was
		 * never started, so the task does not stop it either.
		 */
		private boolean debugMode;
		/**
		 * Public, static and mutable, so a change here affects every instance of this task.
		 */
		public static int MAX_RETRY_LONG = 200;
		public static int MAX_RETRY_SHORT = 100;
		private Context context;

		public PremiumPurchaseTask(final Context context,ResultCallback14 listener) {
			lock = new Object();
			purchaseStarted = false;
			unusedLock = new Object();
			cancelRequested = false;
			purchaseRecorded = false;
			retryLimit = 0;
			debugMode = false;
			setListener(listener);
			this.context= context;

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("MAIN", Log.WARN,
						"RegistraionController PremiumPurchaseV3Task");
			}
		}
		
		/**
		 * Operation id 3 with a true flag and LicenseManager2's last error; like every progress
		 * record it reaches the listener through onFailure.
		 */
		private void publishSuccessProgress() {
			AsyncTaskResult taskResult   ;
			taskResult = new AsyncTaskResult(true , LicenseManager2.getInstance().getLastError());
			taskResult.setOperationId(3);
			
			publishProgress(taskResult);
		}

		/**
		 * Operation id 2 tells the listener that the vendor is initialised and the purchase is
		 * being processed.
		 */
		private void publishStartProgress() {
			AsyncTaskResult taskResult = new AsyncTaskResult();
			taskResult.setOperationId(2);
			
			publishProgress(taskResult);
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("PLAY STORE",Log.WARN, "Purchase flow completed on "+listener+" with result "+result) ;
			}
			
			// Example: activation failed while the device is online, so retryLimit becomes 200;
			// offline it becomes 100. A purchase that never started leaves it at 0.
			if (this.purchaseStarted)
			{
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE",Log.WARN,"Inside _purchaseRequestDone ");
				}
				if (!this.purchaseRecorded || !this.purchaseSucceeded) {
					if (NetworkUtils.isNetworkConnected(AppController.getAppContext()))
						retryLimit = MAX_RETRY_LONG;
					else 
						retryLimit = MAX_RETRY_SHORT;
				}
			} 
			// The purchase-pending flag set in doInBackground is cleared only when the task
			// returned TRUE and activation succeeded; any other ending leaves it set.
			if (result) {
				if (this.purchaseSucceeded) {
					// Set Purchase Pending false
					LicenseHelper.setPremiumPurchasePending(false);
				}
			}
			
			// Tracking is stopped only when debugMode is false, which pairs with the startTracking
			// call in doInBackground.
			if (!debugMode)
				LicenseUtils.stopTracking();

			if (listener == null)
				return;

			// Both branches call onSuccess; the boolean in AsyncTaskResult carries the outcome. A
			// blank token makes doInBackground return FALSE, so the listener gets false here.
			if (result && this.purchaseSucceeded) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE",Log.WARN,"Inside if ");
				}
				listener.onSuccess(new AsyncTaskResult(true , LicenseManager2.getInstance().getLastError()));

			} else
			{
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE",Log.WARN,"Inside else ");
				}
				listener.onSuccess(new AsyncTaskResult(false , LicenseManager2.getInstance().getLastError()));
			}
		}

		@Override
		protected Boolean doInBackground(PurchaseParams... params) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("PLAY STORE", 1,
						"PremiumPurchaseV3Task");
			}
			
			// Only the first PurchaseParams is used. A null one returns before tracking starts,
			// yet debugMode keeps its false default, so onPostExecute still calls stopTracking.
			PurchaseParams pchParams = params[0];
			if(pchParams == null)
				return Boolean.FALSE ;
			if (Logger2.loggingEnabled) {
				debugMode = true;
			} else {
				debugMode = false;
				startTracking();

			}
			int vendorId = VendorType.GOOGLE_PLAY.getValue();
			// Created before the try so that the finally block can deinitialise it on every path,
			// including exceptions.
			InAppBillingManager vendor = new InAppBillingManager(context,vendorId);
			try {
				
				productId = pchParams.purchaseData.purchaseInfo.productId;
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE", 1, "calling start purchase on "+ vendorId);
				}
				// If initVendor throws, the catch returns FALSE with purchaseStarted still false,
				// so a later cancel reports failure immediately.
				vendor.initVendor();
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE", 1, "purchase done");	
				}
				purchaseStarted = true;
				publishStartProgress();
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE", 1, "published progress, processing response");
				}
				// Set before any activation attempt and cleared only in onPostExecute after
				// success, so an interrupted or failed run leaves the purchase marked pending.
				LicenseHelper.setPremiumPurchasePending(true);
				RegisterInfo info =LicenseManager2.getInstance().getRegisterInfo(118);
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE", 1, "info "+info);
				}
				// When info is null the assignments after the token check throw, and the catch
				// turns that into FALSE.
				if (info != null)
					info.iActivationMethod = 2;

				
				String token = null;
				String orderID = null;
				String purchaseDate = null;
				
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE", 1, "schemeDetails not null "+pchParams);
				}
				PurchaseInfo2 pInfo = pchParams.purchaseData.purchaseInfo;
				token = pInfo.developerPayload;
				orderID = pInfo.orderId;
				// purchaseTime is converted to epoch milliseconds as a decimal string; a missing
				// time gives a null date rather than an error.
				purchaseDate = pInfo.purchaseTime != null ? String.valueOf(pchParams.purchaseData.purchaseInfo.purchaseTime.getTime()) : null;
				
				
				if (Logger2.loggingEnabled) {
					
					// Only the token length is logged, not the token itself.
					if(token != null) Logger2.logMessageDeferred("ACTIVATION", 1, "[Purchase Details] token "+token.length());
					Logger2.logMessageDeferred("ACTIVATION", 1, "[Purchase Details] order ID  "+orderID);
					Logger2.logMessageDeferred("ACTIVATION", 1, "[Purchase Details] purchaseDate  "+purchaseDate);
					Logger2.logMessageDeferred("ACTIVATION", 1, "[Purchase Details] customerId  "+"");
				}
				if (Logger2.loggingEnabled) {
					if(token != null) Logger2.logMessage("PLAY STORE", 1, "token "+token.length());
					Logger2.logMessage("PLAY STORE", 1, "order ID  "+orderID);
				}
				// A null, empty or whitespace token ends the run before activation; the pending
				// flag stays true and onPostExecute reports false.
				if (StringUtils3.isBlank(token))
				{
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("PLAY STORE", 1, "Purchase token is null");
					}
					return Boolean.FALSE;
				}

				// Customer ID and checksum are sent as empty strings; the other four fields come
				// from the Play purchase.
				info.strPremiumOption = productId;
				info.strOrderId = orderID;
				info.strPremiumToken = token;
				info.strPremiumPurchaseDate = purchaseDate;
				info.strCustomerId = "";
				info.strChecksum="";
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE",1,"************* Purchase Info Start **********");
					Logger2.logMessage("PLAY STORE",1,orderID + ":"
							+ purchaseDate +"::"+productId);
					Logger2.logMessage("PLAY STORE",1,"************* Purchase Info End **********");
				}
				
				if (Logger2.loggingEnabled) {
					Logger2.logMessageDeferred("ACTIVATION", 1,"************* Purchase Info Start **********");
					Logger2.logMessageDeferred("ACTIVATION", 1,orderID + ":"
							+ purchaseDate +"::"+productId);
					Logger2.logMessageDeferred("ACTIVATION", 1,"************* Purchase Info End **********");
				}

				// Stores the same purchase values on LicenseManager before activateLicense runs,
				// with empty strings and 0 in the remaining arguments.
				LicenseManager.getInstance().setPremiumDetails(token, orderID, productId, purchaseDate, "", 0,"","");

				purchaseSucceeded = LicenseManager2.getInstance().activateLicense(info);
				// Despite the name, this holds the device UDID as a string, not the Play order ID
				// kept in the orderID local.
				this.orderId = String.valueOf(AppController.getInstance().getSettings().getUdid());
				purchaseRecorded = true;
				// When activation fails, the purchase is stored with addPurchaseInfo; a missing
				// purchase time is stored as 0L.
				if (!this.purchaseSucceeded) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("PLAY STORE",Log.WARN,"result :addPurchase");
					}
					//add purchase to purchaseList
					LicenseManager.getInstance().addPurchaseInfo(new PurchaseInfo(token, productId, orderID, pchParams.purchaseData.purchaseInfo.purchaseTime != null ? pchParams.purchaseData.purchaseInfo.purchaseTime.getTime() : 0L, "", ""));
					purchaseRecorded = false;
				}

				// The success record is published under the lock and sent a second time if a
				// cancel was flagged. TRUE is returned even when activation failed, since
				// purchaseSucceeded carries that outcome.
				synchronized (lock) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("PLAY STORE", Log.WARN,
								"Bad cancel is " + cancelRequested);
					}
					publishSuccessProgress();
					if (cancelRequested) {
						if (Logger2.loggingEnabled) {
							Logger2.logMessage("PLAY STORE", Log.WARN,
									"Updating UI");
						}
						publishSuccessProgress();
					}
				}
				return Boolean.TRUE;

			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logWithThrowable("PREMIUM_PURCHASE",
							1,
							"Generic Exception occurred in PremiumPurchaseV3Task",
							e);
					Logger2.logMessageDeferred("ACTIVATION", Log.WARN,"[Purchase]Error:"+e);
				}
				return Boolean.FALSE;
				
			}finally {
				// Runs for every path after the vendor is built; a deinit failure is only logged
				// and does not change the returned value.
				try {
					vendor.deinitVendor();
				} catch (Exception e) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage(
								"PREMIUM_PURCHASE",
								1, "Deinit failed");
					}
				}
			}
		}

		@Override
		protected void onProgressUpdate(AsyncTaskResult... values) {
			super.onProgressUpdate(values);

			if (listener == null)
				return;
			// Start, success and error records all go to onFailure; the listener must tell them
			// apart by operation id or status.
			for (int i = 0; i < values.length; i++) {
				listener.onFailure(values[i]);
			}
		}

		@Override
		protected void onCancelled() {
			// AsyncTask calls onCancelled in place of onPostExecute, so on a cancelled run the
			// pending-flag and listener handling in onPostExecute does not happen.
			super.onCancelled();
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("PLAY STORE",Log.WARN,"Purchase flow cancelled on "+listener);
			}
			if (!debugMode)
				stopTracking();

			if (listener == null)
				return;

			// Before the purchase has started, the listener gets a false result at once; after it
			// has started, only cancelRequested is set.
			synchronized (lock) {
				if (purchaseStarted) {
					cancelRequested = true;
				} else {
					listener.onSuccess(new AsyncTaskResult(false));
				}
			}
		}

		/**
		 * Callbacks after this call go to the new listener; null silences progress, result and
		 * cancel reporting.
		 */
		public void setListener(final ResultCallback14 listener) {
			this.listener = listener;
		}
	}

	/**
	 * Registers a store purchase through registerInfo. The register-info kind and the
	 * renew-pending flag depend on FeatureFlags.isDisabledF().
	 */
	public static class InAppPurchaseTask extends AsyncTask<PurchaseParams, AsyncTaskResult, Boolean> {

		/**
		 * Same role as the lock in PremiumPurchaseTask: onCancelled and the end of doInBackground
		 * both read and write cancelRequested under it.
		 */
		private final Object lock = new Object();
		private ResultCallback14 listener;
		private boolean purchaseStarted ;
		private boolean cancelRequested ;
		private String productId;
		private Object unusedLock ;
		private String orderId;
		private boolean purchaseRecorded;
		private boolean purchaseSucceeded;
		private int retryLimit;
		private boolean debugMode;
		/**
		 * Public, static and mutable, and separate from PremiumPurchaseTask's fields of the same
		 * names.
		 */
		public static int MAX_RETRY_LONG = 200;
		public static int MAX_RETRY_SHORT = 100;
		private Context context;

		public InAppPurchaseTask(final Context context,ResultCallback14 listener) {
			unusedLock = new Object();
			purchaseStarted = false;
			cancelRequested = false;
			purchaseRecorded = false;
			retryLimit = 0;
			debugMode = false;
			this.context = context;
			setListener(listener);

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("MAIN", Log.WARN,
						"RegistraionController InAppPurchaseTask");
			}
		}
		
		private void publishSuccessProgress() {
			AsyncTaskResult taskResult   ;
			taskResult = new AsyncTaskResult(true , LicenseManager2.getInstance().getLastError());
			taskResult.setOperationId(3);
			publishProgress(taskResult);
		}

		private void publishStartProgress() {
			AsyncTaskResult taskResult = new AsyncTaskResult();
			taskResult.setOperationId(2);
			publishProgress(taskResult);
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("PLAY STORE",Log.WARN, "InAapp Purchase flow completed on "+listener+" with result "+result+":"+purchaseSucceeded) ;
			}
			
			// Besides choosing the retry limit, this saves the product ID in PREF_PRODUCT_ID when
			// registration did not both record and succeed.
			if (this.purchaseStarted) {
				if (!this.purchaseRecorded || !this.purchaseSucceeded) {
					if (NetworkUtils.isNetworkConnected(AppController.getAppContext()))
						retryLimit = MAX_RETRY_LONG;
					else 
						retryLimit = MAX_RETRY_SHORT;
					PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "PREF_PRODUCT_ID", productId);
				}
			} 
			if (result) {
				if (this.purchaseSucceeded) {
					// Clears the renew-pending flag only when doInBackground returned TRUE and
					// registration succeeded.
					LicenseHelper.setRenewPending(false);
				}
			}
			
			if (!debugMode)
				stopTracking();

			if (listener == null)
				return;

			if (result && this.purchaseSucceeded) {
				listener.onSuccess(new AsyncTaskResult(true , LicenseManager2.getInstance().getLastError()));

			} else
				listener.onSuccess(new AsyncTaskResult(false , LicenseManager2.getInstance().getLastError()));
		}

		@Override
		protected Boolean doInBackground(PurchaseParams... params) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("PLAY STORE", 1,
						"InAppPurchaseV3Task");
			}
			
			// There is no null check here; a null PurchaseParams fails inside the try and the
			// catch returns FALSE, after tracking may already have started.
			PurchaseParams pchParams = params[0];
			if (Logger2.loggingEnabled) {
				debugMode = true;
			} else {
				debugMode = false;
				LicenseUtils.startTracking();
			}
			int vendorId = VendorType.GOOGLE_PLAY.getValue();
			InAppBillingManager vendor = new InAppBillingManager(context,vendorId);
			try {
				// Read before initVendor, so onPostExecute can persist productId even when a later
				// step throws.
				productId = pchParams.purchaseData.purchaseInfo.productId;
				
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE", 1, "calling start purchase on "+ vendorId);
				}
				vendor.initVendor();
				
				publishStartProgress();

				RegisterInfo info = null;
				if (FeatureFlags.isDisabledF()) {
					info = LicenseManager2.getInstance().getRegisterInfo(6);
					LicenseHelper.setRenewPending(true);
				} else {
					info = LicenseManager2.getInstance().getRegisterInfo(7);
				}
				// The developer payload becomes the premium token, and productId fills both the
				// renewal type and the premium option.
				PurchaseInfo2 pInfo = pchParams.purchaseData.purchaseInfo;
				info.strPremiumToken = pInfo.developerPayload;
				info.strOrderId = pInfo.orderId;
				// Unlike PremiumPurchaseTask, a missing purchaseTime throws here and the catch
				// returns FALSE.
				info.strPremiumPurchaseDate = String.valueOf(pchParams.purchaseData.purchaseInfo.purchaseTime.getTime());
				info.iActivationMethod = 2;
				info.strRenewalTypeID = productId;
				info.iVendorId = vendorId;
				info.strPremiumOption = productId;
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("PLAY STORE",1,"************* Purchase Info Start **********");
					Logger2.logMessage("PLAY STORE",1,info.strOrderId + ":"
							+ info.strPremiumPurchaseDate +"::"+productId);
					Logger2.logMessage("PLAY STORE",1,"************* Purchase Info End **********");
				}
				// Uses registerInfo rather than activateLicense; its boolean decides between
				// clearing renew-pending and saving the purchase for later.
				purchaseSucceeded = LicenseManager2.getInstance().registerInfo(info);
				this.orderId = String.valueOf(AppController.getInstance()
						.getSettings().getUdid());
				purchaseRecorded = true;
				
				if (!this.purchaseSucceeded) {
					// Saved with null in the last two fields, where PremiumPurchaseTask passes
					// empty strings.
					LicenseManager.getInstance().addPurchaseInfo(
							new PurchaseInfo(info.strPremiumToken, productId,
									info.strOrderId,
									pchParams.purchaseData.purchaseInfo.purchaseTime.getTime(), null, null));
				}

				// The success record is published once under the lock; a flagged cancel is only
				// logged here.
				synchronized (lock) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("PLAY STORE", Log.WARN,
								"Bad cancel is " + cancelRequested);
					}
					publishSuccessProgress();
					if (cancelRequested) {
						if (Logger2.loggingEnabled) {
							Logger2.logMessage("PLAY STORE", Log.WARN,
									"Updating UI");
						}
					}
				}
				return Boolean.TRUE;
			} catch (Exception e) {
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("PLAY STORE",
							Log.WARN, "Exception in RenewalPurchaseTask", e);
				return Boolean.FALSE;
			}finally {
				try {
					if (Logger2.loggingEnabled)
						Logger2.logMessage(
								"PLAY STORE", Log.WARN,
								"deinit vendoe : " + vendorId);
				} catch (Exception e) {
					if (Logger2.loggingEnabled)
						Logger2.logWithThrowable(
								"PLAY STORE",
								Log.WARN, "deinit failed", e);
				}
			}
		}

		@Override
		protected void onProgressUpdate(AsyncTaskResult... values) {
			super.onProgressUpdate(values);

			if (listener == null)
				return;
			for (int i = 0; i < values.length; i++) {
				listener.onFailure(values[i]);
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("PLAY STORE",Log.WARN,"InApp flow cancelled on "+listener);
			}
			if (!debugMode)
				stopTracking();

			if (listener == null)
				return;

			synchronized (lock) {
				if (purchaseStarted) {
					cancelRequested = true;
				} else {
					listener.onSuccess(new AsyncTaskResult(false));
				}
			}
		}

		public void setListener(final ResultCallback14 listener) {
			this.listener = listener;
		}
	}

	/**
	 * Extends the license by a resource-defined amount. When extendOnly is set, it first sends the
	 * promo message by SMS to each number of the chosen contacts and extends only if enough
	 * contacts were reached.
	 */
	public static final class PromoteTask extends AsyncTask<Void, AsyncTaskResult, Boolean> {

		/**
		 * Passed as the first argument to LicenseManager2.extendLicense; set to 1 in the
		 * constructor.
		 */
		private int extensionCount ;
		private String statusMessage;
		private String messageBody;
		private List<IContact> contacts;
		private ResultCallback14 listener;
		private boolean extended;
		/**
		 * False from the constructor; doInBackground then extends directly without sending any
		 * SMS.
		 */
		private boolean extendOnly;

		public PromoteTask(final ResultCallback14 listener) {
			extensionCount =  1;
			this.listener = listener;
			statusMessage =  AppController.getInstance().getContext()
					.getString(StringIds6.phone_msg_lic_promote_sending);
			statusMessage =  AppController.getInstance().getContext()
					.getString(StringIds6.phone_msg_lic_promote_extending);
			extendOnly= false;
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("MAIN", Log.WARN,
						"RegistraionController PromoteTask");
			}
		}

		/**
		 * Reads the amount from an integer resource, publishes the extending text as a code 1
		 * record, and stores the outcome in extended for isSuccess and for the SMS path's return
		 * value.
		 */
		private void extendLicense() {
			int extensionDays =  AppController.getInstance().getContext()
					.getResources().getInteger(StringIds4.extension_months_promote);
			statusMessage =  AppController.getInstance().getContext()
					.getString(StringIds6.phone_msg_lic_promote_extending);
			publishProgress(new AsyncTaskResult[] { new AsyncTaskResult(1,statusMessage) });
			extended = LicenseManager2.getInstance().extendLicense(extensionCount, extensionDays);
		}

		@Override
		protected void onProgressUpdate(final AsyncTaskResult... values) {
			if (listener == null)
				return;
			for (int i = 0; i < values.length; i++) {
				listener.onFailure(values[i]);
			}
		}

		@Override
		protected Boolean doInBackground(final Void... params) {
			// This path returns TRUE whatever extendLicense returned; isSuccess gives the real
			// outcome.
			if(!extendOnly)
			{
				extendLicense();
				return Boolean.TRUE;
			}
			// A null or empty contact list fails with a code 3 validation record before any
			// network or SMS work.
			if (contacts == null || contacts.isEmpty()) {
				publishProgress(new AsyncTaskResult[] { new AsyncTaskResult(
						3,
						ResourceUtils2.getString2(StringIds6.phone_msg_lic_promote_validation)) });
				return Boolean.FALSE;
			}
			
			// Any non-zero connection code is treated as having no usable network, and the task
			// fails with a code 3 record.
			int connectionCode = NetworkUtils.getConnectionCode(
					AppController.getAppContext(), 1);
			// Check for network connectivity
			if (connectionCode != 0) {
				publishProgress(new AsyncTaskResult[] { new AsyncTaskResult(
						3,
						AppController
								.getInstance()
								.getContext()
								.getString(
										AltStringRes.phone_msg_reg_error_no_network)) });
				return Boolean.FALSE;
			}

			publishProgress(new AsyncTaskResult[] { new AsyncTaskResult(
					2) });
			int messagesSent = 0;
			int contactsSent = 0;
			int totalMsgsToSend = 0;
			// Counts numbers across all contacts for the progress text; a contact with a null
			// number array adds 0.
			for (IContact contact:contacts) {
					IPhoneNumber[] phoneNums = contact.getNumbers();
					if (phoneNums != null)
						totalMsgsToSend += phoneNums.length;
			}

			for (IContact contact:contacts) {
					boolean contactSuccess = false;
					IPhoneNumber[] phoneNums = contact.getNumbers();
					for (IPhoneNumber phNum : phoneNums) {
						String sendingStatus = ResourceUtils2.getString2(StringIds6.phone_msg_lic_promote_sending_part);
						
						// The index advances only on a delivered message. Example: with 5 numbers,
						// a failed first send leaves messagesSent at 0, so the next status again
						// shows 1 of 5.
						statusMessage = String.format(sendingStatus, messagesSent + 1, totalMsgsToSend);
						publishProgress(new AsyncTaskResult[] { new AsyncTaskResult(1,statusMessage) });

						// Keeps only the dialable part of the stored number, dropping formatting
						// characters, before building the request.
						String destnNum = PhoneNumberUtils
								.extractNetworkPortion(phNum.getNumber());
						SmsRequest request = new SmsRequest(
								destnNum, messageBody);
						// The timeout is 2 * 60 * 1000 = 120000 ms, two minutes for each attempt.
						int result = QhSmsManager.getInstance(AppController.getAppContext())
								.sendMessageWithTimeout(request, 2 * 60 * 1000);
						// 4 means the message was delivered; otherwise retry on the second SIM slot
						if (result == 4) {
							contactSuccess = true;
							messagesSent++;
						} else {
							// A second attempt through sendMessage on TelephonyInfo.sim2Slot, with
							// the same two-minute timeout.
							result = QhSmsManager.getInstance(AppController.getAppContext())
									.sendMessage(request, 2 * 60 * 1000,
										TelephonyInfo.sim2Slot);
							if (result == 4) {
								contactSuccess = true;
								messagesSent++;
							}
						}
					}
					// A contact counts once, however many of its numbers were delivered.
					if (contactSuccess)
						contactsSent++;
			}

			if (Logger2.loggingEnabled) {

				Logger2.logMessage("SETTINGS",
						1, "messagesSent: " + messagesSent
								+ " ,sentContactCount: " + contactsSent);
			}
			
			
			// Example: 3 contacts with only one reached gives contactsSent 1, so the task fails
			// and nothing is extended; 2 reached contacts are enough.
			if (contactsSent < 2) {
				publishProgress(new AsyncTaskResult[] { new AsyncTaskResult(
						3,
						AppController
								.getInstance()
								.getContext()
								.getString(
									StringIds6.phone_msg_lic_promote_sending_failed)) });
				return Boolean.FALSE;
			} else {
				// The promo is marked as sent with the current activation state before the
				// extension runs, so the mark stays even if the extension fails.
				PromoCardHelper.markPromoMessageSent(ActivationChecker
						.getActivationState());
				extendLicense();
				return extended;
			}
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			if (listener == null)
				return;

			// The same AsyncTaskResult shape is used for success and failure, with the boolean
			// result and LicenseManager2's last error.
			listener.onSuccess(new AsyncTaskResult(result,LicenseManager2.getInstance().getLastError()));
		}

		/**
		 * True only after an extendLicense call that succeeded; it stays false when no extension
		 * was attempted.
		 */
		public boolean isSuccess() {
			return this.extended;
		}

	}

	// Utility methods

	private static void disableTracking() {
		LoggerConfig.setEnabled(false);
	}

	/**
	 * Together with startTracking this flips a single LoggerConfig switch without counting, so
	 * overlapping purchase tasks share it, and the first to finish turns it off for all.
	 */
	static void stopTracking() {
		disableTracking();
	}

	static void startTracking() {
		enableTracking();
	}

	private static void enableTracking() {
		LoggerConfig.setEnabled(true);
	}

	/**
	 * Reads Settings.Secure.ANDROID_ID through the application content resolver and logs the value
	 * when logging is enabled.
	 */
	public static String fetchAndroidId() {
		String androidId = Settings.Secure.getString(AppController
				.getAppContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("LICENSE_MANAGER",
					1, "updateLicense android_id : " + androidId);
		}
		return androidId;
	}

	public static void updateVirusDbDate() {
		// Each call starts a new thread and returns at once; callers get no result and learn of
		// failures only from the log.
		Thread dbDateUpdateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				long dt = ScanUtil.getScanServiceValue();
				// A zero or negative scan-service value means there is no date to send, so the
				// thread ends silently.
				if (dt <= 0)
					return;

				// Formats the value as yyyy-MM-dd; any slash left in the output is replaced with a
				// dash before sending.
				String virusDatetime = QhDateTimeUtils.formatDate(dt, "yyyy-MM-dd");
				if (virusDatetime == null || virusDatetime.trim().equals("")) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN", Log.WARN,
								"Invalid date.");
					}
					return;
				}
				virusDatetime = virusDatetime.replace("/", "-");
				boolean isUpdated = LicenseManager2.getInstance()
						.setVirusDbDate(virusDatetime);
				if (isUpdated) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.DEBUG,
								"Virus database date updated successfully.");
					}
				} else {
					// On failure, the last error's description, type and status code are joined
					// for the log; with no error recorded, the message shows null.
					RegistrationError error = LicenseManager2.getInstance()
							.getLastError();
					String errorMessage = null;
					if (error != null) {
						errorMessage = error.getDescription() + ", Error Type: "
								+ error.getErrorType() + ", StatusCode: "
								+ error.getStatusCode();
					}
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.WARN,
								"Virus Database could not be updated. Error desc: "
										+ errorMessage + ", Virus DB date: "
										+ virusDatetime);
					}
				}
			}
		});
		dbDateUpdateThread.start();
	}

	public static void updateBuildVersion() {
		// Sends the build version once per install. PREF_BUILD_VERSION_UPDATED is written only
		// after a successful send, so a failed attempt is retried on the next call.
		Thread buildVersionUpdationThread = new Thread(new Runnable() {
			@Override
			public void run() {
				String buildVersion = AppInfoUtils.getBuildVersion(AppController.getAppContext(),
						AppController.getAppContext().getPackageName());
				boolean buildVersionUpdated = PreferenceStore.getBooleanValue(AppController.getAppContext(),
						"Mobsec", "PREF_BUILD_VERSION_UPDATED", false);
				// A missing or blank version ends the thread before the preference check or any
				// server call.
				if (buildVersion == null || buildVersion.trim().equals("")) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.WARN, "Invalid Build Version.");
					}
					return;
				}
				if(buildVersionUpdated){
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.WARN, "Already Updated");
					}
					return;
				}
				boolean isUpdated = LicenseManager2.getInstance().setBuildVersion(
						buildVersion);

				if (isUpdated) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.DEBUG,
								"Build Version updated successfully.");
					}
					PreferenceStore.putBoolean2(AppController.getAppContext(),
							"Mobsec", "PREF_BUILD_VERSION_UPDATED", true);
				} else {
					RegistrationError error = LicenseManager2.getInstance()
							.getLastError();
					String errorMessage = null;
					if (error != null) {
						int errorType = error.getErrorType();
						
						// Error type 5 is also reported through ErrorReporter3 with code 1; the
						// OS-version path uses code 2 for the same type.
						if(5 == errorType)
						{
							ErrorReporter3.reportErrorCode(1);
						}					
						errorMessage = error.getDescription() + ", Error Type: "
								+ error.getErrorType() + ", StatusCode: "
								+ error.getStatusCode();
					}
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.WARN,
								"Build Version could not be updated. Error desc: "
										+ errorMessage + ", New Build Version: "
										+ buildVersion);
					}
				}
			}
		});
		buildVersionUpdationThread.start();
	}

	public static void updateOsVersion() {
		// Same one-shot pattern as updateBuildVersion, guarded by PREF_OS_VERSION_UPDATED and
		// using the version from FeatureGate.
		Thread OsVersionUpdationThread = new Thread(new Runnable() {
			@Override
			public void run() {
				String osVersion = FeatureGate.getOsVersion();
				boolean osVersionUpdated = PreferenceStore.getBooleanValue(AppController.getAppContext(),
						"Mobsec", "PREF_OS_VERSION_UPDATED", false);
				if (osVersion == null || osVersion.trim().equals("")) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.WARN, "Invalid Os Version.");
					}
					return;
				}
				if(osVersionUpdated){
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.WARN, "Os Already Updated");
					}
					return;
				}
				boolean isUpdated = LicenseManager2.getInstance().setOsVersion(
						osVersion);

				if (isUpdated) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.DEBUG, "Os Version updated successfully.");
					}
					PreferenceStore.putBoolean2(AppController.getAppContext(),
							"Mobsec", "PREF_OS_VERSION_UPDATED", true);
				} else {
					RegistrationError error = LicenseManager2.getInstance()
							.getLastError();
					String errorMessage = null;
					if (error != null) {
						int errorType = error.getErrorType();
						
						if(5 == errorType)
						{
							// Code 2 separates OS-version failures of type 5 from build-version
							// failures, which use code 1.
							ErrorReporter3.reportErrorCode(2);
						}					
						errorMessage = error.getDescription() + ", Error Type: "
								+ error.getErrorType() + ", StatusCode: "
								+ error.getStatusCode();
					}
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("MAIN",
								Log.WARN,
								"OS Version could not be updated. Error desc: "
										+ errorMessage + ", New OS Version: "
										+ osVersion);
					}
				}
			}
		});
		OsVersionUpdationThread.start();
	}

	/**
	 * Saving Google ID to Secure Pref
	 * 
	 * @param mGoogleId
	 */
	public static void saveGoogleId(String mGoogleId) {
		// Overwrites any earlier value under KEY_GOOGLE_ID in the "Mobsec" store.
		PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", KEY_GOOGLE_ID,
				mGoogleId);
	}

	/**
	 * Get Google Id
	 * 
	 * @return "gmail.com" when the feature flag is set, otherwise the saved Google ID
	 */
	public static String getGoogleId() {
		// When no ID has been saved, the empty string default is returned.
		if (FeatureFlags.isDisabledF())
			return "gmail.com";
		else
			return PreferenceStore.getString3(
					AppController.getAppContext(), "Mobsec", KEY_GOOGLE_ID, "");
	}

	/**
	 * Returns whether the billing handler is available; true when no handler
	 * is given, false when the check fails.
	 */

	public static boolean consumeAllPurchases( final  InAppBillingManager billingHandler) {

		// Starts as true, so a null handler gives true without calling anything.
		boolean isBillingHandlerInit = true ;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("PLAY STORE", 1,
					"PremiumPurchaseCheckTask consumeAllPurchases init");
		}
		if (billingHandler != null) {
			try {
				isBillingHandlerInit = billingHandler.isAvailable();

			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logWithThrowable(
							"LICENSE_MANAGER",
							Log.WARN, "Failed to Fetch items", e);
				}
				isBillingHandlerInit = false;
			}
		}
		return isBillingHandlerInit  ;
	}
	
	/**
	 * When LicenseManager2 needs no renewal, any key counts as renewable and the type check is
	 * skipped.
	 */
	private static boolean isRenewalApplicable(String productKey) {
		LicenseManager2 objLicenseManager = LicenseManager2.getInstance();
		if (!objLicenseManager.isRenewalRequired()) {
			return true;
		}
		// only keys of type 1 or 3 can be renewed
		return objLicenseManager.isKeyOfType(productKey, 1)
				|| objLicenseManager.isKeyOfType(productKey, 3);
	}

	public static void validateProductKey(String productKey, int productId) {
		LicenseManager2 objLicenseManager = LicenseManager2.getInstance();

		// A null, empty or whitespace-only key throws UIException with code 6. After that,
		// validateKey's boolean is not checked here, so only an exception thrown inside it reaches
		// the caller.
		if ((productKey == null) || (productKey.trim().length() <= 0)) {
			throw new UIException(AppController.getInstance().getContext()
					.getString(StringIds6.phone_msg_lic_product_key_empty), 6);
		}
		objLicenseManager.validateKey(productKey, productId);
	}

	public static void validateRenewalKey(String productKey,
			String renewalKey, int productId) {
		LicenseManager2 objLicenseManager = LicenseManager2.getInstance();

		// Checks run in order: product key renewable, renewal key present, renewal key valid,
		// then, only when renewal is required, renewal key of the type LicenseManager2 gives for
		// the product key. The first failure throws UIException with code 7.
		if (!isRenewalApplicable(productKey)) {
			throw new UIException(AppController.getInstance().getContext()
					.getString(StringIds6.phone_msg_lic_renewal_not_applicable), 7);

		}

		if (renewalKey.length() <= 0) {
			throw new UIException(AppController.getInstance().getContext()
					.getString(StringIds6.phone_msg_lic_renewal_key_empty), 7);
		} else if ((!objLicenseManager.validateKey(renewalKey, productId))) {
			throw new UIException(AppController.getInstance().getContext()
					.getString(StringIds6.phone_msg_lic_invalid_renewal_key),
					7);
		} else if ((objLicenseManager.isRenewalRequired())
				&& (!objLicenseManager.isKeyOfType(renewalKey,
						objLicenseManager.getRenewalType(productKey)))) {
			throw new UIException(AppController.getInstance().getContext()
					.getString(StringIds6.phone_msg_lic_invalid_renewal_key),
					7);
		}
	}

	/**
	 * Converts the List of {@link PremiumOption} to {@link PremiumOptionData}
	 * 
	 * @param quotes
	 *            List of {@link PremiumOption} items
	 */
	public static List<PremiumOptionData> convertOptions(List<PremiumOption> quotes) {
		// A null list gives null and an empty list gives an empty list; each option becomes one
		// PremiumOptionData in the same order.
		if (quotes == null) {
			return null;
		}
		// Sized to the input list because each option adds exactly one element.
		List<PremiumOptionData> premiumOptionDataList = new ArrayList<PremiumOptionData>(quotes.size());
		Iterator<PremiumOption> iterator = quotes.iterator();
		while (iterator.hasNext()) {
			PremiumOption premiumOption = iterator.next();
			PremiumOptionData obj = new PremiumOptionData();
			obj.setOptionId(premiumOption.getOptionId());
			obj.setShortDescription(premiumOption.getShortDescription());
			obj.setLongDescription(premiumOption.getLongDescription());
			obj.setAppSecret(premiumOption.getAppSecret());
			obj.setDuration(premiumOption.getDuration());
			obj.setTypeName(premiumOption.getTypeName());
			// Six fields are copied: option ID, short and long description, app secret, duration
			// and type name.
			premiumOptionDataList.add(obj);
		}
		return premiumOptionDataList;
	}

	/** Sends the virus database date, build and OS versions of a licensed install. */
	public static void syncLicensedData() {
		// Each update starts its own thread, so this returns at once and the three updates run
		// concurrently; the call order does not fix the finish order.
		updateVirusDbDate();
		updateBuildVersion();
		updateOsVersion();
	}

	/** Runs syncLicensedData off the calling thread. */
	public static void startBackgroundSync() {
		// The extra thread only starts the three update threads and then ends.
		new Thread(LicenseUtils::syncLicensedData).start();
	}

	/** Drops the renew and premium checks LicenseHelper has scheduled. */
	public static void cancelPendingTasks() {
		// Removes both LicenseHelper runnables from BackgroundHandler; the two calls do not depend
		// on each other.
		BackgroundHandler.getInstance().removeCallbacks(LicenseHelper.renewRestartTask);
		BackgroundHandler.getInstance().removeCallbacks(LicenseHelper.premiumRestartTask);
	}
}
