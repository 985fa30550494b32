/*
 * Resolves the device's last known location to a city, state and country and uploads them through
 * the license manager, keeping retry data in the "Mobsec" preference store for later runs. run(),
 * started on a new thread by uploadLastLocation(), either does a fresh lookup through
 * processLocation() or retries from saved coordinates or cell IDs, chosen by the active flag. A
 * cell location is first turned into coordinates by a binary POST whose answer lands in the
 * latitude and longitude fields, which geocodeAndUpload() then reads, so those fields are only
 * meaningful right after fetchCellLocation returns true. Geocoding uses the platform Geocoder and
 * falls back to a JSON web service on IOException. Separately, a GDPR consent record is posted as
 * JSON and a pending-consent flag is refreshed, each on its own background thread, with outcomes
 * stored as preferences.
 */
package com.bratavio.core;

import com.google.gson.Gson;
import android.Manifest;
import android.location.Address;
import android.location.Geocoder;

import com.bratavio.java.license.models.ConsentRequest;
import com.bratavio.java.license.models.ConsentResponse;
import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.FeatureEvents;
import com.bratavio.sdk.location.LocationEntry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance carries the active flag for its run; latitude and longitude are scratch fields that
 * fetchCellLocation fills and its caller reads immediately afterwards.
 */
public class LocationUploadTask implements Runnable {
	/**
	 * Endpoint for the binary POST in fetchCellLocation.
	 */
	private String cellTowerUrl = "https://www.google.com/glm/mmap";
	/**
	 * True selects the retry path in run(), which reads saved preference data; the no-argument
	 * constructor leaves it false, giving a fresh lookup.
	 */
	private boolean active;
	/**
	 * Written only when the cell service answers with status 0; otherwise the previous value,
	 * initially 0.0, stays.
	 */
	private double latitude;
	private double longitude;

	/**
	 * Writes a fixed-layout request with DataOutputStream, so every value is big-endian and field
	 * order matters: constant header fields, a version number, then the cell fields.
	 */
	private static void writeCellRequest(OutputStream output, int cellID,
			int locationAreaCode, int mobileCountryCode, int mobileNetworkCode)
			throws IOException {
		DataOutputStream dataOutputStream = new DataOutputStream(output);

		int version;
		// Example: cellID 70000 gives version 5, while 65536 itself is not above the limit and
		// gives 3.
		if (cellID > 65536) {
			version = 5;
		} else {
			version = 3;
		}

		dataOutputStream.writeShort(14); // 2 bytes
		dataOutputStream.writeLong(0); // 8 bytes
		dataOutputStream.writeShort(0);
		dataOutputStream.writeShort(0);
		dataOutputStream.writeShort(0);
		dataOutputStream.writeByte(27); // 1 byte
		dataOutputStream.writeLong(0); // 8 bytes
		dataOutputStream.writeInt(version); // 4 bytes
		// An empty string under writeUTF is only its two-byte zero length.
		dataOutputStream.writeUTF(""); // 2 bytes

		dataOutputStream.writeInt(cellID); // 4
		dataOutputStream.writeInt(locationAreaCode); // 4
		// The network code goes on the wire before the country code, the reverse of the parameter
		// order.
		dataOutputStream.writeInt(mobileNetworkCode); // 4
		dataOutputStream.writeInt(mobileCountryCode); // 4
		dataOutputStream.writeInt(-1);
		dataOutputStream.writeInt(0);

		// Pushes the bytes through to the connection stream before the caller starts reading the
		// response.
		dataOutputStream.flush();
	}

	/**
	 * Returns null when the service gives no response or the JSON cannot be parsed at all, an
	 * empty list when the status is not "OK", and otherwise one Address per result; a
	 * JSONException midway returns the addresses built so far.
	 */
	private List<Address> geocodeViaWebService(double p_latitude,
			double p_longitude) {
		// Locale.ENGLISH keeps a '.' decimal separator whatever the device locale, and %f prints
		// six decimals, e.g. 12.5 becomes 12.500000.
		String _webService_url = String
				.format(Locale.ENGLISH,
						"https://maps.googleapis.com/maps/api/geocode/json?latlng=%1$f,%2$f&sensor=true&language="
								+ Locale.getDefault().getLanguage(),
						Double.valueOf(p_latitude), Double.valueOf(p_longitude));
		List<Address> addressList = null;
		try {
			HttpCommunicationManager _hcom = new HttpCommunicationManager();
			String _response = _hcom.getResponse(_webService_url, null);
			JSONObject _json =null;
			if (_response != null) {
				_json = new JSONObject(_response);
			} else {
				// A null return and an empty list both reach geocodeAndUpload as "no address".
				return null;
			}
			
			addressList = new ArrayList<Address>();
			if ("OK".equalsIgnoreCase(_json.getString("status"))) {
				JSONArray _results = _json.getJSONArray("results");
				for (int i = 0; i < _results.length(); i++) {
					JSONObject _result = _results.getJSONObject(i);
					String _indiv_address = _result.getString("formatted_address");
					// The address line holds the whole formatted_address; the typed components
					// below fill the separate fields.
					Address _obj_address=new  Address(Locale.getDefault());
					_obj_address.setAddressLine(0, _indiv_address);
					// City, state and country come from the typed parts, as the platform Geocoder
					// gives them.
					JSONArray _components = _result.getJSONArray("address_components");
					for (int j = 0; j < _components.length(); j++) {
						JSONObject _component = _components.getJSONObject(j);
						JSONArray _types = _component.getJSONArray("types");
						for (int k = 0; k < _types.length(); k++) {
							// A component listing several matching types sets each of those
							// fields, and a later component of the same type overwrites an earlier
							// one.
							switch (_types.getString(k)) {
								case "locality": _obj_address.setLocality(_component.getString("long_name")); break;
								case "administrative_area_level_1": _obj_address.setAdminArea(_component.getString("long_name")); break;
								case "country": _obj_address.setCountryName(_component.getString("long_name")); break;
							}
						}
					}
					addressList.add(_obj_address);
				}
			}
		} catch (JSONException _exp2) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("ACTIVATION",
						5, "Error parsing Google geocode webservice response. : "
								+ _exp2.getMessage());
			}

		}
		
		return addressList;
	}
	/**
	 * Opens a POST, sends the cell request, then reads the reply: a short and a byte are skipped,
	 * an int status follows, and status 0 is followed by two coordinate ints. Returns TRUE only in
	 * that case; any IOException returns FALSE, and the connection is disconnected in every case.
	 */
	private Boolean fetchCellLocation(int cellIdNo, int locationCode) {
		Boolean gotLocation = Boolean.valueOf(false);
		HttpURLConnection conn = null;
		try {
			URL url = new URL(cellTowerUrl);
			conn = (HttpURLConnection) url.openConnection();
			// Output must be enabled before connect(); afterwards the connection can no longer be
			// configured.
			configurePost(conn);

			conn.connect();
			int cellID;
			int locationAreaCode;
			// Country and network codes are always sent as 0 from here.
			int mobileCountryCode = 0;
			int mobileNetworkCode = 0;
			cellID = cellIdNo;
			locationAreaCode = locationCode;

			OutputStream outputStream = conn.getOutputStream();

			writeCellRequest(outputStream, cellID, locationAreaCode,
					mobileCountryCode, mobileNetworkCode);

			InputStream inputStream = conn.getInputStream();
			DataInputStream dataInputStream = new DataInputStream(inputStream);
			// Header fields of the reply are read only to move past them; their values are not
			// checked.
			dataInputStream.readShort();
			dataInputStream.readByte();

			int returnValue = dataInputStream.readInt();
			if (returnValue == 0) {
				// coordinates arrive in millionths of a degree
				latitude  = dataInputStream.readInt() / 1000000.0;
				longitude  = dataInputStream.readInt() / 1000000.0;
				gotLocation = Boolean.TRUE;
			}
		} catch (IOException exception) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("ACTIVATION",5, "cell id not converted to lattitude longitude ", exception);
			}
			gotLocation = Boolean.FALSE;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return gotLocation;
	}
	/**
	 * Builds a new map on every call, so callers may change it freely.
	 */
	private Map<String, String> jsonHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        return headers;
    }
	/**
	 * Only an empty response or an exception gives false; a non-empty response whose status is not
	 * "200" leaves isErrored false and so also returns true.
	 */
	private boolean processGdprAgreement() {
        String url = PromoCardHelper.getGdprConsentLink();
        String userConstent = buildConsentRequest();

        if (Logger2.loggingEnabled) Logger2.logMessage("REGISTRATION",
                1, "processGdprAgreement(): " + userConstent);

        HttpCommunicationManager httpCommunicationManager = new HttpCommunicationManager(true, 30000);
        boolean isErrored = false;
        try {
            String resp = httpCommunicationManager.post(url, jsonHeaders(), userConstent);
            if (Logger2.loggingEnabled) Logger2.logMessage("REGISTRATION",
                    1, "processGdprAgreement(): resp = " + resp);
            if (!StringUtils.isEmpty(resp)) {
                Gson jsonMapper = new Gson();
                ConsentResponse consentResponse = jsonMapper.fromJson(resp, ConsentResponse.class);
                if ("200".equals(consentResponse.getStatus())) {
                    return true;
                }
            } else {
                isErrored = true;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logWithThrowable("REGISTRATION",
                    1, "processGdprAgreement(): Exception: " + e.getMessage(), e);
            isErrored = true;
        }
        return !isErrored;
    }

    /**
     * The consent ID is the account name when present; otherwise it falls back to the subscriber
     * ID, then the second IMEI (both only with phone-state permission), then the app's device ID,
     * with identifier type 2 instead of 0.
     */
    private String buildConsentRequest() {
        String consentId = PromoCardHelper.getGoogleAccountName();
        int identifierType = 0;

        if (StringUtils.isEmpty(consentId)) {
            String imei = "";
            if (FeatureChecker.isEnabled(Manifest.permission.READ_PHONE_STATE)) {
                TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext());
                imei = telephonyInfo.getSubscriberId1();

                if (StringUtils.isEmpty(imei)) {
                    imei = telephonyInfo.getImei2();
                }
            }
            if (StringUtils.isEmpty(imei)) {
                imei = AppController.getInstance().getDeviceId();
            }
            identifierType = 2;
            consentId = imei;
        }

        String productCode;
        String otp;
        // The first matching flag wins, so isUnsupported takes precedence over the other two.
        if (FeatureFlags.isUnsupported()) {
            productCode = "MOB_QHTS";
            otp = "1";
        } else if (FeatureFlags.isFpPolicy()) {
            productCode = "QH_TS_F_P";
            otp = "1";
        } else if (FeatureFlags.isDisabledB()) {
            productCode = "QH_MOBI_SMART";
            otp = "1";
        } else {
            productCode = "MOB_QHMS";
            otp = "0";
        }

        // The timestamp is stored on the first build and reused afterwards, so repeated attempts
        // report the same consent time.
        String consentTimeString = PreferenceStore.getString3(AppController.getAppContext(),
                "Mobsec", "GDPR_CONSENT_TIME", "");
        if (StringUtils.isEmpty(consentTimeString)) {
            consentTimeString = PromoCardHelper.getUtcTimestamp();
            PreferenceStore.putString2(AppController.getAppContext(),
                    "Mobsec", "GDPR_CONSENT_TIME", consentTimeString);
        }

        // The identifier type is sent as the string "0" or "2".
        ConsentRequest request = new ConsentRequest(consentId,"" + identifierType, "1",
                consentTimeString, productCode, otp , AppController.getInstance().getSettings().getUdid());
        Gson jsonMapper = new Gson();
        return jsonMapper.toJson(request);
    }
	/**
	 * Clears saved coordinates, cell IDs and upload flags; PREF_SEND_LOCATION_COUNTER and
	 * PREF_LOCATION_SENT are left as they are.
	 */
	private void resetLocationPrefs() {
		PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_CELLID");
		PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_LAC");
		PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_LONGITUDE");
		PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_LATITUDE");
		PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "GOOGLE_PLAY_CONFIGURED");
		PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "USER_CONSENT_VALUE");
		PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_SEND_LOCATION");
	}
	
	/**
	 * Geocodes one point, uploads the first address's locality, admin area and country, and
	 * records the outcome. Success clears the retry data and unregisters the monitor; a failed
	 * upload or no address registers it so another attempt follows. Returns false when no address
	 * was found.
	 */
	private boolean geocodeAndUpload(double parseLatitude,
			double parseLongitude) {
		boolean result=false;
		Geocoder geocoder = new Geocoder(AppController.getInstance().getContext(),
				Locale.getDefault());
		List<Address> addressList=null;	
		
		try {
			// Asks for at most one result, since only the first is used.
			addressList = geocoder.getFromLocation(parseLatitude, parseLongitude,
					1);

		} catch (IOException EX) {

			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("ACTIVATION",5, "exception in getaddress, trying with web service", EX);
			}
			// Only an IOException falls back to the web service; an IllegalArgumentException, as
			// Geocoder throws for out-of-range coordinates, leaves the list null.
			addressList = geocodeViaWebService(parseLatitude, parseLongitude);
			
	    } 
		catch (IllegalArgumentException EX) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("ACTIVATION",5, "IllegalArgumentException in getAddress", EX);
			}
		}
		
		catch(Exception _exp2){
			
			addressList=null;
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("ACTIVATION",5, "exception in getAddress", _exp2);
			}
		}
		if (addressList != null && addressList.size() > 0) {
			Address address = addressList.get(0);
			String sendCity = address.getLocality();
			String sendState = address.getAdminArea();
			String sendCountry = address.getCountryName();
			// Both preference flags are sent to the server as 1 or 0.
			boolean isGooglePlayConfigured = PreferenceStore.getBooleanValue(
					AppController.getAppContext(), "Mobsec",
					"GOOGLE_PLAY_CONFIGURED", false);
			boolean isConsentValue = PreferenceStore.getBooleanDefault( AppController.getAppContext(), "Mobsec",
					"USER_CONSENT_VALUE");
					
			result = LicenseManager2.getInstance().uploadLocation(
					sendCity, sendState, sendCountry,
					isGooglePlayConfigured ? 1 : 0,
					isConsentValue ? 1 : 0);
			
			// Written on every attempt, so a failed upload stores false and run() will try again.
			PreferenceStore.putBoolean2(AppController.getAppContext(),
					"Mobsec", "PREF_LOCATION_SENT",result);		
			if(Logger2.loggingEnabled){
				Logger2.logMessage("ACTIVATION", 1, "adress city : "+sendCity+" state : "+sendState+"country : "+sendCountry+": sent : "+result);
			}
			// The event text shows true or false, because the int is compared back to 1.
			FeatureEvents.logEvent("Other","Other", "Google play configured : "+(1==(isGooglePlayConfigured?1:0)),null);
			if (result) {
				// Clearing saved data after success stops run() from uploading stale values again.
				resetLocationPrefs();
				SendLocationMonitor.getInstance().unregister();
				FeatureEvents.logEvent("Registration","Functionality", "User location uploaded successfully.",null);

			} else {
				SendLocationMonitor.getInstance().register();
			}

		}else{	
			if(Logger2.loggingEnabled){
				Logger2.logMessage("ACTIVATION", 1, "No address found");
			}
			SendLocationMonitor.getInstance().register();
		}
		
		return result;
	}
	/**
	 * Double.parseDouble throws NumberFormatException for non-numeric saved text, which is not
	 * caught here. The upload result is ignored because geocodeAndUpload already registers the
	 * monitor on failure.
	 */
	private void parseAndUpload(String lati, String longi) {
		Double parseLatitude;
		Double parseLongitude;
		parseLatitude = Double.parseDouble(lati);
		parseLongitude = Double.parseDouble(longi);
		geocodeAndUpload(parseLatitude, parseLongitude);
	}


	/**
	 * Fresh lookup from LocationProvider: a cell entry carries a cell ID and area code as integer
	 * text, any other entry carries latitude and longitude as decimal text. Whatever cannot be
	 * uploaded now is saved for the retry path in run().
	 */
	private void processLocation() {
			String locationParam1;
			String locationParam2;
			boolean isConnected = false;

			// Before checking location, update google play value

			if (hasGoogleAccount())
				PreferenceStore.putBoolean2(AppController.getAppContext(),
						"Mobsec",
						"GOOGLE_PLAY_CONFIGURED",true);

			LocationEntry locationEntry = LocationProvider.getLastLocation();
			if (locationEntry != null) {
				isConnected = NetworkUtils.isNetworkConnected(AppController
						.getAppContext());
				
				if (locationEntry.isCellLocation()) {
					int parseCellID = Integer.parseInt(locationEntry.getLocationParam1());
					int parseLocationCode = Integer.parseInt(locationEntry.getLocationParam2());
					
					// Short-circuiting skips the cell lookup entirely when offline.
					if (!isConnected
							|| !fetchCellLocation(parseCellID, parseLocationCode)) {
						SendLocationMonitor.getInstance().register();
						saveCellIds(parseCellID,parseLocationCode);
					} else {
						// These fields were just set by the successful fetchCellLocation call
						// above.
						boolean UploadResult = geocodeAndUpload(latitude, longitude);
						// Saving the resolved coordinates lets the next retry skip the cell
						// lookup.
						if(!UploadResult)
						saveCoordinates(latitude, longitude);
					}
				} else {
					locationParam1 = locationEntry.getLocationParam1();
					locationParam2 = locationEntry.getLocationParam2();

					// When offline, geocodeAndUpload is not called and the raw text is saved
					// unchanged.
					if (!isConnected
							|| !geocodeAndUpload(
									Double.parseDouble(locationParam1),
									Double.parseDouble(locationParam2))) {
						
						saveAddress(locationParam1,locationParam2);
						SendLocationMonitor.getInstance().register();
					}
				}
			} else {
				// No known location: the monitor is registered so a later run can try again.
				SendLocationMonitor.getInstance().register();
			}
		}
	/**
	 * Must run before connect(), since output and the request method cannot be changed afterwards;
	 * a ProtocolException is only logged and the default method stays.
	 */
	private static void configurePost(HttpURLConnection conn) {
		// Specify that we want to use this result for both reading and writing
			conn.setDoInput(true);
			conn.setDoOutput(true);

			try {
				conn.setRequestMethod("POST");
			} catch (ProtocolException e) {
				if (Logger2.loggingEnabled) {
					Logger2.logWithThrowable("ACTIVATION",5, "cell id not converted to lattitude longitude1 ", e);
				}
			}
		}
	private void saveAddress(String sendpatext, String sendlongtext) {
		if(sendpatext!=null && sendlongtext!=null){
			PreferenceStore.putString2(AppController.getAppContext(),"Mobsec","PREF_LATITUDE",sendpatext);
			PreferenceStore.putString2(AppController.getAppContext(),"Mobsec","PREF_LONGITUDE",sendlongtext);
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("ACTIVATION",1, "address saved ");
			}
		}
			
		
	}

	private void saveCellIds(int sendCellIdValue, int sendLocCodeValue) {
		
		// A zero cell ID or area code is not saved, e.g. cell 0 with area 1234 stores nothing and
		// the next retry finds no cell data.
		if((sendCellIdValue!=0)&&(sendLocCodeValue!=0)){
			PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "PREF_CELLID",String.valueOf(sendCellIdValue));
			PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "PREF_LAC",String.valueOf(sendLocCodeValue));
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("ACTIVATION",1, "cellid saved ");
			}
		}	
	}

	private void saveCoordinates(double sendpatext, double sendlongtext) {
		
		// A point with either coordinate exactly 0.0 is not saved.
		if((sendpatext!=0.00)&&(sendlongtext!=0.00)){
			PreferenceStore.putString2(AppController.getAppContext(),"Mobsec","PREF_LATITUDE",String.valueOf(sendpatext));
			PreferenceStore.putString2(AppController.getAppContext(),"Mobsec","PREF_LONGITUDE",String.valueOf(sendlongtext));
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("ACTIVATION",1, "address saved ");
			}
			
		}
		
	}

	/** Pushes the last known location to the server on its own thread (see run()). */
	public void uploadLastLocation() {
		// Each call starts a separate thread running run() on this instance.
		new Thread(this).start();
	}

	/**
	 * Only does anything after a location has been sent. Offline counts as pending; online,
	 * consent is pending unless checkConsent(1) returns true, and the flag is written either way.
	 */
	public void refreshUserConcernPending() {
		if (PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_LOCATION_SENT", false)) {
			new Thread(new Runnable() {

				@Override
				public void run() {
						boolean pending = false;
						
						if (NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
							pending = !(LicenseManager2.getInstance()
									.checkConsent(1));
						} else {
							pending = true;
						}
						
						if(pending){
							PreferenceStore.putBoolean2(AppController.getAppContext(),
									"Mobsec","PREF_USER_CONCERN_PENDING",true);
						}else{
							PreferenceStore.putBoolean2(AppController.getAppContext(),
									"Mobsec","PREF_USER_CONCERN_PENDING",false);
						}
				}
			}).start();
		}
	}
	
	/**
	 * Skipped once a send has succeeded; a failed send stores false, so the next call tries again.
	 */
	public void sendGdprConsent() {
		boolean isAlreadySent = PreferenceStore.getBooleanValue(AppController.getAppContext(),
                "Mobsec", "GDPR_CONSENT_SENT", false);
        if (Logger2.loggingEnabled) Logger2.logMessage("REGISTRATION", 1,
                "sendGdprConsentToServer(): isAlreadySent=" + isAlreadySent);
        if (!isAlreadySent) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					
					boolean isSuccess = false;
					isSuccess = processGdprAgreement();
					PreferenceStore.putBoolean2(AppController.getAppContext(),
								"Mobsec","GDPR_CONSENT_SENT",isSuccess);
						
				}
			}).start();
		}
	}


	/**
	 * Only runs when the product is activated (settings isRisky). The active flag picks the retry path, which uses saved
	 * data; without it, run() does a fresh lookup.
	 */
	@Override
	public void run() {
		if(AppController.getInstance().getSettings().isRisky()){
			// The retry counter is stored as text and defaults to "0".
			String checkLocationExecution = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_SEND_LOCATION_COUNTER", "0");
			
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("ACTIVATION",
						1, " GetAddress retry counter : "+checkLocationExecution);
			}
			
			// At 3 or more the retry data is cleared and the monitor unregistered, yet this run
			// still continues; since the counter is never cleared here, every later run repeats
			// this step. Example: stored "3" resets, writes "4", and proceeds.
			if(Integer.parseInt(checkLocationExecution)>=3){
				resetLocationPrefs();
				SendLocationMonitor.getInstance().unregister();
				FeatureEvents.logEvent("Registration","Functionality", "User location upload failed.",null);
			}	
			
			// Incremented before the attempt, so every run counts, e.g. "0" becomes "1".
			PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "PREF_SEND_LOCATION_COUNTER",""+(Integer.parseInt(checkLocationExecution)+1));
			
			if (active) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("ACTIVATION",
							1, "GetAddress : started");
				}
				// A location already sent means nothing more to upload.
				if (!PreferenceStore.getBooleanValue(AppController.getAppContext(),
						"Mobsec",
						"PREF_LOCATION_SENT", false)) {
					
					// Saved coordinates take priority over saved cell IDs.
					String lati = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_LATITUDE", null);
					String longi = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_LONGITUDE", null);
					if(lati!=null && longi!=null)
					parseAndUpload(lati,longi);
				else{
					String cellID = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_CELLID", null);
					String LocCode = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_LAC",null);
					if(cellID!= null && LocCode!= null){
						// Holds whether the cell lookup succeeded, not network state.
						boolean isConnected = fetchCellLocation(Integer.parseInt(cellID), Integer.parseInt(LocCode));
						if(isConnected){
							boolean UploadResult = geocodeAndUpload(latitude, longitude); 
							if(!UploadResult)
							saveCoordinates(latitude, longitude);
						}
					}
					else{
						if (Logger2.loggingEnabled) {
							Logger2.logMessage("ACTIVATION",
								5, "lattitude - longitude not found");
					    }
					    // With no saved data at all, falls back to a fresh lookup.
					    processLocation();
					}
				
				    
					}
				} else {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("ACTIVATION",
								1, "location update skipped");
					}
				}
			} else {
			
				processLocation();
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("ACTIVATION",
							1, "GetAddress :thread exiting");
				}
			}
		}

	}
	/**
	 * Passing true selects the retry path in run().
	 */
	public LocationUploadTask(boolean _active){
		this.active = _active;
	}

	public LocationUploadTask() {}

	/**
	 * True for any non-null account name, including an empty one.
	 */
	private boolean hasGoogleAccount() {
		final boolean res;
		res = (PromoCardHelper.getGoogleAccountName() != null);
		return res;
	}
}
