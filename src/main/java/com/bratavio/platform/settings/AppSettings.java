package com.bratavio.platform.settings;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;

/** The SMS protection settings as stored in the app's "Mobsec" preferences, read when created. */
public class AppSettings {
    public final Preferences preferences = new Preferences();

    public static final class Preferences {
        /** Whether incoming SMS and WAP push messages are checked and blocked. Off until the user turns it on. */
        public final boolean smsBlockingEnabled =
                PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_SMS_BLOCKING", false);
    }
}
