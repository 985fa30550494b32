package com.bratavio.platform.youtubesupervision.viewmodel

import com.bratavio.core.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch channel search results for [searchString] and populate the
 * block/allowed lists.
 *
 * `isBlockPage` true = search results should land in the block-page section;
 * false = land in the allowed section.
 */
suspend fun YoutubeSupervisionViewModel.getChannelSearchDataRapidApi(
    searchString: String,
    isBlockPage: Boolean,
) {
    // The result may be null; buildChannelSearchItems accepts a null list.
    val searchDataList = withContext(Dispatchers.IO) {
        fetchChannelSearchData(searchString)
    }

    // Items are built only after the fetch has returned its list.
    withContext(CoroutineDispatchers.mainDispatcher) {
        buildChannelSearchItems(searchDataList, isBlockPage)
    }
}
