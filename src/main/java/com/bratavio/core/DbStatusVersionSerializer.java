/*
 * Turns a request object into JSON text and parses a server reply carrying a response code and two
 * version numbers into a Response3. serializeRequest only checks that the request is non-null and
 * a Request2, then returns the text of an empty JSONObject. deSerializeResponse validates the
 * reply step by step. It returns null for null or empty input and for any reply missing a field
 * that its response code calls for, and it rethrows JSON parse errors. Log writes go through
 * FileUtil; an IOException from logging is printed and ignored, so it never changes the result.
 */
package com.bratavio.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DbStatusVersionSerializer implements JsonConverter {

    @Override
    public String serializeRequest(Object requestObj)  {
        // Enter and Exit trace lines need both isLoggingEnabled and isTestMode; all other messages
        // need only isLoggingEnabled.
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("DBStatusVersionReq::serializeRequest: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A null request yields null, so the caller gets no JSON text at all.
        if (requestObj == null) {
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("DBStatusVersionReq::serializeRequest: Invalid Parameter");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        // The cast throws ClassCastException for a non-Request2 object. jsonRequest gets no
        // fields, so for a Request2 the returned text is "{}".
        Request2 reqDBStatusVersion=(Request2)requestObj;
        JSONObject jsonRequest = new JSONObject();
        if (ApiConstants.isLoggingEnabled) {
            try {
                FileUtil.writeLog("DBStatusVersionReq::serializeRequest: JSONRequest" + jsonRequest.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("DBStatusVersionReq::serializeRequest: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return jsonRequest.toString();
    }

    @Override
    public Object deSerializeResponse(String responseString) throws JSONException {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null and empty input both return null without parsing, so new JSONObject is never given
        // an empty string.
        if (responseString == null) {
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: Invalid Parameter");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        if (responseString.length() == 0) {
            if(ApiConstants.isLoggingEnabled){
                try {
                    FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: Empty Response");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }


        Response3 databaseStatusResponse = new Response3();
        JSONObject jsonDBStatusResponse;

        try {
            // Malformed JSON throws JSONException here, and the catch below logs and rethrows it
            // rather than turning it into null.
            jsonDBStatusResponse = new JSONObject(responseString);
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: JSONResponse : " + jsonDBStatusResponse.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Without rc the reply can't be classified, so it is rejected as null rather than
            // returned with no code.
            if (!jsonDBStatusResponse.has("rc")) {
                if (ApiConstants.isLoggingEnabled) {
                    try {
                        FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: Invalid Response From Server");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return null;
            } else {
                databaseStatusResponse.responseCode = jsonDBStatusResponse.getInt("rc");
            }
            // A 200 reply must carry both cmv and uv. For example, {"rc":200,"cmv":5,"uv":3}
            // yields responseCode 200, contentVersion 5 and uvVersion 3, while a reply missing
            // either key gives null.
            if (200 == databaseStatusResponse.responseCode) {
                if (!jsonDBStatusResponse.has("cmv") || !jsonDBStatusResponse.has("uv")) {
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    return null;
                } else {
                    databaseStatusResponse.contentVersion = jsonDBStatusResponse.getInt("cmv");
                    databaseStatusResponse.uvVersion = jsonDBStatusResponse.getInt("uv");
                }
            } else {
                // Any other code needs mesg, but the message is only logged, so the result carries
                // just responseCode. For example, {"rc":404,"mesg":"x"} returns a Response3 with
                // responseCode 404.
                if (!jsonDBStatusResponse.has("mesg")) {
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    return null;
                } else {
                    String strMessage = jsonDBStatusResponse.getString("mesg");
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: msg " + strMessage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        } catch (JSONException e) {
            // A getInt or getString call that fails on a value of the wrong type also lands here.
            // The exception is rethrown, so a JSON error never comes back as null.
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: JSONexception");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            throw e;
        }

        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("DBStatusVersionReq::deSerializeResponse: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return databaseStatusResponse;
    }
}
