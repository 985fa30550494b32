/*
 * Shows the device's search history as a list filtered by the view model's selectedFilter, and
 * lets the user open a per-item popup menu and block or unblock a video or a channel. Loading goes
 * onResume → loadHistory, which shows a progress dialog and asks the shared view model for the
 * history; the view model calls back through onDataReceived, which hides the dialog, filters and
 * sorts the list, and installs a new adapter. Block clicks change the item's flags, pass the
 * change to the view model, write it to YouTubeHistoryAccess.Provider2 on a background thread,
 * show a toast and then redraw the list. selectedPosition and filteredItems are shared by
 * filtering, popup toggling and block handling, so they must always describe the same list.
 */
package com.bratavio.platform.youtubesupervision.ui.blockbysearchhistory

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.BlockListAdapter2
import com.bratavio.core.BlockedVideoListModel
import com.bratavio.core.ChannelActionListener
import com.bratavio.core.DataReceiver
import com.bratavio.core.FragmentAllSearchHistoryBinding
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.Logger2
import com.bratavio.core.Refreshable
import com.bratavio.core.SearchHistoryListModel
import com.bratavio.core.StringResourceIds
import com.bratavio.core.UiUtil
import com.bratavio.core.YouTubeHistoryAccess
import com.bratavio.core.YoutubeSupervisionHelper
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel
import java.util.Comparator
import java.util.Locale
import kotlin.concurrent.thread

class AllSearchHistoryTabFragment : Fragment(), ItemClickListener3, ChannelActionListener, Refreshable, DataReceiver {

    /**
     * Scoped to the host activity through activityViewModels, so every fragment of that activity
     * sees the same view model instance.
     */
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private lateinit var binding: FragmentAllSearchHistoryBinding
    private lateinit var layoutManager: RecyclerView.LayoutManager

    private var progressDialog: ProgressDialog? = null
    /**
     * Index in filteredItems of the item whose popup was last toggled; -1 means none.
     */
    private var selectedPosition = -1
    /**
     * Last non-empty list received in onDataReceived; an empty result leaves it unchanged.
     */
    private var allItems: List<SearchHistoryListModel> = mutableListOf()
    /**
     * One list reused by every filterItems call; it is cleared and refilled rather than replaced.
     */
    private val filteredItems = mutableListOf<SearchHistoryListModel>()

    /**
     * This fragment typed as each listener interface, so it can be passed to the BlockListAdapter2
     * constructor.
     */
    private val blockListener: ItemClickListener3 = this
    private val itemListener: ChannelActionListener = this

    /**
     * Orders items by date ascending; filterItems reverses the result afterwards.
     */
    private class SearchHistoryComparator : Comparator<SearchHistoryListModel> {
        override fun compare(m1: SearchHistoryListModel, m2: SearchHistoryListModel): Int =
            compareValues(m1.date, m2.date)
    }

    /**
     * Keeps the items of allItems whose title contains selectedFilter, ignoring case through
     * Locale.ROOT lowercasing, then orders them newest first. It returns the filteredItems field
     * itself, so getFilteredItems and later clicks index this same list.
     */
    private fun filterItems(): List<SearchHistoryListModel> {
        filteredItems.clear()

        for (item in allItems) {
            if (item.getTitle().lowercase(Locale.ROOT).contains(viewModel.selectedFilter.lowercase(Locale.ROOT))) {
                filteredItems.add(item)
            }
        }

        // Dates 1, 3, 2 sort to 1, 2, 3 and reverse to 3, 2, 1. A list of one item needs no sort,
        // and reversing it changes nothing.
        if (filteredItems.size > 1) filteredItems.sortWith(SearchHistoryComparator())
        filteredItems.reverse()

        // Closes the popup of the previously selected index in the new list; selectedPosition
        // itself is not reset here.
        if (selectedPosition != -1 && filteredItems.isNotEmpty()) {
            // If selectedPosition is past the end of the new list, the IndexOutOfBoundsException
            // is caught and only logged.
            try {
                filteredItems[selectedPosition].isPopupMenuVisible = false
                binding.recyclerView.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "CAT_YOUTUBE_SUPERVISION",
                        1,
                        "AllSearchHistoryTabFragment getData: " + e
                    )
                }
            }
        }
        return filteredItems
    }

    private fun showEmptyState() {
        binding.textView.visibility = View.VISIBLE
        binding.relativeLayout.visibility = View.GONE
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = FragmentAllSearchHistoryBinding.inflate(layoutInflater, container, false)
        // Created once per view and attached to the RecyclerView each time data arrives.
        layoutManager = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // Registered again in onResume, so the fragment is the view model's update listener
        // whenever it is resumed.
        viewModel.setUpdateListener(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setUpdateListener(this)
        loadHistory()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Results arrive asynchronously in onDataReceived, which also dismisses the dialog shown here.
     */
    fun loadHistory() {
        showProgressDialog()
        viewModel.loadAllSearchHistory(this)
    }

    // Keeps the popup menu open on at most one item at a time
    override fun onItemClick(position: Int) {
        // A stale selection beyond the current list size is dropped, e.g. selectedPosition 7 with
        // 5 items becomes -1.
        if (selectedPosition >= filteredItems.size) selectedPosition = -1
        // Ignores a position past the end of the list, so an outdated click does nothing.
        if (filteredItems.size > selectedPosition && filteredItems.size > position) {
            // Example: selected 2 and a click on 5 closes item 2 and opens item 5; clicking 5
            // again toggles it closed.
            if (selectedPosition == -1 && filteredItems.isNotEmpty()) {
                selectedPosition = position
                filteredItems[position].isPopupMenuVisible = !filteredItems[position].isPopupMenuVisible
            } else if (selectedPosition != position) {
                filteredItems[selectedPosition].isPopupMenuVisible = false
                filteredItems[position].isPopupMenuVisible = true
            } else {
                filteredItems[position].isPopupMenuVisible = !filteredItems[position].isPopupMenuVisible
            }
            // Both rows are redrawn before selectedPosition moves to position; in the first branch
            // the two calls hit the same row.
            binding.recyclerView.adapter?.notifyItemChanged(position)
            binding.recyclerView.adapter?.notifyItemChanged(selectedPosition)
            selectedPosition = position
        }
    }

    /**
     * isVideoBlock picks between the video and channel paths, and isUnBlocked picks between
     * unblocking and blocking. In both paths the item's flag is set, the view model is updated and
     * refreshed, and Provider2 is written off the main thread.
     */
    override fun onBlockClick(position: Int, isVideoBlock: Boolean, isUnBlocked: Boolean) {
        if (isVideoBlock) {
            val selectedVideo = filteredItems[position]
            // If the helper already lists the title, only a toast is shown and the method returns
            // before the adapter refresh and the AppController post at the end.
            if (YoutubeSupervisionHelper.isVideoBlocked(selectedVideo.getTitle())) {
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(getString(StringResourceIds.video_already_added_in_whitelist), Toast.LENGTH_SHORT)
                }
                return
            }
            if (isUnBlocked) {
                selectedVideo.isVideoBlock = false
                // Copies the item's title, channel, flags, bitmap URL and video id into the model
                // handed to the view model.
                val model = BlockedVideoListModel(
                    null, selectedVideo.getTitle(), selectedVideo.getChannel(),
                    "", selectedVideo.isChannelBlock,
                    selectedVideo.isVideoBlock, 0,
                    selectedVideo.isPopupMenuVisible, selectedVideo.getBitmapUrl(),
                    selectedVideo.getVideoId()
                )
                // false marks the video as unblocked; the block branch below passes true with the
                // same arguments.
                viewModel.setBlockedVideo(model, false, position)
                viewModel.getBlockedVideoSearchHistoryVideos()
                // The history provider is updated off the main thread. The title is taken from the
                // selected item.
                thread {
                    YouTubeHistoryAccess.Provider2.setVideoWatched(
                        AppController.getAppContext(),
                        selectedVideo.getTitle(), false
                    )
                }
                // getFilteredItems()[position] is the same element as selectedVideo, so the toast
                // names the title that was just changed.
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.lbl_specific_video_unblock, getFilteredItems()[position].getTitle()),
                        Toast.LENGTH_SHORT
                    )
                }
            } else {
                selectedVideo.isVideoBlock = true
                val model = BlockedVideoListModel(
                    null, selectedVideo.getTitle(), selectedVideo.getChannel(),
                    "", selectedVideo.isChannelBlock,
                    selectedVideo.isVideoBlock, 0,
                    selectedVideo.isPopupMenuVisible, selectedVideo.getBitmapUrl(),
                    selectedVideo.getVideoId()
                )
                viewModel.setBlockedVideo(model, true, position)
                viewModel.getBlockedVideoSearchHistoryVideos()
                thread {
                    YouTubeHistoryAccess.Provider2.setVideoWatched(
                        AppController.getAppContext(),
                        selectedVideo.getTitle(), true
                    )
                }
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.lbl_specific_video_block, getFilteredItems()[position].getTitle()),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        } else {
            // The channel path checks, stores and writes to the provider by channel name instead
            // of by title.
            val selectedChannel = filteredItems[position]
            if (YoutubeSupervisionHelper.isChannelBlocked(selectedChannel.getChannel())) {
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.channel_already_added_in_whitelist), Toast.LENGTH_SHORT
                    )
                }
                return
            }
            if (isUnBlocked) {
                selectedChannel.isChannelBlock = false
                viewModel.setBlockedChannel(selectedChannel.getChannel(), false)
                viewModel.getBlockedChannels()
                thread {
                    // Provider2 receives the channel name with false here and with true in the
                    // block branch.
                    YouTubeHistoryAccess.Provider2.setVideoFlag(
                        AppController.getAppContext(),
                        selectedChannel.getChannel(), false
                    )
                }
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.lbl_specific_channel_unblock, getFilteredItems()[position].getChannel()),
                        Toast.LENGTH_SHORT
                    )
                }
            } else {
                selectedChannel.isChannelBlock = true
                viewModel.setBlockedChannel(selectedChannel.getChannel(), true)
                viewModel.getBlockedChannels()
                thread {
                    YouTubeHistoryAccess.Provider2.setVideoFlag(
                        AppController.getAppContext(),
                        selectedChannel.getChannel(), true
                    )
                }
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.lbl_specific_channel_block, getFilteredItems()[position].getChannel()),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }

        // Reached only when neither early return fires; the full data set refresh redraws every
        // row after the single-row update.
        binding.recyclerView.adapter?.notifyItemChanged(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Posts through AppController after each block or unblock that gets this far.
        AppController.getInstance().post(73, true, 56)
    }

    fun showProgressDialog() {
        // The dialog is built once and reused by later loads.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity).apply {
                setTitle(getString(StringResourceIds.phone_msg_please_wait))
                setCanceledOnTouchOutside(false)
                setMessage(getString(StringResourceIds.lbl_loading_search_history))
            }
        }
        // A null activity makes the comparison false, so the dialog is shown only for a live
        // activity that is not finishing.
        if (activity?.isFinishing == false) {
            progressDialog!!.show()
        }
    }

    /**
     * Returns the live filtered list, not a copy, so it follows later filtering.
     */
    fun getFilteredItems(): List<SearchHistoryListModel> = filteredItems

    /**
     * Reloads without showing the progress dialog; results still come back through onDataReceived.
     */
    override fun refresh() {
        viewModel.loadAllSearchHistory(this@AllSearchHistoryTabFragment)
    }

    /**
     * Runs on the UI thread because the callback may arrive on another thread. Data that is not a
     * MutableList is ignored, though the dialog is still dismissed.
     */
    override fun onDataReceived(data: Any?) {
        activity?.runOnUiThread {
            dismissProgressDialog()
            if (data is MutableList<*>) {
                // An empty result only switches to the empty state; allItems, filteredItems and
                // the adapter keep their earlier contents.
                if (data.isEmpty()) {
                    showEmptyState()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    allItems = data as List<SearchHistoryListModel>
                    binding.textView.visibility = View.GONE
                    binding.relativeLayout.visibility = View.VISIBLE
                    val items = filterItems()
                    val context = binding.recyclerView.context
                    // A new adapter is built for every non-empty result, and the layout manager
                    // made in onCreateView is attached again.
                    binding.recyclerView.adapter = BlockListAdapter2(items, blockListener, context, itemListener, false)
                    binding.recyclerView.layoutManager = layoutManager
                }
            }
        }
    }
}
