/*
 * Decides which services are licensed, purchased and enabled. It turns flag-store bits and
 * settings into resource ids of boolean arrays, loads those arrays through ResourceUtils2, and
 * caches each array until its id changes. The constructor registers one ServiceHandle per service
 * id in a SparseArray that getEntry serves. It also loads the subscription service ids and a
 * parallel subStates array. isFlagSet combines the license array with, when
 * FeatureFlags.isFpMode() is true, the premium array and the subStates last refreshed by
 * getLongValues, so calling getLongValues first keeps that check current.
 */
package com.bratavio.core;

import android.util.SparseArray;

import com.bratavio.platform.services.ParentalControlService;
import com.bratavio.platform.services.UpdateService;
import com.bratavio.platform.services.WebSecurityService;
import com.bratavio.platform.wifisecurity.backend.WifiScanController;

public class SubscriptionStateProvider implements BitFlagsReader {
    /**
     * Array cached for lastPremiumState; getBooleanFlags replaces it whenever getPremiumStateResId
     * returns a different id.
     */
    private boolean[] premiumFlags;
    private int lastLicenseState;
    /**
     * Loaded once from ArrayIds.services by getDefaultFlags and never reloaded.
     */
    private boolean[] serviceFlags;
    private boolean[] licenseFlags;
    /**
     * Start value that the first getBooleanFlags call compares against, so the premium array loads
     * unless the id happens to equal -1000.
     */
    private int lastPremiumState = -1000;
    /**
     * Maps a service id to its ServiceHandle, with capacity sized up front by
     * ServiceConstants.getCount().
     */
    private SparseArray<ServiceHandle> stateHandlers = new SparseArray<>(ServiceConstants.getCount());
    private int[] serviceIds;
    /**
     * Entry i holds the state of serviceIds[i], one of the 1, 2 or 3 values getSubState returns;
     * every entry starts at 2 until getLongValues refreshes it.
     */
    private long[] subStates;

    public SubscriptionStateProvider() {
        stateHandlers.append(1, LicenseModule.getSharedHelper());
        // serviceIds and subStates are built before any handler is registered. The seed value 2
        // matches getSubState's result for a category that is not enabled.
        serviceIds = ResourceUtils2.getIntArray2(ArrayIds.subscription_services);
        subStates = new long[serviceIds.length];
        for (int index = 0; index < serviceIds.length; index++) {
            subStates[index] = 2;
        }
        stateHandlers.append(23, new PinSetupHandler());
        stateHandlers.append(29, EnhancedNotificationService.getInstance());
        stateHandlers.append(3, new AntitheftService());
        stateHandlers.append(4, new com.bratavio.core.callblock.CallBlocker());
        stateHandlers.append(17, new com.bratavio.mdrs.ContinuousTraceService());
        stateHandlers.append(15, new RdmService());
        stateHandlers.append(14, new PhoneBoostService2());
        stateHandlers.append(2, new com.bratavio.mdrs.ScanService());
        stateHandlers.append(10, VirusProtectionService.getInstance());
        stateHandlers.append(11, new UpdateService());
        stateHandlers.append(34, new AppLockService());
        stateHandlers.append(42, new PermissionService());
        stateHandlers.append(46, new BeforeDownloadScanService());
        stateHandlers.append(47, new SafePeService());
        stateHandlers.append(8, new WebSecurityService());
        stateHandlers.append(48, new ParentalControlService());
        stateHandlers.append(50, new NoOpLifecycle());
        // Id 49 is taken as the antispyware's (a guess: the id is not named anywhere else).
        stateHandlers.append(49, new AntiSpywareService());
        // Not in the build yet (Service51Lifecycle is missing): id 51 stays empty.
        // stateHandlers.append(51, new Service51Lifecycle());
        // These two calls run during construction, between handler registrations.
        WifiScanController.startIfAutoScanEnabled();
        stateHandlers.append(20, new PrivacyAdvisorService());
        PrivacyAdvisorUtil.setPrivacyAdvisorState2(AppController.getAppContext(), true);
        stateHandlers.append(37, new BatteryService());
        stateHandlers.append(16, new Service16Lifecycle());
        stateHandlers.append(52, new YouTubeSupervisionService());
        stateHandlers.append(53, new ScreenTimeService());
        // Not in the build yet (Service54Lifecycle is missing): id 54 stays empty.
        // stateHandlers.append(54, new Service54Lifecycle());
    }

    private int getLicenseState() {
        // Checks bits in priority order: 0x100 wins outright, then a clear 0x4000, then 0x4 before
        // 0x1, with 0x8 choosing the trial variant. For example, 0x4000|0x1|0x8 gives
        // lc_activated_trial, and 0x4000 alone gives lc_not_activated.
        return ScanFlagStore.isSet(0x100L) ? ArrayIds.lc_pirated : (!ScanFlagStore.isSet(0x4000L) ? ArrayIds.lc_agreement_not_accepted : (ScanFlagStore.isSet(0x4L) ? (ScanFlagStore.isSet(0x8L) ? ArrayIds.lc_expired_trial : ArrayIds.lc_expired) : (ScanFlagStore.isSet(0x1L) ? (ScanFlagStore.isSet(0x8L) ? ArrayIds.lc_activated_trial : ArrayIds.lc_activated) : ArrayIds.lc_not_activated)));
    }

    @Override
    public long[] getLongValues() {
        // Overwrites subStates in place in serviceIds order and returns that same array, which is
        // where isFlagSet reads its states.
        int index = 0;
        for (int serviceId : serviceIds) {
            long subState = getSubState(serviceId);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SERVICE_MANAGER", 1, "** SubState SetUP Again: " + serviceId + ":" + subState);
            }
            subStates[index] = subState;
            index++;
        }
        return subStates;
    }

    @Override
    public boolean isFlagSet(int serviceId) {
        boolean licensed = false;
        boolean[] licenseFlags = getBooleanValues();
        // An id outside the license array, or a null array, gives false. When
        // FeatureFlags.isFpMode() is false, the result is just licenseFlags[serviceId].
        if (serviceId >= 0 && licenseFlags != null && serviceId < licenseFlags.length) {
            licensed = licenseFlags[serviceId];
            if (FeatureFlags.isFpMode()) {
                boolean[] subFlags = getBooleanFlags();
                if (subFlags == null) {
                    return false;
                }
                if (serviceId < 0 || serviceId >= subFlags.length) {
                    return false;
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SERVICE_MANAGER", 1, "*** Subscribed Service Is = " + licensed + ":" + subFlags[serviceId] + ":" + serviceId);
                }
                // subscribed stays true when settings are dismissed and the app is not a system
                // app, so in that case only the license bit decides.
                boolean subscribed = true;
                if (!AppController.getInstance().getSettings().isDismissed() || AppController.getInstance().getSettings().isSystemApp()) {
                    subscribed = false;
                    int index = 0;
                    int[] ids = serviceIds;
                    int length = ids.length;
                    int subIndex = 0;
                    while (true) {
                        // An id not listed in serviceIds leaves subscribed false.
                        if (subIndex >= length) {
                            break;
                        }
                        int serviceKey = ids[subIndex];
                        if (serviceId == serviceKey) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("SERVICE_MANAGER", 1, "** SubState = " + subStates[index] + ":3:" + (subStates[index] & 3));
                            }
                            long state = subStates[index];
                            boolean active = false;
                            // Only state 1 counts as active: 3 has both low bits set (expired),
                            // and 2 lacks bit 0 (not purchased).
                            boolean expired = (state & 3L) == 3;
                            boolean purchased = (state & 1L) == 1;
                            if (purchased && !expired) {
                                active = true;
                            }
                            subscribed = active;
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("SERVICE_MANAGER", 1, "** Subscribed Service = " + subscribed + ":" + serviceKey + ":" + purchased + ":" + expired);
                            }
                            break;
                        } else {
                            index++;
                            subIndex++;
                        }
                    }
                }
                // The result is licensed AND (premium flag OR active subscription). For example,
                // licensed with a false premium flag gives true at state 1 and false at state 3.
                if (!licensed || (!subFlags[serviceId] && !subscribed)) {
                    licensed = false;
                } else {
                    licensed = true;
                }
            }
            return licensed;
        }
        return licensed;
    }

    @Override
    public boolean[] getBooleanFlags() {
        int stateResource = getPremiumStateResId();
        // Reloads premiumFlags only when the premium resource id changes, so repeated calls reuse
        // the cached array.
        if (stateResource != lastPremiumState) {
            lastPremiumState = stateResource;
            premiumFlags = ResourceUtils2.getBooleanArray(stateResource);
        }
        return premiumFlags;
    }

    public int getPremiumStateResId() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "getPremiumConstantResourceIdentifier : " + PremiumFlagStore.isSet(4L) + " : " + PremiumFlagStore.isSet(3L) + " : " + ScanFlagStore.isSet(1L));
        }
        // Checks PremiumFlagStore with 4, then 3, then 1, and the first match wins. The logged
        // ScanFlagStore value plays no part in the result.
        if (PremiumFlagStore.isSet(4L)) {
            return PremiumArrayIds.premium_pirated;
        }
        if (PremiumFlagStore.isSet(3L)) {
            return PremiumArrayIds.premium_expired;
        }
        if (PremiumFlagStore.isSet(1L)) {
            ScanModel settings = AppController.getInstance().getSettings();
            // Level 2 selects premium_purchased; null settings or any other level selects
            // premium_purchased_points.
            return (settings == null || settings.getLevel() != 2) ? PremiumArrayIds.premium_purchased_points : PremiumArrayIds.premium_purchased;
        }
        return PremiumArrayIds.premium_not_purchased;
    }

    @Override
    public boolean isEnabled(int flagId) {
        boolean[] defaultFlags = getDefaultFlags();
        // Out-of-range ids or a null array give false instead of throwing.
        if (flagId >= 0 && defaultFlags != null && flagId < defaultFlags.length) {
            return defaultFlags[flagId];
        }
        return false;
    }

    public long getSubState(int serviceId) {
        // The default 1 means enabled and not flagged. A disabled category gives 2 whatever
        // hasFlag says, and an enabled one with hasFlag gives 3.
        long subState = 1;
        // getSettings() must return non-null here, because the result is dereferenced directly.
        ScanModel settings = AppController.getInstance().getSettings();
        if (!settings.isCategoryEnabled(serviceId)) {
            subState = 2;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SERVICE_MANAGER", 1, "** SubState: " + serviceId + ":not purchased:" + 2);
            }
        } else if (settings.hasFlag(serviceId)) {
            subState = 3;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SERVICE_MANAGER", 1, "** SubState: " + serviceId + ":purchase:expired:" + 3);
            }
        }
        return subState;
    }

    @Override
    public boolean[] getBooleanValues() {
        int stateResource = getLicenseState();
        // Same caching scheme as getBooleanFlags, keyed on getLicenseState().
        if (stateResource != lastLicenseState) {
            lastLicenseState = stateResource;
            licenseFlags = ResourceUtils2.getBooleanArray(stateResource);
        }
        return licenseFlags;
    }

    @Override
    public boolean[] getDefaultFlags() {
        if (serviceFlags == null) {
            serviceFlags = ResourceUtils2.getBooleanArray(ArrayIds.services);
        }
        return serviceFlags;
    }

    @Override
    public ServiceHandle getEntry(int serviceId) {
        // Returns null for any id the constructor did not register.
        return stateHandlers.get(serviceId, null);
    }
}
