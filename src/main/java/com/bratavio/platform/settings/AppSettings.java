package com.bratavio.platform.settings;

import com.bratavio.core.AppController;

/** The SMS protection settings as the call/SMS screens keep them, read when created. */
public class AppSettings {
    public final Preferences preferences = new Preferences();

    public static final class Preferences {
        /**
         * Whether incoming SMS and WAP push messages are checked and blocked: on while the SMS filter
         * screen (ScrAsHome) has SMS scan (service 5) or anti-spam (service 3) on, as the classic
         * dashboard and settings count SMS blocking.
         */
        public final boolean smsBlockingEnabled =
                AppController.getInstance().isServiceEnabled(5) || AppController.getInstance().isServiceEnabled(3);
    }
}
