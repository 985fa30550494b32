/*
 * Builds and exchanges screen time messages with a central console. It produces a snapshot of the
 * on-device settings, applies settings the console pushes, and builds a day-by-day usage report.
 * screenTimeUsageReport drives the send path. It checks the feature flag and the cached token,
 * then calls screenTimeReports to gather up to 16 days of usage starting from the last stored
 * report time. It posts the wrapped JSON and decrypts the reply, then either clears stored entries
 * on certain error codes or saves the new report time. The reportedUntil field links the two
 * methods: screenTimeReports sets it, and the sender saves it only after a reply that is not an
 * error.
 */
package com.bratavio.core

import com.google.gson.Gson
import android.content.pm.PackageManager
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.ScreenTimeUtil
import com.bratavio.platform.screentime.backend.ScreenTimeController
import com.bratavio.platform.screentime.backend.database.AppScreenTime
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

/**
 * As a singleton, reportedUntil is one value shared by every caller of screenTimeReports and
 * screenTimeUsageReport in the process.
 */
object ScreenTimeConsoleHelper {
    /**
     * Prefix joined directly to the method name at the start of each log message.
     */
    private const val LOG_TAG = "ScreenTimeConsoleHelper: "
    /**
     * Relative path appended to RdmUtil.getProductName() to form the report URL in
     * screenTimeUsageReport.
     */
    private const val URL_SCREEN_TIME_REPORT = "rsvc/deviceapi/sync/screenTime/v1.1"
    /**
     * Key of the status field in the decrypted console reply; a value of ERROR, in any case, marks
     * a failure.
     */
    private const val STATUS_RESPONSE = "STATUS"
    /**
     * Key of the error code in the decrypted reply, read as a string and parsed to Int.
     */
    private const val ERROR_CODE_RESPONSE = "ERRORCODE"
    const val SCREEN_TIME_REPORT = "SCREEN_TIME_REPORT"
    // End of the range that the last built report covers; stored once the report is sent.
    private var reportedUntil: Long = 0L

    /**
     * Builds the screen time settings message with the state, the limit and the usage of each app.
     */
    @JvmStatic
    fun screenTimeSettings(): JSONObject? {
        val supportDraco2: Boolean = ScreenTimeUtil.isScreenTimeEnabled()
        val onDeviceLimit: Int = ScreenTimeUtil.getScreenTimeCount()
        // Only apps with a positive usage go into the list, so entries with zero usage are dropped
        // from the message.
        val appUsageArrayList = ArrayList<AppScreenTime2>()
        var appInfoList: List<AppScreenTime> = ArrayList()
        // A null app list from the controller leaves the empty list, giving a message with the
        // flag and limit but no apps.
        if (ScreenTimeController.appScreenTimes != null) appInfoList =
            ScreenTimeController.appScreenTimes!!
        for (appInfo in appInfoList) {
            val usedTime = appInfo?.aUsage
            if (usedTime!! > 0) appUsageArrayList.add(
                AppScreenTime2(
                    appInfo.appName!!,
                    appInfo.packageName!!,
                    usedTime.toInt()
                )
            )
        }
        // The enabled state is sent as 1 or 0 rather than as a boolean.
        val screenTimeSettingsMessage = ScreenTimeSettingsMessage(
            if (supportDraco2) 1 else 0,
            onDeviceLimit, appUsageArrayList
        )
        var settingsJson: JSONObject? = null
        try {
            // Gson serializes the message by its field names, and the text is parsed again so
            // callers get an org.json object. A JSON parse failure is logged and null is returned.
            val mapper = Gson()
            val jsonStr: String = mapper.toJson(screenTimeSettingsMessage)
            settingsJson = JSONObject(jsonStr)
        } catch (e: JSONException) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "SCREEN_TIME",
                    5, "${LOG_TAG}screenTimeSettings()", e
                )
            }
        }
        return settingsJson
    }

    /**
     * Built anew on each read, so every caller gets its own mutable map.
     */
    private val requestHeaders: Map<String, String>
        /**
         * Gets the headers to be used for sending the screen time report to the central console.
         *
         * @return the headers.
         */
        get() {
            val requestHeaders: MutableMap<String, String> = HashMap()
            requestHeaders["User-Agent"] = "Mozilla/5.0 ( compatible ) "
            requestHeaders["Accept"] = "application/json"
            requestHeaders["Content-Type"] = "application/json"
            return requestHeaders
        }

    /**
     * Process the commands received as part Screen Time.
     *
     * @param settingsMessage settingsMessage
     */
    @JvmStatic
    fun processScreenTimeSettings(settingsMessage: ScreenTimeSettingsMessage): JSONObject? {
        // Returns non-null only when an enable request is refused: an object with status ERROR and
        // the permission codes as errorCode. A successful apply and any exception both return
        // null.
        try {
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "SCREEN_TIME",
                1,
                "${LOG_TAG}processScreenTimeSettings()" + settingsMessage.toString()
            )
            if (settingsMessage.getEnabled() == 1) {
                // A non-empty list from getPermissions(20) stops an enable request before any
                // setting is stored. Requests with enabled other than 1 skip this check entirely.
                val permissions = FeatureChecker.getPermissions(20)

                // Check whether the required permissions are granted or not
                if (permissions != null && !permissions.isEmpty()) {
                    // Convert the permissions into their codes.
                    val permissionCodes = RdmUtil.permissionsToCodes(permissions)
                    val screenTimeSettings = JSONObject()
                    try {
                        screenTimeSettings.put("status", "ERROR")
                        screenTimeSettings.put(
                            "errorCode",
                            permissionCodes
                        )
                    } catch (e: JSONException) {
                        // If a put fails, the partly filled object is still returned.
                        e.printStackTrace()
                    }
                    return screenTimeSettings
                }
            }
            // Now set the values.
            ScreenTimeUtil.setScreenTimeLimit(settingsMessage.getLimit())
            ScreenTimeUtil.setScreenTimeEnabled(settingsMessage.getEnabled() == 1)
        } catch (ex: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "SCREEN_TIME",
                    5,
                    "${LOG_TAG}processScreenTimeSettings()",
                    ex
                )
            }
        }
        return null
    }

    /**
     * Clears the stored entries when the console returns one of the listed error codes.
     */
    private fun checkAndSetStaticToken(iErrorCode: Int) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCREEN_TIME",
                1,
                "${LOG_TAG}checkAndSetStaticToken $iErrorCode"
            )
        }
        // Error codes 296, 97, 93 and 119 clear the stored entries; any other code is only logged.
        if ((iErrorCode == 296 ||
                    iErrorCode == 97
                    ) || iErrorCode == 93 || iErrorCode == 119
        ) {
            RdmUtil.clearEntries(null)
        }
    }


    /**
     * Builds the screen time usage report for each day since the last report.
     */
    @JvmStatic
    fun screenTimeReports(): JSONObject? {
        try {
            val arrayList = ArrayList<AppScreenTimeSettings>()
            // Last saved end of a report, where zero means none has been stored. Zero is replaced
            // by getTimeStamp(-1) only while the feature is on.
            var lastTimeReported: Long = PreferenceBinder5.getInstance().getLastReportTime()
            if (lastTimeReported == 0L && ScreenTimeUtil.isScreenTimeEnabled()) {
                lastTimeReported = ScreenTimeController.getTimeStamp(-1)
            }
            val timeNow = System.currentTimeMillis()
            // Assumes the whole range will be reported; the 16-day cap below can lower it.
            reportedUntil = timeNow
            // formattedEndDate holds the day of the last report and formattedStartDate holds
            // today. Both are cut to MM/dd/yyyy, so Date(String) parses them to midnight and the
            // time of day is dropped.
            val formattedEndDate = ScreenTimeController
                .formatDate(lastTimeReported.toString(), "MM/dd/yyyy")
            val formattedStartDate =
                ScreenTimeController.formatDate(timeNow.toString(), "MM/dd/yyyy")
            val packageManager = AppController.getAppContext().packageManager
            var dateCount = 0
            val datesList: MutableList<Date> = ArrayList()
            // Dates run from the last-report day up to, but not including, today. For example, a
            // last report on the 10th with today the 13th gives the 10th, 11th and 12th. A last
            // report earlier today gives an empty list and so a null result.
            addDatesInRange(
                Date(formattedEndDate),
                Date(formattedStartDate),
                datesList
            )
            for (date in datesList) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SCREEN_TIME", 1, "${LOG_TAG}screenTimeReports()" +
                                "DateList : $date"
                    )
                }
                // At most 16 days are processed, counted from the oldest, because dateCount grows
                // for every date, including days with no usage. With a last report 20 days ago,
                // only the oldest 16 days of the range are sent; the rest follow on the next run.
                if (dateCount > 15) {
                    // The midnight of the first unsent day becomes the next starting point, so
                    // that day is read again on the next run.
                    reportedUntil = date.time
                    break
                }
                // A null or empty map for a day adds nothing, but the day still counts toward the
                // cap.
                val dateDetails: Map<String, Long>? =
                    ScreenTimeController
                        .getUsageByDate(AppController.getAppContext(), date)

                // Check for valid usage
                val appDetailsList = java.util.ArrayList<MpcAppData>()
                if (dateDetails != null && !dateDetails.isEmpty()) {
                    var appDetails: String
                    var packageName: String
                    var appLabel: String
                    var timeUsed: Long
                    var timeUsedLong: Long = 0
                    val dateDetailsSet = dateDetails.entries
                    for (mapEntry in dateDetailsSet) {
                        packageName = mapEntry.key
                        timeUsed = mapEntry.value
                        // A package that is no longer installed is reported under its package name.
                        appLabel = try {
                            packageManager.getApplicationLabel(
                                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                            ).toString()
                        } catch (e: PackageManager.NameNotFoundException) {
                            packageName
                        }

                        appDetails = appLabel
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SCREEN_TIME", 1, "${LOG_TAG}screenTimeReports()" +
                                        "appDetails : $appDetails:$date : $timeUsed : $timeUsedLong"
                            )
                        }
                        // The last used time comes from a separate repository, and a null value is
                        // treated as zero.
                        timeUsedLong = AppUsageRepository.getLastUsedTime(
                            AppController.getAppContext(),
                            packageName
                        ) ?: 0L
                        // Only apps with a last used time or a usage are reported
                        if (timeUsedLong > 0 || timeUsed > 0) {
                            val appDetailProcess =
                                MpcAppData(appDetails, packageName, timeUsedLong, timeUsed)
                            appDetailsList.add(appDetailProcess)
                        }
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SCREEN_TIME",
                            1,
                            "${LOG_TAG}screenTimeReports()" + "appDetailList : $appDetailsList"
                        )
                    }
                    if (!appDetailsList.isEmpty()) {
                        // The day's midnight in millis is converted by convertToUtcLogged and
                        // becomes the start date of that day's entry.
                        val utcStartDate = UiUtil.convertToUtcLogged(date.time)
                        val utcStartDateLong = utcStartDate
                        val appDetailsContainer =
                            AppScreenTimeSettings(utcStartDateLong, appDetailsList)
                        arrayList.add(appDetailsContainer)
                    }
                }
                dateCount++
            }
            // With no app data at all, no request is built, so the caller sends nothing and the
            // saved report time stays as it was. The next run then covers the same days again.
            if (arrayList.isEmpty()) {
                return null
            }
            // The cached token travels with the day list inside ReportRequest.
            val uniqueToken: String = RdmUtil.getCachedToken()
            val reportRequest = ReportRequest(uniqueToken, arrayList)
            // When logging is on, the request is serialized an extra time just for the log.
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCREEN_TIME", 1, "${LOG_TAG}screenTimeReports(): $reportRequest")
                val mapper = Gson()
                val jsonStr = mapper.toJson(reportRequest)
                val requestJson = JSONObject(jsonStr)
                Logger2.logMessage("SCREEN_TIME", 1, "${LOG_TAG}screenTimeReports(): = $requestJson")
            }
            val mapper = Gson()
            val jsonStr = mapper.toJson(reportRequest)
            return JSONObject(jsonStr)
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) Logger2.logMessage("SCREEN_TIME", 1, "${LOG_TAG}screenTimeReports(): ()$e")
        }
        return null
    }

    /**
     * Adds each day from startDate up to, but not including, endDate to dates.
     */
    fun addDatesInRange(
        startDate: Date,
        endDate: Date?,
        dates: MutableList<Date>
    ) {
        // Recurses once per day, so the stack depth equals the number of days in the range.
        // Calendar adds a calendar day rather than 24 hours, keeping each date at the same local
        // time of day across clock changes.
        if (startDate.before(endDate)) {
            dates.add(startDate)
            val gcal = Calendar.getInstance()
            gcal.time = startDate
            gcal.add(Calendar.DAY_OF_MONTH, 1)
            addDatesInRange(gcal.time, endDate, dates)
        }
    }

    /**
     * Sends the screen time usage report to the central console.
     */
    fun screenTimeUsageReport(): CentralConsoleResponse? {
        val screenTimeRequest: JSONObject?
        val screenTimeUrl: String?
        var response: CentralConsoleResponse? = null
        // When the feature is off, the method returns before building a report, so reportedUntil
        // and the saved report time stay unchanged.
        if (!ScreenTimeUtil.isScreenTimeEnabled()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCREEN_TIME",
                    1,
                    "${LOG_TAG}screenTimeUsageReport() : returning as Screen Time feature is OFF"
                )
            }
            return null
        }
        // A token that is empty or only one character long counts as unregistered.
        val staticToken = RdmUtil.getCachedToken()

        // If the token is not registered there is nothing to report.
        if (StringUtils3.isEmpty(staticToken) || staticToken.length <= 1) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCREEN_TIME",
                    1,
                    "${LOG_TAG}screenTimeUsageReport() : returning as static token is null"
                )
                Logger2.logMessage(
                    "SCREEN_TIME",
                    1,
                    "${LOG_TAG}screenTimeUsageReport() : returning as static token is null"
                )
            }
            return null
        }
        // This call also sets reportedUntil, which is saved further down only after a reply that
        // is not an error.
        screenTimeRequest = screenTimeReports()
        if (screenTimeRequest == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCREEN_TIME",
                    1,
                    "${LOG_TAG}screenTimeUsageReport() : request is null"
                )
                Logger2.logMessage(
                    "SCREEN_TIME",
                    1,
                    "$LOG_TAG${LOG_TAG}screenTimeUsageReport() : request is null"
                )
            }
            return null
        }
        // The URL is the product name followed directly by the fixed path; no separator is added
        // here.
        screenTimeUrl = (RdmUtil.getProductName()
                + URL_SCREEN_TIME_REPORT)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCREEN_TIME",
                1,
                "${LOG_TAG}screenTimeUsageReport() : url $screenTimeUrl"
            )
            Logger2.logMessage(
                "SCREEN_TIME",
                1,
                "${LOG_TAG}screenTimeUsageReport() : request  $screenTimeRequest"
            )
        }
        // Post the request to the central console
        val httpConnector = HttpCommunicationManager(
            true,
            120000,
            120000,
            1,
            HttpConstants.USER_AGENT,
            HttpConstants.ACCEPT,
            HttpConstants.CONTENT_TYPE
        )

        try {
            // Get the headers to be used for sending request to central server.
            val headers = requestHeaders
            val requestStr = screenTimeRequest.toString()
            // The JSON text is wrapped by PayloadCodec before posting. The reply is read as JSON
            // holding its encrypted body under payLoad.
            val httpResponse = httpConnector.post(
                screenTimeUrl,
                headers,
                PayloadCodec.wrapEncryptedRequest(requestStr)
            )
            var responseObj: JSONObject
            // A null or empty reply leaves response null, and the report time is not saved.
            if (httpResponse != null && httpResponse.isNotEmpty()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SCREEN_TIME",
                        1,
                        "${LOG_TAG}screenTimeUsageReport : Response $httpResponse"
                    )
                }
                responseObj = JSONObject(httpResponse)
                responseObj = JSONObject(PayloadCodec.decrypt(responseObj.getString("payLoad")))
                // The response object is assigned before its fields are filled, so a failure while
                // reading the status or error code still returns it partly set.
                val consoleResponse = CentralConsoleResponse()
                response = consoleResponse
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SCREEN_TIME",
                        1,
                        "${LOG_TAG}screenTimeUsageReport : Response $consoleResponse"
                    )
                }
                if (responseObj.has(STATUS_RESPONSE)) {
                    consoleResponse.status = responseObj.getString(STATUS_RESPONSE)
                }
                // Any status other than ERROR, compared ignoring case, is treated as success.
                if (responseObj.getString(STATUS_RESPONSE)
                        .equals("ERROR", ignoreCase = true)
                ) {
                    val errorCode = responseObj.getString(ERROR_CODE_RESPONSE)
                    // A non-numeric code throws NumberFormatException, which the catch below takes
                    // before the entries are checked.
                    consoleResponse.errorCode = errorCode.toInt()
                    checkAndSetStaticToken(consoleResponse.errorCode)
                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SCREEN_TIME", 1, "screenTimeUsageReport: Screen Time report Send")
                    }
                    // Saving reportedUntil moves the start of the next report forward. After a
                    // capped run it is the first unsent day; otherwise it is the moment this
                    // report was built.
                    PreferenceBinder5.getInstance().setLastReportTime(reportedUntil)
                }
            }
        } catch (e: Exception) {
            // Network, JSON and decrypt failures are printed, and the method returns whatever
            // response had been set by then.
            e.printStackTrace()
        }
        return response
    }

}
