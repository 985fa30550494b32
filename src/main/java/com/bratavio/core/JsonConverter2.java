/*
 * Contract for converting a ScanInfo into a JSONObject, given an encryption flag.
 */
package com.bratavio.core;

import org.json.JSONObject;

public interface JsonConverter2 {
    JSONObject toJson(ScanInfo scanInfo, boolean isEncryptionEnabled);
}
