/*
 * Sends a status message listing the permission entries that FeatureChecker reports for the
 * intruder and anti-theft features. WorkManager calls doWork, and doWork calls sendResponse only
 * when the work request carries the response tag. sendResponse gathers entries for each enabled
 * feature, turns them into one code string through RdmUtil, wraps that string in a JSON object and
 * hands it to AppController.
 */
package com.bratavio.platform.rdm;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;
import com.bratavio.core.RdmUtil;
import com.bratavio.platform.antitheft.backend.AntitheftController;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.core.IntruderPreferences;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AntiTheftMetaResponseWorker extends Worker {
    /**
     * Holds the context given at construction; doWork passes it on, though sendResponse never
     * reads it.
     */
    private Context context;

    public AntiTheftMetaResponseWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
    }

    private final void sendResponse(Context context) {
        // Stays empty when neither feature is enabled, so permissionsToCodes then gets an empty
        // list.
        ArrayList arrayList = new ArrayList();
        if (IntruderPreferences.getInstance().isIntruderEnabled()) {
            ArrayList errorCodes = FeatureChecker.Companion.getPermissions(6);
            // A null list from FeatureChecker throws NullPointerException here and ends doWork
            // with that exception instead of skipping the feature.
            Objects.requireNonNull(errorCodes);
            arrayList.addAll(errorCodes);
        }
        if (AntitheftController.isAntitheftEnabled()) {
            ArrayList moreErrorCodes = FeatureChecker.Companion.getPermissions(2);
            Objects.requireNonNull(moreErrorCodes);
            arrayList.addAll(moreErrorCodes);
        }
        // Intruder entries come before anti-theft entries in the list, because the two checks run
        // in that order.
        String errorCode = RdmUtil.permissionsToCodes(arrayList);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("settings", "ANTITHEFT_SETTING");
            jsonObject.put("errorCode", errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppController.getInstance().sendMessage(75, jsonObject, 139);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("META_NOTIFICATIONS", 1, "AntiTheftMetaResponseWorker: sendResponse(): response send");
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        Set<String> tags = getTags();
        if (tags.contains("RESPONSE_META_TAG")) {
            sendResponse(this.context);
        }
        // Success is returned even when the tag is absent and nothing was sent.
        ListenableWorker.Result success = ListenableWorker.Result.success();
        return success;
    }
}
