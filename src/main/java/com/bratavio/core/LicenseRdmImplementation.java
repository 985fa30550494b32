/*
 * Handles one license request message. Gson parses the payload into a RequestPayload, and its
 * request token and action are copied into a license object inside an update request. A ready
 * manager or error type 1 gives SUCCESS. Error types 5 and 6 give FAILED with codes 123 and 124.
 * Any other error type, no recorded error, or an exception gives FAILED with code 108. Each result
 * goes to RdmUtil.removeRecord together with the request ID and a fixed URL. The other two handler
 * methods return null.
 */
package com.bratavio.core;

import com.google.gson.Gson;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation for License category messages
 */
public class LicenseRdmImplementation implements CommandHandler {
    @Override
    public void processRequest(RdmRequest message) {
        // A null message is logged and dropped, and no response is recorded, since there is no
        // request ID to answer.
        if (message == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 5,
                        "LicenseRDMImplementation.processMessage(): Invalid input");
            }
            return;
        }
        // Parsing happens outside the try block, so a malformed payload or a null getPayload()
        // result propagates to the caller instead of producing a FAILED response.
        RequestPayload payload = new Gson().fromJson(message.getPayload().toString(), RequestPayload.class);
        // Gson yields null for an empty payload or a JSON null; in that case the method returns
        // without recording any response.
        if (payload == null) {
            return;
        }
        JSONObject updateRequest = new JSONObject();
        JSONObject license = new JSONObject();
        // The product name is joined directly to the path, so any separator between them must
        // already be part of the product name.
        String responseUrl = RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2";
        try {
            license.put("requestToken", payload.getRequestToken());
            license.put("action", payload.getAction());
            // The license object is inserted before its status is set, and org.json keeps the
            // reference, so the puts made to license later still appear in updateRequest.
            updateRequest.put("license", license);

            if (LicenseHelper.isManagerReady()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("LICENSE_MANAGER", 5,
                            "LicenseRDMImplementation.processMessage(): update success");
                }
                license.put("requestStatus", "SUCCESS");
                RdmUtil.removeRecord(new RdmResponse(message.getRequestId(), responseUrl, updateRequest, "SUCCESS"));
            } else {
                // The last error is consulted only when the manager is not ready; its type picks
                // the status and the error code.
                RegistrationError error = LicenseManager2.getInstance().getLastError();
                if (error != null) {
                    switch (error.getErrorType()) {
                        // Type 1 is reported as SUCCESS, the same as a ready manager.
                        case 1:
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("LICENSE_MANAGER", 5,
                                        "LicenseRDMImplementation.processMessage(): already updated");
                            }
                            license.put("requestStatus", "SUCCESS");
                            RdmUtil.removeRecord(new RdmResponse(message.getRequestId(), responseUrl, updateRequest, "SUCCESS"));
                            break;
                        case 5:
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("LICENSE_MANAGER", 5,
                                        "LicenseRDMImplementation.processMessage(): update failed network error");
                            }
                            license.put("requestStatus", "FAILED");
                            license.put("errorCode", "123");
                            RdmUtil.removeRecord(new RdmResponse(message.getRequestId(), responseUrl, updateRequest, "FAILED"));
                            break;
                        case 6:
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("LICENSE_MANAGER", 5,
                                        "LicenseRDMImplementation.processMessage(): update failed Server error");
                            }
                            license.put("requestStatus", "FAILED");
                            license.put("errorCode", "124");
                            RdmUtil.removeRecord(new RdmResponse(message.getRequestId(), responseUrl, updateRequest, "FAILED"));
                            break;
                        default:
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("LICENSE_MANAGER", 5,
                                        "LicenseRDMImplementation.processMessage(): update failed general failure");
                            }
                            license.put("requestStatus", "FAILED");
                            license.put("errorCode", "108");
                            RdmUtil.removeRecord(new RdmResponse(message.getRequestId(), responseUrl, updateRequest, "FAILED"));
                            break;
                    }

                } else {
                    // With no recorded error, the same code 108 is used as in the default branch.
                    license.put("requestStatus", "FAILED");
                    license.put("errorCode", "108");
                    RdmUtil.removeRecord(new RdmResponse(message.getRequestId(), responseUrl, updateRequest, "FAILED"));
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("LICENSE_MANAGER", 5,
                        "LicenseRDMImplementation.processMessage(): ", e);
            }
            // The fallback report needs its own try because JSONObject.put declares JSONException;
            // if a put fails here, nothing is recorded.
            try {
                license.put("requestStatus", "FAILED");
                license.put("errorCode", "108");
                RdmUtil.removeRecord(new RdmResponse(message.getRequestId(), responseUrl, updateRequest, "FAILED"));
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public JSONObject applySettings(JSONObject requestPayload) {
        // Always returns null, so callers must handle a null result; getUpdateAllDetails below
        // does the same.
        return null;
    }

    @Override
    public JSONObject getUpdateAllDetails() {
        return null;
    }
}
