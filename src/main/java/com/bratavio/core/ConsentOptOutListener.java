package com.bratavio.core;

import java.util.Map;

public final class ConsentOptOutListener implements MapCallback {

    private final SessionStore2 consentStore;

    public ConsentOptOutListener(SessionStore2 consentStore) {
        this.consentStore = consentStore;
    }

    @Override
    public final void deliver(Map<String, String> snapshot) {
        // A missing key gives null, which parseBoolean reads as false. Only "true", in any case,
        // turns sync off.
        consentStore.setSyncEnabled(!Boolean.parseBoolean(snapshot.get("content_vertical_opted_out")));
    }
}
