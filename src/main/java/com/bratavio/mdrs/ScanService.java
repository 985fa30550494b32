/*
 * Connects an antivirus scanning SDK to the app's service lifecycle, event bus and engine data
 * files. The init callbacks build a scan and cloud configuration and pass it, with this instance
 * as the callback target, to AntivirusFacade.initialize. start opens the database, updates
 * definitions, starts a scan, registers for app notifiers and may start real-time scanning; stop
 * undoes most of this. onEvent sends bus events to scans, scheduled-scan setup, keylogger
 * bookkeeping and vulnerability refreshes, while the SDK scan callbacks pass results on to
 * ScanController. onUpgrade copies engine files from the APK assets into internal storage on
 * background threads that share this instance's lock, then re-initializes the SDK.
 */
package com.bratavio.mdrs;
import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.*;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.NewsFile;
import com.bratavio.core.FeatureFlags;
import com.bratavio.core.ResourceUtils2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.bratavio.lib.io.QhFileException;
import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.features.WebsecurityUtil;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import com.bratavio.platform.scan.backend.RealtTimeScanWorker;
import com.bratavio.platform.services.UpdateService;
import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.bratavio.sdk.antivirus.EngineInfo;
import com.bratavio.sdk.antivirus.ScanResult2;
import com.bratavio.sdk.fileevent.FileSystemObserverService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One instance has many roles. initScanSdk passes it to the SDK as config options and as listener,
 * and start and onInitialize register it with AppController for numbered notifiers, which stop
 * removes again.
 */
public class ScanService
  implements ServiceHandle, ServiceLifecycle, ServiceControl, EventListener3, IndexChangeListener, ScanResultListener, ProgressListener2
{
  private static final String _LOCALE_DIR_PREFIX = "locale-";
  /**
   * Asset directory name and internal directory name for one engine data set; copyEngineDir copies
   * both sets, while upgradeEngineFiles uses the "fp" or "fdn" literal chosen by
   * FeatureFlags.isFpPolicy().
   */
  static final String DIRECTORY_ENGINE_FDN = "fdn";
  static final String DIRECTORY_ENGINE_FP = "fp";
  private static final String LOG_TAG = "ScanService: ";
  /**
   * Built when the class is loaded, so AppController.getInstance().getContext() must already be
   * usable at that point.
   */
  static Intent fileObserverIntent = new Intent(AppController.getInstance().getContext(), FileSystemObserverService.class);
  /**
   * Set by startRealTimeScan and read by stopRealTimeScan; while it is null, stopRealTimeScan
   * stops nothing.
   */
  Intent activeScanIntent;
  private CleanupHelper cleanupHelper = new CleanupHelper();
  /**
   * Set true by doStart and false by stop.
   */
  private boolean scanRunning;
  /**
   * Receives the engine-copy-completed callback from onCancelled, plus onDeinitialize and stop.
   */
  private UpdateService serviceHelper = new UpdateService();
  
  /**
   * The check runs once, delayMinutes minutes later, on a new single-thread executor created for each
   * call. The feature flag is read again when the task fires, so switching the feature off in the
   * meantime prevents the exit.
   */
  private void scheduleCleanup(int delayMinutes)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 5, "scheduleCleanup");
    }
    // Exits the process when another app is in the foreground
    Runnable exitTask = new Runnable()
    {
      @Override
      public void run()
      {
        if (!FeatureChecker.isFeatureEnabled("ACCESSIBILITY_SERVICE")) {
          return;
        }
        // A null foreground package does not equal the own package name, so it also leads to the
        // exit below.
        String foregroundPackage = RunningAppManager.getInstance().getForegroundPackage();
        String ownPackage = AppController.getAppContext().getPackageName();
        if (!ownPackage.equals(foregroundPackage))
        {
          if (Logger2.loggingEnabled)
          {
            Logger2.logMessage("SCANNER", 5, "Schedule Memory cleanup after five min currentForegroundApp= " + foregroundPackage + " qhApp=" + ownPackage);
            Logger2.logMessageDeferred("SCANNER", 1, "Schedule Memory cleanup after five min currentForegroundApp= " + foregroundPackage + " qhApp=" + ownPackage);
          }
          // Ends the whole process, not just this service, so every component in the process
          // stops.
          System.exit(0);
        }
      }
    };
    // Each call gets its own executor, so two calls schedule two independent checks.
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    executor.schedule(exitTask, delayMinutes, TimeUnit.MINUTES);
    // By the executor's default policy, a delayed task scheduled before shutdown still runs; once
    // it has run, the thread ends, so nothing is left running.
    executor.shutdown();
  }
  
  /**
   * Copies each entry listed directly under asset directory assetDir into targetDir under
   * the same name. An empty listing copies nothing. The first failing copy throws, so later
   * entries are not copied.
   */
  private static void copyNReplaceAllNewFiles(Context context, String assetDir, String targetDir)
    throws IOException
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles() ");
    }
    // Only direct children are listed. Each name is joined onto both the asset directory and the
    // target directory.
    String[] names = context.getAssets().list(assetDir);
    if (Logger2.loggingEnabled)
    {
      Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles :oldFilepath : QHSDK :  " + assetDir);
      Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles :newFilePath : QHSDK :  " + targetDir);
    }
    int count = names.length;
    int i = 0;
    while (i < count)
    {
      String name = names[i];
      // Example: assetDir "fdn", targetDir T and name "a.dat" copy asset "fdn/a.dat" to "T/a.dat",
      // unless copyAssetFile finds a localized variant.
      String targetPath = NewsFile.joinPath(targetDir, name);
      String assetPath = NewsFile.joinPath(assetDir, name);
      copyAssetFile(context, assetPath, targetPath);
      if (Logger2.loggingEnabled)
      {
        Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles()oldFileName =  " + assetPath);
        Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles() newFileName=  " + targetPath);
      }
      i += 1;
    }
  }
  
  /**
   * Called from onInitialize; initializing the SDK is its only effect apart from logging.
   */
  private void doInit()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: doInit()");
    }
    initScanSdk();
  }
  
  // Falls back to the given path when no localized asset exists
  private static String getLocalizedAssetPath(Context context, String path)
  {
    // Only the language part of the locale is used, so every regional variant of one language maps
    // to the same directory.
    Locale locale = context.getResources().getConfiguration().locale;
    String localeDir = "locale-" + locale.getLanguage();
    // Example: with a German locale, "fdn/a.dat" becomes "locale-de/fdn/a.dat".
    String localizedPath = new File(localeDir, path).getPath();
    try
    {
      // Opening and closing the asset is used to test that it exists; an IOException means it does
      // not, and the code falls back to the given path.
      context.getAssets().open(localizedPath).close();
      return localizedPath;
    }
    catch (IOException e) {}
    return path;
  }
  
  /**
   * Can run several times over the service's life. It runs from doInit, onFirstRun, reinitScanSdk
   * and up to twice directly in onUpgrade, and each run builds a new config and calls
   * AntivirusFacade.initialize again. Example: a non-fp upgrade from version 300 runs it at the
   * "<= 375" branch, again at the "< 500" branch, and once more inside the upgrade thread.
   */
  private void initScanSdk()
  {
    if (Logger2.loggingEnabled)
    {
    	Logger2.logMessageDeferred("SCANNER", 1, FeatureChecker.getFeatureLabel(11));
    	Logger2.logMessageDeferred("SCANNER", 1, "Scan Sdk Init");
    }
    // The three engine toggles come from FeatureFlags8 at call time, so re-initializing picks up
    // changed flags.
    ScanConfig4 localScanConfig4 = new ScanConfig4();
    localScanConfig4.context = AppController.getAppContext();
    localScanConfig4.localEngineEnabled = FeatureFlags8.getFullScan();
    localScanConfig4.engineEnabled = FeatureFlags8.getDeepScan();
    localScanConfig4.cloudEnabled = FeatureFlags8.getScanDepth();
    localScanConfig4.cloudScanEnabled = true;
    localScanConfig4.installed = true;
    localScanConfig4.scanState = 1;
    // Passing this instance here and as the listener argument below routes the SDK's scan and
    // progress callbacks back into this class.
    localScanConfig4.options = this;
    localScanConfig4.scanType = 0;
    CloudConfig localCloudConfig = new CloudConfig();
    localCloudConfig.encKey = HttpConstants.getEncKey();
    localCloudConfig.licenseKey = LibraryHolder.Companion.getLibrary().getStore().getKey();
    localCloudConfig.productKey = AppController.getInstance().getProductKey();
    localCloudConfig.logEnabled = LoggerConfig.isEnabled();
    localCloudConfig.serverUrl = HttpConstants.getServerUrl();
    // Timeouts and the retry count are read from resource integers, not hard-coded.
    localCloudConfig.httpConnectTimeout = ResourceUtils2.getInteger2(PrefKeys.sfc_http_connection_timeout);
    localCloudConfig.httpReadTimeout = ResourceUtils2.getInteger2(PrefKeys.sfc_http_read_timeout);
    localCloudConfig.maxRetryAttempts = ResourceUtils2.getInteger2(PrefKeys.sfc_max_retry_attempt);
    // Device id falls back from the IMEI to Settings.Secure ANDROID_ID, and then to the empty
    // string when both are empty by StringUtils3.isEmpty.
    String str = LicenseManager.getInstance().getImeiNumber();
    if (StringUtils3.isEmpty(str))
    {
      str = Settings.Secure.getString(AppController.getAppContext().getContentResolver(), "android_id");
      if (StringUtils3.isEmpty(str)) {
        str = "";
      }
    }
    localCloudConfig.deviceId = str;
    localScanConfig4.config = localCloudConfig;
    AntivirusFacade.initialize(localScanConfig4, this);
  }
  
  /**
   * Copies with a 4096-byte buffer until read returns -1. A QhFileException from opening the
   * target is rethrown as an IOException that carries only its message.
   */
  private static void copyAssetFile(Context context, String assetPath, String targetPath)
    throws IOException
  {
    // The source path is first replaced by its locale-specific variant when that asset exists.
    InputStream input = context.getAssets().open(getLocalizedAssetPath(context, assetPath), AssetManager.ACCESS_BUFFER);
    OutputStream output = null;
    try
    {
      // The target stream is opened after the asset, so an asset that cannot be opened throws
      // before any target file is touched.
      output = new NewsFile(targetPath).getOutputStream(context, false);
      byte[] buffer = new byte[4096];
      for (;;)
      {
        int count = input.read(buffer);
        if (count == -1) {
          break;
        }
        output.write(buffer, 0, count);
      }
    }
    catch (QhFileException e)
    {
      throw new IOException(e.getMessage());
    }
    finally
    {
      // The nested finally closes the output even when closing the input throws.
      try
      {
        input.close();
      }
      finally
      {
        if (output != null) {
          output.close();
        }
      }
    }
  }
  
  /**
   * Runs from start once the database is open. It marks the scan running and updates definitions
   * before scheduling scans and issuing the first scanPaths call at the end.
   */
  private void doStart()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: doStart()");
    }
    this.scanRunning = true;
    AntivirusFacade.updateDefinitions();
    // Scheduled scans are set up only when checkAndStartScan returns true; otherwise this step is
    // skipped here.
    if (ScanUtil.INSTANCE.checkAndStartScan()) {
      ScheduleScanController.initializeScheduledScans();
    }
    ScanController.updateScanFlags();
    // Registers notifier 15; start registers 15 again right after this method returns.
    AppController.getInstance().addNotifier(15, this, 0);
    FeatureFlags8.setDefaultScanEnabled(false);
    ScanController.showThreatNotification();
    VulnerabilityScanUiController.refreshVulnerabilityState();
    // The scan-now notification timer is set only in fp mode.
    if (FeatureFlags.isFpMode()) {
    	ScanController.setScanNowNotificationTimer();
    }
    ScanUtil.updateLastScanTime();
    AntivirusFacade.scanPaths(1, 0, false, null);
  }
  
  /**
   * Runs from onEvent when event 121 carries a String; the string itself is only logged and not
   * passed on.
   */
  private void processKeyLogging()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "processKeyLogging");
    }
    ScanController.detectKeyLogger(AppController.getAppContext());
  }
  
  /**
   * Builds a one-element message array from a string resource; shown on first run and on upgrades
   * from version 130 or lower.
   */
  private void showScanExitAd()
  {
    String[] messages = new String[1];
    messages[0] = ResourceUtils2.getString2(StringIds.phone_scan_ad_scanning_exit);
    AdBanner.show(AppController.getAppContext(), messages);
  }
  
  /**
   * Dispatches bus events by number. Cases that break end at the final return 2, some cases return
   * 2 or 3 directly, and unknown events return 3.
   */
  @Override
  public int onEvent(int eventType, Object data)
  {
    switch (eventType)
    {
    case 135: 
      // Null or non-Boolean data returns 2 with no change to real-time scanning.
      if ((data == null) || (!(data instanceof Boolean))) {
        return 2;
      }
      boolean enabled = ((Boolean)data).booleanValue();
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() REALTIME_SCAN_CHANGED = " + enabled);
      }
      if (enabled) {
        initRealTimeScan();
      } else {
        stopRealTimeScan();
      }
      break;
    case 108: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : Log setting changed");
      }
      // Background scanning follows the current logging setting.
      AntivirusFacade.setBackgroundScan(LoggerConfig.isEnabled());
      return 2;
    case 28: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : TIME_CHANGED : Perform quarantine cleanup");
      }
      // A failure in setMode or reportAnalytics is logged and swallowed, so the logging below
      // still runs and the case returns 2.
      try
      {
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : TIME_CHANGED : Perform quarantine cleanup after " + FeatureFlags8.getQuarantineDays() + "days");
        }
        AntivirusFacade.setMode(FeatureFlags8.getQuarantineDays());
        ScanBeforeDownloadController.reportAnalytics();
      }
      catch (Exception e)
      {
        if (Logger2.loggingEnabled) {
          Logger2.logWithThrowable("SCANNER", 5, "ScanService: eventNotify() : TIME_CHANGED ", e);
        }
      }
      if (Logger2.loggingEnabled)
      {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : TIME_CHANGED UiHelper.isPaid(): " + UiUtil.isAdsBlocked());
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : TIME_CHANGED isServiceEnabled: " + AppController.getInstance().isServiceEnabled(48));
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : TIME_CHANGED getParentalControlState: " + WebsecurityUtil.isWebSecurityEnabled());
      }
      break;
    case 121: 
      // Data that is null or not a String skips keylogger processing, and the event still returns
      // 2.
      if ((data != null) && ((data instanceof String)))
      {
        data = (String)data;
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("SCANNER", 1, "Service: event FOREGROUND_APPLICATION " + (String)data);
        }
        processKeyLogging();
      }
      break;
    case 65: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() ScanService LICENSE_INFO_MODIFIED");
      }
      // Either branch returns 3; an exception from checkAndStartScan or the scheduler is logged
      // and swallowed.
      try
      {
        if (ScanUtil.INSTANCE.checkAndStartScan())
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() ScanService LICENSE_INFO_MODIFIED");
          }
          ScheduleScanController.initializeScheduledScans();
        }
        else
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() ScanService LICENSE_INFO_MODIFIED");
          }
          ScheduleScanController.deinitializeScheduledScans();
        }
      }
      catch (Exception localException2)
      {
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() ScanService LICENSE_INFO_MODIFIED exception " + localException2.toString());
        }
      }
      return 3;
    case 50: 
      if ((data != null) && ((data instanceof PackageChangeEvent)))
      {
        data = (PackageChangeEvent)data;
        // Changes to packages that AppInfoUtils reports as the app's own are ignored.
        if (AppInfoUtils.isOwnOrBrataVioPackage(AppController.getAppContext(), ((PackageChangeEvent)data).getPackageName())) {
          return 3;
        }
        // Only system-app updates start a scan, and it covers just that one package.
        if (((PackageChangeEvent)data).isSystemUpdate())
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : Scan Updated System App: " + ((PackageChangeEvent)data).getAppName());
          }
          AntivirusFacade.scanPaths(5, 0, true, ((PackageChangeEvent)data).getPackageName());
        }
      }
      return 3;
    case 36: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : ENGINE_UPDATED : start scan");
      }
      // Read once, before branching, so both non-rapid scan calls below use the same value.
      boolean deepScan = FeatureFlags8.getDeepScan();
      // When the engine info is null, or reports no system-app scanning, control drops to the
      // general scan after the block.
      Object localObject = AntivirusFacade.getCoreComponent();
      if (localObject != null)
      {
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : ENGINE_UPDATED : scan system app from engine: " + ((EngineInfo)localObject).scanSystemApps);
        }
        if (((EngineInfo)localObject).scanSystemApps)
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : ENGINE_UPDATED : Need to scan system apps");
          }
          localObject = ScanController.getInstalledAppPackages();
          // A null or empty package list also falls through to the general scan.
          if ((localObject != null) && (!(((ArrayList)localObject).isEmpty())))
          {
            // packages is used only when the auto scan type is off.
            String[] packages = new String[((ArrayList)localObject).size()];
            packages = (String[])((ArrayList)localObject).toArray(packages);
            try
            {
              if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : ENGINE_UPDATED :Scanning all installed Apps");
              }
              // In rapid mode the scan type comes from adjustScanType(2) and the package list is
              // ignored.
              if (ScanController.isRapidScanEnabled())
              {
                ScanUtil.updateLastScanTime();
                AntivirusFacade.scanPaths(ScanController.adjustScanType(2), 0, true);
              }
              else
              {
                AntivirusFacade.scanPaths(5, 0, deepScan, packages);
              }
              // On success the case returns here, so the general scan and the cleanup scheduling
              // below are skipped; after an exception, control continues to them.
              return 2;
            }
            catch (Exception e)
            {
              if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5, "eventNotify: ", e);
              }
            }
          }
        }
      }
      // Reached when there is no engine info, no system-app flag, no package list, or the targeted
      // scan threw.
      ScanUtil.updateLastScanTime();
      if (ScanController.isRapidScanEnabled()) {
        AntivirusFacade.scanPaths(ScanController.adjustScanType(2), 0, true);
      } else {
        AntivirusFacade.scanPaths(1, 0, deepScan);
      }
      // Exit check is scheduled ten minutes after the scan starts.
      if (FeatureChecker.isFeatureEnabled("ACCESSIBILITY_SERVICE")) {
        scheduleCleanup(10);
      }
      break;
    case 25: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : APPLICATION_UNINSTALLED");
      }
      if ((data != null) && ((data instanceof PackageChangeEvent)))
      {
        data = (PackageChangeEvent)data;
        if (ScanController.hasKeyLoggerRecord(AppController.getAppContext(), ((PackageChangeEvent)data).getPackageName().toString()))
        {
          // Resets the notified flag and removes the keylogger notification whose id is the fixed
          // prefix plus the package name.
          ScanController.setKeyLoggerNotified(AppController.getAppContext(), ((PackageChangeEvent)data).getPackageName(), false);
          String notificationId = "com.bratavio.platform.keylogger." + ((PackageChangeEvent)data).getPackageName();
          NotificationHelper.getInstance().removeById(AppController.getAppContext(), notificationId);
        }
        // Exclusion list and vulnerability record are updated only for removals.
        if (((PackageChangeEvent)data).isRemoved())
        {
          ScanController.updateExcludedAppList((PackageChangeEvent)data);
          VulnerabilityScanUiController.scanAndRecord(((PackageChangeEvent)data).getPackageName());
        }
      }
      // These refreshes and the listener notification run even when data is null or not a
      // PackageChangeEvent.
      VulnerabilityScanUiController.refreshVulnerabilityState();
      ScanController.showThreatNotification();
      AppController.getInstance().notifyListeners(10, null, 76);
      return 2;
    default: 
      return 3;
    }
    return 2;
  }
  
  /**
   * Only forwards to serviceHelper.onEngineCopyCompleted, after logging.
   */
  @Override
  public void onCancelled()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onCopyEngineCompleted()");
    }
    this.serviceHelper.onEngineCopyCompleted();
  }
  
  @Override
  public void onRefresh() {}
  
  @Override
  public void onInitialize()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onInitialize()");
    }
    // SDK is initialized before the remote listeners are registered. Notifier 6 added here is
    // removed in stop.
    doInit();
    RdmUtil.registerListener("scanSettings", new RdmScanImpl());
    AppController.getInstance().addNotifier(6, this, 0);
    RdmUtil.registerListener("av", new RdmScanCommands());
  }
  
  /**
   * Progress value is only logged.
   */
  @Override
  public void onProgress(int progress)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onCopyEngineProgress()" + progress);
    }
  }
  
  /**
   * Closes the database and clears the scan preferences before saving the two remote tokens. A
   * failing startBackgroundScan is logged and swallowed, so serviceHelper.onDeinitialize still
   * runs.
   */
  @Override
  public void onDeinitialize()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onDeinitialize()");
    }
    DatabaseManager.closeDatabase(AppController.getAppContext());
    ScanSettings2.clearPreferences();
    RdmUtil.saveToken("scanSettings");
    RdmUtil.saveToken("av");
    try
    {
      AntivirusFacade.startBackgroundScan();
    }
    catch (Exception e)
    {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable("SCANNER", 5, "ScanService: onDeinitialize()", e);
      }
    }
    this.serviceHelper.onDeinitialize();
  }
  
  @Override
  public void onFirstRun()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onFirstRun()");
    }
    // SDK is initialized before the database, and the exit ad is shown last.
    initScanSdk();
    DatabaseManager.initialize(AppController.getAppContext());
    showScanExitAd();
  }
  
  /**
   * Index value is ignored; the facade cache is cleared and failures are only logged.
   */
  @Override
  public void onIndexChanged(int index)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onOsUpgrade()");
    }
    try
    {
      AntivirusFacade.clearCache();
      return;
    }
    catch (Exception e)
    {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable("SCANNER", 5, "ScanService: onOsUpgrade()", e);
      }
    }
  }
  
  @Override
  public void onMessage(String message)
  {
    if (Logger2.loggingEnabled) {
      // Message text is ignored; only a fixed line is logged.
      Logger2.logMessage("SCANNER", 1, "ScanService: onLibraryLoadError()");
    }
  }
  
  @Override
  public void onScanComplete(int scanType, int source, ScanResultAggregate result)
  {
	  if (Logger2.loggingEnabled)
      {
		  Logger2.logMessageDeferred("SCANNER", 1, "Scan Completed: scanType " + scanType);
		  Logger2.logMessageDeferred("SCANNER", 1, "Scan Completed: Source " + source);
		  Logger2.logMessageDeferred("SCANNER", 1, "Scan Completed: Result " + result.toString());
      }
    // Result is forwarded whether or not logging is on.
    ScanController.onScanCompleted(scanType, source, result);
  }
  
  @Override
  public void onPackageChanged(String packageName)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: uploadFile()");
    }
    // Null package name skips the upload.
    if (packageName != null) {
      ScanController.uploadApk(packageName);
    }
  }
  
  @Override
  public void onFinished()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onCopyEngineStarted()");
    }
  }
  
  @Override
  public void onThreatRemoved(ScanResult2 result)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessageDeferred("SCANNER", 1, "File Scan Result: " + result.toString());
    }
    // Each file result goes to ScanController.onFileScanned.
    ScanController.onFileScanned(result);
  }
  
  /**
   * Runs the steps for each version threshold that oldVersion falls under, so one call can start
   * up to three engine threads. Example: fp policy from version 300 starts the "<= 325" thread,
   * the "< 500" copy thread and the final upgrade thread. A non-fp upgrade from 900 only records
   * the upgrade and returns at the "> 804" check.
   */
  @Override
  public void onUpgrade(int oldVersion, int newVersion)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onUpgrade() : " + oldVersion + " " + newVersion);
    }
    UpgradeTracker.recordUpgrade(oldVersion, newVersion);
    if (oldVersion <= 130) {
      showScanExitAd();
    }
    // None of the threads started below is joined, so this method returns before any engine copy
    // finishes. The engine upgrades hold this service's lock, so they run one after another.
    if (FeatureFlags.isFpPolicy())
    {
      if (oldVersion <= 325)
      {
        Thread engineThread = new Thread(new Runnable()
        {
          @Override
          public void run()
          {
            // Lock is held across the file upgrade, SDK re-init and cache clear, so another
            // upgrade thread cannot interleave with these three steps.
            synchronized (ScanService.this)
            {
              ScanService.this.upgradeEngineFiles();
              ScanService.reinitScanSdk(ScanService.this);
              AntivirusFacade.clearCache();
            }
          }
        });
        engineThread.start();
      }
    }
    else if (oldVersion <= 375)
    {
      initScanSdk();
      Thread copyThread = new Thread(new Runnable()
      {
        @Override
        public void run()
        {
          // Not in a synchronized block, but upgradeEngineFiles is synchronized itself, so the
          // copy still waits for the instance lock.
          ScanService.this.upgradeEngineFiles();
        }
      });
      copyThread.start();
    }
    // True exactly when oldVersion < 500; for example 450 fails the first test and passes the
    // second.
    if ((oldVersion < 402) || (oldVersion < 500))
    {
      initScanSdk();
      new Thread(new Runnable()
      {
        @Override
        public void run()
        {
          try
          {
            // Whole copy is skipped when FeatureFlags.isDisabledF() is true.
            boolean bool = FeatureFlags.isDisabledF();
            if (!bool)
            {
              if (!AppController.getInstance().getSettings().isChecked()) {
                LicenseHelper.refreshLicenseState();
              }
              // Both fdn and fp data sets are copied whatever the policy. They share one try, so
              // an IOException from the fdn copy also skips the fp copy.
              ScanService.copyEngineDir(AppController.getAppContext(), "fdn", ScanService.getFdnDirectory());
              ScanService.copyEngineDir(AppController.getAppContext(), "fp", ScanService.getFpDirectory());
            }
            return;
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
          }
        }
      }).start();
      // Set on the calling thread straight away, before the copy thread has finished.
      PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "FLOW_TYPE_UPGRADE", true);
    }
    // Returns only when oldVersion is above 804; for example 780 goes on to the report and the
    // upgrade thread.
    if ((oldVersion > 730) && (oldVersion > 804)) {
      return;
    }
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onUpgrade");
    }
    ScanReportSender.sendReport();
    // Set before the upgrade thread starts, so readers see the flag while the engine copy may
    // still be running.
    PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "IS_IN_UPGRADE_SCAN", true);
    Thread upgradeThread = new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        synchronized (ScanService.this)
        {
          ScanService.this.upgradeEngineFiles();
          ScanService.reinitScanSdk(ScanService.this);
          AntivirusFacade.clearCache();
        }
        // These preference writes and the listener registration run after the lock is released.
        PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_FORCUPDATE_RESET", 1);
        AntitheftUtil.addListener(new ProductKeyCallback());
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "IS_WALKTHROUGH_DISPLAYED", false);
      }
    });
    upgradeThread.start();
  }
  
  /**
   * Opens the database and runs doStart, then registers notifiers and may start real-time
   * scanning, which stop takes down again.
   */
  @Override
  public void start()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: start()");
    }
    // The database is opened before doStart, which issues the first scan.
    DatabaseManager.initialize(AppController.getAppContext());
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: INCLUDE_ANTI_KEYLOGGER is false");
    }
    doStart();
    // Numbers registered here, plus 6 from onInitialize, are the ones stop removes, except for 70.
    AppController.getInstance().addNotifier(15, this, 0);
    AppController.getInstance().addNotifier(17, this, 0);
    AppController.getInstance().addNotifier(69, this, 0);
    AppController.getInstance().addNotifier(53, this, 0);
    AppController.getInstance().addNotifier(52, this, 0);
    ScanController.onServiceStarted();
    // Real-time scanning starts only when the FeatureFlags8 setting is on at start time.
    if (FeatureFlags8.isRealTimeEnabled()) {
      initRealTimeScan();
    }
    // Schedules the malware-stat upload task as the last step.
    ScanUtil.scheduleMalwareStatUploadTask(AppController.getAppContext());
  }
  
  /**
   * Resets the facade and clears scanRunning before tearing down schedules and listeners. A
   * failure while removing scheduled scans is ignored, so the notifier removal still runs.
   */
  @Override
  public void stop()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: stop()");
    }
    AntivirusFacade.resetState();
    this.scanRunning = false;
    ScanFlagStore.setFlag(65536L);
    try
    {
      ScheduleScanController.deinitializeScheduledScans();
    }
    catch (Exception e) {}
    AppController.getInstance().removeNotifier(15, this, 0);
    AppController.getInstance().removeNotifier(52, this, 0);
    AppController.getInstance().removeNotifier(6, this, 0);
    AppController.getInstance().removeNotifier(17, this, 0);
    AppController.getInstance().removeNotifier(69, this, 0);
    AppController.getInstance().removeNotifier(53, this, 0);
    ScanController.onServiceStopped();
    RunningAppManager.getInstance().unregisterListener(this);
    // Real-time scanning is stopped only if the flag reads enabled now; it is not checked whether
    // it was started.
    if (FeatureFlags8.isRealTimeEnabled()) {
      stopRealTimeScan();
    }
    this.serviceHelper.stop();
  }
  
  @Override
  public void onScanProgress(int scanType, int source)
  {
    // Starts ScanController's scan-start handling before any logging.
    ScanController.onScanStarted(scanType, source);
    if (Logger2.loggingEnabled)
    {
    	Logger2.logMessageDeferred("SCANNER", 1, FeatureChecker.getFeatureLabel(11));
    	Logger2.logMessageDeferred("SCANNER", 1, "Scan Started: " + scanType);
    }
  }
  
  @Override
  public void onThreatFound(ScanResult2 result)
  {
    // Report is saved before the null check, so a null result still reaches ScanController;
    // listeners are notified afterwards in every case.
    ScanController.saveApplicationThreatReport(result);
    if (result != null && Logger2.loggingEnabled) {
      Logger2.logMessageDeferred("SCANNER", 1, "Application Scan Result: " + result.toString());
    }
    AppController.getInstance().notifyListeners(10, null, 76);
  }
  
  @Override
  public void onAppBlocked(VulnerabilityScanResult result)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessageDeferred("SCANNER", 1, "Vulnerable App Scan Result: " + result.toString());
    }
    // Blocked-app results go to the asynchronous keylogger check.
    ScanController.checkKeyLoggerAsync(result);
  }
  
  @Override
  public void onAppScanned(VulnerabilityScanResult result)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessageDeferred("SCANNER", 1, "Vulnerable File Scan Result: " + result.toString());
    }
    // Scanned-app results go to ScanController.onKeyLoggerEvent.
    ScanController.onKeyLoggerEvent(result);
  }
  
  /**
   * Each call replaces activeScanIntent with a new intent for the observer service and starts that
   * service; it logs whether or not logging is enabled.
   */
  public void startRealTimeScan()
  {
    Logger2.logMessage("SCANNER", 1, "ScanService: startRealTimeScan");
    this.activeScanIntent = new Intent(AppController.getInstance().getContext(), FileSystemObserverService.class);
    AppController.getInstance().getContext().startService(this.activeScanIntent);
  }
  
  public Boolean isRealTimeScanEnabled()
  {
    // && binds tighter than ||, so this is (not disabled and no active subscription) or an empty
    // key. Example: an empty store key gives true whatever the other two checks say.
    return (!FeatureFlags.isDisabledB()) && (!LibraryHolder.Companion.getLibrary().getSubscription().isActive()) || (StringUtils3.isEmpty(LibraryHolder.Companion.getLibrary().getStore().getKey()));
  }
  
  /**
   * Intent is kept after stopping, so a later call sends the stop again.
   */
  public void stopRealTimeScan()
  {
    Logger2.logMessage("SCANNER", 1, "ScanService: stopRealTimeScan");
    if (this.activeScanIntent != null) {
      AppController.getInstance().getContext().stopService(this.activeScanIntent);
    }
  }
  
  /**
   * Schedules the real-time worker hourly and stores the current time under the worker's tag
   * before starting the observer service. Calls from onEvent and start each repeat these steps.
   */
  public void initRealTimeScan()
  {
    Logger2.logMessage("SCANNER", 1, "ScanService: initRealTimeScan");
    Context context = AppController.getInstance().getContext();
    WorkRequestBuilder2 workRequest = new WorkRequestBuilder2(getRealTimeScanComponent(context));
    workRequest.setWorkerClassName(RealtTimeScanWorker.REAL_SCAN_WORK_TAG);
    workRequest.setRepeatInterval(1L, TimeUnit.HOURS);
    PreferenceStore.putLong2(context, "Mobsec", RealtTimeScanWorker.REAL_SCAN_WORK_TAG, System.currentTimeMillis());
    WorkScheduler2.INSTANCE.schedulePeriodicWork(context, workRequest);
    startRealTimeScan();
  }
  
  /**
   * Synchronized on this instance, which is the same lock the onUpgrade threads take. Each asset
   * listed under "engine" is copied to the internal "engine" directory, and the two dat files are
   * copied a second time into the fp or fdn directory.
   */
  public synchronized void upgradeEngineFiles()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("ENGINE", 3, "upgradeEngineFiles");
    }
    String enginePath = EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()) + File.separator + "engine";
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("ENGINE", 1, "ScanService engin path =" + enginePath);
    }
    File engineDir = new File(enginePath);
    // A missing engine directory is only logged; the copy still goes ahead.
    if ((!engineDir.isDirectory()) && (Logger2.loggingEnabled)) {
      Logger2.logMessage("ENGINE", 1, "ScanService engin path not found =" + enginePath);
    }
    AssetManager assetManager = AppController.getAppContext().getAssets();
    if (assetManager == null)
    {
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("ENGINE", 5, "upgradeEngineFiles assetManager null");
      }
      return;
    }
    String[] assetNames;
    int i;
    try
    {
      assetNames = assetManager.list("engine");
      // Null or empty asset listing ends the upgrade without copying anything.
      if ((assetNames == null) || (assetNames.length == 0))
      {
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("ENGINE", 5, "upgradeEngineFiles assetsList null");
        }
        return;
      }
      int count = assetNames.length;
      // Copy loop below uses this index, so it starts from the first name.
      i = 0;
      for (int j = 0; j < count; j++)
      {
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("ENGINE", 1, "ScanService : Assets " + assetNames[j]);
        }
      }
    }
    catch (Exception e)
    {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable("ENGINE", 5, "upgradeEngineFiles", e);
      }
      return;
    }
    String assetPrefix = "engine" + File.separator;
    int count = assetNames.length;
    String datFilePath = "";
    while (i < count)
    {
      String assetName = assetNames[i];
      String assetPath = assetPrefix + assetName;
      String policyAssetPath;
      // fp or fdn source is picked on every pass from the current policy flag.
      if (FeatureFlags.isFpPolicy()) {
        policyAssetPath = "fp" + File.separator + assetName;
      } else {
        policyAssetPath = "fdn" + File.separator + assetName;
      }
      String targetPath = NewsFile.joinPath(EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), assetPath);
      // datFilePath changes only for the two dat names; for other names it keeps its last value
      // and is not used.
      if ((assetName.contains("infomisc.dat")) || (assetName.contains("infoeml.dat")))
      {
        datFilePath = NewsFile.joinPath(EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), policyAssetPath);
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("ENGINE", 1, "upgradeEngineFiles filePathForDatFiles = " + datFilePath);
        }
      }
      if (Logger2.loggingEnabled)
      {
        Logger2.logMessage("ENGINE", 1, "ScanService : upgradeEngineFiles oldFilePath: " + assetPath);
        Logger2.logMessage("ENGINE", 1, "ScanService : upgradeEngineFiles newFilePath: " + targetPath);
      }
      try
      {
        // Result of the delete is only logged, so the copy proceeds even when the target did not
        // exist.
        boolean deleted = new File(targetPath).delete();
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("ENGINE", 1, "ScanService : " + (deleted ? "1Deleted" : "Fail") + " =" + targetPath);
        }
        StorageUtils.copyAssetFile(assetPath, targetPath);
        // Example under fp policy: "engine/infomisc.dat" goes to <root>/engine/infomisc.dat, then
        // "fp/infomisc.dat" goes to <root>/fp/infomisc.dat.
        if ((assetPath.contains("infoeml.dat")) || (assetPath.contains("infomisc.dat")))
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("ENGINE", 1, "upgradeEngineFiles copy fdn/fp files to device fdn/fp folder");
          }
          StorageUtils.copyAssetFile(policyAssetPath, datFilePath);
        }
      }
      catch (IOException e)
      {
        // A failed file is logged and skipped; the loop continues with the next name.
        if (Logger2.loggingEnabled) {
          Logger2.logWithThrowable("ENGINE", 5, "upgradeEngineFiles file copy failed " + assetName, e);
        }
      }
      i += 1;
    }
  }
  
  /**
   * Static entry point for the upgrade thread; it uses the copy that prefers a localized asset
   * variant when one exists.
   */
  static void copyEngineDir(Context context, String assetDir, String targetDir)
    throws IOException
  {
    copyNReplaceAllNewFiles(context, assetDir, targetDir);
  }
  
  /**
   * Resolves to the app's internal "fp" directory.
   */
  static String getFpDirectory()
  {
    return resolveFpDirectory();
  }
  
  private static String resolveFdnDirectory()
  {
    return EnginePathProvider.getInternalAppFilePath(AppController.getAppContext(), "fdn");
  }
  
  /**
   * Resolves to the app's internal "fdn" directory.
   */
  static String getFdnDirectory()
  {
    return resolveFdnDirectory();
  }
  
  private static String resolveFpDirectory()
  {
    return EnginePathProvider.getInternalAppFilePath(AppController.getAppContext(), "fp");
  }
  
  /**
   * Lets the anonymous upgrade threads re-run the private SDK initialization.
   */
  static void reinitScanSdk(ScanService service)
  {
    service.initScanSdk();
  }
  
  /**
   * Any exception, including a null core component, yields the empty string.
   */
  public String getEngineVersion()
  {
    try
    {
      return AntivirusFacade.getCoreComponent().version;
    }
    catch (Exception e) {}
    return "";
  }
  
  /**
   * Any exception, including a null core component, yields 0.
   */
  public long getEngineTimestamp()
  {
    try
    {
      return AntivirusFacade.getCoreComponent().virusDatabaseDate;
    }
    catch (Exception e) {}
    return 0L;
  }
  
  /**
   * Names the real-time worker class for the periodic work request.
   */
  public ComponentName getRealTimeScanComponent(Context context)
  {
    return new ComponentName(context, RealtTimeScanWorker.class);
  }
  
  /**
   * Handles the product-key registration response. It does nothing when
   * FeatureFlags.isDisabledB() is true or the result is null. A result that is not a TextValue
   * throws ClassCastException.
   */
  class ProductKeyCallback
    implements ResultCallback4
  {
    ProductKeyCallback() {}
    
    @Override
    public void onResult(Object result)
    {
      if (FeatureFlags.isDisabledB()) {
        return;
      }
      if (result == null) {
        return;
      }
      final TextValue response = (TextValue)result;
      // Status is compared case-insensitively. On success, retry is enabled and a non-empty text
      // is applied as a remote command on the main thread.
      if (response.getStatus().equalsIgnoreCase("SUCCESS"))
      {
        Logger2.logMessage("UPDATE", 1, "ScanService: parseResponseCheckProductKeyRegistration account already registered");
        RdmUtil.setRetryEnabled(true);
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
          @Override
          public void run()
          {
            if (!StringUtils3.isEmpty(response.getText())) {
              AntitheftUtil.applyRemoteCommand(response.getText());
            }
          }
        });
      }
      else if (ScanService.this.isRealTimeScanEnabled() && response.getStatus().equalsIgnoreCase("ERROR") && response.getErrorCode() == 178 || response.getErrorCode() == 800)
      {
        Logger2.logMessage("UPDATE", 1, "ScanService: parseResponseCheckProductKeyRegistration Product expired continue with free");
        RdmUtil.setRetryEnabled(true);
      }
      else
      {
        // Every other response posts a null remote command to the main thread and disables retry.
        Logger2.logMessage("UPDATE", 1, "ScanService: parseResponseCheckProductKeyRegistration create new account");
        Handler localHandler = new Handler(Looper.getMainLooper());
        Runnable local1 = new Runnable()
        {
          @Override
          public void run()
          {
            AntitheftUtil.applyRemoteCommand(null);
          }
        };
        localHandler.post(local1);
        // Retry is disabled at once; the posted runnable runs later on the main thread.
        RdmUtil.setRetryEnabled(false);
      }
    }
  }
}
