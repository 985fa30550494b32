/*
 * Acts as the static front for the antivirus SDK. It keeps the app context, scan listener and scan
 * state captured by init, and forwards scan, real-time, update and quarantine requests to
 * singleton workers such as OnDemandScanner, RealTimeScanner, UpdateManager and QuarantineManager.
 * Vulnerability records go into VulnerabilitiesDb with their IDs joined into a comma string, and
 * are parsed back into lists on read, while threat lists come from ThreatsDb. A lazily created
 * instance keeps an in-memory exclusion list mirrored in ExclusionListDb. init must run before the
 * preference and path helpers, because they read the static context it sets.
 */
package com.bratavio.sdk.antivirus;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.bratavio.core.ProgressListener2;
import com.bratavio.core.QuarantineEntry;
import com.bratavio.core.RealTimeScanListener;
import com.bratavio.core.ResultCallback2;
import com.bratavio.core.ScanConfig4;
import com.bratavio.core.ScanProgress;
import com.bratavio.core.ScanResultListener;
import com.bratavio.core.NewsFile;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.StringUtils3;
import com.bratavio.core.SyncLock;
import com.bratavio.core.ThreatReport3;
import com.bratavio.core.VulnerabilityInfo;
import com.bratavio.core.VulnerabilityScanResult;
import com.bratavio.lib.db.QhDatabase;
import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.Logger2;
import com.bratavio.core.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

class AntivirusController
{
  /**
   * Shared lock object; resetSyncLock and isSyncLockHeld both synchronize on it before touching
   * its state.
   */
  private SyncLock syncLock;

  private Vector<String> pendingPackages;

  /**
   * In-memory copy of exclusion list 0 in ExclusionListDb. It is loaded by
   * populateExcludedAppsList, kept in step by addExcludedApp and removeExcludedApp, and queried by
   * isAppExcluded.
   */
  private Vector<String> excludedApps;

  private  static final String LOG_TAG = "Controller: ";

  private static final String TAG_WAKELOCK = "ScanHelper";

  private PowerManager.WakeLock wakeLock;

  /**
   * Static and set only in init, so it is null until init has run. Every preference, path and
   * receiver call below depends on it.
   */
  private static Context context;

  /**
   * Scan listener taken from the init config and passed into each ScanItem that startScan builds.
   */
  private static ScanResultListener options;
  
  private static ProgressListener2 progressListener;

  /**
   * Copied from the config in init and returned by getScanState; setScanState does not write it.
   */
  private static int scanState;
  
  private AntivirusUninstallReceiver uninstallReceiver;

  private static AntivirusController instance;

  /**
   * Volatile because the background thread in init clears it while other threads test it.
   */
  private static volatile boolean initializing;

  /**
   * Test and set happen in one synchronized step, so when two init calls race only one of them
   * gets true and starts the setup thread.
   */
  private static synchronized boolean beginInitializing()
  {
    if (initializing)
    {
        return false;
    }
    initializing = true;
    return true;
  }

  private static AppListener appListener;

  private AntivirusController()
  {
    pendingPackages = new Vector<String>();
    excludedApps = new Vector<String>();
    syncLock = new SyncLock();
  }

  /**
   * A scan is queued when exclude is true or OnDemandScanner reports state 10. Otherwise the
   * request is dropped and only logged, so nothing reaches the caller. The static options listener
   * is attached to the ScanItem, so it is null if init has not run.
   */
  public static void startScan(int filter, int scanMode, boolean exclude, String...  paths)
  {
    if (Logger2.loggingEnabled)
    {
        Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: startScan() : scanType: " + filter);
    }
    if (exclude || OnDemandScanner.getInstance().getState() == 10)
    {
        OnDemandScanner.getInstance().startScan(new ScanItem(filter, scanMode, paths, exclude, options));
    }
    else
    {
        if (Logger2.loggingEnabled)
        {
            Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: startScan() : Scan already in progress");
        }
    }
  }

  public static void stopRealTimeProtection()
  {
    if (Logger2.loggingEnabled)
    {
        Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: stopRealTimeProtection()");
    }
    RealTimeScanner.getInstance().stopRealTimeProtection();
  }
 
  /**
   * Stores a result only when it has a non-null ID list and a positive score; a score of 0 counts
   * as invalid. IDs are joined with commas, so [3, 7] becomes "3,7", and an empty list becomes "".
   * Type 0 takes its name from the installed app and type 1 from the file name; any other type
   * leaves the name unset. Returns true only when the insert result is greater than 0.
   */
  private static boolean updateVulnerabilityResult(String fileIdentifier, VulnerabilityScanResult result, int type)
  {
    boolean isOperationSuccessful = false;
    if (result != null && result.vulidList != null && result.vulScore > 0)
    {
        String vulId = (result.vulidList.isEmpty()) ? "" : TextUtils.join(",", result.vulidList);
    
        VulnerabilityInfo info = new VulnerabilityInfo();
        info.setIdentifier(fileIdentifier);
        info.setVulIdString(vulId);
        info.setVulScore(result.vulScore);
        info.setType(type);
    
        if (type == 0)
        {
          info.setName(AppInfoUtils.getAppName(getInstance().getContext(),fileIdentifier));
        }
        else if(1 == type)
        {
            NewsFile file = new NewsFile(fileIdentifier);
            info.setName(file.getName());
        }
        long result1 = VulnerabilitiesDb.addVulnerabilityInfo(info);
        isOperationSuccessful = (result1 > 0);
        if (Logger2.loggingEnabled)
        {
            Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: updateVulnerabilityResult() : DBInsertResult: " + result1);
        }
    }
    else
    {
        if (Logger2.loggingEnabled)
        {
            Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: processVulnerabilityScanResult() : Invalid data");
        }
    }
    return isOperationSuccessful;
  }
 
  /**
   * No-op when no progress listener has been set.
   */
  public static void setStatusMessage(String text)
  {
    if (progressListener != null)
    {
        progressListener.onMessage(text);
    }
  }
  /**
   * Copies engine files with the flag set to true, where init passes false. Any exception is
   * caught and only logged, so the caller gets no signal that the copy failed.
   */
  public static void handleOsUpgrade()
  {
    try
    {
        EngineDownloader.copyEngineFiles(context, true);
    }
    catch (Exception e1)
    {
        if (Logger2.loggingEnabled)
        {
            Logger2.logMessage("AntivirusSDK", Log.WARN, "Controller: onOsUpgrade()");
        }
    }
  }
  
  /**
   * Appends the "data" column of every list-0 row without checking for duplicates, so running it
   * twice doubles the entries. A null cursor leaves the list unchanged.
   */
  private void populateExcludedAppsList()
  {
    if (Logger2.loggingEnabled)
    {
        Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: populateExcludedAppsList()");
    }
    Cursor cursor = ExclusionListDb.getAllExcludedEntries(0);
    if (cursor == null)
    {
        return;
    }
    while (cursor.moveToNext())
    {
        String packageName = cursor.getString(cursor.getColumnIndex("data"));
        excludedApps.add(packageName);
    }
    cursor.close();
  }
 
  /**
   * Package broadcasts carry a package: URI, so the filter needs the "package" data scheme to
   * match ACTION_PACKAGE_REMOVED. Each call registers a new receiver on the static context.
   */
  private void registerAppUninstallEvent()
  {
    if (Logger2.loggingEnabled)
    {
        Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: registerAppUninstallEvent");
    }
    uninstallReceiver = new AntivirusUninstallReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    filter.addDataScheme("package");
    context.registerReceiver(uninstallReceiver, filter);
  }
 
  /**
   * The legacy rows are copied first, and only then does updateThreatType run, so the copied
   * threats are included in that pass.
   */
  public static void copyLegacyData(QhDatabase  database)
  {
    if (Logger2.loggingEnabled)
    {
        Logger2.logMessage("AntivirusSDK", 1,"copyLegacyData");
    }

    ScanDbController.copyLegacyData(context, database);
    ThreatsDb.getInstance().updateThreatType();
  }

  /**
   * Reads one row at the cursor's current position and does not move or close the cursor. A null
   * or empty ID string yields a null list, and "3,7" yields [3, 7]. isTrusted equal to 1 maps to
   * true, and any other value maps to false. Any exception, such as a non-numeric token in
   * parseInt, is logged and gives null.
   */
  public static VulnerabilityInfo getVulnerabilityInfo(Cursor cursor)
  {
    if (cursor == null)
    {
        return null;
    }
    try
    {
        String id = cursor.getString(cursor.getColumnIndex("identifier"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String ids = cursor.getString(cursor.getColumnIndex("vulnerabilityId"));
        int score = cursor.getInt(cursor.getColumnIndex("vulnerabilityScore"));
        int type = cursor.getInt(cursor.getColumnIndex("type"));
        int isIgnoredTemp = cursor.getInt(cursor.getColumnIndex("isTrusted"));
        boolean isIgnored = (isIgnoredTemp == 1);
        ArrayList<Integer> vulIdList = null;
    
        if (!StringUtils3.isEmpty(ids))
        {
          vulIdList = new ArrayList<Integer>();
          StringTokenizer strToken = new StringTokenizer(ids, ",");
          while (strToken.hasMoreTokens())
          {
            int scoreTemp = Integer.parseInt((String) strToken.nextToken());
            vulIdList.add(scoreTemp);
          }
        }
    
        VulnerabilityInfo info = new VulnerabilityInfo();
        info.setIdentifier(id);
        info.setName(name);
        info.setVulIdList(vulIdList);
        info.setVulScore(score);
        info.setType(type);
        info.setTrusted(isIgnored);
    
        return info;
    
    }
    catch (Exception e)
    {
        if (Logger2.loggingEnabled)
        {
            Logger2.logWithThrowable("AntivirusSDK", Log.WARN, "Controller: getVulnerabilityInfo() : ", e);
        }
    }
    return null;
  }
  
  /**
   * Returns null when listQuarantined(1) finds nothing. Files without a QuarantineFileDb record
   * are skipped, so the list can be shorter than the file array.
   */
  private static ArrayList<QuarantineEntry> getAppInfoList()
  {
    
     final String[] apkFiles = QuarantineManager.getInstance().listQuarantined(1);
     if (apkFiles == null || apkFiles.length == 0)
     {
         return null;
     }
     
     ArrayList<QuarantineEntry> dataList = new ArrayList<QuarantineEntry>(apkFiles.length);
     for(String quarantineName : apkFiles)
     {
         QuarantineEntry info = QuarantineFileDb.getQuarantineEntry(quarantineName);
         if (info != null)
         {
             dataList.add(info);
         }
     }
     return dataList;
  }

  /**
   * Types 0 to 3 select resolved, unresolved, quarantined or ignored entries; any other type
   * returns null.
   */
  public static ArrayList getListByType(int type)
  {
    ArrayList list = null;
    switch (type)
    {
    case 0:
      list = ThreatsDb.getInstance().getResolvedThreats();
      break;
      
    case 1:
      list = ThreatsDb.getInstance().getUnresolvedThreats();
      break;
      
    case 2:
      list = getAppInfoList();
      break;

    case 3:
      list = ThreatsDb.getInstance().getIgnoredThreats();
      break;
    }
    return list;
  }

  /**
   * Defaults to "" when no engine database version has been stored.
   */
  static String getVdbVersion()
  {
    return PreferenceStore.getString3(context, "PrefAntivirusSDK", "VDB_VERSION", "");
  }

  static long getVdbDate()
  {
    return PreferenceStore.getLong2(context, "PrefAntivirusSDK", "VDB_DATE", 0L);
  }

  /**
   * Runs the delete on a new thread and returns at once, so the caller gets no result;
   * deleteVulnerability is the blocking form. An empty identifier returns without starting a
   * thread.
   */
  public static void removeVulnerability(final String fileIdentifier)
  {
    if (StringUtils3.isEmpty(fileIdentifier))
    {
        return ;
    }
    new Thread(new Runnable()
    {  
        public void run()
        {
          if (VulnerabilitiesDb.deleteVulnerabilityInfo(fileIdentifier) > 0 && Logger2.loggingEnabled)
          {
            Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: removeVulnerability() : Deleted successfully");
          }
        }
    }).start();
  }

  /**
   * Queries with includeSystemApp false and showIgnored true, counts the rows and closes the
   * cursor. A null cursor counts as 0.
   */
  public static int getVulnerabilityCount(int severityLevel)
  {
    Cursor cursor = VulnerabilitiesDb.getVulnerabilityDetails(severityLevel, false, true);
    if (cursor == null)
    {
        return 0;
    }
    int count = cursor.getCount();
    cursor.close();
    
    return count;
  }

  static boolean isScanSystemApps()
  {
    return PreferenceStore.getBooleanValue(context ,"PrefAntivirusSDK", "SCAN_SYSTEM_APPS", false);
  }

  /**
   * Only the first matching row is used, and the cursor is closed whether or not a row was found.
   */
  public static  VulnerabilityInfo getVulnerability(String fileIdentifier)
  {
    if (StringUtils3.isEmpty(fileIdentifier))
    {
        return null;
    }
    
    VulnerabilityInfo info = null;
    Cursor cursor = VulnerabilitiesDb.getVulnerabilityInfo(fileIdentifier);
    if (cursor != null)
    {
        if (cursor.moveToNext())
        {
            info = getVulnerabilityInfo(cursor);
        }
        cursor.close();
    }
    return info;
  }
  
  /**
   * A null cursor gives null, but no matching rows give an empty list. Rows that fail to parse are
   * skipped.
   */
  public static  ArrayList<VulnerabilityInfo> getVulnerabilityList(int type, boolean includeSystemApp, boolean showIgnored)
  {
    Cursor cursor = VulnerabilitiesDb.getVulnerabilityDetails(type,includeSystemApp, showIgnored);
    if (cursor == null)
    {
        return null;
    }
    ArrayList<VulnerabilityInfo> list = new ArrayList<VulnerabilityInfo>();
    while(cursor.moveToNext())
    {
        VulnerabilityInfo info = getVulnerabilityInfo(cursor);
        if (info != null)
        {
            list.add(info);
        }
    }
    cursor.close();
    return list;
  }

  public static void deinitUpdate()
  {
    if (Logger2.loggingEnabled)
    {
        Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: deinitUpdate()");
    }
    UpdateManager.getInstance().deinit();
  }

  static long getSuccessfulUpdateTime()
  {
    return PreferenceStore.getLong2(context, "PrefAntivirusSDK", "SUCCESSFUL_UPDATE_TIME", 0L);
  }

  /**
   * Built from the three stored preferences, each falling back to its default (0, "" or false)
   * when unset.
   */
  public static EngineInfo getVdbInfo()
  {
    EngineInfo info = new EngineInfo();
    info.virusDatabaseDate = getVdbDate();
    info.version = getVdbVersion();
    info.scanSystemApps = isScanSystemApps();
    return info;
  }

  /**
   * Deletes the quarantined file, then removes the type-2 threat entry whose location is the
   * entry's old file path. The quarantine result is returned whatever the database delete does.
   * appInfo must be non-null because its old path is read.
   */
  public static OperationResult scheduleAppScan(final QuarantineEntry appInfo)
  {
    OperationResult result = QuarantineManager.getInstance().deleteFile(appInfo);

    ThreatReport3 threatReport = new ThreatReport3();
    threatReport.setLocation(appInfo.getOldFilePath());
    ThreatsDb.getInstance().deleteEntry(2, threatReport);
    
    return result;
  }

  /**
   * View types 0, 1 and 3 are passed straight through as the resolution filter, and 2 lists
   * quarantined entries; any other value returns null.
   */
  public static ArrayList getScanResults(int viewType, int threatType)
  {
    ArrayList list = null;
    switch (viewType)
    {
    case 0:
    case 1:
    case 3:
      list = ThreatsDb.getInstance().getThreatsByResolution(viewType, threatType);
      break;
      
    case 2:
      list =  getAppInfoList();
      break;

    }
    return list;
  }

  /**
   * When requested, the identifier first goes into the exclusion list in memory and in the
   * database. Returns the result of marking it ignored in ThreatsDb.
   */
  public static long ignoreVulnerability(String fileIdentifier, boolean addToExclusionList)
  {
    if (addToExclusionList)
    {
        getInstance().addExcludedApp(fileIdentifier);
    }
    return ThreatsDb.getInstance().updateResolutionAsIgnored(fileIdentifier);
  }

  /**
   * Created on first call with empty lists and a fresh SyncLock. The instance carries the
   * exclusion state, while context and listeners stay static.
   */
  static AntivirusController getInstance()
  {
    if(instance == null)
    {
      instance = new AntivirusController();
    }
    return instance;
  }

  /**
   * Same cleanup as scheduleAppScan, but the file is restored from quarantine instead of deleted.
   */
  public static OperationResult scheduleAppScanNow(final QuarantineEntry appInfo)
  {
    OperationResult result = QuarantineManager.getInstance().restoreFile(appInfo);

    ThreatReport3 threatReport = new ThreatReport3();
    threatReport.setLocation(appInfo.getOldFilePath());
    
    ThreatsDb.getInstance().deleteEntry(2, threatReport);
    return result;
  }

  static void setScanSystemApps(boolean scanSystemApps)
  {
    PreferenceStore.putBoolean2(context, "PrefAntivirusSDK", "SCAN_SYSTEM_APPS", scanSystemApps);
  }

  static void setSuccessfulUpdateTime(long currentTime)
  {
    PreferenceStore.putLong2(context, "PrefAntivirusSDK", "SUCCESSFUL_UPDATE_TIME", currentTime);
  }

  static void setVdbDate(long lastUpdateTime)
  {
    PreferenceStore.putLong2(context, "PrefAntivirusSDK", "VDB_DATE", lastUpdateTime);
  }

  static void setVdbVersion(String version)
  {
    PreferenceStore.putString2(context, "PrefAntivirusSDK", "VDB_VERSION", version);
  }

  /**
   * Forwards every flag unchanged to RealTimeScanner.
   */
  public static void startRealTimeProtection(RealTimeScanListener config, int scanMode, boolean includeArchiveFiles, boolean includeApps, boolean includeMedia)
  {
    if (Logger2.loggingEnabled)
    {
      Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: startRealTimeProtection()");
    }
    RealTimeScanner.getInstance().startRealTimeProtection(config, scanMode, includeArchiveFiles, includeApps, includeMedia);
  }
  
  public void resetSyncLock()
  {
    synchronized(syncLock)
    {
        syncLock.reset();
    }
  }
 

  /**
   * Null is ignored. The contains check keeps a duplicate out of both the vector and
   * ExclusionListDb.
   */
  public void addExcludedApp(String fileIdentifier)
  {
    if (fileIdentifier == null)
    {
        return;
    }

    if (!excludedApps.contains(fileIdentifier))
    {
        excludedApps.add(fileIdentifier);
        ExclusionListDb.addExcludedEntry(0, fileIdentifier);
    }
  }

  /**
   * Reads the lock state under the same monitor that resetSyncLock uses.
   */
  public boolean isSyncLockHeld(String packageName)
  {
    synchronized(syncLock)
    {
        return syncLock.isHeld();
    }
  }

  /**
   * Checks isHeld first, so calling this when nothing holds the lock does nothing.
   */
  public void releaseWakeLock()
  {
   if(wakeLock != null && wakeLock.isHeld())
   {
      wakeLock.release();
   }
  }
  
  /**
   * Deletes the scan database before clearing the in-memory lists, then asks the scanner to
   * initialize again if it is enabled. The uninstall receiver stays registered.
   */
  public void resetController()
  {
    ScanDbController.deleteDatabase(context);
    excludedApps.clear();
    pendingPackages.clear();
    AntivirusScanner.getInstance().initializeIfEnabled();
  }

  /**
   * Order: load exclusions from the database, reset the scanner, then register the uninstall
   * receiver. Each call appends exclusions again and adds another receiver.
   */
  public void initScan()
  {
    if (Logger2.loggingEnabled)
    {
        Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: initScan()");
    }
    populateExcludedAppsList();
    AntivirusScanner.getInstance().resetScanner();
    registerAppUninstallEvent();
  }
  
  /**
   * Removes from memory and from ExclusionListDb; the database delete runs even if the identifier
   * was not in memory.
   */
  public void removeExcludedApp(String fileIdentifier)
  {
    if (fileIdentifier == null)
    {
        return;
    }
    excludedApps.remove(fileIdentifier);
    ExclusionListDb.removeExcludedEntry(0, fileIdentifier);
  }

  /**
   * The context, listener and scan state are written to statics on every call, even while an
   * earlier setup thread is still running. Only the caller that wins beginInitializing starts a
   * thread.
   */
  public  void  init(final ScanConfig4 options)
  {
      if (Logger2.loggingEnabled)
      {
        Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: init()");
      }
      context = options.context;
      this.options = options.options;
      scanState = options.scanState;
      if (beginInitializing())
      {
          // Listener callbacks come in this order: onFinished at the start, 50 after the engine
          // copy, 70 after the database is created, and onCancelled when the scanner is
          // configured. If any step throws, the flag stays set and later init calls start no
          // thread.
          new Thread(new Runnable()
          {
              public void run()
              {
                initializing = true;
                
                if (progressListener != null)
                {
                    progressListener.onFinished();
                }
                EngineDownloader.copyEngineFiles(context, false);
             
                if (progressListener != null)
                {
                    progressListener.onProgress(50);
                }
                ScanDbController.createDatabase(context);

                if (progressListener != null)
                {
                    progressListener.onProgress(70);
                }
                AntivirusScanner.getInstance().configure(options);
                
                if (progressListener != null)
                {
                    progressListener.onCancelled();
                }
                initializing = false;
              }
          }).start();
      }
  }

  public void initUpdate(String[] fileIdentifiers)
  {
    if (Logger2.loggingEnabled)
    {
        Logger2.logMessage("AntivirusSDK", Log.DEBUG,"Controller: initUpdate()");
    }
    UpdateManager.getInstance().init(context, fileIdentifiers);
  }

  ScanResult2 queryVulnerability(String fileName, String vulnerabilityString, String fileSignature, int scanMode, boolean scanSystemApps)
  {
    return AntivirusScanner.getInstance().cloudScan(fileName, vulnerabilityString, fileSignature, scanMode, scanSystemApps);
  }
  
  /**
   * Delegates to unregisterCallback, so the given callback is removed, not added;
   * addUpdateListener registers one.
   */
  public static void setUpdateListener(ResultCallback2 callback)
  {
    UpdateManager.getInstance().unregisterCallback(callback);
  }

  /**
   * Returns UpdateManager.update(); isUpdateAvailable is the one that returns isUpdating().
   */
  public static boolean isUpdating()
  {
    return UpdateManager.getInstance().update();
  }

  /**
   * Marks the package's threats as resolved in ThreatsDb and returns that update's result.
   */
  public static long getAppScanTime(String packageName)
  {
    return ThreatsDb.getInstance().updateResolutionAsResolved(packageName);
  }

  /**
   * Moves the package's ignored threats back to unresolved and returns the update result.
   */
  public static long getLastScanTime(String packageName)
  {
    return ThreatsDb.getInstance().updateIgnoredToUnresolved(packageName);
  }

  public static boolean saveVulnerabilityResult(String fileIdentifier, VulnerabilityScanResult result,int type)
  {
    return updateVulnerabilityResult(fileIdentifier, result, type);
  }

  public static void setProgressListener(ProgressListener2 listener)
  {
    progressListener = listener;
  }
  
  public static void addUpdateListener(ResultCallback2 callback)
  {
    UpdateManager.getInstance().registerCallback(callback);
  }

  public static void stopScan()
  {
    OnDemandScanner.getInstance().stopScan();
  }

  public VulnerabilityScanResult getFileInfo(File app, boolean queryCloud)
  {
    return AntivirusScanner.getInstance().scanFile( app, queryCloud);
  }
 
  public VulnerabilityScanResult getAppInfo(String packageName, boolean queryCloud)
  {
    return AntivirusScanner.getInstance().scanInstalledPackage(packageName, queryCloud);
  }

  public boolean isAppExcluded(String packageName)
  {
    return excludedApps.contains(packageName);
  }

  public boolean isAppSkipped(String packageName)
  {
    return false;
  }

  Context getContext()
  {
    return context;
  }

 
  public ScanResult2 getFileVulnerability(File file, boolean queryCloud)
  {
    return AntivirusScanner.getInstance().scanFileWithCloud(file, queryCloud);
  }

  /**
   * Forwards the flag to the scanner's cloud switch.
   */
  public void setUpdateOnWifi(boolean wifiOnly)
  {
    AntivirusScanner.getInstance().setCloudEnabled(wifiOnly);
  }

  /**
   * The three setters below each switch one RealTimeScanner monitor: app scanning, file monitoring
   * and SD card monitoring.
   */
  public static void setRealTimeScan(boolean isEnabled)
  {
    RealTimeScanner.getInstance().setAppScanEnabled(isEnabled);
  }

  public static void setAutoUpdate(boolean autoUpdate)
  {
    RealTimeScanner.getInstance().setFileMonitorEnabled(autoUpdate);
  }

  public static void setWebProtection(boolean isEnabled)
  {
      RealTimeScanner.getInstance().setSdCardMonitorEnabled(isEnabled);
  }

  /**
   * Forwards the flag to CloudScanner's debug mode.
   */
  public static void setNotification(boolean isChecked)
  {
    CloudScanner.getInstance().setDebugMode(isChecked);
  }

 
  /**
   * Starts an automatic update for the given time and returns UpdateManager's result.
   */
  public static boolean isUpdateFresh(long scheduleTime)
  {
    return UpdateManager.getInstance().startAutoUpdate(scheduleTime);
  }

  /**
   * The path helpers here ask for internal app file paths named "fdn", "temp", "engine" and "fp".
   */
  static String getFdnPath()
  {
    return EnginePathProvider.getInternalAppFilePath(context, "fdn");
  }
  
  /**
   * Updates the trust status in VulnerabilitiesDb and returns that call's result.
   */
  public static long getFileScanTime(String packageName)
  {
    return VulnerabilitiesDb.updateTrustStatus(packageName);
  }

  static String getTempPath()
  {
    return EnginePathProvider.getInternalAppFilePath(context, "temp");
  }
 
  public static ArrayList<VulnerabilityInfo> getFilteredVulnerabilities(int type, boolean includeSystemApp, boolean showIgnored)
  {
    return getVulnerabilityList(type,includeSystemApp, showIgnored);
  }

  public static void addVulnerability(ThreatEntry threatInfo)
  {
    ThreatsDb.getInstance().addThreat(threatInfo);
  }

  static String getEnginePath()
  {
    return EnginePathProvider.getInternalAppFilePath(context, "engine");
  }
  
  /**
   * Clears the package's resolved threats and returns the count ThreatsDb reports.
   */
  public static int getVulnerabilityCountByFile(String packageName)
  {
    return ThreatsDb.getInstance().clearResolvedThreats(packageName);
  }

  /**
   * Runs QuarantineManager cleanup with the given value; the static scanState is left as it is.
   */
  public static void setScanState(int state)
  {
    QuarantineManager.getInstance().cleanup(state);
  }

  public static ScanProgress getProtectionStatus()
  {
    return OnDemandScanner.getInstance().getScanReport();
  }

  static int getScanState()
  {
    return scanState;
  }
 
  public static boolean isVulnerabilityIgnored(String identifier)
  {
    return VulnerabilitiesDb.isTrustedVulnerability(identifier);
  }

  public static long deleteVulnerability(String fileIdentifier)
  {
    return VulnerabilitiesDb.deleteVulnerabilityInfo(fileIdentifier);
  }

  /**
   * Only reads the on-demand scanner's current state; nothing is reset.
   */
  public static int resetState()
  {
    return OnDemandScanner.getInstance().getState();
  }

  static String getFpPath()
  {
    return EnginePathProvider.getInternalAppFilePath(context, "fp");
  }

  public static boolean isUpdateAvailable()
  {
    return UpdateManager.getInstance().isUpdating();
  }

  public static void setAppListener(AppListener listener)
  {
    appListener = listener;
  }

}
