package com.bratavio.core

import com.google.gson.Gson
import android.content.ComponentName
import android.content.Context
import androidx.work.NetworkType
import com.bratavio.platform.rdm.ThreatReportWorker
import com.bratavio.platform.scan.viewmodel.ThreatReportService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object MetaProtectPushHelper {

    private const val LOG_TAG: String = "MetaProtectPushHelper: "

    private var SCAN_REPORT: String = "scanReport"
    private var THREAT_DETAILS: String = "threatDetails"
    private var KEY_THREAT_DETAILS: String = "ThreatJson"
    private var KEY_LOCATION: String = "location"
    private var KEY_ACTION_TAKEN: String = "actionTaken"

    private const val STATUS_RESPONSE: String = "STATUS"
    private const val ERROR_CODE_RESPONSE: String = "ERRORCODE"



    @JvmStatic
    fun scheduleThreatReportTask(context: Context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: scheduleThreatReportTask ")
        }
        val workerName = getComponentName(context)
        // The context is non-null, so getComponentName always returns a component here and the
        // request is always built.
        val workRequest = if (workerName != null) WorkRequestBuilder2(workerName) else null
        workRequest?.workerClassName = "THREAT_REPORT"
        workRequest?.isExpedited = false
        workRequest?.networkType = NetworkType.CONNECTED
        workRequest?.isFlexEnabled = true

        // The work is scheduled 15 minutes ahead, with flex enabled, and runs only once a network
        // connection is available.
        workRequest?.setInitialDelay(15L, TimeUnit.MINUTES)

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: scheduleThreatReportTask end ")
        }
        workRequest?.let { WorkScheduler2.INSTANCE.scheduleOneTimeWork(context, it) }
    }

    private fun getComponentName(activity: Context?): ComponentName? {
        return if (activity != null) {
            ComponentName(activity, ThreatReportWorker::class.java)
        } else {
            null
        }
    }


    /*
    * sendThreatReport() will frame input JSON data from buildScanReport() method
    * check methods details in buildScanReport()
    * */
    @Throws(JSONException::class)
    fun sendThreatReport(): CentralConsoleResponse? {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: sendThreatReport()")
        }
        var serverResponse: CentralConsoleResponse? = null
        val cachedToken = RdmUtil.getCachedToken()
        // A send needs a cached token longer than one character. Without one, nothing is built or
        // sent.
        if (!StringUtils3.isEmpty(cachedToken) && cachedToken.length > 1) {
            val jsonDataRequest = buildScanReport()
            if (jsonDataRequest == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: sendThreatReport: Returning as no threats were found " )
                }
                return null
            }
            val newEntryOfThreatDetails = getThreatDetailsFromJson(jsonDataRequest)
            val lastEntryOfThreatDetails = PreferenceStore.getDecryptedString(AppController.getAppContext(), "Mobsec", MetaProtectPushHelper.KEY_THREAT_DETAILS, "", 3)
            val lastEntryOfJsonArr = if (!lastEntryOfThreatDetails.isNullOrEmpty()) JSONArray(lastEntryOfThreatDetails) else null

            // A repeat report is skipped only when the stored array from the last successful send
            // and the new array have the same length and the same location-to-actionTaken pairs.
            // The order of entries does not matter. Either array being absent or empty always lets
            // the send go ahead.
            if (null != lastEntryOfJsonArr && null != newEntryOfThreatDetails && lastEntryOfJsonArr.length() == newEntryOfThreatDetails.length()
                && isJsonArrayEqual(newEntryOfThreatDetails, lastEntryOfJsonArr) == true) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: sendThreatReport : returning as old entry and new entry are same")
                }
                return null
            }

            val webServiceURL = UpdateScanReportRequest.getWebServiceUrl()
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: sendThreatReport : url $webServiceURL")
                Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: sendThreatReport : request  $jsonDataRequest")
            }

            val connectionManager = HttpCommunicationManager(true, 120 * 1000,
               120 * 1000, 1,
                HttpConstants.defaultUserAgent, HttpConstants.defaultAccept, HttpConstants.defaultContentType)
            var responseJson: String?
            try {

                val requestHeaders = createHeaders()
                val returnData = connectionManager.post(
                    webServiceURL,
                    requestHeaders,
                    PayloadCodec.INSTANCE.encrypt(jsonDataRequest.toString())
                )
                if (!returnData.isNullOrEmpty()) {
                    responseJson = returnData
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: sendThreatReport : Response $responseJson")
                    }
                    val jsonResponse = JSONObject(responseJson)
                    val payLoad = jsonResponse.getString("payLoad")
                    val decodedResponse = PayloadCodec.decrypt(payLoad)
                    val jObjResponse = JSONObject(decodedResponse)
                    serverResponse = CentralConsoleResponse()

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: sendThreatReport : Response $serverResponse")
                    }
                    if (jObjResponse.has("STATUS")) {
                        serverResponse.status = jObjResponse.getString("STATUS")
                    }
                    // This reads STATUS without the has() guard above. If the key is absent, it
                    // throws into the catch below, which returns the response without a status and
                    // leaves the stored entry untouched.
                    if (jObjResponse.getString("STATUS").equals("ERROR", ignoreCase = true)) {
                        serverResponse.errorCode = jObjResponse.getString("ERRORCODE").toInt()
                        checkAndSetStaticToken(serverResponse.errorCode)
                        // After an ERROR status the stored entry is blanked, so the next run
                        // cannot match it and the same threats are sent again.
                        PreferenceStore.putEncodedString(AppController.getAppContext(), "Mobsec", MetaProtectPushHelper.KEY_THREAT_DETAILS, "", 3)
                    } else {
                        // The entry is stored only after a non-ERROR reply, so it always reflects
                        // what the server last accepted.
                        PreferenceStore.putEncodedString(AppController.getAppContext(), "Mobsec", MetaProtectPushHelper.KEY_THREAT_DETAILS, newEntryOfThreatDetails.toString(), 3)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: sendThreatReport : returning as static token is null")
            }
            return null
        }
        return serverResponse
    }


    /**
     * Each array becomes a TreeMap of location to actionTaken, and the two maps are compared. A
     * repeated location keeps only its last actionTaken. An entry that raises JSONException is
     * left out of both maps. The caller checks that the lengths match before this indexes the old
     * array by the new one's positions. The result is never null. Two empty maps give false, never
     * true.
     */
    private fun isJsonArrayEqual(jsonArrNewItems: JSONArray?, jsonArrOldItems: JSONArray?): Boolean? {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1,"MetaProtectPushHelper: sendThreatReport : isJsonArrayEqual")
        }
        val map1: MutableMap<String?, Int?> = TreeMap()
        val map2: MutableMap<String?, Int?> = TreeMap()
        var status = false
        // Both arrays must be non-empty, otherwise both maps stay empty and the result is false.
        if (jsonArrNewItems != null && jsonArrOldItems != null && jsonArrNewItems.length() > 0 && jsonArrOldItems.length() > 0) {
            for (i in 0 until jsonArrNewItems.length()) {
                try {
                    val jsonNewObject = jsonArrNewItems.getJSONObject(i)
                    val jsonOldObject = jsonArrOldItems.getJSONObject(i)
                    map1[jsonNewObject[MetaProtectPushHelper.KEY_LOCATION].toString()] = jsonNewObject[MetaProtectPushHelper.KEY_ACTION_TAKEN].toString().toInt()
                    map2[jsonOldObject[MetaProtectPushHelper.KEY_LOCATION].toString()] = jsonOldObject[MetaProtectPushHelper.KEY_ACTION_TAKEN].toString().toInt()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        if (!map1.isEmpty() && !map2.isEmpty()) {
            status = map1 == map2
        }
        return status
    }

    private fun createHeaders(): Map<String, String> {
        val requestHeaders: MutableMap<String, String> = HashMap()
        requestHeaders["User-Agent"] = "Mozilla/5.0 ( compatible ) "
        requestHeaders["Accept"] = "application/json"
        requestHeaders["Content-Type"] = "application/json"
        return requestHeaders
    }

    /*
    * checkAndSetStaticToken() This method is used for checking whether the status code received from the centralized console is related to static token and if it is it clears the entries
    * */
    private fun checkAndSetStaticToken(erroCode: Int) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_YOUTUBE_SUPERVISION", 1, "MetaProtectPushHelper: checkAndSetStaticToken $erroCode"
            )
        }
        // Only these four error codes clear the RdmUtil entries. Any other error code leaves them.
        if (erroCode == 296 || erroCode == 97 || erroCode == 93 || erroCode == 119) {
            RdmUtil.clearEntries(null)
        }
    }

    /*
    * buildScanReport() will prepare input JSON data: it fetches the scan type entry of the current scan
    * and parses it into ScanReportItem objects in parseScanReport(configTypeEntities)
    * check method parseScanReport for detail overview
    * */
    @JvmStatic
    fun buildScanReport(): JSONObject? {
        val eventId = ScanController.scanId.toInt()
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1,"MetaProtectPushHelper: sendScanReport() : event ID: $eventId")
        }
        val configTypeEntities = arrayOfNulls<ScanConfig2>(1)
        configTypeEntities[0] = ScanReportDatabase.getInstance().getScanTypeEntry(eventId)
        // If the current scan id has no scan type entry, there is nothing to report.
        if (configTypeEntities[0] == null) {
            return null
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1,
                "MetaProtectPushHelper: sendThreatReport() : scanTypeEntry not null")
        }
        val jsonObject = parseScanReport(configTypeEntities)
        if (jsonObject == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCANNER",
                    1,
                    "MetaProtectPushHelper: parseScanReport() threats are empty"
                )
            }
            return null
        }
        return jsonObject

    }

    private fun parseScanReport(configTypeEntities: Array<ScanConfig2?>): JSONObject? {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCANNER",
                1,
                "MetaProtectPushHelper: parseScanReport()"
            )
        }
        val reportItems = arrayOfNulls<ScanReportItem>(configTypeEntities.size)
        var i = 0
        var startTimeAsString = ""
        var endTimeAsString = ""
        var threatProtocolVersion = 0
        var numApps = 0
        var numThreats = 0
        var threatReportAsJsonArr: Array<ScanThreatDetails?>? = null
        var storageNumFiles = 0
        var numFiles = 0
        val threatReportService: ThreatReportService.Companion = ThreatReportService.Companion

        // Setting ScanReport Entity
        try {
            // configTypeEntities always holds a single entry from buildScanReport, so this loop
            // runs once and reportItems has exactly one slot.
            for (element in configTypeEntities) {
                var isDeepScan = false
                var customScan = false
                // A null or zero start time leaves startTimeAsString empty. The threat lookup then
                // throws, and the catch below returns null.
                if (element?.startTime != null && element.startTime!!.toInt() != 0) {
                    startTimeAsString = formatTimestamp(element.startTime)
                }
                // A zero timeoutMillis falls back to the start time as the end time, but only when
                // a start time was set.
                if (element?.timeoutMillis != null) {
                    if (element.timeoutMillis!!.toInt() != 0) {
                        endTimeAsString = formatTimestamp(element.timeoutMillis)
                    } else {
                        if (element.startTime != null && element.startTime!!.toInt() != 0) {
                            endTimeAsString = startTimeAsString
                        }
                    }
                }
                // A maxFiles of 3 is sent as deep scan flag 1. A state of 4 below is sent as
                // custom flag 1.
                if (element?.maxFiles == 3) {
                    isDeepScan = true
                }
                if (element?.depth != null) {
                    threatProtocolVersion = element.depth!!
                }

                numApps = threatReportService.requireInstance().getItemsByType(1).size
                storageNumFiles = threatReportService.requireInstance().getItemsPage(1).size
                if (element?.errorCountValue != null) {
                    numFiles = element.errorCountValue!!
                }
                val numItems = threatReportService.requireInstance().getAllItems().size
                if (element?.state == 4) {
                    customScan = true
                }
                // Threats are looked up by the start date. If no threat is found, the whole report
                // is null, and sendThreatReport sends nothing.
                threatReportAsJsonArr = getThreatDetails(startTimeAsString)
                if (threatReportAsJsonArr.isEmpty()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SCANNER",
                            1,
                            "MetaProtectPushHelper: parseScanReport() returning as no threats found"
                        )
                    }
                    return null
                } else {
                    numThreats = threatReportAsJsonArr.size
                }

                reportItems[i] = ScanReportItem(
                    startTimeAsString,
                    endTimeAsString,
                    if (isDeepScan) 1 else 0,
                    threatProtocolVersion,
                    numApps,
                    numThreats,
                    storageNumFiles,
                    numFiles,
                    numItems,
                    if (customScan) 1 else 0,
                    threatReportAsJsonArr
                )
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, "MetaProtectPushHelper: parseScanReport() $startTimeAsString $endTimeAsString ${if (isDeepScan) 1 else 0} $threatProtocolVersion $numApps $numThreats $storageNumFiles $numFiles $numItems ${if (customScan) 1 else 0}")
                }
                i++
            }

            // The cached token is read again here and sent together with the report items.
            return JSONObject(
                Gson().toJson(
                    UpdateScanReportRequest(
                        RdmUtil.getCachedToken(),
                        reportItems
                    )
                )
            )
        } catch (ex: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "PUSH NOTIFICATION",
                    1,
                    "MetaProtectPushHelper: parseScanReport() : Exception: $ex"
                )
            }
        }
        return null


    }

    private fun getThreatDetails(dateForExpDate: String?): Array<ScanThreatDetails?> {
        val listOfMaliciousThreat = getListOfMaliciousThreat(dateForExpDate)
        val size = listOfMaliciousThreat?.size
        val threatDetails = arrayOfNulls<ScanThreatDetails>(size ?: 0)
        var i = 0
        if(listOfMaliciousThreat != null) {

            for (maliciousThreat in listOfMaliciousThreat) {
                val detectionName = maliciousThreat.name
                val uri = maliciousThreat.location
                val identityName = maliciousThreat.appName
                val type = maliciousThreat.type
                val actionTaken = maliciousThreat.actionTaken

                try {
                    // The index advances only after a successful construction. A failure leaves a
                    // null slot at the end of the array, and that slot is still counted in its
                    // size.
                    threatDetails[i] = ScanThreatDetails(
                        detectionName,
                        uri,
                        identityName,
                        type,
                        actionTaken,
                    )
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SCANNER",
                            1,
                            "MetaProtectPushHelper: getThreatDetails() : " + detectionName + "  " + uri + " " + identityName + " " + type + " " + actionTaken
                        )
                    }
                    i++
                } catch (ex: Exception) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable(
                            "SCANNER",
                            1,
                            "MetaProtectPushHelper: getThreatDetails()",
                            ex
                        )
                    }
                }
            }
       }
        return threatDetails
    }

    @Throws(ParseException::class)
    private fun getListOfMaliciousThreat(dateForExpDate: String?): ArrayList<ScanThreatDetails>? {
        var dateForExpDate = dateForExpDate
        if (dateForExpDate != null) {
            // The date part before the first space is kept, e.g. "yyyy-MM-dd HH:mm:ss" becomes
            // "yyyy-MM-dd". An empty start time has no space, so substring(0, -1) throws. The
            // catch in parseScanReport then makes the whole report null.
            dateForExpDate = dateForExpDate.substring(
                0,
                dateForExpDate.indexOf(' ')
            )
            // Both parse and format use the default time zone, so the day, month and year stay the
            // same. Only the layout changes, to "dd/MM/yyyy".
            dateForExpDate = formatDate(dateForExpDate)
        } else {
            dateForExpDate = ""
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCANNER",
                1,
                "MetaProtectPushHelper: getThreatDetails()"
            )
        }
        val threatReportService: ThreatReportService.Companion = ThreatReportService.Companion
        val arrayList = ArrayList<ScanThreatDetails>()
        val vulnerabilityList = getMaliciousAppItem(threatReportService.requireInstance().getItemsFrom(1),
            dateForExpDate, 8, false, false)
        val maliciousStorageList = getMaliciousAppItem(threatReportService.requireInstance().getItemsPage(1),
            dateForExpDate, 5, false, false)
        val vulnerabilityListFromApps = getMaliciousAppItem(threatReportService.requireInstance().getActiveItems(true),
            dateForExpDate, 8, false, true)
        val maliciousAppsList = getMaliciousAppItem(
            threatReportService.requireInstance().getItemsByType(1),
            dateForExpDate, 0, true, false)
        // Each list is de-duplicated by location only within its own getMaliciousAppItem call. The
        // same location can still appear in more than one list here. The append order does not
        // affect repeat detection, because isJsonArrayEqual compares maps.
        arrayList.addAll(maliciousAppsList)
        arrayList.addAll(maliciousStorageList)
        arrayList.addAll(vulnerabilityList)
        arrayList.addAll(vulnerabilityListFromApps)
        return arrayList
    }


    // Builds the threat details of the given items, skipping items whose location is already listed
    private fun getMaliciousAppItem(list: List<ThreatListModel>?, expDate: String?, scanTypePermitted: Int, onlyNotInstalled: Boolean, includeList: Boolean): List<ScanThreatDetails> {
        val maliciousApps: ArrayList<ScanThreatDetails> = ArrayList<ScanThreatDetails>()
        var threatTypeText: String? = ""
        var isRepeated: Boolean

        if (list != null) {
            for (maliciousApp in list) {
                // An item with empty threat text reuses the text of the previous item in the list.
                // Only the first items, before any non-empty text, get "".
                if(!StringUtils3.isEmpty(maliciousApp.getThreatTypeText())) {
                    threatTypeText = maliciousApp.getThreatTypeText()
                }
                // Entries from the active-items list skip the location check. Each one is reported
                // as "Vulnerable" with type 1 and action 8, if the app is installed or its title
                // ends with "apk".
                if (includeList) {
                    if (AppInfoUtils.isAppInstalled(AppController.getAppContext(), maliciousApp.getId()) || maliciousApp.getTitle()?.endsWith("apk") == true) {
                        val applicationInfo: ScanThreatDetails = ScanThreatDetails(
                            "Vulnerable",
                            maliciousApp.getId(),
                            maliciousApp.getTitle(),
                            1,
                            8
                        )
                        maliciousApps.add(applicationInfo)
                    }
                    continue
                }
                isRepeated = false
                var maliciousAppTime: String? = maliciousApp.getData().get(2).getText()
                if (maliciousAppTime != null) {
                    maliciousAppTime = maliciousAppTime.substring(0, maliciousAppTime.indexOf(' '))
                }
                // The search for a repeated location covers only the entries added so far in this
                // call.
                for (maliciousAppsData in maliciousApps) {
                    if (maliciousAppsData.location == maliciousApp.getLocation()) {
                        isRepeated = true
                        break
                    }
                }
                if (!isRepeated) {
                    // Type 0 always gets action 3. Otherwise, when onlyNotInstalled is set,
                    // installed apps are dropped and the rest get action 1. All other items take
                    // scanTypePermitted as their action.
                    if (maliciousApp.getType() == 0) {
                        val applicationInfo: ScanThreatDetails = ScanThreatDetails(
                            threatTypeText,
                            maliciousApp.getLocation(),
                            maliciousApp.getTitle(),
                            maliciousApp.getType(),
                            3
                        )
                        maliciousApps.add(applicationInfo)
                    } else if (onlyNotInstalled) {
                        if (!AppInfoUtils.isAppInstalled(AppController.getAppContext(), maliciousApp.getId())) {
                            val applicationInfo: ScanThreatDetails = ScanThreatDetails(
                                threatTypeText,
                                maliciousApp.getLocation(),
                                maliciousApp.getTitle(),
                                maliciousApp.getType(),
                                1
                            )
                            maliciousApps.add(applicationInfo)
                        }
                    } else {
                        val applicationInfo: ScanThreatDetails = ScanThreatDetails(
                            threatTypeText,
                            maliciousApp.getLocation(),
                            maliciousApp.getTitle(),
                            maliciousApp.getType(),
                            scanTypePermitted
                        )
                        maliciousApps.add(applicationInfo)
                    }
                }
            }
        }

        return maliciousApps.toMutableList()
    }

    private fun getThreatDetailsFromJson(jObjData: JSONObject): JSONArray? {
        var jArrThreatDetails: JSONArray? = null
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCANNER",
                1,
                "MetaProtectPushHelper: getThreatDetailsFromJson()"
            )
        }
        try {
            // With several scan reports, only the last one's threatDetails is returned. A missing
            // key or a wrong type gives null, which turns off the repeat check in
            // sendThreatReport.
            val jArrScanReport = jObjData[SCAN_REPORT] as JSONArray
            for (i in 0 until jArrScanReport.length()) {
                val jObjScanReport = jArrScanReport.getJSONObject(i)
                jArrThreatDetails = jObjScanReport[THREAT_DETAILS] as JSONArray
            }
        } catch (ex: JSONException) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCANNER",
                    1,
                    "MetaProtectPushHelper: getThreatDetailsFromJson() Exception = $ex"
                )
            }
            return null
        }
        return jArrThreatDetails
    }


    private fun formatTimestamp(startTime: Long?): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The time is formatted in UTC, so the same timestamp gives the same text on every device.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(startTime)
    }

    @Throws(ParseException::class)
    private fun formatDate(dateForExpDate: String?): String {
        val sdf1 = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf1.parse(dateForExpDate)
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        return sdf.format(date)
    }



}
