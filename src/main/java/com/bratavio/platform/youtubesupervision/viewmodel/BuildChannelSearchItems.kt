/*
 * Turns a nullable list of fetched video details into item models, adding each one to
 * channelSearchResults when isBlockPage is true or to videoSearchResults otherwise, and then
 * publishes the chosen list from a coroutine. Neither list is cleared here, so repeated calls add
 * to the earlier results.
 */
package com.bratavio.platform.youtubesupervision.viewmodel

import androidx.lifecycle.viewModelScope
import com.bratavio.core.BlockedVideoListModel
import com.bratavio.core.ChannelItem
import com.bratavio.core.DrawableResources
import com.bratavio.core.Logger2
import com.bratavio.core.YoutubeSupervisionHelper
import com.bratavio.core.YoutubeVideoDetails
import kotlinx.coroutines.launch

/**
 * Convert fetched search [searchDataList] into the appropriate item lists
 * (block page or allowed section) and publish them to the UI.
 */
internal fun YoutubeSupervisionViewModel.buildChannelSearchItems(
    searchDataList: MutableList<YoutubeVideoDetails>?, isBlockPage: Boolean
) {

    Logger2.logMessage(
        "CAT_YOUTUBE_SUPERVISION",
        1,
        "getChannelSearchData end $searchDataList"
    )

    // A null list adds nothing, but the publish step still runs and sends out the list's current
    // contents.
    searchDataList?.forEach { data ->
        val thumbnail = data.thumbnail
        val publishedAt = data.publishedAt

        if (isBlockPage) {
            // The two block flags come from helper lookups on the channel name and the video name.
            channelSearchResults.add(
                BlockedVideoListModel(
                    DrawableResources.sample_image_1,
                    data.videoName,
                    data.channelName,
                    publishedAt,
                    YoutubeSupervisionHelper.isChannelInBlockList(data.channelName),
                    YoutubeSupervisionHelper.isVideoInBlockList(data.videoName),
                    0,
                    false,
                    thumbnail,
                    data.videoId,
                )
            )
        } else {
            // Allowed-section items get both flags set to true rather than looked up.
            videoSearchResults.add(
                ChannelItem(
                    DrawableResources.sample_image_1,
                    data.videoName,
                    data.channelName,
                    publishedAt,
                    true,
                    true,
                    0,
                    false,
                    thumbnail,
                    data.videoId,
                )
            )
        }
    }

    // Publishing runs in a newly launched coroutine, so it can happen after this function returns
    // rather than inline.
    viewModelScope.launch {
        publishChannelSearchItems(isBlockPage)
    }
}
