package com.bratavio.sdk.antivirus;

import com.bratavio.lib.db.QhDatabase;
import com.bratavio.core.ProgressListener2;
import com.bratavio.core.QuarantineEntry;
import com.bratavio.core.ResultCallback2;
import com.bratavio.core.ScanConfig4;
import com.bratavio.core.RealTimeScanListener;
import com.bratavio.core.ScanProgress;
import com.bratavio.core.VulnerabilityInfo;

import java.util.ArrayList;

/**
 * antivirus sdk entry class that has antivirus operations
 */
public class AntivirusFacade {

	/**
	 * Set only by initialize and never cleared in this class. Most methods below throw
	 * IllegalStateException while it is false.
	 */
	static boolean initialized = false;
    /**
     * Holds the last flag passed to enableAndCheck.
     */
    static boolean pendingFlag = false;

    public static void resetState() {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        AntivirusController.getInstance().resetSyncLock();
    }


	/**
	 * Adds an item to the exclusion list
	 *
	 * @param value
	 *            Name of the item to be excluded
	 */
	public static void addExclusion(String value) {
		// There is no initialization check, so this can be called before initialize.
		AntivirusController.getInstance().addExcludedApp(value);
	}

	/**
	 * Removes an item from the exclusion list
	 *
	 * @param value
	 *            Name of the item to be removed from the exclusion list
	 */
	public static void removeExclusion(String value) {
		AntivirusController.getInstance().removeExcludedApp(value);
	}


	/**
	 * Starts the background scan
	 */
	public static void startBackgroundScan() {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		// A background scan is started by resetting the controller singleton. This requires
		// initialize to have run.
		AntivirusController.getInstance().resetController();
	}

    /**
     * check is there any active scan
     */
    public static boolean isActive() {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        return AntivirusController.isUpdateAvailable();
    }

	/**
	 * Starts the scan of the given paths
	 *
	 * @param paths
	 *            Paths to be scanned
	 */

    public static void scanPaths(int mode, int depth, boolean update, String... paths) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        // paths is varargs, so a call that passes no paths hands over an empty array, not null.
        AntivirusController.startScan(mode,depth,update, paths);
    }

    public static void eventEntry(RealTimeScanListener desc, int event, boolean autorun, boolean installation, boolean internalEvent) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        AntivirusController.startRealTimeProtection(desc,event, autorun, installation, internalEvent);
    }

    /**
     * State of the on-demand scanner: 10 idle, 20 scanning, 40 interrupted.
     */
    public static int getEngineStatus() {
        return OnDemandScanner.getInstance().getState();
    }

    /**
     * Whether the item is on the trusted (ignored) vulnerability list.
     */
    public static boolean isIdentifierBlocked(String identifier) {
        return AntivirusController.isVulnerabilityIgnored(identifier);
    }

    /**
     * Stops the running on-demand scan.
     */
    public static void stopScanning() {
        AntivirusController.stopScan();
    }

    /**
     * Holds the running on-demand scan at its next item until resumeScanning or stopScanning.
     */
    public static void pauseScanning() {
        OnDemandScanner.getInstance().pauseScan();
    }

    public static void resumeScanning() {
        OnDemandScanner.getInstance().resumeScan();
    }

    /**
	 * Stops the scan process
	 */
	public static void shutdown() {
		// This can be called before initialize. It leaves the initialized flag unchanged.
		AntivirusController.stopRealTimeProtection();
	}

	/**
	 * Gets the count of entries of the scan type provided
	 *
	 * @param type
	 *            can be one among Apps,Files
	 * @return count of entries
	 */
	public static int getCountByType(int type) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		return AntivirusController.getVulnerabilityCount(type);
	}


    public static void setAutoQuarantine(boolean onOffSwitch) {
		// There is no initialization check. The switch is passed straight to the controller's
		// real-time scan setting.
		AntivirusController.setRealTimeScan(onOffSwitch);
    }

	public static void setListener(ResultCallback2 resultListener) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		AntivirusController.addUpdateListener(resultListener);
	}

	/**
	 * Gets the scan results per scan type provided
	 *
	 * @param type
	 *            can be one among Apps,Files
	 * @return ArrayList of ScanResults
	 */
	public static ArrayList<Object> listByType(int type) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		return AntivirusController.getListByType(type);
	}


    public static void setAutoUpdate(boolean isUpdate) {
		AntivirusController.setWebProtection(isUpdate);
	}

	public static void removeListener(ResultCallback2 resultListener) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		// This goes through setUpdateListener with the same listener object. It requires
		// initialization.
		AntivirusController.setUpdateListener(resultListener);
	}

	public static long getLastScanTime() {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		return AntivirusController.getSuccessfulUpdateTime();
	}

    public static void clearCache() {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        AntivirusController.handleOsUpgrade();
    }
    public static void setPolicyEnabled(boolean activated) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        AntivirusController.getInstance().setUpdateOnWifi(activated);
    }



    public static void setBackgroundScan(boolean queued) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        AntivirusController.setNotification(queued);
    }


    /**
	 * Stores the given flag and tells if an update is running
	 *
	 * @return boolean status
	 */
	public static boolean enableAndCheck(boolean isOn) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        // The flag is stored before the status query, so it is kept even if isUpdating throws.
        pendingFlag = isOn;
        return AntivirusController.isUpdating();
	}

    /**
	 * Sets the scan state
	 */
	public static void setMode(int state) {
		AntivirusController.setScanState(state);
	}

	/**
	 * Gives the current status of the progress of the scanning
	 *
	 * @return ScanProgress object
	 */
	public static ScanProgress getReport() {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		return AntivirusController.getProtectionStatus();
	}

	/**
	 * Gives the scanner details
	 *
	 * @return EngineInfo object
	 */
	public static EngineInfo getCoreComponent() {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		return AntivirusController.getVdbInfo();
	}

	public static void resetEngine() {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

        AntivirusController.deinitUpdate();
    }

	public static boolean isExcluded(String value) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		return AntivirusController.isVulnerabilityIgnored(value);
	}

    public static boolean awaitWithTimeout(long waitMillis) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        // Zero and negative timeouts are rejected before they reach the controller.
        if (waitMillis <= 0)
            throw new IllegalArgumentException("Invalid timeout value");

        return AntivirusController.isUpdateFresh(waitMillis);
    }
    public static int getVersionCode() {
        return AntivirusController.resetState();
    }

    public static void updateDefinitions() {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        AntivirusController.getInstance().initScan();
    }

    public static void setUpdateUrls(String[] servers) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        // A null or empty array is rejected. Individual entries are not checked, so null elements
        // are passed on.
        if (servers == null || servers.length <= 0)
            throw new IllegalArgumentException("Invalid update URLs");

        AntivirusController.getInstance().initUpdate(servers);
    }

    /**
	 * Set the handler which will get the scan status updates
	 *
	 * @param ccb
	 *            for getting notified of the updates
	 */
	public static void setHandler(ProgressListener2 ccb) {
		// This replaces the progress listener. It is usable before initialize, which calls it
		// itself.
		AntivirusController.setProgressListener(ccb);
	}


    /**
     * Initialize the scanner with the configuration params provided
     *
     * @param sc
     *            Scanner configuration
     * @param ccb
     *            for getting notice at the start and end of scanner initialize
     *            process
     */
    public static void initialize(ScanConfig4 sc, ProgressListener2 ccb) {
        // A null listener keeps whatever handler was set earlier.
        if (ccb != null)
            setHandler(ccb);

		AntivirusController.getInstance().init(sc);
        // This is set only after setConfig returns, so if setConfig throws the SDK stays
        // uninitialized. sc itself is not null-checked here.
        initialized = true;
    }

    public static ArrayList<VulnerabilityInfo> getScanEntries(int flags, boolean checkProcess, boolean getHiddenFiles) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

        ArrayList<VulnerabilityInfo> vulnerabilities = AntivirusController.getFilteredVulnerabilities(flags, checkProcess, getHiddenFiles);
        return vulnerabilities;
    }

    public static VulnerabilityInfo getScanEntry(String file) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

        return AntivirusController.getVulnerability(file);
	}

    public static int getStatusCode(String file) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		return AntivirusController.getVulnerabilityCountByFile(file);
    }

    public static long getTimestamp(String file) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

        return AntivirusController.getFileScanTime(file);
    }

    public static long getFileSize(String file) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

        return AntivirusController.getAppScanTime(file);
    }

    public static long getHashValue(String file) {
                // There is no initialization check on this call.
                return AntivirusController.getLastScanTime(file);
	}

    public static long getIgnoredVulnerabilityTime(String name) {
        return AntivirusController.deleteVulnerability(name);
    }

	public static ArrayList<Object> getRecords(int flags, int dir) {
		if (!initialized)
			throw new IllegalStateException("SDK not initialized");

		return AntivirusController.getScanResults(flags, dir);
	}
    /**
     * runAsyncOperation differs only in calling scheduleAppScanNow instead of scheduleAppScan.
     */
    public static OperationResult runOperation(QuarantineEntry quarantineEntryTransferring) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        return AntivirusController.scheduleAppScan(quarantineEntryTransferring);
    }
    public static OperationResult runAsyncOperation(QuarantineEntry quarantineEntryTransferring) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        return AntivirusController.scheduleAppScanNow(quarantineEntryTransferring);
    }

    public static void registerListener(QhDatabase legacyDatabase) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        AntivirusController.copyLegacyData(legacyDatabase);
    }

    public static void setNotifyOnThreat(boolean indication) {
        AntivirusController.setAutoUpdate(indication);
    }

    public static void setTimeout(long millis) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

        AntivirusController.setSuccessfulUpdateTime(millis);
    }

    public static long lookupVersion(String packageName, boolean forced) {
        if (!initialized)
            throw new IllegalStateException("SDK not initialized");

		return AntivirusController.ignoreVulnerability(packageName, forced);
	}
    /**
     * There is no initialization check. The controller's queryVulnerability result is returned as
     * is.
     */
    public static ScanResult2 createScanResult(String sourceDir, String packageName, String appName, int appVersion, boolean systemApp) {
                return AntivirusController.getInstance().queryVulnerability(sourceDir, packageName,appName, appVersion, systemApp);
	}

    public static void setAppListener(AppListener appListener) {
        AntivirusController.setAppListener(appListener);
    }
}
