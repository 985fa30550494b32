/*
 * Runs a single device data wipe. requestWipe accepts a request only while the SecureDeleteManager
 * is idle, stores its parameters and posts the service to BackgroundHandler, whose run() starts
 * deletion with this object registered as listener. Each onDeletionComplete call tallies
 * performed, failed and no-data operations in shared counters. onSecureDeleteComplete turns those
 * counts and the storage-mounted flag into a state code, removes saved Wi-Fi networks and reports
 * the code through AntitheftUtil with the stored request fields. It then resets the counters,
 * removes the listener and releases the manager.
 */
package com.bratavio.core;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.bratavio.platform.features.AntitheftUtil;

public class DataWipeService implements Runnable, SecureDeleteManager.DeletionListener {
    /**
     * Created lazily by getInstance; requestWipe posts this object, so it is the one that runs and
     * listens.
     */
    private static DataWipeService instance = null;
    private long delayMillis;
    private String token;
    private String label;
    private String taskId = null;
    private String extra = null;
    private final SecureDeleteManager wipeManager;
    /**
     * These tallies are filled by onDeletionComplete and read in onSecureDeleteComplete, which
     * sets all three back to zero after reporting.
     */
    private int failedCount = 0;
    private int performCount = 0;
    private int noDataCount = 0;
    private boolean wifiCleanupRequested;
    /**
     * Result code passed to AntitheftUtil: performWipe sets 2, and onSecureDeleteComplete replaces
     * it with one of 0 to 5 from the counters.
     */
    private int wipeState;
    /**
     * Read at completion to choose between the mounted and unmounted variants of the partial and
     * total-failure codes.
     */
    private boolean storageMounted;

    private DataWipeService() {
        this.wipeManager = SecureDeleteManager.getInstance(AppController.getAppContext());
    }

    private void startWipe() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SECURE_DELETE", 3, "RemoteDataWipeService.remoteDataWipe():wipeData");
            Logger2.logMessageDeferred("CAT_SECURE_DELETE", 1, "[CCM]:wipeData");
        }
        performWipe();
    }

    private void performWipe() {
        Logger2.logMessageDeferred("CAT_SECURE_DELETE", 1, "Data Wipe started");
        try {
            // Starting value only; it is overwritten when onSecureDeleteComplete classifies the
            // run.
            this.wipeState = 2;
            this.storageMounted = EnginePathProvider.isExternalStorageMounted();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SECURE_DELETE", 3, "Storage mounted = " + this.storageMounted);
            }
            // Mask 63 is 1|2|4|8|16|32, the six operation ids handled in onDeletionComplete.
            this.wipeManager.setOperations(new OperationSet.ConfigBuilder().setMask(63).build());
            // The listener is attached before startDeletion() so that no update or completion is missed.
            this.wipeManager.addListener(this);
            this.wipeManager.startDeletion();
            // Paired with the acceptFlag(false) call made when operation 4 completes.
            PlaceholderValues.acceptFlag(true);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("CAT_SECURE_DELETE", 5, "Error is deleting wipeData: ", e);
            }
        }
    }

    private boolean deleteWifiNetworks() {
        try {
            WifiManager mainWifi = (WifiManager) AppController.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
            // Remembers whether Wi-Fi was enabled so the radio can be returned to that state after
            // the networks are removed.
            boolean wifiConnectedAtStart = mainWifi != null && mainWifi.isWifiEnabled();
            if (!wifiConnectedAtStart) {
                mainWifi.setWifiEnabled(true);
                // Wait up to five seconds for Wi-Fi to reach the enabled state
                int i = 1;
                // Polls once per second and leaves early as soon as WIFI_STATE_ENABLED is seen; an
                // interrupted sleep is logged and polling goes on.
                while (true) {
                    if (i > 5) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable("GENERAL", 5, " ", e);
                        }
                    }
                    if (mainWifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                        break;
                    }
                    i++;
                }
            }
            // Removes every saved network, then saveConfiguration persists the removal.
            for (WifiConfiguration wifiConfig : mainWifi.getConfiguredNetworks()) {
                mainWifi.removeNetwork(wifiConfig.networkId);
            }
            mainWifi.saveConfiguration();
            // Wi-Fi is switched back off only if it started off; either way the method returns
            // true, while any exception returns false.
            if (!wifiConnectedAtStart) {
                mainWifi.setWifiEnabled(wifiConnectedAtStart);
                return true;
            }
            return true;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("CAT_SECURE_DELETE", 5, "Error is deleting wifi networks", e);
                return false;
            }
            return false;
        }
    }

    /**
     * Creates the service on the first call and returns that same object on every later call.
     */
    public static DataWipeService getInstance() {
        if (instance == null) {
            instance = new DataWipeService();
        }
        return instance;
    }

    /**
     * Progress updates are ignored; only completions are counted.
     */
    @Override
    public void onDeletionProgressed(int operationId, SecureDeleteStatus.DeletionStatus status) {
    }

    @Override
    public void onDeletionComplete(int operationId, SecureDeleteStatus.DeletionStatus status) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("DATA_WIPE", 1, "Operation ID **: " + operationId + "state " + status.result);
        }
        // Ids 1, 2, 4, 8, 16 and 32 each add one to performCount; result 2 adds a failure and
        // result 4 a no-data count, and any other id is ignored.
        switch (operationId) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 16:
                this.performCount++;
                if (status.result == 2) {
                    this.failedCount++;
                } else if (status.result == 4) {
                    this.noDataCount++;
                }
                // For operations 1 and 4, a no-data result is rewritten to 1 when the
                // PlaceholderValues default is positive; this happens after counting, so the
                // tallies still hold it as no data.
                if (operationId == 1) {
                    int defaultInt = PlaceholderValues.defaultInt();
                    if (status.result == 4 && defaultInt > 0) {
                        status.result = 1;
                    }
                } else if (operationId == 4) {
                    long defaultLong = PlaceholderValues.defaultLong();
                    PlaceholderValues.acceptFlag(false);
                    if (status.result == 4 && defaultLong > 0) {
                        status.result = 1;
                    }
                }
                break;
            // Counted like the others but with no status rewrite.
            case 32:
                this.performCount++;
                if (status.result == 2) {
                    this.failedCount++;
                }
                if (status.result == 4) {
                    this.noDataCount++;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSecureDeleteComplete(SecureDeleteStatus deleteStatus) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("DATA_WIPE", 1, "complete==  performCount= " + this.performCount + " failedCnt=  " + this.failedCount + " noData== " + this.noDataCount);
            Logger2.logMessageDeferred("DATA_WIPE", 1, "deleation complete: performCount= " + this.performCount + " failedCnt=  " + this.failedCount + " noData== " + this.noDataCount);
        }
        // When cleanup was not requested, networks are removed here, before the state is chosen;
        // when it was, removal runs after reportResult below.
        if (!this.wifiCleanupRequested && !deleteWifiNetworks() && Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SECURE_DELETE", 1, "Data Wipe - _deleteWifiNetworks fail ");
        }
        // Example: six operations with two no-data and one failed give 6 != 2, a nonzero failure
        // count and 6 != 1, so partial success with state 1 when storage was mounted or 5 when
        // not. Zero operations land in this first branch, since 0 == 0 gives state 3.
        if (this.performCount == this.noDataCount) {
            this.wipeState = 3;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SECURE_DELETE", 1, "Data Wipe - Nothing to wipe  ");
                Logger2.logMessageDeferred("CAT_SECURE_DELETE", 1, "Data Wipe - Nothing to wipe  ");
            }
        } else if (this.failedCount == 0) {
            this.wipeState = 2;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SECURE_DELETE", 1, "Data Wipe - Complete Success ");
            }
        } else if (this.failedCount <= 0 || this.performCount != this.failedCount) {
            if (!this.storageMounted) {
                this.wipeState = 5;
            } else {
                this.wipeState = 1;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SECURE_DELETE", 1, "Data Wipe - Partial Success ");
            }
        } else {
            if (!this.storageMounted) {
                this.wipeState = 4;
            } else {
                this.wipeState = 0;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SECURE_DELETE", 3, "Data Wipe - Complete Fail ");
                Logger2.logMessageDeferred("CAT_SECURE_DELETE", 1, "Data Wipe - Complete Fail ");
            }
        }
        reportResult();
        if (!this.wifiCleanupRequested) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SECURE_DELETE", 3, "ErasePersonalDataIfATNotConfigured: Data Wipe - _deleteWifiNetworks success ");
            }
        } else if (!deleteWifiNetworks()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SECURE_DELETE", 3, "Data Wipe - _deleteWifiNetworks fail ");
            }
        } else if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SECURE_DELETE", 3, "ErasePersonalDataIfATNotConfigured: Data Wipe - _deleteWifiNetworks success ");
        }
        // Counters are cleared so a later wipe starts from zero, and the listener is removed
        // before the manager is released.
        this.performCount = 0;
        this.noDataCount = 0;
        this.failedCount = 0;
        this.wipeManager.removeListener(this);
        this.wipeManager.release();
    }

    /**
     * A request is accepted only while the manager is idle (state 1). It is then stored and run on
     * the main thread. Otherwise code 6 is reported and no wipe starts.
     */
    public final void requestWipe(boolean requestWifiCleanup, String taskid, long delaymillis, String extra, String label, String token) {
        if (this.wipeManager.getDeletionStatus().currentState == 1) {
            // Stored before posting because run() and every later report read these fields.
            this.wifiCleanupRequested = requestWifiCleanup;
            this.taskId = taskid;
            this.delayMillis = delaymillis;
            this.extra = extra;
            this.label = label;
            this.token = token;
            BackgroundHandler.getInstance().post(instance);
            return;
        }
        // Reported with the fields kept from the last accepted request, as this call's arguments
        // are not stored.
        notifyAntitheft(6);
    }

    private void reportResult() {
        notifyAntitheft(this.wipeState);
    }

    /**
     * Sends code i together with the stored request fields.
     */
    private void notifyAntitheft(int i) {
        AntitheftUtil.reportWipeResult(this.wifiCleanupRequested, this.taskId, this.delayMillis, this.extra, this.label, this.token, i);
    }

    @Override
    public void run() {
        // Entry point for the task posted by requestWipe.
        startWipe();
    }
}
