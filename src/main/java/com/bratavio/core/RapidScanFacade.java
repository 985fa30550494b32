/*
 * Exposes the RDM command flow as static calls covering activation state, the static token, push
 * registration, module handlers registered by name, pending payloads, child and parent responses,
 * and cleanup of the request database. It adds two behaviours of its own: processIncoming clears
 * the saved pending payload after handling a message, and updateOldEntriesInBackground runs its
 * update on a separate thread.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.ArrayList;

/**
 * Static entry point with no state of its own; every call delegates to RdmController or
 * RdmUtil.
 */
public class RapidScanFacade {

    /**
     * The pending payload is reset only after processing returns normally; if
     * processIncomingMessage throws, the saved payload is left as it was.
     */
    public static void processIncoming(String payload) {
        PushCommandProcessor.processIncomingMessage(payload);
        RdmController.savePendingPayload(null);
    }

    public static void init() {
        RdmController.init();
    }

    public static void setRdmActivated(boolean activated) {
        RdmController.setRdmActivated(activated);
    }

    public static boolean isRdmActivated() {
        return RdmController.isRdmActivated();
    }

    public static void sendParentResponse(RdmResponse commandResponse) {
        RdmController.sendParentResponse(commandResponse);
    }

    public static void sendChildResponse(RdmResponse commandResponse) {
        RdmController.sendChildResponse(commandResponse);
    }

    public static void sendChildAndParentResponses(RdmResponse childResponse, RdmResponse parentResponse) {
        RdmController.sendChildAndParentResponses(childResponse, parentResponse);
    }

    public static void saveStaticToken(String token) {
        RdmController.saveStaticToken(token);
    }

    public static String getStaticToken() {
        return RdmController.getStaticToken();
    }

    public static void registerPush() {
        RdmUtil.registerPush();
    }

    public static void unregisterPush() {
        RdmUtil.unregisterPush();
    }

    public static String getProductName() {
        return RdmUtil.getProductName();
    }

    public static void processLastPendingMessage() {
        RdmController.processLastPendingMessage();
    }

    public static void savePendingPayload(String payload) {
        RdmController.savePendingPayload(payload);
    }

    public static void clearRequestData() {
        RdmController.clearRequestData();
    }

    public static void clearRequestDatabase(Context context) {
        RdmController.clearRequestDatabase(context);
    }

    /**
     * Starts a new thread on every call and returns at once, so calls made close together can run
     * in parallel. An exception thrown inside the thread goes to that thread's uncaught-exception
     * handler, not to the caller.
     */
    public static void updateOldEntriesInBackground() {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                RdmController.updateOldEntriesToFailed();
            }
        }).start();
    }

    public static void addModule(String moduleName, CommandHandler commandHandler) {
        RdmController.addModule(moduleName, commandHandler);
    }

    public static void removeModule(String moduleName) {
        RdmController.removeModule(moduleName);
    }

    public static ArrayList<RdmResponse> getChildResponses(long id) {
        return RdmController.getChildResponses(id);
    }

    public static RdmResponse getChildResponse(long id) {
        return RdmController.getChildResponse(id);
    }

    public static void deleteOldDb() {
        RdmController.deleteOldDb();
    }
}
