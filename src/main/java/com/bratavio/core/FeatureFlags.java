package com.bratavio.core;

public final class FeatureFlags implements ValueSupplier {
    /**
     * Created eagerly at class load with DefaultTrackingSettings.
     */
    private static FeatureFlags instance = new FeatureFlags();
    private final ValueSupplier<TrackingSettings> provider;

    private FeatureFlags(ValueSupplier<TrackingSettings> supplier) {
        this.provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(supplier);
    }

    public FeatureFlags() {
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new DefaultTrackingSettings()));
    }

    /**
     * Each static accessor calls get() again, so settings are read on every call and never cached
     * here.
     */
    public static boolean isLoggingEnabled() {
        return ((TrackingSettings) instance.get()).isPersonalizedAds();
    }

    public static boolean isNetworkEnabled() {
        return ((TrackingSettings) instance.get()).isLimitedAdTracking();
    }

    public static boolean isSyncEnabled() {
        return ((TrackingSettings) instance.get()).isTrackingEnabled();
    }

    public static boolean isTelemetryEnabled() {
        return ((TrackingSettings) instance.get()).isOptedOut();
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }

    public static int logLevel = 2;

    public static FeatureFlags getInstance() {
        return instance;
    }

    /** The classic dashboard's alert message (27): AppController's licence-alert event. */
    public void registerListener(com.bratavio.core.service.MessageListener listener, int priority) {
        com.bratavio.core.service.EventRegistry.subscribe(listener, priority, true, 27);
    }

    public void unregisterListener(com.bratavio.core.service.MessageListener listener, int priority) {
        com.bratavio.core.service.EventRegistry.subscribe(listener, priority, false, 27);
    }

    /** Whether this install's status flags (FeatureCheck.getStatusFlags: 0x100 pirated ...) hold the flag. */
    public static boolean isFlagSet(long flag) {
        return (FeatureCheck.getStatusFlags() & flag) != 0;
    }

    /** A feature switch by number, kept in the "Mobsec" preferences as FEATURE_<id>; off unless set. */
    public boolean isEnabled(int featureId) {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "FEATURE_" + featureId, false);
    }

    public static boolean isFpMode() {
        return LicenseHelper.getVariantSelection() != null && LicenseHelper.getVariantSelection().equals("fp");
    }

    // An unset variant counts as fdn.
    public static boolean isFdnMode() {
        return LicenseHelper.getVariantSelection() == null || LicenseHelper.getVariantSelection().equals("fdn");
    }

    public static boolean isFpPolicy() {
        if (LicenseHelper.getVariantSelection() != null) {
            if (LicenseHelper.getVariantSelection().equals("fp")) {
                return true;

            }else return false;
        }
        isFpMode();
        return false;
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    public static boolean isNotSupported() {
        isUnsupported();
        return false;
    }

    public static boolean isUnsupported() {
        return false;
    }

    public static boolean isEnabledDefault() {
        return true;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static int getDefaultLogLevel() {
        return 2;
    }

    public static final boolean isZeroOrSlash(int ch) {
        return isFdnPolicy() && (ch == '0' || ch == '/');
    }

    public static boolean isUnsupportedProbe() {
        return isUnsupported();
    }

    public static boolean isDisabledFlag() {
        return   false;
    }
    public static boolean isFpUnknown() {
        isFpMode();
        return false;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static boolean isDisabledB() {
        return false;
    }

    public static boolean isDisabledC() {
        return false;
    }

    public static boolean isDisabledD() {
        return false;
    }

    public static boolean isDisabledE() {
        return false;
    }

    public static boolean isFdnPolicy() {
        return isFdnMode();
    }

    public static boolean isDisabledF() {
        return false;
    }

    /** True for a variant without a licence: its screens leave out the console account. */
    public static boolean isLicenseFeatureNotPresent() {
        return false;
    }

    public static boolean isFdnSpecialCode(int ch) {
        return isFdnMode() && (ch == '\f' || ch == '\u0003' || ch == '\b');
    }

    public static boolean isEnabledOptional() {
        return true;
    }
}
