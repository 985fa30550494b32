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
 * Handles the scan service lifecycle, SDK setup, app events, real-time scanning and engine file
 * upgrades. It registers itself as a notifier and as an SDK listener, so start and stop must stay
 * paired.
 */
public class ScanService
  implements ServiceHandle, ServiceLifecycle, ServiceControl, EventListener3, IndexChangeListener, ScanResultListener, ProgressListener2
{
  private static final String _LOCALE_DIR_PREFIX = "locale-";
  static final String DIRECTORY_ENGINE_FDN = "fdn";
  static final String DIRECTORY_ENGINE_FP = "fp";
  private static final String LOG_TAG = "ScanService: ";
  static Intent fileObserverIntent = new Intent(AppController.getInstance().getContext(), FileSystemObserverService.class);
  Intent activeScanIntent;
  private CleanupHelper cleanupHelper = new CleanupHelper();
  private boolean scanRunning;
  private UpdateService serviceHelper = new UpdateService();
  
  /**
   * The check runs once, paramInt minutes later, on a new single-thread executor created for each
   * call. The feature flag is read again when the task fires, so switching the feature off in the
   * meantime prevents the exit.
   */
  private void scheduleCleanup(int paramInt)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 5, "scheduleCleanup");
    }
    // Exits the process when another app is in the foreground
    Runnable local2 = new Runnable()
    {
      @Override
      public void run()
      {
        if (!FeatureChecker.isFeatureEnabled("ACCESSIBILITY_SERVICE")) {
          return;
        }
        // A null foreground package does not equal the app's own package, so it also leads to
        // exit.
        String str1 = RunningAppManager.getInstance().getForegroundPackage();
        String str2 = AppController.getAppContext().getPackageName();
        if (!str2.equals(str1))
        {
          if (Logger2.loggingEnabled)
          {
            Logger2.logMessage("SCANNER", 5, "Schedule Memory cleanup after five min currentForegroundApp= " + str1 + " qhApp=" + str2);
            Logger2.logMessageDeferred("SCANNER", 1, "Schedule Memory cleanup after five min currentForegroundApp= " + str1 + " qhApp=" + str2);
          }
          System.exit(0);
        }
      }
    };
    ScheduledExecutorService localExecutor = Executors.newSingleThreadScheduledExecutor();
    localExecutor.schedule(local2, paramInt, TimeUnit.MINUTES);
    localExecutor.shutdown();
  }
  
  /**
   * Copies each entry listed directly under asset directory paramString1 into paramString2 under
   * the same name. An empty listing copies nothing. The first failing copy throws, so later
   * entries are not copied.
   */
  private static void copyNReplaceAllNewFiles(Context paramContext, String paramString1, String paramString2)
    throws IOException
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles() ");
    }
    String[] arrayOfString = paramContext.getAssets().list(paramString1);
    if (Logger2.loggingEnabled)
    {
      Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles :oldFilepath : QHSDK :  " + paramString1);
      Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles :newFilePath : QHSDK :  " + paramString2);
    }
    int j = arrayOfString.length;
    int i = 0;
    while (i < j)
    {
      String str1 = arrayOfString[i];
      String str2 = NewsFile.joinPath(paramString2, str1);
      String str3 = NewsFile.joinPath(paramString1, str1);
      copyAssetFile(paramContext, str3, str2);
      if (Logger2.loggingEnabled)
      {
        Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles()oldFileName =  " + str3);
        Logger2.logMessage("ScanService: ", 5, "ScanService: copyNReplaceAllNewFiles() newFileName=  " + str2);
      }
      i += 1;
    }
  }
  
  private void doInit()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: doInit()");
    }
    initScanSdk();
  }
  
  // Falls back to the given path when no localized asset exists
  private static String getLocalizedAssetPath(Context paramContext, String paramString)
  {
    // The candidate is locale-<language>/<path>. For language "de" and path "fdn/a.dat" it is
    // "locale-de/fdn/a.dat". Existence is tested by opening the asset and closing it at once, and
    // any IOException counts as not found.
    Locale localLocale = paramContext.getResources().getConfiguration().locale;
    String str = "locale-" + localLocale.getLanguage();
    String localizedPath = new File(str, paramString).getPath();
    try
    {
      paramContext.getAssets().open(localizedPath).close();
      return localizedPath;
    }
    catch (IOException localIOException) {}
    return paramString;
  }
  
  /**
   * Builds the SDK configuration from the current flags and keys and passes it to AntivirusFacade.
   * It is called again after engine files are replaced so that the SDK picks them up.
   */
  private void initScanSdk()
  {
    if (Logger2.loggingEnabled)
    {
    	Logger2.logMessageDeferred("SCANNER", 1, FeatureChecker.getFeatureLabel(11));
    	Logger2.logMessageDeferred("SCANNER", 1, "Scan Sdk Init");
    }
    ScanConfig4 localScanConfig4 = new ScanConfig4();
    localScanConfig4.context = AppController.getAppContext();
    localScanConfig4.localEngineEnabled = FeatureFlags8.getFullScan();
    localScanConfig4.engineEnabled = FeatureFlags8.getDeepScan();
    localScanConfig4.cloudEnabled = FeatureFlags8.getScanDepth();
    localScanConfig4.cloudScanEnabled = true;
    localScanConfig4.installed = true;
    localScanConfig4.scanState = 1;
    localScanConfig4.options = this;
    localScanConfig4.scanType = 0;
    CloudConfig localCloudConfig = new CloudConfig();
    localCloudConfig.encKey = HttpConstants.getEncKey();
    localCloudConfig.licenseKey = LibraryHolder.Companion.getLibrary().getStore().getKey();
    localCloudConfig.productKey = AppController.getInstance().getProductKey();
    localCloudConfig.logEnabled = LoggerConfig.isEnabled();
    localCloudConfig.serverUrl = HttpConstants.getServerUrl();
    localCloudConfig.httpConnectTimeout = ResourceUtils2.getInteger2(PrefKeys.sfc_http_connection_timeout);
    localCloudConfig.httpReadTimeout = ResourceUtils2.getInteger2(PrefKeys.sfc_http_read_timeout);
    localCloudConfig.maxRetryAttempts = ResourceUtils2.getInteger2(PrefKeys.sfc_max_retry_attempt);
    // The device id falls back from IMEI to ANDROID_ID and then to an empty string, so deviceId is
    // never null.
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
  
  private static void copyAssetFile(Context paramContext, String paramString1, String paramString2)
    throws IOException
  {
    // Mode 3 is AssetManager.ACCESS_BUFFER. The source path is first replaced by its
    // locale-specific variant when that asset exists.
    InputStream localInputStream = paramContext.getAssets().open(getLocalizedAssetPath(paramContext, paramString1), 3);
    OutputStream localOutputStream = null;
    try
    {
      localOutputStream = new NewsFile(paramString2).getOutputStream(paramContext, false);
      // Copies in 4096-byte chunks until read returns -1, so an empty asset produces an empty
      // target file.
      byte[] arrayOfByte = new byte[4096];
      for (;;)
      {
        int i = localInputStream.read(arrayOfByte);
        if (i == -1) {
          break;
        }
        localOutputStream.write(arrayOfByte, 0, i);
      }
    }
    catch (QhFileException localQhFileException)
    {
      // A QhFileException from opening the target is rethrown as an IOException that keeps only
      // the message, so callers deal with one exception type.
      throw new IOException(localQhFileException.getMessage());
    }
    finally
    {
      try
      {
        localInputStream.close();
      }
      finally
      {
        if (localOutputStream != null) {
          localOutputStream.close();
        }
      }
    }
  }
  
  /**
   * Definitions are updated before scheduled scans are set up, and the last-scan time is saved
   * before the closing scan request.
   */
  private void doStart()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: doStart()");
    }
    this.scanRunning = true;
    AntivirusFacade.updateDefinitions();
    if (ScanUtil.INSTANCE.checkAndStartScan()) {
      ScheduleScanController.initializeScheduledScans2();
    }
    ScanController.updateScanFlags();
    AppController.getInstance().addNotifier(15, this, 0);
    FeatureFlags8.setDefaultScanEnabled(false);
    ScanController.showThreatNotification();
    VulnerabilityScanUiController.refreshVulnerabilityState();
    if (FeatureFlags.isFpMode()) {
    	ScanController.setScanNowNotificationTimer2();
    }
    ScanUtil.updateLastScanTime();
    AntivirusFacade.scanPaths(1, 0, false, null);
  }
  
  private void processKeyLogging()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "processKeyLogging");
    }
    ScanController.detectKeyLogger(AppController.getAppContext());
  }
  
  private void showScanExitAd()
  {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = ResourceUtils2.getString2(StringIds.phone_scan_ad_scanning_exit);
    AdBanner.show(AppController.getAppContext(), arrayOfString);
  }
  
  /**
   * Returns 2 or 3 to the caller. Unknown events return 3, and events 65 and 50 return 3 even
   * after acting on them.
   */
  @Override
  public int onEvent(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 135: 
      // A missing or non-Boolean payload returns without touching real-time scan.
      if ((paramObject == null) || (!(paramObject instanceof Boolean))) {
        return 2;
      }
      boolean bool = ((Boolean)paramObject).booleanValue();
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() REALTIME_SCAN_CHANGED = " + bool);
      }
      if (bool) {
        initRealTimeScan();
      } else {
        stopRealTimeScan();
      }
      break;
    case 108: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : Log setting changed");
      }
      AntivirusFacade.setBackgroundScan(LoggerConfig.isEnabled());
      return 2;
    case 28: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : TIME_CHANGED : Perform quarantine cleanup");
      }
      try
      {
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : TIME_CHANGED : Perform quarantine cleanup after " + FeatureFlags8.getQuarantineDays() + "days");
        }
        // A failure here is logged and does not stop the logging that follows.
        AntivirusFacade.setMode(FeatureFlags8.getQuarantineDays());
        ScanBeforeDownloadController.reportAnalytics();
      }
      catch (Exception localException)
      {
        if (Logger2.loggingEnabled) {
          Logger2.logWithThrowable("SCANNER", 5, "ScanService: eventNotify() : TIME_CHANGED ", localException);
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
      // Only a String payload triggers the key-logger check.
      if ((paramObject != null) && ((paramObject instanceof String)))
      {
        paramObject = (String)paramObject;
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("SCANNER", 1, "Service: event FOREGROUND_APPLICATION " + (String)paramObject);
        }
        processKeyLogging();
      }
      break;
    case 65: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() ScanService LICENSE_INFO_MODIFIED");
      }
      try
      {
        if (ScanUtil.INSTANCE.checkAndStartScan())
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() ScanService LICENSE_INFO_MODIFIED");
          }
          ScheduleScanController.initializeScheduledScans2();
        }
        else
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() ScanService LICENSE_INFO_MODIFIED");
          }
          ScheduleScanController.deinitializeScheduledScans2();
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
      if ((paramObject != null) && ((paramObject instanceof PackageChangeEvent)))
      {
        paramObject = (PackageChangeEvent)paramObject;
        // Changes to the app's own packages are ignored. Of the rest, only system updates are
        // scanned.
        if (AppInfoUtils.isOwnOrBrataVioPackage(AppController.getAppContext(), ((PackageChangeEvent)paramObject).getPackageName())) {
          return 3;
        }
        if (((PackageChangeEvent)paramObject).isSystemUpdate())
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : Scan Updated System App: " + ((PackageChangeEvent)paramObject).getAppName());
          }
          AntivirusFacade.scanPaths(5, 0, true, ((PackageChangeEvent)paramObject).getPackageName());
        }
      }
      return 3;
    case 36: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : ENGINE_UPDATED : start scan");
      }
      boolean bool1 = FeatureFlags8.getDeepScan();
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
          // When the engine asks for system apps and the installed list is not empty, a scan is
          // issued and the method returns here. That skips the fallback scan and the cleanup
          // scheduling below. An exception falls through to the fallback instead.
          if ((localObject != null) && (!(((ArrayList)localObject).isEmpty())))
          {
            // arrayOfString is used only when the auto scan type is off.
            String[] arrayOfString = new String[((ArrayList)localObject).size()];
            arrayOfString = (String[])((ArrayList)localObject).toArray(arrayOfString);
            try
            {
              if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : ENGINE_UPDATED :Scanning all installed Apps");
              }
              if (ScanController.isRapidScanEnabled())
              {
                ScanUtil.updateLastScanTime();
                AntivirusFacade.scanPaths(ScanController.adjustScanType(2), 0, true);
              }
              else
              {
                AntivirusFacade.scanPaths(5, 0, bool1, arrayOfString);
              }
              return 2;
            }
            catch (Exception localException1)
            {
              if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5, "eventNotify: ", localException1);
              }
            }
          }
        }
      }
      // This fallback scan runs when the engine did not ask for system apps, when the list was
      // empty, or when the scan above threw.
      ScanUtil.updateLastScanTime();
      if (ScanController.isRapidScanEnabled()) {
        AntivirusFacade.scanPaths(ScanController.adjustScanType(2), 0, true);
      } else {
        AntivirusFacade.scanPaths(1, 0, bool1);
      }
      if (FeatureChecker.isFeatureEnabled("ACCESSIBILITY_SERVICE")) {
        scheduleCleanup(10);
      }
      break;
    case 25: 
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("SCANNER", 1, "ScanService: eventNotify() : APPLICATION_UNINSTALLED");
      }
      if ((paramObject != null) && ((paramObject instanceof PackageChangeEvent)))
      {
        paramObject = (PackageChangeEvent)paramObject;
        if (ScanController.hasKeyLoggerRecord(AppController.getAppContext(), ((PackageChangeEvent)paramObject).getPackageName().toString()))
        {
          ScanController.setKeyLoggerNotified(AppController.getAppContext(), ((PackageChangeEvent)paramObject).getPackageName(), false);
          // The notification removed is the one whose id is this prefix plus the package name.
          String str = "com.bratavio.platform.keylogger." + ((PackageChangeEvent)paramObject).getPackageName();
          NotificationHelper.getInstance().removeById(AppController.getAppContext(), str);
        }
        // The excluded-app list and the vulnerability record are updated only for a removed
        // package.
        if (((PackageChangeEvent)paramObject).isRemoved())
        {
          ScanController.updateExcludedAppList2((PackageChangeEvent)paramObject);
          VulnerabilityScanUiController.scanAndRecord(((PackageChangeEvent)paramObject).getPackageName());
        }
      }
      // These run even without a PackageChangeEvent payload.
      VulnerabilityScanUiController.refreshVulnerabilityState();
      ScanController.showThreatNotification();
      AppController.getInstance().notifyListeners(10, null, 76);
      return 2;
    default: 
      return 3;
    }
    return 2;
  }
  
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
    // The SDK is initialized before the remote listeners are registered.
    doInit();
    RdmUtil.registerListener("scanSettings", new RdmScanImpl());
    AppController.getInstance().addNotifier(6, this, 0);
    RdmUtil.registerListener("av", new RdmScanCommands());
  }
  
  @Override
  public void onProgress(int paramInt)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onCopyEngineProgress()" + paramInt);
    }
  }
  
  @Override
  public void onDeinitialize()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onDeinitialize()");
    }
    // The database is closed and scan preferences are cleared before the tokens are saved. A
    // failure from startBackgroundScan is logged, and serviceHelper is still deinitialized.
    DatabaseManager.closeDatabase(AppController.getAppContext());
    ScanSettings2.clearPreferences();
    RdmUtil.saveToken("scanSettings");
    RdmUtil.saveToken("av");
    try
    {
      AntivirusFacade.startBackgroundScan();
    }
    catch (Exception localException)
    {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable("SCANNER", 5, "ScanService: onDeinitialize()", localException);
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
    // The SDK is initialized first, then the database is opened, then the ad is shown.
    initScanSdk();
    DatabaseManager.initialize(AppController.getAppContext());
    showScanExitAd();
  }
  
  @Override
  public void onIndexChanged(int paramInt)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onOsUpgrade()");
    }
    // Failures while clearing the cache are logged and ignored.
    try
    {
      AntivirusFacade.clearCache();
      return;
    }
    catch (Exception localException)
    {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable("SCANNER", 5, "ScanService: onOsUpgrade()", localException);
      }
    }
  }
  
  @Override
  public void onMessage(String paramString)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onLibraryLoadError()");
    }
  }
  
  @Override
  public void onScanComplete(int paramInt1, int paramInt2, ScanResultAggregate paramScanResultAggregate)
  {
	  if (Logger2.loggingEnabled)
      {
		  Logger2.logMessageDeferred("SCANNER", 1, "Scan Completed: scanType " + paramInt1);
		  Logger2.logMessageDeferred("SCANNER", 1, "Scan Completed: Source " + paramInt2);
		  Logger2.logMessageDeferred("SCANNER", 1, "Scan Completed: Result " + paramScanResultAggregate.toString());
      }
    ScanController.onScanCompleted2(paramInt1, paramInt2, paramScanResultAggregate);
  }
  
  @Override
  public void onPackageChanged(String paramString)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: uploadFile()");
    }
    if (paramString != null) {
      ScanController.uploadApk(paramString);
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
  public void onThreatRemoved(ScanResult2 paramScanResult)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessageDeferred("SCANNER", 1, "File Scan Result: " + paramScanResult.toString());
    }
    ScanController.onFileScanned(paramScanResult);
  }
  
  @Override
  public void onUpgrade(int paramInt1, int paramInt2)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onUpgrade() : " + paramInt1 + " " + paramInt2);
    }
    UpgradeTracker.recordUpgrade(paramInt1, paramInt2);
    if (paramInt1 <= 130) {
      showScanExitAd();
    }
    // None of the threads started below is joined, so this method returns before any engine copy
    // finishes. The engine upgrades hold this service's lock, so they run one after another.
    if (FeatureFlags.isFpPolicy())
    {
      // Under the fp policy, first arguments up to 325 refresh the engine files, then reinitialize
      // the SDK, then clear its cache, in that order, so the SDK starts from the copied files.
      if (paramInt1 <= 325)
      {
        Object localObject = new Thread(new Runnable()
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
          }
        });
        ((Thread)localObject).start();
      }
    }
    else if (paramInt1 <= 375)
    {
      // Without the fp policy, first arguments up to 375 initialize the SDK before the engine
      // files are copied, which is the reverse of the fp branch.
      initScanSdk();
      Thread localThread = new Thread(new Runnable()
      {
        @Override
        public void run()
        {
          ScanService.this.upgradeEngineFiles();
        }
      });
      localThread.start();
    }
    // Any first argument below 500 takes this branch. The SDK is initialized on the calling
    // thread, and the fdn and fp directories are copied from assets on a background thread.
    // FLOW_TYPE_UPGRADE is written right after that thread starts, so it is already set before the
    // copy ends.
    if ((paramInt1 < 402) || (paramInt1 < 500))
    {
      initScanSdk();
      new Thread(new Runnable()
      {
        @Override
        public void run()
        {
          try
          {
            boolean bool = FeatureFlags.isDisabledF();
            if (!bool)
            {
              // The license is refreshed only when it has not been checked yet.
              if (!AppController.getInstance().getSettings().isChecked()) {
                LicenseHelper.refreshLicenseState();
              }
              // fdn is copied before fp. An IOException from either ends the thread, so an fdn
              // failure leaves fp uncopied, and the error is only printed. When isDisabledF is
              // true, nothing is copied.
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
      PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "FLOW_TYPE_UPGRADE", true);
    }
    // Returns only when the first argument is above 804. At 804 or below, the report is sent and
    // the upgrade thread below runs.
    if ((paramInt1 > 730) && (paramInt1 > 804)) {
      return;
    }
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: onUpgrade");
    }
    ScanReportSender.sendReport();
    PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "IS_IN_UPGRADE_SCAN", true);
    Object other = new Thread(new Runnable()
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
        PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_FORCUPDATE_RESET", 1);
        AntitheftUtil.addListener(new ProductKeyCallback());
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "IS_WALKTHROUGH_DISPLAYED", false);
      }
    });
    ((Thread)other).start();
  }
  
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
    AppController.getInstance().addNotifier(15, this, 0);
    AppController.getInstance().addNotifier(17, this, 0);
    AppController.getInstance().addNotifier(69, this, 0);
    AppController.getInstance().addNotifier(53, this, 0);
    AppController.getInstance().addNotifier(52, this, 0);
    ScanController.onServiceStarted();
    // Real-time scan starts only when virus protection is on.
    if (FeatureFlags8.isRealTimeEnabled()) {
      initRealTimeScan();
    }
    ScanUtil.scheduleMalwareStatUploadTask(AppController.getAppContext());
  }
  
  @Override
  public void stop()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("SCANNER", 1, "ScanService: stop()");
    }
    AntivirusFacade.resetState();
    this.scanRunning = false;
    ScanFlagStore.setFlag(65536L);
    // Failures while removing scheduled scans are ignored so that the rest of the shutdown still
    // runs.
    try
    {
      ScheduleScanController.deinitializeScheduledScans2();
    }
    catch (Exception localException) {}
    AppController.getInstance().removeNotifier(15, this, 0);
    AppController.getInstance().removeNotifier(52, this, 0);
    AppController.getInstance().removeNotifier(6, this, 0);
    AppController.getInstance().removeNotifier(17, this, 0);
    AppController.getInstance().removeNotifier(69, this, 0);
    AppController.getInstance().removeNotifier(53, this, 0);
    ScanController.onServiceStopped();
    RunningAppManager.getInstance().unregisterListener(this);
    // Real-time scan is stopped only if virus protection is still on at stop time.
    if (FeatureFlags8.isRealTimeEnabled()) {
      stopRealTimeScan();
    }
    this.serviceHelper.stop();
  }
  
  @Override
  public void onScanProgress(int paramInt1, int paramInt2)
  {
    ScanController.onScanStarted(paramInt1, paramInt2);
    if (Logger2.loggingEnabled)
    {
    	Logger2.logMessageDeferred("SCANNER", 1, FeatureChecker.getFeatureLabel(11));
    	Logger2.logMessageDeferred("SCANNER", 1, "Scan Started: " + paramInt1);
    }
  }
  
  @Override
  public void onThreatFound(ScanResult2 paramScanResult)
  {
    ScanController.saveApplicationThreatReport(paramScanResult);
    if (paramScanResult != null && Logger2.loggingEnabled) {
      Logger2.logMessageDeferred("SCANNER", 1, "Application Scan Result: " + paramScanResult.toString());
    }
    AppController.getInstance().notifyListeners(10, null, 76);
  }
  
  @Override
  public void onAppBlocked(VulnerabilityScanResult paramVulnerabilityScanResult)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessageDeferred("SCANNER", 1, "Vulnerable App Scan Result: " + paramVulnerabilityScanResult.toString());
    }
    ScanController.checkKeyLoggerAsync(paramVulnerabilityScanResult);
  }
  
  @Override
  public void onAppScanned(VulnerabilityScanResult paramVulnerabilityScanResult)
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessageDeferred("SCANNER", 1, "Vulnerable File Scan Result: " + paramVulnerabilityScanResult.toString());
    }
    ScanController.onKeyLoggerEvent(paramVulnerabilityScanResult);
  }
  
  public void startRealTimeScan()
  {
    Logger2.logMessage("SCANNER", 1, "ScanService: startRealTimeScan");
    this.activeScanIntent = new Intent(AppController.getInstance().getContext(), FileSystemObserverService.class);
    AppController.getInstance().getContext().startService(this.activeScanIntent);
  }
  
  public Boolean isRealTimeScanEnabled()
  {
    return (!FeatureFlags.isDisabledB()) && (!LibraryHolder.Companion.getLibrary().getSubscription().isActive()) || (StringUtils3.isEmpty(LibraryHolder.Companion.getLibrary().getStore().getKey()));
  }
  
  public void stopRealTimeScan()
  {
    Logger2.logMessage("SCANNER", 1, "ScanService: stopRealTimeScan");
    // Does nothing when this instance never started the observer service, because the intent is
    // set only in startRealTimeScan.
    if (this.activeScanIntent != null) {
      AppController.getInstance().getContext().stopService(this.activeScanIntent);
    }
  }
  
  /**
   * Schedules the real-time worker to repeat every hour and records the scheduling time under the
   * worker tag. It then starts the file observer service at once instead of waiting for the first
   * run.
   */
  public void initRealTimeScan()
  {
    Logger2.logMessage("SCANNER", 1, "ScanService: initRealTimeScan");
    Context localContext = AppController.getInstance().getContext();
    WorkRequestBuilder2 localWorkRequestBuilder2 = new WorkRequestBuilder2(getRealTimeScanComponent(localContext));
    localWorkRequestBuilder2.setWorkerClassName(RealtTimeScanWorker.REAL_SCAN_WORK_TAG);
    localWorkRequestBuilder2.setRepeatInterval(1L, TimeUnit.HOURS);
    PreferenceStore.putLong2(localContext, "Mobsec", RealtTimeScanWorker.REAL_SCAN_WORK_TAG, System.currentTimeMillis());
    WorkScheduler2.INSTANCE.schedulePeriodicWork(localContext, localWorkRequestBuilder2);
    startRealTimeScan();
  }
  
  /**
   * Copies every entry listed under the "engine" assets into <internal files root>/engine,
   * replacing files already there. Returns without copying when the asset manager is null, the
   * listing is empty, or listing throws.
   */
  public synchronized void upgradeEngineFiles()
  {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("ENGINE", 3, "upgradeEngineFiles");
    }
    String str1 = EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()) + File.separator + "engine";
    if (Logger2.loggingEnabled) {
      Logger2.logMessage("ENGINE", 1, "ScanService engin path =" + str1);
    }
    File localFile = new File(str1);
    // A missing engine directory is only logged, and copying still goes ahead.
    if ((!localFile.isDirectory()) && (Logger2.loggingEnabled)) {
      Logger2.logMessage("ENGINE", 1, "ScanService engin path not found =" + str1);
    }
    AssetManager localAssetManager = AppController.getAppContext().getAssets();
    if (localAssetManager == null)
    {
      if (Logger2.loggingEnabled) {
        Logger2.logMessage("ENGINE", 5, "upgradeEngineFiles assetManager null");
      }
      return;
    }
    String[] arrayOfString;
    int i;
    try
    {
      arrayOfString = localAssetManager.list("engine");
      if ((arrayOfString == null) || (arrayOfString.length == 0))
      {
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("ENGINE", 5, "upgradeEngineFiles assetsList null");
        }
        return;
      }
      int k = arrayOfString.length;
      i = 0;
      for (int j = 0; j < k; j++)
      {
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("ENGINE", 1, "ScanService : Assets " + arrayOfString[j]);
        }
      }
    }
    catch (Exception localException)
    {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable("ENGINE", 5, "upgradeEngineFiles", localException);
      }
      return;
    }
    String str2 = "engine" + File.separator;
    int k = arrayOfString.length;
    String str3 = "";
    while (i < k)
    {
      String str4 = arrayOfString[i];
      String str5 = str2 + str4;
      String str6;
      if (FeatureFlags.isFpPolicy()) {
        str6 = "fp" + File.separator + str4;
      } else {
        str6 = "fdn" + File.separator + str4;
      }
      String str7 = NewsFile.joinPath(EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), str5);
      // This is a substring match, so any name containing either marker qualifies. For such a file
      // the same name under fp or fdn, chosen by policy, is also copied. For example,
      // "infomisc.dat" under the fp policy copies asset "fp/infomisc.dat" to
      // <root>/fp/infomisc.dat.
      if ((str4.contains("infomisc.dat")) || (str4.contains("infoeml.dat")))
      {
        str3 = NewsFile.joinPath(EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), str6);
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("ENGINE", 1, "upgradeEngineFiles filePathForDatFiles = " + str3);
        }
      }
      if (Logger2.loggingEnabled)
      {
        Logger2.logMessage("ENGINE", 1, "ScanService : upgradeEngineFiles oldFilePath: " + str5);
        Logger2.logMessage("ENGINE", 1, "ScanService : upgradeEngineFiles newFilePath: " + str7);
      }
      try
      {
        // The delete result is only logged, and the copy runs even when no old file existed.
        boolean bool = new File(str7).delete();
        if (Logger2.loggingEnabled) {
          Logger2.logMessage("ENGINE", 1, "ScanService : " + (bool ? "1Deleted" : "Fail") + " =" + str7);
        }
        StorageUtils.copyAssetFile(str5, str7);
        if ((str5.contains("infoeml.dat")) || (str5.contains("infomisc.dat")))
        {
          if (Logger2.loggingEnabled) {
            Logger2.logMessage("ENGINE", 1, "upgradeEngineFiles copy fdn/fp files to device fdn/fp folder");
          }
          StorageUtils.copyAssetFile(str6, str3);
        }
      }
      catch (IOException localIOException)
      {
        // A failed file is logged, and the loop moves on to the next asset.
        if (Logger2.loggingEnabled) {
          Logger2.logWithThrowable("ENGINE", 5, "upgradeEngineFiles file copy failed " + str4, localIOException);
        }
      }
      i += 1;
    }
  }
  
  static void copyEngineDir(Context paramContext, String paramString1, String paramString2)
    throws IOException
  {
    copyNReplaceAllNewFiles(paramContext, paramString1, paramString2);
  }
  
  static String getFpDirectory()
  {
    return resolveFpDirectory();
  }
  
  private static String resolveFdnDirectory()
  {
    return EnginePathProvider.getInternalAppFilePath(AppController.getAppContext(), "fdn");
  }
  
  static String getFdnDirectory()
  {
    return resolveFdnDirectory();
  }
  
  private static String resolveFpDirectory()
  {
    return EnginePathProvider.getInternalAppFilePath(AppController.getAppContext(), "fp");
  }
  
  static void reinitScanSdk(ScanService paramScanService)
  {
    paramScanService.initScanSdk();
  }
  
  public String getEngineVersion()
  {
    // Any exception, including a null core component, yields an empty string.
    try
    {
      String str = AntivirusFacade.getCoreComponent().version;
      return str;
    }
    catch (Exception localException) {}
    return "";
  }
  
  public long getEngineTimestamp()
  {
    // Any exception, including a null core component, yields 0.
    try
    {
      long l = AntivirusFacade.getCoreComponent().virusDatabaseDate;
      return l;
    }
    catch (Exception localException) {}
    return 0L;
  }
  
  public ComponentName getRealTimeScanComponent(Context paramContext)
  {
    return new ComponentName(paramContext, RealtTimeScanWorker.class);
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
      // Status is compared case-insensitively. On SUCCESS, retries are enabled, and the returned
      // text is applied on the main thread only when it is not empty.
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
        // Error code 800 takes this branch whatever the status. Error code 178 takes it only with
        // ERROR status and real-time scan enabled.
        Logger2.logMessage("UPDATE", 1, "ScanService: parseResponseCheckProductKeyRegistration Product expired continue with free");
        RdmUtil.setRetryEnabled(true);
      }
      else
      {
        // Every other response applies a null remote command on the main thread and disables
        // retries.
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
        RdmUtil.setRetryEnabled(false);
      }
    }
  }
}
