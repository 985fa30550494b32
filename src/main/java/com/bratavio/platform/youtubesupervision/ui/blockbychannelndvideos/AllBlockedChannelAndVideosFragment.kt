/*
 * Lists the blocked videos held in the activity-scoped YoutubeSupervisionViewModel and lets the
 * user toggle each entry's popup menu and block or unblock its video or channel. onCreateView
 * clears the filter, registers the fragment as the view model's update listener, starts a search
 * and observes allChannelListData. Each emission is stored in items, filtered by buildBlockedList
 * into the shared blockedItems list and wrapped in a new BlockedItemsAdapter. Click callbacks
 * index into that same blockedItems list, change item flags and call the view model, then ask the
 * adapter to redraw.
 */
package com.bratavio.platform.youtubesupervision.ui.blockbychannelndvideos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AllBlockedChannelAndVideosBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.BlockedItemsAdapter
import com.bratavio.core.BlockedVideoListModel
import com.bratavio.core.ChannelActionListener
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.Logger2
import com.bratavio.core.Refreshable
import com.bratavio.core.StringResourceIds
import com.bratavio.core.StringUtils
import com.bratavio.core.UiUtil
import com.bratavio.core.YoutubeSupervisionHelper
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel
import java.util.Locale

class AllBlockedChannelAndVideosFragment : Fragment(), ItemClickListener3,
    ChannelActionListener, Refreshable {

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its LiveData.
     */
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private lateinit var binding: AllBlockedChannelAndVideosBinding
    /**
     * Latest unfiltered list from allChannelListData; buildBlockedList reads it.
     */
    private var items = listOf<BlockedVideoListModel>()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Both listeners point to this fragment and are handed to the adapter, which calls back into
     * onItemClick and onBlockClick.
     */
    private var checkListener: ItemClickListener3 = this
    private var clickListener: ChannelActionListener = this
    /**
     * Index in blockedItems of the row whose popup was last toggled; NO_POSITION means no row is
     * selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * The same instance is returned to the adapter, so refilling it here changes the adapter's
     * data, and click positions from the adapter index into it.
     */
    private val blockedItems = mutableListOf<BlockedVideoListModel>()

    /**
     * Keeps items whose title and subTitle differ ignoring case and whose videoId is not empty; an
     * item with title "Music" and subTitle "music" is dropped.
     */
    private fun buildBlockedList(): MutableList<BlockedVideoListModel> {
        blockedItems.clear()
        items.forEach {
            if (it.title.lowercase(Locale.ROOT) != it.subTitle.lowercase(Locale.ROOT)
                && !StringUtils.isEmpty(it.videoId)
            ) {
                blockedItems.add(it)
            }
        }
        // selectedPosition can point past the end of a shorter rebuilt list; the resulting index
        // error is caught and logged, the selection is cleared, and the list is still returned.
        if (selectedPosition != RecyclerView.NO_POSITION && blockedItems.size > 0) {
            try {
                blockedItems[selectedPosition].isPopupMenuVisible = false
                // When called from the observer, this runs before the new adapter is assigned, so
                // it notifies the previous adapter (none on the first emission).
                binding.recyclerView.adapter?.notifyDataSetChanged()
            } catch (ex: Exception) {
                selectedPosition = RecyclerView.NO_POSITION
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "CAT_YOUTUBE_SUPERVISION",
                        1,
                        "AllBlockedChannelAndVideoFragment getData: $ex"
                    )
                }
            }
        }
        return blockedItems
    }

    private fun showList() {
        binding.emptyLayout.visibility = View.GONE
        binding.listLayout.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.listLayout.visibility = View.GONE
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = AllBlockedChannelAndVideosBinding.inflate(layoutInflater, container, false)
        layoutManager = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // Order matters: the filter is reset and the listener registered before the search starts.
        viewModel.setFilterString("")
        viewModel.setUpdateListener(this)
        viewModel.searchChannels(viewModel.selectedFilter, true)

        viewModel.allChannelListData.observe(viewLifecycleOwner) { list ->
            binding.recyclerView.adapter = list?.let { result ->
                items = result
                BlockedItemsAdapter(
                    buildBlockedList(),
                    checkListener,
                    binding.recyclerView.context,
                    clickListener,
                    false,
                    false
                )
            }
            binding.recyclerView.layoutManager = layoutManager
            // Empty state follows the raw list, not blockedItems, so a non-empty list whose items
            // are all filtered out still shows the list layout.
            if (list!!.isEmpty()) {
                binding.progressBar.visibility = View.GONE
                showEmptyState()
            } else {
                showList()
                binding.progressBar.visibility = View.GONE
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, re-requesting results and re-registering the listener in case
        // another screen replaced it.
        viewModel.getSearchResult(true)
        viewModel.setUpdateListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Shows the spinner over the list; the observer hides it again when the new search result
     * arrives.
     */
    override fun refresh() {
        showList()
        binding.progressBar.visibility = View.VISIBLE
        viewModel.searchChannels(viewModel.selectedFilter, true)
    }

    override fun onItemClick(position: Int) {
        // NO_POSITION is -1, so the first check always passes until a row is selected. Example:
        // size 3, selected 1, click 2 hides row 1's popup and shows row 2's.
        if (blockedItems.size > selectedPosition && blockedItems.size > position) {
            // First click
            if (selectedPosition == RecyclerView.NO_POSITION && blockedItems.isNotEmpty()) {
                selectedPosition = position
                blockedItems[position].isPopupMenuVisible = !blockedItems[position].isPopupMenuVisible
            }
            // Clicked on different item
            else if (selectedPosition != position) {
                blockedItems[selectedPosition].isPopupMenuVisible = false
                blockedItems[position].isPopupMenuVisible = true
            }
            // Clicked on same item
            else {
                blockedItems[position].isPopupMenuVisible = !blockedItems[position].isPopupMenuVisible
            }
            // Both rows are notified before selectedPosition moves, so the old row redraws; on a
            // first or repeat click the same row is notified twice.
            binding.recyclerView.adapter?.notifyItemChanged(position)
            binding.recyclerView.adapter?.notifyItemChanged(selectedPosition)
            selectedPosition = position
        }
    }

    /**
     * isBlocked is the row's current state and is inverted here. If the helper reports true for
     * the title or subTitle, a whitelist toast is shown and the method returns without changing or
     * redrawing anything.
     */
    override fun onBlockClick(position: Int, isVideo: Boolean, isBlocked: Boolean) {
        if (isVideo) {
            val item = blockedItems[position]

            // Video in whitelist?
            if (YoutubeSupervisionHelper.isVideoBlocked(item.title)) {
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(getString(StringResourceIds.video_already_added_in_whitelist), Toast.LENGTH_SHORT)
                }
                return
            }

            if (isBlocked) {
                // The flag is set on the shared item before the view model call so the redraw at
                // the end shows the new state.
                item.isBlockedVideo = false
                viewModel.setBlockedVideo(item, false, position)
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(getString(StringResourceIds.lbl_specific_video_unblock, blockedItems[position].title), Toast.LENGTH_SHORT)
                }
            } else {
                item.isBlockedVideo = true
                viewModel.setBlockedVideo(item, true, position)
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(getString(StringResourceIds.lbl_specific_video_block, blockedItems[position].title), Toast.LENGTH_SHORT)
                }
            }
            // Reloads the blocked-video data after the change.
            viewModel.getBlockedVideos()
        } else {
            val item = blockedItems[position]

            // Channel in whitelist?
            if (YoutubeSupervisionHelper.isChannelBlocked(item.subTitle)) {
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(getString(StringResourceIds.channel_already_added_in_whitelist), Toast.LENGTH_SHORT)
                }
                return
            }

            if (isBlocked) {
                item.isBlockedChannel = false
                // Channels are passed to the view model by subTitle, while videos pass the whole
                // item and position.
                viewModel.setBlockedChannel(item.subTitle, false)
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(getString(StringResourceIds.lbl_specific_channel_unblock, blockedItems[position].subTitle), Toast.LENGTH_SHORT)
                }
            } else {
                item.isBlockedChannel = true
                viewModel.setBlockedChannel(item.subTitle, true)
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(getString(StringResourceIds.lbl_specific_channel_block, blockedItems[position].subTitle), Toast.LENGTH_SHORT)
                }
            }
            viewModel.getBlockedChannels()
        }
        // Redraws the row and then the whole list, and posts fixed arguments to AppController; the
        // whitelist early returns skip all of this.
        binding.recyclerView.adapter?.notifyItemChanged(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        AppController.getInstance().post(73, true, 56)
    }
}
