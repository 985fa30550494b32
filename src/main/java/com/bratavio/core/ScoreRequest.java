package com.bratavio.core;

import java.util.ArrayList;

/**
 * Body of the SCORE command's answer (update-score): the command's token with the security and
 * privacy score items. Gson writes the fields under the keys the server reads.
 */
public final class ScoreRequest {
    private final String requestToken;
    private final ArrayList<FeatureDescriptor> securitySetting;
    private final ArrayList<FeatureDescriptor> privacySetting;

    public ScoreRequest(String requestToken, ArrayList<FeatureDescriptor> securitySetting,
            ArrayList<FeatureDescriptor> privacySetting) {
        this.requestToken = requestToken;
        this.securitySetting = securitySetting;
        this.privacySetting = privacySetting;
    }
}
