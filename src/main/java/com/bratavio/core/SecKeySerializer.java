/*
 * Turns a request model into a JSON string carrying its app name under skey, and parses a JSON
 * response into an IndexHolder2 holding its rc code. Null input, empty input and responses that
 * fail the rc and mesg checks give null, while JSON parse failures are written out and rethrown.
 * Every writeLog call needs DebugFlags.isLoggingEnabled, the Enter and Exit lines also need
 * isTestMode, and a failed write is only printed and never stops the work.
 */
package com.bratavio.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SecKeySerializer implements JsonConverter {

    @Override
    public String toJson(Object request) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                FileUtil.writeLog("SecKeyReq::serializeRequest: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (null == request) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("SecKeyReq::serializeRequest: Invalid argument");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        // Any non-null request must be an AppNameHolder, or the cast throws ClassCastException; a
        // null appName makes trim() throw NullPointerException.
        AppNameHolder requestModel = (AppNameHolder) request;

        JSONObject jsonObject = new JSONObject();
        try {
            // Surrounding whitespace is removed, so an appName of " abc " is sent as
            // {"skey":"abc"}.
            jsonObject.put("skey", requestModel.appName.trim());
        } catch (JSONException e) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("SecKeyReq::serializeRequest: JSONexception");
                } catch (IOException el) {
                    el.printStackTrace();
                }
            }
            // The original JSONException reaches the caller unwrapped even though toJson declares
            // no checked exception; sneakyThrow never returns, so this throw only satisfies the
            // compiler.
            throw sneakyThrow(e);
        }

        if (DebugFlags.isLoggingEnabled) {
            try {
                // the request carries the key, so its content is not written to the log
                FileUtil.writeLog("SecKeyReq::serializeRequest: JSONRequest built");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                FileUtil.writeLog("SecKeyReq::serializeRequest: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return jsonObject.toString();

    }

    @Override
    public Object fromJson(String jsonString) throws JSONException {
        JSONObject jsonObject = null;

        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                FileUtil.writeLog("SecKeyReq::deSerializeResponse: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null input here, like empty input below, returns null rather than throwing, the same
        // result as an invalid response.
        if (jsonString == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("SecKeyReq::deSerializeResponse: Invalid argument");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        if (jsonString.length() == 0) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("SecKeyReq::deSerializeResponse: Empty Response");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        IndexHolder2 responseModel = new IndexHolder2();

        try {
            jsonObject = new JSONObject(jsonString);
            if (DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("SecKeyReq::deSerializeResponse: JSONResponse " + jsonObject.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A response without rc, such as {"mesg":"x"}, is treated as invalid and returns null.
            if (!jsonObject.has("rc")) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        FileUtil.writeLog("SecKeyReq::deSerializeResponse: Invalid Response From Server");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            String msg;

            // getInt throws JSONException when rc cannot be read as an int, and that is handled by
            // the catch below.
            responseModel.index = jsonObject.getInt("rc");
            // For any rc other than 200 a mesg field is required: {"rc":500,"mesg":"busy"} returns
            // a model with index 500, while {"rc":500} returns null. The message is only written
            // out, never stored.
            if (200 != responseModel.index) {
                if (jsonObject.has("mesg")) {
                    msg = jsonObject.getString("mesg");
                    if (DebugFlags.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("SecKeyReq::deSerializeResponse: msg " + msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (DebugFlags.isLoggingEnabled) {
                        try {
                            FileUtil.writeLog("SecKeyReq::deSerializeResponse: Invalid Response From Server");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            }
        } catch (JSONException e) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    FileUtil.writeLog("SecKeyReq::deSerializeResponse: JSONexception");
                } catch (IOException el) {
                    el.printStackTrace();
                }
            }
            throw e;
        }

        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                FileUtil.writeLog("SecKeyReq::deSerializeResponse: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The returned model carries only the rc value, in index.
        return responseModel;
    }

    // rethrows a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
