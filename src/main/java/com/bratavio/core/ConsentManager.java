package com.bratavio.core;

/**
 * Holds the user's consent, given when the user proceeds from the welcome screen.
 */
public final class ConsentManager {
    private static final ConsentManager instance = new ConsentManager();
    private boolean consent;

    private ConsentManager() {
    }

    public static ConsentManager getInstance() {
        return instance;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }
}
