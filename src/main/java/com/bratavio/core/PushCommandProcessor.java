/*
 * Handles push payloads. A token is AES-decrypted and accepted when it starts with the device
 * UDID; the text after its 26th character then selects either fetchCommand, which pulls and
 * decrypts a command for RdmController, or fetchAccountDetails, which stores an account link.
 * Tokens ending in "34" go to campaign handling, other tokens are reported as failed, and payloads
 * with only an OTP show a dialog and save the OTP. Server reports go through sendUpdateResponse
 * and postRequest on new threads, and the static pinDialogShown flag carries dialog state from one
 * message to the next.
 */
package com.bratavio.core;

import com.google.gson.Gson;
import com.bratavio.lib.network.exception.QhCommunicationException;
import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class PushCommandProcessor {
    /**
     * Log tag for most messages here; the OTP-related logs use ENHANCED_NOTIFICATION instead.
     */
    private static final String TAG = "PUSH NOTIFICATION";

    /**
     * Shared across calls and threads: showOtpDialog sets it when it launches the dialog, and
     * while it is true later OTPs skip the dialog, and a four-character numeric OTP raises a
     * notification instead.
     */
    public static Boolean pinDialogShown = false;

    /**
     * Only checked after isTokenValid rejects the token, so a campaign token is one whose
     * decrypted text does not start with the UDID but ends with "34". A null decrypt result and
     * any exception both give false.
     */
    private static boolean isCampaignTokenValid(String tokenFromServer) {
        try {
            String decodedData = decrypt(tokenFromServer, 0);
            if (decodedData == null) {
                return false;
            }

            if (decodedData.endsWith("34")) {
                if(Logger2.loggingEnabled){
                    Logger2.logMessage(TAG, 1,
                            ("RRH : validateTokenForCampaign successfully"));
                }
                return true;
            }

            // Token does not belong to a campaign
            if(Logger2.loggingEnabled){
                Logger2.logMessage(TAG, 1,
                        ("RRH : Failed to validateTokenForCampaign : ") + decodedData);
            }

        } catch (Exception ex) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("RRH : Error while validateTokenForCampaign") + tokenFromServer, ex);
            }
        }
        return false;
    }

    // Fetch registered command from server
    private static void fetchCommand(String requestToken) {

        // The body is {"requestToken": token} passed through PayloadCodec.wrapEncryptedRequest; if
        // building it fails the method returns without reporting anything to the server.
        JSONObject requestJson;
        String encryptedRequest;
        try {
            requestJson = new JSONObject();
            requestJson.put("requestToken", requestToken);
            encryptedRequest = PayloadCodec.wrapEncryptedRequest(requestJson.toString());
        } catch (JSONException ex) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("RRH : get command Exception") + requestToken, ex);
            }
            return;
        }

        // Each call builds its own HttpCommunicationManager, with the same settings that
        // fetchAccountDetails and postRequest use.
        HttpCommunicationManager httpHandler = new HttpCommunicationManager(true,
                120000,
                120000,
                1,
                HttpConstants.CLIENT_NAME,
                HttpConstants.CLIENT_VERSION,
                HttpConstants.CLIENT_PLATFORM);

        String fetchUrl = HttpConstants.getBaseUrl() + "rsvc/deviceapi/getRequest/v1.2";

        String fetchResponse;
        try {
            // A thrown post is treated like an empty response, so both cases end in a FAILED
            // report with code 108 below.
            fetchResponse = httpHandler.post(fetchUrl, defaultHeaders(), encryptedRequest);
        }
        catch (Exception ex) {
            fetchResponse = null;
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("RRH : get command : exception"), ex);
            }
        }

        if(Logger2.loggingEnabled){
            Logger2.logMessage(TAG, 1,
                    ("RRH : get command : ") + fetchUrl +
                            (" Request : ") + encryptedRequest +
                            (" Response : ") + fetchResponse);
        }

        if (StringUtils.isEmpty(fetchResponse)) {
            sendUpdateResponse(requestToken, "FAILED", null, "108");
        }
        else {
            String decryptedPayload;
            try {
                // The reply carries its encrypted body in the payLoad field; after
                // PayloadCodec.decrypt the inner JSON goes with the token to
                // RdmController.processMessage, and only a JSONException is turned into a FAILED
                // report here.
                JSONObject fetchJson = new JSONObject(fetchResponse);
                decryptedPayload = PayloadCodec.decrypt(fetchJson.getString("payLoad"));
                JSONObject payloadJson = new JSONObject(decryptedPayload);
                RdmController.processMessage(requestToken, payloadJson);
            }
            catch (JSONException ex) {
                if(Logger2.loggingEnabled){
                    Logger2.logMessage(TAG, 1,
                            ("RRH : Error while parsing get response"));
                }
                sendUpdateResponse(requestToken, "FAILED", null, "108");
            }
        }
    }

    // Encrypt plain text using AES key
    public static String encrypt(String plainText, int flags) {
        // The same key bytes serve as both AES key and IV, and decrypt builds them the same way,
        // so the two are inverse when the transformation and Base64 flags match. AES/CBC requires
        // a 16-byte IV, so init fails, and null is returned, unless SECRET_BYTES is 16 bytes long.
        byte[] key = AppBuildInfo.SECRET_BYTES;
        byte[] encrypted = null;
        try {
            Cipher cipher = Cipher.getInstance(getCipherTransformation());
            IvParameterSpec iv = new IvParameterSpec(key);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            encrypted = cipher.doFinal(plainText.getBytes());
            // flags goes straight to Base64Codec.encode, so whoever decodes the result must use
            // matching flags.
            return Base64Codec.encode(encrypted, flags);
        } catch (Exception e) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("RRH.encrypt()"), e);
            }
            return null;
        }
    }

    // Run the fetch command operation on background thread
    private static void dispatchCommand(final String token) {

        Logger2.logMessage(TAG, 1,
                ("RRH :Get command from server : ") + token);

        // With the feature off, nothing is fetched and the token is reported FAILED with code 122
        // at once. With it on, the fetch and its network calls run on a new thread, not the
        // caller's.
        boolean activatedStatus = RdmUtil.isFeatureEnabled();
        if(activatedStatus) {
            Thread fetchThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    runFetchCommand(token);
                }
            });
            fetchThread.start();
        }
        else{
            sendUpdateResponse(token, "FAILED", null, "122");
        }
    }

    // Decrypt request token using AES key
    static String decrypt(String cipherText, int flags) {
        byte[] key = AppBuildInfo.SECRET_BYTES;
        // Null or empty input returns null before any cipher work; every caller here treats null
        // as a rejected token.
        if(cipherText == null || cipherText.length() == 0){
            return null;
        }
        try {
            // flags must match those used when the text was encoded; every caller in this class
            // passes 0.
            byte[] decodedCipher = Base64Codec.decode(cipherText, flags);

            Cipher cipher = Cipher.getInstance(getCipherTransformation());
            IvParameterSpec iv = new IvParameterSpec(key);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] decrypted = cipher.doFinal(decodedCipher);
            // The bytes become text in the platform default charset, the same charset that encrypt
            // uses in getBytes.
            return new String(decrypted);
        } catch (Exception e) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("RRH : Error while decrypt"), e);
            }
            return null;
        }
    }

    // Fetch account details
    private static void fetchAccountDetails(String requestToken) {

        HttpCommunicationManager httpHandler = new HttpCommunicationManager(true,
                120000,
                120000,
                1,
                HttpConstants.CLIENT_NAME,
                HttpConstants.CLIENT_VERSION,
                HttpConstants.CLIENT_PLATFORM);

        // Unlike fetchCommand, the URL comes from RdmUtil.getServerUrl, the body is plain JSON
        // without PayloadCodec wrapping, and the reply goes to processAccountMessage without
        // decryption. Failures are only logged, and no FAILED report is sent.
        String accountUrl = RdmUtil.getServerUrl() + "rsvc/deviceapi/accountDetails";

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("requestToken", requestToken);

            String requestStr = requestJson.toString();

            String accountDetails = httpHandler.post(accountUrl, defaultHeaders(), requestStr);

            processAccountMessage(accountDetails);
        } catch (Exception ex) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 1,
                        ("RRH : get Account Details : Eexception"), ex);
            }
        }
    }

    // The decrypted token must start with the device UDID
    private static boolean isTokenValid(String tokenFromServer){
        try{
            String decodedData = decrypt(tokenFromServer, 0);
            if(decodedData == null){
                return false;
            }

            // The UDID is stored as lowercase hex; with none stored, no token is this device's.
            String udid = AppController.getInstance().getUdid().toUpperCase();
            // Both sides are upper-cased, so case does not matter: a UDID "ab12" accepts decrypted
            // text "AB12" followed by anything. If getUdid returns null, toUpperCase throws and
            // the catch below returns false.
            if(!udid.isEmpty() && decodedData.toUpperCase().startsWith(udid)){
                if(Logger2.loggingEnabled){
                    Logger2.logMessage(TAG, 1,
                            ("RRH : Token validated successfully"));
                }
                return true;
            }

            // Failed to validate token
            if(Logger2.loggingEnabled){
                Logger2.logMessage(TAG, 1,
                        ("RRH : Failed to validate token : ") + decodedData);
            }

        }
        catch(Exception ex){
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("RRH : Error while validating token") + tokenFromServer, ex);
            }
        }
        return false;
    }

    // Default request headers for the http request
    static Map<String, String> defaultHeaders() {
        // A new mutable map is built on each call, so a caller can add headers without affecting
        // other requests.
        Map<String, String> str = new HashMap<String, String>();
        str.put("User-Agent", "Mozilla/5.0 ( compatible ) ");
        str.put("Accept", "application/json");
        str.put("Content-Type", "application/json");
        return str;
    }

    // The command type follows the first 26 characters of the decrypted token
    private static String extractCommandType(String tokenFromServer) {
        try {
            String decodedData = decrypt(tokenFromServer, 0);
            if (decodedData == null) {
                return null;
            }
            // The first 26 characters are skipped and the rest is the command type: a 27-character
            // text ending in "5" gives "5". Text shorter than 26 characters throws, which the
            // catch turns into null, and exactly 26 gives an empty string.
            String rcommandType = decodedData.substring(26, decodedData.length());
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(TAG, 1,
                        ("RRH : Command Type : ") + rcommandType);
            }
            return rcommandType;

        }catch (Exception ex){
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("RRH : Error while getting command type"), ex);
            }
            return null;
        }
    }

    private static void showOtpDialog(String lockPin,String otpChar){
        String captionString = ResourceUtils2.getString2(
                PushStrings.lbl_push_otp_ccm);
        // The dialog text is otpChar, two spaces, then the OTP: with otpChar "A" and OTP "1234" it
        // reads "A  1234". Both arguments must be non-null, and processIncomingMessage passes a
        // non-empty OTP and an otpChar that is at least the empty string.
        String message=otpChar+"  "+lockPin;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ENHANCED_NOTIFICATION", 1, "MetaProtectOtp********" +
                    "  " +

                    "OtpString ****"+" OtpChar "+otpChar.toString()+" "

            );
        }
        DialogModel dialogModel = new DialogModel(
                true,
                false,
                ResourceUtils2.getString2(
                        PushStrings.
                                lbl_central_console), message, null, captionString,ResourceUtils2.getString2(IntruderStrings.OK),
                null, null, null, 0, null);

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ENHANCED_NOTIFICATION", 1, "MetaProtectOtp********" +
                    "  " +
                    "Otp legth: "+lockPin.length()
            );
        }

        // Only once the dialog has been shown does a repeat OTP raise a notification, and only
        // when it has four characters that isNumeric accepts, such as "1234"; "12a4" raises none.
        if(pinDialogShown && isNumeric(lockPin)&& lockPin.length()==4){
            AppController.getInstance().notifyUser(10, message, 56);
        }

        // The flag is set only when the dialog is actually launched, so an OTP that arrives while
        // the alarm is active leaves a later OTP free to show the dialog.
        if(AntitheftUtil.isAlarmActive() || pinDialogShown)
        {
            return;
        }

        // Show the dialog only once
        pinDialogShown=true;
            DialogLauncher.show(dialogModel);

    }

    // Dispatch message to process
    private static void dispatchMessage(String message, int messageType) {
        if(Logger2.loggingEnabled){
            Logger2.logMessage(TAG, 1,
                    ("RRH : processing message : ") + message + " : " + messageType);
        }

        // Only types 0 and 3 are handled; any other type is logged and dropped.
        switch (messageType){

            case 0://Fetch registered commandtype
                dispatchCommand(message);
                break;
            case 3: //Fetch account details
                fetchAccountDetails(message);
                break;
        }
    }

    //Create the response object and post the response of a command
    static void sendUpdateResponse(String requestToken, String status, String response, String errorCode) {

        // The request is built and serialized on the caller's thread, but the post runs on a new
        // thread. Callers therefore get no result, and the server's SUCCESS or FAILED answer is
        // only logged.
        String updateUrl = HttpConstants.getBaseUrl() + "rsvc/deviceapi/updateRequest/v1.2";
        UpdateRequest updateRequestData = new UpdateRequest(requestToken, status, null, response, errorCode);

        try {
            JSONObject requestData = new JSONObject(new Gson().toJson(updateRequestData));
            // postRequest reads only the URL and payload from this object.
            final RdmResponse updateResponse = new RdmResponse(-1L, updateUrl, requestData, status);

            Thread commandThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        String postResponse = postRequest(updateResponse);
                        if(Logger2.loggingEnabled){
                            Logger2.logMessage(TAG, 1,
                                    ("Update response  status : ") + postResponse);
                        }
                    }
                    catch (Exception ex) {
                        if(Logger2.loggingEnabled){
                            Logger2.logWithThrowable(TAG, 5, ("Error while sending update response"), ex);
                        }
                    }
                }
            });
            commandThread.start();
        }
        catch (JSONException ex) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("Error while sending response"), ex);
            }
        }
    }

    // Post response to the server and get status
    static String postRequest(RdmResponse cmdResponse) throws QhCommunicationException{

        // Starts as FAILED so that every early return reports failure; only a decrypted reply
        // whose status is exactly "SUCCESS" changes it.
        String backgroundEntryResult = "FAILED";
        HttpCommunicationManager httpHandler = new HttpCommunicationManager(true,
                120000,
                120000,
                1,
                HttpConstants.CLIENT_NAME,
                HttpConstants.CLIENT_VERSION,
                HttpConstants.CLIENT_PLATFORM);

        // A communication failure in post is not caught here and propagates as
        // QhCommunicationException; the thread in sendUpdateResponse catches it and logs it.
        String jsonStr = httpHandler.post(cmdResponse.getUrl(), defaultHeaders(),
                PayloadCodec.wrapEncryptedRequest(cmdResponse.getPayload().toString()));

        if(Logger2.loggingEnabled){
            Logger2.logMessage(TAG, 1,
                    ("RRH : Server response : ") + jsonStr);
        }

        ResponseMessage result;
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The reply has the same shape as in fetchCommand: an encrypted payLoad field whose
            // decrypted JSON is mapped onto ResponseMessage.
            String ack = jsonObj.getString("payLoad");
            String decrypted = PayloadCodec.decrypt(ack);
            jsonObj = new JSONObject(decrypted);
            result = new Gson().fromJson(jsonObj.toString(),
                    ResponseMessage.class);

        } catch (JSONException e) {
            if(Logger2.loggingEnabled){
                Logger2.logMessage(TAG, 1,
                        ("AppImpl : processSetSettingCommand() JSONException forming setting payload"));
            }
            return backgroundEntryResult;
        }

        if (result == null)
            return backgroundEntryResult;
        String status = result.getStatus();
        if (StringUtils.isEmpty(status)) {
            return backgroundEntryResult;
        }

        if ("SUCCESS".equals(status)) {
            backgroundEntryResult = "SUCCESS";
        } else {
            backgroundEntryResult = "FAILED";
        }
        return backgroundEntryResult;
    }

    //Save RDM Link
    private static void processAccountMessage(String accountMessage) {

        if(Logger2.loggingEnabled){
            Logger2.logMessage(TAG, 3,
                    ("process Account message :") + accountMessage);
        }

        try {
            // A null Gson result, or one without an account, leaves the stored link untouched;
            // otherwise the link is written under PREF_RDM_LINK in the Mobsec preferences.
            AccountMessage result = new Gson().fromJson(accountMessage, AccountMessage.class);
            if(result == null || result.getAccount() == null)
                return;

            String rdm_link = result.getAccount().getLink();
            PreferenceStore.putString2(AppController.getAppContext(), "Mobsec",
                    "PREF_RDM_LINK", rdm_link);
        }
        catch (Exception ex) {
            if(Logger2.loggingEnabled){
                Logger2.logWithThrowable(TAG, 5,
                        ("Error while process Accountmessage"), ex);
            }
        }
    }

    //Process the received message in terms of registered commands	,RDM PIN or account details
    static void processIncomingMessage(String incomingMessage) {

        // The payload is read as either a token message or an OTP message. A non-empty token takes
        // the token branch and any OTP fields are ignored, and a payload with neither does
        // nothing.
        OtpTokenResponse otpTokenMessage = new Gson().fromJson(incomingMessage, OtpTokenResponse.class);

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ENHANCED_NOTIFICATION", 1, "MetaProtectOtp********" +
                    "  " +
                    "RDMOTP : ****"
                    );
        }
        // The UDID check runs first, so a token that matches the device is never tested as a
        // campaign token.
        if (!StringUtils.isEmpty(otpTokenMessage.getToken())) {
            //Check for the token in the message
            if (isTokenValid(otpTokenMessage.getToken())) {
                //Get Command Type from message
                String commandType = extractCommandType(otpTokenMessage.getToken());
                // A valid token whose command type is null or empty, such as a decrypted text of
                // exactly 26 characters, is dropped without any report to the server.
                if (!StringUtils.isEmpty(commandType)) {
                    //If commandType is 5, it is a request for account details
                    if (commandType.equals("5")) {
                        // Command type "5" asks for account details; every other non-empty type
                        // fetches a registered command.
                        dispatchMessage(otpTokenMessage.getToken(), 3);
                    }else {
                        dispatchMessage(otpTokenMessage.getToken(), 0);
                    }
                }
            } else if (isCampaignTokenValid(otpTokenMessage.getToken())) {
                //Token is valid for a campaign, so handle campaign
                OfferUtil.instance.processCampaign(incomingMessage);
            }else {
                if(Logger2.loggingEnabled){
                    Logger2.logMessage(TAG,
                            1, "RRH : Failed to validate input token : "+otpTokenMessage.getToken());
                }
                // Only tokens that fail both checks are reported FAILED with code 113, and the raw
                // token is sent as the request token.
                sendUpdateResponse(otpTokenMessage.getToken(), "FAILED", null, "113");
            }
        }
        else {
            if (!StringUtils.isEmpty(otpTokenMessage.getOtp())) {
                String otpChar = "" ;
                // A missing otpChar becomes the empty string, so showOtpDialog always gets a
                // non-null value.
                if (!StringUtils.isEmpty(otpTokenMessage.getOtpChar())) {
                    otpChar = otpTokenMessage.getOtpChar();

                } else {
                    otpChar = "";
                }

                // After the dialog step the OTP is saved and any static token is cleared, whether
                // or not the dialog was actually shown.
                String otpPin = otpTokenMessage.getOtp();
                showOtpDialog(otpPin, otpChar);

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ENHANCED_NOTIFICATION", 1, "MetaProtectOtp********" +
                            "  " +
                            "OTP : ****" +" OTP_Char: "+otpChar);
                }

                //Save the received OTP
                RdmController.savePushOtp(otpPin);
                //Clear existing static token if any
                RdmController.saveStaticToken(null);
                AppController.getInstance().notifyUser(32, 1, 37);
            }
        }
    }

    /**
     * Shared by encrypt and decrypt so that both use the same mode and padding.
     */
    public static String getCipherTransformation() {
        return "AES/CBC/PKCS5Padding";
    }

    /**
     * Runs fetchCommand on the calling thread; dispatchCommand calls it from its worker thread.
     */
    static void runFetchCommand(String requestToken) {

        fetchCommand(requestToken);
    }

    /**
     * Accepts anything Double.parseDouble parses, so "12.5", "1e3" and "NaN" count as numeric,
     * while null returns false through the catch.
     */
    public static boolean isNumeric(String str)
    {
        try
        {
            Double.parseDouble(str);
        }
        catch(Exception e)
        {
            return false;
        }
        return true;
    }
}
