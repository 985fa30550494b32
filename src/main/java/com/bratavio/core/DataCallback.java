/*
 * Callback with three hooks: plain messages, typed JSON objects, and string pairs.
 */
package com.bratavio.core;

import org.json.JSONObject;

public interface DataCallback {
	void onMessage(String message);
	void onJsonReceived(String type, JSONObject jsonData);
	void onPairReceived(String key, String value);
}
