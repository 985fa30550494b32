package com.bratavio.platform.youtubesupervision.viewmodel

/**
 * Push the accumulated search results to the correct LiveData wrapper
 * (block-page list vs allowed-section list) so the UI observers
 * are notified.
 *
 * @param isBlockPage true for the block-page list, false for the
 *   allowed-section list.
 */
internal fun YoutubeSupervisionViewModel.publishSearchResult(isBlockPage: Boolean) {
    // Same mapping as the other publish functions: block page goes to allChannelList, otherwise
    // allowedSection.
    if (isBlockPage) {
        allChannelList.value = channelSearchResults
    } else {
        allowedSection.value = videoSearchResults
    }
}
