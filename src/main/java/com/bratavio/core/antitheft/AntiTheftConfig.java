package com.bratavio.core.antitheft;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;

/**
 * The legacy anti-theft screens' settings, kept in the "Mobsec" preferences beside the block
 * screen's state: the secret code that guards the anti-theft settings.
 */
public final class AntiTheftConfig {
    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_SECRET_CODE = "PREF_AT_SECRET_CODE";

    private static final AntiTheftConfig INSTANCE = new AntiTheftConfig();

    private AntiTheftConfig() {
    }

    public static AntiTheftConfig getInstance() {
        return INSTANCE;
    }

    /** The secret code; null until one is set up. */
    public String getSecretCode() {
        return PreferenceStore.getString3(AppController.getAppContext(), PREF_NAME, PREF_SECRET_CODE, null);
    }

    public void setSecretCode(String code) {
        PreferenceStore.putString2(AppController.getAppContext(), PREF_NAME, PREF_SECRET_CODE, code);
    }
}
