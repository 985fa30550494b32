/*
 * Runs one antivirus engine and virus database update on a background thread, and can schedule
 * recurring updates through a job. update() starts the thread and waits until run() marks the work
 * in progress. doEngineUpdate() then runs a short-circuit chain: network check, native update
 * library init, repeated file-name queries and downloads, availability and applicability checks,
 * then apply. Each failing stage records an UpdateEvent in lastEvent, and the chain stops there.
 * The final event goes to registered callbacks and to a local broadcast. The native handle, status
 * and download directory are shared state that resetState() clears after every run.
 */
package com.bratavio.sdk.antivirus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Log;

import com.bratavio.lib.network.exception.QhCommunicationException;
import com.bratavio.core.ResultCallback2;
import com.bratavio.core.NetworkUtils;
import com.bratavio.core.HttpCommunicationManager;
import com.bratavio.core.ScheduledTask;
import com.bratavio.core.JobSchedulerHelper;
import com.bratavio.core.Logger2;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.UpdateEvent;
import com.bratavio.lib.io.storage.QhStreamUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bratavio.qhupdate.QHUpdateAPI;
import com.bratavio.qhupdate.QHUpdateHandle;
import com.bratavio.qhupdate.QHUpdateStatus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * UpdateManager supports manual & auto update of engine & Virus DB.
 */
class UpdateManager implements Runnable {
    private static final String LOG_TAG = "UpdateManager: ";
    private static UpdateManager instance;
    private QHUpdateHandle updateHandle;
    private QHUpdateStatus updateStatus;
    private QHUpdateAPI updateApi;
    private Context context;
    /**
     * The copy-on-write list lets notify loops iterate without locking while other threads
     * register or unregister callbacks.
     */
    private List<ResultCallback2> callbacks = new CopyOnWriteArrayList<ResultCallback2>();
    /**
     * Last value passed to notifyProgress; registerCallback replays it, and downloadFiles uses it
     * as the base for its per-file steps.
     */
    private int progress;
    private static final String THREAD_NAME = "UpdateEngineThread";
    private boolean isInitialized;
    private String baseUrl;
    /**
     * Treated as base URLs: doMissingFilesCheck tries each in order and keeps the one in use in
     * baseUrl for the later download stages.
     */
    private String[] fileNames;
    private String downloadPath;
    /**
     * Outcome of the current run; each failing stage overwrites it, and doEngineUpdate hands it to
     * callbacks before resetState clears it.
     */
    private UpdateEvent lastEvent;
    long lastTimestamp;
    /**
     * Guards inProgress and the handoff in which update() waits until run() has really started.
     */
    private Object lock = new Object();
    private boolean inProgress = false;
    private Thread updateThread;

    private UpdateManager() {
    }

    /**
     * A nonzero connection code stops the run before any native call and is kept inside a result-4
     * event.
     */
    private boolean doPreCheck() {
        int code = NetworkUtils.getConnectionCode(context, 1);
        if (code != 0) {
            lastEvent = createErrorEvent(code);
            return false;
        }
        return true;
    }

    /**
     * Applicability is a separate native query after the second download stage, at 70 percent
     * progress. A false answer and a non-success status code both end the chain.
     */
    private boolean doApplicableCheck() {
        notifyProgress(70);
        boolean isUpdateApplicable = updateApi.IsUpdateApplicable(updateHandle, updateStatus);
        if (!isUpdateApplicable || isStatusFailed()) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", Log.WARN, LOG_TAG
                        + "doApplicableCheck() : isUpdateAvailable : " + isUpdateApplicable + " status: "
                        + updateStatus.iStatusCode);
            lastEvent = createStatusErrorEvent();
            return false;
        }
        return true;
    }

    /**
     * Runs only after a successful doApiInit. It releases the native handle and then empties the
     * download directory. status is true when the API is missing or DeInit reports failure, and
     * that is only logged.
     */
    private void doApiDeInit() {
        notifyProgress(100);
        boolean status = updateApi == null || !updateApi.DeInit(updateHandle);
        if (status) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", Log.WARN, LOG_TAG + "doApiDeInit() : API De-init failed");
        }
        // Cleanup removes only the directory's direct children and then the directory itself. Any
        // exception is logged so that the run can still report its event.
        try {
            if (downloadPath != null) {
                File path = new File(downloadPath);
                File[] files;
                files = path.listFiles();
                if (files == null) {
                    files = new File[0];
                }
                for (File file : files) {
                    file.delete();
                }
                path.delete();
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", Log.WARN, LOG_TAG + "doApiDeInit() : Exception = " + e);
        }
    }

    /**
     * Applying needs the controller's "UpdateService" sync lock. Without it the run fails with a
     * status error event and the native apply is never called.
     */
    private boolean doApply() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doApply() : Start");
        notifyProgress(90);
        AntivirusController controller = AntivirusController.getInstance();
        if (!controller.isSyncLockHeld("UpdateService")) {
            lastEvent = createStatusErrorEvent();
            return false;
        }
        // Read before ApplyUpdate so the applied event can carry both the old and the new database
        // date.
        long oldDate = AntivirusController.getVdbDate();
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doApply() : Virus DB date: " + oldDate);
        boolean applyUpdateResult = updateApi.ApplyUpdate(updateHandle, updateStatus);
        if (!applyUpdateResult || isStatusFailed()) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", Log.WARN, LOG_TAG + "doApply() : applyUpdateResult: " + applyUpdateResult);
            lastEvent = createStatusErrorEvent();
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doApply() : is App activated in error : "
                        + AntivirusFacade.pendingFlag);
            // Engine details are reloaded even after a failed apply when pendingFlag is set, so
            // the scanner matches whatever engine is now on disk.
            if (AntivirusFacade.pendingFlag) {
                LocalScanner.getInstance().loadEngineDetails();
            }
            // The sync lock is reset on both the failure and the success path once ApplyUpdate has
            // returned.
            controller.resetSyncLock();
            return false;
        }
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doApply() : is app activated : "
                    + AntivirusFacade.pendingFlag);
        if (AntivirusFacade.pendingFlag) {
            LocalScanner.getInstance().loadEngineDetails();
        }
        controller.resetSyncLock();
        lastEvent = createAppliedEvent(oldDate);
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doApply() : End");
        return true;
    }

    /**
     * Clears all per-run native objects and paths so the next run starts from doApiInit; context,
     * fileNames and callbacks survive.
     */
    private void resetState() {
        progress = 0;
        updateStatus = null;
        updateHandle = null;
        updateApi = null;
        baseUrl = null;
        downloadPath = null;
        lastEvent = null;
    }

    private void cancelUpdateJob() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "cancelUpdateJob()");
        // Job id 527 is the same id startAutoUpdate schedules, so this cancels that recurring job.
        ScheduledTask task = new ScheduledTask(527, getJobComponent(context));
        JobSchedulerHelper.cancelJob(context, task);
    }

    /**
     * Creates the shared instance lazily on the first call and returns it on every later call.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Records the value before notifying, so a callback registered later still receives the latest
     * step.
     */
    private void notifyProgress(int progress) {
        this.progress = progress;
        for (ResultCallback2 callback : callbacks) {
            callback.onStatus(progress);
        }
    }

    /**
     * Fetches baseUrl + "/" + fname and writes it to a file of the same name in downloadPath. A
     * null stream gives false. Stream and file exceptions propagate to downloadFiles, which turns
     * them into events.
     */
    private boolean doDownloadFile(HttpCommunicationManager comm, String url, String fname) throws QhCommunicationException,
            FileNotFoundException, IOException {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doDownloadFile() : URL: " + url + " fileName: " + fname);
        InputStream inputStream = comm.getStreamWithoutHeaders(url + "/" + fname, null);
        if (inputStream == null)
            return false;
        File file = new File(downloadPath, fname);
        // The nested finally blocks close the output file first and the network stream last, even
        // when the copy throws.
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                QhStreamUtils.copy(inputStream, outputStream);
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return true;
    }

    /**
     * An IOException counts as low space only when its direct cause is an ErrnoException carrying
     * ENOSPC. Any other cause, or a null argument, gives false.
     */
    private boolean isLowSpace(IOException e) {
        if (e == null)
            return false;
        try {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof ErrnoException) {
                ErrnoException errno = (ErrnoException) cause;
                boolean isNoSpace = errno.errno == OsConstants.ENOSPC;
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "isLowSpace : isNoSpace: " + isNoSpace);
                return isNoSpace;
            }
        } catch (Exception ex) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("AntivirusSDK", Log.WARN, LOG_TAG + "isLowSpace()", ex);
        }
        return false;
    }

    /**
     * Result 3 with the database date as both from and to dates. createStatusErrorEvent uses it
     * when the native status code is 2.
     */
    private UpdateEvent createUpdatedEvent() {
        long fromDate = System.currentTimeMillis();
        long gmtDateLong = AntivirusController.getVdbDate();
        String version = AntivirusController.getVdbVersion();
        return new UpdateEvent(3, fromDate, gmtDateLong, gmtDateLong, version, 0L);
    }

    /**
     * Result 3 stores the current time as the last successful update time. Every other result
     * stores the virus database date, which after an applied update is the new date. A run that
     * never set an event stores nothing.
     */
    private void updateLastCheckTime() {
        if (lastEvent == null)
            return;
        long time;
        int result = lastEvent.getResult();
        boolean updateSuccess = result == 3;
        if (updateSuccess)
            time = System.currentTimeMillis();
        else {
            time = AntivirusController.getVdbDate();
        }
        AntivirusController.setSuccessfulUpdateTime(time);
    }

    /**
     * Creates fresh native API, handle and status objects for this run and initialises them with
     * the engine path and download directory.
     */
    private boolean doApiInit() {
        try {
            notifyProgress(10);
            downloadPath = getDownloadPath();
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doApiInit() : downloadPath: " + downloadPath);
            updateApi = new QHUpdateAPI();
            updateHandle = new QHUpdateHandle();
            updateStatus = new QHUpdateStatus();
            String enginePath = AntivirusController.getEnginePath();
            boolean isUpdateApiInit = updateApi.InitUpdate(updateHandle, enginePath, downloadPath, updateStatus);
            if (!isUpdateApiInit || isStatusFailed()) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", Log.WARN, LOG_TAG + "doApiInit() : Update lib init failed");
                lastEvent = createStatusErrorEvent();
                return false;
            }
            // delete() clears a leftover plain file or empty directory at this path, and mkdirs()
            // then creates the directory the downloads are written into.
            File file = new File(downloadPath);
            file.delete();
            file.mkdirs();
            return true;
        } catch (UnsatisfiedLinkError e) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("AntivirusSDK", Log.WARN, LOG_TAG + "doApiInit() : Exception: ", e);
        }
        return false;
    }

    /**
     * Each stage asks the native layer again, because the file list depends on how far the update
     * has progressed. Null, empty or non-success answers set a status error event and return null.
     */
    private String[] getFileNamesToDownload() {
        if (updateApi == null) {
            updateApi = new QHUpdateAPI();
        }
        String[] newFiles = updateApi.GetFileNameToDownload(updateHandle, updateStatus);
        boolean fileDownloadError = newFiles == null || newFiles.length <= 0 || isStatusFailed();
        if (fileDownloadError) {
            lastEvent = createStatusErrorEvent();
            return null;
        }
        return newFiles;
    }

    /**
     * Second availability check at 50 percent, made after stage one's files are on disk. It
     * mirrors doAvailableCheck1 except for the progress value and log text.
     */
    private boolean doAvailableCheck2() {
        notifyProgress(50);
        boolean isUpdateAvailable = updateApi.IsUpdateAvailable(updateHandle, updateStatus);
        if (isUpdateAvailable && !isStatusFailed())
            return true;
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", Log.WARN, LOG_TAG + "doAvailableCheck2() : isUpdateAvailable : "
                    + isUpdateAvailable + " status: " + updateStatus.iStatusCode);
        lastEvent = createStatusErrorEvent();
        return false;
    }

    /**
     * First availability check at 30 percent, made after the initial files are in place.
     */
    private boolean doAvailableCheck1() {
        notifyProgress(30);
        boolean isUpdatePresent = updateApi.IsUpdateAvailable(updateHandle, updateStatus);
        if (isUpdatePresent && !isStatusFailed())
            return true;
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", Log.WARN, LOG_TAG + "doAvailableCheck1() : isUpdateAvailable : "
                    + isUpdatePresent + " Status: " + updateStatus.iStatusCode);
        lastEvent = createStatusErrorEvent();
        return false;
    }

    /**
     * Result 2 with zero database dates. It marks download failures other than a full disk.
     */
    private UpdateEvent createNetworkErrorEvent() {
        long date = System.currentTimeMillis();
        String version = AntivirusController.getVdbVersion();
        return new UpdateEvent(2, date, 0L, 0L, version, 0L);
    }

    /**
     * Result 5 with zero dates. It is used only when a download failed with ENOSPC.
     */
    private UpdateEvent createIoErrorEvent() {
        long date = System.currentTimeMillis();
        String version = AntivirusController.getVdbVersion();
        return new UpdateEvent(5, date, 0L, 0L, version, 0L);
    }

    /**
     * Sent once at the start of each run; each callback's onCancel is the hook used for this.
     */
    private void notifyStart() {
        for (ResultCallback2 callback : callbacks) {
            callback.onCancel();
        }
    }

    /**
     * Progress runs 0, 10, 20 and so on up to 90 across the stages, and each download stage adds
     * up to 10 more points. Because the && chain short-circuits, lastEvent holds the first failing
     * stage's event or, after a successful apply, the applied event.
     */
    private UpdateEvent doEngineUpdate() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doEngineUpdate()");
        notifyProgress(0);
        boolean updated = false;
        boolean initialized = doPreCheck() && doApiInit();
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doEngineUpdate() : initialized: " + initialized);
        if (initialized && doMissingFilesCheck()
                && doAvailableCheck1() && doDownloadStage1()
                && doAvailableCheck2() && doDownloadStage2()
                && doApplicableCheck() && doDownloadStage3()
                && doApply()) {
            updated = true;
        }
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doEngineUpdate() : Update Status: " + updated);
        // De-init and directory cleanup run only when init succeeded, whether or not the later
        // stages did.
        if (initialized) {
            doApiDeInit();
        }
        notifyProgress(100);
        updateLastCheckTime();
        // The event must be read before resetState clears lastEvent, and the last check time is
        // stored before that as well.
        UpdateEvent event = lastEvent;
        resetState();
        sendUpdateEvent(updated, event);
        return event;
    }

    private boolean doDownloadStage1() {
        notifyProgress(40);
        String[] newFiles = getFileNamesToDownload();
        return downloadFiles(newFiles);
    }

    /**
     * Only status code 1 counts as success. A null status, as after resetState, counts as failed.
     */
    private boolean isStatusFailed() {
        return updateStatus == null || updateStatus.iStatusCode != 1;
    }

    private boolean doDownloadStage3() {
        notifyProgress(80);
        String[] newFiles = getFileNamesToDownload();
        return downloadFiles(newFiles);
    }

    private boolean doDownloadStage2() {
        notifyProgress(60);
        String[] newFiles = getFileNamesToDownload();
        return downloadFiles(newFiles);
    }

    /**
     * Uses one HTTP manager with a two-minute timeout and a single attempt per file, and stops at
     * the first failure. A null or empty name array returns false without setting an event, so the
     * caller's earlier event stays.
     */
    private boolean downloadFiles(String[] names) {
        boolean fileDownloadError = false;
        if (names != null && names.length > 0) {
            final int NET_TIMEOUT = 2 * 60 * 1000;
            final int ATTEMPTS = 1;
            HttpCommunicationManager comm = new HttpCommunicationManager(NET_TIMEOUT, ATTEMPTS);
            int count = names.length;
            String fileToDownload;
            int nameCount = 0;
            int baseProgress = progress;
            Exception exception = null;
            for (String fname : names) {
                // spread up to 10 progress points over the files of this stage
                int incrementProgress = 10;
                // Integer division spreads 10 points over the files. With a base of 40 and 4
                // files, the steps are 40 + 0, 40 + 10/4 = 42, 40 + 20/4 = 45 and 40 + 30/4 = 47.
                notifyProgress(baseProgress + (incrementProgress * nameCount++ / count));
                fileToDownload = fname;
                try {
                    fileDownloadError = !doDownloadFile(comm, baseUrl, fileToDownload);
                    if (fileDownloadError) {
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG
                                    + "doDownloadFiles() : File download failed : " + fileToDownload);
                        break;
                    }
                } catch (IOException e) {
                    fileDownloadError = true;
                    if (Logger2.loggingEnabled)
                        Logger2.logWithStackTrace("AntivirusSDK", Log.WARN, LOG_TAG + "doDownloadFiles() : IOException",
                                e, true);
                    // A full disk is reported as an I/O error event; any other IOException is
                    // reported as a network error.
                    if (isLowSpace(e)) {
                        lastEvent = createIoErrorEvent();
                    } else {
                        lastEvent = createNetworkErrorEvent();
                    }
                    break;
                } catch (Exception e) {
                    fileDownloadError = true;
                    lastEvent = createNetworkErrorEvent();
                    exception = e;
                    if (Logger2.loggingEnabled)
                        Logger2.logWithStackTrace("AntivirusSDK", Log.WARN, LOG_TAG + "doDownloadFiles() : Exception: ",
                                exception, true);
                    break;
                }
            }
            return !fileDownloadError;
        }
        return false;
    }

    /**
     * Reads updateStatus directly, so callers must have created it first. Status 2 is reported
     * through createUpdatedEvent; every other code becomes a result-2 event.
     */
    private UpdateEvent createStatusErrorEvent() {
        if (updateStatus.iStatusCode == 2) {
            return createUpdatedEvent();
        }
        long date = System.currentTimeMillis();
        String version = AntivirusController.getVdbVersion();
        return new UpdateEvent(2, date, 0L, 0L, version, 0L);
    }

    /**
     * Result 1: oldDate is the database date before apply and gmtDateLong the date read after it.
     */
    private UpdateEvent createAppliedEvent(long oldDate) {
        long date = System.currentTimeMillis();
        long gmtDateLong = AntivirusController.getVdbDate();
        String version = AntivirusController.getVdbVersion();
        return new UpdateEvent(1, date, oldDate, gmtDateLong, version, 0L);
    }


    /**
     * File names are fetched once, then each base URL is tried in order. It returns true at the
     * first empty URL, or at the first URL whose downloadFiles call returns true; baseUrl keeps
     * that URL for the later stages. It returns false when every URL's download returns false.
     */
    private boolean doMissingFilesCheck() {
        notifyProgress(20);
        String[] names = getFileNamesToDownload();
        for (String url : fileNames) {
            baseUrl = url;
            if (TextUtils.isEmpty(url))
                return true;
            boolean fileDownloadError = downloadFiles(names);
            if (fileDownloadError) {
                return true;
            }
        }
        return false;
    }

    /**
     * The only event that carries the connection code from doPreCheck, under result 4.
     */
    private UpdateEvent createErrorEvent(int errorCode) {
        long date = System.currentTimeMillis();
        String version = AntivirusController.getVdbVersion();
        return new UpdateEvent(4, errorCode, date, 0L, 0L, version, 0L);
    }

    /**
     * Runs after inProgress is cleared, so a callback that calls update() can start a new run.
     */
    private void notifyFinished(UpdateEvent event) {
        for (ResultCallback2 callback : callbacks) {
            callback.onResult(event);
        }
    }

    /**
     * Uses the "dnfile" folder under external app storage when it is mounted, and under internal
     * app storage otherwise.
     */
    private String getDownloadPath() {
        boolean external = EnginePathProvider.isExternalStorageMounted();
        if (external) {
            return EnginePathProvider.getExternalAppFilePath(context, "dnfile");
        } else {
            return EnginePathProvider.getInternalAppFilePath(context, "dnfile");
        }
    }

    /**
     * Broadcasts the event's result and from/to timestamps as a local intent. A null event sends
     * nothing.
     */
    private void sendUpdateEvent(boolean updateSuccess, UpdateEvent event) {
        if (event == null) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "doSendUpdateEvent : Null UpdateEvent obj");
            return;
        }
        final String ACTION_ENGINE_UPDATED = "com.bratavio.sdk.antivirus.ACTION_ENGINE_UPDATED";
        final String EXTRA_UPDATE_STATUS = "updateStatus";
        final String EXTRA_UPDATE_FROM = "updateFromDate";
        final String EXTRA_UPDATE_TO = "updateToDate";

        Intent intent = new Intent(ACTION_ENGINE_UPDATED);

        intent.putExtra(EXTRA_UPDATE_STATUS, event.getResult());
        intent.putExtra(EXTRA_UPDATE_FROM, event.getFromTimeStamp());
        intent.putExtra(EXTRA_UPDATE_TO, event.getToTimeStamp());

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // A cloud cache refresh follows only when the whole chain, including apply, succeeded.
        if (updateSuccess) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doSendUpdateEvent : VDB Update success, Start Cloud cache refresh");
            CloudScanner.getInstance().refreshCache();
        }
    }

    public void unregisterCallback(ResultCallback2 callback) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "unregisterCallback()");
        // A null callback is rejected before touching the list.
        if (callback == null) {
            throw new IllegalArgumentException("unregisterCallback : Invalid callback");
        }
        callbacks.remove(new MainThreadListener(callback));
    }

    /**
     * An UnsatisfiedLinkError while loading "update" is logged but still marks the manager
     * initialized, and the native failure then surfaces in doApiInit. Any other Error or
     * Exception leaves the manager uninitialized.
     */
    public void init(Context context, String[] fileNames) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "init()");
        // Context and URL list are stored before the library load, so they are kept even when init
        // returns early.
        this.context = context;
        this.fileNames = fileNames;
        try {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", Log.WARN, "UpdateManager: loadLib() : filename ="
                        + AntivirusController.getEnginePath() + "update");
            System.loadLibrary("update");
        } catch (UnsatisfiedLinkError e) {
            if (Logger2.loggingEnabled)
                Logger2.logWithStackTrace("AntivirusSDK", Log.WARN,
                        LOG_TAG + "init() UnsatisfiedLinkError catch : Error  = ", e, true);

            AntivirusController.setStatusMessage(e.toString());
        } catch (Error | Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logWithStackTrace("AntivirusSDK", Log.WARN,
                        LOG_TAG + "init() : Error while loading : libupdate.so", e, true);
            AntivirusController.setStatusMessage(e.toString());
            return;
        }
        // An unstarted placeholder, so deinit has a thread to interrupt until update() replaces
        // it.
        updateThread = new Thread();
        isInitialized = true;
    }

    /**
     * Interrupts the current update thread, cancels the scheduled job and marks the manager
     * uninitialized, so later update() and startAutoUpdate() calls return false.
     */
    public void deinit() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "deinit()");
        if (updateThread != null) {
            updateThread.interrupt();
        }
        cancelUpdateJob();
        isInitialized = false;
    }

    public boolean update() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "update()");
        if (!isInitialized) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "update() : Not initialized");
            return false;
        }
        // Start and wait happen under lock; wait() releases it so run() can set inProgress, and
        // this caller resumes only after that notify.
        synchronized (lock) {
            // When a run is already active the call returns false and no second thread starts.
            if (inProgress) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "update() : Already in progress");
                lock.notifyAll();
                return false;
            } else {
                updateThread = new Thread(this, THREAD_NAME);
                updateThread.start();
                try {
                    // An interrupt during the wait is ignored, and the method still returns true.
                    lock.wait();
                } catch (InterruptedException e) {
                    // update method is interrupted
                }
            }
        }
        return true;
    }

    public void registerCallback(ResultCallback2 callback) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "registerCallback()");
        if (callback == null) {
            throw new IllegalArgumentException("registerCallback : Invalid callback");
        }
        // Callbacks are stored in a MainThreadListener wrapper; the current progress is then sent
        // straight to the callback passed in.
        callbacks.add(new MainThreadListener(callback));
        callback.onStatus(progress);
    }

    /**
     * Read under lock so it agrees with the flag run() sets and clears.
     */
    public boolean isUpdating() {
        synchronized (lock) {
            return inProgress;
        }
    }

    /**
     * days must be positive, and it is passed unchanged as the job interval. Job id 527 matches
     * cancelUpdateJob(), so deinit() cancels this schedule.
     */
    public boolean startAutoUpdate(long days) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "startAutoUpdate() : IsInitialized: "
                    + isInitialized + " timestamp: " + days);
        if (!isInitialized) {
            return false;
        }
        if (days <= 0){
            return false;
        }
        // Keeps the accepted interval in lastTimestamp; the scheduled task receives the same
        // value.
        lastTimestamp = days;
        try {
            ScheduledTask task = new ScheduledTask(527, getJobComponent(context));
            task.setInterval(days);
            task.setActive(true);
            task.setRank(JobSchedulerHelper.SCHEDULER_ALARM);
            task.setEnabled(false);
            task.setFlagSet(false);
            // Any exception while building or scheduling the task is logged and reported as false.
            return JobSchedulerHelper.scheduleJob(context, task);
        } catch (Exception e){
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("AntivirusSDK", Log.WARN, LOG_TAG + "startAutoUpdate()", e);
            return false;
        }
    }

    @Override
    public void run() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "Executing update thread");
        // Setting inProgress and notifying under the same lock releases the caller waiting in
        // update().
        synchronized (lock) {
            inProgress = true;
            lock.notifyAll();
        }
        notifyStart();
        // The whole pipeline runs on this thread; event may be null when native init threw.
        UpdateEvent event = doEngineUpdate();
        synchronized (lock) {
            // Cleared before the finish callbacks so they see the run as done.
            inProgress = false;
        }
        notifyFinished(event);
        // clear the interrupted flag of this thread
        Thread.interrupted();
    }

    /**
     * Points the scheduled job at UpdateJobSchedulerService; schedule and cancel both build it
     * this way so the ids match.
     */
    private ComponentName getJobComponent(Context context) {
        return new ComponentName(context,
                UpdateJobSchedulerService.class);
    }
}
