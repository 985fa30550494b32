package com.bratavio.platform.youtubesupervision.viewmodel

/**
 * Push the accumulated channel-search results to the correct LiveData wrapper
 * (block-page vs allowed section) so the UI observers update.
 *
 * @param isBlockPage true for the block-page list, false for the
 *   allowed-section list.
 */
internal fun YoutubeSupervisionViewModel.publishChannelSearchResult(isBlockPage: Boolean) {
    // Publishes whatever channelSearchResults holds at call time, so call only after the items are
    // added.
    if (isBlockPage) {
        allChannelList.value = channelSearchResults
    } else {
        allowedSection.value = videoSearchResults
    }
}
