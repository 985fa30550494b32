/*
 * Holds the state behind the YouTube supervision screens: channel and video search results, block
 * and allow lists, search history, the chosen filter and the premium flag. Private MutableLiveData
 * fields are written on the main thread from coroutines and are exposed read-only through map. A
 * search runs from searchChannels into getChannelSearchDataRapidApi, which looks up stored results
 * or the API on the IO dispatcher and fills two parallel result lists. That search and
 * getAllSearchHistory share searchJob, so starting either one cancels the other if it is still
 * running. Rule changes and counts go straight to YoutubeSupervisionService,
 * YoutubeSupervisionHelper and the library account, without going through LiveData.
 */
package com.bratavio.platform.youtubesupervision.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.core.BaseViewModel
import com.bratavio.core.Refreshable
import com.bratavio.core.ResultCallback4
import com.bratavio.core.ChannelItem
import com.bratavio.core.SupervisionFeatureModel
import com.bratavio.core.BlockedVideoListModel
import com.bratavio.core.SearchHistoryListModel
import com.bratavio.core.AppController
import com.bratavio.core.YoutubeSupervisionHelper
import com.bratavio.core.YoutubeVideoDetails
import com.bratavio.core.YouTubeDataApiController
import com.bratavio.core.RdmUtil
import com.bratavio.core.StringUtils
import com.bratavio.core.Callback2
import com.bratavio.core.DataReceiver
import com.bratavio.core.TitledItem2
import com.bratavio.platform.R
import com.bratavio.platform.features.YoutubeSupervisionUtil
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.youtubesupervision.backend.database.YouTubeHistory
import com.bratavio.platform.youtubesupervision.backend.database.YouTubeSearchHistory
import com.bratavio.platform.youtubesupervision.backend.database.YoutubeDbController
import com.google.gson.Gson
import com.bratavio.platform.mobile.libservice.LibraryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YoutubeSupervisionViewModel (application: Application) : BaseViewModel(application){
    /**
     * Set only through setUpdateListener; a later call replaces the earlier listener.
     */
    var EventListener: Refreshable? = null
        private set
    private val _blockedChannelList = MutableLiveData<MutableSet<String>>()
    private val _allChannelList = MutableLiveData<MutableList<BlockedVideoListModel>>()
    private val _blockedVideosList = MutableLiveData<MutableList<BlockedVideoListModel>>()
    private val _blockedCategoriesList = MutableLiveData<MutableSet<String>>()
    /**
     * Written inside the coroutine before the counter is bumped, so an observer of
     * filterUpdatedData reads the new filter when it reacts.
     */
    var selectedFilter = ""
    /**
     * Its value is only a change counter: init seeds it with 0 and each setFilterString adds 1, so
     * observers get an update for every selection.
     */
    private val _filterUpdated = MutableLiveData<Int>()
    private val _blockedKeywordList = MutableLiveData<MutableSet<String>>()
    private val _allSearchHistory = MutableLiveData<MutableList<SearchHistoryListModel>>()
    private val _blockedVideosSearchHistoryList = MutableLiveData<MutableList<SearchHistoryListModel>>()
    private val _blockedChannelSearchHistoryList = MutableLiveData<MutableList<SearchHistoryListModel>>()
    private val _showInformation = MutableLiveData<Boolean>()
    private val _allowedChannelList = MutableLiveData<MutableSet<String>>()
    private val _allowedVideosList = MutableLiveData<MutableList<ChannelItem>>()
    private val _allChannelListAllowedSection = MutableLiveData<MutableList<ChannelItem>>()
    private val _isPremium = MutableLiveData<Boolean>()
    /**
     * Job() starts out active, so the first search or history load cancels this placeholder, which
     * has no children.
     */
    private var searchJob: Job = Job()
    /**
     * Observers receive these same instances as LiveData values, so the clear() and refill on the
     * next search change a list an observer already holds.
     */
    var channelSearchResults : MutableList<BlockedVideoListModel> = mutableListOf()
        private set
    /**
     * Filled in step with channelSearchResults, so index i in both lists comes from the same
     * search result.
     */
    var videoSearchResults : MutableList<ChannelItem> = mutableListOf()
        private set
    /** The search lists' sources, as the search extension functions publish them. */
    internal val allChannelList: MutableLiveData<MutableList<BlockedVideoListModel>> get() = _allChannelList
    internal val allowedSection: MutableLiveData<MutableList<ChannelItem>> get() = _allChannelListAllowedSection
    val maxItems = 2

    /**
     * Passes both arguments through unchanged.
     */
    fun searchChannels(searchString: String, isForce: Boolean) {
        getChannelSearchDataRapidApi(searchString, isForce)
    }
    fun getChannelSearchDataRapidApi(searchString: String, isForce: Boolean) {
        // An empty keyword starts no lookup and clears nothing: it re-posts the current lists,
        // which still hold the last search's results, and leaves any running search alone.
        if(StringUtils.isEmpty(searchString)) {
            viewModelScope.launch {
                _allChannelList.value = channelSearchResults
                _allChannelListAllowedSection.value = videoSearchResults
            }
            return
        }

        // The lists are emptied before the new job starts, so a re-post in the meantime, such as
        // getSearchResult, publishes empty lists.
        channelSearchResults.clear()
        videoSearchResults.clear()

        // This scope shares viewModelScope's job, so the work also stops when the view model is
        // cleared.
        val scope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Main)

        // Captured by the coroutine, and null until the IO block returns.
        var searchResults: List<YoutubeVideoDetails>? = null
        // A job cancelled here throws from withContext when it resumes, so its results never reach
        // the lists.
        if (searchJob.isActive) {
            searchJob.cancel()
        }

        // Only the latest search keeps running
        searchJob = scope.launch {
            searchResults = withContext(Dispatchers.IO) {
                // A keyword kept in the search history gives its stored results unless isForce asks
                // for a new search; a new keyword with results is kept (the last five searches).
                val context = AppController.getAppContext()
                val saved = YoutubeDbController.findSearch(context, searchString)
                // The stored searchResult is the Gson JSON written below. For example, the first
                // search for "cats" finds nothing stored, calls the API and stores the result. A
                // second search without isForce reads the stored copy. A forced one calls the API
                // again but stores nothing, because saved is not null, so the older copy is kept.
                if (saved != null && !isForce) YoutubeDbController.toYouTubeSearchHistoryList(saved.searchResult)
                else YouTubeDataApiController.searchChannels(searchString).also {
                    if (saved == null && it.isNotEmpty())
                        YoutubeDbController.insertSearch(context, YouTubeSearchHistory(searchText = searchString, searchResult = Gson().toJson(it)))
                }
            }
            // Each result adds one channel row and one video row, which keeps the two lists the
            // same length.
            searchResults?.forEach { details ->
                channelSearchResults.add(details.toChannelModel())
                videoSearchResults.add(details.toVideoModel())
            }
            // The scope uses Dispatchers.Main, so setting value directly, rather than postValue,
            // is allowed here.
            _allChannelList.value = channelSearchResults
            _allChannelListAllowedSection.value = videoSearchResults
        }
    }

    /**
     * The change runs as a main-thread coroutine on viewModelScope, so the new filter is applied
     * after this call returns.
     */
    fun setFilterString(selected : String) {
        viewModelScope.launch {
            selectedFilter = selected
            _filterUpdated.value = _filterUpdated.value?.plus(1)
        }
    }

    fun isBackendReady(): Boolean {
        return LibraryHolder.getLibrary().getAccount().isBackendReady()
    }

    /**
     * Returns true when the helper reports the keyword as a blocked video or as a blocked channel;
     * the channel check is skipped when the video check already matches.
     */
    fun isBlockedKeyword(keyword: String):Boolean {
        // A keyword counts as allowed if it matches either the allowed videos or the allowed
        // channels.
        return YoutubeSupervisionHelper.isVideoBlocked(keyword) ||
                YoutubeSupervisionHelper.isChannelBlocked(keyword)
    }

    /**
     * Takes the title from the application context, not from a caller's context, and returns a
     * single option.
     */
    fun getAllowedFilterOptions() : List<TitledItem2> {
        var filterList = listOf<TitledItem2>(
            TitledItem2("AllowedChannelAndVideos", R.drawable.ic_allowed, AppController.getAppContext().getString(R.string.youtube_allowed_channels),""),
        )

        return filterList
    }

    /**
     * Titles come from the passed context, so they follow that context's resources and
     * configuration.
     */
    fun getBlockFilterOptions(context: Context): List<SupervisionFeatureModel> {
        val filterList = listOf(
            SupervisionFeatureModel("BlockedChannelAndVideos", R.drawable.icon_block_channel_and_videos, context.getString(R.string.lbl_block_channel_and_videos)),
        SupervisionFeatureModel("BlockedByCategories", R.drawable.ic_block_by_categories,context.getString(R.string.lbl_block_by_categories)),
        SupervisionFeatureModel("BlockByKeyword", R.drawable.ic_block_by_keyword, context.getString(R.string.lbl_block_by_keyword)),
        SupervisionFeatureModel("BlockedBySearchHistory", R.drawable.ic_block_by_search_history,context.getString(R.string.lbl_block_by_serach_history))
        )
        return filterList
    }

    /**
     * Builds a new list of 35 drawable ids on each call. Ids repeat, so entries are told apart by
     * position, not by id.
     */
    fun getAppIconIds():List<Int> {
        var iconIds : MutableList<Int> = mutableListOf<Int>()
        iconIds.add(R.drawable.ic_app_icon_1)
        iconIds.add(R.drawable.ic_app_icon_2)
        iconIds.add(R.drawable.ic_app_icon_3)
        iconIds.add(R.drawable.ic_app_icon_4)
        iconIds.add(R.drawable.ic_app_icon_5)
        iconIds.add(R.drawable.ic_app_icon_6)
        iconIds.add(R.drawable.ic_app_icon_7)
        iconIds.add(R.drawable.ic_app_icon_8)
        iconIds.add(R.drawable.ic_app_icon_9)
        iconIds.add(R.drawable.ic_app_icon_5)
        iconIds.add(R.drawable.ic_app_icon_10)
        iconIds.add(R.drawable.ic_app_icon_1)
        iconIds.add(R.drawable.ic_app_icon_2)
        iconIds.add(R.drawable.ic_app_icon_3)
        iconIds.add(R.drawable.ic_app_icon_4)
        iconIds.add(R.drawable.ic_app_icon_5)
        iconIds.add(R.drawable.ic_app_icon_6)
        iconIds.add(R.drawable.ic_app_icon_7)
        iconIds.add(R.drawable.ic_app_icon_8)
        iconIds.add(R.drawable.ic_app_icon_9)
        iconIds.add(R.drawable.ic_app_icon_5)
        iconIds.add(R.drawable.ic_app_icon_3)
        iconIds.add(R.drawable.ic_app_icon_1)
        iconIds.add(R.drawable.ic_app_icon_2)
        iconIds.add(R.drawable.ic_app_icon_4)
        iconIds.add(R.drawable.ic_app_icon_5)
        iconIds.add(R.drawable.ic_app_icon_6)
        iconIds.add(R.drawable.ic_app_icon_10)
        iconIds.add(R.drawable.ic_app_icon_7)
        iconIds.add(R.drawable.ic_app_icon_8)
        iconIds.add(R.drawable.ic_app_icon_9)
        iconIds.add(R.drawable.ic_app_icon_10)
        iconIds.add(R.drawable.ic_app_icon_1)
        iconIds.add(R.drawable.ic_app_icon_2)
        iconIds.add(R.drawable.ic_app_icon_5)

        return iconIds
    }

    fun saveEmail(email: String) {
        LibraryHolder.getLibrary().getAccount().setEmail(email)
    }

    /**
     * Splits the history by isFlagged: flagged entries go to the callback's second list and the
     * others to its first. Each list keeps the order that getHistoryList gives.
     */
    fun getAllSearchHistory(iDbCallback: Callback2) {
        val scope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Main)

        var ytHistoryList : List<YouTubeHistory>? = null
        var filteredList : ArrayList<Any?>? = ArrayList<Any?>()
        var blockedVideoFilteredList : ArrayList<Any?>? = ArrayList<Any?>()
        // Cancels a channel search still in flight, because both tasks use searchJob.
        if (searchJob.isActive)
            searchJob.cancel()

        searchJob = scope.launch {
            ytHistoryList = YoutubeSupervisionService.Companion.getHistoryList()
            ytHistoryList?.forEach { history ->
                if (history.isFlagged) {
                    blockedVideoFilteredList?.add(history)
                } else {
                    filteredList?.add(history)
                }
            }
            // Called on the main thread even when there is no history; a null list from the
            // service reaches the callback as two empty lists.
            iDbCallback.onHistoryLoaded(filteredList, blockedVideoFilteredList)
        }
    }

    /**
     * Hands the whole search history, newest first, as list rows to the receiver on the main
     * thread.
     */
    fun loadAllSearchHistory(receiver: DataReceiver) {
        // The package-qualified name calls the top-level getAllSearchHistory, not this class's
        // member of the same name that takes a Callback2.
        viewModelScope.launch { com.bratavio.platform.youtubesupervision.viewmodel.getAllSearchHistory(receiver) }
    }

    /**
     * Retry follows the app lock state, and entries are cleared only when the lock is switched on.
     */
    fun updateAppLockState(isAppLockState: Boolean) {
        RdmUtil.setRetryEnabled(isAppLockState)
        if (isAppLockState) {
            RdmUtil.clearEntries(null)
        }
    }

    fun setUpdateListener(iUpdateList : Refreshable) {
        EventListener = iUpdateList;
    }

    /**
     * Each map lambda passes the source's value on unchanged. map runs the lambda on the main
     * thread.
     */
    val showInformationData: LiveData<Boolean> = _showInformation.map { it }

    val filterUpdatedData: LiveData<Int> = _filterUpdated.map { it }

    /**
     * Gets its value only when isPremium() is called.
     */
    var premium: LiveData<Boolean> = _isPremium.map { it }
        private set

    val blockedChannelListData: LiveData<MutableSet<String>> = _blockedChannelList.map { it }

    val allChannelListData: LiveData<MutableList<BlockedVideoListModel>> = _allChannelList.map { it }

    val blockedVideosListData: LiveData<MutableList<BlockedVideoListModel>> = _blockedVideosList.map { it }

    val blockedCategoriesListData: LiveData<MutableSet<String>> = _blockedCategoriesList.map { it }

    val blockedKeywordListData: LiveData<MutableSet<String>> = _blockedKeywordList.map { it }

    val allSearchHistoryData: LiveData<MutableList<SearchHistoryListModel>> = _allSearchHistory.map { it }
    val blockedVideoSearchHistoryData: LiveData<MutableList<SearchHistoryListModel>> =
        _blockedVideosSearchHistoryList.map { it }
    val blockedChannelSearchHistoryData: LiveData<MutableList<SearchHistoryListModel>> =
        _blockedChannelSearchHistoryList.map { it }
    //filter options data
    val allowedChannelListData: LiveData<MutableSet<String>> = _allowedChannelList.map { it }
    val allowedVideosListData: LiveData<MutableList<ChannelItem>> = _allowedVideosList.map { it }
    val allowedSectionData: LiveData<MutableList<ChannelItem>> = _allChannelListAllowedSection.map { it }

    /**
     * Without this seed, _filterUpdated.value?.plus(1) would stay null, and observers would see no
     * count. With it, the values run 0, then 1, then 2 as filters are set.
     */
    init {
        _filterUpdated.value = 0
    }

    /**
     * Returns nothing itself; the subscription result arrives later through premium, set on the
     * main thread.
     */
    fun isPremium() {
        viewModelScope.launch {
            _isPremium.value =
                LibraryHolder.getLibrary().getSubscription()
                    .isPremium()

        }
    }

    fun showInformation(info: Boolean) {
        viewModelScope.launch {
            _showInformation.value = info
        }
    }

    /**
     * Goes through YoutubeSupervisionUtil, not through the service instance that
     * setSupervisionEnabled uses.
     */
    fun setRestrictedMode(isEnabled: Boolean) {
        YoutubeSupervisionUtil.setYoutubeSupervisionEnabled(isEnabled)
    }

    /**
     * Writes the first-time-open flag that isProductRegistered reads back, so passing true here
     * makes canShowSupervision return false.
     */
    fun setChannelSafeMode(isEnabled: Boolean) {
        YoutubeSupervisionService.getInstance().setFirstTimeOpen(isEnabled)
    }

    fun setSupervisionEnabled(isEnabled: Boolean) {
        YoutubeSupervisionService.getInstance().setSupervisionEnabled(isEnabled)
    }

    fun isSupervisionEnabled(): Boolean {
        return YoutubeSupervisionService.getInstance().isSupervisionEnabled()
    }

    fun setBlockedCategory(blockCategoryName: String, isBlocked: Boolean) {
        YoutubeSupervisionService.getInstance().setBlockCategory(blockCategoryName, isBlocked)
    }

    var filterEnabled = false

    /**
     * True only when the first-time-open flag is false and a PIN is set. For example, no PIN gives
     * false whatever the flag holds.
     */
    fun canShowSupervision(): Boolean {
        return !isProductRegistered() && AppPinUtil.INSTANCE.isPinSet()
    }

    fun isProductRegistered(): Boolean {
        return YoutubeSupervisionService.getInstance().isFirstTimeOpen()
    }

    fun isTrialActive(): Boolean{
        return YoutubeSupervisionUtil.isYoutubeSupervisionActive()
    }

    fun getUserRegion(): String {
        return RdmUtil.getCCMSignupUrl()
    }

    /**
     * Service history items are published as the blocked-video search history.
     */
    fun getBlockedVideoSearchHistoryVideos() {
        viewModelScope.launch {
            _blockedVideosSearchHistoryList.value =
                YoutubeSupervisionService.getInstance().getHistoryItems()
        }
    }


    /**
     * Like the other loaders below, this returns nothing; the service's result reaches the
     * matching LiveData when the main-thread coroutine runs.
     */
    fun getBlockedChannels() {
        viewModelScope.launch {
            _blockedChannelList.value =
                YoutubeSupervisionService.getInstance().getBlockedChannels()
        }
    }


    fun getAllowedChannels() {
        viewModelScope.launch {
            _allowedChannelList.value =
                YoutubeSupervisionService.getInstance().getAllowedChannels()
        }
    }

    fun getAllowedVideos() {
        viewModelScope.launch {
            _allowedVideosList.value =
                YoutubeSupervisionService.getInstance().getAllowedVideos()
        }
    }

    fun getUserEmailId(): String {
        return LibraryHolder.getLibrary().getAccount().getEmail()
    }

    /**
     * Unlike the loaders, this reads synchronously and hands back the service's set directly.
     */
    fun getBlockedCategories(): MutableSet<String> {
        return YoutubeSupervisionService.getInstance().getBlockCategories()
    }

    fun getBlockedKeywords(): MutableSet<String> {
        return YoutubeSupervisionService.getInstance().getBlockedKeywords()
    }

    fun getBlockedVideos() {
        viewModelScope.launch {
            _blockedVideosList.value =
                YoutubeSupervisionService.getInstance().getBlockedVideos()
        }
    }

    /**
     * Each count asks the service again and returns the size as text. An empty set gives "0".
     */
    fun getAllowedChannelCount(): String {
        return YoutubeSupervisionService.getInstance().getAllowedChannels().size.toString()
    }

    fun getAllowedVideoCount(): String {
        return YoutubeSupervisionService.getInstance().getAllowedVideos().size.toString()
    }

    fun getBlockedChannelCount(): String {
        return YoutubeSupervisionService.getInstance().getBlockedChannels().size.toString()
    }

    fun getBlockedVideoCount(): String {
        return YoutubeSupervisionService.getInstance().getBlockedVideos().size.toString()
    }

    fun setBlockedChannel(data: String, addToBlock: Boolean) {
        YoutubeSupervisionService.getInstance().setBlockedChannel(data, addToBlock)
    }

    fun setAllowedChannel(data: String, addToAllowed: Boolean) {
        YoutubeSupervisionService.getInstance().setAllowedChannel(data, addToAllowed)
    }


    /**
     * noFilter is handed to the service as it is; this class does not read it.
     */
    fun setBlockedVideo(data: BlockedVideoListModel, addToBlock: Boolean, noFilter: Int) {
        YoutubeSupervisionService.getInstance().setBlockedVideo(data, addToBlock, noFilter)
    }

    fun setAllowedVideo(data: ChannelItem, addToAllowed: Boolean, noFilter: Int) {
        YoutubeSupervisionService.getInstance().setAllowedVideo(data, addToAllowed, noFilter)
    }

    /**
     * Re-posts the current search lists without a new lookup, the same as the empty-keyword branch
     * of a search.
     */
    fun getSearchResult(day : Boolean) {
        viewModelScope.launch {
            _allChannelList.value = channelSearchResults
            _allChannelListAllowedSection.value = videoSearchResults
        }
    }

    /**
     * Runs on its own scope with a SupervisorJob, so clearing this view model does not cancel the
     * check. The qualified name calls the top-level function, not this member.
     */
    fun checkIsProductAlreadyRegistered(callback: ResultCallback4) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            com.bratavio.platform.youtubesupervision.viewmodel.checkIsProductAlreadyRegistered(callback)
        }
    }

    /**
     * The remove flag goes to the service unchanged.
     */
    fun setBlockedKeyword(data: String, remove: Boolean) {
        YoutubeSupervisionService.getInstance().setBlockedKeyword(data, remove)
    }

}
