/*
 * Routes push commands to the handler registered under one of the message's top-level keys, and
 * delivers the handlers' responses to the server on background threads. A parent row is stored for
 * each message before its handler runs. Parent and child responses that cannot be sent are kept
 * through RdmRequestDao, and a network listener is registered when the device is offline. When the
 * network comes back, the listener is removed and a batch upload runs: stored child rows are
 * posted one by one, then the parents are posted together in one request. The modules map is
 * guarded by lock; activation, static token, last sync time and pending payload live in
 * preferences.
 */
package com.bratavio.core;

import com.bratavio.lib.util.format.QhDateTimeUtils;
import com.google.gson.Gson;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.bratavio.lib.network.exception.QhCommunicationException;
import com.bratavio.platform.features.WebsecurityUtil;
import com.bratavio.platform.features.YoutubeSupervisionUtil;
import com.bratavio.platform.features.ScreenTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static controller for remote commands that arrive as push messages. It routes each message to
 * the CommandHandler registered under a top-level key. Responses are kept in RdmRequestDao as parent
 * rows, with child rows linked by the parent's id, until the server accepts them.
 */
class RdmController {

    /**
     * Handlers keyed by the top-level message key. The map is null until the first addModule call,
     * which also seeds the default handlers. Until then processMessage finds no handler and
     * removeModule does nothing. Every access in this class holds lock.
     */
    private static HashMap<String, CommandHandler> modules;

    /**
     * Monitor for modules only. The network listener and preferences are not guarded by it.
     */
    private static final Object lock = new Object();
    /**
     * Listener held while registered for network events. It is set back to null on unregister, so
     * the next registerForNetwork builds a fresh one.
     */
    private static EventListener3 networkListener = null;

    /**
     * Does nothing when no listener is held. Nulling the field afterwards stops a second network
     * event from unregistering the same listener again.
     */
    private static void unregisterNetworkListener() {
        if (networkListener == null) {
            return;
        }
        AppController.getInstance().removeNotifier(2, networkListener, 0);
        networkListener = null;
    }

    /**
     * Adds command module to RDM Controller
     */
    static void addModule(String key, CommandHandler module) {
        // The defaults are seeded before the put. A caller key equal to a default replaces that
        // default; for example, addModule("score", h) leaves h in place of RdmScoreHandler.
        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Adding module : " + key);
        synchronized (lock) {
            if (modules == null) {
                modules = new HashMap<>();
                modules.put("application", new PushCommandHandler());
                modules.put("pinSettings", new PushCommandHandler());
                modules.put("sfSettings", new SecuritySettingsHandler());
                modules.put("score", new RdmScoreHandler());
            }
            modules.put(key, module);
        }
    }

    /**
     * Persists a parent response over its existing row, keyed by request id. The token lookup
     * below has no effect on what is stored, because a JSONException there is caught and the
     * update still runs.
     */
    private static void storeParentResponse(RdmResponse response) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Updating parent response : " + response.toString());
        }
        try {
            JSONObject parent = null;
            if (response.getPayload().has("at")) {
                parent = response.getPayload().getJSONObject("at");
            } else if (response.getPayload().has("application")) {
                parent = response.getPayload().getJSONObject("application");
            }
            if (parent != null) {
                parent.getString("requestToken");
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Updating parent Token");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Writes URL, status text, the payload serialized as a string, and the numeric status. A
        // false result is only logged; the caller gets no signal.
        boolean done = RdmRequestDao.updateRequest(
                response.getRequestId(),
                response.getUrl(),
                response.getStatusText(),
                response.getPayload().toString(),
                response.getStatus()
        );

        if (!done && Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Failed to update parent response : " + response.toString());
        }
    }

    /**
     * Removes the parent row for this request id. A failed removal is logged and otherwise
     * ignored.
     */
    private static void removeResponse(RdmResponse response) {
        boolean done = RdmRequestDao.removeRequest(response.getRequestId());
        if (!done && Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Failed to remove parent response : " + response.toString());
        }
    }

    /**
     * Inserts a new child row linked to the parent through the response's request id. The new row
     * id is used only for logging.
     */
    private static void insertChildResponse(RdmResponse response) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Adding child response : " + response.toString());
        }
        long cid = RdmRequestDao.insertRequestData(
                response.getRequestId(),
                response.getUrl(),
                response.getStatusText(),
                response.getPayload().toString()
        );
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Child DB Id " + cid);
        }
    }

    /**
     * Checks whether any child data exists for this request id. If it does, that data is updated;
     * if not, a row is inserted. A second store for the same request id therefore does not go
     * through the plain insert path.
     */
    private static void updateOrAddChildResponse(RdmResponse response) {
        if (RdmRequestDao.hasRequestData(response.getRequestId())) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Updating child : " + response);
            }
            RdmRequestDao.updateRequestData(response);
        } else {
            insertChildResponse(response);
        }
    }

    static void updateParentResponse(RdmResponse response) {
        storeParentResponse(response);
    }

    static void updateChildResponse(RdmResponse response) {
        updateOrAddChildResponse(response);
    }

    static void addChildResponse(RdmResponse response) {
        insertChildResponse(response);
    }

    /**
     * Sends as a normal (not failed) request on a background thread. If the send fails, the parent
     * is stored instead of deleted.
     */
    static void sendParentResponse(RdmResponse response) {
        processResponse(response, false);
    }

    /**
     * Removes process module from RDM Controller
     */
    static void removeModule(String key) {
        synchronized (lock) {
            if (modules == null) {
                return;
            }
            modules.remove(key);
        }
    }

    /**
     * Re-sends everything stored, passing updateTrigger to the server as updateReason. It returns
     * true when nothing is stored. It returns false if any child post fails, if no parent was
     * collected, or if the batch post fails or throws. The whole method runs on the caller's
     * thread and blocks on the network.
     */
    private static boolean processBatch(int updateTrigger) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: processing batch : Trigger : " + updateTrigger);
        }

        List<RdmResponse> process;
        // Rows from getCompleteRequests come first, followed by the in-progress rows. When both
        // lists exist, the first list is extended in place.
        List<RdmResponse> failedList = RdmRequestDao.getCompleteRequests();
        List<RdmResponse> responses = RdmRequestDao.getInProgressRequests();

        if (failedList == null) {
            process = responses;
        } else {
            process = failedList;
            if (responses != null) {
                process.addAll(responses);
            }
        }

        // No stored rows counts as success, so processUpdateAllCommand goes ahead with its
        // update-all reply.
        if (process == null || process.isEmpty()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: No data found for batch requests");
            }
            return true;
        }

        JSONArray batchJson = new JSONArray();

        boolean sendParent;
        boolean returnValue = true;
        // Each parent's children are posted individually before the parent is considered for the
        // batch.
        for (RdmResponse rdmResponse : process) {
            sendParent = true;

            ArrayList<RdmResponse> childResponses = RdmRequestDao.getRequestData(rdmResponse.getRequestId());
            if (childResponses == null || childResponses.isEmpty()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: No child data found for requests : " + rdmResponse.getRequestId());
                }
            } else {
                for (RdmResponse response : childResponses) {
                    try {
                        // A successful child post deletes child data by this response's request id
                        // right away. The deletion happens even if a later child or the batch
                        // fails.
                        String res = PushCommandProcessor.postRequest(response);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Child response status : " + response + " : " + res);
                        }
                        RdmRequestDao.deleteRequestData(response.getRequestId());
                    } catch (QhCommunicationException e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "RDMController: Error while sending child response", e);
                        }
                        // A failed child keeps its parent out of the batch and makes the whole
                        // call return false. The loop still continues, so other parents' children
                        // are still posted and deleted.
                        sendParent = false;
                        returnValue = false;
                    }
                }
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Child response status : false : " + !returnValue);
            }

            if (sendParent) {
                JSONObject parent = rdmResponse.getPayload();
                batchJson.put(parent);
            }
        }

        // A single child failure anywhere cancels the batch post for every parent. All parents
        // stay stored for the next run.
        if (!returnValue) {
            return false;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Starting parent upload");
        }

        if (batchJson.length() <= 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: No parent data found");
            }
            return false;
        }

        boolean isFailed = false;
        try {

            JSONObject payload = new JSONObject();
            payload.put("batchUpdateRequest", batchJson);
            payload.put("updateReason", updateTrigger);

            String url = RdmUtil.getProductName() + "rsvc/deviceapi/batchUpdateRequest/v1.2";
            // The batch is wrapped as one response with request id -1 and status text "SUCCESS".
            // Its payload holds the parent array and the trigger.
            RdmResponse response = new RdmResponse(-1, url, payload, "SUCCESS");
            String res = PushCommandProcessor.postRequest(response);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Batch response status : " + response + " : " + res);
            }

            // Only the exact string "SUCCESS" counts as accepted. Any other reply, including an
            // empty one, leaves every parent stored.
            if ("SUCCESS".equals(res)) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Removing all success parent from DB");
                }
                for (RdmResponse r : process) {
                    // IN_PROGRESS parents stay stored after an accepted batch, so later batches
                    // send them again. For example, with parents A (FAILED) and B (IN_PROGRESS),
                    // both are posted, but only A is removed.
                    if ("IN_PROGRESS".equals(r.getStatusText())) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Skip Parent Data removed from DB : " + r.getRequestId());
                        }
                        continue;
                    }

                    if (RdmRequestDao.removeRequest(r.getRequestId())) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Parent Data removed from DB : " + r.getRequestId());
                        }
                    }
                }
            } else {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Error while sending Child response so stopping parent");
                }

                isFailed = true;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "RDMController: Error while sending Batch response", e);
            }
            isFailed = true;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Parent response status : false : " + isFailed);
        }
        return !isFailed;
    }

    /**
     * Processes push message to corresponding registered module
     */
    static void processMessage(String recId, JSONObject message) {

        // A null message is dropped silently: nothing is stored and no reply is sent.
        if (message == null) {
            return;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: processMessage() " + recId + " : " + message);
        }

        String key = null;
        CommandHandler handler = null;

        // Picks the first registered key that the message contains. HashMap iteration order
        // decides the winner when the message holds several registered keys.
        synchronized (lock) {
            if (modules != null && !modules.isEmpty()) {
                for (String k : modules.keySet()) {
                    if (message.has(k)) {
                        key = k;
                        handler = modules.get(k);
                        break;
                    }
                }
            }
        }

        // With no matching handler, a FAILED update with error code "125" goes out through
        // PushCommandProcessor, and no row is stored.
        if (handler == null || key == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 5, "RDMController: Module not present ");
            }

            PushCommandProcessor.sendUpdateResponse(recId, "FAILED", null, "125");
            return;
        }

        // The parent row is stored as NOTIFIED before the handler runs. Its id becomes the request
        // id that handler responses use to update or remove that row.
        long dbId = RdmRequestDao.insertRequest(null, "NOTIFIED", message.toString(), 1);
        try {
            // The handler receives only the nested object under the matched key, and it runs
            // outside lock. If that value is not a JSON object, the exception is logged and the
            // row stays NOTIFIED.
            handler.processRequest(new RdmRequest(dbId, message.getJSONObject(key)));
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: JSONException notifying message to module");
            }
        }
    }

    static void saveStaticToken(String token) {
        PreferenceStore.putString2(AppController.getAppContext(),
                "Mobsec",
                "PREF_RDM_STATIC_TOKEN",
                token);
    }

    /**
     * Activating also adds the shortcut through RdmUtil. Deactivating only stores false.
     */
    static void setRdmActivated(boolean activated) {
        if (activated) {
            RdmUtil.addMetaProtectShortcut();
        }
        PreferenceStore.putBoolean2(AppController.getAppContext(),
                "Mobsec",
                "PREF_IS_RDM_ACTIVATED",
                activated);
    }

    /**
     * Returns "0" when no token has been saved. processUpdateAllCommand treats both "0" and empty
     * as no token.
     */
    static String getStaticToken() {
        return PreferenceStore.getString3(AppController.getAppContext(),
                "Mobsec",
                "PREF_RDM_STATIC_TOKEN",
                "0");
    }

    static boolean isRdmActivated() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(),
                "Mobsec",
                "PREF_IS_RDM_ACTIVATED",
                false);
    }

    private static void saveLastSyncTime(long time) {
        PreferenceStore.putLong2(AppController.getAppContext(),
                "Mobsec",
                "PREF_RDM_LAST_SYNC",
                time);
    }

    /**
     * A value of 0 means no sync has been recorded, and update-all then leaves out lastSyncDate.
     */
    static long getLastSyncTime() {
        return PreferenceStore.getLong2(AppController.getAppContext(),
                "Mobsec",
                "PREF_RDM_LAST_SYNC",
                0L);
    }

    /**
     * Stored under its own preference key. No method in this class reads it back.
     */
    static void savePushOtp(String token) {
        PreferenceStore.putString2(AppController.getAppContext(),
                "Mobsec",
                "PREF_PUSH_OTP",
                token);
    }

    /**
     * processLastPendingMessage clears the value by passing null after processing.
     */
    static void savePendingPayload(String payload) {
        PreferenceStore.putString2(AppController.getAppContext(),
                "Mobsec",
                "PREF_PAYLOAD",
                payload);
    }

    /**
     * A not-connected status keeps the listener registered. Any other status removes it first, so
     * one reconnect triggers one batch. The batch then runs with trigger 1 on a new thread,
     * because processBatch blocks on network calls.
     */
    private static void handleNetworkChange(String networkStatus) {
        if ("NETWORK_NOT_CONNECTED".equals(networkStatus)) {
            return;
        }

        unregisterNetworkListener();

        new Thread(new Runnable() {
            @Override
            public void run() {
                runBatch(1);
            }
        }).start();
    }

    static void onNetworkChange(String networkStatus) {
        handleNetworkChange(networkStatus);
    }

    /**
     * Runs synchronously on the caller's thread and returns processBatch's result.
     */
    static boolean runBatch(final int trigger) {
        return processBatch(trigger);
    }

    /**
     * Builds the listener only when none is held. The listener is handed to AppController on every
     * call.
     */
    private static void registerForNetwork() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Registering for network");
        }

        if (networkListener == null) {
            networkListener = new EventListener3() {
                @Override
                public int onEvent(int eventType, Object eventData) {
                    // Only event type 35 with String data is passed on as a network status. The
                    // listener returns 2 for every event.
                    if (35 == eventType) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "Controller : Got network change event");
                        }

                        if (eventData != null && eventData instanceof String) {
                            onNetworkChange((String) eventData);
                        }
                    }
                    return 2;
                }
            };
        }

        AppController.getInstance().addNotifier(2, networkListener, 0);
    }

    static void reRegisterNetwork() {
        registerForNetwork();
    }

    static void init() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 3, "RDMController: Init");
        }

        // Initializes the request store with the application context. updateOldEntriesToFailed
        // calls the same init again after an SQLiteException.
        RdmRequestDao.init(AppController.getAppContext());
    }

    /**
     * Only opens the request database with the given context; no rows are removed here.
     */
    static void clearRequestDatabase(final Context context) {
        RdmRequestDao.openDatabase(context);
    }

    static void clearRequestData() {
        RdmRequestDao.clearAll();
    }

    /**
     * Statuses are updated before anything else, so the batch or the later reconnect batch sees
     * the updated rows. When offline, the listener is registered only if rows are waiting. When
     * online, the batch runs on the caller's thread with trigger 1.
     */
    static void updateOldEntriesToFailed() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Updating old entries to failed");
        }

        try {
            RdmRequestDao.updateUnfinishedPushEntriesToFail();

            if (NetworkUtils.getNetworkStatus(AppController.getAppContext()).equals("NETWORK_NOT_CONNECTED")) {
                if (RdmRequestDao.countRequests() > 0) {
                    registerForNetwork();
                }
            } else {
                processBatch(1);
            }
        } catch (SQLiteException sqe) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Error while updating so check whether table available or not");
            }
            RdmRequestDao.init(AppController.getAppContext());
        }
    }

    static void deleteOldDb() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 3, "RDMController: Deleting old DB");
        }

        DatabaseHelper2 db = AppController.getInstance().getDatabaseHelper();
        // IF EXISTS makes repeated calls harmless once both tables are gone.
        db.execSql("DROP TABLE IF EXISTS Push");
        db.execSql("DROP TABLE IF EXISTS PushPayloads");
    }

    /**
     * failedRequest selects what happens on failure. When true, the row is deleted so it will not
     * be retried. When false, the row is stored again. The network listener is registered only in
     * the offline case, not after a failed post.
     */
    static void processResponse(final RdmResponse response, final boolean failedRequest) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: processResponse() Sending : " + response.toString());
                }

                // Starts as "FAILED", so an exception from postRequest falls through to the final
                // else branch.
                String res = "FAILED";
                try {
                    if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                        if (failedRequest) {
                            deleteResponse(response);
                        } else {
                            updateParentResponse(response);
                            reRegisterNetwork();
                        }
                        return;
                    }
                    res = PushCommandProcessor.postRequest(response);
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: processResponse() Server response : " + res);
                    }
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 5, "RDMController: processResponse() Error sending response : " + e);
                    }

                }

                // An empty or null reply is handled the same way as any other non-"SUCCESS" reply.
                if (StringUtils3.isEmpty(res)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController 1 : Error while sending parent response so updating in DB");
                    }

                    if (failedRequest) {
                        deleteResponse(response);
                    } else {
                        updateParentResponse(response);
                    }
                } else if ("SUCCESS".equals(res)) {

                    // An accepted IN_PROGRESS parent is stored instead of deleted, so the batch
                    // sends it again later. A failed request is deleted even when its status is
                    // IN_PROGRESS.
                    if (!failedRequest && "IN_PROGRESS".equals(response.getStatusText())) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Parent response In_Progress sent successfully so updating in DB");
                        }

                        updateParentResponse(response);
                    } else {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Parent response sent successfully so removing from DB");
                        }
                        deleteResponse(response);
                    }

                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController 2 : Error while sending parent response so updating in DB");
                    }
                    if (failedRequest) {
                        deleteResponse(response);
                    } else {
                        updateParentResponse(response);
                    }
                }
            }
        }).start();
    }

    /**
     * Reads a single row through getRequest by its id.
     */
    static RdmResponse getChildResponse(long requestId) {
        return RdmRequestDao.getRequest(requestId);
    }

    /**
     * Returns the child rows linked to the given parent request id, as processBatch does.
     */
    static ArrayList<RdmResponse> getChildResponses(long requestId) {
        return RdmRequestDao.getRequestData(requestId);
    }

    static void deleteResponse(RdmResponse response) {
        removeResponse(response);
    }

    /**
     * An accepted child is neither stored nor deleted. An offline or failed send updates or
     * inserts the child row, and only the offline case registers for network.
     */
    static void sendChildResponse(final RdmResponse response) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Sending response : Child : " + response.toString());
                }

                String res = "FAILED";
                try {
                    if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                        updateChildResponse(response);
                        reRegisterNetwork();
                        return;
                    }
                    res = PushCommandProcessor.postRequest(response);
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Child Server response : " + res);
                    }

                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "RDMController: Error while sending Child response : ", e);
                    }
                }

                if (StringUtils3.isEmpty(res)) {
                    updateChildResponse(response);
                } else if ("SUCCESS".equals(res)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Child send successfully");
                    }
                } else {
                    updateChildResponse(response);
                }
            }
        }).start();
    }

    /**
     * The child is posted first, and the parent only after the child returns "SUCCESS". A failed
     * child stores both, so processBatch retries the child before it includes the parent.
     */
    static void sendChildAndParentResponses(final RdmResponse parent, final RdmResponse child) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Sending response : parent  : " + parent.toString() + " : Child : " + child.toString());
                }

                String res = "FAILED";
                try {
                    if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                        // Stores the child with a plain insert rather than the update-or-insert
                        // path used by sendChildResponse.
                        addChildResponse(child);
                        updateParentResponse(parent);
                        reRegisterNetwork();
                        return;
                    }
                    res = PushCommandProcessor.postRequest(child);
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Child Server response : " + res);
                    }
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("PUSH NOTIFICATION", 1, "RDMController: Error while sending Child response : ", e);
                    }
                }

                if (StringUtils3.isEmpty(res)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "Control 1 : Error while sending child response so updating both in DB");
                    }

                    addChildResponse(child);
                    updateParentResponse(parent);
                } else if ("SUCCESS".equals(res)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Child response send successfully so sending parent");
                    }
                    // Reset so that an exception from the parent post lands in the failure branch
                    // instead of reusing the child's "SUCCESS".
                    res = "FAILED";
                    try {
                        // Connectivity is checked again before the parent post, because the
                        // network can drop after the child was sent.
                        if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                            updateParentResponse(parent);
                            reRegisterNetwork();
                            return;
                        }
                        res = PushCommandProcessor.postRequest(parent);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Parent Server response : " + res);
                        }
                    } catch (Exception e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "RDMController: Error while sending parent response : ", e);
                        }
                    }
                    if (StringUtils3.isEmpty(res)) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController 1 : Error while sending parent response so updating in DB");
                        }

                        updateParentResponse(parent);
                    } else if ("SUCCESS".equals(res)) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Parent response sent successfully so removing from DB");
                        }

                        // As in processResponse, an accepted IN_PROGRESS parent is kept stored
                        // instead of deleted.
                        if ("IN_PROGRESS".equals(parent.getStatusText())) {
                            updateParentResponse(parent);
                        } else {
                            deleteResponse(parent);
                        }
                    } else {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController 2 : Error while sending parent response so updating in DB");
                        }

                        updateParentResponse(parent);
                    }
                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController 2 : Error while sending child response so updating both in DB");
                    }

                    addChildResponse(child);
                    updateParentResponse(parent);
                }
            }
        }).start();
    }

    /**
     * Replays a saved raw payload through PushCommandProcessor. The payload is cleared only after
     * processing returns, so an exception thrown during processing leaves it saved.
     */
    static void processLastPendingMessage() {

        String pendingMessage = PreferenceStore.getString3(AppController.getAppContext(),
                "Mobsec",
                "PREF_PAYLOAD",
                null);

        if (StringUtils3.isEmpty(pendingMessage)) {
            return;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Processing last pending message : " + pendingMessage);
        }

        PushCommandProcessor.processIncomingMessage(pendingMessage);
        savePendingPayload(null);
    }

    /**
     * Marks the device activated, then runs the batch synchronously with trigger 0. On success, it
     * builds an updateAllDetails child and a SUCCESS parent and sends them on a background thread.
     * On batch failure, it sends only a FAILED parent for the same request id.
     */
    static void processUpdateAllCommand(long requestId, String requestToken) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Processing update all command : " + requestToken);
        }

        setRdmActivated(true);
        boolean batchSuccess = processBatch(0);
        if (batchSuccess) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Update all batch success");
            }

            JSONObject jsonObject = new JSONObject();

            String url;
            RdmResponse response;
            try {
                jsonObject.put("requestToken", requestToken);

                // "pst" is "1" when a static token is stored
                String secret = getStaticToken();
                // For example, a stored token "abc" gives "1", while "0" or an empty value gives
                // "0".
                jsonObject.put("pst", ("0".equals(secret) || StringUtils3.isEmpty(secret)) ? "0" : "1");

                long lastSyncTime = getLastSyncTime();
                if (0 != lastSyncTime) {
                    QhDateTimeUtils.formatDate(lastSyncTime, "yyyy-MM-dd HH:mm:ss");
                    // Sent as the raw stored epoch milliseconds, not as a formatted string.
                    jsonObject.put("lastSyncDate", lastSyncTime);
                }

                jsonObject.put("deviceDetails", RdmUtil.getDeviceDetails());

                // Each module's details go under its own key, and a null result is skipped. For
                // example, a "score" handler returning an object adds that object as
                // jsonObject.score.
                synchronized (lock) {
                    if (modules != null) {
                        JSONObject json;
                        for (Map.Entry<String, CommandHandler> entry : modules.entrySet()) {
                            json = entry.getValue().getUpdateAllDetails();
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Update All : " + entry.getKey() + " : " + json);
                            }
                            if (json != null) {
                                jsonObject.put(entry.getKey(), json);
                            }
                        }
                    }
                }

                url = RdmUtil.getProductName() + "rsvc/deviceapi/updateAllDetails/v1.3";
                // This child carries the collected details. The parent built below carries only
                // the status wrapped under "application", and both use the same requestId.
                response = new RdmResponse(requestId, url, jsonObject, "SUCCESS");

                url = RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2";
                UpdateRequest request = new UpdateRequest(requestToken, "SUCCESS", "UPDATE_ALL_DETAILS", null);
                JSONObject status = new JSONObject(new Gson().toJson(request));
                JSONObject payload = new JSONObject();
                payload.put("application", status);

                sendChildAndParentResponses(new RdmResponse(requestId, url, payload, "SUCCESS"), response);

                // Saved as soon as the send thread is started, not after the server accepts the
                // responses.
                saveLastSyncTime(System.currentTimeMillis());

                WebsecurityUtil.sendWebUsageReport();
                WebsecurityUtil.sendAppUsageReport();

                YoutubeSupervisionUtil.refreshYoutubeSupervision();

                ScreenTimeUtil.sendScreenTimeReport();

            } catch (JSONException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "RDMController: Error while processing update all command", e);
                }
            }

        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Update all batch Failed");
            }

            UpdateRequest request = new UpdateRequest(requestToken, "FAILED", "UPDATE_ALL_DETAILS", null);
            try {
                JSONObject status = new JSONObject(new Gson().toJson(request));
                JSONObject payload = new JSONObject();
                payload.put("application", status);
                String url = RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2";
                // Its status text is "FAILED", so processResponse removes it once the server
                // accepts it.
                RdmResponse parentResponse = new RdmResponse(requestId, url, payload, "FAILED");
                sendParentResponse(parentResponse);
            } catch (JSONException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Error while creating update all failure response due to batch fail");
                }
            }
        }
    }

    /**
     * Wraps the Gson form of an UpdateRequest under moduleKey and sends it as a normal parent
     * response. responseType also becomes the status text, so an IN_PROGRESS reply stays stored
     * after it is accepted.
     */
    static void sendUpdateResponse(long requestId, String moduleKey, String requestToken, String
            responseType, String requestType, String reason, String errorCode) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: sendUpdateResponse() : " +
                    requestId + " : " + requestToken + " : " + responseType + " : " + requestType + " : " +
                    reason + " : " + errorCode);
        }

        String url = RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2";
        UpdateRequest request;
        // A null errorCode selects the four-argument constructor; otherwise the code is included.
        if (errorCode == null) {
            request = new UpdateRequest(requestToken, responseType, requestType, reason);
        } else {
            request = new UpdateRequest(requestToken, responseType, requestType, reason, errorCode);
        }
        try {
            JSONObject userData = new JSONObject(new Gson().toJson(request));
            JSONObject payload = new JSONObject();
            payload.put(moduleKey, userData);
            RdmResponse response = new RdmResponse(requestId, url, payload, responseType);

            // Any exception while building the payload is logged, and nothing is sent.
            sendParentResponse(response);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "RDMController: Error while sending update response : " + requestToken, e);
            }
        }
    }

    /**
     * Applies each key of json that has a registered module through applySettings on its nested
     * object, while holding lock. Keys without a module are ignored. A non-empty result is
     * collected under its key.
     */
    static void processSetSettingCommand(long requestId, String requestToken, JSONObject json) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Processing set setting command : " + requestId + " : " + requestToken + " : " + json);
        }

        JSONObject failedResponse = new JSONObject();
        boolean settingsFailed = false;

        synchronized (lock) {
            if (modules != null) {
                // One try wraps the whole loop, so an exception stops the remaining keys and marks
                // the command failed. Results collected before the exception are still reported.
                try {
                    Iterator<String> itr = json.keys();
                    while (itr.hasNext()) {
                        String key = itr.next();
                        if (modules.containsKey(key)) {
                            CommandHandler module = modules.get(key);
                            JSONObject res = module.applySettings(json.getJSONObject(key));
                            if (res != null && res.length() > 0) {
                                failedResponse.put(key, res);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "RDMController: Error while processing setting payload", e);
                    }
                    settingsFailed = true;
                }
            }
        }

        // An empty failure object with no error while applying gives SUCCESS. Otherwise the
        // collected failures go back as the reason of a FAILED status.
        if (failedResponse.length() <= 0 && !settingsFailed) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Sending success response for setting command");
            }
            // For example, {"sfSettings":{...}} whose handler returns {"a":1} yields FAILED with
            // the reason {"sfSettings":{"a":1}}.
            sendUpdateResponse(requestId, "application", requestToken, "SUCCESS", "GET_SECURITY_SETTINGS", null, null);
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, "RDMController: Sending success response for setting command : " + failedResponse.toString());
            }
            sendUpdateResponse(requestId, "application", requestToken, "FAILED", "GET_SECURITY_SETTINGS", failedResponse.toString(), null);
        }
    }
}
