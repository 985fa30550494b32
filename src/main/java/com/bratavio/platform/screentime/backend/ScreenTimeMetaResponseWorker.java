/*
 * Sends a status message listing the permission entries that FeatureChecker reports for screen
 * time. doWork calls sendResponse only when the work request carries the response tag, and the
 * work always ends in success. sendResponse puts the codes from RdmUtil into a JSON object and
 * sends it through AppController.
 */
package com.bratavio.platform.screentime.backend;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratavio.core.RdmUtil;
import com.bratavio.core.Logger2;
import com.bratavio.core.AppController;
import com.bratavio.platform.features.FeatureChecker;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenTimeMetaResponseWorker extends Worker {
    private Context context;

    public ScreenTimeMetaResponseWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
    }

    private final void sendResponse(Context context) {
        // Unlike the other response workers, no enabled check comes first, so the entries are
        // always reported.
        ArrayList errorCodes = FeatureChecker.Companion.getPermissions(20);
        // A null list from FeatureChecker throws NullPointerException and ends doWork with it.
        Objects.requireNonNull(errorCodes);
        String errorCode = RdmUtil.permissionsToCodes(errorCodes);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("settings", "SCREEN_TIME_SETTING");
            jsonObject.put("errorCode", errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppController.getInstance().sendMessage(75, jsonObject, 139);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("META_NOTIFICATIONS", 1, "ScreenTimeWorker: sendResponse(): response send");
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        Set<String> tags = getTags();
        if (tags.contains("RESPONSE_META_TAG")) {
            sendResponse(this.context);
        }
        ListenableWorker.Result success = ListenableWorker.Result.success();
        return success;
    }
}
