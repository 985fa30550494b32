/*
 * Singleton that saves the enabled flag as a boolean preference in the application context, under
 * store PREF_PRIVACY_ADVISOR and key KEY_PA_IS_ENABLED.
 */
package com.bratavio.core;

public final class PrivacyAdvisor {

    private static final String PROP_KEY_IS_ENABLED = "isEnabled";

    public static final PrivacyAdvisor instance = new PrivacyAdvisor();

    /**
     * A private constructor keeps the static instance the only object.
     */
    private PrivacyAdvisor() {
    }

    public final void setEnabled(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_PRIVACY_ADVISOR", "KEY_PA_IS_ENABLED", enabled);
    }
}
