package com.bratavio.core.activation;

import com.bratavio.core.ProductKeyWatcher;

/**
 * Checks a product key the user typed before it is sent: its characters and its length for the
 * activation mode.
 */
public final class DeviceState {
    private static final DeviceState INSTANCE = new DeviceState();

    private DeviceState() {
    }

    public static DeviceState getInstance() {
        return INSTANCE;
    }

    /** A free trial (mode 3) needs no key; every other mode needs a key of the full length. */
    public boolean isValidKey(String key, int mode) {
        if (mode == 3) {
            return true;
        }
        ProductKeyWatcher watcher = new ProductKeyWatcher(null);
        String plain = key.replace(watcher.separator, "");
        return plain.length() == watcher.keyLength;
    }

    /** The licence key this install holds, when it is the given product key; null otherwise. */
    public String getLicenseKey(String productKey) {
        String held = com.bratavio.core.AppController.getInstance().getProductKey();
        return held != null && !held.isEmpty() && held.equals(productKey) ? held : null;
    }

    /**
     * Here only whether the install holds the licence; whether the renewal key fits it, the
     * licence server decides when the renewal is sent.
     */
    public boolean isRenewalKeyFor(String renewalKey, String licenseKey) {
        return licenseKey != null;
    }

    /** Only letters and digits, beside the key separator. */
    public boolean isValidKeyFormat(String key) {
        String separator = new ProductKeyWatcher(null).separator;
        String plain = key.replace(separator, "");
        if (plain.isEmpty()) {
            return false;
        }
        for (int i = 0; i < plain.length(); i++) {
            if (!Character.isLetterOrDigit(plain.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
