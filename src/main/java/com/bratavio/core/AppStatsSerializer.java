/*
 * Turns an UninstallRequestInfo's app list into a JSON request body and turns the server's reply
 * into a MetadataResponseInfo that carries only the result code. Both directions log through
 * FileUtil.writeLog when ApiConstants.isLoggingEnabled is set, and log entry and exit only when
 * test mode is also on. A failure while writing a log line is printed and ignored, so logging
 * never changes the result.
 */
package com.bratavio.core;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppStatsSerializer implements JsonConverter {
    public AppStatsSerializer() {
    }

    @Override
    public String toJson(Object req) {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsReq::serializeRequest: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A null request yields null rather than a JSON string, so callers must check for it.
        if (null == req) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("AppStatsReq::serializeRequest: Invalid Parameter");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        } else {
            // Any object other than an UninstallRequestInfo fails here with a ClassCastException.
            UninstallRequestInfo req1 = (UninstallRequestInfo)req;
            JSONObject jObj = new JSONObject();

            try {
                JSONArray jArr = new JSONArray();
                Iterator iterator = req1.apps.iterator();

                while(iterator.hasNext()) {
                    AppHashItem temp = (AppHashItem)iterator.next();
                    JSONObject item = new JSONObject();
                    // Each md5 must be non-null, because it is trimmed before it is written.
                    item.put("md5", temp.md5.trim());
                    // The keys i, sys, asi and vn are written only when index is non-zero; an item
                    // with index 0 carries just md5 and perhaps ui.
                    if (0L != temp.index) {
                        item.put("i", temp.index);
                        // sys is encoded as 1 for true and 2 for false.
                        if (temp.sys) {
                            item.put("sys", 1);
                        } else {
                            item.put("sys", 2);
                        }
                        // An asi of 0 is sent as 1, so 0 never reaches the server; for example asi
                        // 3 is sent as 3 and asi 0 as 1.
                        if (temp.asi != 0) {
                            item.put("asi", temp.asi);
                        }
                        else{
                            item.put("asi", 1);
                        }

                        if (temp.versionName != null) {
                            item.put("vn", temp.versionName);
                        }
                    }

                    // A uid of 0 is left out of the item.
                    if (0L != temp.uid) {
                        item.put("ui", temp.uid);
                    }

                    jArr.put(item);
                }

                // The result has the form {"asl":[{"md5":"…","i":5,"sys":1,"asi":1}]}, with one
                // object per app in iteration order.
                jObj.put("asl", jArr);
            } catch (JSONException e) {
                if (ApiConstants.isLoggingEnabled) {
                    try {
                        FileUtil.writeLog("AppStatsReq::serializeRequest: JSONexception");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                // The JSONException reaches the caller unchanged, even though this method declares
                // no checked exception.
                throw sneakyThrow(e);
            }

            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("AppStatsReq::serializeRequest: JSONRequest : " + jObj.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
                try {
                    FileUtil.writeLog("AppStatsReq::serializeRequest: Exit");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return jObj.toString();
        }
    }

    @Override
    public Object fromJson(String res) throws JSONException {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsReq::deSerializeResponse: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A null or empty response returns null without any parsing.
        if (null == res) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("AppStatsReq::deSerializeResponse: Invalid Parameter");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        } else if (res.length() == 0) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("AppStatsReq::deSerializeResponse: Empty Response");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        } else {
            MetadataResponseInfo resp = new MetadataResponseInfo();

            try {
                // Text that is not a JSON object throws a JSONException, which is logged and
                // rethrown below.
                JSONObject jObj = new JSONObject(res);
                if (ApiConstants.isLoggingEnabled) {
                    try {
                        FileUtil.writeLog("AppStatsReq::deSerializeResponse: JSOResponse : " + jObj.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // A reply with no rc key counts as invalid and yields null.
                if (!jObj.has("rc")) {
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("AppStatsReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    return null;
                }

                resp.code = jObj.getInt("rc");
                // A non-200 code must come with mesg, or the result is null; the message is only
                // logged. For example {"rc":500,"mesg":"x"} returns code 500, while {"rc":500}
                // returns null.
                if (200 != resp.code) {
                    if (!jObj.has("mesg")) {
                        if (ApiConstants.isLoggingEnabled) {
                            try {
                                FileUtil.writeLog("AppStatsReq::deSerializeResponse: Invalid Response From Server");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        return null;
                    }

                    String msg = jObj.getString("mesg");
                    if (ApiConstants.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("AppStatsReq::deSerializeResponse: msg " + msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                if (ApiConstants.isLoggingEnabled) {
                    try {
                        FileUtil.writeLog("AppStatsReq::deSerializeResponse: JSONexception");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                throw e;
            }

            if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
                try {
                    FileUtil.writeLog("AppStatsReq::deSerializeResponse: Exit");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return resp;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this compiles for any Throwable; the RuntimeException return
        // type lets callers write throw sneakyThrow(e), though the method never returns.
        throw (T) thrown;
    }
}
