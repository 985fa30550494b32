/*
 * Converts an AppInfoRequest into a JSON string with short keys, and parses the server reply into
 * an AppInfoResponse that carries only the response code. Both directions return null for a null
 * input or a missing required field, and they let JSON errors propagate. Each step logs through
 * FileUtil when logging is enabled. Enter and exit markers also need test mode, and a failed log
 * write is only printed.
 */
package com.bratavio.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoRequestSerializer implements JsonConverter {

    /**
     * Any non-null object that is not an AppInfoRequest fails the cast below with
     * ClassCastException. A blank package name or version name returns null; for example, a
     * versionName of "  " trims to empty.
     */
    @Override
    public String toJson(Object requestObj){

        if(ApiConstants.isLoggingEnabled && ApiConstants.isTestMode){
            try {
                FileUtil.writeLog("AppInfoReq::serializeRequest: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(requestObj==null){
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("AppInfoReq::serializeRequest: Invalid Parameter");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        AppInfoRequest request = (AppInfoRequest) requestObj;

        JSONObject jsonRequest = new JSONObject();
        try{
            // Keys map md5, p to packageName, vc to versionCode, n to name, fs to fileSize and vn
            // to versionName; the name and numeric fields are put unchecked.
            jsonRequest.put("md5", request.md5.trim());
            if(request.packageName == null || request.packageName.trim().isEmpty())
                return null;
            jsonRequest.put("p", request.packageName);
            jsonRequest.put("vc", request.versionCode);
            jsonRequest.put("n", request.name);
            jsonRequest.put("fs", request.fileSize);
            if(request.versionName == null || request.versionName.trim().isEmpty())
                return null;
            jsonRequest.put("vn", request.versionName);
        }catch (JSONException e){
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("AppInfoReq::serializeRequest: JSONexception");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // toJson declares no checked exception, so sneakyThrow rethrows the same JSONException
            // unwrapped, and callers receive it at runtime.
            throw sneakyThrow(e);
        }

        if(ApiConstants.isLoggingEnabled){
            try {
                FileUtil.writeLog("AppInfoReq::serializeRequest: JSONRequest : "+jsonRequest.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(ApiConstants.isLoggingEnabled && ApiConstants.isTestMode){
            try {
                FileUtil.writeLog("AppInfoReq::serializeRequest: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return jsonRequest.toString();
    }


    /**
     * Returns null for null or empty text, when rc is absent, or when rc is not 200 and mesg is
     * absent. With rc 500 and a mesg, the message is only logged and a response with responseCode
     * 500 is returned, so callers must check the code.
     */
    @Override
    public Object fromJson(String response) throws JSONException {

        if(ApiConstants.isLoggingEnabled && ApiConstants.isTestMode){
            try {
                FileUtil.writeLog("AppInfoReq::deSerializeResponse: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(response == null){
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("AppInfoReq::deSerializeResponse: Invalid Parameter");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        if (response.length() == 0){
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("AppInfoReq::deSerializeResponse: Empty Response");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        AppInfoResponse responseObj = new AppInfoResponse();
        try{
            // Malformed text throws JSONException here; the catch below logs it and rethrows it.
            JSONObject json = new JSONObject(response);
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("AppInfoReq::deSerializeResponse: JSON Response : "+json.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            /* read response code from server */
            if(!json.has("rc")){
                if(ApiConstants.isLoggingEnabled){
                    try {
                        FileUtil.writeLog("AppInfoReq::deSerializeResponse: Invalid Response From Server");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            // org.json's getInt also accepts a numeric string such as "200".
            responseObj.responseCode = json.getInt("rc");
            if (200 != responseObj.responseCode)
            {
                /* read & log error message */
                if(!json.has("mesg")){
                    if(ApiConstants.isLoggingEnabled){
                        try {
                            FileUtil.writeLog("AppInfoReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
                String msg = json.getString("mesg");
                if(ApiConstants.isLoggingEnabled){
                    try {
                        FileUtil.writeLog("AppInfoReq::deSerializeResponse: msg "+msg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }catch (JSONException e){
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("AppInfoReq::deSerializeResponse: JSONexception");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            throw e;
        }
        if(ApiConstants.isLoggingEnabled && ApiConstants.isTestMode){
            try {
                FileUtil.writeLog("AppInfoReq::deSerializeResponse: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return responseObj;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast lets the
        // original checked throwable escape as is. The RuntimeException return type only allows
        // callers to write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
