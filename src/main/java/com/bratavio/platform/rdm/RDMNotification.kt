/*
 * Keeps a list of setting codes in shared preferences and reports the device's feature state to a
 * server. saveSettingInSharedPreference and removeSettingFromSharedPreference edit that list.
 * getSettingNameList reads it, and getSettingFromSharedPreference filters it down to the codes
 * whose setting is still disabled. buildNotificationJson uses those codes, through
 * getPermissionErrorCodes, along with three WebsecurityUtil statuses to build one report, and
 * sendMobileNotificationCall encrypts and posts it. On success it stores the send time and empties
 * the list. Every method reads the list fresh from the "PREF_USAGE_REPORTS_SENT" /
 * "PREF_NOTIFICATION_SETTING_NAME" entry and writes it back whole, so no in-memory copy is kept
 * between calls.
 */
package com.bratavio.platform.rdm

import android.text.format.DateFormat

import com.bratavio.mdrs.ErrorCodeFormatter
import com.bratavio.mdrs.NotificationReport
import com.google.gson.Gson as JsonConverter
import com.bratavio.core.HttpCommunicationManager as HttpRequester
import com.bratavio.mdrs.TimeUtil
import com.bratavio.core.Logger2
import com.bratavio.core.CentralConsoleResponse as ApiResponse
import com.bratavio.platform.AppContextProvider
import com.bratavio.mdrs.SettingNameData
import com.bratavio.mdrs.NotificationReportItem
import com.bratavio.mdrs.FeatureHelper
import com.bratavio.mdrs.CoroutineDispatchers
import com.bratavio.mdrs.PrefsHelper
import com.bratavio.mdrs.StringUtils as StringUtil
import com.bratavio.core.HttpConstants
import com.bratavio.core.PayloadCodec
import com.bratavio.platform.features.WebsecurityUtil
import com.bratavio.platform.features.FeatureRegistry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Collects the features that are not enabled and reports them to the server through an api call.
 *
 * The saved setting codes are kept in SharedPreference and compared with the current
 * feature state from FeatureRegistry.
 *
 * */
object RDMNotification
{
    private val LOG_TAG = "RDMNotification:"
    // Report type names, one for each of the four items that buildNotificationJson puts into a
    // report.
    private val SMART_PARENTING_WEB = "SMART_PARENTING_WEB"
    private val SMART_PARENTING_APP = "SMART_PARENTING_APP"
    private val PERMISSIONS = "PERMISSIONS"
    private val WEB_SECURITY = "WEB_SECURITY"
    // Keys read from the decrypted server response in sendMobileNotificationCall.
    private val ERROR_CODE_RESPONSE = "ERRORCODE"
    private val STATUS_RESPONSE = "STATUS"

    /**
     * Getting permission Errors
     * @return ArrayList<String>
     * */
    @JvmStatic
    fun getPermissionErrorCodes(): ArrayList<String>
    {

        // Turns each saved, still-disabled setting code into its error codes, then runs them all
        // through ErrorCodeFormatter as one comma-separated string and splits that string back
        // into a list.
        val countMissedUsage: ArrayList<Int>
        val errorCodeList = ArrayList<String>()
        val rawErrorCodes = ArrayList<String>()

        // Holds only the codes whose setting FeatureRegistry reports as disabled. An empty result
        // skips the block, and the method returns an empty list.
        countMissedUsage = getSettingFromSharedPreference()

        if (countMissedUsage != null && countMissedUsage.isNotEmpty())
        {
            for (intSetting in countMissedUsage)
            {
                // A null from getErrorCodes throws here. When this runs inside
                // buildNotificationJson, that exception is caught there and the whole request
                // becomes null.
                val errorCode = FeatureRegistry.getErrorCodes(intSetting)!!
                rawErrorCodes.addAll(errorCode)

            }

            // The formatted string is split on commas, so "a,b" gives the two entries "a" and "b".
            val error = ErrorCodeFormatter.formatErrorCodes(rawErrorCodes)!!

            errorCodeList.addAll(error.split(","))
            for (errorcode in errorCodeList)
            {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        "getPermissionError(): ErrorCode $errorcode "
                    )
            }
        }
        return errorCodeList

    }

    /**
     * Saved settings from shared Preference which are currently not enabled
     * @return ArrayList<Int>
     * */
    @JvmStatic
    fun getSettingFromSharedPreference(): ArrayList<Int>
    {

        // Collects the saved codes that are not enabled right now. For example, saved [7, 20] with
        // only 20 enabled gives [7].
        val errorCodeList = ArrayList<Int>()
        val errorMessage =
            PrefsHelper.getString(AppContextProvider.getContext(), "PREF_USAGE_REPORTS_SENT", "PREF_NOTIFICATION_SETTING_NAME","")
        // An empty stored string is not null, so it goes on to Gson, which yields null for empty
        // input and lands in the settingMessage == null branch below.
        if(errorMessage == null)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    "getSettingFromSharedPreference(): data is null "
                )
        }
        else
        {
            val settingMessage = JsonConverter().fromJson(
                errorMessage, SettingNameData::class.java
            ) as SettingNameData?

            if (settingMessage == null || settingMessage.getSettingNames().isNullOrEmpty())
            {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        "getSettingFromSharedPreference(): settingMessage is null "
                    )
            }
            else
            {
                val intSetting = settingMessage.getSettingNames()!!
                for (errorCode in intSetting)
                {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(
                            "META_NOTIFICATIONS",
                            1,
                            "getSettingFromSharedPreference(): settingsList $errorCode "
                        )

                    // Only disabled settings are kept. Enabled ones stay in preferences and are
                    // not removed here.
                    if(!FeatureRegistry.isSettingEnabled(errorCode)) errorCodeList.add(errorCode)
                }

                // Runs only when codes were saved and every one of them is enabled again. The
                // update is launched on the io dispatcher without waiting, so this method returns
                // before it finishes.
                if(errorCodeList.isEmpty())
                {
                    CoroutineScope(CoroutineDispatchers.io()).launch {
                        FeatureHelper.updateFeatureStatus()
                    }
                }
            }
        }
        return errorCodeList

    }

    /**
     * @return Status of notification
     * */
    private fun buildNotificationJson(): JSONObject?
    {
        // Any exception while collecting statuses or serialising makes the method return null, and
        // sendMobileNotificationCall then sends nothing.
        try
        {
            val staticToken = ErrorCodeFormatter.getStaticToken()

            val notiReportList = ArrayList<NotificationReportItem>()

            //Smart_Parenting Status
            val status = WebsecurityUtil.getSmartParentingWebStatus()
            // Each status goes into a different constructor slot: the web status into the second
            // argument, the app status into the third, and the error code list into the fourth.
            val statusWeb = WebsecurityUtil.getSmartParentingAppStatus()
            // Reads preferences and may launch the background feature update as a side effect (see
            // getSettingFromSharedPreference).
            val message = getPermissionErrorCodes()
            val webSecurityStatus = WebsecurityUtil.getWebSecurityStatus()

            notiReportList.add(NotificationReportItem(SMART_PARENTING_WEB, status, null, null))
            notiReportList.add(NotificationReportItem(SMART_PARENTING_APP, null, statusWeb, null))
            notiReportList.add(NotificationReportItem(PERMISSIONS, null, null, message))
            notiReportList.add(NotificationReportItem(WEB_SECURITY, webSecurityStatus, null, null))

            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    LOG_TAG + "notificationJson() : staticToken present:${!staticToken.isNullOrEmpty()}"
                )

            for (report in notiReportList)
            {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        LOG_TAG + "notificationJson() : report:" + report.getReportType()
                    )
            }


            // The static token travels inside the report body as well as gating the send in
            // sendMobileNotificationCall.
            val notificationReport = NotificationReport(staticToken, notiReportList)

            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    LOG_TAG + "notificationJson() : notiReport:" + notificationReport
                )

            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    LOG_TAG + "notificationJson() : notiReport:" + JSONObject(
                        JsonConverter().toJson(notificationReport)
                    )
                )

            // Gson serialises the report, and the result is re-parsed into an org.json object so
            // it can be sent as a string later.
            return JSONObject(JsonConverter().toJson(notificationReport))
        }
        catch (e: Exception)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    LOG_TAG + "notificationJson(): ()" + e
                )
            return null
        }
    }

    @JvmStatic
    fun formatDate(dateInMilliseconds: String, dateFormat: String?): String
    {
        // Any failure, such as a non-numeric millisecond string like "abc", gives "" instead of
        // throwing. For example, "0" is formatted as the epoch instant in the given pattern.
        return try
        {
            DateFormat.format(dateFormat, java.lang.Long.parseLong(dateInMilliseconds)).toString()
        }
        catch (e: Exception) {
            ""
        }

    }

    /**
     * Reads the last report time from SharedPreference
     * @return Long
     * */
    @JvmStatic
    fun getLastReportTime(): Long
    {
        // Returns 0L when no successful send has ever stored a time. The value is written by
        // saveLastReportTime after a non-ERROR server response.
        return PrefsHelper.getLong(
            AppContextProvider.getContext(), "PREF_USAGE_REPORTS_SENT",
            "PREF_NOTIFICATION_REPORTS", 0L
        )
    }

    /**
     *  Starts a feature status update when every saved setting is enabled
     *  (also when no setting is saved).
     *
     * */
    @JvmStatic
    fun removeNotification()
    {
        // Stays true only if every saved code is enabled, so an empty saved list also leads to the
        // update. The loop does not stop early; it checks all codes.
        var remove = true

        TimeUtil.getCurrentTime()

        val permissionList = getSettingNameList()


        for (setting in permissionList)
        {
            if (!FeatureRegistry.isSettingEnabled(setting))
            {
                remove = false
            }
        }
        if(remove)
        {
            CoroutineScope(CoroutineDispatchers.io()).launch {
                FeatureHelper.updateFeatureStatus()
            }
        }
    }

    /**
     * setting request headers
     * */
    private fun getRequestHeaders(): MutableMap<String, String>
    {
        val headers = HashMap<String, String>()
        // These headers are passed with each post, next to the defaults given to the HttpRequester
        // constructor.
        headers["User-Agent"] = "Mozilla/5.0 ( compatible ) "
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        return headers
    }

    /**
     * Sending the notification report to the server
     *
     * */
    @JvmStatic
    fun sendMobileNotificationCall()
    {
        // A token that is empty or only one character long stops the send before any report is
        // built or any request is made.
        val staticToken = ErrorCodeFormatter.getStaticToken()
        if (StringUtil.isEmpty(staticToken) || staticToken.length <= 1)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    LOG_TAG + "mobileNotificationCall() : returning as static token is null"
                )
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    LOG_TAG + "mobileNotificationCall() : returning as static token is null"
                )
            }
        }
        else
        {
            val request: JSONObject?

            request = buildNotificationJson()

            if (request == null)
            {
                if (Logger2.loggingEnabled)
                {
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        LOG_TAG + "mobileNotificationCall() : request is null"
                    )
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        LOG_TAG + LOG_TAG + "mobileNotificationCall() : request is null"
                    )
                }
            }
            else
            {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        LOG_TAG + "mobileNotificationCall() : request $request "
                    )

                val endPoint: String
                // The path is appended directly to the configured server URL, so that URL must end
                // with a separator for the address to be well formed.
                endPoint = ErrorCodeFormatter.getServerUrl() + "rsvc/deviceapi/saveMobileNotifications"


                if (Logger2.loggingEnabled)
                {
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        LOG_TAG + "mobileNotificationCall() : url $endPoint"
                    )
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        LOG_TAG + "mobileNotificationCall() : request  $request"
                    )
                }


                val hl = HttpRequester(true, 120000, 120000,
                    1, HttpConstants.DEFAULT_USER_AGENT, HttpConstants.DEFAULT_ACCEPT, HttpConstants.DEFAULT_CONTENT_TYPE
                )

                try
                {
                    val header = getRequestHeaders()

                    // The report is encrypted before posting. The response is expected to carry
                    // its own encrypted body under "payLoad".
                    val payload = PayloadCodec.INSTANCE.encrypt(request.toString())

                    val response = hl.post(endPoint, header, payload)

                    // A null or empty response leaves preferences untouched, so the saved list
                    // stays and is reported again on the next call.
                    if ( response != null)
                    {
                        if (response.isEmpty())
                        {
                            // nothing to process for an empty response
                        }
                        else
                        {
                            if (Logger2.loggingEnabled)
                                Logger2.logMessage(
                                    "META_NOTIFICATIONS",
                                    1,
                                    LOG_TAG + "mobileNotificationCall : Response $response"
                                )

                            val jsonObject = JSONObject(response)
                            // getString throws if "payLoad" is missing. That exception, like any
                            // parse or decrypt failure below, is caught at the end and only
                            // printed.
                            val payLoad = jsonObject.getString("payLoad")
                            val decPayload = PayloadCodec.decrypt(payLoad)
                            val jsonResposne = JSONObject(decPayload)

                            val res = ApiResponse()

                            if (Logger2.loggingEnabled)
                                Logger2.logMessage(
                                    "META_NOTIFICATIONS",
                                    1,
                                    LOG_TAG + "mobileNotificationCall : Response $jsonResposne"
                                )

                            // The has() check only guards setStatus. The getString below still
                            // throws when STATUS is missing, which ends up in the catch.
                            if (jsonResposne.has(STATUS_RESPONSE))
                            {
                                val status = jsonResposne.getString(STATUS_RESPONSE)
                                res.setStatus(status)
                            }

                            // The comparison ignores case, so both "ERROR" and "error" count as
                            // failure. Any other status value is treated as success.
                            if (jsonResposne.getString(STATUS_RESPONSE).equals(
                                    "ERROR",
                                    true
                                ))
                            {
                                // Response error
                                val errorCode = jsonResposne.getString(ERROR_CODE_RESPONSE)
                                // ERRORCODE must be present and numeric. For example, "12" gives
                                // 12, while "x" throws NumberFormatException into the catch.
                                res.setErrorCode(errorCode.toInt())
                            }
                            else
                            {
                                // Save report times incase of success
                                saveLastReportTime(System.currentTimeMillis())
                                // Passing null clears the whole saved list, because every reported
                                // setting counts as delivered once the server accepts the report.
                                removeSettingFromSharedPreference(null)
                                if (Logger2.loggingEnabled)
                                    Logger2.logMessage(
                                        "META_NOTIFICATIONS",
                                        1,
                                        "mobileNotificationCall: Notification data send successfully "
                                    )
                            }
                        }
                    }
                }
                catch (e: java.lang.Exception)
                {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Getting the saved setting codes from SharedPreference
     * @return ArrayList setting list
     * */
    @JvmStatic
    fun getSettingNameList(): ArrayList<Int>
    {
        // Returns the saved codes as stored, disabled or not, or an empty list when nothing usable
        // is stored.
        val errorCodeList = ArrayList<Int>()
        val dataMessage =
            PrefsHelper.getString(AppContextProvider.getContext(), "PREF_USAGE_REPORTS_SENT", "PREF_NOTIFICATION_SETTING_NAME", "")

            if (dataMessage == null)
            {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        "getSettingNameListFromSharedPreference(): SharedPreference data is null "
                    )
            }
            else
            {
                val settingMessage = JsonConverter().fromJson(
                    dataMessage, SettingNameData::class.java
                ) as SettingNameData?

                if (settingMessage == null || settingMessage.getSettingNames().isNullOrEmpty())
                {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(
                            "META_NOTIFICATIONS",
                            1,
                            "getSettingNameListFromSharedPreference(): settingMessage is null "
                        )
                }
                else
                {
                    // Each call parses a new SettingNameData from the stored string, so callers
                    // can change the returned list and write it back without touching another
                    // caller's copy.
                    return settingMessage.getSettingNames()!!
                }
            }

        return errorCodeList
    }


    /**
     * Adding error code in SharedPreference
     * @param errorCode Int
     * */
    @JvmStatic
    fun saveSettingInSharedPreference(errorCode: Int?)
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage(
                "META_NOTIFICATIONS",
                1,
                "saveSettingInSharedPreference(): settingName $errorCode "
            )

        // The read, add and write form one read-modify-write of the stored list. Two callers
        // running at once can overwrite each other's change.
        val errorCodeList: ArrayList<Int> = getSettingNameList() ?: ArrayList()

        // Duplicates are not added. For example, saved [7, 20] plus 20 stays [7, 20], while plus 2
        // becomes [7, 20, 2]. The list is rewritten in both cases.
        if (!errorCodeList.contains(errorCode))
        {
            // The argument must be non-null. A null is not in the list, so it reaches the !! and
            // throws.
            errorCodeList.add(errorCode!!)
        }

        val settingMessage = SettingNameData(errorCodeList)

        // The Gson output is parsed into a JSONObject before storing, which gives the same text
        // form that getSettingNameList parses back with Gson.
        val settingJson = JSONObject(JsonConverter().toJson(settingMessage))

        if (Logger2.loggingEnabled)
            Logger2.logMessage(
                "META_NOTIFICATIONS",
                1,
                "saveSettingInSharedPreference(): settingJson $settingJson "
            )

        PrefsHelper.putString(
            AppContextProvider.getContext(), "PREF_USAGE_REPORTS_SENT",
            "PREF_NOTIFICATION_SETTING_NAME", settingJson.toString()
        )
    }

    /**
     * Reporting the saved settings which are enabled again
     * */
    @JvmStatic
    fun sendSuccessResponse()
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage(
                "META_NOTIFICATIONS", 1, "sendSuccessResponse()"
            )

        // Codes that share a name in getSettingName are reduced to one, so each setting name is
        // sent at most once. For example, [19, 21, 20] becomes [19, 20] and produces the messages
        // YOUTUBE_SUPERVISION_SETTING and SCREEN_TIME_SETTING.
        val errorCodeList: ArrayList<Int> = getSettingNameList()

        if(errorCodeList.contains(21) && errorCodeList.contains(19))
        {
            // Removes the value 21, not the element at index 21. The list holds Ints, and Kotlin's
            // remove takes the element itself.
            errorCodeList.remove(21)
        }
        if(errorCodeList.contains(2) && errorCodeList.contains(6))
        {
            errorCodeList.remove(6)
        }
        if(errorCodeList.contains(7) && errorCodeList.contains(8))
        {
            errorCodeList.remove(8)
        }
        // Only codes that are enabled now produce a message. The saved list in preferences is not
        // changed here, because the removals above act on a parsed copy.
        for (setting in errorCodeList)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "META_NOTIFICATIONS", 1, "sendSuccessResponse() $setting"
                )
            if (FeatureRegistry.isSettingEnabled(setting))
            {
                val result = JSONObject()
                // A code with no entry in getSettingName is sent with an empty "settings" value.
                result.put("settings", getSettingName(setting))

                AppContextProvider.getResponseSender().sendResponse(
                    75, result, 137
                )
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        "sendSuccessResponse() $setting success send"
                    )
            }

        }
    }

    /**
     * Removing setting name from SharedPreference
     * @param settingName Int
     * */
    @JvmStatic
    fun removeSettingFromSharedPreference(settingName: Int?)
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage(
                "META_NOTIFICATIONS",
                1,
                "removeSettingFromSharedPreference(): settingName $settingName "
            )

        // Changes are applied to a parsed copy and written back whole, so nothing is written when
        // the stored list is already empty.
        val settingNameList: ArrayList<Int> = getSettingNameList()

        if (!settingNameList.isNullOrEmpty())
        {
            // A null or -1 argument clears every saved code. sendMobileNotificationCall uses the
            // null form after a successful send.
            if (settingName == null || settingName == -1)
            {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(
                        "META_NOTIFICATIONS",
                        1,
                        "removeSettingFromSharedPreference(): $settingName settingNameList is clear "
                    )
                settingNameList.clear()
            }
            else
            {
                // A code that is not present leaves the list unchanged, but the unchanged list is
                // still written back.
                if (settingNameList.contains(settingName))
                {
                    settingNameList.remove(settingName)
                }
            }
            val settingMessage = SettingNameData(settingNameList)
            val settingJson = JSONObject(JsonConverter().toJson(settingMessage))

            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    "removeSettingFromSharedPreference(): settingJson $settingJson "
                )

            PrefsHelper.putString(
                AppContextProvider.getContext(), "PREF_USAGE_REPORTS_SENT",
                "PREF_NOTIFICATION_SETTING_NAME", settingJson.toString()
            )
        }
        else
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "META_NOTIFICATIONS",
                    1,
                    "removeSettingFromSharedPreference(): settingNameList is null "
                )
        }
    }

    /**
     * Setting report time
     * @param time Long
     * */
    @JvmStatic
    fun saveLastReportTime(time: Long)
    {
        // This is the only writer of the time that getLastReportTime reads, and
        // sendMobileNotificationCall calls it with the current wall-clock time.
        PrefsHelper.putLong(
            AppContextProvider.getContext(), "PREF_USAGE_REPORTS_SENT",
            "PREF_NOTIFICATION_REPORTS", time
        )
    }
    /**
     * Getting a setting error code name
     * @param errorCode Int
     * @return Setting name
     * */
    fun getSettingName(errorCode: Int): String
    {
        var settingName = ""
        // Codes are mapped in pairs onto one name, which is what the pair removals in
        // sendSuccessResponse rely on. Any code not listed, such as 3, maps to "".
        settingName = when (errorCode)
        {
            2, 6 -> "ANTITHEFT_SETTING"
            7, 8 -> "SMART_PARENTING_SETTING"
            19, 21 -> "YOUTUBE_SUPERVISION_SETTING"
            20 -> "SCREEN_TIME_SETTING"
            else -> ""
        }
        return settingName
    }
}
