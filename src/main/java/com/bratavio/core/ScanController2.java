/*
 * Scans apps in response to accessibility events. init stores the context and listener, registers
 * a package-change receiver and loads per-package scanners from a JSON asset. An event from a
 * mapped package has its node scanned, with this object as the details callback. Found details
 * pass through the antivirus facade and reach the listener as a ScanResultHolder. Install, removal
 * and upgrade broadcasts reread or drop a package's scanner. The context and scanners map are
 * shared by every path and are nulled by deInit, so init must come first.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.collection.ArrayMap;

import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.List;

class ScanController2 implements AppDetailsListener {

    /**
     * Inner, non-static receiver, so it can reach the controller's onAppStatusChanged. A null
     * intent is ignored.
     */
    public class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            onAppStatusChanged(intent);
        }
    }

    private Context context;
    /**
     * Maps a package name to its scanner, only for packages whose config readConfig accepted. It
     * is valid only between init and deInit.
     */
    private ArrayMap<String, BaseScanner> scanners;

    private static final String TAG = "Controller: ";

    private ScanListener3 listener;
    private String configFileName;

    private ScanController2.PackageChangeReceiver packageReceiver;

    /**
     * A new default Gson is built on every call. Malformed JSON makes Gson throw, and getConfig
     * catches that as Exception.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        return new GsonBuilder()
                .create()
                .fromJson(json, clazz);
    }

    /**
     * Returns false only when no file name is set or no config list could be read. Otherwise it
     * returns true, even if no entry matched or an exception stopped the loop part-way. Entries
     * with no package name or no registered scanner are skipped.
     */
    private boolean loadConfigurations(Context context) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: loadConfigurations()");
        }

        if (configFileName == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: loadConfigurations() : Config file name not provided");
            }
            return false;
        }

        try {
            List<AppConfig> appConfigs = getConfig();

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: loadConfigurations() : All configurations: " + appConfigs);
            }

            if (appConfigs == null) {
                return false;
            }

            for (AppConfig appConfig : appConfigs) {

                String packageName = appConfig.getPackageName();
                if (packageName == null) {
                    continue;
                }

                BaseScanner scanner = ConfigRegistry.lookup(packageName);
                if (scanner == null) {
                    continue;
                }

                boolean result = scanner.readConfig(context, appConfig);

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: loadConfigurations() : Read config: " + result + " for : " + packageName);
                }

                if (result) {
                    // A later entry for the same package replaces an earlier one whenever its
                    // config is accepted.
                    scanners.put(packageName, scanner);
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("BeforeDownloadScanSDK", 5, "Controller: loadConfigurations()", e);
            }
        }

        return true;
    }

    /**
     * An unregister failure, for example a receiver that is already unregistered, is logged with a
     * fixed message only. The field keeps its reference.
     */
    private void unregisterAppStatusChangeReceiver() {
        if (packageReceiver != null) {
            try {
                context.unregisterReceiver(packageReceiver);

            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: unregisterAppStatusChangeReceiver");
                }
            }
        }
    }

    /**
     * Reads and parses the whole asset on every call, so each install or upgrade broadcast rereads
     * it. A missing file, unparsable JSON or any other failure yields null instead of an
     * exception.
     */
    private List<AppConfig> getConfig() {
        try {
            String configJsonString = readAssetFile(configFileName, context);
            if (configJsonString == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: getConfig() : Got null Json from file");
                }
                return null;
            }

            AppConfigs appConfigs = parseJson(configJsonString, AppConfigs.class);

            if (appConfigs == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: getConfig() : null appConfigs");
                }
                return null;
            }

            return appConfigs.getAppConfigs();

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("BeforeDownloadScanSDK", 5, "Controller: getConfig()", e);
            }
        }

        return null;
    }

    /**
     * Returns the first entry whose package name equals the given one. A null or empty name, an
     * unreadable config or no match all give null.
     */
    private AppConfig findAppConfig(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        List<AppConfig> allConfig = getConfig();
        if (allConfig == null || allConfig.isEmpty()) {
            return null;
        }

        for (AppConfig appConfig : allConfig) {
            if (packageName.equals(appConfig.getPackageName())) {
                return appConfig;
            }
        }

        return null;
    }

    /**
     * Missing details or a null facade result give status 1 with error code 11. Otherwise status
     * is 0. Result code 3 maps threat types 1, 2, 3 and 4 to error codes 3, 5, 4 and 6 and copies
     * the threat fields, and any other result code gives error code 2. For example, result code 3
     * with threat type 2 yields status 0, error code 5 and threat type 2. A threat type outside 1
     * to 4 leaves the error code at the holder's initial value.
     */
    private ScanResultHolder createResult(AppDetails3 appDetails) {

        ScanResultHolder scanResult = new ScanResultHolder();

        if (appDetails == null) {
            scanResult.status = 1;
            scanResult.errorCode = 11;

            return scanResult;
        }

        com.bratavio.sdk.antivirus.ScanResult2 result =
                AntivirusFacade.createScanResult(
                        appDetails.packageName,
                        appDetails.versionName,
                        appDetails.installSource,
                        appDetails.versionCode,
                        false
                );

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: scan() : Scan Result: " + result);
        }

        if (result == null) {
            scanResult.status = 1;
            scanResult.errorCode = 11;

            return scanResult;
        }

        scanResult.status = 0;

        int resultCode = result.resultCode;

        if (resultCode == 3) {
            int threatType = result.threatType;

            switch (threatType) {

                // Threat Types
                case 1:
                    scanResult.errorCode = 3;
                    break;

                case 2:
                    scanResult.errorCode = 5;
                    break;

                case 3:
                    scanResult.errorCode = 4;
                    break;

                case 4:
                    scanResult.errorCode = 6;
                    break;
            }

            scanResult.threatType = threatType;
            scanResult.threatName = result.threatName;

        } else {
            scanResult.errorCode = 2;
        }

        return scanResult;
    }

    /**
     * These broadcasts carry a package: URI, so the data scheme is needed for them to match. Each
     * call creates a new receiver and stores it in packageReceiver.
     */
    private void registerAppStatusChangeReceiver() {
        packageReceiver = new PackageChangeReceiver();

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");

        context.registerReceiver(packageReceiver, intentFilter);
    }

    /**
     * Sizes the buffer from available() and decodes one read as UTF-8. An IOException, such as a
     * missing asset, yields null.
     */
    public static String readAssetFile(String fileName, Context context) {

        try {
            InputStream in = context.getAssets().open(fileName);
            if (in == null) {
                return null;
            }

            int size = in.available();
            byte[] buffer = new byte[size];

            in.read(buffer);
            in.close();

            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The package name is the scheme-specific part of the package: URI, and only packages known to
     * ConfigRegistry are handled. Returns false for missing data, an unknown package, a replacing
     * add or remove, or a missing config entry, and true otherwise.
     */
    private boolean onAppStatusChanged(Intent intent) {

        if (intent.getData() == null) {
            return false;
        }

        String packageName = intent.getData().getEncodedSchemeSpecificPart();

        if (packageName == null) {
            return false;
        }

        BaseScanner scanner = ConfigRegistry.lookup(packageName);
        if (scanner == null) {
            return false;
        }

        String action = intent.getAction();
        boolean isReplacing =
                intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        boolean result;

        switch (action) {

            case Intent.ACTION_PACKAGE_ADDED:

                // An upgrade sends removal and addition with EXTRA_REPLACING set, then
                // ACTION_PACKAGE_REPLACED. Skipping that pair keeps the scanner mapped until the
                // replaced case rereads the config.
                if (isReplacing) {
                    return false;
                }

                AppConfig appConfig = findAppConfig(packageName);
                if (appConfig == null) {
                    return false;
                }

                result = scanner.readConfig(context, appConfig);

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                            "BeforeDownloadScanSDK",
                            1,
                            "Controller: onAppStatusChanged() : Config read : "
                                    + result +
                                    " For Installed App: " +
                                    packageName
                    );
                }

                if (result) {
                    scanners.put(packageName, scanner);
                }

                break;

            case Intent.ACTION_PACKAGE_REMOVED:

                if (isReplacing) {
                    return false;
                }

                scanners.remove(packageName);

                break;

            case Intent.ACTION_PACKAGE_REPLACED:

                appConfig = findAppConfig(packageName);
                if (appConfig == null) {
                    return false;
                }

                result = scanner.readConfig(context, appConfig);

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                            "BeforeDownloadScanSDK",
                            1,
                            "Controller: onAppStatusChanged() : Config read: "
                                    + result +
                                    " For upgraded App: " +
                                    packageName
                    );
                }

                // On an upgrade, unlike an install, a rejected config removes any scanner already
                // mapped for the package.
                if (result) {
                    scanners.put(packageName, scanner);
                } else {
                    scanners.remove(packageName);
                }

                break;
        }

        return true;
    }

    /**
     * Returns true in every case. configFileName keeps its value, so a later init with a null
     * config reuses it.
     */
    public boolean deInit() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 1, "Controller: deInit()");
        }

        // This must run before context is cleared, because unregistering goes through it. Call
        // init again before routing further events.
        unregisterAppStatusChangeReceiver();

        context = null;
        listener = null;

        scanners.clear();
        scanners = null;

        return true;
    }

    /**
     * Called back from a scanner's scanNode. Null details are still reported, as createResult's
     * error result. If no listener is set, the result is dropped.
     */
    @Override
    public void onAppDetailsFound(AppDetails3 appDetails) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: onAppDetailsFound() : App Details: " + appDetails);
        }

        final ScanResultHolder result = createResult(appDetails);
        if (listener != null) {
            listener.onAppScanned(appDetails, result);
        }
    }

    /**
     * The context and scanners map are set before the receiver is registered and the configs are
     * loaded, because both use them. A null config keeps the listener and file name from any
     * earlier init, and the return value comes from loadConfigurations.
     */
    public boolean init(Context context, BeforeDownloadScanConfig config) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BeforeDownloadScanSDK", 1, "Controller: init() : Config: " + config);
        }

        this.context = context;

        if (config != null) {
            this.listener = config.listener;
            this.configFileName = config.configFileName;
        }

        this.scanners = new ArrayMap<>();

        registerAppStatusChangeReceiver();

        return loadConfigurations(context);
    }

    /**
     * Every failure gets status 1, and the error code gives the cause: 8 for UnknownHostException,
     * 9 for any other IOException, 10 otherwise. UnknownHostException is tested first because it
     * is itself an IOException.
     */
    @Override
    public void onAppDetailsFailed(AppDetails3 appDetails, Exception e) {
        if (Logger2.loggingEnabled) {
            Logger2.logWithThrowable("BeforeDownloadScanSDK", 5, "Controller: onAppDetailsFailed()", e);
        }

        ScanResultHolder result = new ScanResultHolder();

        if (e instanceof UnknownHostException) {
            result.status = 1;
            result.errorCode = 8;

        } else if (e instanceof IOException) {
            result.status = 1;
            result.errorCode = 9;

        } else {
            result.status = 1;
            result.errorCode = 10;
        }

        if (listener != null) {
            listener.onAppScanned(appDetails, result);
        }
    }

    @Override
    public void onAppScanStarted(String packageName) {
        if (listener != null) {
            listener.onAppScanning(packageName);
        }
    }

    public void onScanFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Returns true only when a mapped scanner got a node to scan. A window-state change from an
     * unmapped package tells the listener the scan finished and resets every scanner. A passed
     * source takes priority over the event's own source. Exceptions are logged and give false.
     */
    public boolean onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo source) {
        if (event == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: onAccessibilityEvent() : null event");
            }
            return false;
        }

        if (event.getPackageName() == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BeforeDownloadScanSDK", 3, "Controller: onAccessibilityEvent() : null package name");
            }
            return false;
        }

        try {
            String packageName = event.getPackageName().toString();

            BaseScanner scanner = scanners.get(packageName);
            if (scanner == null) {
                if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                    onScanFinished();
                    for (int i = 0; i < scanners.size(); ++i) {
                        scanners.valueAt(i).reset();
                    }
                }
                return false;
            }

            if (source == null) {
                source = event.getSource();
            }

            if (source == null) {
                return false;
            }

            scanner.scanNode(context, source, this);
            return true;

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("BeforeDownloadScanSDK", 5, "Controller: onAccessibilityEvent() : Exception: ", e);
            }
            return false;
        }
    }
}
