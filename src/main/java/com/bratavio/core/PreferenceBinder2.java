package com.bratavio.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Privacy Advisor settings, kept in the SharedPreferences given to Companion.init.
 */
public final class PreferenceBinder2 {
    public static final Companion Companion = new Companion();

    private static PreferenceBinder2 instance;

    private final SharedPreferences preferences;

    public PreferenceBinder2(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * Null until Companion.init has run.
     */
    public static final PreferenceBinder2 getInstance() {
        return instance;
    }

    /**
     * The info page flag: true until the info page has been passed.
     */
    public final boolean isInformationEnabled() {
        return preferences.getBoolean("privacyAdvisorInfo", true);
    }

    public final void setInformationEnabled(boolean enabled) {
        preferences.edit().putBoolean("privacyAdvisorInfo", enabled).apply();
    }

    /**
     * The stored Privacy Advisor apps in four groups, in this order: high, medium and low risk,
     * then trusted. A trusted app is listed only in the trusted group.
     */
    public final List<BindingModel> getAppList() {
        List<AppInformation> high = new ArrayList<>();
        List<AppInformation> medium = new ArrayList<>();
        List<AppInformation> low = new ArrayList<>();
        List<AppInformation> trusted = new ArrayList<>();
        for (AppPermissionInfo app : AppPermissionDb.getAllApps()) {
            if (app.isEnabled()) {
                trusted.add(toAppInformation(app, ResourceIds.trusted));
            } else if (app.getPosition() == 3) {
                high.add(toAppInformation(app, ResourceIds.high));
            } else if (app.getPosition() == 2) {
                medium.add(toAppInformation(app, ResourceIds.medium));
            } else if (app.getPosition() == 1) {
                low.add(toAppInformation(app, StringResources.low));
            }
        }
        return Arrays.asList(new BindingModel(high, ResourceIds.pa_high_risk_application, ResourceIds.pa_high_risk_desc),
                new BindingModel(medium, ResourceIds.pa_medium_risk_application, ResourceIds.pa_medium_risk_desc),
                new BindingModel(low, ResourceIds.pa_low_risk_application, ResourceIds.pa_low_risk_desc),
                new BindingModel(trusted, ResourceIds.pa_trusted_app, ResourceIds.pa_trusted_desc));
    }

    /**
     * The app with the permission categories (PrivacyAdvisorHelper indexes 0 to 7) it holds.
     */
    private static AppInformation toAppInformation(AppPermissionInfo app, int riskTypeRes) {
        PrivacyAdvisorHelper helper = PrivacyAdvisorHelper.instance;
        List<PermissionInfo> permissions = new ArrayList<>();
        for (int i = 0; i <= 7; i++) {
            if (helper.appHasPermission(i, app)) {
                permissions.add(new PermissionInfo(helper.getPermissionIcon(i), helper.getPermissionTitle(i), helper.getPermissionLabel(i), true));
            }
        }
        return new AppInformation(PrivacyAdvisorUtil.INSTANCE.loadAppIcon(app.getKey()), app.getName(),
                ResourceUtils2.getString2(riskTypeRes), app.getKey(), permissions);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call replaces the shared instance.
         */
        public final void init(SharedPreferences sharedPreferences) {
            instance = new PreferenceBinder2(sharedPreferences);
        }

        /**
         * Throws when init has not run.
         */
        public final PreferenceBinder2 getInstance() {
            if (instance == null) {
                throw new IllegalStateException("PreferenceBinder2 is not initialized");
            }
            return instance;
        }
    }
}
