package com.bratavio.core;

/**
 * The settings of the device-id (UDID) update sent after activation: the registration type it goes
 * out with (the default registration type 1; the UDID request itself carries no type, so it names
 * the service only for sendRequest).
 */
public final class UdidSyncConfig {

    private static final int DEFAULT_REGISTRATION_TYPE = 1;

    public static final Companion Companion = new Companion();

    private UdidSyncConfig() {
    }

    public static final class Companion {
        private Companion() {
        }

        public int getRegistrationType() {
            return DEFAULT_REGISTRATION_TYPE;
        }
    }
}
