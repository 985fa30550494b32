package com.bratavio.platform.youtubesupervision.viewmodel

/**
 * Publish the accumulated channel-search items to the correct list wrapper:
 * the block-page list (isBlockPage) or the allowed-section list.
 */
internal fun YoutubeSupervisionViewModel.publishChannelSearchItems(isBlockPage: Boolean) {
    // Same branching as publishChannelSearchResult: the flag picks which wrapper receives the
    // update.
    if (isBlockPage) {
        allChannelList.value = channelSearchResults
    } else {
        allowedSection.value = videoSearchResults
    }
}
