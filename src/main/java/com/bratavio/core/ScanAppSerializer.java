/*
 * Converts a scan request into a JSON body carrying a trimmed md5, and parses the server's reply
 * into a PendingRequest that holds a CacheRequestInfo. Both directions write log lines through
 * FileUtil only when ApiConstants.LOG_ENABLED is set; the entry and exit lines also need
 * IsTestServer. fromJson returns null for null, empty or incomplete input and rethrows JSON parse
 * or type errors as JSONException.
 */
package com.bratavio.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanAppSerializer implements JsonConverter {
    @Override
    public String toJson(Object model) {
        // Every log block catches and prints its own IOException, so a failed log write never
        // changes the returned value.
        if (ApiConstants.LOG_ENABLED && ApiConstants.IsTestServer) {
            try {
                FileUtil.writeLog("ScanAppReq::serializeRequest: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A null model yields null rather than a JSON string, and no exception is raised.
        if (model == null) {
            if (ApiConstants.LOG_ENABLED) {
                try {
                    FileUtil.writeLog("ScanAppReq::serializeRequest: Invalid argument");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        JSONObject newJSONParam = new JSONObject();
        try {
            // The model must be a StringHolder with a non-null value; the value is trimmed, so "
            // abc " is sent as {"md5":"abc"}.
            newJSONParam.put("md5", ((StringHolder) model).value.trim());
        } catch (JSONException e) {
            if (ApiConstants.LOG_ENABLED) {
                try {
                    FileUtil.writeLog("ScanAppReq::serializeRequest: JSONexception");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // toJson declares no checked exceptions, so the JSONException is passed on unchanged
            // through sneakyThrow; the leading throw ends the statement because sneakyThrow never
            // returns normally.
            throw sneakyThrow(e);
        }
        if (ApiConstants.LOG_ENABLED) {
            try {
                FileUtil.writeLog("ScanAppReq::serializeRequest: JSONRequest : " + newJSONParam.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (ApiConstants.LOG_ENABLED && ApiConstants.IsTestServer) {
            try {
                FileUtil.writeLog("ScanAppReq::serializeRequest: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return newJSONParam.toString();
    }

    @Override
    public Object fromJson(String str) throws JSONException {
        if (ApiConstants.LOG_ENABLED && ApiConstants.IsTestServer) {
            try {
                FileUtil.writeLog("ScanAppReq::deSerializeResponse: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (str == null) {
            if (ApiConstants.LOG_ENABLED) {
                try {
                    FileUtil.writeLog("ScanAppReq::deSerializeResponse: Invalid argument");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        } else if (str.length() == 0) {
            if (ApiConstants.LOG_ENABLED) {
                try {
                    FileUtil.writeLog("ScanAppReq::deSerializeResponse: Empty Response");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        } else {
            // The result and its nested CacheRequestInfo are created before parsing, so every
            // branch below fills fields on the same instance.
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.pendingTask = new CacheRequestInfo();
            try {
                JSONObject json = new JSONObject(str);
                if (ApiConstants.LOG_ENABLED) {
                    try {
                        FileUtil.writeLog("ScanAppReq::deSerializeResponse: JSONResponse " + json.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A reply without rc is rejected with null before any field is set.
                if (!json.has("rc")) {
                    if (ApiConstants.LOG_ENABLED) {
                        try {
                            FileUtil.writeLog("ScanAppReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
                // rc is stored as the priority; 200 selects the full scan-result branch, and any
                // other code takes the message branch.
                pendingRequest.priority = json.getInt("rc");
                if (200 == pendingRequest.priority) {
                    // All six fields are required for a 200 reply and missing any one returns
                    // null; avn is optional and read only if present.
                    if (!json.has("st") || !json.has("md5") || !json.has("catid") || !json.has("rep") || !json.has("vnsc") || !json.has("upf")) {
                        if (ApiConstants.LOG_ENABLED) {
                            try {
                                FileUtil.writeLog("ScanAppReq::deSerializeResponse: Invalid Response From Server");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                    String scanStatus = json.getString("st");
                    ResultCodeMap resultCodeMap = new ResultCodeMap();
                    // The st string is looked up in a newly built ResultCodeMap; an unknown value
                    // returns null instead of storing a default status.
                    Integer num = resultCodeMap.codeMap.get(scanStatus);
                    if (num == null) {
                        if (ApiConstants.LOG_ENABLED) {
                            try {
                                FileUtil.writeLog(new StringBuilder("ScanAppReq::deSerializeResponse: Invalid scan status from server.(").append(scanStatus).append(")").toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                    pendingRequest.pendingTask.statusCode = num.intValue();
                    // Only the status that maps to 3 also requires mt and mn; mt is trimmed and
                    // looked up in a ThreatLevelMap, and an unknown type returns null.
                    if (3 == pendingRequest.pendingTask.statusCode) {
                        if (!json.has("mt") || !json.has("mn")) {
                            if (ApiConstants.LOG_ENABLED) {
                                try {
                                    FileUtil.writeLog("ScanAppReq::deSerializeResponse: Invalid Response From Server");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            return null;
                        }
                        String malwareTypeKey = json.getString("mt").trim();
                        ThreatLevelMap threatLevelMap = new ThreatLevelMap();
                        Integer num2 = threatLevelMap.threatLevels.get(malwareTypeKey);
                        if (num2 == null) {
                            if (ApiConstants.LOG_ENABLED) {
                                try {
                                    FileUtil.writeLog(new StringBuilder("ScanAppReq::deSerializeResponse: Invalid malware type from server.(").append(malwareTypeKey).append(") ").toString());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            return null;
                        }
                        pendingRequest.pendingTask.malwareType = num2.intValue();
                        pendingRequest.pendingTask.malwareName = json.getString("mn").trim();
                    }
                    pendingRequest.pendingTask.categoryId = json.getInt("catid");
                    // rep is narrowed to short, so values outside -32768..32767 wrap around; for
                    // example, 70000 becomes 4464.
                    pendingRequest.pendingTask.reputation = (short) json.getInt("rep");
                    pendingRequest.pendingTask.md5 = json.getString("md5").trim();
                    pendingRequest.pendingTask.versionScanCode = json.getInt("vnsc");
                    if (json.has("avn")) {
                        pendingRequest.pendingTask.appVersionName = json.getString("avn").trim();
                    }
                    // getBoolean throws JSONException if upf is neither a boolean nor the string
                    // true or false, and that exception reaches the catch below.
                    pendingRequest.pendingTask.updatePending = json.getBoolean("upf");
                } else if (!json.has("mesg")) {
                    if (ApiConstants.LOG_ENABLED) {
                        try {
                            FileUtil.writeLog("ScanAppReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                } else {
                    String message = json.getString("mesg");
                    if (ApiConstants.LOG_ENABLED) {
                        try {
                            FileUtil.writeLog("ScanAppReq::deSerializeResponse: msg " + message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (ApiConstants.LOG_ENABLED && ApiConstants.IsTestServer) {
                    try {
                        FileUtil.writeLog("ScanAppReq::deSerializeResponse: Exit");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return pendingRequest;
            } catch (JSONException e) {
                if (ApiConstants.LOG_ENABLED) {
                    try {
                        FileUtil.writeLog("ScanAppReq::deSerializeResponse: JSONexception");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                // Malformed JSON or a field of the wrong type is logged and rethrown to the
                // caller, not turned into null.
                throw e;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
