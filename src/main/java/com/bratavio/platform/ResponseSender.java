package com.bratavio.platform;

import com.bratavio.core.RdmResponse;
import com.bratavio.core.RdmUtil;

import org.json.JSONObject;

/**
 * Sends a device-side response to the console (e.g. 75, a setting enabled again) through the RDM
 * controller's response queue, which posts it to updateRequest and keeps it for later when offline.
 */
public final class ResponseSender {
    public void sendResponse(int commandId, JSONObject result, int status) {
        RdmUtil.removeRecord(new RdmResponse(commandId, RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2",
                result, String.valueOf(status)));
    }
}
