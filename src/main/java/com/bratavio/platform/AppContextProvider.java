package com.bratavio.platform;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.EventListener3;
import com.bratavio.core.FeatureFlags;
import com.bratavio.core.ScanModel;
import com.bratavio.mdrs.LicenseInfo;

/**
 * The application context and the service manager the phone dashboard reaches: listeners go to
 * AppController's notifiers, the licence is read from its settings.
 */
public final class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();
    private final FeatureFlags featureFlags = new FeatureFlags();

    private AppContextProvider() {
    }

    public static Context getContext() {
        return AppController.getAppContext();
    }

    /** Where the console's feature-status responses go (RDMNotification). */
    public static ResponseSender getResponseSender() {
        return new ResponseSender();
    }

    public static AppContextProvider getServiceManager() {
        return INSTANCE;
    }

    public void registerListener(int eventId, EventListener3 listener, int priority) {
        AppController.getInstance().registerListener(eventId, listener, priority);
    }

    public void unregisterListener(int eventId, EventListener3 listener, int priority) {
        AppController.getInstance().unregisterListener(eventId, listener, priority);
    }

    /** Null while AppController holds no licence settings. */
    public LicenseInfo getLicenseInfo() {
        ScanModel settings = AppController.getInstance().getSettings();
        return settings == null ? null : new LicenseInfo(settings);
    }

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }
}
