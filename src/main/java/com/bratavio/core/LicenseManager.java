/*
 * Keeps the app's license and activation state in a single lazily created instance: piracy flags,
 * activation identifiers, premium subscription details and purchase records. The constructor calls
 * load, which has a LicenseStorage read one JSON object from the settings file and copy each key
 * into the outer fields, falling back to a default for each missing key. Each persisted setter
 * assigns its field and then calls save, which has a fresh LicenseStorage serialize every
 * persisted field into a new JSON object and write it whole. The agreement flag is also mirrored
 * in a preference store, and the expiry and piracy setters also pass their value to
 * LicenseHelper2. Server event flags and their listeners live only in memory and are never
 * written.
 */
package com.bratavio.core;

import com.bratavio.models.PurchaseInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is plain instance fields that the inner LicenseStorage reads and writes directly, so a
 * new field is persisted only if both read and write handle its key.
 */
public class LicenseManager {
	private boolean pirated;
	/**
	 * Nothing in this class assigns it except read, which sets -1 when the key is absent or not a
	 * number, so the value only round-trips through the file.
	 */
	private int buildType;
	/**
	 * When the file has no reason key, read derives it from pirated: 1 if pirated, otherwise 0.
	 */
	private int piratedReason;
	private boolean agreementAccepted;
	/**
	 * Only read assigns this in the class; write stores it back unchanged.
	 */
	private boolean activatedOverride;
	private String wifiMacId;
	private String premiumToken;
	private String premiumOrderId;
	private String premiumOption;
	private String premiumStartDate;
	private String premiumEndDate;
	private String checksum;
	private String customerId;
	private boolean licenseExpired;
	private boolean premiumPirated;
	private boolean upgradePending;
	/**
	 * Read as 0 when the key is missing.
	 */
	private long trialNotificationTimestamp;
	/**
	 * Read as 0 when missing, while clear sets -1, so the two values tell a cleared subscription
	 * from one that was never stored.
	 */
	private int premiumRenew;
	/**
	 * The copy is shallow: callers can add or remove entries without touching the stored list, but
	 * the PurchaseInfo objects are shared; null is returned when nothing was loaded or added.
	 */
	public ArrayList<PurchaseInfo> getPurchaseInfos() {
		if (purchaseInfos != null) // return a copy of the stored list
			return new ArrayList<PurchaseInfo>(purchaseInfos);
		else
			return purchaseInfos;
	}


	public String getMobileNumber() {
		return activatedMobileNumber;
	}

	/**
	 * Separate from activatedSimNumber; read with an empty-string default and written back, with
	 * no setter in this class.
	 */
	private String simNumber;
	/**
	 * Stays null until read finds a non-empty purchase array or addPurchaseInfo creates it.
	 */
	private ArrayList<PurchaseInfo> purchaseInfos;
	/**
	 * Serves both as the settings file name and as the preference-store file holding the agreement
	 * flag.
	 */
	private static final String _fileName="LicenseManager.properties";
	/**
	 * Loading here means the first getInstance call returns state from disk; if the load fails the
	 * fields keep Java defaults (null, false, 0).
	 */
	private LicenseManager(){
		load();	
	}
	private static LicenseManager instance=null;

	// Use this method to get an instance of this Singleton class
	public static LicenseManager getInstance() {
		// The instance, and with it the file read, is created on the first call only.
		if(instance==null){
			instance=new LicenseManager();
		}		
		return instance;
	}

	private String activatedEmailAddress;
	private int regInProgress;
	private long registrationTime;
	private String activatedImeiNumber;
	private String activatedSimNumber;
	
	public String getActivatedEmailAddress() {
		return activatedEmailAddress;
	}

	/**
	 * Like the other persisted setters, this rewrites the whole file, so setting several fields in
	 * a row writes it once per call.
	 */
	public void setActivatedEmailAddress(String activatedEmailAddress) {
		this.activatedEmailAddress = activatedEmailAddress;
		save();
	}

	public String getImeiNumber() {
		return activatedImeiNumber;
	}

	public void setImeiNumber(String imeiNumber) {		
		this.activatedImeiNumber = imeiNumber;
		save();
	}

	public void setMobileNumber(String mobileNumber) { 
		this.activatedMobileNumber = mobileNumber;
		save();
	}

	private String activatedMobileNumber;

	public String getActivatedSimNumber() {
		return activatedSimNumber;
	}

	public void setActivatedSimNumber(String simNumber) {		
		this.activatedSimNumber = simNumber;
		save();
	}

	public String getActivatedUserName() {
		return activatedUserName;
	}

	public void setActivatedUserName(String activatedUserName) {
		this.activatedUserName = activatedUserName;
		save();
	}

	private String activatedUserName;

	private String activatedBtMacId;
	public String getBtMacId() {
		return activatedBtMacId;
	}

	public void setBtMacId(String activatedBtMacId) {
		this.activatedBtMacId = activatedBtMacId;
		save();
	}

	public String getWifiMacId() {
		return wifiMacId;
	}

	public void setWifiMacId(String wifiMacId) {
		this.wifiMacId = wifiMacId;
		save();
	}

	/**
	 * Returns true only when read succeeds; a missing file (readSettings returning null) or an
	 * exception gives false. Fields read before an exception keep their new values.
	 */
	public boolean load(){
		try{
			LicenseStorage storage = new LicenseStorage();
			if(storage.read()) 
				return true;
		}catch(Exception ex){
			if(Logger2.loggingEnabled) Logger2.logMessage("LICENSE_MANAGER", 5, ex.toString());
		}
		return false;

	}

	/** Reads the settings file again, so the state another part saved is seen. */
	public void refresh() {
		// Overwrites in-memory fields with the file's values; event flags and listeners are
		// untouched.
		load();
	}

	public boolean isPirated() {
		return pirated;
	}

	public void setAgreementAccepted(boolean agreementAccepted) {
		// The preference is written before the field and file, and isAgreementAccepted reads the
		// preference first, with the field only as its default.
		PreferenceStore.putBoolean2(AppController.getAppContext(), LicenseManager._fileName, "PREF_LICENSE_AGREED", agreementAccepted);
		this.agreementAccepted = agreementAccepted;
		save();
	}

	public void setLicenseExpired(boolean licenseExpired) {
		// The file is written only on a change, but LicenseHelper2 is told on every call.
		if(this.licenseExpired != licenseExpired)
		{
			this.licenseExpired = licenseExpired;
			save();
		}		
		LicenseHelper2.setLicenseExpired(licenseExpired);
	}

	public void setPirated(boolean isPirated) {
		// Unlike setLicenseExpired, this saves on every call, even when the value is unchanged.
		this.pirated = isPirated;
		LicenseHelper2.setLicensePirated(isPirated);
		save();
	}
	
	public void setPiratedReason(int piratedReason){
		this.piratedReason = piratedReason;
		save();
	}

	/**
	 * Sets all eight premium fields together so that one save covers them.
	 */
	public void setPremiumDetails(String token,String orderId, String option, String startDate, String endDate, int autoRenew, String checksum, String customerId){
		this.premiumToken = token;
		this.premiumOrderId = orderId;
		this.premiumOption = option;
		this.premiumStartDate = startDate;
		this.premiumEndDate = endDate;
		this.premiumRenew = autoRenew;		
		this.checksum = checksum;
		this.customerId = customerId;
		save();
	}
	public void setRegInProgress(int regInProg)
	{
		this.regInProgress = regInProg;
		save();
	}

	public int getRegInProgress()
	{
		return this.regInProgress;
	}
	public void setRegistrationTime(long nRegTime)
	{
		this.registrationTime = nRegTime;
		save();
	}

	public void setTrialNotificationTimestamp(long trialNotificationTimestamp){
		this.trialNotificationTimestamp = trialNotificationTimestamp;
		save();
	}
	
	
	public long getTrialNotificationTimestamp(){
		return this.trialNotificationTimestamp;
	}
	
	/**
	 * Saves only when the value actually changes.
	 */
	public void setUpgradePending(boolean upgradePending){
		if(this.upgradePending != upgradePending)
		{
			this.upgradePending = upgradePending;
			save();
		}
	}
	
	//==========================================================================================
	// Begin Storage Class
	// This class is used for persisting data to File 
	//==========================================================================================
	private class LicenseStorage{
		
		/**
		 * These strings are the keys in the file; renaming one makes read fall back to its default
		 * for files written earlier.
		 */
		private static final String 
		
		_PIRATED = "pirated",
		_BUILD_TYPE = "buildType",
		_PIRATED_REASON="piratedReason",
		_ACTIVATED_OVERRIDE = "activatedOverride", 
		_ACTIVATED_IMEI_NUMBER = "activatedImeiNumber",
		_ACTIVATED_SIM_NUMBER = "activatedSimNumber",
		_ACTIVATED_BT_MAC_ID = "activatedBtMacId",
		_ACTIVATED_WIFI_MAC_ID = "activatedWiFiMacId",
		_ACTIVATED_MOBILE_NUMBER = "activatedMobileNumber",
		_ACTIVATED_USER_NAME = "activatedUserName",
		_ACTIVATED_EMAIL_ADDRESS = "activatedEmailAddress",
		_TRIAL_NOTIFICATION_TIMESTAMP="trialNotificationTimestamp"	,
			
		
		_REG_IN_PROG  = "regInProg",
		_REG_TIME     = "regTime";

	// declarations for purchase info

	private static final String PURCHASE_INFO="purchaseinfo";
	private static final String PURCHASE_ORDER_ID="purchaseorderid";
	private static final String PURCHASE_TOKEN="purchasetoken";
	private static final String PURCHASE_PRODUCT="purchaseproduct";
	private static final String PURCHASE_DATE="purchasedate";
	
	private static final String PREMIUM_TOKEN = "premiumtoken";
	private static final String PREMIUM_ORDERID = "premiumorderid";
	private static final String PREMIUM_OPTION = "premiumoption";
	private static final String PREMIUM_STARTDATE = "premiumstartdate";
	private static final String PREMIUM_ENDDATE = "premiumenddate";
	private static final String PREMIUM_AUTORENEW = "premiumrenew";
	private static final String CHECKSUM = "checksum";
	private static final String CUSTOMER_ID = "customerid";
	private static final String LICENSE_EXPIRED = "licenseExpired";
	private static final String PREMIUM_PIRATED = "premiumPirated";
	private static final String UPGRADE_PENDING = "upgradePending";
	private static final String AGREEMENT_ACCEPTED = "agreementAccepted";
	String simNumberKey = "simNumber";

		LicenseStorage(){}

		/**
		 * On success every string field ends up non-null, because org.json optString without a
		 * default returns an empty string for a missing key.
		 */
		public boolean read(){
			try {
				boolean isSuccessful = true;
				JSONObject jObject = SettingsManager.readSettings(_fileName);
				if(jObject == null)
					return false;
				
				simNumber = jObject.optString(simNumberKey,"");
				
				pirated = jObject.optBoolean(_PIRATED,false);				
				activatedOverride = jObject.optBoolean(_ACTIVATED_OVERRIDE,false);
				regInProgress = jObject.optInt(_REG_IN_PROG);
				registrationTime = jObject.optLong(_REG_TIME);
				activatedImeiNumber = jObject.optString(_ACTIVATED_IMEI_NUMBER); 
				activatedSimNumber = jObject.optString(_ACTIVATED_SIM_NUMBER); 
				activatedBtMacId = jObject.optString(_ACTIVATED_BT_MAC_ID); 
				wifiMacId = jObject.optString(_ACTIVATED_WIFI_MAC_ID); 
				activatedUserName = jObject.optString(_ACTIVATED_USER_NAME); 
				activatedMobileNumber = jObject.optString(_ACTIVATED_MOBILE_NUMBER); 
				activatedEmailAddress = jObject.optString(_ACTIVATED_EMAIL_ADDRESS); 
				
				try{
				// getInt throws JSONException when the key is missing or not numeric, which
				// selects the -1 fallback.
				buildType = jObject.getInt(_BUILD_TYPE);
				}catch(JSONException e){
					buildType = -1;
				}
				try{
				piratedReason = jObject.getInt(_PIRATED_REASON);
				}catch(JSONException e){
					// Example: an older file with pirated true and no piratedReason key gives
					// piratedReason 1.
					piratedReason = pirated ? 1 : 0;
				
				} 
				trialNotificationTimestamp=jObject.optLong(_TRIAL_NOTIFICATION_TIMESTAMP,0);
				// When the file has no agreement key, the preference store supplies the value.
				agreementAccepted = jObject.optBoolean(AGREEMENT_ACCEPTED,
						PreferenceStore.getBooleanDefault(AppController.getAppContext(), LicenseManager._fileName, "PREF_LICENSE_AGREED")); 
				
				upgradePending = jObject.optBoolean(UPGRADE_PENDING,false);
				licenseExpired = jObject.optBoolean(LICENSE_EXPIRED,false);
				premiumPirated = jObject.optBoolean(PREMIUM_PIRATED,false);
				
				premiumRenew = jObject.optInt(PREMIUM_AUTORENEW,0);
				premiumToken = jObject.optString(PREMIUM_TOKEN);
				premiumOrderId = jObject.optString(PREMIUM_ORDERID);
				premiumStartDate = jObject.optString(PREMIUM_STARTDATE);
				premiumEndDate = jObject.optString(PREMIUM_ENDDATE);
				premiumOption = jObject.optString(PREMIUM_OPTION);
				checksum = jObject.optString(CHECKSUM);
				customerId = jObject.optString(CUSTOMER_ID);
				// A missing or empty array leaves purchaseInfos as it was: null on the first load,
				// and the earlier in-memory list on a refresh.
				JSONArray jsonArray = jObject.optJSONArray(PURCHASE_INFO);
				if(jsonArray != null&&jsonArray.length()>0){
					purchaseInfos = new ArrayList<PurchaseInfo>(jsonArray.length());

					for(int i=0;i<jsonArray.length();i++){
						// A non-object element throws outside the inner try, so the outer catch
						// makes the whole read return false.
						JSONObject purchaseObject = jsonArray.getJSONObject(i);
						// An entry missing any of its six keys is logged and skipped, while the
						// rest are still added.
						try{
							String purchaseOrderId = purchaseObject.getString(PURCHASE_ORDER_ID);
							String purchaseToken = purchaseObject.getString(PURCHASE_TOKEN);
							String purchaseProduct = purchaseObject.getString(PURCHASE_PRODUCT);
							long purchaseDate = purchaseObject.getLong(PURCHASE_DATE);
							String customerId = purchaseObject.getString("customerid");
							String checkSum = purchaseObject.getString("checksum");
							purchaseInfos.add(new PurchaseInfo(purchaseToken, purchaseProduct, purchaseOrderId, purchaseDate, customerId, checkSum));
						}catch(JSONException ex){
							if(Logger2.loggingEnabled) Logger2.logWithThrowable("LICENSE_MANAGER", 1, "", ex);
						}
					}
				}
				// Reaching this line always means success, since every failure path returns false
				// or throws.
				return isSuccessful;
			} catch (Exception e) { 
				if(Logger2.loggingEnabled)
					Logger2.logWithStackTrace("LICENSE_MANAGER", 5, e.toString(), e,true);
			}
			return false; 
		}
		
		/**
		 * Builds a full snapshot from the current fields on every call. org.json drops a key whose
		 * value is null, so null strings are left out and read back as empty strings.
		 */
		public void write(){

			try {
				JSONObject jObject = new JSONObject();
				jObject.put(simNumberKey, simNumber);
				jObject.put(_PIRATED, pirated);
				jObject.put(_ACTIVATED_OVERRIDE, activatedOverride);
				jObject.put(_REG_IN_PROG,regInProgress);
				jObject.put(_REG_TIME, registrationTime);
				jObject.put(_ACTIVATED_IMEI_NUMBER, activatedImeiNumber); 
				jObject.put(_ACTIVATED_SIM_NUMBER, activatedSimNumber);
				jObject.put(_ACTIVATED_BT_MAC_ID, activatedBtMacId);
				jObject.put(_ACTIVATED_WIFI_MAC_ID, wifiMacId);
				jObject.put(_ACTIVATED_USER_NAME, activatedUserName);
				jObject.put(_ACTIVATED_MOBILE_NUMBER, activatedMobileNumber);
				jObject.put(_ACTIVATED_EMAIL_ADDRESS, activatedEmailAddress);
				jObject.put(_BUILD_TYPE, buildType);
				jObject.put(_PIRATED_REASON, piratedReason);
				jObject.put(_TRIAL_NOTIFICATION_TIMESTAMP,trialNotificationTimestamp);
				jObject.put(AGREEMENT_ACCEPTED,agreementAccepted);
				jObject.put(UPGRADE_PENDING,upgradePending);
				jObject.put(LICENSE_EXPIRED,licenseExpired);
				jObject.put(PREMIUM_PIRATED, premiumPirated);
				
				jObject.put(PREMIUM_TOKEN,premiumToken);
				jObject.put(PREMIUM_ORDERID, premiumOrderId);
				jObject.put(PREMIUM_OPTION,premiumOption);
				jObject.put(PREMIUM_STARTDATE,premiumStartDate);
				jObject.put(PREMIUM_ENDDATE,premiumEndDate);
				jObject.put(PREMIUM_AUTORENEW, premiumRenew);
				
				// An empty array is written when there are no purchases, and read then leaves
				// purchaseInfos null on a fresh load.
				JSONArray jArray = new JSONArray();
				if(purchaseInfos!=null){
					for(PurchaseInfo info: purchaseInfos){
						JSONObject object = new JSONObject();
						object.put(PURCHASE_PRODUCT,info.getProductId());
						object.put(PURCHASE_TOKEN,info.getToken());
						object.put(PURCHASE_ORDER_ID,info.getOrderId());
						object.put(PURCHASE_DATE,info.getPurchaseDate());
						// CUSTOMER_ID and CHECKSUM hold the same literals that read uses for each
						// purchase entry.
						object.put(CUSTOMER_ID,info.getCustomerId());
						object.put(CHECKSUM,info.getChecksum());
						jArray.put(object);
					}
				}
				jObject.put(PURCHASE_INFO, jArray);

				try{
					// Only the file write is locked on the outer instance, so two saves cannot
					// write at once; the JSON is built outside the lock.
					synchronized (LicenseManager.this) {
						SettingsManager.writeSettings(_fileName, jObject);
					}

				}catch(Exception ex){
					if(Logger2.loggingEnabled) 
						Logger2.logWithStackTrace("LICENSE_MANAGER", 5, ex.toString(), ex,true);
				}
			} catch (Exception e) {
				if(Logger2.loggingEnabled)
					Logger2.logWithStackTrace("LICENSE_MANAGER", 5, e.toString(), e,true);
				
			}
		}		
	}
	//==========================================================================================
	// End Storage Class
	//==========================================================================================

	//==========================================================================================
	// Begin Public Methods
	//==========================================================================================	

	public void save(){
		try{
			// LicenseStorage holds no state of its own, so a fresh one per call is enough.
			LicenseStorage storage = new LicenseStorage();
			storage.write();
		}catch(Exception ex){
			if(Logger2.loggingEnabled) Logger2.logMessage("LICENSE_MANAGER", 5, ex.toString());
		}
	}
	 

	/**
	 * A null info still triggers a save, and duplicates are not checked, so adding the same object
	 * twice stores it twice.
	 */
	public void addPurchaseInfo(PurchaseInfo info){
		if(purchaseInfos == null){
			purchaseInfos = new ArrayList<PurchaseInfo>();
		}
		if(info!= null && purchaseInfos != null){
			purchaseInfos.add(info);
		}
		save();
	}

	public void removePurchaseInfo(PurchaseInfo info){
		// Removal relies on PurchaseInfo equality and saves only when an entry was actually
		// removed.
		if(purchaseInfos != null && info != null && purchaseInfos.remove(info)){
		save();
		}
	}
	
	/**
	 * Resets only the premium fields; checksum, customerId and purchase records are kept, and
	 * renew becomes -1 rather than the 0 read uses for a missing key.
	 */
	public void clear(){
		premiumToken = "";
		premiumOrderId = "";
		premiumOption = "";
		premiumStartDate = "";
		premiumEndDate = "";
		premiumRenew = -1;
		
		save();
	}
	
	public String getPremiumToken() {
		return premiumToken;
	}


	public String getPremiumOption() {
		return premiumOption;
	}
	
	public String getPremiumOrderId() {
		return premiumOrderId;
	}


	public String getPremiumStartDate() {
		return premiumStartDate;
	}


	public String getChecksum() {
		return checksum;
	}


	public String getCustomerId() {
		return customerId;
	}
	public int getPiratedReason(){
		return piratedReason;
	}

	
	public boolean isAgreementAccepted(){		

		// The stored preference wins, and the field is only the fallback when no preference
		// exists.
		boolean isAgreed = PreferenceStore.getBooleanValue(AppController.getAppContext(), LicenseManager._fileName, "PREF_LICENSE_AGREED", agreementAccepted);
		return isAgreed;
	}
	
	public boolean isLicenseExpired() {
		return licenseExpired;
	}
	
	public boolean isPremiumPirated() {
		return premiumPirated;
	}
	public boolean isUpgradePending() {
		return upgradePending;
	}

	/*
	 * Pending server events (event id -> 1 while a request that ends in that event is under way,
	 * -1 once it came back) and the screens waiting for them, as the classic settings screens use
	 * them. Kept in memory only.
	 */
	private final android.util.SparseIntArray eventFlags = new android.util.SparseIntArray();
	private final java.util.List<EventListener3> eventListeners = new java.util.concurrent.CopyOnWriteArrayList<EventListener3>();

	/**
	 * Stored only in memory, with no save.
	 */
	public void setEventFlag(int eventId, int value) {
		eventFlags.put(eventId, value);
	}

	public int getEventFlag(int eventId) {
		// An id that was never set also reads as -1, the same as an event that came back.
		return eventFlags.get(eventId, -1);
	}

	public void addListener(EventListener3 listener, int appId) {
		// A listener registered twice is kept once.
		if (!eventListeners.contains(listener))
			eventListeners.add(listener);
	}

	public void removeListener(EventListener3 listener, int appId) {
		eventListeners.remove(listener);
	}

	/** Hands a server event to the waiting screens. */
	public void notifyListeners(int eventId, Object data) {
		// The copy-on-write list iterates over a snapshot, so a listener may remove itself inside
		// onEvent without breaking the loop. Delivery runs on the caller's thread in registration
		// order.
		for (EventListener3 listener : eventListeners)
			listener.onEvent(eventId, data);
	}
	//==========================================================================================
	// End Public Methods
	//==========================================================================================
}
