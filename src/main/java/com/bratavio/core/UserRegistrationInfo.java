/*
 * Keeps one process-wide record of the user's registration, contact, device and purchase details,
 * stored in a JSON settings file. The single instance loads the file once from its constructor
 * through the inner JsonStorage. After that, most setters change a field and call notifyChanged,
 * which rewrites the whole file from the current fields. destroy resets fields, empties the file
 * and drops the instance, so the next getInstance builds and reloads a new one. A feature flag
 * decides whether the purchase and device block takes part in reading and writing.
 */
package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;
import com.bratavio.lib.system.telephony.contact.QhPhoneNumber;

import com.bratavio.models.ProductKeyInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserRegistrationInfo
{

	/**
	 * Created when the class loads, so the settings file is read the first time the class is used.
	 * getInstance builds another only after destroy has set this to null.
	 */
	private static UserRegistrationInfo instance = new UserRegistrationInfo();
	private String contactName;
	public String birthDate;
	private String email;
	private String phoneNumber;
	private String productKey;
	private int regType;
	private String lastFailReason;
	private int consentValue;

	/**
	 * Shared fallback for the string fields: their initial value, what reset restores, and what
	 * readFromJson uses when a key is absent.
	 */
	private final String defaultValue = "";
	public int retryLimit = 100;
	public int batchSize = 200;
	public int mode = 2;

	public String storeId = defaultValue;
	public long invoiceTimestamp = 0;
	public String invoiceRef = defaultValue;
	public long birthTimestamp = 0;
	public String guardianName = defaultValue;
	public String rateValue = defaultValue;
	public String txAmount = defaultValue;
	public String netSale = defaultValue;
	public String otherDetails = defaultValue;
	public String insState = defaultValue;

	public String insIMEI = defaultValue;
	public String productMake = defaultValue;
	public String modelBrand = defaultValue;
	public int userType = 1;
	public boolean synced;

	public boolean firstOnAlterScreen = true;

	public String getContactName()
	{
		return this.contactName;
	}

	public String getBirthDate()
	{
		return this.birthDate;
	}

	public String getPhoneNumber()
	{
		return this.phoneNumber;
	}

	public String getProductKey()
	{
		return this.productKey;
	}

	public int getRegType()
	{
		return regType;
	}

	public String getLastFailReason()
	{
		return lastFailReason;
	}

	/** The quota a permission check takes; nothing stores one, so it is 0. */
	public int getQuota()
	{
		return 0;
	}

	public int getConsentValue()
	{
		return consentValue;
	}

	public void setBirthDate(String date)
	{
		this.birthDate = date;
	}

	/**
	 * File name passed to SettingsManager for every read, write and clear.
	 */
	String fileName = "UserInfo.properties";

	/**
	 * Set to 2 by initialize. isRegistered compares against 2.
	 */
	private int registrationState;
	private boolean mobVerifyDone = true;
	private boolean alterScreenShown = true;
	private boolean cloudAcctOn = false;
	private long mobVerifyTime = 0;
	private String make;
	private String model = null;
	private boolean detFetchToday = false;
	private long detFetchDate = 0;
	private boolean freshActivation = true;
	private boolean upgradeActivation = false;
	private String userConsent;
	private boolean emailChanged = false;

	/**
	 * Starts at -1, but a load that finds the file replaces it with the stored value, or with 0
	 * when the key is absent.
	 */
	private int failCount = -1;

	private String rateCode = defaultValue;

	public void setFather(String father)
	{
		this.father = father;

	}

	public String getFather()
	{
		return father;
	}

	public String father;

	private ProductKeyInfo[] productKeys;

	/**
	 * Filled only by readFromJson, which clears it first. It is written back in full as the
	 * alternate_contacts array.
	 */
	private ArrayList<IContact> alternateContacts = new ArrayList<IContact>();

	private UserRegistrationInfo()
	{
		initialize();
	}

	/**
	 * <p>
	 * Returns the singleton instance of the UserRegistrationInfo.
	 * </p>
	 * 
	 * @return the singleton instance of UserRegistrationInfo.
	 */
	public static UserRegistrationInfo getInstance()
	{
		// instance is null only after destroy. In that case a new object is built, and it re-reads
		// the settings file.
		if (instance == null)
		{
			instance = new UserRegistrationInfo();
		}
		return instance;
	}

	public ProductKeyInfo[] getProductKeys()
	{
		return productKeys;
	}

	public void setProductKeys(ProductKeyInfo[] productKeys)
	{
		this.productKeys = productKeys;
	}

	/**
	 * Assigned in initialize, before any setter can call notifyChanged. Every persisting setter
	 * depends on it being non-null.
	 */
	private JsonStorage store;

	/**
	 * Rewrites the whole file from all current fields, not just the changed one. Write failures
	 * are logged inside writeToJson and are not rethrown.
	 */
	public void notifyChanged()
	{
		store.writeToJson();
	}

	public void setContactName(String userName)
	{
		this.contactName = userName;
		notifyChanged();
	}

	/**
	 * <p>
	 * Checks whether UserRegistrationInfo is registered.
	 * </p>
	 * 
	 * @return true if registered, false if not.
	 */
	public boolean isRegistered()
	{
		// initialize sets registrationState to 2 and no other method here changes it, so this
		// returns true for any initialized instance.
		return (registrationState == 2);
	}

	public void setProductKey(String productKey)
	{
		this.productKey = productKey;
		notifyChanged();
	}

	public void setLastFailReason(String failReason)
	{
		this.lastFailReason = failReason;
		notifyChanged();
	}

	public void setRegType(int regType)
	{
		this.regType = regType;
		notifyChanged();
	}

	public void setEmail(String email)
	{
		// emailChanged records whether this call changed the address. A null previous value counts
		// as a change even when the new value is also null. An equal string clears the flag, so
		// setting "a" and then "a" again gives false.
		if (this.email != null)
		{
			if (!this.email.equals(email))
			{
				emailChanged = true;
			}
			else
			{
				emailChanged = false;
			}
		}
		else
		{
			emailChanged = true;
		}
		this.email = email;
		notifyChanged();

	}

	public void destroy()
	{
		// reset persists its cleared fields first. clearStored then overwrites the file with an
		// empty object, which replaces that intermediate write.
		reset();
		if (store != null)
		{
			store.clearStored();
		}
		// Dropping the singleton makes the next getInstance construct and load a fresh object.
		// Callers still holding this reference keep using the old object.
		instance = null;
	}

	private void reset()
	{
		// Only the activation and purchase fields return to their defaults. Contact name, email,
		// phone and mobile numbers, consent value and reg type keep their values.
		this.productKey = null;
		this.lastFailReason = null;
		detFetchToday = false;
		freshActivation = true;
		detFetchDate = 0;
		storeId = defaultValue;
		invoiceTimestamp = 0;
		invoiceRef = defaultValue;
		birthTimestamp = 0;
		guardianName = defaultValue;
		rateValue = defaultValue;
		txAmount = defaultValue;
		netSale = defaultValue;
		otherDetails = defaultValue;
		insState = defaultValue;
		invoiceDate = defaultValue;

		insIMEI = defaultValue;
		storeName = defaultValue;
		productMake = defaultValue;
		modelBrand = defaultValue;
		userType = 1;
		firstOnAlterScreen = true;
		invoiceNumber = defaultValue;

		notifyChanged();
	}

	/**
	 * Each field is read from and written to the same key. Several key names differ from the field
	 * they carry: the userName key holds lastVerifiedMob and the password key holds phoneNumber.
	 * Follow the read/write pairs, not the names.
	 */
	private class JsonStorage
	{
		private static final String KEY_NUMBERS = "numbers";
		private static final String KEY_NAME = "name";
		private static final String KEY_IDENTIFIER = "identifier";

		String userNameKey = "userName";
		String passwordKey = getDefaultPassword();
		String emailIdKey = "emailId";
		String phoneNumberKey = "phoneNumber";

		String productKeyKey = "productKey";
		String isUninstallPrtOnKey = "isUninstallPrtOn";
		String isCloudAcctOnKey = "isCloudAcctOn";
		String countryKey = "country";
		String countryCodeKey = "countryCode";
		String renewalKeyKey = "renewalKey";

		String firstOnAlterScreenKey = "first_on_alter_screen";
		String isMobVerifyDoneKey = "is_mob_verify_done";
		String mobVerifyTimeKey = "mob_verify_time";
		String lastVerifiedMobKey = "last_verified_mob";

		String isDetFetchTodayKey = "is_det_fetch_today";
		String detFetchDateKey = "det_fetch_date";
		String isFreshActivationKey = "is_fresh_activation";
		String isUpgradeActivationKey = "is_upgrade_activation";
		String regTypeKey = "regType";
		String lastFailReasonKey = "lastFailReason";
		String userConsentKey = "userConsent";

		String makeKey = "make";

		String modelKey = "model";
		String rateKey = "rate";
		String storeIdKey = "storeId";
		String invDtKey = "invDt";
		String invNoKey = "invNo";
		String fatherKey = "father";

		String birthDateKey = "birthDate";
		String otherDetKey = "otherDet";

		String txAmntKey = "txAmnt";
		String netSaleKey = "netSale";
		String devTypeKey = "devType";

		String transactionKeyKey = "transactionKey";
		String insIMEIKey = "insIMEI";
		String insStateKey = "insState";
		String promoterIdKey = "promoterId";
		String insCityKey = "insCity";
		String userIdentifierKey = "userIdentifier";
		String restoreKeyKey = "restoreKey";

		private final static String ALTERNATE_CONTACTS = "alternate_contacts";

		private String getDefaultPassword()
		{
			return "password";
		}

		/**
		 * Wraps each element, read with optString, in a QhPhoneNumber. The result keeps the
		 * array's length and order.
		 */
		private IPhoneNumber[] fromJsonNumbers(JSONArray array)
		{
			int arrLength = array.length();
			IPhoneNumber[] numbers = new IPhoneNumber[arrLength];
			for (int i = 0; i < arrLength; i++)
			{
				numbers[i] = new QhPhoneNumber(array.optString(i));
			}
			return numbers;
		}

		/**
		 * Returns true only when settings were found and contained an alternate_contacts array.
		 * Fields are assigned in the order they are read, so an early return or exception leaves
		 * the earlier fields loaded and the later ones at their prior values.
		 */
		public boolean readFromJson()
		{

			try
			{
				// Cleared first so that a reload replaces the contacts rather than appending to
				// them.
				alternateContacts.clear();

				JSONObject obj = SettingsManager.readSettings(fileName);
				// No stored settings: every field keeps its current value.
				if (obj == null)
					return false;

				lastVerifiedMob = obj.optString(userNameKey, "");
				phoneNumber = obj.optString(passwordKey, "");
				contactName = obj.optString(emailIdKey, "");
				email = obj.optString(phoneNumberKey, "");
				productKey = obj.optString(productKeyKey, "");
				userConsent = obj.optString(countryKey, "");
				make = obj.optString(countryCodeKey, "");
				lastFailReason = obj.optString(renewalKeyKey, "");
				alterScreenShown = obj.optBoolean(firstOnAlterScreenKey, true);
				cloudAcctOn = obj.optBoolean(isMobVerifyDoneKey, false);
				mobVerifyTime = obj.optLong(mobVerifyTimeKey, 0);
				model = obj.optString(lastVerifiedMobKey, "");
				detFetchToday = obj.optBoolean(isDetFetchTodayKey, false);
				detFetchDate = obj.optLong(detFetchDateKey, 0);
				freshActivation = obj.optBoolean(isFreshActivationKey, true);
				upgradeActivation = obj.optBoolean(isUpgradeActivationKey, false);
				regType = obj.optInt(regTypeKey, 0);
				failCount = obj.optInt(lastFailReasonKey, 0);
				consentValue = obj.optInt(userConsentKey, 0);
				mobileNumber = obj.optString(userIdentifierKey, "");

				// When the flag is off, these purchase and device fields are not loaded and keep
				// their current values.
				if (FeatureFlags.isDisabledC())
				{
					storeId = obj.optString(storeIdKey, defaultValue);

					invoiceTimestamp = obj.optLong(invDtKey, 0);
					invoiceRef = obj.optString(invNoKey, defaultValue);

					guardianName = obj.optString(fatherKey, defaultValue);
					birthTimestamp = obj.optLong(birthDateKey, 0);
					otherDetails = obj.optString(otherDetKey, defaultValue);
					txAmount = obj.optString(txAmntKey, defaultValue);
					netSale = obj.optString(netSaleKey, defaultValue);
					rateValue = obj.optString(rateKey, defaultValue);

					productMake = obj.optString(makeKey, defaultValue);
					modelBrand = obj.optString(modelKey, defaultValue);
					userType = obj.optInt(devTypeKey, 1);
					insIMEI = obj.optString(insIMEIKey, defaultValue);

					insState = obj.optString(insStateKey, defaultValue);
					invoiceDate = obj.optString(insCityKey, defaultValue);

				}
				storeName = obj.optString(promoterIdKey, defaultValue);
				rateCode = obj.optString(transactionKeyKey, defaultValue);
				invoiceNumber = obj.optString(restoreKeyKey, defaultValue);

				JSONArray array = obj.optJSONArray(ALTERNATE_CONTACTS);

				// A missing contacts array reports failure and returns before uninstallPrtOn and
				// mobVerifyDone are loaded, even though the fields above are already set.
				if (array == null)
					return false;

				int arrLength = array.length();

				for (int i = 0; i < arrLength; i++)
				{
					JSONObject cObj = array.getJSONObject(i);
					String sIdentifier = cObj.optString(KEY_IDENTIFIER);
					String sName = cObj.optString(KEY_NAME);
					// Contacts without a numbers array are skipped. A non-object element makes
					// getJSONObject throw, which ends the load in the catch block with only the
					// contacts read so far.
					if (cObj.optJSONArray(KEY_NUMBERS) != null)
					{
						IPhoneNumber[] phNumbers = fromJsonNumbers(cObj.getJSONArray(KEY_NUMBERS));

						alternateContacts.add(new ParcelableRule(sIdentifier, sName, phNumbers));
					}
				}
				uninstallPrtOn = obj.optBoolean(isUninstallPrtOnKey, false);
				mobVerifyDone = obj.optBoolean(isCloudAcctOnKey, false);
				return true;
			}
			catch (Exception e)
			{
				// Errors are only logged. Control falls through to return false.
				if (Logger2.loggingEnabled)
				{
					Logger2.logWithStackTrace("REGISTRATION", 5, "UserRegistrationInfo json read()", e,
							true);
				}
			}

			return false;
		}

		/**
		 * Inverse of fromJsonNumbers: stores each number's getNumber() string in order. A null
		 * array or element throws, and writeToJson's catch turns that into a skipped write.
		 */
		private JSONArray toJsonNumbers(IPhoneNumber[] numbers)
		{
			int numberLength = numbers.length;
			JSONArray array = new JSONArray();
			for (int i = 0; i < numberLength; i++)
			{
				array.put(numbers[i].getNumber());
			}
			return array;
		}

		public void writeToJson()
		{
			try
			{
				JSONObject obj = new JSONObject();

				obj.put(userNameKey, lastVerifiedMob);
				obj.put(passwordKey, phoneNumber);
				obj.put(emailIdKey, contactName);
				obj.put(phoneNumberKey, email);
				obj.put(productKeyKey, productKey);
				obj.put(isCloudAcctOnKey, mobVerifyDone);
				obj.put(isUninstallPrtOnKey, uninstallPrtOn);
				obj.put(countryKey, userConsent);
				obj.put(countryCodeKey, make);
				obj.put(renewalKeyKey, lastFailReason);
				obj.put(firstOnAlterScreenKey, alterScreenShown);
				obj.put(isMobVerifyDoneKey, cloudAcctOn);
				obj.put(mobVerifyTimeKey, mobVerifyTime);
				obj.put(lastVerifiedMobKey, model);
				obj.put(isDetFetchTodayKey, detFetchToday);
				obj.put(detFetchDateKey, detFetchDate);
				obj.put(isFreshActivationKey, freshActivation);
				obj.put(isUpgradeActivationKey, upgradeActivation);
				obj.put(regTypeKey, regType);
				obj.put(lastFailReasonKey, failCount);
				obj.put(userConsentKey, consentValue);
				// A null mobileNumber leaves the key out. The next read's optString then yields
				// the empty fallback, so null does not survive a round trip.
				if (mobileNumber != null)
				{
					obj.put(userIdentifierKey, mobileNumber);
				}
				// The object is built fresh on each write. With the flag off, this whole block is
				// left out of the file, and any values stored there earlier are lost on the next
				// write.
				if (FeatureFlags.isDisabledC())
				{

					obj.put(storeIdKey, storeId);
					obj.put(invDtKey, invoiceTimestamp);
					obj.put(invNoKey, invoiceRef);
					obj.put(txAmntKey, txAmount);
					obj.put(netSaleKey, netSale);
					obj.put(rateKey, rateValue);

					obj.put(fatherKey, guardianName);
					obj.put(birthDateKey, birthTimestamp);
					obj.put(otherDetKey, otherDetails);

					obj.put(makeKey, productMake);
					obj.put(modelKey, modelBrand);
					obj.put(devTypeKey, userType);
					obj.put(insIMEIKey, insIMEI);

					obj.put(insStateKey, insState);
					obj.put(insCityKey, invoiceDate);

				}
				obj.put(promoterIdKey, storeName);
				obj.put(transactionKeyKey, rateCode);
				obj.put(restoreKeyKey, invoiceNumber);

				JSONArray array = new JSONArray();
				int size = alternateContacts.size();
				for (int i = 0; i < size; i++)
				{
					IContact cArray = alternateContacts.get(i);

					JSONObject cObj = new JSONObject();
					cObj.put(KEY_IDENTIFIER, cArray.getIdentifier());
					cObj.put(KEY_NAME, cArray.getName());
					cObj.put(KEY_NUMBERS, toJsonNumbers(cArray.getNumbers()));
					array.put(cObj);
				}
				obj.put(ALTERNATE_CONTACTS, array);

				// Only the file write is locked on the outer instance. The JSON above is assembled
				// outside the lock.
				synchronized (UserRegistrationInfo.this)
				{
					SettingsManager.writeSettings(fileName, obj);
				}
			}
			catch (Exception e)
			{
				if (Logger2.loggingEnabled)
				{
					Logger2.logWithStackTrace("REGISTRATION", 5, "UserRegistrationInfo json write()", e,
							true);
				}
			}
		}

		/**
		 * Stores an empty object in place of the settings, then asks SettingsManager to refresh
		 * its view of the file.
		 */
		public void clearStored()
		{
			SettingsManager.writeSettings(fileName, new JSONObject());
			SettingsManager.refreshSettings(fileName);
		}
	}

	/**
	 * Marks the record as registered, creates the storage and loads the file. It returns
	 * readFromJson's result, which is false when settings or the contacts array are absent or
	 * reading fails.
	 */
	public boolean initialize()
	{
		boolean status = false;

		registrationState = 2;

		store = new JsonStorage();
		status = store.readFromJson();

		return status;
	}

	public void setCloudAcctOn(boolean b)
	{
		this.cloudAcctOn = b;
		// Turning the flag on stamps the current time into mobVerifyTime, and turning it off
		// zeroes it. The current email is also copied into model, which is stored under the
		// last-verified-mob key.
		if (b)
		{
			mobVerifyTime = System.currentTimeMillis();
		}
		else
		{
			mobVerifyTime = 0;
		}
		model = email;

		notifyChanged();

	}

	public boolean isFreshActivation()
	{
		return freshActivation;
	}

	public void setFreshActivation(boolean freshActivation)
	{
		this.freshActivation = freshActivation;
		notifyChanged();
	}

	public void setFailCount(int failCount)
	{
		this.failCount = failCount;
		notifyChanged();
	}

	public void setConsentValue(int i)
	{
		this.consentValue = i;
		// Only exactly 1 maps to true in the preference store; 0, 2 or any other value stores
		// false. The preference is written before the JSON file.
		if (i == 1)
		{
			PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "USER_CONSENT_VALUE", true);
		}
		else
		{
			PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "USER_CONSENT_VALUE", false);
		}

		notifyChanged();
	}

	private boolean uninstallPrtOn;
	private String mobileNumber;
	private String lastVerifiedMob;

	public String getMobileNumber()
	{
		return this.mobileNumber;
	}

	public String getEmail()
	{
		return this.email;
	}

	public void setMobileNumber(String mobileNumber)
	{
		this.mobileNumber = mobileNumber;
		notifyChanged();
	}

	public void setLastVerifiedMob(String lastVerifiedMob)
	{
		this.lastVerifiedMob = lastVerifiedMob;

		notifyChanged();
	}

	/**
	 * Instance field initializers run before the constructor body, so these hold their defaults
	 * before initialize reads the file, even though they are declared last.
	 */
	public String storeName = defaultValue;

	public String invoiceDate = defaultValue;
	public String invoiceNumber = defaultValue;
}
