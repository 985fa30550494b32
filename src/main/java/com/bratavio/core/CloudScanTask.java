/*
 * Runs one cloud lookup for a single app: it records the app's local counters, loads shared cloud
 * settings into static fields on first use, asks the server about the app's MD5 and writes the
 * reply into the cache. The four settings are fetched at most once under the class lock and shared
 * by all tasks; a fetch that returns null ends the current task and leaves the field null, so a
 * later task tries again. All AppStatsDao and cache manager calls that change data run while the
 * shared write lock is held. When the server reports status 0, a second request sends the app's
 * details and then resets the cache record's status. Every return from run first sets the latch
 * holder's index to 1 and notifies a waiter, so the thread that queued the task can go on.
 */
package com.bratavio.core;

import com.bratavio.mdrs.AppInfoDao;

import com.bratavio.cloudscanapi.exceptions.QHRecoverableException;
import com.bratavio.cloudscanapi.exceptions.QHUnRecoverableException;

import java.io.IOException;

import org.json.JSONException;

/*
 * Key info needed for communication with the cloud.
 * This data is obtained upfront.
 */

class CloudScanTask implements Runnable
{
    /* Cloud details */
    private static volatile ConnectionParams extraInfo = null;;
    /**
     * These static settings, together with extraInfo above, start as null and are shared by every
     * task. run fills each one through a check, a lock on the class and a re-check, so tasks
     * starting together do not fetch the same value twice. volatile makes a value written by one
     * thread visible to tasks running on other threads.
     */
    private static volatile ScanStateHelper serverInfo = null;
    private static volatile ScanOptions scanOptions = null;
    private static volatile RegistrationInfo regParams = null;
    
    /**
     * run reads the MD5 lookup key from here, the hasFlag, verified and status values for the
     * local stats row, and, on status 0, the path, package name, version, source and label sent to
     * the cloud.
     */
    private CloudItemInfo initInfo; //< Contains app info of the application being scanned
    private AppInfoDao cacheManager; //< Keeps the cache records of the scanned applications
    /**
     * Held around each read-then-write on AppStatsDao and each cache manager update. Both acquire
     * and release can throw InterruptedException, and each caller here handles that by logging.
     */
    AccessLock writeLock;
	/**
	 * Completion signal: run sets its index to 1 and notifies one thread waiting on its monitor
	 * before each return, whether the scan worked or not.
	 */
	private IndexHolder initLatch;
    
    /**
     * Stores the per-app info, the shared write lock, the cache manager and the latch for run; the
     * static cloud settings are filled later, inside run.
     */
    public CloudScanTask(CloudItemInfo initInfo,
                         SyncContext objSyncContext,
                         AccessLock writeLocker,
                         AppInfoDao cacheManager,
                         ScanOptions scanOptions,
                         IndexHolder initLatch)
    {
        this.initInfo  = initInfo;
        this.writeLock = writeLocker;
        this.cacheManager  = cacheManager;
        this.initLatch = initLatch;
    }
    
    /**
     * Merges one app's counters into its AppStatsDao row keyed by MD5 while holding the write
     * lock, updating an existing row or inserting a new one. Returns false if the wait for the
     * lock is interrupted or the write fails. extraInfo must already be set, because its context
     * opens the DAO before anything else; run calls this only after loading it.
     */
    public boolean upsertAppData(AppMetaData data)
    {
        // Carries only the MD5 key into the lookup; when a row exists, its count, total, status
        // and flag are then read back from this object.
        AppMetaData tempData =  new AppMetaData();
        AppStatsDao dataDao = new AppStatsDao(extraInfo.context);
        boolean success = false;
        
        try
        {
            // Taken before the lookup so no other task can change the row between the read and the
            // write that follows.
            writeLock.acquire();
        }
        catch (InterruptedException e)
        {
            // Log calls are gated by isLoggingEnabled, and trace messages also by isTestMode. An
            // IOException while writing the log is printed and never changes the method's result.
            if (ApiConstants.isLoggingEnabled == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() + " upsertAppMetaData: " +
                            "Received interupted exception while in " + "waiting to get write access");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            
            // The lock was never obtained, so nothing is released on this path.
            return false;
        }
        
        tempData.md5 = data.md5;
        try
        {
            // A NullPointerException from the DAO is treated as no row found, which sends the data
            // down the insert branch.
            success = dataDao.lookupAppStats(tempData);
        }catch(NullPointerException e)
        {
            success = false;
        }
        
        if (success)
        {
            // Counters add up: for example, a stored count of 3 and total of 5 merged with an
            // incoming count of 1 and total of 0 are written back as count 4 and total 5.
            data.count = tempData.count + data.count;
            data.total = tempData.total + data.total;
            
            // A stored status of 2 or a stored flag of 1 replaces the incoming status or flag with
            // -1 in the row written back. For example, stored status 2 and incoming status 1 write
            // -1. Any other stored value leaves the incoming one unchanged.
            if(tempData.status == 2)
            {
                data.status = -1;
            }
            if(tempData.flag==1)
            {
                data.flag = -1;
            }
            
            // Reset so that an update which throws NullPointerException counts as a failed write.
            success = false;
            try
            {
                success = dataDao.updateAppStats(data);
            }catch(NullPointerException e)
            {
                success = false;
            }
            
            if (!success)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() + " upsertAppStats: " +
                                "updateAppStats failed");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Failure paths release the lock themselves, because their return skips the shared
                // release at the end of the method.
                try {
                    writeLock.release();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
                return false;
            }
        }
        else
        {
            // Reset so that an insert which throws NullPointerException counts as a failed write.
            success = false;
            
            try
            {
                success = dataDao.insertAppStats(data);
            }catch(NullPointerException e)
            {
                success = false;
            }
            
            if (!success)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() + " upsertAppMetaData: " +
                                "insertAppMetadata failed");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    writeLock.release();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
                return false;
            }           
        }
        // Reached only after a successful update or insert. An interrupted release is logged, but
        // the method still returns true.
        try
        {
            writeLock.release();
        }
        catch (InterruptedException e)
        {
            if (ApiConstants.isLoggingEnabled == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() + " upsertAppMetaData: " +
                            "Received interupted exception while in " + "releasing write lock");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return true;
    }
    
    /**
     * Runs the whole lookup for one app on the calling thread. It loads extraInfo, writes the
     * local stats row, loads the other three settings, queries the cloud by MD5 and stores the
     * reply in the cache. Each return sets initLatch.index to 1 and notifies first, so a thread
     * waiting on the latch wakes whatever the outcome.
     */
    @Override
    public void run()
    {
        // Holds the latest DAO or cache result. Its value from upsertAppData is still present if
        // the status-0 cache update throws NullPointerException.
        boolean success = false;
        
        if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
        {
            try {
                FileUtil.writeLog("ScannerThread " +
                                   Thread.currentThread().getId() +
                                   " run: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // First of four lazy loads. The unlocked check lets tasks skip the lock once the value is
        // set, and the re-check inside the class lock means only one of several threads starting
        // together calls the client.
        if (extraInfo == null)
        {
            synchronized (CloudScanTask.class)
            {
                if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: Calling QHCloudScan.getExtraInfo(). One time task");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                
                if (extraInfo == null)
                {
                    extraInfo = CloudScanClient.getClientConfig(); //Initialize the configuration
                }
                
                // Every thread that enters the block reaches this check. A null here ends the task
                // before any database access, which matters because upsertAppData needs
                // extraInfo's context.
                if (null == extraInfo)
                {
                    if (ApiConstants.isLoggingEnabled == true)
                    {
                        try {
                            FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                               " run: Init might not have been succeeded as init " +
                                               "info contains null");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Signal completion: set index to 1, then notify one thread waiting on the
                    // latch's monitor. The same pair comes before every return in run.
                    initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                    return;
                }
                
                if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: QHCloudScan.getExtraInfo(). Successful");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        /* ******************************************************
         * Copy app info as obtained from the client into cache.
         * ******************************************************
         */
        AppMetaData appData = new AppMetaData();
        // The local stats row starts from the app's MD5. total is always 0 from here, so only
        // count, status and flag add new information in the merge.
        appData.md5 = initInfo.md5;
        // An app with hasFlag adds a count of 1, its own status, and flag 1 if verified or 0 if
        // not. Without hasFlag, only count 0 is set, and status and flag keep whatever a new
        // AppMetaData holds.
        if(true == initInfo.hasFlag)
        {
            appData.count=1;
            appData.status = initInfo.status;
            if(true == initInfo.verified)
            {
                appData.flag =1;
            }
            else
            {
                appData.flag =0;
            }
        }
        else
        {
        	appData.count=0;
        }
        appData.total =0;
        
        // A failure here is only logged; the cloud lookup still goes ahead.
        success = upsertAppData(appData);
        if (!success)
        {
            if (ApiConstants.isLoggingEnabled == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() + " run: " +
                            "upsertAppMetaData failed");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        /* **********************************************
         * Get server information
         * **********************************************
         */
        if (serverInfo == null)
        {
            // Same check, lock and re-check as for extraInfo. serverInfo later supplies the host,
            // port and URL for both CloudComm objects.
            synchronized (CloudScanTask.class)
            {
                if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: Calling QHCloudScan.getServerInfo(). One time task");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                
                if (serverInfo == null)
                {
                    serverInfo = CloudScanClient.getEngineHandle();
                }
                
                // A null after the re-check ends the task, but the local stats row has already
                // been written by this point, as it also has for the two loads below.
                if (null == serverInfo)
                {
                    if (ApiConstants.isLoggingEnabled == true)
                    {
                        try {
                            FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                               " run: Init might not have been succeeded as init" +
                                               " info contains null");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    
                    initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                    return;
                }
                
                if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: QHCloudScan.getServerInfo(). Successful");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        // scanOptions supplies the getRetryCount and getTimeout values given to CloudComm and the
        // getRetries limit on send attempts.
        if (scanOptions == null)
        {
            synchronized (CloudScanTask.class)
            {
                if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: Calling QHCloudScan.getScanOptions(). One time task");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                
                if (scanOptions == null)
                {
                    scanOptions = CloudScanClient.getMalwareDatabase();
                }
                
                if (null == scanOptions)
                {
                    if (ApiConstants.isLoggingEnabled == true)
                    {
                        try {
                            FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                               " run: getScanOptions() might not have been succeeded as " +
                                               "init info contains null");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    
                    initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                    return;
                }
                
                if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: QHCloudScan.getScanOptions(). Successful");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        // regParams supplies the device ID and secret that make up the auth string below.
        if (regParams == null)
        {
            synchronized (CloudScanTask.class)
            {
                if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: Calling QHCloudScan.getRegParams(). One time task");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                
                if (regParams == null)
                {
                    regParams = CloudScanClient.getRegistrationInfo();
                }
                
                if (null == regParams)
                {
                    if (ApiConstants.isLoggingEnabled == true)
                    {
                        try {
                            FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                               " run: getRegParams() might not have been succeeded as " +
                                               "init info contains null");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        
                    }
                    
                    initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                    return;
                }
                
                if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: QHCloudScan.getRegParams(). Successful");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        /* *******************************************************************************************************
         * Prepare app scan request. First prepare request for QHScanApp JSON object, then a complete RPC request
         * *******************************************************************************************************
         */
        StringHolder requestString =new StringHolder();
        // The scan request carries only the app's MD5.
        requestString.value = initInfo.md5;
        
        try
        {
        	// The auth string is static on CloudComm and is built only while it is null. The
        	// device ID and secret are joined, encrypted with the cached key and stored, so later
        	// tasks skip this step. Any exception here ends the task with the completion signal.
        	if (CloudComm.getAuthStr() == null)
            {
            	CryptoHelper cryptoHelper = new CryptoHelper();
            	String authStr = cryptoHelper.joinWithSeparator(regParams.deviceId, regParams.secret);
            	CloudComm.setAuthStr(cryptoHelper.encryptWithCachedKey(authStr));
            }
        } catch (Exception e)
        {
        	initLatch.index=1;
			synchronized (initLatch) { initLatch.notify(); }
			return;
        }

        CloudComm objCloudComm;
        try{        
            // getRetryCount's value goes in as the fourth constructor argument and getTimeout's as
            // the fifth. A NoClassDefFoundError while building CloudComm ends the task.
            int scanRetryInterval = scanOptions.getRetryCount();
            int serverResponseTimeout = scanOptions.getTimeout();            
            objCloudComm = new CloudComm(serverInfo.host, serverInfo.port, serverInfo.url, scanRetryInterval, serverResponseTimeout);
        }catch(NoClassDefFoundError e)
        {
            if (ApiConstants.isLoggingEnabled == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                            " run: failed to create object of QHCloudComm");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            
            initLatch.index=1;
			synchronized (initLatch) { initLatch.notify(); }
            return;
        }
        
        if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
        {
            try {
                FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                   " run: Calling objCloudComm.createRequest() with QHCLOUD_SCANAPP_REQ");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String rpcCommand = null;
        try
        {
            // Request type 2 builds the scan request from the MD5 holder; the same number is
            // passed to parseResponse for the reply. A null result or a JSONException ends the
            // task.
            rpcCommand = objCloudComm.createRequest(2, requestString);
            
            if(null == rpcCommand)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                           " run: m_objQHCloudComm.createRequest() failed");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                
                initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                return;
            }
        }catch(JSONException e)
        {
            initLatch.index=1;
			synchronized (initLatch) { initLatch.notify(); }
            return;
        }
        
        if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
        {
            try {
                FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                   " run: mqhInitInfo.mstrAppMD5: " + initInfo.md5);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
        {
            try {
                FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                   " run: objCloudComm.createRequest() successful");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /* ****************************************
         * Send RPC request to the cloud and wait for response
         * ****************************************
         */
        if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
        {
            try {
                FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                   " run: Calling objCloudComm.sendRequestAndGetResponse()");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String serverReply = null;
        boolean replied = false;
        // getRetries limits the send attempts, but the do-while always makes at least one. With
        // getRetries at 3 and no reply, it sends 3 times; with 0 or 1, it sends once.
        int retry = 0;
        int internalRetryCount = 0;
        retry = scanOptions.getRetries();
        do
        {
            try
            {
                // A null reply and a QHRecoverableException both count as a failed attempt and
                // allow another one. A QHUnRecoverableException ends the task at once.
                serverReply = objCloudComm.sendRequestAndGetResponse(rpcCommand);
                
                if (null == serverReply)
                {
                    if (ApiConstants.isLoggingEnabled == true)
                    {
                        try {
                            FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                               " run: m_objQHCloudComm.sendRequestAndGetResponse() failed");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    
                    replied = false;
                }
                else
                {
                    replied = true;
                }
            }
            catch (QHRecoverableException e)
            {
                replied = false;
            }
            catch (QHUnRecoverableException e)
            {
                initLatch.index=1;
				synchronized (initLatch) { initLatch.notify(); }
                return;
            }
            internalRetryCount = internalRetryCount + 1;
        }
        while ((replied == false) && (internalRetryCount < retry));
        
        if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
        {
            try {
                FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                   " run: objCloudComm.sendRequestAndGetResponse() successful");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
        {
            try {
                FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                   " run: Calling objCloudComm.parseResponse()");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
		PendingRequest resultInfo = null;
		try{
        // Parsed with request type 2 into a PendingRequest. A null result or a JSONException ends
        // the task.
        resultInfo = (PendingRequest)objCloudComm.parseResponse(2, serverReply);
        
        if(null == resultInfo)
        {
            if (ApiConstants.isLoggingEnabled == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       " run: m_objQHCloudComm.parseResponse() failed");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            initLatch.index=1;
			synchronized (initLatch) { initLatch.notify(); }
            return;
        }
		}
		 catch(JSONException e)
        {
            initLatch.index=1;
			synchronized (initLatch) { initLatch.notify(); }
            return;
        }
        // Only a priority of exactly 200 is accepted. Any other value is logged and ends the task
        // without touching the cache.
        if (200 != resultInfo.priority)
        {
            if (ApiConstants.isLoggingEnabled == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                            " run: IStatusCode.QHCLOUD_SUCCESS != objScanAppResInfo.resCode");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            initLatch.index=1;
			synchronized (initLatch) { initLatch.notify(); }
            return;
        }
        
        if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
        {
            try {
                FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                   " run: objCloudComm.parseResponse() successful");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /* *****************************************************************************************************************************************************
         * Any non-zero scan status: update the cache record with the server result.
         * *****************************************************************************************************************************************************
         */
        if (0 != resultInfo.pendingTask.status)
        {
            // Non-zero status path: the cache record is updated under the write lock, then the
            // task signals and returns. The status-0 block below therefore runs only when the
            // status is 0.
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       " run: objScanAppResInfo.mobjServerResult.miCloudScanStatus: " + resultInfo.pendingTask.status);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            
            try
            {
                // If the wait is interrupted, no lock is held; the task signals and returns
                // without writing.
                writeLock.acquire();
            }
            catch (InterruptedException e)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() +
                                           " run: Received interupted exception while in waiting to get write access");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                
                initLatch.index=1;
				synchronized (initLatch) { initLatch.notify(); }
                return;                 
            }
            
            CacheRequestInfo reqResult = resultInfo.pendingTask;
            
            /*
             * Status 3 carries the detection details; status 1 is stored as is,
             * any other non-zero status is stored as 2.
             */
            byte reqStatus = 2;
            // Only status 3 fills size, name, location and flags; status 1 is kept and any other
            // non-zero status becomes 2, with -1 or null in those fields. For example, status 5 is
            // stored as 2 with size -1, name null, location -1 and flags -1.
            int size = -1;
            String malname=null;        
            short location=-1;
            int flags=-1;
            
            if (1 == reqResult.status)
            {
                reqStatus = 1;
            }
            else if (3 == reqResult.status)
            {
                reqStatus = 3;
                size = reqResult.size;
                // The reply's hash fills the name argument and its code fills the location
                // argument of the cache update.
                malname=reqResult.hash;
                flags = reqResult.flags;
                location=reqResult.code;
            }
            
            //Update cache entry with server reply
            boolean isVerified = false;
            
            if(reqResult.verified == true)
            {
                isVerified = true;
            }
            try
            {
                // The record is addressed by the pending task's id and gets 0 as the seventh
                // argument, while the status-0 path passes 1. Priority, source and verified (sent
                // as 1 or 0) come from the reply.
                success = cacheManager.updateCacheRecord(resultInfo.pendingTask.id,(byte)reqStatus, size, malname, location, flags, (byte)0, reqResult.priority,reqResult.source,isVerified?1:0);
            }catch(NullPointerException e)
            {
                success = false;
            }
            
            // A failed update is only logged; the lock is still released and the task still
            // signals.
            if (!success)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() + " run: " +
                                           "mobjCacheMngr.updateReqStatus() failed");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                
            }
            try
            {
                writeLock.release();
            }
            catch (InterruptedException e)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() +
                                           " run: Received interupted exception while in releasing write lock");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() + " run: Exit");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            // Normal end of the non-zero path.
            initLatch.index=1;
			synchronized (initLatch) { initLatch.notify(); }
            return;
        }
        /* *********************************************************************************************************************************************************************************************************************************
         * Status 0: the server does not know this app, so send its app info to the cloud.
         * *********************************************************************************************************************************************************************************************************************************
         */
        if (0 == resultInfo.pendingTask.status)
        {
            // Status 0 path. It first writes status 1 with 1 as the seventh argument to the
            // record, then sends the app's details to the cloud and, if the reply is accepted,
            // sets the record's status to 0 by MD5.
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       "run: objScanAppResInfo.mobjServerResult.miCloudScanStatus: " + resultInfo.pendingTask.status);
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       "run: objScanAppResInfo.mobjServerResult.miCloudScanStatus: QHCLOUD_STATUS_UNKNOWNTODC");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            try
            {
                writeLock.acquire();
            }
            catch (InterruptedException e)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() +
                                           " run: Received interupted exception while in waiting to get write access");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                
                initLatch.index=1;
				synchronized (initLatch) { initLatch.notify(); }
                return;
            }
            
            CacheRequestInfo reqResult = resultInfo.pendingTask;
            boolean isVerified = false;
            
            if(reqResult.verified == true)
            {
                isVerified = true;
            }
            
            
            try
            {
                // The size is passed as (byte)-1, the name as null, and location and flags as -1.
                success = cacheManager.updateCacheRecord(resultInfo.pendingTask.id,(byte)1, (byte)-1, null, -1, -1, (byte)1, reqResult.priority,reqResult.source,isVerified?1:0);
            }catch(NullPointerException e)
            {
                // keep the previous result
            }
            
            // If the update threw, success still holds upsertAppData's result from earlier in run,
            // so whether this logs depends on that earlier write.
            if (!success)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() + " run: " +
                                           "mobjCacheMngr.updateReqStatus() failed");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The lock is not held during the second network exchange; it is taken again only for
            // the final status write.
            try
            {
                writeLock.release();
            }
            catch (InterruptedException e)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() +
                                           " run: Received interupted exception while in releasing write lock");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            
            /*
             * Prepare app info request. First prepare the app info object, then a complete RPC request
             */
            AppInfoRequest appDetailRequest = new AppInfoRequest();
            // The details request copies the MD5, path, package name, version, source and label
            // from the item info.
            appDetailRequest.md5 = initInfo.md5;
            appDetailRequest.path = initInfo.path;
            appDetailRequest.packageName = initInfo.packageName;
            appDetailRequest.version = initInfo.version;
            appDetailRequest.source = initInfo.source;
            appDetailRequest.label = initInfo.label;
            
            try
            {
            	// Same one-time auth setup as before the scan request; it does work only if the
            	// auth string is still null.
            	if (CloudComm.getAuthStr() == null)
                {
                	CryptoHelper cryptoHelper = new CryptoHelper();
                	String authStr = cryptoHelper.joinWithSeparator(regParams.deviceId, regParams.secret);
                	CloudComm.setAuthStr(cryptoHelper.encryptWithCachedKey(authStr));
                }
            } catch (Exception e)
            {
            	initLatch.index=1;
				synchronized (initLatch) { initLatch.notify(); }
				return;
            }
            
            // A second CloudComm built from the same server settings, retry count and timeout.
            CloudComm objCloudComm1;
            try{        
                int scanRetryInterval = scanOptions.getRetryCount();
                int serverResponseTimeout = scanOptions.getTimeout();           
                objCloudComm1 = new CloudComm(serverInfo.host, serverInfo.port, serverInfo.url, scanRetryInterval, serverResponseTimeout);
            }catch(NoClassDefFoundError e)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                " run: failed to create object of QHCloudComm");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                
                initLatch.index=1;
				synchronized (initLatch) { initLatch.notify(); }
                return;
            }
            
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       " run: Calling objCloudComm.objCloudComm.createRequest() with QHCLOUD_APPINFO_REQ");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            rpcCommand = null;
            try
            {
                // Request type 3 sends the app details, and its reply is parsed with type 3 into
                // an AppInfoResponse. A null result or a JSONException ends the task.
                rpcCommand = objCloudComm1.createRequest(3, appDetailRequest);
                
                if(null == rpcCommand)
                {
                    if (ApiConstants.isLoggingEnabled == true)
                    {
                        try {
                            FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                    ": m_objQHCloudComm.createRequest() failed");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    
                    initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                    return;
                }
            }catch(JSONException e)
            {
                initLatch.index=1;
				synchronized (initLatch) { initLatch.notify(); }
                return;
            }
            
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       " run: objCloudComm.objCloudComm.createRequest() successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            /*
             * Send RPC request to the cloud and wait for response
             */
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       " run: Calling objCloudComm.objCloudComm.sendRequestAndGetResponse()");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Same attempt rule as the scan request: the limit from getRetries is reused with a
            // fresh counter. For example, getRetries 2 allows 2 sends, and 0 still allows one.
            serverReply = null;
            replied = false;
            int nretry = 0;
            do
            {
                try
                {
                    serverReply = objCloudComm1.sendRequestAndGetResponse(rpcCommand);
                    if (null == serverReply)
                    {
                        if (ApiConstants.isLoggingEnabled == true)
                        {
                            try {
                                FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                        ": m_objQHCloudComm.sendRequestAndGetResponse() failed");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        
                        replied = false;
                    }
                    else
                    {
                        replied = true;
                    }
                }
                catch (QHRecoverableException e)
                {
                    replied = false;
                }
                catch(QHUnRecoverableException e)
                {
                    initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                    return;
                }
                nretry = nretry + 1;
            }
            while ((replied == false) && (nretry < retry));
            
            
            
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       " run: objCloudComm.objCloudComm.sendRequestAndGetResponse() successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       " run: Calling objCloudComm.objCloudComm.parseResponse()");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            AppInfoResponse result = null;
            
			try{
            result = (AppInfoResponse)objCloudComm1.parseResponse(3, serverReply);
            
            if(null == result)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                ": m_objQHCloudComm.parseResponse() failed");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                
                initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                return;
            }
			}
			catch(JSONException e)
            {
                initLatch.index=1;
				synchronized (initLatch) { initLatch.notify(); }
                return;
            }
            // This reply is checked on responseCode, not priority. Any value but 200 ends the task
            // without the final status write.
            if (200 != result.responseCode)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                ": m_objQHCloudComm.parseResponse() failed");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                
                initLatch.index=1;
					synchronized (initLatch) { initLatch.notify(); }
                return;
            }
            
            // Taken again only for the status reset below.
            try
            {
                writeLock.acquire();
            }
            catch (InterruptedException e)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() +
                                           " run: Received interupted exception while in waiting to get write access");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                
                initLatch.index=1;
				synchronized (initLatch) { initLatch.notify(); }
                return;                 
            }
            
            try
            {
                // Sets the record found by the app's MD5, not by the pending task's id, to status
                // 0. A NullPointerException is ignored, and the task still finishes normally.
                cacheManager.updateCacheRecordStatus(appDetailRequest.md5, 0);
            }catch(NullPointerException e)
            {
                // ignored
            }
            
            try
            {
                writeLock.release();
            }
            catch (InterruptedException e)
            {
                if (ApiConstants.isLoggingEnabled == true)
                {
                    try {
                        FileUtil.writeLog("ScannerThread" + Thread.currentThread().getId() +
                                           " run: Received interupted exception while in releasing write lock");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() +
                                       " run: objCloudComm.objCloudComm.parseResponse() successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            // Completion signal for the status-0 path; the exit log comes after it, so a woken
            // waiter may run before this message is written.
            initLatch.index=1;
			synchronized (initLatch) { initLatch.notify(); }
            
            if (ApiConstants.isLoggingEnabled == true && ApiConstants.isTestMode == true)
            {
                try {
                    FileUtil.writeLog("ScannerThread " + Thread.currentThread().getId() + " run: Exit");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        
        }
    }
}
