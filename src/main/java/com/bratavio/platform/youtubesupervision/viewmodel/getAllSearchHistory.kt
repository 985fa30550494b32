/*
 * Loads stored YouTube history records and a list of history timestamps on the IO dispatcher, then
 * builds SearchHistoryListModel rows on the main dispatcher. The timestamps are turned into
 * distinct dd/MM/yyyy day strings first, and that list is consumed while the records are walked,
 * so the header flag depends on both the timestamp list and the record order. The finished list
 * always goes to the DataReceiver, and it is empty when no records come back.
 */
package com.bratavio.platform.youtubesupervision.viewmodel

import android.text.format.DateUtils
import com.bratavio.core.AppController
import com.bratavio.core.DataReceiver
import com.bratavio.core.CoroutineDispatchers
import com.bratavio.core.Logger2
import com.bratavio.core.StringResourceIds
import com.bratavio.core.StringUtils
import com.bratavio.core.YouTubeHistoryAccess
import com.bratavio.core.YoutubeSupervisionHelper
import com.bratavio.core.SearchHistoryListModel
import com.bratavio.platform.youtubesupervision.backend.database.YouTubeHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

suspend fun getAllSearchHistory(iDbCallback: DataReceiver) {

        // If a provider returns null, the variable stays null and the loop that depends on it is
        // skipped.
        var searchDataList: List<YouTubeHistory>? = listOf()
        var dateOfSearchHistory: List<Long>? = listOf()
        val uniqueDateList: MutableList<String> = ArrayList()

        withContext(Dispatchers.IO) {
            searchDataList =
                YouTubeHistoryAccess.Provider2.getAllRecords(AppController.getAppContext())
            if (searchDataList != null) {
                // This reverses whatever order getAllRecords returns, so rows are flagged and
                // emitted in that reversed order.
                searchDataList = searchDataList!!.reversed()
            }

            dateOfSearchHistory =
                YouTubeHistoryAccess.Provider2.getHistoryIds(AppController.getAppContext())
        }


        withContext(CoroutineDispatchers.getMainDispatcher()) {

            val dateFormat: SimpleDateFormat =
                SimpleDateFormat("dd/MM/yyyy")
            if (dateOfSearchHistory != null) {
                for (num in dateOfSearchHistory!!) {
                    // SimpleDateFormat uses the default time zone, so two timestamps from the same
                    // local day give the same string and are stored only once.
                    val date = dateFormat.format(Date(num))
                    if (!uniqueDateList.contains(date)) uniqueDateList.add(date)
                }
            }

            Logger2.logMessage("LICENSE_MANAGER", 1, "getChannelSearchData end ")

            val searchHistoryList: MutableList<SearchHistoryListModel?> = mutableListOf()


            if (searchDataList != null) {
                for (channelData in searchDataList!!) {

                    val title = if (!StringUtils.isNullOrEmpty(channelData.title)) channelData.title!! else ""
                    val channelTitle = if (!StringUtils.isNullOrEmpty(channelData.channelName)) channelData.channelName!! else ""
                    val bitmapIconUrl = if (!StringUtils.isNullOrEmpty(channelData.thumbnailUrl)) channelData.thumbnailUrl!! else ""
                    val ratings =
                        if (!StringUtils.isNullOrEmpty(channelData.category)) channelData.category!! else ""
                    val category =
                        if (!StringUtils.isNullOrEmpty(channelData.categoryId)) channelData.categoryId!! else ""

                    // A missing timestamp becomes 0L and is formatted as the epoch day, which is
                    // usually absent from uniqueDateList, so that row is not flagged.
                    val date = if (channelData.timestamp != null) channelData.timestamp!! else 0L

                    var isDateSame = false

                    // Only the first entry of each date is flagged
                    if (uniqueDateList.contains(dateFormat.format(Date(date)))) {
                        // A day that appears only in the timestamp list and has no record is never
                        // removed, and no record can be flagged for a day missing from that list.
                        uniqueDateList.remove(dateFormat.format(Date(date)))
                        isDateSame = true
                    }


                    val dateString = if (DateUtils.isToday(date)) {
                        AppController.getAppContext().resources.getString(StringResourceIds.date_today)
                    } else if (DateUtils.isToday(date + DateUtils.DAY_IN_MILLIS)) {
                        AppController.getAppContext().resources.getString(StringResourceIds.date_yesterday)
                    } else {
                        dateFormat.format(Date(date))
                    }

                    // The block checks match on the title and channel name, which are empty
                    // strings when those fields are missing.
                    searchHistoryList.add(
                        SearchHistoryListModel(
                            channelData.videoId,
                            title,
                            channelTitle,
                            YoutubeSupervisionHelper.isVideoInBlockList(title),
                            YoutubeSupervisionHelper.isChannelInBlockList(channelTitle),
                            bitmapIconUrl,
                            ratings,
                            category,
                            date,
                            false,
                            isDateSame,
                            dateString,
                            channelData.videoId
                        )
                    )
                }
            }

            // This runs even when the list is empty, so the receiver always gets a call.
            iDbCallback.onDataReceived(searchHistoryList)
        }
    }
