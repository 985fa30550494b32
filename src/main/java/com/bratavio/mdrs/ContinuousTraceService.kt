/*
 * Runs a continuous location trace driven by a stored parent request. start marks the device
 * blocked, then works on a background thread. That thread reads the request id saved in
 * preferences, loads its record and parses the "at" part of the payload into a RequestPayload.
 * When that payload carries a request token, the thread asks LocationManager2 to fetch location
 * through a LocationCommandListener and registers this object as notifier 4. stop clears the
 * device-blocked flag and, on its own thread, removes that notifier with matching arguments, while
 * onEvent handles action 38 by switching on continuous mode and calling stop. Neither start nor
 * stop waits for its thread, so callers see the flag change at once while the rest finishes later.
 */
package com.bratavio.mdrs
import com.bratavio.core.AppController
import com.bratavio.core.CommandRequest
import com.bratavio.core.EventListener3
import com.bratavio.core.FeatureFlags
import com.bratavio.core.GpsPermissionNotification
import com.bratavio.core.Logger2
import com.bratavio.core.MessageResourceIds
import com.bratavio.core.PreferenceStore
import com.bratavio.core.RdmUtil
import com.bratavio.core.RequestPayload
import com.bratavio.core.ScanFlagStore
import com.bratavio.core.ServiceHandle
import com.bratavio.core.TraceSettings
import com.google.gson.Gson

import android.content.Context
import android.location.LocationManager
import com.bratavio.platform.antitheft.backend.LocationCommandListener
import com.bratavio.platform.features.AntitheftUtil
import com.bratavio.sdk.location.LocationManager2
import org.json.JSONObject

class ContinuousTraceService : ServiceHandle, EventListener3
{
    // Reads the GPS provider state at call time; start uses the answer only to decide whether to
    // show the GPS-off notification and never aborts the trace because of it.
    fun isGpsEnabled(): Boolean {
        return (AppController.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Starts the service.<br></br>
     * This method should not block the user thread. Any important blocking operation should be done in separate thread.
     */
    override fun start()
    {
        if (Logger2.loggingEnabled) Logger2.logMessage(
            "PUSH NOTIFICATION",
            1,
            "ContinuousTraceService.start"
        )
        // Set on the calling thread before any check runs, so it stays true even when the
        // background thread below returns early for a missing id, record or payload.
        AntitheftUtil.setDeviceBlocked(true)
        object : Thread() {
            override fun run() {
                // Looked up from the data manager instead of using this, and used only on the path
                // where a fetch fails while service 17 is running, to stop that instance.
                val ctsh = AppController.getInstance().dataManager.getEntry(17) as ContinuousTraceService
                try {
                    // The fallback of -1 makes a missing preference fall into the guard below,
                    // which treats zero and negative ids alike as absent.
                    val parentRequestId = PreferenceStore.getLong2(
                        AppController.getAppContext(),
                        "Mobsec",
                        "PREF_CONT_TRACE_ON_REQUEST_ID",
                        -1L
                    )
                    if (parentRequestId <= 0) {
                        if (Logger2.loggingEnabled) Logger2.logMessage(
                            "PUSH NOTIFICATION",
                            1,
                            "ContinuousTraceService Trace ON parent id not found"
                        )
                        return
                    }
                    val record = RdmUtil.getRecordById(parentRequestId)
                    if (record == null) {
                        if (Logger2.loggingEnabled) Logger2.logMessage(
                            "PUSH NOTIFICATION",
                            1,
                            "ContinuousTraceService Trace ON parent id not found"
                        )
                        return
                    }
                    val payload = record.payload
                    if (payload == null) {
                        if (Logger2.loggingEnabled) Logger2.logMessage(
                            "PUSH NOTIFICATION",
                            1,
                            "ContinuousTraceService payload not found"
                        )
                        return
                    }
                    var atPayload: JSONObject? = payload.getJSONObject("at")
                    if (atPayload == null) {
                        if (Logger2.loggingEnabled) Logger2.logMessage(
                            "PUSH NOTIFICATION",
                            1,
                            "ContinuousTraceService AT payload not found"
                        )
                        return
                    }
                    // The parsed object supplies the token, extras and action used below; the
                    // token check then decides between starting a fetch and switching the stored
                    // trace setting off.
                    val pushEntry = Gson()
                            .fromJson(
                                atPayload.toString(),
                                RequestPayload::class.java
                            )
                    val requestToken = pushEntry.requestToken
                    if (Logger2.loggingEnabled) Logger2.logMessage(
                        "PUSH NOTIFICATION",
                        1,
                        "ContinuousTraceService requestToken present: ${requestToken != null}"
                    )

                    // Without a token no fetch is made and only the continuous-trace setting is
                    // cleared; the device-blocked flag set in start is left as it is.
                    if (requestToken != null) {
                        if (!this@ContinuousTraceService.isGpsEnabled()) {
                            NotificationHelper.getInstance()!!.show2(
                                AppController.getAppContext(),
                                GpsPermissionNotification(
                                    "com.bratavio.platform.rdm.gps_notification",
                                    AppController.getAppContext().getString(MessageResourceIds.gps_off),
                                    AppController.getAppContext()
                                        .getString(MessageResourceIds.provide_location_permission)
                                )
                            )
                        }

                        // GPS is toggled only when the trace setting allows it, whether or not the
                        // GPS-off notification was shown above.
                        if (TraceSettings.isGpsToggleEnabled()) {
                            LocationManager2.setGpsToggled(AppController.getAppContext(), true)
                        }

                        val priority = pushEntry.extras
                        val action = pushEntry.action

                        // Builds the command with type 101, the payload's extras as priority, its
                        // action, the token and the parent id, and the listener wrapping it is
                        // what fetchLocation receives.
                        val commandRequest = CommandRequest(
                            101,
                            priority,
                            action,
                            requestToken,
                            parentRequestId,
                            null
                        )

                        val locationCmd = LocationCommandListener(commandRequest)

                        // Low-battery location mode depends on the feature flags and the trace setting
                        if (FeatureFlags.isUnsupportedProbe()) {
                            // Low-battery mode ends up true when the probe flag is off, or when it
                            // is on and both special code 3 and the settings' dismissed state
                            // hold; for example, probe on with code 3 set but not dismissed gives
                            // false.
                            if (FeatureFlags.isFdnSpecialCode(3) && AppController.getInstance().settings.isDismissed()) {
                                LocationManager2.setLowBatteryLocation(AppController.getAppContext(), true)
                            } else {
                                LocationManager2.setLowBatteryLocation(AppController.getAppContext(), false)
                            }
                        } else {
                            LocationManager2.setLowBatteryLocation(AppController.getAppContext(), true)
                        }
                        val success =
                            LocationManager2.fetchLocation(AppController.getAppContext(), locationCmd, requestToken)
                        // A failed fetch ends the trace only when service 17 is already running;
                        // otherwise execution falls through and the notifier is still added.
                        if (!success) {
                            if (AppController.getInstance().isServiceRunning(17)) {
                                if (Logger2.loggingEnabled) Logger2.logMessage(
                                    "PUSH NOTIFICATION",
                                    1,
                                    "ContinuousTraceService.start(): Continuous Trace already on"
                                )
                                // Continuous mode is set before stop is called; stop itself sets
                                // it again only when scan flag 128 is set.
                                LocationManager2.setContinuousMode(true)
                                ctsh.stop()
                                return
                            }
                        }
                        // This is registered even after a failed fetch, unless the trace was stopped
                        // above. Stop removes it with the
                        // same id, listener and interval, so the arguments must stay matched.
                        AppController.getInstance().addNotifier(4, this@ContinuousTraceService, 1000)
                    } else {
                        if (Logger2.loggingEnabled) Logger2.logMessage(
                            "PUSH NOTIFICATION",
                            1,
                            "ContinuousTraceService.start: pushEntry null"
                        )
                        TraceSettings.setContinuousTraceOn(false)
                    }
                } catch (e: Exception) {
                    if (Logger2.loggingEnabled) Logger2.logWithThrowable(
                        "PUSH NOTIFICATION",
                        1, "ContinuousTraceService.start() Exception", e
                    )
                }
            }
        }.start()
    }

    /**
     * Stops the service.<br></br>
     * This method should not block the user thread. Any important blocking operation should be done in separate thread.
     */
    override fun stop()
    {
        // Checked on the caller's thread, before the blocked flag is cleared and before the
        // background work starts.
        if (ScanFlagStore.isSet(128L)) {
            LocationManager2.setContinuousMode(true)
        }
        AntitheftUtil.setDeviceBlocked(false)
        object : Thread() {
            override fun run() {
                try {
                    if (Logger2.loggingEnabled) Logger2.logMessage(
                        "PUSH NOTIFICATION",
                        1,
                        "ContinuousTraceService.stop"
                    )
                    LocationManager2.isReady()
                    // Runs even when start never registered the notifier, for example after one of
                    // its early returns.
                    AppController.getInstance().removeNotifier(4, this@ContinuousTraceService, 1000)
                } catch (e: Exception) {
                    if (Logger2.loggingEnabled) Logger2.logWithThrowable(
                        "PUSH NOTIFICATION",
                        1, "ContinuousTraceService.stop(): Exception", e
                    )
                }
            }
        }.start()
    }

    /**
     * Carries out command.
     * Returns the status of the command execution.
     *
     * @param actionType
     * @param payload
     */
    override fun onEvent(actionType: Int, payload: Any?): Int {
        // Returns 2 once stop has been called and 3 for any other action or when an exception
        // escapes; since stop does its work on a new thread, 2 means the stop was launched, not
        // that it finished.
        return if (actionType == 38) { // action 38: continuous trace off
            try {
                LocationManager2.setContinuousMode(true)
                this.stop()
                2
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) Logger2.logWithThrowable(
                    "PUSH NOTIFICATION",
                    5, "ContinuousTraceService.stop(): Exception", e
                )
                3
            }

        } else 3
    }
}
