package com.bratavio.core;

/**
 * The user's on/off choice per service id, which MainServiceManager sets when a service is
 * enabled or disabled (AppController.enableProtection / disableProtection) and asks before
 * starting one; kept in the "Mobsec" preferences. A service never switched on is not permitted.
 */
public final class ServiceController {
    private static final ServiceController instance = new ServiceController();
    private static final String PREF_SERVICE_ENABLED = "PREF_SERVICE_ENABLED_";

    private ServiceController() {
    }

    public static ServiceController getInstance() {
        return instance;
    }

    public void setServiceEnabled(int serviceId, boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", PREF_SERVICE_ENABLED + serviceId, enabled);
    }

    public boolean isPermitted(int serviceId) {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", PREF_SERVICE_ENABLED + serviceId, false);
    }

    /** Reloads the settings model from the stored licence, so it sees a licence that came in. */
    public void refresh() {
        AppController.getInstance().getSettings().refresh();
    }
}
