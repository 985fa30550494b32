/*
 * Builds JSON requests for product-key checks, account creation, feedback and device UDID sync,
 * posts them over HTTP and turns the JSON replies into result objects. For three of the four
 * calls, the request is serialized, encrypted with AES/GCM by encrypt and wrapped as {"encReq":
 * ...} by wrapEncryptedRequest, and the reply carries an encrypted "payLoad" string that decrypt
 * turns back into JSON before STATUS, ERRORCODE and MESSAGE are read. Feedback is the exception:
 * its request and reply are plain JSON, and it is posted to HttpConstants.getBaseUrl() rather than
 * RdmUtil.getProductName(). FeatureFlags.isFpPolicy() selects both the request shape
 * (masterKey/slaveKey versus productKey) and the endpoint version, so the two must stay in step.
 * The only state is static or held by the single INSTANCE.
 */
package com.bratavio.core;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.bratavio.platform.features.AntitheftUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadCodec {

   /**
    * Sole instance, since the constructor is private; the static entry points use it to reach the
    * instance helpers such as encrypt and buildHeaders.
    */
   public static final PayloadCodec INSTANCE = new PayloadCodec();
   private static final String CIPHER_NAME = "AES/GCM/NoPadding";
   private static final String Encryption_Key = "REPLACE_WITH_32_BYTE_SECRET_KEY!";
   private static final String Encryption_IV = "9H472865A52CFRTU";
   /**
    * Preferences key under which checkProductKey stores the e-mail returned on success.
    */
   private static String REGISTERED_EMAIL_ID = "email_id";
   /**
    * Name of the reply field holding the Base64 ciphertext that decrypt expects.
    */
   public static final String ENCRYPT_RESPONSE = "payLoad";
   private static final String EMAIL_RESPONSE = "emailId";
   private static final String ENCRYPT_REQ = "encReq";
   private static final String KEY_REQ = "productKey";
   private static final String PRODUCT_KEY_REQ = "productKey";
   private static final String MASTER_KEY_REQ = "masterKey";
   private static final String SLAVE_KEY_REQ = "slaveKey";
   private static final String USER_NAME_REQ = "username";
   private static final String PASSWORD_REQ = "password";
   private static final String STATUS_RESPONSE = "STATUS";
   private static final String ERROR_CODE_RESPONSE = "ERRORCODE";
   private static final String ERROR_MSG_RESPONSE = "MESSAGE";
   private static final String RATING_REQ = "rating";
   private static final String FEEDBACK_DESC_REQ = "feedback";
   private static final String CATEGORY_REQ = "category";
   private static final String PRODUCT_NAME = "productName";
   private static final String VERSION_NAME = "version";
   private static final String UDID = "udid";
   private static final String REQUEST_TOKEN = "requestToken";

   private PayloadCodec() {}

   // AES/GCM encryption; the result is Base64 without line breaks, or null on failure.
   public final String encrypt(String data) {
      try {
         Charset charset = Charset.forName("UTF-8");
         // Key and IV are rebuilt from the same literals on every call and must match those in
         // decrypt byte for byte, or the GCM tag check there fails.
         byte[] ivBytes = "9H472865A52CFRTU".getBytes(charset);
         IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
         Charset keyCharset = Charset.forName("UTF-8");
         byte[] keyBytes = "REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(keyCharset);
         // The key must be 16, 24 or 32 bytes after UTF-8 encoding; any other length makes init
         // throw, and the catch returns null.
         SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         // Mode 1 is Cipher.ENCRYPT_MODE. GCM appends a 16-byte authentication tag by default, so
         // a 10-byte input yields 26 bytes of ciphertext, which Base64-encodes to 36 characters.
         cipher.init(1, secretKeySpec, ivSpec);
         byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
         byte[] encVal = cipher.doFinal(dataBytes);
         String encoded;
         // java.util.Base64 exists only from API 26 (O); older devices use android.util.Base64.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            encoded = Base64.getEncoder().encodeToString(encVal);
         } else {
            // Flag 0 is DEFAULT, which breaks the output into lines; removing the newlines makes
            // both branches give the same single-line string.
            String androidEncoded = android.util.Base64.encodeToString(encVal, 0);
            encoded = StringsKt.replace(androidEncoded, "\n", "", false);
         }

         if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMCommunicationManager.encrypt: " + encoded);
         }

         return encoded;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Decrypts a Base64 AES/GCM payload; returns null on failure.
   public static final String decrypt(String data) {
      try {
         Charset charset = Charset.forName("UTF-8");
         byte[] ivBytes = "9H472865A52CFRTU".getBytes(charset);
         IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
         Charset utf8 = StandardCharsets.UTF_8;
         byte[] keyBytes = "REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(utf8);
         SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         // Mode 2 is Cipher.DECRYPT_MODE; doFinal verifies the GCM tag and throws if the data, key
         // or IV differ from what encrypt used, so a mismatch or malformed Base64 yields null.
         cipher.init(2, secretKeySpec, ivSpec);
         // Decoding uses the same API-level split as encrypt.
         byte[] original = cipher.doFinal(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getDecoder().decode(data)
               : android.util.Base64.decode(data, 0));
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1,
                  "RDMCommunicationManager.decrypt: Response " + new String(original, utf8));
         }

         return new String(original, utf8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Encrypts the serialized request and nests the ciphertext under "encReq". If encrypt returns
    * null, org.json's put removes the key rather than storing null, so the body sent is "{}".
    */
   public static final String wrapEncryptedRequest(String request) {
      String encrypted = INSTANCE.encrypt(request);
      JSONObject wrapper = new JSONObject();

      try {
         wrapper.put("encReq", encrypted);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMCommunicationManager: encryptRequest() : request " + wrapper);
      return wrapper.toString();
   }

   /**
    * Under the FP policy, the app name from the settings is sent as masterKey (an empty string if
    * it is null) and the caller's key is sent as slaveKey; otherwise only productKey is sent. A
    * JSONException is printed, and whatever fields were added are still wrapped and encrypted.
    */
   private final String buildProductKeyRequest(String productKey) {
      JSONObject obj = new JSONObject();

      try {
         if (FeatureFlags.isFpPolicy()) {
            ScanModel result = AppController.getInstance().getSettings();
            String masterKey = result.getAppName();
            obj.put("masterKey", masterKey == null ? "" : masterKey);
            obj.put("slaveKey", productKey);
         } else {
            obj.put("productKey", productKey);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return wrapEncryptedRequest(obj.toString());
   }

   /**
    * Returns null for a null key, for an empty or null reply and for any exception (network, JSON,
    * decryption or a non-numeric error code); otherwise it returns a TextValue with the status and
    * either the e-mail or the error details.
    */
   public static final TextValue checkProductKey(String productKey) {
      if (productKey == null) {
         return null;
      }
      ScanModel scanModel = AppController.getInstance().getSettings();
      scanModel.getAppName();
      PayloadCodec codec = INSTANCE;
      String request = codec.buildProductKeyRequest(StringsKt.trim((CharSequence) productKey).toString());
      String baseUrl = RdmUtil.getProductName();
      String url;
      // The endpoint version must follow the same flag as buildProductKeyRequest: v1.3 takes
      // masterKey/slaveKey and v1.2 takes productKey.
      if (FeatureFlags.isFpPolicy()) {
         url = baseUrl + "rsvc/deviceapi/userAccount/checkProductKey/v1.3";
      } else {
         url = baseUrl + "rsvc/deviceapi/userAccount/checkProductKey/v1.2";
      }

      if (Logger2.loggingEnabled) {
         Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: CheckProductKeyResponse() : url" + url);
         Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: CheckProductKeyResponse() : request" + request);
      }

      try {
         TextValue result = null;
         String response = new HttpCommunicationManager(true, 120000, 120000, 2, HttpConstants.DEFAULT_USER_AGENT,
               HttpConstants.DEFAULT_ACCEPT, HttpConstants.DEFAULT_CONTENT_TYPE).post(url, codec.buildHeaders(), request);
         if (response != null && response.length() > 0) {
            if (Logger2.loggingEnabled) {
               Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: CheckProductKeyResponse() : Response" + response);
            }

            JSONObject rspObj = new JSONObject(response);
            // The reply body is {"payLoad": ciphertext}; if decrypt returns null, parsing fails
            // and the catch turns the whole call into null.
            JSONObject decryptedResponse = new JSONObject(decrypt(rspObj.getString("payLoad")));
            result = new TextValue();
            result.setStatus(decryptedResponse.getString("STATUS"));
            // STATUS is compared ignoring case, so "success" and "SUCCESS" both take this branch;
            // any other value is treated as a failure.
            if (StringsKt.equals(decryptedResponse.getString("STATUS"), "SUCCESS", true)) {
               result.setText(decryptedResponse.getString("emailId"));
               if (Logger2.loggingEnabled) {
                  Logger2.logMessage("ANTITHEFT", 1,
                        "RDMCommunicationManager: CheckProductKeyResponse() : Response : EmailID:" + result.getText());
               }

               // apply() updates the in-memory preferences at once and writes them to disk in the
               // background.
               SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                     AppController.getInstance().getContext()).edit();
               editor.putString(REGISTERED_EMAIL_ID, result.getText());
               editor.apply();
            } else {
               // Under the FP policy, a failed reply can still name the registered e-mail, so it
               // is kept when present.
               if (FeatureFlags.isFpPolicy() && decryptedResponse.has("emailId")) {
                  result.setText(decryptedResponse.getString("emailId"));
               }

               String errorCode = decryptedResponse.getString("ERRORCODE");
               // ERRORCODE arrives as a string; a non-numeric value makes parseInt throw, and the
               // catch discards the partly filled result by returning null.
               result.setErrorCode(Integer.parseInt(errorCode));
               result.setMessage(decryptedResponse.getString("MESSAGE"));
            }
         }

         return result;
      } catch (Exception e) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: CheckProductKeyResponse() : Exception" + e);
         }

         return null;
      }
   }

   private final String buildCreateAccountRequest(String userName, String password, String productKey) {
      JSONObject obj = new JSONObject();

      try {
         if (FeatureFlags.isFpPolicy()) {
            ScanModel result = AppController.getInstance().getSettings();
            String masterKey = result.getAppName();
            obj.put("masterKey", masterKey == null ? "" : masterKey);
            obj.put("slaveKey", productKey);
         } else {
            obj.put("productKey", productKey);
         }

         obj.put("username", userName);
         obj.put("password", password);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return wrapEncryptedRequest(obj.toString());
   }

   /**
    * userName, productKey and the value returned by PushCommandProcessor.encrypt must be non-null,
    * because trim throws on null before any request is made. Unlike checkProductKey, an exception
    * inside the try returns whatever was built so far: null before the reply is parsed, or else a
    * CentralConsoleResponse that may lack its status or error fields.
    */
   public static final CentralConsoleResponse createUserAccount(String userName, String password, String productKey) {
      // The password goes through PushCommandProcessor.encrypt with argument 2 before it is
      // trimmed and placed in the request, and then the whole request is encrypted by
      // wrapEncryptedRequest.
      String encPassword = PushCommandProcessor.encrypt(password, 2);
      PayloadCodec codec = INSTANCE;
      String trimmedUserName = StringsKt.trim((CharSequence) userName).toString();
      String request = codec.buildCreateAccountRequest(trimmedUserName, StringsKt.trim((CharSequence) encPassword).toString(),
            StringsKt.trim((CharSequence) productKey).toString());
      String baseUrl = RdmUtil.getProductName();
      String url;
      if (FeatureFlags.isFpPolicy()) {
         url = baseUrl + "rsvc/deviceapi/userAccount/createUserAccount/v1.3";
      } else {
         url = baseUrl + "rsvc/deviceapi/userAccount/createUserAccount/v1.2";
      }

      if (Logger2.loggingEnabled) {
         Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: CreateUserAccountRequest() : url " + url);
         Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: CreateUserAccountRequest() : request " + request);
      }

      HttpCommunicationManager httpManager = new HttpCommunicationManager(true, 120000, 120000, 2, HttpConstants.DEFAULT_USER_AGENT, HttpConstants.DEFAULT_ACCEPT, HttpConstants.DEFAULT_CONTENT_TYPE);
      CentralConsoleResponse result = null;

      try {
         String response = httpManager.post(url, codec.buildHeaders(), request);
         if (response != null && response.length() > 0) {
            if (Logger2.loggingEnabled) {
               Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: CreateUserAccountRequest() : Response" + response);
            }

            JSONObject rspObj = new JSONObject(response);
            JSONObject decryptedResponse = new JSONObject(decrypt(rspObj.getString("payLoad")));
            result = new CentralConsoleResponse();
            if (decryptedResponse.has("STATUS")) {
               result.setStatus(decryptedResponse.getString("STATUS"));
            }

            // getString throws when STATUS is absent, so such a reply is returned with no status
            // or error fields set; any status other than ERROR, in any case, leaves the error
            // fields unset.
            if (StringsKt.equals(decryptedResponse.getString("STATUS"), "ERROR", true)) {
               String errorCode = decryptedResponse.getString("ERRORCODE");
               result.setErrorCode(Integer.parseInt(errorCode));
               result.setMessage(decryptedResponse.getString("MESSAGE"));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * A new map is built on each call, so no caller shares or alters another's headers.
    */
   private final Map<String, String> buildHeaders() {
      Map<String, String> headers = new HashMap<>();
      headers.put("User-Agent", "Mozilla/5.0 ( compatible ) ");
      headers.put("Accept", "application/json");
      headers.put("Content-Type", "application/json");
      return headers;
   }

   /**
    * The result is plain JSON; unlike the other request builders, it is not passed through
    * wrapEncryptedRequest.
    */
   private final String buildFeedbackRequest(String rating, String feedback, String productKey, String category, String productName, String version) {
      JSONObject json = new JSONObject();

      try {
         json.put("rating", rating);
         json.put("feedback", feedback);
         json.put("productKey", productKey);
         json.put("category", category);
         json.put("productName", productName);
         json.put("version", version);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return json.toString();
   }

   /**
    * Reads STATUS straight from the reply, with no payLoad decryption. Returns null on an empty
    * reply or on any exception, including a non-numeric ERRORCODE.
    */
   public static final PlaceholderActivity submitFeedback(String rating, String feedback, String productKey, String category, String productName, String version) {
      PayloadCodec codec = INSTANCE;
      String request = codec.buildFeedbackRequest(rating, feedback, productKey, category, productName, version);
      String url = HttpConstants.getBaseUrl() + "rsvc/deviceapi/save-feedback";
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("SETTINGS", 1, "RDMCommunicationManager: submitFeedbackRequest() : url " + url);
         Logger2.logMessage("SETTINGS", 1, "RDMCommunicationManager: submitFeedbackRequest() : request " + request);
      }

      PlaceholderActivity result = null;

      try {
         HttpCommunicationManager httpManager = new HttpCommunicationManager(true, 120000, 120000, 2, HttpConstants.DEFAULT_USER_AGENT, HttpConstants.DEFAULT_ACCEPT, HttpConstants.DEFAULT_CONTENT_TYPE);
         String response = httpManager.post(url, codec.buildHeaders(), request);
         if (response != null && response.length() > 0) {
            if (Logger2.loggingEnabled) {
               Logger2.logMessage("SETTINGS", 1, "RDMCommunicationManager: submitFeedbackRequest() : Response" + response);
            }

            JSONObject responseJson = new JSONObject(response);
            result = new PlaceholderActivity();
            result.setStatus(responseJson.getString("STATUS"));
            if (StringsKt.equals(responseJson.getString("STATUS"), "SUCCESS", true)) {
               if (Logger2.loggingEnabled) {
                  Logger2.logMessage("SETTINGS", 1, "RDMCommunicationManager: submitFeedbackRequest() : Response : SubmitFeedbackSuccessfully..!");
               }
            } else {
               String errorCode = responseJson.getString("ERRORCODE");
               result.setErrorCode(Integer.parseInt(errorCode));
               result.setMessage(responseJson.getString("MESSAGE"));
            }
         }

         return result;
      } catch (Exception e) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("SETTINGS", 1, "RDMCommunicationManager: submitFeedbackRequest()() : Exception" + e);
         }

         return null;
      }
   }

   /**
    * requestToken comes from RdmUtil.getCachedToken(); if that is null, org.json's put leaves the
    * key out.
    */
   private final String buildUdidRequest(String udid) {
      JSONObject json = new JSONObject();

      try {
         json.put("udid", udid);
         json.put("requestToken", RdmUtil.getCachedToken());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return wrapEncryptedRequest(json.toString());
   }

   /**
    * Returns null when the reply is empty or when an exception occurs before the result is
    * created; an exception after that point returns the partly filled result.
    */
   public static final CentralConsoleResponse syncUdid(String udid) {
      PayloadCodec codec = INSTANCE;
      String request = codec.buildUdidRequest(udid);
      String url = RdmUtil.getProductName() + "rsvc/deviceapi/save-udid/v1.0";
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: syncUdidRequest() : url " + url);
         Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: syncUdidRequest() : request " + request);
      }

      HttpCommunicationManager httpManager = new HttpCommunicationManager(true, 120000, 120000, 2, HttpConstants.DEFAULT_USER_AGENT, HttpConstants.DEFAULT_ACCEPT, HttpConstants.DEFAULT_CONTENT_TYPE);
      CentralConsoleResponse result = null;

      try {
         String response = httpManager.post(url, codec.buildHeaders(), request);
         if (response != null && response.length() > 0) {
            if (Logger2.loggingEnabled) {
               Logger2.logMessage("ANTITHEFT", 1, "RDMCommunicationManager: syncUdiRequest() : Response" + response);
            }

            JSONObject rspObj = new JSONObject(response);
            JSONObject decryptedResponse = new JSONObject(decrypt(rspObj.getString("payLoad")));
            result = new CentralConsoleResponse();
            // Any reply carrying STATUS first marks anti-theft active, and an ERROR status then
            // resets it. For example, {"STATUS":"SUCCESS"} leaves it true, while
            // {"STATUS":"error","ERRORCODE":"7","MESSAGE":"x"} ends false with code 7.
            if (decryptedResponse.has("STATUS")) {
               result.setStatus(decryptedResponse.getString("STATUS"));
               AntitheftUtil.setAntitheftActive(true);
            }

            if (StringsKt.equals(decryptedResponse.getString("STATUS"), "ERROR", true)) {
               String errorCode = decryptedResponse.getString("ERRORCODE");
               result.setErrorCode(Integer.parseInt(errorCode));
               result.setMessage(decryptedResponse.getString("MESSAGE"));
               // This runs only after ERRORCODE and MESSAGE have been read, so if reading either
               // one throws, the flag stays true.
               AntitheftUtil.setAntitheftActive(false);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }
}
