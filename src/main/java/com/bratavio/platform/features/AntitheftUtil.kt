/*
 * Gathers static anti-theft helpers in one object that mostly hands work to AntitheftController,
 * AntitheftService, PreferenceStore and the notification classes. It opens AntiTheftActivity with
 * different extras and flags, and reads the last audio, dial, pickup, video, lock and image times
 * from AtQueueProperties. reportWipeResult turns a wipe outcome code into a reply, sent either as
 * an update request or by SMS, then stores the wipe time and builds a localized report status.
 * State shared across calls lives in the "Mobsec" preference file (PREF_LAST_WIPE_TIME,
 * PREF_BLOCK_REASON) and in the in-memory deviceBlocked flag.
 */
package com.bratavio.platform.features
import com.bratavio.core.FeatureFlags
import com.bratavio.core.ResourceUtils2

import android.content.Context
import android.content.Intent
import com.bratavio.lib.system.telephony.TelephonyInfo
import com.bratavio.core.AppController
import com.bratavio.core.AntiTheftNotificationConfig
import com.bratavio.core.AntitheftService
import com.bratavio.core.AntiTheftSettings
import com.bratavio.core.AntitheftAlarmHelper
import com.bratavio.core.AtQueueProperties
import com.bratavio.core.ContactDrawableRes
import com.bratavio.core.CoroutineDispatchers
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.IntruderStrings
import com.google.gson.Gson
import com.bratavio.core.LicenseHelper
import com.bratavio.core.Logger2
import com.bratavio.core.NetworkUtils
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.RdmResponse
import com.bratavio.core.RdmUtil
import com.bratavio.core.ResultCallback4
import com.bratavio.core.PreferenceStore
import com.bratavio.core.StringIds3
import com.bratavio.core.StringRes2
import com.bratavio.core.UpdateRequest
import com.bratavio.platform.antitheft.backend.AntitheftController
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker
import com.bratavio.platform.antitheft.backend.SmsSender
import com.bratavio.platform.antitheft.ui.AntiTheftActivity
import com.bratavio.sdk.location.LocationManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Antitheft feature utilities.
 */
object AntitheftUtil {

    /**
     * Start [AntiTheftActivity].
     *
     * @param infoPage value passed as the `INFO_PAGE` extra.
     */
    @JvmStatic
    fun startAntiTheftActivity(context: Context?, infoPage: Boolean) {
        // No task flags are added here, unlike openAntiTheftTask, so callers are expected to pass
        // an Activity context; a null context fails at the !! below.
        val intent = Intent(context, AntiTheftActivity::class.java)
        intent.putExtra("INFO_PAGE", infoPage)
        context!!.startActivity(intent)
    }

    /**
     * Last audio capture timestamp, or null on failure.
     */
    @JvmStatic
    val lastAudioTime: String?
        get() {
            // A null result from load() makes the !! throw a NullPointerException, which the
            // Exception catch turns into null. NoClassDefFoundError is an Error rather than an
            // Exception, so it needs its own catch to return null instead of crashing.
            return try {
                val props = AtQueueProperties.load()
                props!!.getLastAudioText()
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastAudioTime : exception : $e")
                }
                null
            } catch (e: NoClassDefFoundError) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastAudioTime : NoClassDefFoundError")
                }
                null
            }
        }

    /**
     * Whether anti-theft feature is enabled in the app.
     */
    @JvmStatic
    val isFeatureEnabled: Boolean
        get() = AppController.getInstance().isServiceEnabled(3)

    /**
     * Last dial timestamp, or null on failure.
     */
    @JvmStatic
    val lastDialTime: String?
        get() {
            // Follows the same load-then-read pattern as lastAudioTime, with the same two
            // fallbacks to null.
            return try {
                val props = AtQueueProperties.load()
                props!!.getLastDialText()
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastDialTime : exception : $e")
                }
                null
            } catch (e: NoClassDefFoundError) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastDialTime : NoClassDefFoundError")
                }
                null
            }
        }

    /**
     * Last pickup timestamp, or null on failure.
     */
    @JvmStatic
    val lastPickupTime: String?
        get() {
            // Follows the same pattern as lastAudioTime; any failure while loading or reading
            // gives null.
            return try {
                val props = AtQueueProperties.load()
                props!!.getLastPickupText()
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastPickupTime : exception : $e")
                }
                null
            } catch (e: NoClassDefFoundError) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastPickupTime : NoClassDefFoundError")
                }
                null
            }
        }

    /**
     * Builds a localized label-to-value map with source, status and reason entries. The map is
     * local, so the method leaves no state behind.
     */
    private fun addReport(time: Long, status: String, reason: String, source: Int) {
        val dataMap = LinkedHashMap<String, String>()
        val deviceLabel = ResourceUtils2.getString2(StringRes2.phone_lbl_al_source_web_console)
        // A source of 100 (SMS-driven, per reportWipeResult) gets the device label; any other
        // value, such as 101 for email-based, gets the web console label.
        val sourceLabel = if (source == 100) {
            ResourceUtils2.getString2(StringRes2.phone_lbl_al_source_device)
        } else {
            deviceLabel
        }
        dataMap[ResourceUtils2.getString2(StringIds3.phone_lbl_al_activity_source)] =
            ResourceUtils2.getString2(StringRes2.phone_lbl_al_source_device)
        // This key matches the one set just above, so this assignment determines the stored source
        // value.
        dataMap[ResourceUtils2.getString2(StringIds3.phone_lbl_al_activity_source)] = sourceLabel
        dataMap[ResourceUtils2.getString2(StringIds3.phone_lbl_al_status)] = status
        dataMap[ResourceUtils2.getString2(StringIds3.phone_lbl_al_reason)] = reason
    }

    @JvmStatic
    private fun setLastWipeTime(timestamp: Long) {
        // Writes to the same file and key that lastWipeTime reads.
        PreferenceStore.putLong2(
            AppController.getAppContext(),
            "Mobsec",
            "PREF_LAST_WIPE_TIME",
            timestamp
        )
    }

    @JvmStatic
    fun addListener(callback: Any) {
        // The unchecked cast throws ClassCastException if the callback is not a ResultCallback4.
        AntitheftController.checkCcmAccountStatus(callback as ResultCallback4)
    }

    private fun sendUpdateRequest(status: String?, def: String?, resource: String?, externalKey: String?, timestamp: Long) {
        val updateRequest = UpdateRequest(status, def, resource, externalKey)
        var record: RdmResponse? = null
        try {
            val requestJson = JSONObject()
            // Gson serializes the UpdateRequest and the result is parsed back into a JSONObject
            // nested under the "at" key. If that throws JSONException, record stays null and
            // nothing is passed on.
            requestJson.put("at", JSONObject(Gson().toJson(updateRequest)))
            // The endpoint is the product name from RdmUtil followed by the fixed updateRequest
            // v1.2 path, and the status text comes from the request itself.
            record = RdmResponse(
                timestamp,
                RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2",
                requestJson,
                updateRequest.getStatusText()
            )
        } catch (_: JSONException) {
        }
        if (record != null) {
            RdmUtil.removeRecord(record)
        }
    }

    @JvmStatic
    val lastVideoTime: String?
        get() {
            // Uses the same pattern as lastAudioTime, with null on any Exception or
            // NoClassDefFoundError.
            return try {
                val props = AtQueueProperties.load()
                props!!.getLastVideoText()
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastVideoTime : exception : $e")
                }
                null
            } catch (e: NoClassDefFoundError) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastVideoTime : NoClassDefFoundError")
                }
                null
            }
        }

    @JvmStatic
    val lastLockTime: String?
        get() {
            // Uses the same pattern as lastAudioTime, with null on any Exception or
            // NoClassDefFoundError.
            return try {
                val props = AtQueueProperties.load()
                props!!.getLastLockText()
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastLockTime : exception : $e")
                }
                null
            } catch (e: NoClassDefFoundError) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastLockTime : NoClassDefFoundError")
                }
                null
            }
        }

    @JvmStatic
    val lastImageTime: String?
        get() {
            // Uses the same pattern as lastAudioTime, with null on any Exception or
            // NoClassDefFoundError.
            return try {
                val props = AtQueueProperties.load()
                props!!.getLastImageText()
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastImageTime : exception : $e")
                }
                null
            } catch (e: NoClassDefFoundError) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : lastImageTime : NoClassDefFoundError")
                }
                null
            }
        }

    @JvmStatic
    fun reportWipeResult(
        isEmailBased: Boolean,
        transactionId: String?,
        timestamp: Long,
        messageId: String?,
        message: String?,
        number: String?,
        option: Int
    ) {
        var responseMessage: String? = null
        var status: String? = null
        var lastWipeResponse: String? = null
        // Options 0 through 6 set the reply text and status, and only options 0, 3, 4 and 6 set a
        // wipe response code. For example, option 4 gives the failed text plus the
        // SD-card-not-detected text, status FAILED and code "102". Any other option leaves all
        // three values null.
        when (option) {
            0 -> {
                responseMessage = ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe_failed)
                status = "FAILED"
                lastWipeResponse = "108"
            }
            1 -> {
                responseMessage = ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe_partial)
                status = "SUCCESS"
            }
            2 -> {
                responseMessage = ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe)
                status = "SUCCESS"
            }
            3 -> {
                val id = if (FeatureFlags.isAlwaysEnabled()) StringIds3.msg_sd_remote_nothing_to_wipe else StringIds3.msg_sd_remote_no_data_selected_for_wipe
                responseMessage = ResourceUtils2.getString2(id)
                status = "SUCCESS"
                lastWipeResponse = "101"
            }
            4 -> {
                responseMessage = "${ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe_failed)} ${ResourceUtils2.getString2(StringIds3.msg_sd_remote_sdcard_not_detected)}"
                status = "FAILED"
                lastWipeResponse = "102"
            }
            5 -> {
                responseMessage = "${ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe_partial)} ${ResourceUtils2.getString2(StringIds3.msg_sd_remote_sdcard_not_detected)}"
                status = "SUCCESS"
            }
            6 -> {
                responseMessage = "${ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe_failed)} ${ResourceUtils2.getString2(StringIds3.msg_sd_remote_already_in_progress)}"
                status = "FAILED"
                lastWipeResponse = "108"
            }
        }
        // The email path passes transactionId, status, message and lastWipeResponse, in that
        // order, into sendUpdateRequest's four string parameters. The SMS path needs a non-null
        // number and one of options 0 through 6, or a !! throws.
        if (isEmailBased) {
            sendUpdateRequest(transactionId, status, message, lastWipeResponse, timestamp)
        } else {
            SmsSender.sendMessage(number!!, responseMessage!!, TelephonyInfo.sim1Slot)
        }
        // The stored time is the current clock when the reply goes out, not the timestamp
        // argument.
        setLastWipeTime(System.currentTimeMillis())
        val reason = ResourceUtils2.getString2(StringIds3.msg_sd_report_reason_control_msg_received)
        // This matches the localized reply text exactly, ignoring case. A FAILED status always
        // gets the failed label, and option 5 (partial, SD card missing) the partial label.
        val reportStatus = when {
            // Worked cases: option 1 matches the partial text and gets the partial report label.
            // Option 3 with the flag on matches nothing-to-wipe. With the flag off, option 3's
            // no-data-selected text matches none of the branches and falls to else, which gives
            // the same no-data-selected label.
            responseMessage == null -> ResourceUtils2.getString2(StringIds3.msg_sd_report_no_data_selected_for_wipe)
            status == "FAILED" -> ResourceUtils2.getString2(StringIds3.msg_sd_report_remote_data_wipe_failed)
            option == 5 -> ResourceUtils2.getString2(StringIds3.msg_sd_report_remote_data_wipe_partial)
            responseMessage.equals(ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe), ignoreCase = true) ->
                ResourceUtils2.getString2(StringIds3.msg_sd_report_remote_data_wipe)
            responseMessage.equals(ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe_partial), ignoreCase = true) ->
                ResourceUtils2.getString2(StringIds3.msg_sd_report_remote_data_wipe_partial)
            responseMessage.equals(ResourceUtils2.getString2(StringIds3.msg_sd_remote_data_wipe_failed), ignoreCase = true) ->
                ResourceUtils2.getString2(StringIds3.msg_sd_report_remote_data_wipe_failed)
            FeatureFlags.isAlwaysEnabled() && responseMessage.equals(ResourceUtils2.getString2(StringIds3.msg_sd_remote_nothing_to_wipe), ignoreCase = true) ->
                ResourceUtils2.getString2(StringIds3.msg_sd_report_nothing_to_wipe)
            else -> ResourceUtils2.getString2(StringIds3.msg_sd_report_no_data_selected_for_wipe)
        }
        // The source code is 101 for the email path and 100 for the SMS path, and addReport maps
        // 100 to the device label.
        val source = if (isEmailBased) 101 else 100
        addReport(System.currentTimeMillis(), reportStatus, reason, source)
    }

    @JvmStatic
    fun showConfigAntitheftNotification() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 1, "AntitheftUtils : showConfigAntitheftNotification(): Run ")
        }
        // Both branches use the "AntitheftConfig" card key, so registration removes exactly the
        // card that the unregistered branch adds. A null NotificationHelper instance skips only
        // the notification step.
        if (AntiTheftSettings.getProvider().isAntiTheftRegistered()) {
            val mgr = NotificationHelper.getInstance()
            mgr?.remove2(AppController.getAppContext(), AntiTheftNotificationConfig())
            NotificationReceiver.removeCard("AntitheftConfig")
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD", 5, "ConfigCard*****Antitheft Not Added")
            }
        } else {
            val mgr = NotificationHelper.getInstance()
            mgr?.show2(AppController.getAppContext(), AntiTheftNotificationConfig())
            val drawableRes = ContactDrawableRes.ic_dashboard_antitheft
            val title = ResourceUtils2.getString2(StringIds3.config_antitheft)
            val description = ResourceUtils2.getString2(IntruderStrings.anti_theft_desc)
            NotificationReceiver.addCard("AntitheftConfig", drawableRes, title, description, false)
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD", 5, "ConfigCard*****AntitheftAdded ")
            }
        }
    }

    @JvmStatic
    fun refreshAntitheftCard() {
        // Removes only the config notification; the dashboard card added by
        // showConfigAntitheftNotification stays in place.
        val mgr = NotificationHelper.getInstance()
        mgr?.remove2(AppController.getAppContext(), AntiTheftNotificationConfig())
    }

    /**
     * Returns 0L until reportWipeResult has stored a time for the first time.
     */
    @JvmStatic
    val lastWipeTime: Long
        get() = PreferenceStore.getLong2(
            AppController.getAppContext(),
            "Mobsec",
            "PREF_LAST_WIPE_TIME",
            0L
        )

    @JvmStatic
    fun syncUdidWithActivation() {
        // Without a network connection nothing is launched. Each call creates a new scope with a
        // SupervisorJob, and the launched block checks ownership only when both the settings and
        // the UDID are non-null.
        if (NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
            val scope = CoroutineScope(CoroutineDispatchers.getMainDispatcher() + SupervisorJob())
            scope.launch {
                if (AppController.getInstance().getSettings() != null &&
                    AppController.getInstance().getUdid() != null
                ) {
                    withContext(CoroutineDispatchers.getMainDispatcher()) {
                        LicenseHelper.isProductOwned(
                            AppController.getInstance().getUdid()
                        )
                    }
                }
            }
        }
    }

    @JvmStatic
    fun getLocationPush(): Any? {
        // Initialization runs before the permission check, so it happens even when the method then
        // returns null for a missing fine-location permission.
        LocationManager2.initialize(AppController.getAppContext(), null)
        return try {
            if (FeatureChecker.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationManager2.getLocation("HTTP")
            } else {
                null
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from getLocation is logged and becomes null, the same
            // result as a missing permission.
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 5, "AntitheftUtil :getLocationPush: $e")
            }
            null
        }
    }

    @JvmStatic
    fun blockOnDeviceAdminDeactivate() {
        // The same localized message is used as the report reason, as the persisted
        // PREF_BLOCK_REASON and as the reason entry in the local map.
        val message = AppController.getAppContext().getString(StringIds3.msg_at_report_reason_device_admin_deactivate)
        val fileEntry = AntitheftController.createAntitheftReport(
            System.currentTimeMillis(),
            ResourceUtils2.getString2(StringIds3.lbl_at_report_device_blocked_for_device_admin_deactivation),
            message,
            0
        )
        PreferenceStore.putString2(
            AppController.getAppContext(),
            "Mobsec",
            "PREF_BLOCK_REASON",
            message
        )
        // These flags are set before the block screen is shown, and both calls are skipped if no
        // service instance exists. This method does not change the in-memory deviceBlocked field
        // of this object.
        AntitheftService.getInstance()?.setBlocked(true)
        AntitheftService.getInstance()?.setAlarmActive(true)
        val alarmType = ResourceUtils2.getString2(StringIds3.lbl_at_report_device_blocked_for_device_admin_deactivation)
        // The report entry created above is passed to the block screen along with the localized
        // block label.
        AtDeviceBlocker.instance.showBlockScreen(fileEntry, alarmType)
        val lastReason = ResourceUtils2.getString2(StringIds3.ga_at_reason_device_admin)
        val dataMap = LinkedHashMap<String, String>()
        val deviceLabel = ResourceUtils2.getString2(StringRes2.phone_lbl_al_source_web_console)
        val sourceLabel = ResourceUtils2.getString2(StringRes2.phone_lbl_al_source_device)
        val statusLabel = ResourceUtils2.getString2(StringIds3.phone_lbl_al_activity_source)
        dataMap[statusLabel] = sourceLabel
        dataMap[ResourceUtils2.getString2(StringIds3.phone_lbl_al_status)] =
            ResourceUtils2.getString2(StringIds3.lbl_at_report_device_blocked_for_deactivation)
        dataMap[ResourceUtils2.getString2(StringIds3.phone_lbl_al_reason)] = message
        AntitheftAlarmHelper.setAnalyticsBlockReason(lastReason)
    }

    @JvmStatic
    fun openAntiTheftPage(context: Context?) {
        val intent = Intent(context, AntiTheftActivity::class.java)
        intent.putExtra("INFO_PAGE", false)
        context!!.startActivity(intent)
    }

    fun openAntiTheftTask(context: Context) {
        val intent = Intent(context, AntiTheftActivity::class.java)
        intent.putExtra("INFO_PAGE", false)
        // NEW_TASK allows a non-Activity context, and the other two reuse an existing instance on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openAntiTheftSettings(context: Context) {
        val intent = Intent(context, AntiTheftActivity::class.java)
        // The INFO_PAGE extra is not set here, only the settings marker.
        intent.putExtra("calledForAntiTheftSetting", true)
        context.startActivity(intent)
    }

    @JvmStatic
    fun setAntitheftActive(activated: Boolean) {
        // Only forwards the flag to AntitheftController; nothing is kept in this object.
        AntitheftController.setUdiSynced(activated)
    }

    @JvmStatic
    fun resetAntitheft() {
        AntitheftController.syncUdid()
    }

    /**
     * The getter always returns null.
     */
    @JvmStatic
    val antitheftStatus: String?
        get() = null

    @JvmStatic
    val isAntitheftActive: Boolean
        get() = AntitheftController.isAntitheftConfigured()

    val isAntitheftAllowed: Boolean
        get() = AntitheftController.isAntitheftEnabled() && FeatureChecker.isEnabled(2)

    @JvmStatic
    val isAlarmActive: Boolean
        get() = AntitheftService.getInstance()!!.isAlarmActive

    /**
     * This is held in memory only. It starts false on every process start and is not written to
     * PreferenceStore.
     */
    private var deviceBlocked: Boolean = false

    @JvmStatic
    val isDeviceBlocked: Boolean
        get() = deviceBlocked

    @JvmStatic
    fun setDeviceBlocked(blocked: Boolean) {
        // Only the in-memory flag is changed; AntitheftService's blocked state and the preferences
        // are left as they are.
        deviceBlocked = blocked
    }

    @JvmStatic
    fun applyRemoteCommand(commandData: String?) {
        // The raw command string is stored as the UDID unchanged, and null is passed through as
        // is.
        AntitheftController.setStoredUdid(commandData)
    }
}
