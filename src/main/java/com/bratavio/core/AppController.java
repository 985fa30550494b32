/*
 * Holds one process-wide controller that keeps the app context, the settings model and the
 * collaborators supplied through setters, and routes life-cycle, event and licence-message calls
 * to them. A start runs onStart, which detects an OS build change and then does one of three
 * things: it finishes a first run, runs an app upgrade through onProgress, or reacts to the OS
 * change. After that it notifies each collaborator that is set and starts the background service.
 * An app upgrade refreshes the asset files named in an upgrade list and records, per file, the
 * version it was copied at. Event calls go through the registry to per-id notifiers, and many
 * alias methods funnel into a few core ones.
 */
package com.bratavio.core;

import com.bratavio.lib.util.format.QhDateTimeUtils;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.services.MobsecService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements ProgressCallback, so its own start logic can drive the same onStart, onProgress and
 * onFinish that it forwards to its collaborators; a collaborator left null is skipped in each
 * fan-out.
 */
public class AppController implements ProgressCallback {
    private static final String _UPGRADE_LIST_SEPARATOR = " ";
    private static final String SP_APP_LUNCH_TIME = "SP_APP_LUNCH_TIME";

    private static final String SP_APP_LUNCH_COUNT = "SP_APP_LUNCH_COUNT";

    private static final String _UPGRADE_LIST_FILE = "upgrade.txt";

    private static final String SP_IS_PT_ALGO_START = "SP_IS_PT_ALGO_START";
    /**
     * Created eagerly at class load, so getInstance never returns null; getAppContext reads this
     * object's context, which stays null until setContext is called.
     */
    private static AppController instance = new AppController();
    private BaseActivityComponent activityComponent;
    private Context context;
    private BitFlagsReader dataManager;
    private boolean osUpgraded = false;
    private PhoneStateMonitor phoneStateMonitor;
    /**
     * Starts non-null, but setRegistry can replace it with null; every event method checks for
     * that and then does nothing or returns a fallback.
     */
    private EventNotifierRegistry registry = new EventNotifierRegistry();
    private ScanCallback scanCallback;
    private LicenseNotifier serviceManager;
    private ScanModel settings;
    private boolean started = false;

    public static AppController getInstance() {
        return instance;
    }

    private void startWorker() {
        // Each call runs the upgrade task on a new thread; nothing here keeps or joins that
        // thread.
        new Thread(UpgradeHelper.createUpgradeTask()).start();
    }

    private void processUpgradeFiles(List<String> files) {
        // Each listed asset is copied into the internal files root under its own name. Only after
        // a successful copy is the current version code stored as the int setting keyed by that
        // name. A failed copy leaves the setting unchanged, so readUpgradeList lists the file
        // again on the next upgrade, and the remaining files are still processed.
        int versionCode = PackageConfig.getVersionCode();
        for (int i = 0, count = files.size(); i < count; i++) {
            String fileName = files.get(i);
            String filePath = NewsFile.joinPath(EnginePathProvider.getInternalFilesRoot(getAppContext()), fileName);
            try {
                StorageUtils.copyAssetFile(fileName, filePath);
                StorageUtils.setIntSetting(fileName, versionCode);
            } catch (IOException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("MAIN", 5, e.toString());
                }
            }
        }
    }

    // Each line of the upgrade list is "<required version> <asset file name>".
    private List<String> readUpgradeList() {
        // Reads lines until the end of the stream and keeps a file only when its stored version
        // setting, 0 if the file was never copied, is below the version on its line. Example: the
        // line "5 a.db" gives 5 and "a.db"; with no setting stored, 0 < 5, so "a.db" is returned.
        Context context = getAppContext();
        List<String> result = new LinkedList<>();
        // If the list cannot be opened, the result stays empty and no files are refreshed.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ResourceUtils2.resolveLocalizedAsset(_UPGRADE_LIST_FILE), AssetManager.ACCESS_BUFFER)))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return result;
                }
                // A line with no space makes substring(0, -1) throw, and a non-numeric prefix
                // makes parseInt throw; either way only that line is logged and skipped.
                try {
                    // Splits at the first space only, so everything after it, spaces included,
                    // becomes the file name.
                    int pos = line.indexOf(" ");
                    int requiredVersion = Integer.parseInt(line.substring(0, pos));
                    String fileName = line.substring(pos + 1);
                    if (StorageUtils.getIntSetting(fileName, 0) < requiredVersion) {
                        result.add(fileName);
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("MAIN", 5, e.toString());
                    }
                }
            }
        } catch (IOException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("MAIN", 5, e.toString());
            }
        }
        return result;
    }

    public static Context getAppContext() {
        return instance.getContext();
    }

    public void setOsUpgraded(boolean upgraded) {
        this.osUpgraded = upgraded;
    }

    public void setActivityComponent(BaseActivityComponent component) {
        this.activityComponent = component;
    }

    public void setScanCallback(ScanCallback callback) {
        this.scanCallback = callback;
    }

    public void setDataManager(BitFlagsReader manager) {
        this.dataManager = manager;
    }

    public BitFlagsReader getDataManager() {
        return this.dataManager;
    }

    public void setServiceManager(LicenseNotifier manager) {
        this.serviceManager = manager;
    }

    public LicenseNotifier getServiceManager() {
        return this.serviceManager;
    }

    public void setRegistry(EventNotifierRegistry registry2) {
        this.registry = registry2;
    }

    /**
     * This method and the other settings readers expect setSettings to have run; of the settings
     * accessors, only getActivationInfo checks for a null model.
     */
    public String getIconUrl() {
        return getSettings().getIconUrl();
    }

    public String getAppName() {
        return this.settings.getAppName();
    }

    public String getFeatureName() {
        return this.settings.getFeatureName();
    }

    public String getMessage() {
        return this.settings.getMessage();
    }

    public String getFormattedDuration() {
        // Formats the model's duration value through QhDateTimeUtils as day, abbreviated month and
        // four-digit year.
        return QhDateTimeUtils.formatDate(getSettings().getDuration(), "dd MMM yyyy");
    }

    public String getFormattedInstallTime() {
        return QhDateTimeUtils.formatDate(getSettings().getInstallTime(), "dd MMM yyyy");
    }

    public String getDescription() {
        return this.settings.getDescription();
    }

    public String getVersion() {
        return this.settings.getVersion();
    }

    public ScanModel getSettings() {
        return this.settings;
    }

    /** The licence as the legacy phone screens read it; null before the settings are loaded. */
    public com.bratavio.mdrs.ActivationInfo getActivationInfo() {
        return this.settings == null ? null : new com.bratavio.mdrs.ActivationInfo(this.settings);
    }

    public ScanModel getScanModel() {
        // Returns the same field as getSettings.
        return this.settings;
    }

    public void setSettings(ScanModel settings2) {
        this.settings = settings2;
    }

    public static boolean isSettingsEnabled() {
        return getInstance().getSettings().isEnabled();
    }

    public boolean isSettingsReady() {
        return getSettings().isReady();
    }

    public DatabaseHelper2 getDatabase() {
        // Delegates to the activity component, so setActivityComponent must have run first;
        // getDatabaseHelper returns this same object.
        return this.activityComponent.getCleanupTask();
    }

    public String getDeviceId() {
        // Reads the first IMEI value from the TelephonyInfo instance obtained for the app context.
        return TelephonyInfo.getInstance(getAppContext()).getImei1();
    }

    public void setContext(Context context2) {
        this.context = context2;
    }

    public Context getContext() {
        return this.context;
    }

    public void addNotifier(int eventId, EventListener3 listener, int appId) {
        // The log line reads appId:eventId:listener class. The notifier is looked up by eventId,
        // and the subscription carries both ids; when the registry is null the call does nothing.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "Adding notifier: " + appId + ":" + eventId + ":" + listener.getClass().toString());
        }
        if (this.registry != null) {
            this.registry.getEventNotifier(eventId).subscribe(eventId, listener, appId);
        }
    }

    public void removeNotifier(int eventId, EventListener3 listener, int appId) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "Removing notifier: " + appId + ":" + eventId + ":" + listener.getClass().toString());
        }
        if (this.registry != null) {
            this.registry.getEventNotifier(eventId).unsubscribe(eventId, listener, appId);
        }
    }

    /** Whether the event notifier of the id has been made. */
    public boolean isRegistered(int eventId) {
        return this.registry != null && this.registry.hasEventNotifier(eventId);
    }

    /** Makes the event notifier of the id, so events posted under it are dispatched. */
    public void register(int eventId) {
        // Relies only on the registry lookup making the notifier; the returned notifier is
        // dropped.
        getNotifier(eventId);
    }

    /**
     * The argument, though named appId, is the key of the registry lookup, the same key that
     * addNotifier and postEventFor pass as eventId; returns null when the registry is null.
     */
    public EventNotifier getNotifier(int appId) {
        if (this.registry != null) {
            return this.registry.getEventNotifier(appId);
        }
        return null;
    }

    /**
     * Selects the notifier by eventId and then hands it appId and data; when the registry is null
     * nothing is dispatched and 3 is returned.
     */
    public int postEventFor(int eventId, Object data, int appId) {
        if (this.registry != null) {
            return this.registry.getEventNotifier(eventId).postEvent(appId, data);
        }
        return 3;
    }

    /**
     * Works like postEventFor but calls notifyEvent and returns its result unchanged; it also
     * returns 3 when the registry is null.
     */
    public int notifyEventFor(int eventId, Object data, int appId) {
        if (this.registry != null) {
            return this.registry.getEventNotifier(eventId).notifyEvent(appId, data);
        }
        return 3;
    }

    /*
     * The forms the callers use to raise an event: each hands (eventId, data, code) to the
     * notifier of eventId. The post forms dispatch later on the background handler and return 3;
     * the others dispatch at once and return the listeners' result.
     */
    public int postEvent(int eventId, Object data, int code) {
        // Together with post, this is one of the only two aliases of postEventFor; every other int
        // alias below goes to notifyEventFor.
        return postEventFor(eventId, data, code);
    }

    public int post(int eventId, Object data, int code) {
        return postEventFor(eventId, data, code);
    }

    public int notifyEvent(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int sendMessage(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int notifyChange(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int notifyMediaState(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int notifyListeners(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int notifyNetworkChange(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int notifyUser(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int dispatch(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int dispatchStatus(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int dispatchEvent(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int sendResult(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int sendEvent(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int sendNotification(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int sendRequest(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int setValue(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int setFlag(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int recordResult(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int updateSetting(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int updatePermission(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int trackEvent(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int logEvent(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int logBroadcast(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int showNotification(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int startTask(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    public int setPendingRequest(int eventId, Object data, int code) {
        return notifyEventFor(eventId, data, code);
    }

    /* Listener forms: subscribe or unsubscribe a listener for an event id. */
    public void registerListener(int eventId, EventListener3 listener, int priority) {
        // The third argument, named priority here, reaches addNotifier as its appId; addObserver
        // and addEventListener pass it the same way.
        addNotifier(eventId, listener, priority);
    }

    public void addObserver(int eventId, EventListener3 listener, int priority) {
        addNotifier(eventId, listener, priority);
    }

    public void addEventListener(int eventId, EventListener3 listener, int priority) {
        addNotifier(eventId, listener, priority);
    }

    public void unregisterListener(int eventId, EventListener3 listener, int priority) {
        // As with the add forms, priority is passed to removeNotifier as the appId, so the same
        // value must be used to remove a listener as was used to add it.
        removeNotifier(eventId, listener, priority);
    }

    public void removeObserver(int eventId, EventListener3 listener, int priority) {
        removeNotifier(eventId, listener, priority);
    }

    public void removeEventListener(int eventId, EventListener3 listener, int priority) {
        removeNotifier(eventId, listener, priority);
    }

    /*
     * Service forms, kept by the service manager: start and stop a service, enable it (and start
     * it) or disable it (and stop it), ask whether it runs or is permitted.
     */
    public void startService(int serviceId) {
        // Both startService and enableNotifier call cancelLicenseMessage with the id, and they do
        // nothing when no service manager is set.
        cancelLicenseMessage(serviceId);
    }

    public void enableNotifier(int serviceId) {
        cancelLicenseMessage(serviceId);
    }

    public void stopService(int serviceId) {
        // stopService and the one-argument removeNotifier both call dismissLicenseMessage; this
        // removeNotifier is an overload separate from the listener form above.
        dismissLicenseMessage(serviceId);
    }

    public void removeNotifier(int serviceId) {
        dismissLicenseMessage(serviceId);
    }

    public void enableProtection(int serviceId) {
        // Shows the licence message for the id through the service manager.
        showLicenseMessage(serviceId);
    }

    public void disableProtection(int serviceId) {
        // Marks the licence message of the id as shown, through setLicenseMessageShown.
        setLicenseMessageShown(serviceId);
    }

    public boolean isServiceRunning(int serviceId) {
        // Answers from isLicenseMessageShown, so it returns false whenever no service manager is
        // set.
        return isLicenseMessageShown(serviceId);
    }

    public boolean isServiceEnabled(int serviceId) {
        // Answers from isLicenseMessageEnabled, which also returns false without a service
        // manager.
        return isLicenseMessageEnabled(serviceId);
    }

    /** The licence gate of the paid features. */
    public com.bratavio.mdrs.FeatureGate getFeatureGate() {
        return new com.bratavio.mdrs.FeatureGate();
    }

    /** A paid feature may run only with a valid licence. */
    public boolean isFeatureLicensed(int feature) {
        // The feature argument is not read, so every feature value yields the same global licence
        // state.
        return com.bratavio.platform.LicenseState.isValid();
    }

    /* Registration details, read from the settings model (the register file). */
    public String getProductName() {
        // Registration values map onto model fields: the name gives the product name, the version
        // gives both product key forms, the message gives the user name and the feature name gives
        // the mobile number.
        return getSettings().getName();
    }

    public String getProductKey() {
        return getSettings().getVersion();
    }

    public String getRawProductKey() {
        return getSettings().getVersion();
    }

    public String getUserName() {
        return getSettings().getMessage();
    }

    public String getMobileNumber() {
        return getSettings().getFeatureName();
    }

    public String getExpiryDate() {
        // The expiry date string is the formatted install time, while getExpiryTime reads the
        // licence expiry field, so the two come from different model values.
        return getFormattedInstallTime();
    }

    /** The licence's expiry time (ms). */
    public long getExpiryTime() {
        return getSettings().getLicenseExpiryDate();
    }

    public String getPremiumValidTill() {
        // Premium validity reuses the formatted duration.
        return getFormattedDuration();
    }

    public String getUdid() {
        return CommonUtil.getUdid();
    }

    public DatabaseHelper2 getDatabaseHelper() {
        return getDatabase();
    }

    @Override
    public void onStart() {
        // Clears the PIN requirement first. The stored OS build string is then compared with
        // Build.VERSION.INCREMENTAL; a mismatch marks an OS upgrade, saves the new string so that
        // the next start finds a match, and resets telephony data.
        AppPinUtil.setPinRequired(false);
        String srOsVersionCode = PreferenceStore.getString3(getAppContext(), "Mobsec", "PREF_OS_VER_CODE", "");
        if (!Build.VERSION.INCREMENTAL.equals(srOsVersionCode)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("MAIN", 3, "App started. OS version Upgraded to " + Build.VERSION.INCREMENTAL);
            }
            setOsUpgraded(true);
            PreferenceStore.putString2(getAppContext(), "Mobsec", "PREF_OS_VER_CODE", Build.VERSION.INCREMENTAL);
            TelephonyInfo.resetTelephonyData(getContext());
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("MAIN", 3, "Telephony_Service reset");
            }
        } else {
            setOsUpgraded(false);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("MAIN", 3, "OS Version not upgraded : " + srOsVersionCode);
            }
        }
        // Only one of three paths runs. A first run goes straight to onFinish, an app upgrade runs
        // onProgress with the saved and current version codes, and an OS upgrade triggers
        // handleOsVersionChange only when neither of those applies. An OS change that comes with
        // an app upgrade is still saved but skips handleOsVersionChange.
        if (PackageConfig.isFirstRun()) {
            onFinish();
        } else if (PackageConfig.isUpgrade()) {
            onProgress(PackageConfig.getSavedVersionCode(), PackageConfig.getVersionCode());
        } else if (isOsUpgraded()) {
            getInstance().handleOsVersionChange();
        }
        // Collaborators are started only after that path, each skipped when null;
        // phoneStateMonitor exists only after initializeServices has run.
        getInstance().markStarted();
        if (this.activityComponent != null) {
            this.activityComponent.scheduleRequest();
        }
        if (this.scanCallback != null) {
            this.scanCallback.onStart();
        }
        if (this.serviceManager != null) {
            this.serviceManager.onStart();
        }
        if (this.phoneStateMonitor != null) {
            this.phoneStateMonitor.onStart();
        }
        // Uses the context field directly, so setContext must be called before onStart.
        this.context.startService(new Intent(this.context, MobsecService.class));
        DeviceAdminState.checkAdminState(getAppContext());
        LicenseHelper.clearNotifications();
    }

    @Override
    public void onProgress(int oldVersion, int newVersion) {
        // Telephony data is reset and the listed asset files are copied synchronously before any
        // collaborator is told of the upgrade.
        TelephonyInfo.resetTelephonyData(this.context);
        List<String> upgradeList = readUpgradeList();
        if (!(upgradeList == null || upgradeList.size() <= 0)) {
            processUpgradeFiles(upgradeList);
        }
        LicenseHelper.onAppUpgrade(oldVersion, newVersion);
        LoggerConfig.onAppVersionChanged(oldVersion, newVersion);
        if (this.activityComponent != null) {
            // Support log files are deleted only when an activity component is set and logging is
            // enabled, and this happens before that component is told of the version change.
            if (LoggerConfig.isEnabled()) {
                SupportLogManager.getInstance().deleteLogFiles();
            }
            this.activityComponent.onStatusChanged(oldVersion, newVersion);
        }
        if (this.scanCallback != null) {
            this.scanCallback.onProgress(oldVersion, newVersion);
        }
        if (this.serviceManager != null) {
            this.serviceManager.onProgress(oldVersion, newVersion);
        }
        if (this.phoneStateMonitor != null) {
            this.phoneStateMonitor.onProgress(oldVersion, newVersion);
        }
        UpgradeTracker.recordUpgrade(oldVersion, newVersion);
        String fSTIME = "isFirstTime";
        PreferenceStore.putBoolean2(getAppContext(), "Mobsec", fSTIME, true);
        // Example: an upgrade from version 211 or lower sets the upgrade prompt flag, and an
        // upgrade from 212 does not; the first-time flag and the backup prompt flag are set on
        // every upgrade.
        if (oldVersion <= 211) {
            PreferenceStore.putBoolean2(getAppContext(), "Mobsec", "PREF_SHOW_UPGRADE_PROMPT", true);
        }
        PreferenceStore.putBoolean2(getAppContext(), "Mobsec", "PREF_SHOW_BACKUP_PROMPT", true);
    }

    @Override
    public void onFinish() {
        // Fans out in a fixed order: activity component, scan callback, service manager, then
        // phone monitor, the same order that onStart and onProgress use.
        if (this.activityComponent != null) {
            this.activityComponent.onReady();
        }
        if (this.scanCallback != null) {
            this.scanCallback.onFinish();
        }
        if (this.serviceManager != null) {
            this.serviceManager.onFinish();
        }
        if (this.phoneStateMonitor != null) {
            this.phoneStateMonitor.onFinish();
        }
    }

    public boolean isOsUpgraded() {
        return this.osUpgraded;
    }

    public void markStarted() {
        // Set here and never cleared anywhere in this class.
        this.started = true;
    }

    public void handleOsVersionChange() {
        // Expects a service manager to be set, because it is used without a null check. Schedules
        // the licence message with the SDK level, clears the OS-updated flag, cancels pending
        // licence tasks, and then replaces the stored old version with the current OS version.
        LicenseNotifier serviceManager2 = this.serviceManager;
        int i = Build.VERSION.SDK_INT;
        serviceManager2.scheduleMessage(i);
        PreferenceStore.putBoolean2(getAppContext(), "Mobsec", "PREF_OS_VERSION_UPDATED", false);
        LicenseHelper.cancelPendingTasks();
        // The previous value is read before it is overwritten.
        String oldSdkVersion = PreferenceStore.getString3(getAppContext(), "Mobsec", "PREF_OLD_VERSION", "");
        String osVersion = FeatureGate.getOsVersion();
        StringUtils3.isEmpty(oldSdkVersion);
        PreferenceStore.putString2(getAppContext(), "Mobsec", "PREF_OLD_VERSION", osVersion);
    }


    public void showLicenseMessage(int costKind) {
        // Each licence-message wrapper does nothing, or returns false, when no service manager is
        // set.
        if (this.serviceManager != null) {
            this.serviceManager.showMessage(costKind);
        }
    }

    public void dismissLicenseMessage(int costKind) {
        if (this.serviceManager != null) {
            this.serviceManager.dismissMessage(costKind);
        }
    }

    public void cancelLicenseMessage(int costKind) {
        if (this.serviceManager != null) {
            this.serviceManager.cancelMessage(costKind);
        }
    }

    public boolean isLicenseMessageShown(int costKind) {
        if (this.serviceManager != null) {
            return this.serviceManager.isMessageShown(costKind);
        }
        return false;
    }

    public void setLicenseMessageShown(int costKind) {
        if (this.serviceManager != null) {
            this.serviceManager.setMessageShown(costKind);
        }
    }

    public boolean isLicenseMessageEnabled(int costKind) {
        if (this.serviceManager == null) {
            return false;
        }
        return this.serviceManager.isMessageEnabled(costKind);
    }

    public void initializeServices() {
        // Creates the phone monitor first, so later life-cycle fan-outs include it, then starts
        // the upgrade worker thread and schedules an upgrade check. Calling it again replaces the
        // monitor and starts another worker.
        this.phoneStateMonitor = new PhoneStateMonitor();
        startWorker();
        startServices();
    }

    private void startServices() {
        UpgradeHelper.scheduleUpgradeCheck();
    }
}
