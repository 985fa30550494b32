/*
 * Handles location results for one CommandRequest. One-shot results enter through onLocationSaved
 * and sendLocationResponse. Continuous-trace results enter through onLocationSynced or
 * onLocationError, then pass through eventNotify and sendResponse. Both routes turn raw result
 * codes 1, 2 and 3 into status codes from 1281 to 1285, and other codes pass through unchanged.
 * Depending on the source, the result then becomes an SMS reply or goes to sendLocation, which
 * dispatches on the status. On the server side it builds RdmResponse records for the updateRequest
 * and saveLocation endpoints, or a command status record for RdmUtil.removeRecord. Every path
 * reads the same currentRequest, and continuous tracing also reads and clears two trace preference
 * keys.
 */
package com.bratavio.platform.antitheft.backend;
import com.bratavio.core.ResourceUtils2;

import android.content.Context;
import android.location.Location;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.core.AntitheftAlarmHelper;
import com.bratavio.core.AntitheftPushController;
import com.bratavio.core.AppController;
import com.bratavio.core.RdmResponse;
import com.bratavio.lib.util.format.QhDateTimeUtils;
import com.bratavio.core.FeatureGate;
import com.bratavio.core.DeviceTraceRequest;
import com.google.gson.Gson;
import com.bratavio.core.LocationHelper;
import com.bratavio.core.LocationListener2;
import com.bratavio.core.Logger2;
import com.bratavio.core.RdmUtil;
import com.bratavio.core.CommandRequest;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.StringIds3;
import com.bratavio.core.UpdateRequest;
import com.bratavio.sdk.location.LocationEntry;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns location results for one CommandRequest into either an SMS reply or records handed to RdmUtil
 * for the deviceapi saveLocation and updateRequest endpoints. It keeps the last accepted GPS fix
 * and cell info so that repeated continuous results are sent only when they change.
 */
public final class LocationCommandListener implements LocationListener2 {
    /**
     * Appended to RdmUtil.getProductName() only in sendContinuousLocationToServer; the other save
     * paths write the same path inline, so editing this constant does not reach them.
     */
    private static final String WEBSERVICE_URL = "rsvc/deviceapi/saveLocation/v1.2";
    /**
     * The one shared instance passed to DateTimeStrings.getDateTimeParts whenever an SMS reply
     * needs the current date and time.
     */
    public static final DateTimeStrings helper = new DateTimeStrings();
    // 1 once a GPS location was taken, 2 once cell info was taken
    private int lastChangeType;
    /**
     * The last GPS fix accepted for sending. isLocationChanged measures its 50 metre threshold
     * from this point, not from the most recent fix seen, so the point moves only when a send is
     * decided.
     */
    private Location lastLocation;
    /**
     * The last cell reading accepted by isCellInfoChanged or eventNotify; an identical reading
     * leaves it in place.
     */
    private LocationEntry lastCellInfo;
    /**
     * Set by onLocationSynced and onLocationError; eventNotify hands it to sendResponse as the
     * source address.
     */
    private String requestToken;
    /**
     * Supplies token, action, timestamp, type and extra data. buildLocationRequest,
     * sendLocationToServer, sendContinuousLocationToServer, onLocationSaved and the 1290 case read
     * it without a null check, so they need a non-null request.
     */
    private CommandRequest currentRequest;

    /**
     * Only the request is stored. The tracking fields start as null and 0, so the first GPS fix or
     * cell reading is sent without any comparison.
     */
    public LocationCommandListener(CommandRequest currentRequest) {
        this.currentRequest = currentRequest;
    }

    /**
     * Decides whether a cell reading differs from lastCellInfo. When it does, the method stores
     * the reading and sets lastChangeType to 2. Param1, param2 and MNC are compared as parsed
     * integers, and MCC is compared too when both readings carry one, so "007" and "7" count as
     * equal. Any exception, such as Integer.parseInt throwing on non-numeric or null text, is
     * logged and reported as unchanged, and lastCellInfo is left as it was.
     */
    private final boolean isCellInfoChanged(LocationEntry currentCellInfo) {
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.mayISendCellInfo(): Current cellInfo: cellID - " + currentCellInfo.getLocationParam1() + " LAC - " + currentCellInfo.getLocationParam2() + " MCC - " + currentCellInfo.getMcc() + " MNC - " + currentCellInfo.getMnc());
            }
            // With no earlier reading, the current one is accepted at once so that later readings
            // have a baseline.
            if (this.lastCellInfo == null) {
                this.lastCellInfo = currentCellInfo;
                this.lastChangeType = 2;
                return true;
            }
            LocationEntry locationEntry = this.lastCellInfo;
            String lastMcc = locationEntry.getMcc();
            String currentCellInfoMcc = currentCellInfo.getMcc();
            // An MCC present on only one side counts as a change, and no other field is compared.
            if ((lastMcc != null && currentCellInfoMcc == null) || (lastMcc == null && currentCellInfoMcc != null)) {
                this.lastCellInfo = currentCellInfo;
                this.lastChangeType = 2;
                return true;
            }
            // Neither reading has an MCC, so only the two location params and the MNC decide.
            if (lastMcc == null && currentCellInfoMcc == null) {
                if (Integer.parseInt(this.lastCellInfo.getLocationParam1()) == Integer.parseInt(currentCellInfo.getLocationParam1())) {
                    if (Integer.parseInt(this.lastCellInfo.getLocationParam2()) == Integer.parseInt(currentCellInfo.getLocationParam2())) {
                        if (Integer.parseInt(this.lastCellInfo.getMnc()) == Integer.parseInt(currentCellInfo.getMnc())) {
                            // All three fields match, so the method reports no change and keeps
                            // the stored reading.
                            return false;
                        }
                    }
                }
                this.lastCellInfo = currentCellInfo;
                this.lastChangeType = 2;
                return true;
            }
            // Both readings carry an MCC, so it joins the comparison. Example: last
            // 1234/56/310/260 against current 1234/56/310/410 differs only in MNC, so the current
            // reading replaces the stored one and true is returned.
            if (lastMcc != null && currentCellInfoMcc != null) {
                if (Integer.parseInt(this.lastCellInfo.getLocationParam1()) == Integer.parseInt(currentCellInfo.getLocationParam1())) {
                    if (Integer.parseInt(this.lastCellInfo.getLocationParam2()) == Integer.parseInt(currentCellInfo.getLocationParam2())) {
                        if (Integer.parseInt(this.lastCellInfo.getMcc()) == Integer.parseInt(currentCellInfo.getMcc())) {
                            if (Integer.parseInt(this.lastCellInfo.getMnc()) == Integer.parseInt(currentCellInfo.getMnc())) {
                                return false;
                            }
                        }
                    }
                }
                this.lastCellInfo = currentCellInfo;
                this.lastChangeType = 2;
                return true;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.mayISendCellInfo(): Exception: ", e);
            }
        }
        // Reached only after an exception, because each of the four MCC cases above returns.
        return false;
    }

    /**
     * Returns true when there is no anchor yet, or when the fix lies at least 50 metres from the
     * anchor by Location.distanceTo. In that case the fix becomes the new anchor and
     * lastChangeType is set to 1. Example: a fix 49.9 m from the anchor returns false and keeps
     * the anchor. A second fix 10 m further along the same line is then measured from the old
     * point, at 59.9 m, and is accepted. Exceptions are logged and read as unchanged.
     */
    private final boolean isLocationChanged(Location location) {
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.mayISendResponse(): current phone loc: " + location.getLatitude() + " " + location.getLongitude());
            }
            if (this.lastLocation == null) {
                this.lastLocation = location;
                this.lastChangeType = 1;
                return true;
            } else {
                if (Logger2.loggingEnabled) {
                    double latitude = this.lastLocation.getLatitude();
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.mayISendLocation(): last phone loc: " + latitude + " " + this.lastLocation.getLongitude());
                }
                float distanceTo = this.lastLocation.distanceTo(location);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.mayISendLocation(): Distance between last and current locations: " + distanceTo);
                }
                // The threshold is inclusive, so exactly 50.0 m counts as moved.
                if (distanceTo >= 50.0f) {
                    this.lastLocation = location;
                    this.lastChangeType = 1;
                    return true;
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.mayISendLocation(): Exception: ", e);
            }
        }
        return false;
    }

    /**
     * Closes a continuous trace with its final fix. It builds up to three records: a SUCCESS
     * updateRequest record for the current command, and a saveLocation record with the new
     * location appended to any stored since the request timestamp. The third, built only if a
     * trace-off request id is stored, is that request's record with its status set to SUCCESS. The
     * first two go to RdmUtil.mergeRecords and the third to RdmUtil.removeRecord. Only
     * JSONException is caught here; other exceptions propagate to the calling response method's
     * catch.
     */
    private final void sendLastContinuousLocation(int status, LocationEntry locationEntry) {
        try {
            // Gson serializes the UpdateRequest, and the result is parsed again into org.json so
            // it can be nested under the "at" key.
            UpdateRequest at = new UpdateRequest(this.currentRequest != null ? this.currentRequest.getRequestToken() : null, "SUCCESS", this.currentRequest != null ? this.currentRequest.getAction() : null, null);
            Gson jsonMapper = new Gson();
            String json = jsonMapper.toJson(at);
            JSONObject atJson = new JSONObject(json);
            JSONObject requestJson = new JSONObject();
            requestJson.put("at", atJson);
            RdmResponse commandResponse = null;
            // Without a current request no updateRequest record exists, and the merge further down
            // is skipped.
            if (this.currentRequest != null) {
                long timestamp = this.currentRequest.getTimestamp();
                String updateUrl = RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2";
                commandResponse = new RdmResponse(timestamp, updateUrl, requestJson, "SUCCESS");
            }
            DeviceTraceRequest buildLocationRequest = buildLocationRequest(status, locationEntry);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 1, "Getting location details for: " + (this.currentRequest == null ? null : Long.valueOf(this.currentRequest.getTimestamp())));
            }
            // Records stored since the request timestamp; only the first one's payload is
            // extended.
            ArrayList<RdmResponse> recordsSince = this.currentRequest == null ? null : RdmUtil.getRecordsSince(this.currentRequest.getTimestamp());
            RdmResponse locationResponse;
            // Extend path: the stored DeviceTraceRequest is decoded, grown by one slot, and the
            // new location is written into that last slot. Its request token and trace operation
            // keep their stored values. Example: a payload holding 2 locations becomes a 3-element
            // array whose index 2 is the new fix.
            if (recordsSince != null && !recordsSince.isEmpty()) {
                JSONObject payload = recordsSince.get(0).getPayload();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterHelper = " + payload);
                }
                DeviceTraceRequest deviceTraceRequest = new Gson().fromJson(payload.toString(), DeviceTraceRequest.class);
                DeviceTraceRequest.CellLocation[] deviceLocation = deviceTraceRequest.getDeviceLocation();
                int length = deviceLocation == null ? 0 : deviceLocation.length;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterHelper = " + deviceLocation.length + ':' + length + ':' + (length + 1));
                }
                DeviceTraceRequest.CellLocation[] copyOf = Arrays.copyOf(deviceLocation, length + 1);
                // Index 0 exists because buildLocationRequest fills the array for 1286 and 1287,
                // the only statuses that reach this method.
                copyOf[length] = buildLocationRequest.getDeviceLocation()[0];
                deviceTraceRequest.setDeviceLocation(copyOf);
                JSONObject mergedPayload = new JSONObject(new Gson().toJson(deviceTraceRequest));
                locationResponse = new RdmResponse(this.currentRequest.getTimestamp(), RdmUtil.getProductName() + "rsvc/deviceapi/saveLocation/v1.2", mergedPayload, "SUCCESS");
            } else {
                locationResponse = new RdmResponse(this.currentRequest.getTimestamp(), RdmUtil.getProductName() + "rsvc/deviceapi/saveLocation/v1.2", new JSONObject(new Gson().toJson(buildLocationRequest)), "SUCCESS");
            }
            // -1 is the default returned when no trace-off request id is stored.
            Long contTraceOffReqId = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "PREF_CONT_TRACE_OFF_REQUEST_ID", -1L);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper: ContinousOFf: " + contTraceOffReqId);
            }
            RdmResponse statusResponse = null;
            // A null id also goes to the lookup; only an explicit -1 skips it.
            if (contTraceOffReqId == null || -1L != contTraceOffReqId.longValue()) {
                RdmResponse record = RdmUtil.getRecordById(contTraceOffReqId);
                if (record != null) {
                    JSONObject payload = record.getPayload();
                    // The stored command's "at" block is set to SUCCESS in place before the record
                    // is wrapped in a new RdmResponse.
                    payload.getJSONObject("at").put("requestStatus", "SUCCESS");
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper: ContinousOFf:Response: " + payload);
                    }
                    // The new response keeps the stored record's request id and URL, and carries
                    // the edited payload.
                    statusResponse = new RdmResponse(record.getRequestId(), record.getUrl(), payload, "SUCCESS");
                } else if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper: ContinousOFf: No record");
                }
            }
            if (commandResponse != null) {
                RdmUtil.mergeRecords(commandResponse, locationResponse);
            }
            if (statusResponse != null) {
                RdmUtil.removeRecord(statusResponse);
            }
            // Both keys are cleared whether or not a trace-off record was found, so later calls,
            // including eventNotify's token lookup, see no stored id.
            PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_CONT_TRACE_OFF_REQUEST_ID");
            PreferenceStore.removeKey(AppController.getAppContext(), "Mobsec", "PREF_CONT_TRACE_ON_REQUEST_ID");
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.sendLastContinuousLocationToServer()", e);
            }
        }
    }

    /**
     * Continuous-trace counterpart of sendLocationResponse, where only source 101 counts as
     * continuous. Raw statuses 1, 2 and 3 map to 1284 or 1285, 1281 or 1282, and 1283. Any other
     * value, such as 1290 or 1291 from eventNotify, passes through unchanged. Continuous calls end
     * in sendLocation and other sources send an SMS to sourceAddress. Exceptions inside the try,
     * including those thrown by sendLocation, are logged and swallowed.
     */
    private final void sendResponse(int source, String sourceAddress, String requestToken, Object obj, int status) {
        // obj must be null or a LocationEntry; the cast sits before the try, so a
        // ClassCastException reaches the caller.
        LocationEntry locationEntry = obj == null ? null : (LocationEntry) obj;
        boolean isContinuous = source == 101;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftHelper.sendResponse() :status : " + status + "  source: " + source + "   sourceAddress:" + sourceAddress);
        }
        // Example: status 2 with a continuous cell entry becomes 1282, and with a GPS entry or no
        // entry it becomes 1281. Status 1 becomes 1284, or 1285 when the call is continuous and
        // both the GPS and network providers are off.
        if (status != 1) {
            if (status != 2) {
                if (status == 3) {
                    status = 1283;
                }
            } else if (isContinuous && locationEntry != null && locationEntry.isCellLocation()) {
                status = 1282;
            } else {
                status = 1281;
            }
        } else {
            status = 1284;
            if (isContinuous && !LocationHelper.isGpsProviderEnabled(AppController.getAppContext()) && !FeatureGate.isNetworkProviderEnabled(AppController.getAppContext())) {
                status = 1285;
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftHelper.sendResponse(): LOCATION_STATUS: " + status);
        }
        try {
            if (!isContinuous) {
                if (locationEntry != null) {
                    // Index 0 holds the formatted date and index 1 the time; both go into the
                    // reply URL.
                    String[] dateTimeParts = DateTimeStrings.getDateTimeParts(helper);
                    String message;
                    if (locationEntry.isCellLocation()) {
                        String locUrl = ResourceUtils2.getString2(StringIds3.loc_url);
                        String locationParam1 = locationEntry.getLocationParam1();
                        String locationParam2 = locationEntry.getLocationParam2();
                        String mcc = locationEntry.getMcc();
                        String mnc = locationEntry.getMnc();
                        String urlFormat = ResourceUtils2.getString2(StringIds3.final_cellinfo_url);
                        // Arguments go in this order: location URL, param1, param2, MNC, MCC,
                        // date, time. The resource pattern must consume them in that order.
                        // Arrays.copyOf to the same length only copies the array.
                        String cellInfoUrl = String.format(urlFormat, Arrays.copyOf(new Object[]{locUrl, locationParam1, locationParam2, mnc, mcc, dateTimeParts[0], dateTimeParts[1]}, 7));
                        String valuesFormat = ResourceUtils2.getString2(StringIds3.msg_cell_info_values);
                        message = String.format(valuesFormat, Arrays.copyOf(new Object[]{cellInfoUrl}, 1));
                    } else {
                        String locUrl = ResourceUtils2.getString2(StringIds3.loc_url);
                        String locationParam1 = locationEntry.getLocationParam1();
                        String locationParam2 = locationEntry.getLocationParam2();
                        String urlFormat = ResourceUtils2.getString2(StringIds3.final_gps_url);
                        // The GPS variant takes five arguments with no MNC or MCC. The message
                        // then shows param1 and param2 again beside the URL.
                        String gpsUrl = String.format(urlFormat, Arrays.copyOf(new Object[]{locUrl, locationParam1, locationParam2, dateTimeParts[0], dateTimeParts[1]}, 5));
                        String valuesFormat = ResourceUtils2.getString2(StringIds3.msg_gps_location_values);
                        message = String.format(valuesFormat, Arrays.copyOf(new Object[]{locationParam1, locationParam2, gpsUrl}, 3));
                    }
                    SmsSender.Companion companion = SmsSender.Companion;
                    // Each SMS sent from this class goes out through TelephonyInfo.sim1Slot.
                    companion.send(sourceAddress, message, TelephonyInfo.sim1Slot);
                } else if (status == 1) {
                    if (!LocationHelper.isGpsProviderEnabled(AppController.getAppContext()) && !FeatureGate.isNetworkProviderEnabled(AppController.getAppContext())) {
                        String errorMessage = ResourceUtils2.getString2(StringIds3.msg_at_no_location);
                        SmsSender.Companion companion = SmsSender.Companion;
                        companion.send(sourceAddress, errorMessage, TelephonyInfo.sim1Slot);
                    } else {
                        String errorMessage = ResourceUtils2.getString2(StringIds3.msg_at_location_unavailable);
                        SmsSender.Companion companion = SmsSender.Companion;
                        companion.send(sourceAddress, errorMessage, TelephonyInfo.sim1Slot);
                    }
                } else if (status == 1283) {
                    String errorMessage = ResourceUtils2.getString2(StringIds3.msg_at_send_loc_later);
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.sendRespone(): " + errorMessage);
                    }
                    SmsSender.Companion companion = SmsSender.Companion;
                    companion.send(sourceAddress, errorMessage, TelephonyInfo.sim1Slot);
                }
            } else {
                // Continuous results are recorded for the server instead of being texted;
                // sendLocation dispatches on the mapped status.
                sendLocation(status, locationEntry);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.sendRespose(): Exception: ", e);
            }
        }
    }

    /**
     * Wraps one fix in a DeviceTraceRequest tagged with the current request token. Statuses 1281,
     * 1287 and 1291 use AntitheftController.makeLocationMessage, and 1282, 1286 and 1292 use
     * makeCellInfoMessage. Any other status leaves the location array empty. Callers read element
     * 0, so they must pass one of these six statuses. The trace operation is 3 for 1281 and 1282
     * and 11 for every other status.
     */
    private final DeviceTraceRequest buildLocationRequest(int locationStatus, LocationEntry locationEntry) {
        DeviceTraceRequest deviceTraceRequest = new DeviceTraceRequest();
        DeviceTraceRequest.CellLocation[] cellLocationArr = new DeviceTraceRequest.CellLocation[0];
        if (locationStatus != 1281) {
            if (locationStatus == 1282 || locationStatus == 1286) {
                cellLocationArr = AntitheftController.makeCellInfoMessage(locationEntry);
            } else if (locationStatus == 1287 || locationStatus == 1291) {
                cellLocationArr = AntitheftController.makeLocationMessage(locationEntry);
            } else if (locationStatus == 1292) {
                cellLocationArr = AntitheftController.makeCellInfoMessage(locationEntry);
            }
        } else {
            cellLocationArr = AntitheftController.makeLocationMessage(locationEntry);
        }
        // currentRequest is read without a check, so every caller needs a non-null request here.
        deviceTraceRequest.setRequestToken(this.currentRequest.getRequestToken());
        deviceTraceRequest.setDeviceLocation(cellLocationArr);
        if (locationStatus == 1281 || locationStatus == 1282) {
            deviceTraceRequest.setTraceOperation(3);
        } else {
            deviceTraceRequest.setTraceOperation(11);
        }
        return deviceTraceRequest;
    }

    /**
     * Stores one continuous fix for the saveLocation endpoint through RdmUtil.storeRecord. The fix
     * becomes either a new payload or an extra entry in the first record stored since the request
     * timestamp. It uses the same extend steps as sendLastContinuousLocation, but builds no
     * updateRequest record and touches no preferences. Only JSONException is caught; other
     * failures reach the catch in the calling response method.
     */
    private final void sendContinuousLocationToServer(int status, LocationEntry locationEntry) {
        try {
            RdmResponse commandResponse;
            DeviceTraceRequest buildLocationRequest = buildLocationRequest(status, locationEntry);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 1, "Getting location details for: " + this.currentRequest.getTimestamp());
            }
            ArrayList<RdmResponse> recordsSince = RdmUtil.getRecordsSince(this.currentRequest.getTimestamp());
            // This is the first fix stored since the timestamp, so it forms the whole payload.
            if (recordsSince == null || recordsSince.isEmpty()) {
                commandResponse = new RdmResponse(this.currentRequest.getTimestamp(), RdmUtil.getProductName() + "rsvc/deviceapi/saveLocation/v1.2", new JSONObject(new Gson().toJson(buildLocationRequest)), "SUCCESS");
            } else {
                JSONObject payload = recordsSince.get(0).getPayload();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterHelper = " + payload);
                }
                DeviceTraceRequest deviceTraceRequest = new Gson().fromJson(payload.toString(), DeviceTraceRequest.class);
                DeviceTraceRequest.CellLocation[] deviceLocation = deviceTraceRequest.getDeviceLocation();
                int length = deviceLocation == null ? 0 : deviceLocation.length;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterHelper = " + deviceLocation.length + ':' + length + ':' + (length + 1));
                }
                DeviceTraceRequest.CellLocation[] copyOf = Arrays.copyOf(deviceLocation, length + 1);
                // Example: a stored array of 4 locations grows to 5, with the new fix at index 4
                // and the stored token and trace operation kept.
                copyOf[length] = buildLocationRequest.getDeviceLocation()[0];
                deviceTraceRequest.setDeviceLocation(copyOf);
                Gson jsonMapper = new Gson();
                String json = jsonMapper.toJson(deviceTraceRequest);
                JSONObject payloadJson = new JSONObject(json);
                long timestamp = this.currentRequest.getTimestamp();
                String saveUrl = RdmUtil.getProductName() + WEBSERVICE_URL;
                commandResponse = new RdmResponse(timestamp, saveUrl, payloadJson, "SUCCESS");
            }
            // This path uses storeRecord, while the one-shot and final-fix paths use
            // RdmUtil.mergeRecords.
            RdmUtil.storeRecord(commandResponse);
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.sendContinuousLocationToServer()", e);
            }
        }
    }

    /**
     * Dispatches a continuous result by code. Code 1 leads to status 1290. Code 2 is a new fix,
     * sent as 1291 for GPS or 1292 for a cell reading. Code 4 is sent as 1286 for a cell reading
     * or 1287 for GPS. Any other code is ignored. Each branch logs and swallows its own
     * exceptions. For code 2 a change check runs only when lastChangeType already equals the kind
     * of the new fix (1 for GPS, 2 for cell); otherwise the fix is stored and sent directly.
     */
    private final void eventNotify(int source, String sourceAddress, LocationEntry locationEntry, int result) {
        if (result == 1) {
            try {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.eventNotify(): LOCATION_NOT_FOUND");
                }
                // If a stored trace-off record exists, its token replaces this.requestToken as the
                // address handed to sendResponse. With no id stored, the lookup is made with -1.
                Long contTraceOffReqId = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "PREF_CONT_TRACE_OFF_REQUEST_ID", -1L);
                RdmResponse record = RdmUtil.getRecordById(contTraceOffReqId);
                JSONObject payload = record == null ? null : record.getPayload();
                String token = payload != null ? payload.optString("requestToken") : null;
                if (token != null) {
                    sendResponse(source, token, null, null, 1290);
                } else {
                    sendResponse(source, this.requestToken, null, null, 1290);
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.eventNotify(): Exception: ", e);
                }
            }
        } else if (result != 2) {
            if (result == 4) {
                try {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.eventNotify(): LAST_CONT_LOCATION");
                    }
                    Long contTraceOffReqId = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "PREF_CONT_TRACE_OFF_REQUEST_ID", -1L);
                    RdmResponse record = RdmUtil.getRecordById(contTraceOffReqId);
                    JSONObject payload = record == null ? null : record.getPayload();
                    String token = payload != null ? payload.optString("requestToken") : null;
                    // A null entry reaches neither call, so nothing is sent for code 4 without a
                    // fix.
                    if (locationEntry != null && locationEntry.isCellLocation()) {
                        if (locationEntry != null) {
                            if (token != null) {
                                sendResponse(source, this.requestToken, token, locationEntry, 1286);
                            } else {
                                sendResponse(source, this.requestToken, token, locationEntry, 1286);
                            }
                        }
                    } else if (locationEntry != null) {
                        if (token != null) {
                            sendResponse(source, this.requestToken, token, locationEntry, 1287);
                        } else {
                            sendResponse(source, this.requestToken, token, locationEntry, 1287);
                        }
                    }
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.eventNotify(): Exception: ", e);
                    }
                }
            }
        } else {
            try {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.eventNotify(): LOCATION_CHANGED");
                }
                // A cell reading that follows a GPS fix, or arrives first, is stored and sent
                // without comparison, and the same holds for GPS after a cell reading.
                if (locationEntry != null && locationEntry.isCellLocation()) {
                    if (this.lastChangeType == 2) {
                        boolean isCellInfoChanged = isCellInfoChanged(locationEntry);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.mayISendCellInfo(): Decision Value: " + isCellInfoChanged);
                        }
                        if (isCellInfoChanged) {
                            sendResponse(source, this.requestToken, null, locationEntry, 1292);
                        }
                    } else {
                        this.lastCellInfo = locationEntry;
                        this.lastChangeType = 2;
                        sendResponse(source, this.requestToken, null, locationEntry, 1292);
                    }
                } else {
                    // Param1 and param2 are parsed as latitude and longitude into a Location with
                    // an empty provider so that distanceTo can be used. A missing value becomes
                    // 0.0, and unparsable text throws into the catch below.
                    Location location = new Location("");
                    String latitude = locationEntry != null ? locationEntry.getLocationParam1() : null;
                    location.setLatitude(latitude != null ? Double.parseDouble(latitude) : 0.0);
                    String longitude = locationEntry != null ? locationEntry.getLocationParam2() : null;
                    location.setLongitude(longitude != null ? Double.parseDouble(longitude) : 0.0);
                    if (this.lastChangeType == 1) {
                        boolean isLocationChanged = isLocationChanged(location);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.mayISendLocation(): Decision Value: " + isLocationChanged);
                        }
                        if (isLocationChanged) {
                            sendResponse(source, this.requestToken, null, locationEntry, 1291);
                        }
                    } else {
                        this.lastLocation = location;
                        this.lastChangeType = 1;
                        sendResponse(source, this.requestToken, null, locationEntry, 1291);
                    }
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.eventNotify(): Exception: ", e);
                }
            }
        }
    }

    /**
     * One-shot counterpart of sendResponse, called from onLocationSaved. It maps raw results 1, 2
     * and 3 to status codes. Source 100 then texts sourceAddress, and any other source passes the
     * status to sendLocation. The mapping differs from sendResponse: status 2 yields 1282 only for
     * source 101 with a cell entry. Status 1 yields 1285 for any source other than 100 when both
     * providers are off.
     */
    private final void sendLocationResponse(int source, String sourceAddress, LocationEntry locationEntry, int result) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftHelper.sendResponse() :status : " + result + "  source: " + source + "   sourceAddress:" + sourceAddress);
        }
        Context appContext = AppController.getAppContext();
        if (result != 1) {
            if (result != 2) {
                if (result == 3) {
                    result = 1283;
                }
            } else if (101 == source) {
                if (locationEntry.isCellLocation()) {
                    result = 1282;
                } else {
                    result = 1281;
                }
            } else {
                result = 1281;
            }
        } else {
            result = 1284;
            if (100 != source && !LocationHelper.isGpsProviderEnabled(appContext) && !FeatureGate.isNetworkProviderEnabled(appContext)) {
                result = 1285;
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftHelper.sendResponse(): LOCATION_STATUS: " + result);
        }
        try {
            // Source 100 is always answered by SMS. A fix, when present, takes precedence over the
            // status-based texts.
            if (100 == source) {
                if (locationEntry != null) {
                    String[] dateTimeParts = DateTimeStrings.getDateTimeParts(helper);
                    String message;
                    if (locationEntry.isCellLocation()) {
                        String locUrl = ResourceUtils2.getString2(StringIds3.loc_url);
                        String locationParam1 = locationEntry.getLocationParam1();
                        String locationParam2 = locationEntry.getLocationParam2();
                        String mcc = locationEntry.getMcc();
                        String mnc = locationEntry.getMnc();
                        String urlFormat = ResourceUtils2.getString2(StringIds3.final_cellinfo_url);
                        String cellInfoUrl = String.format(urlFormat, Arrays.copyOf(new Object[]{locUrl, locationParam1, locationParam2, mnc, mcc, dateTimeParts[0], dateTimeParts[1]}, 7));
                        String valuesFormat = ResourceUtils2.getString2(StringIds3.msg_cell_info_values);
                        message = String.format(valuesFormat, Arrays.copyOf(new Object[]{cellInfoUrl}, 1));
                    } else {
                        String locUrl = ResourceUtils2.getString2(StringIds3.loc_url);
                        String locationParam1 = locationEntry.getLocationParam1();
                        String locationParam2 = locationEntry.getLocationParam2();
                        String urlFormat = ResourceUtils2.getString2(StringIds3.final_gps_url);
                        String gpsUrl = String.format(urlFormat, Arrays.copyOf(new Object[]{locUrl, locationParam1, locationParam2, dateTimeParts[0], dateTimeParts[1]}, 5));
                        String valuesFormat = ResourceUtils2.getString2(StringIds3.msg_gps_location_values);
                        message = String.format(valuesFormat, Arrays.copyOf(new Object[]{locationParam1, locationParam2, gpsUrl}, 3));
                    }
                    SmsSender.Companion companion = SmsSender.Companion;
                    companion.send(sourceAddress, message, TelephonyInfo.sim1Slot);
                } else if (result == 1284) {
                    if (!LocationHelper.isGpsProviderEnabled(appContext) && !FeatureGate.isNetworkProviderEnabled(appContext)) {
                        String errorMessage = ResourceUtils2.getString2(StringIds3.msg_at_no_location);
                        SmsSender.Companion companion = SmsSender.Companion;
                        companion.send(sourceAddress, errorMessage, TelephonyInfo.sim1Slot);
                    } else {
                        String errorMessage = ResourceUtils2.getString2(StringIds3.msg_at_location_unavailable);
                        SmsSender.Companion companion = SmsSender.Companion;
                        companion.send(sourceAddress, errorMessage, TelephonyInfo.sim1Slot);
                    }
                } else if (result == 1283) {
                    String errorMessage = ResourceUtils2.getString2(StringIds3.msg_at_send_loc_later);
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.sendRespone(): " + errorMessage);
                    }
                    SmsSender.Companion companion = SmsSender.Companion;
                    companion.send(sourceAddress, errorMessage, TelephonyInfo.sim1Slot);
                }
            } else {
                sendLocation(result, locationEntry);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.sendRespose(): Exception: ", e);
            }
        }
    }

    /**
     * Turns a final status into a server action. 1281 and 1282 merge an updateRequest record with
     * a saveLocation record. 1286 and 1287 finish a continuous trace, and 1291 and 1292 extend the
     * stored trace. 1284, 1285 and 1290 build a command status record with AntitheftPushController
     * and pass it to RdmUtil.removeRecord. Any other value, 1283 included, does nothing.
     */
    private final void sendLocation(int status, LocationEntry locationEntry) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.sendLocation(): status " + status);
        }
        Long timestamp = null;
        switch (status) {
            case 1281:
                sendLocationToServer(status, locationEntry);
                break;
            case 1282:
                sendLocationToServer(status, locationEntry);
                break;
            // Recorded as FAILED with code "126". Token, action and timestamp fall back to null
            // when there is no current request.
            case 1284: {
                AntitheftPushController antitheftPushController = AntitheftPushController.instance;
                String requestToken = this.currentRequest != null ? this.currentRequest.getRequestToken() : null;
                String action = this.currentRequest != null ? this.currentRequest.getAction() : null;
                if (this.currentRequest != null) {
                    timestamp = this.currentRequest.getTimestamp();
                }
                RdmResponse response = antitheftPushController.createCommandStatusRequest(requestToken, "FAILED", action, "126", timestamp);
                RdmUtil.removeRecord(response);
                break;
            }
            // Same as 1284 but with code "120". This is the status the mapping picks when both
            // location providers are off.
            case 1285: {
                AntitheftPushController antitheftPushController = AntitheftPushController.instance;
                String requestToken = this.currentRequest != null ? this.currentRequest.getRequestToken() : null;
                String action = this.currentRequest != null ? this.currentRequest.getAction() : null;
                if (this.currentRequest != null) {
                    timestamp = this.currentRequest.getTimestamp();
                }
                RdmResponse response = antitheftPushController.createCommandStatusRequest(requestToken, "FAILED", action, "120", timestamp);
                RdmUtil.removeRecord(response);
                break;
            }
            case 1286:
                sendLastContinuousLocation(status, locationEntry);
                break;
            case 1287:
                sendLastContinuousLocation(status, locationEntry);
                break;
            // Recorded as SUCCESS with no code. Unlike 1284 and 1285, this case dereferences
            // currentRequest directly.
            case 1290: {
                AntitheftPushController antitheftPushController = AntitheftPushController.instance;
                String requestToken = this.currentRequest.getRequestToken();
                String action = this.currentRequest.getAction();
                RdmResponse response = antitheftPushController.createCommandStatusRequest(requestToken, "SUCCESS", action, null, this.currentRequest.getTimestamp());
                RdmUtil.removeRecord(response);
                break;
            }
            case 1291:
                sendContinuousLocationToServer(status, locationEntry);
                break;
            case 1292:
                sendContinuousLocationToServer(status, locationEntry);
                break;
            default:
                break;
        }
    }

    /**
     * One-shot result: merges a SUCCESS updateRequest record for the command with a saveLocation
     * record holding only this fix, both keyed by the request timestamp. Unlike the continuous
     * paths, it reads no stored records.
     */
    private final void sendLocationToServer(int status, LocationEntry locationEntry) {
        try {
            UpdateRequest at = new UpdateRequest(this.currentRequest.getRequestToken(), "SUCCESS", this.currentRequest.getAction(), null);
            String json = new Gson().toJson(at);
            JSONObject atJson = new JSONObject(json);
            JSONObject requestJson = new JSONObject();
            requestJson.put("at", atJson);
            long timestamp = this.currentRequest.getTimestamp();
            String updateUrl = RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2";
            RdmResponse commandResponse = new RdmResponse(timestamp, updateUrl, requestJson, "SUCCESS");
            DeviceTraceRequest locationRequest = buildLocationRequest(status, locationEntry);
            RdmUtil.mergeRecords(commandResponse, new RdmResponse(this.currentRequest.getTimestamp(), RdmUtil.getProductName() + "rsvc/deviceapi/saveLocation/v1.2", new JSONObject(new Gson().toJson(locationRequest)), "SUCCESS"));
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 1, "LocationInterfaceHelper.sendLocationToServer()", e);
            }
        }
    }

    /**
     * Entry point for a one-shot result. It first raises an alert through AntitheftAlarmHelper
     * with the report title and reason, then answers according to the request type. For type 101
     * the request token is passed as the address. For any other type the request's extra data is
     * passed, and for type 100 that is where the SMS reply goes.
     */
    @Override
    public void onLocationSaved(int status, LocationEntry locationEntry) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.onLocationResult(): locationStatus: " + status + "  locationEntry: " + locationEntry);
        }
        String title = ResourceUtils2.getString2(StringIds3.lbl_at_report_gps_loc_send);
        String reason = ResourceUtils2.getString2(StringIds3.msg_at_report_reason_control_msg_received);
        AntitheftAlarmHelper.validateAlert(title, reason, this.currentRequest.getType());
        if (this.currentRequest.getType() == 101) {
            sendLocationResponse(this.currentRequest.getType(), this.currentRequest.getRequestToken(), locationEntry, status);
        } else {
            sendLocationResponse(this.currentRequest.getType(), this.currentRequest.getExtraData(), locationEntry, status);
        }
    }

    @Override
    public void onLocationSynced(int status, LocationEntry locationEntry, String requestToken) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.onContinuousLocationResult(): locationStatus: " + status + "  locationEntry: " + locationEntry + "   requestToken : " + requestToken);
        }
        // Clearing both baselines and setting lastChangeType to 0 before eventNotify means its
        // change checks are skipped on this call, and a code 2 fix is sent directly.
        this.requestToken = requestToken;
        this.lastLocation = null;
        this.lastCellInfo = null;
        this.lastChangeType = 0;
        eventNotify(101, requestToken, locationEntry, status);
    }

    /**
     * Handled the same way as onLocationSynced: the same reset, then the same eventNotify call
     * with source 101.
     */
    @Override
    public void onLocationError(int status, LocationEntry locationEntry, String requestToken) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "LocationInterfaceHelper.onLowBatteryLocationResult(): locationStatus: " + status + "  locationEntry: " + locationEntry + "  requestToken: " + requestToken);
        }
        this.requestToken = requestToken;
        this.lastLocation = null;
        this.lastCellInfo = null;
        this.lastChangeType = 0;
        eventNotify(101, requestToken, locationEntry, status);
    }

    /**
     * Holds no state; the only instance created is helper. Each call to getDateTimeParts returns a
     * new two-element array, date first and time second.
     */
    public static final class DateTimeStrings {
        private DateTimeStrings() {
        }

        public static final String[] getDateTimeParts(DateTimeStrings dateTimeStrings) {
            return dateTimeStrings.buildDateTimeParts();
        }

        // Current date and time, each formatted with its resource pattern
        private final String[] buildDateTimeParts() {
            String datePattern = ResourceUtils2.getString2(StringIds3.format_date_gps_loc);
            String timePattern = ResourceUtils2.getString2(StringIds3.format_time_gps_loc);
            // One clock reading feeds both patterns, so the date and time describe the same
            // instant.
            long currentTimeMillis = System.currentTimeMillis();
            return new String[]{QhDateTimeUtils.formatDate(currentTimeMillis, datePattern), QhDateTimeUtils.formatDate(currentTimeMillis, timePattern)};
        }
    }
}
