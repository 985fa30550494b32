package com.bratavio.core;

import java.util.ArrayList;

/**
 * Body of the telemetry upload (setAllModuleCurrentStatus): the encrypted licence token, the
 * encrypted product key and the stored component statuses. Gson writes the fields.
 */
public final class TelemetryRequest {
    private final String token;
    private final String productKey;
    private final ArrayList<ComponentStatus> componentStatus;

    public TelemetryRequest(String token, String productKey, ArrayList<ComponentStatus> componentStatus) {
        this.token = token;
        this.productKey = productKey;
        this.componentStatus = componentStatus;
    }
}
