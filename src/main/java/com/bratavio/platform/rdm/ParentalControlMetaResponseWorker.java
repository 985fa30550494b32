/*
 * Sends a status message listing the permission entries that FeatureChecker reports for the
 * parental control and smart parenting features. WorkManager calls doWork, which calls
 * sendResponse only when the work request carries the response tag, and the work then reports
 * success. sendResponse gathers entries for each enabled feature, turns them into a code string
 * through RdmUtil, puts it in a JSON object under the smart parenting setting and sends it through
 * AppController with the same two numbers as the anti-theft worker.
 */
package com.bratavio.platform.rdm;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratavio.core.RdmUtil;
import com.bratavio.core.Logger2;
import com.bratavio.core.AppController;
import com.bratavio.core.ParentalControlState;
import com.bratavio.core.SmartParenting;
import com.bratavio.platform.features.FeatureChecker;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParentalControlMetaResponseWorker extends Worker
{
    private Context context;

    public ParentalControlMetaResponseWorker (Context context, WorkerParameters workerParameters)
    {
        super (context, workerParameters);
        this.context = context;
    }

    private final void sendResponse (Context context)
    {
        // Stays empty when both features are off, so an empty list goes to permissionsToCodes.
        ArrayList arrayList = new ArrayList();
        if (ParentalControlState.isParentalEnabled())
        {
            ArrayList errorCodes = FeatureChecker.Companion.getPermissions(7);
            // A null list throws NullPointerException here, which ends doWork with the exception.
            Objects.requireNonNull (errorCodes);
            arrayList.addAll (errorCodes);
        }
        if (SmartParenting.isEnabled())
        {
            ArrayList moreErrorCodes = FeatureChecker.Companion.getPermissions(8);
            Objects.requireNonNull (moreErrorCodes);
            arrayList.addAll (moreErrorCodes);
        }
        // Parental control entries come first and smart parenting entries follow, matching the
        // order of the checks.
        String errorCode = RdmUtil.permissionsToCodes(arrayList);
        JSONObject jsonObject = new JSONObject ();
        try
        {
            jsonObject.put ("settings", "SMART_PARENTING_SETTING");
            jsonObject.put ("errorCode", errorCode);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        AppController.getInstance().sendMessage(75, jsonObject, 139);
        if (Logger2.loggingEnabled)
        {
            Logger2.logMessage ("META_NOTIFICATIONS", 1, "ParentalControlMetaResponseWorker: sendResponse(): response send");
        }
    }

    @Override
    public ListenableWorker.Result doWork()
    {
        Set<String> tags = getTags ();
        if (tags.contains ("RESPONSE_META_TAG"))
        {
            sendResponse (this.context);
        }
        // Success is returned whether or not the tag was present.
        ListenableWorker.Result success = ListenableWorker.Result.success();
        return success;
    }
}
