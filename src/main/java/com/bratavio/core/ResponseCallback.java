/*
 * Success passes the response code with JSON data; failure passes only the code.
 */
package com.bratavio.core;

import org.json.JSONObject;

public interface ResponseCallback {
    void onSuccess(int responseCode, JSONObject responseData);
    void onFailure(int responseCode);
}
