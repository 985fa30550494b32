/*
 * Turns a cache-refresh request, a list of MD5 strings, into a JSON object holding a "crl" array,
 * and parses the server's JSON reply into a CacheRefreshResponse. The two directions share no
 * state beyond the static ApiConstants flags, which decide whether FileUtil.writeLog is called; a
 * failed log write is only printed and never stops the conversion. Parsing keeps only entries that
 * carry every required key and a status known to ResultCodeMap, skipping bad entries one at a
 * time. A reply with no "rc" yields null, and malformed JSON is logged and rethrown.
 */
package com.bratavio.core;

import java.io.IOException;
import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheRefreshCodec implements JsonConverter {
    @Override
    @SneakyThrows
    public String toJson(Object object) {
        // Enter and exit traces need both logging and test mode; the other messages in this class
        // need logging alone.
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("CacheRefreshReq::serializeRequest: Enter");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (object == null) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("CacheRefreshReq::serializeRequest: Invalid Parameter");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
        StringListHolder request = (StringListHolder) object;
        JSONObject cacheRefreshJSONRequest = new JSONObject();
        try {
            JSONArray cacheRefreshArray = new JSONArray();
            // Items go into the array in list order, and duplicates are kept.
            for (String md5 : request.items) {
                cacheRefreshArray.put(md5);
            }
            cacheRefreshJSONRequest.put("crl", cacheRefreshArray);
        } catch (JSONException e) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("CacheRefreshReq::serializeRequest: JSONexception");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // Rethrowing after logging means the caller gets an exception, never half-built JSON.
            throw e;
        }
        if (ApiConstants.isLoggingEnabled) {
            try {
                FileUtil.writeLog("CacheRefreshReq::serializeRequest: JSONRequest : " + cacheRefreshJSONRequest.toString());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("CacheRefreshReq::serializeRequest: Exit");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return cacheRefreshJSONRequest.toString();
    }

    /**
     * Returns null for null text, empty text, or a reply without "rc". Otherwise it returns a
     * CacheRefreshResponse whose responseCode is set, with entries filled only when that code is
     * 200.
     */
    @Override
    public Object fromJson(String s) throws JSONException {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("CacheRefreshReq::deSerializeResponse: Enter");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (s == null) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("AppStatsReq::deSerializeResponse: Invalid Parameter");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
        if (s.length() == 0) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("AppStatsReq::deSerializeResponse: Empty Response");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
        CacheRefreshResponse response = new CacheRefreshResponse();
        try {
            // Text that is not a JSON object throws JSONException here, which the outer catch logs
            // and rethrows.
            JSONObject jSONObject = new JSONObject(s);
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("CacheRefreshReq::deSerializeResponse: JSONResponse : " + jSONObject.toString());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (jSONObject.has("rc")) {
                response.responseCode = jSONObject.getInt("rc");
                // Any code other than 200 only logs "mesg" and returns the response with entries
                // left unassigned here; a missing "mesg" throws JSONException out of the whole
                // call.
                if (200 == response.responseCode) {
                    JSONArray cacheRefreshRespMalwareInfosArray = new JSONArray();
                    // getJSONArray throws if "crl" is missing or is not an array, which fails the
                    // whole parse rather than one entry.
                    cacheRefreshRespMalwareInfosArray = jSONObject.getJSONArray("crl");
                    response.entries = new ArrayList<CacheRequestInfo>();
                    for (int index = 0; index < cacheRefreshRespMalwareInfosArray.length(); ++index) {
                        CacheRequestInfo malwareInfo = new CacheRequestInfo();
                        // An element that is not a JSON object throws here and aborts the whole
                        // parse, unlike a missing key, which skips only that entry.
                        JSONObject currMalwareObject = cacheRefreshRespMalwareInfosArray.getJSONObject(index);
                        // All six keys are required. An entry lacking any of them is dropped, and
                        // the continue runs whether or not the log write fails.
                        if (!(currMalwareObject.has("st") && currMalwareObject.has("md5") && currMalwareObject.has("catid") && currMalwareObject.has("rep") && currMalwareObject.has("vnsc") && currMalwareObject.has("upf"))) {
                            if (!ApiConstants.isLoggingEnabled) continue;
                            try {
                                FileUtil.writeLog("ScanAppReq::deSerializeResponse: Invalid Response From Server");
                                continue;
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                continue;
                            }
                        }
                        String cacheRefreshRespStatus = currMalwareObject.getString("st");
                        ResultCodeMap resultcodeMap = new ResultCodeMap();
                        // A status string found in codeMap becomes the entry's integer statusCode.
                        // An unknown status drops the entry, reaching the log message after this
                        // block.
                        if (resultcodeMap.codeMap.get(cacheRefreshRespStatus) != null) {
                            malwareInfo.statusCode = resultcodeMap.codeMap.get(cacheRefreshRespStatus);
                            // Status code 3 also needs "mt" and "mn", and "mt" must be a key of
                            // threatLevels; otherwise the entry is dropped before any other field
                            // is copied.
                            if (3 == malwareInfo.statusCode) {
                                if (!currMalwareObject.has("mt") || !currMalwareObject.has("mn")) {
                                    if (ApiConstants.isLoggingEnabled) {
                                        try {
                                            FileUtil.writeLog("ScanAppReq::deSerializeResponse: Invalid Response From Server");
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    continue;
                                }
                                String malwareType = currMalwareObject.getString("mt");
                                ThreatLevelMap threatLevelmap = new ThreatLevelMap();
                                if (threatLevelmap.threatLevels.get(malwareType) == null) {
                                    if (ApiConstants.isLoggingEnabled) {
                                        try {
                                            FileUtil.writeLog("CacheRefreshReq::deSerializeResponse: Invalid malware type from server.(" + malwareType + ") ");
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    continue;
                                }
                                malwareInfo.malwareType = threatLevelmap.threatLevels.get(malwareType);
                                malwareInfo.malwareName = currMalwareObject.getString("mn").trim();
                            }
                            // Non-numeric "catid", "rep" or "vnsc" values throw JSONException and
                            // end the whole parse, not just this entry.
                            malwareInfo.categoryId = currMalwareObject.getInt("catid");
                            // The cast keeps only the low 16 bits, so a server value of 70000
                            // becomes 70000 - 65536 = 4464.
                            malwareInfo.reputation = (short) currMalwareObject.getInt("rep");
                            malwareInfo.md5 = currMalwareObject.getString("md5").trim();
                            malwareInfo.vendorCount = currMalwareObject.getInt("vnsc");
                            // "avn" is optional; when it is absent, appVersion keeps whatever
                            // default CacheRequestInfo gives it.
                            if (currMalwareObject.has("avn")) {
                                malwareInfo.appVersion = currMalwareObject.getString("avn").trim();
                            }
                            // org.json's getBoolean accepts true, false or the strings
                            // "true"/"false"; any other value throws.
                            malwareInfo.uploadFlag = currMalwareObject.getBoolean("upf");
                            // Entries keep server order. Three server entries where the second
                            // lacks "upf" give a two-item list.
                            response.entries.add(malwareInfo);
                            continue;
                        }
                        // Reached only when the status string is not in codeMap.
                        if (!ApiConstants.isLoggingEnabled) continue;
                        try {
                            FileUtil.writeLog("CacheRefreshReq::deSerializeResponse: Invalid scan status from server.(" + cacheRefreshRespStatus + ")");
                            continue;
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    String message = jSONObject.getString("mesg");
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("CacheRefreshReq::deSerializeResponse: msg " + message);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                if (ApiConstants.isLoggingEnabled) {
                    try {
                        FileUtil.writeLog("CacheRefreshReq::deSerializeResponse: Invalid Response From Server");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                // A missing "rc" gives null, while an error "rc" still returns a response carrying
                // that code.
                return null;
            }
        } catch (JSONException e) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("CacheRefreshReq::deSerializeResponse: JSONexception");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            throw e;
        }
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("CacheRefreshReq::deSerializeResponse: Exit");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return response;
    }
}
