package com.bratavio.platform.youtubesupervision.viewmodel

import com.bratavio.core.YouTubeDataApiController
import com.bratavio.core.YoutubeVideoDetails

/**
 * Fetch channel search results for [searchString]; may be null.
 */
internal fun fetchChannelSearchData(searchString: String): MutableList<YoutubeVideoDetails>? {
    // Returns the controller's result unchanged, which may be null; callers must handle that.
    return YouTubeDataApiController.searchChannels(searchString)
}
