/*
 * Converts a scan request into a compact JSON string and parses the server's JSON reply into a
 * PendingRequest. toJson checks that the request has a name, a summary and a positive priority
 * before writing short keys, and it returns null rather than throwing for bad input. fromJson
 * reads the reply code, and only a 200 reply fills the nested CacheRequestInfo from mapped status
 * and threat codes. Logging goes through FileUtil when isLoggingEnabled is set, with entry and
 * exit lines only when isTestMode is also set, and a failed log write is printed and ignored.
 */
package com.bratavio.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeRequestSerializer implements JsonConverter {
    @Override
    public String toJson(Object request) {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("IsSafeReq::serializeRequest: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Every rejected input yields null rather than an exception, so callers get null both here
        // and for each invalid field below.
        if (null == request) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("IsSafeReq::serializeRequest: Invalid Parameter");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        // A request that is not an ItemInfo fails here with ClassCastException, which no handler
        // in this method catches.
        ItemInfo safeApkInfo = (ItemInfo) request;

        JSONObject jsonRequest = new JSONObject();
        try {
            // Mandatory fields
            if (safeApkInfo.name == null || safeApkInfo.name.trim().isEmpty()) {
                return null;
            }

            // Blank names are rejected as well as null ones, but a name that passes is stored
            // untrimmed, so "  app " keeps its spaces.
            jsonRequest.put("p", safeApkInfo.name);

            if (null == safeApkInfo.summary || safeApkInfo.summary.trim().isEmpty()) {
                return null;
            }

            jsonRequest.put("vn", safeApkInfo.summary);

            // details is written without any check, and it is written before the priority check,
            // although a failing priority still discards the whole object.
            jsonRequest.put("n", safeApkInfo.details);
            // Priority must be at least 1, so 0 or a negative value makes the request
            // unserializable.
            if (safeApkInfo.priority <= 0) {
                return null;
            }

            jsonRequest.put("asi", safeApkInfo.priority);

        } catch (JSONException jsex) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("IsSafeReq::serializeRequest: JSONexception");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // toJson declares no checked exceptions, so the JSONException escapes unchecked
            // through rethrow, and the throw keyword only tells the compiler that this branch
            // ends.
            throw rethrow(jsex);
        }

        if (ApiConstants.isLoggingEnabled) {
            try {
                FileUtil.writeLog("IsSafeReq::serializeRequest: " + "JSONRequest : " + jsonRequest.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("IsSafeReq::serializeRequest: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonRequest.toString();
    }

    @Override
    public Object fromJson(String response) throws JSONException {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("IsSafeReq::deSerializeResponse: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Null and zero-length replies return null, while a whitespace-only reply is passed on and
        // makes JSONObject throw JSONException.
        if (null == response) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("IsSafeReq::deSerializeResponse: Invalid argument");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        if (response.length() == 0) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("IsSafeReq::deSerializeResponse: Empty Response");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        // The nested task is created up front, so a non-200 reply that passes still returns a
        // PendingRequest with an unfilled task.
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.pendingTask = new CacheRequestInfo();

        try {
            JSONObject jsonResponse = new JSONObject(response);

            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("IsSafeReq::deSerializeResponse: " + "JSONResponse " + jsonResponse.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The reply code is stored in the priority field, and a reply without rc yields null.
            if (jsonResponse.has("rc")) {
                pendingRequest.priority = jsonResponse.getInt("rc");
            } else {
                if (ApiConstants.isLoggingEnabled) {
                    try {
                        FileUtil.writeLog("IsSafeReq::deSerializeResponse: Invalid Response From Server");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            // Only code 200 carries scan data; any other code is accepted only when mesg is
            // present, and that message is merely logged.
            if (200 == pendingRequest.priority) {

                // All four keys must be present before any is read, so a partial reply yields null
                // instead of throwing.
                if (!jsonResponse.has("st") || !jsonResponse.has("catid") || !jsonResponse.has("rep") || !jsonResponse.has("vnsc")) {
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("IsSafeReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }

                String tmp_status = jsonResponse.getString("st");
                // A fresh ResultCodeMap is built on every call, and a status string that is
                // unknown or maps to null rejects the reply.
                ResultCodeMap scanStatusMap = new ResultCodeMap();
                if (null != scanStatusMap.codeMap.get(tmp_status)) {
                    pendingRequest.pendingTask.status = scanStatusMap.codeMap.get(tmp_status);
                } else {
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("IsSafeReq::deSerializeResponse: Invalid scan status from server.(" + tmp_status + ")");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }

                // Status 3 requires the malware type and name
                if (3 == pendingRequest.pendingTask.status) {
                    if (!jsonResponse.has("mt") || !jsonResponse.has("mn")) {
                        if (ApiConstants.isLoggingEnabled) {
                            try {
                                FileUtil.writeLog("IsSafeReq::deSerializeResponse: Invalid Response From Server");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }

                    // The type is trimmed before lookup, so " x " and "x" map alike, while an
                    // unknown type rejects the reply.
                    String strMalType = jsonResponse.getString("mt").trim();
                    ThreatLevelMap malwareMap = new ThreatLevelMap();
                    if (null != malwareMap.threatLevels.get(strMalType)) {
                        pendingRequest.pendingTask.malwareType = malwareMap.threatLevels.get(strMalType);
                    } else {
                        if (ApiConstants.isLoggingEnabled) {
                            try {
                                FileUtil.writeLog("IsSafeReq::deSerializeResponse: Invalid malware type from server.(" + strMalType + ") ");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }

                    // The malware name is read only for status 3 and is left unset here for every
                    // other status.
                    pendingRequest.pendingTask.malwareName = jsonResponse.getString("mn").trim();
                }

                // getInt throws JSONException when catid or rep is not numeric, and the handler
                // below logs it and rethrows it.
                pendingRequest.pendingTask.categoryId = jsonResponse.getInt("catid");
                // rep is narrowed to short, so values outside -32768..32767 wrap; for example,
                // 70000 becomes 4464.
                pendingRequest.pendingTask.reputation = (short) jsonResponse.getInt("rep");
                // md5 and avn are optional and trimmed when present, while vnsc is required and
                // read as an int.
                if (jsonResponse.has("md5")) {
                    pendingRequest.pendingTask.md5 = jsonResponse.getString("md5").trim();
                }

                pendingRequest.pendingTask.scanVersion = jsonResponse.getInt("vnsc");

                if (jsonResponse.has("avn")) {
                    pendingRequest.pendingTask.appVersion = jsonResponse.getString("avn").trim();
                }
            } else {
                if (jsonResponse.has("mesg")) {
                    String strMessage = jsonResponse.getString("mesg");

                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("IsSafeReq::deSerializeResponse: " + "msg " + strMessage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("IsSafeReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            }
        } catch (JSONException jsex) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("IsSafeReq::deSerializeResponse: JSONexception");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Unlike toJson, this method declares JSONException, so the exception is rethrown
            // directly after logging.
            throw jsex;
        }

        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("IsSafeReq::deSerializeResponse: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pendingRequest;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so the original exception is thrown
        // as is and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
