/*
 * Converts a registration request to a JSON string and a server reply back to a StatusRecord.
 * toJson encrypts three client fields with CryptoHelper and adds the plain ones; it returns null
 * on null input or when encryption fails. fromJson requires an rc code. When rc is 200 it reads
 * signid and decrypts pubkey; any other code requires mesg. Progress is written through FileUtil
 * when ApiConstants flags allow.
 */
package com.bratavio.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationSerializer implements JsonConverter {

	@Override
	public String toJson(Object Request) {
		// Enter and Exit traces need both logging and test mode, while other messages need logging
		// alone. A failed log write is printed and never stops the conversion.
		if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
			try {
				FileUtil.writeLog("RegReq::serializeRequest: Enter");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (Request == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("RegReq::serializeRequest: Invalid Parameter");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		// The cast sits outside any try, so an argument that is not a ClientInfo2 throws
		// ClassCastException to the caller.
		ClientInfo2 requestedInfo = (ClientInfo2) Request;
		JSONObject jsonRequest = new JSONObject();
		CryptoHelper encryptionHelper;
		// Any failure here, including a null appName, version or uuid reaching trim(), returns
		// null instead of a partial request.
		try {
			encryptionHelper = new CryptoHelper();
			jsonRequest.put("l", encryptionHelper.encryptWithSecretKey(requestedInfo.appName.trim()));
			jsonRequest.put("ci", encryptionHelper.encryptWithSecretKey(requestedInfo.version.trim()));
			jsonRequest.put("hc", encryptionHelper.encryptWithSecretKey(requestedInfo.uuid.trim()));

		} catch (Exception ex) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("RegReq::serializeRequest: Exception in encryptBodyParam");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		// Only JSONException is caught in this block, so packageName and deviceModel must be
		// non-null.
		try {
			jsonRequest.put("pk", requestedInfo.packageName.trim());
			jsonRequest.put("os", requestedInfo.deviceModel.trim());

			if (null != requestedInfo.osVersion) {
				jsonRequest.put("di", requestedInfo.osVersion.trim());
			}
			// cc is left out when versionCode is 0, and di when osVersion is null, so those keys
			// are optional in the request.
			if (0 != requestedInfo.versionCode) {
				jsonRequest.put("cc", requestedInfo.versionCode);
			}
		} catch (JSONException ex) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("RegReq::serializeRequest: JSONexception");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// toJson declares no checked exceptions, so the JSONException is rethrown unchecked
			throw RegistrationSerializer.<RuntimeException>rethrowUnchecked(ex);
		}

		if (ApiConstants.isLoggingEnabled) {
			try {
				FileUtil.writeLog("RegReq::serializeRequest: JSONRequest : " + jsonRequest.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
			try {
				FileUtil.writeLog("RegReq::serializeRequest: Exit");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return jsonRequest.toString();
	}

	@Override
	public Object fromJson(String responseObj) throws JSONException {
		if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
			try {
				FileUtil.writeLog("RegReq::deSerializeResponse: Enter");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// result stays null unless the try block reaches its end. Any non-JSON exception, such as
		// a decryption failure, is logged and yields null.
		StatusRecord result = null;
		if (responseObj == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("RegReq::deSerializeResponse: Invalid Parameter");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		// An empty string is treated like null, and no parse is attempted.
		if (0 == responseObj.length()) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("RegReq::deSerializeResponse: Empty Response");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		StatusRecord registrationInfo = new StatusRecord();

		try {
			JSONObject jsonObject = new JSONObject(responseObj);
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("RegReq::deSerializeResponse: JSONResponse : " + jsonObject.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// get status code and checking for success(200) or failure
			if (jsonObject.has("rc") == false) {
				if (ApiConstants.isLoggingEnabled) {
					try {
						FileUtil.writeLog("RegReq::deSerializeResponse: Invalid Response From Server");
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
			registrationInfo.code = jsonObject.getInt("rc");
			// Example: rc 200 with signid and pubkey fills code, message and detail. rc 401 with
			// mesg returns a record holding only code, because mesg is logged but not stored.
			if (200 == registrationInfo.code) {
				if (jsonObject.has("signid") == false || jsonObject.has("pubkey") == false) {
					if (ApiConstants.isLoggingEnabled) {
						try {
							FileUtil.writeLog("RegReq::deSerializeResponse: Invalid Response From Server");
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return null;
				}
				registrationInfo.message = jsonObject.getString("signid");
				String encrPubKey = jsonObject.getString("pubkey");
				CryptoHelper encryptionHelper = new CryptoHelper();
				// A failure to decrypt lands in the generic catch below, so the method returns
				// null rather than a half-filled record.
				registrationInfo.detail = encryptionHelper.decryptWithSecretKey(encrPubKey);
			} else {
				if (jsonObject.has("mesg") == false) {
					if (ApiConstants.isLoggingEnabled) {
						try {
							FileUtil.writeLog("RegReq::deSerializeResponse: Invalid Response From Server");
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return null;
				}

				String strMsg = jsonObject.getString("mesg");
				if (ApiConstants.isLoggingEnabled) {
					try {
						FileUtil.writeLog("RegReq::deSerializeResponse: msg " + strMsg);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			result = registrationInfo;
		} catch (JSONException ex) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("RegReq::deSerializeResponse: JSONexception");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// JSONException is rethrown to honour the method's throws clause; every other
			// exception is swallowed.
			throw ex;
		} catch (Exception ex) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("RegReq::deSerializeResponse: Exception");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
			try {
				FileUtil.writeLog("RegReq::deSerializeResponse: Exit");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The unchecked cast to T lets a checked exception leave toJson undeclared. T is inferred as
	 * RuntimeException at the call site, so the original exception propagates unchanged. The
	 * RuntimeException return type lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
