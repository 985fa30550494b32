package com.bratavio.registerapi;

import android.content.Context;

/**
 * Shared state of the register API: the context the request builders run in and the last
 * installation number a register request used. It holds no response key: the licence server's
 * key is not part of this tree, so getEncryptionKey finds none and callers fail the response.
 */
public class RegUtil {
    private static Context context;
    private static String installationNumber;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void setInstallationNumber(String number) {
        installationNumber = number;
    }

    public static String getInstallationNumber() {
        return installationNumber;
    }

    /** Key for a server response of this device; none is available, so null. */
    public static String getEncryptionKey(String imei, String installationNo, String defaultKeyName) {
        return null;
    }
}
