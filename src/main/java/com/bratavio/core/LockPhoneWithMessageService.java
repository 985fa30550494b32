/*
 * Carries out a remote lock command, which arrives either as a type 101 request or by SMS, and
 * reports the outcome. startLockPhone runs lockPhoneWithMessage on a background thread, which
 * locks the device or finds it already locked, and sends a first status through setLockResult.
 * When the constructor's feature and policy test holds (deferred mode), the instance also
 * registers for event group 19, queues a lock item and asks LocationManager2 for a fix. It then
 * waits for two events: event 85 carrying a MediaItem, and event 86 whose source matches
 * eventKey(). Once both are counted, reportIfReady sends the final status, combining the lock
 * result and the location result; in the other mode the first status is the final one.
 */
package com.bratavio.core;
import com.bratavio.lib.util.format.QhDateTimeUtils;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.bratavio.java.antitheft.ATQueueController;
import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.antitheft.backend.AntitheftController;
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;
import com.bratavio.platform.antitheft.backend.SmsSender;
import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.sdk.location.LocationEntry;
import com.bratavio.sdk.location.LocationManager2;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Locks the phone and reports the result together with the GPS or cell location.
 */
public final class LockPhoneWithMessageService implements EventListener3, LocationListener2
{
    /**
     * Appended to RdmUtil.getProductName() to form the trace endpoint.
     */
    private static final String _WEBSERVICE_URL = "rsvc/deviceapi/saveLocation/v1.2";
    /**
     * Set on the first event 86 whose source equals eventKey(), so later matching events are not
     * counted again.
     */
    private boolean addressMatched;
    /**
     * Set on the first event 85; any later event 85 returns 3 and leaves lockRequest unchanged.
     */
    private boolean commandReceived;
    /**
     * The command being served. Every report reads its type, token, action, timestamp and
     * extraData from it; type 101 selects the push-status path and any other type the SMS path.
     */
    private final CommandRequest request;
    /**
     * Goes up by one for each accepted event 85 or 86. expectedCount is 2 only when the
     * constructor registers for events and stays 0 otherwise.
     */
    private int receivedCount;
    private int expectedCount;
    /**
     * Holds the result message text handed to setLockResult; reportIfReady sends it by SMS to
     * request.getExtraData() on the non-101 path.
     */
    private String sourceAddress;
    /**
     * 1288 for a fresh lock, 1289 when the phone was already locked; type 101 statuses add the
     * extra code "166" only for 1289.
     */
    private int resultCode;
    /**
     * MediaItem delivered with event 85; its isHidden() flag gives the success half of the final
     * report.
     */
    private MediaItem lockRequest;
    /**
     * "1" once reportLocation has stored or sent a location, "0" otherwise; the location thread
     * writes it before dispatching event 86.
     */
    private String locationResult = "0";
    /**
     * Shared instance; GpsTimestamp's constructor is private, so sendLocationMessage formats its
     * timestamps through this one.
     */
    public static final GpsTimestamp TIMESTAMP_HELPER=new GpsTimestamp();

    /**
     * Settings read once at construction; their isDismissed, isSystemApp and isEmpty flags feed
     * the deferred-mode test.
     */
    private final NotificationItem policy = AppController.getInstance().getSettings();

    /**
     * Produces the date and time strings stamped into location links.
     */
    public static final class GpsTimestamp
    {
        /**
         * Reads currentTimeMillis once and formats it with both the date and the time format
         * resources, so the two strings describe the same instant; index 0 holds the date, index 1
         * the time.
         */
        private String[] buildTimestamps()
        {
            final String dateStr;
            final String timeStr;
            String[] timeStringArr = new String[2];
            final String dateFormat;
            final String timeFormat;

            dateFormat = ResourceUtils2.getString2(MessageResourceIds.format_date_gps_loc);
            timeFormat = ResourceUtils2.getString2(MessageResourceIds.format_time_gps_loc);
            final long currentTime = System.currentTimeMillis();

            dateStr = QhDateTimeUtils.formatDate(currentTime, dateFormat);
            timeStr = QhDateTimeUtils.formatDate(currentTime, timeFormat);
            timeStringArr[0]=dateStr;
            timeStringArr[1]=timeStr;

            return timeStringArr;
        }
        /**
         * Static entry that takes an instance because buildTimestamps is an instance method; the
         * class passes TIMESTAMP_HELPER.
         */
        public static String[] getTimestamps(GpsTimestamp ref) {

            return ref.buildTimestamps();
        }


        private GpsTimestamp() {

        }
    }

    /**
     * Decides at creation whether the final report waits for the lock item and the location.
     */
    public LockPhoneWithMessageService(CommandRequest request)
    {
        if (Logger2.loggingEnabled)
        {
            Logger2.logMessage("ANTITHEFT", 3, "Start locking..");
        }

        this.request=request;

        // Deferred mode holds when the feature check fails, or when special code 3 is set and the
        // policy is dismissed, not a system app and not empty. setLockResult tests the exact
        // negation of this condition and lockPhoneTask repeats it, so all three must change
        // together.
        if (!FeatureFlags.isEnabledDefault() || ((FeatureFlags.isFdnSpecialCode(3))
                && policy.isDismissed()
                && !policy.isSystemApp() && !policy.isEmpty()))

        {
            // Registers for event group 19 so that onEvent receives 85 and 86;
            // scheduleLocationTimeout removes the registration with identical arguments.
            AppController.getInstance().addNotifier(19, this, 1000);
            // One event 85 and one matching event 86 are needed before reporting.
            expectedCount = 2;
            receivedCount = 0;
        }

    }

    /**
     * Called from onEvent after each accepted event; until both are counted it only logs the
     * counters.
     */
    private synchronized void reportIfReady()
    {
        if(Logger2.loggingEnabled)
        {
            Logger2.logMessage("ANTITHEFT", 1,"Counts: "+receivedCount+":"+expectedCount+":"+sourceAddress);
        }

        // With expectedCount 2 this passes only on the second accepted event, so the final report
        // is sent once per instance.
        if(receivedCount==expectedCount)
        {
            // Undoes the event-19 registration made in the constructor before the report goes out.
            scheduleLocationTimeout();

            Intrinsics.checkNotNull(lockRequest);
            // isHidden() true maps to "1" and so counts as success.
            final boolean successful=Objects.equals("1", lockRequest.isHidden()? "1":"0");
            final boolean hasLocation= Objects.equals("1", locationResult);
            // successInfo puts the location flag first and the success flag second: success
            // without a fix gives "0,1", a fix without success gives "1,0". The four branches
            // cover every case, so it never stays null. Example: an already-locked type 101 phone
            // with isHidden() true and locationResult "1" gives "1,1" with code "166".
            String successInfo=null;
            if(successful && hasLocation) {
                successInfo = "1,1";
            }
            else if(!successful && !hasLocation) {
                successInfo = "0,0";
            }
            else if(successful && !hasLocation) {
                successInfo = "0,1";
            }
            else if(!successful && hasLocation) {
                successInfo = "1,0";
            }

            Intrinsics.checkNotNull(request);
            // Type 101 gets a SUCCESS status with successInfo as extra; any other type gets the
            // stored result message by SMS instead.
            if (request.getType() == 101)
            {
                switch(this.resultCode)
                {
                    // Already-locked result: the status carries the extra code "166", while case
                    // 1288 below passes null.
                    case 1289:
                        @androidx.annotation.Nullable
                        RdmResponse response2 = AntitheftPushController.INSTANCE.createCommandStatusRequestWithExtra(request.getRequestToken(), "SUCCESS", request.getAction(), "166", request.getTimestamp(), successInfo);
                        Intrinsics.checkNotNull(response2);
                        RdmUtil.removeRecord(response2);
                        break;
                    case 1288:
                        @androidx.annotation.Nullable
                        RdmResponse response1 = AntitheftPushController.INSTANCE.createCommandStatusRequestWithExtra(request.getRequestToken(), "SUCCESS", request.getAction(), null, request.getTimestamp(), successInfo);
                        Intrinsics.checkNotNull(response1);
                        RdmUtil.removeRecord(response1);
                        break;

                }
            }

            else
                SmsSender.Companion.send(request.getExtraData(),sourceAddress, TelephonyInfo.sim1Slot);

        }

    }

    /**
     * Runs reportLocation on a new thread and returns at once.
     */
    private final void runLocationTaskAsync(final LocationEntry locationEntry, final int requestType, final String sourceAddress) {
        new Thread(() -> runLocationTaskAsync$lambda$2(this, locationEntry, requestType, sourceAddress)).start();
    }

    /**
     * Thread body: the result is stored in locationResult before event 86 is dispatched, so the
     * value is in place for the report that event can trigger.
     */
    private static final void runLocationTaskAsync$lambda$2(LockPhoneWithMessageService this$0, LocationEntry locationEntry, int requestType, String source) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(locationEntry, "$locationEntry");
        Intrinsics.checkNotNullParameter(source, "$sourceAddress");
        LockPhoneWithMessageService lockPhoneWithMessageService = this$0;
        String r = lockPhoneWithMessageService.reportLocation(locationEntry, requestType, source);
        lockPhoneWithMessageService.locationResult = r;
        if (Logger2.loggingEnabled) {
            String string = "LockPhoneService.performLocationTask(): Notifying Location: " + r;
            Logger2.logMessage("ANTITHEFT", 1, string);
        }
        // Event 86 carries the event key. onEvent counts it only when the key matches.
        AppController.getInstance().dispatchEvent(19, source, 86);
    }

    /**
     * Locks the device, or records that it already was, and sends the first status through
     * setLockResult.
     */
    private final void lockPhoneWithMessage() {
        final AtPhoneState phoneState = AtPhoneState.getInstance();
        // A null AtPhoneState instance leaves isLocked null, and checkNotNull then throws
        // NullPointerException.
        Boolean isLocked = phoneState != null ? phoneState.isLocked() : null;
        Intrinsics.checkNotNull(isLocked);
        String message;
        // Counts as already locked only when the phone state says locked and no command is being
        // processed; otherwise the full lock path runs even if the phone is locked.
        if (isLocked && !AntitheftController.INSTANCE.getCommandProcessing()) {
            phoneState.setLocked(true);

            message = ResourceUtils2.getString2(MessageResourceIds.msg_at_phone_already_locked);
            Intrinsics.checkNotNullExpressionValue(message, "message");
            setLockResult(1289, message);
        }
        else {
            // Clearing the processing flag means a later lock command on this locked phone takes
            // the already-locked branch.
            AntitheftController.INSTANCE.setCommandProcessing(false);

            message = ResourceUtils2.getString2(MessageResourceIds.msg_at_phone_locked);
            Intrinsics.checkNotNullExpressionValue(message, "message");
            setLockResult(1288, message);

            final String reportReason=ResourceUtils2.getString2(MessageResourceIds.msg_at_report_reason_control_msg_received);
            final AtDeviceBlocker blockInfo = AtDeviceBlocker.Companion.getInstance();

            phoneState.setLocked(true);
            Intrinsics.checkNotNull(request);
            // Analytics block reason, first match wins: type 101, then the admin-tool preference,
            // then a found trusted friend, else the SMS reason.
            if (request.getType() == 101) {
                AntitheftAlarmHelper.setAnalyticsBlockReason(ResourceUtils2.getString2(MessageResourceIds.ga_at_reason_control_msg_received_rdm));
            }
            else if(PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "KEY_ADMIN_TOOL_BLOCK", false)) {
                AntitheftAlarmHelper.setAnalyticsBlockReason(ResourceUtils2.getString2(MessageResourceIds.ga_at_admin_tool_block));
            }
            else if(AntitheftController.trustedFriendFound) {
                AntitheftAlarmHelper.setAnalyticsBlockReason(ResourceUtils2.getString2(MessageResourceIds.ga_at_trusted_friend_block));
            }
            else {
                AntitheftAlarmHelper.setAnalyticsBlockReason(ResourceUtils2.getString2(MessageResourceIds.ga_at_reason_control_msg_received_sms));
            }

            if(Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "LockPhoneWithMessageService -> lockPhoneWithMessage() -> Starting AtDeviceBlocker.start()");
            }

            // blockInfo comes from AtDeviceBlocker's companion and must be present before the
            // block event is logged.
            Intrinsics.checkNotNull(blockInfo);
            // The words sent with the command stand on the block screen for this lock (none: the
            // owner's message, else the default hint).
            com.bratavio.mdrs.AntiTheftSettings.getInstance().setLockMessage(
                    StringUtils.isNullOrEmpty(request.getExtras()) ? null : request.getExtras());
            // Records the block with its report reason, label and the request type.
            blockInfo.logBlockEvent(reportReason, ResourceUtils2.getString2(MessageResourceIds.lbl_at_report_device_blocked_remotely), request.getType());

            UiHelper.showErrorToast(ResourceUtils2.getString2(MessageResourceIds.lbl_at_report_device_blocked_remotely),Toast.LENGTH_LONG);

            // Stamps the lock time into the queue properties; if loading returns null the stamp is
            // skipped.
            final AtQueueProperties props = AtQueueProperties.loader.load();
            if(props != null) {
                props.setLastLock(System.currentTimeMillis());
            }
        }
    }

    /**
     * Runs only in deferred mode: queues a lock item and asks for a location fix, whose callbacks
     * lead to event 86.
     */
    private final void executeLockCommand(){


        Intrinsics.checkNotNull(request);
        // The item's second field follows eventKey(): the request token for type 101, else
        // extraData.
        final MediaItem item=request.getType()==101?
                new MediaItem(AntitheftPushController.INSTANCE.getSnapAction(),request.getRequestToken(),request.getType(),true,request.getTimestamp())
                :new MediaItem(AntitheftPushController.INSTANCE.getSnapAction(),request.getExtraData(),request.getType(),true,request.getTimestamp());
        final ATQueueController controller = ATQueueController.Companion.getQueue();
        Intrinsics.checkNotNull(controller);
        controller.enqueue(item);


        // Registers this instance as the location listener before requesting, so the answer
        // reaches onLocationSaved or onLocationError.
        LocationManager2.initialize(AppController.getAppContext(),this);
        try
        {

            if(request.getType()==101)
            {
                // The argument follows the request type: "HTTP" for 101, "SMS" otherwise.
                LocationManager2.getLocation("HTTP");
            }
            else
                LocationManager2.getLocation("SMS");

        }
        catch (IllegalStateException e)
        {
            // An IllegalStateException from the location request is only logged and the method
            // returns normally.
            if(Logger2.loggingEnabled)
            {
                Logger2.logMessage("ANTITHEFT", 5,"executeLockCommand "+e);
            }

        }



    }
    /**
     * Removes the event-19 registration with the same arguments the constructor used; it schedules
     * nothing.
     */
    private final void scheduleLocationTimeout(){

        AppController.getInstance().removeNotifier(19, this, 1000);


    }

    /**
     * Stores the result and sends the first status. In immediate mode this is the final SUCCESS
     * status for type 101, or the message SMS to extraData otherwise. In deferred mode type 101
     * gets an IN_PROGRESS status and the SMS path sends nothing yet.
     */
    private final void setLockResult(int resultCode,String contact){

        // contact receives the message text from lockPhoneWithMessage; reportIfReady sends it
        // later on the SMS path.
        sourceAddress=contact;
        this.resultCode=resultCode;


        if (FeatureFlags.isEnabledDefault() && (!FeatureFlags.isFdnSpecialCode(3) ||
                !policy.isDismissed() || policy.isSystemApp() || policy.isEmpty())) {

            Intrinsics.checkNotNull(request);
            if (request.getType() == 101) {
                // Only 1288 and 1289 produce a status; 1289 adds the extra code "166".
                switch (resultCode)
                {
                    case 1288:
                        @androidx.annotation.Nullable
                        RdmResponse response2 = AntitheftPushController.INSTANCE.createCommandStatusRequest(request.getRequestToken(), "SUCCESS", request.getAction(), null, request.getTimestamp());
                        Intrinsics.checkNotNull(response2);
                        RdmUtil.removeRecord(response2);
                        break;
                    case 1289:
                        @androidx.annotation.Nullable
                        RdmResponse response1 = AntitheftPushController.INSTANCE.createCommandStatusRequest(request.getRequestToken(), "SUCCESS", request.getAction(), "166", request.getTimestamp());
                        Intrinsics.checkNotNull(response1);
                        RdmUtil.removeRecord(response1);
                        break;
                }


            }else
                SmsSender.Companion.send(request.getExtraData(),sourceAddress, TelephonyInfo.sim1Slot);

            }
        else {
            Intrinsics.checkNotNull(request);
            if(request.getType()==101)
            {
                // Same codes as above, but reported as IN_PROGRESS until reportIfReady sends the
                // final status.
                switch (resultCode)
                {

                    case 1288:
                        @androidx.annotation.Nullable
                        RdmResponse response = AntitheftPushController.INSTANCE.createCommandStatusRequest(request.getRequestToken(), "IN_PROGRESS", request.getAction(), null, request.getTimestamp());
                        Intrinsics.checkNotNull(response);
                        RdmUtil.removeRecord(response);
                        break;
                    case 1289:
                        @androidx.annotation.Nullable
                        RdmResponse blockAlreadyResponse = AntitheftPushController.INSTANCE.createCommandStatusRequest(request.getRequestToken(), "IN_PROGRESS", request.getAction(),"166", request.getTimestamp());
                        Intrinsics.checkNotNull(blockAlreadyResponse);
                        RdmUtil.removeRecord(blockAlreadyResponse);
                        break;
                }
            }
        }

    }

    /**
     * Thread body from startLockPhone: locking runs first, so resultCode and sourceAddress are set
     * before executeLockCommand starts the work that ends in reportIfReady.
     */
    private static final void lockPhoneTask(LockPhoneWithMessageService this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.lockPhoneWithMessage();

        // Same test as the constructor, so location work starts only in deferred mode.
        if(!FeatureFlags.isEnabledDefault()|| (FeatureFlags.isFdnSpecialCode(3) && this$0.policy.isDismissed()
                && !this$0.policy.isSystemApp() && !this$0.policy.isEmpty()))
        {
            this$0.executeLockCommand();
        }

    }

    /**
     * Reports a fix or its absence and returns "1" when a location was handled, "0" otherwise.
     */
    private final String reportLocation(Object locationEntryObj, int requestType,String requestToken){


        String locationResult="0";
        // sourceType 1 means the type 101 push path, 0 the SMS path.
        final int sourceType=requestType==101?1:0;
        if(locationEntryObj==null)
        {
            // A missing fix on the SMS path is texted to extraData, and the stored antitheft
            // status, when present, is marked FAILED with code "108"; on the type 101 path nothing
            // is sent here and the final report carries "0".
            if(sourceType==0)
            {
                final String locationFailMsg= ResourceUtils2.getString2(MessageResourceIds.msg_at_no_location);
                if(request!=null)
                {
                    final String msg= request.getExtraData();
                    SmsSender.Companion.send(msg, locationFailMsg, TelephonyInfo.sim1Slot);
                }

                final String tokenValue= AntitheftUtil.getAntitheftStatus();
                if(tokenValue!=null)
                {

                    RdmResponse response = AntitheftPushController.INSTANCE.createCommandStatusRequest(tokenValue, "FAILED", AntitheftPushController.INSTANCE.getLockAction(), "108", -1L);
                    Intrinsics.checkNotNull(response);
                    RdmUtil.removeRecord(response);
                }

            }
            locationResult="0";

        }
        else
        {
            final LocationEntry locationEntry=(LocationEntry)locationEntryObj;
            final DeviceTraceRequest.CellLocation[] cellLocation;
            // Cell fixes and GPS fixes go through different AntitheftController helpers into the
            // same CellLocation array.
            if(locationEntry.isCellLocation()) {

                cellLocation=AntitheftController.makeCellInfoMessage(locationEntry);
            }
            else
                cellLocation=AntitheftController.makeLocationMessage(locationEntry);


                // Type 101 stores a trace record aimed at the product name plus _WEBSERVICE_URL;
                // its body is deviceDetails serialised by Gson and parsed into a JSONObject.
                if (sourceType == 1) {
                    DeviceTraceRequest deviceDetails = new DeviceTraceRequest();
                    @androidx.annotation.Nullable
                    RdmResponse response = null;

                    Intrinsics.checkNotNull(request);
                    deviceDetails.setRequestToken(request.getRequestToken());
                    deviceDetails.setTraceOperation(0);
                    deviceDetails.setDeviceLocation(cellLocation);

                    try {
                        response = new RdmResponse(request.getTimestamp(), RdmUtil.getProductName()+_WEBSERVICE_URL,  new JSONObject(new Gson().toJson(deviceDetails)), "SUCCESS");
                    } catch (JSONException ex) {
                    }

                    // If the JSON step throws, response stays null and this check throws
                    // NullPointerException, so the thread ends before locationResult is set or
                    // event 86 is dispatched.
                    Intrinsics.checkNotNull(response);
                    RdmUtil.storeRecord(response);

                } else {

                    // SMS path: texts the location to extraData, then also stores a trace record
                    // under the antitheft status token when one exists; that record still takes
                    // its timestamp from request.
                    if (request != null) {

                        sendLocationMessage(request.getExtraData(), locationEntry, 1281);
                    }

                    final String tokenValue = AntitheftUtil.getAntitheftStatus();
                    if (tokenValue != null) {
                        DeviceTraceRequest deviceDetails = new DeviceTraceRequest();

                        deviceDetails.setRequestToken(tokenValue);
                        deviceDetails.setDeviceLocation(cellLocation);
                        deviceDetails.setTraceOperation(0);
                        @androidx.annotation.Nullable
                        RdmResponse response = null;

                        try {
                            Intrinsics.checkNotNull(request);
                            response = new RdmResponse(request.getTimestamp(), RdmUtil.getProductName()+_WEBSERVICE_URL,  new JSONObject(new Gson().toJson(deviceDetails)), "SUCCESS");
                        } catch (JSONException ex) {
                        }

                        Intrinsics.checkNotNull(response);
                        RdmUtil.storeRecord(response);
                    }

                }

                // Reached on both paths once a fix was handled.
                locationResult = "1";
            }


        return locationResult;

    }

    /**
     * Builds a text with a map link and sends it to sourceAddress; a null entry returns without
     * sending.
     */
    private final void sendLocationMessage(String sourceAddress, Object locationEntryObj, int locatiionSource) {
        final String message;
        final LocationEntry locationEntry=locationEntryObj!=null?(LocationEntry)locationEntryObj:null;
        if(locationEntry==null)
            return;

        final String dateStr;
        final String timeStr;
                // Both link formats use date and time from this one clock read.
                final String[] timeStringArr = GpsTimestamp.getTimestamps(TIMESTAMP_HELPER);
                dateStr=timeStringArr[0];
                timeStr=timeStringArr[1];


        if(locationEntry.isCellLocation()){

            final String serviceLocUrl = ResourceUtils2.getString2(MessageResourceIds.loc_url);
            String mmct1 = locationEntry.getLocationParam1();
            String mmct2 = locationEntry.getLocationParam2();
            String mnc = locationEntry.getMnc();
            String mcc = locationEntry.getMcc();

            String urlFormat = ResourceUtils2.getString2(MessageResourceIds.final_cellinfo_url);
            Intrinsics.checkNotNullExpressionValue(urlFormat, "getString(R.string.final_cellinfo_url)");
            // The cell link takes seven arguments in this order: service URL, the two location
            // params, mcc, mnc, date, time; the resource's placeholders must match that order.
            String url = String.format(urlFormat, Arrays.copyOf(new Object[]{serviceLocUrl, mmct1, mmct2,mcc,mnc,dateStr,timeStr}, 7));
            Intrinsics.checkNotNullExpressionValue(url, "format(format, *args)");

            String cellInfoMessage = ResourceUtils2.getString2(MessageResourceIds.msg_cell_info_values);
            Intrinsics.checkNotNullExpressionValue(cellInfoMessage, "getString(R.string.msg_cell_info_values)");
            message = String.format(cellInfoMessage, Arrays.copyOf(new Object[]{url}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");

        }
        else {


            final String serviceLocUrl = ResourceUtils2.getString2(MessageResourceIds.loc_url);
            String latitude = locationEntry.getLocationParam1();
            String longitude = locationEntry.getLocationParam2();

            String urlFormat = ResourceUtils2.getString2(MessageResourceIds.final_gps_url);
            Intrinsics.checkNotNullExpressionValue(urlFormat, "getString(R.string.final_gps_url)");
            // The GPS link takes five arguments: service URL, latitude, longitude, date, time; the
            // message then shows latitude and longitude beside the link.
            String url = String.format(urlFormat, Arrays.copyOf(new Object[]{serviceLocUrl, latitude, longitude,dateStr,timeStr}, 5));
            Intrinsics.checkNotNullExpressionValue(url, "format(format, *args)");

            String locationMessage = ResourceUtils2.getString2(MessageResourceIds.msg_gps_location_values);
            Intrinsics.checkNotNullExpressionValue(locationMessage, "getString(R.string.msg_gps_location_values)");
            message = String.format(locationMessage, Arrays.copyOf(new Object[]{latitude, longitude, url}, 3));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        }

        SmsSender.Companion companion = SmsSender.Companion;
        Intrinsics.checkNotNull(sourceAddress);
        // checkNotNull throws if sourceAddress is null; the only caller in this class passes
        // request.getExtraData().
        companion.send(sourceAddress, message, TelephonyInfo.sim1Slot);
    }

    @Override
    public void onLocationSaved(int sourceType, LocationEntry locationEntry) {

        Intrinsics.checkNotNullParameter(locationEntry, "locationEntry");
        if (Logger2.loggingEnabled) {
            String string = "Location Status.." + sourceType;
            Logger2.logMessage("ANTITHEFT", 3, string);
        }

        Intrinsics.checkNotNull(request);
        // The event key is passed as the third argument and comes back as the event 86 source.
        runLocationTaskAsync(locationEntry, request.getType(), eventKey());

    }

    @Override
    public void onLocationSynced(int i, LocationEntry locationEntry, String s) {

        Intrinsics.checkNotNullParameter(locationEntry, "locationEntry");
        Intrinsics.checkNotNullParameter(s, "requestToken");

    }

    @Override
    public void onLocationError(int i, LocationEntry locationEntry, String s) {

        // Errors leave locationResult at "0" and still produce event 86, so the final report is sent.
        Intrinsics.checkNotNullParameter(locationEntry, "locationEntry");
        Intrinsics.checkNotNullParameter(s, "requestToken");
        // Dispatches from a new thread, like the success path, rather than from the location
        // callback.
        new Thread(() -> AppController.getInstance().dispatchEvent(19, eventKey(), 86)).start();
    }

    /**
     * Event 86 source: the request token for type 101 requests, else the SMS sender, as for the
     * queued lock item.
     */
    private String eventKey() {
        return request.getType() == 101 ? request.getRequestToken() : request.getExtraData();
    }

    /**
     * Returns at once; all lock and report work runs on a new thread.
     */
    public final void startLockPhone() {
        new Thread(() -> lockPhoneTask(this)).start();
    }

    @Override
    public int onEvent(int notifyId, Object source) {

        Intrinsics.checkNotNullParameter(source, "eventObject");

        if(Logger2.loggingEnabled)
        {
            Logger2.logMessage("ANTITHEFT", 1, "LockPhoneWithMessageService -> Notifies: "+notifyId);
        }

        switch (notifyId)
        {
            case 85:

                // The flag keeps a repeated event 85 from pushing receivedCount past
                // expectedCount.
                if(!commandReceived)
                {
                    commandReceived=true;
                    receivedCount++;
                    // Must be stored before reportIfReady, which reads isHidden() from it once
                    // both events are in.
                    lockRequest=(MediaItem)source;
                    reportIfReady();
                    return 2;
                }
                return 3;

            case 86:

                // The cast requires event 86 to carry a String source.
                final String requestToken=(String)source;
                Intrinsics.checkNotNull(request);
                // Counted once per instance, and only when the event key matches.
                // Unmatched events fall through to return 3.
                if(Intrinsics.areEqual(eventKey(), requestToken)&& !addressMatched)
                {

                    addressMatched=true;
                    receivedCount++;
                    reportIfReady();
                    return 1;

                }
        }
        return 3;
    }
}
