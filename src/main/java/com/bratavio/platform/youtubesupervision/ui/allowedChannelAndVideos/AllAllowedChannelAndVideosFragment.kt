/*
 * Shows the allowed channels and videos as a list whose rows can be blocked or unblocked. It
 * observes the shared view model's allowed-section data and rebuilds the list adapter each time
 * that data changes. Before display, the entries are filtered into a reused list, and the adapter
 * reports row positions that index into that list. A row tap toggles that row's popup menu and
 * keeps track of the selected row. Block and unblock actions update the entry and the view model,
 * show a toast and then reload the allowed data.
 */
package com.bratavio.platform.youtubesupervision.ui.allowedChannelAndVideos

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
import com.bratavio.core.AllAllowedChannelAndVideosBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.ChannelActionListener
import com.bratavio.core.ChannelAdapter2
import com.bratavio.core.ChannelItem
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.Logger2
import com.bratavio.core.Refreshable
import com.bratavio.core.StringResourceIds
import com.bratavio.core.StringUtils
import com.bratavio.core.UiUtil
import com.bratavio.core.YoutubeSupervisionHelper
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel
import java.util.ArrayList

class AllAllowedChannelAndVideosFragment : Fragment(), ItemClickListener3, ChannelActionListener,Refreshable {

    private lateinit var binding:AllAllowedChannelAndVideosBinding
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
   private lateinit var layoutManager: RecyclerView.LayoutManager


    /**
     * Latest unfiltered list from allowedSectionData; filteredEntries is derived from it, and
     * every position the adapter sends back indexes filteredEntries, not this list.
     */
    private  var allEntries: List<ChannelItem> = mutableListOf()
    /**
     * Both listener fields point to this fragment and are passed to the adapter as its two
     * callbacks.
     */
    private val itemListener = this
    private val clickListener  = this

    /**
     * Index in filteredEntries of the row whose popup menu was last toggled, or -1 when no row is
     * selected.
     */
    private var selectedPosition = -1

    /**
     * The same instance is cleared and refilled on each filter pass and returned to the adapter,
     * so the adapter and this fragment share one list.
     */
    private val filteredEntries = ArrayList<ChannelItem>()

    /**
     * Keeps an entry only if its lowercased title differs from its lowercased subtitle and it has
     * a non-empty videoId. For example, title "Cats" with subtitle "cats" is dropped, while "Cat
     * clip" with subtitle "Pets" and a videoId is kept.
     */
    private fun filterEntries(): MutableList<ChannelItem> {
        filteredEntries.clear()
        allEntries.forEach { filter ->
            val currentName = filter.title.lowercase()
            val currentID = filter.subTitle.lowercase()

            if (currentName != currentID && !StringUtils.isEmpty(filter.videoId))
                filteredEntries.add(filter)
        }


        // Clears the old selection flag. If the new list is shorter than the stored index, the
        // access throws, is logged and the stored selection is cleared.
        if (selectedPosition != -1) {

            try {
                if (filteredEntries.isNotEmpty()) {
                    // Only the row's flag is reset here and selectedPosition keeps its value.
                    filteredEntries[selectedPosition].isPopupMenuVisible = false

                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                if(Logger2.loggingEnabled) {
                    val log = "AllAllowedChannelAndVideoFragment getData: $e"
                    Logger2.logMessage("CAT_YOUTUBE_SUPERVISION", 1, log)
                }
                selectedPosition = -1
            }
        }

        return filteredEntries
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=  AllAllowedChannelAndVideosBinding.inflate(layoutInflater, container, false)

        layoutManager = LinearLayoutManager(requireContext())

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        viewModel.setFilterString("")
        viewModel.setUpdateListener(this)
        viewModel.searchChannels(viewModel.selectedFilter,false)

        val data = viewModel.allowedSectionData
        // Each emission builds a new ChannelAdapter2; a null list leaves the adapter null. The
        // empty check below tests the unfiltered list, so a non-empty list whose entries all fail
        // the filter shows the content view with no rows.
        data.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter = it?.let { list ->
                allEntries = list
                ChannelAdapter2(
                    filterEntries(),
                    itemListener,
                    binding.recyclerView.context,
                    clickListener,
                    false,
                    false
                )
            }
            binding.recyclerView.layoutManager = layoutManager

            // The progress view is hidden in both branches, so a finished load never leaves the
            // spinner showing.
            if (it.isNullOrEmpty()) {
                binding.progressView.visibility = View.GONE
                showEmptyView()
            } else {
                showContentView()
                binding.progressView.visibility = View.GONE
            }
        }


        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onPause() {
        super.onPause()

        viewModel.getSearchResult(false)
        viewModel.setUpdateListener(this)
    }

    /**
     * Shows the content view with the spinner visible and then starts the search again; within
     * this file, only the data observer in onCreateView hides the spinner again.
     */
    override fun refresh() {
        showContentView()
        binding.progressView.visibility = View.VISIBLE
        viewModel.searchChannels(viewModel.selectedFilter,false)
    }

    private fun showContentView() {
        binding.emptyView.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
    }

    /**
     * Taps on positions outside filteredEntries are ignored. With nothing selected, tapping row 2
     * opens its menu and selects it. Tapping row 5 next closes row 2 and opens row 5. Tapping row
     * 5 again toggles its menu closed.
     */
    override fun onItemClick(position: Int) {
        if (filteredEntries.size > selectedPosition && filteredEntries.size > position) {

            // No item selected yet
            if (selectedPosition == -1 && filteredEntries.isNotEmpty()) {
                selectedPosition = position
                filteredEntries[position].isPopupMenuVisible = !filteredEntries[position].isPopupMenuVisible
            } else if (selectedPosition != position) {
                filteredEntries[selectedPosition].isPopupMenuVisible = false
                filteredEntries[position].isPopupMenuVisible = true
            } else {
                filteredEntries[position].isPopupMenuVisible = !filteredEntries[position].isPopupMenuVisible
            }

            // selectedPosition still holds the previous row here, so both the new row and the old
            // row are redrawn before the index is updated.
            binding.recyclerView.adapter?.notifyItemChanged(position)
            binding.recyclerView.adapter?.notifyItemChanged(selectedPosition)
            selectedPosition = position

        }
    }

    /**
     * Videos are checked against the block list by title and channels by subTitle. An entry
     * already on the block list only gets a toast and returns with no state change. Otherwise the
     * local flag is flipped, the view model is updated, a toast names the entry and the allowed
     * data is reloaded.
     */
    override fun onBlockClick(position: Int, isVideo: Boolean, isBlocked: Boolean) {

        if (isVideo) {

            if(YoutubeSupervisionHelper.isVideoInBlockList(filteredEntries[position].title)) {

                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.video_already_added_in_blocklist),
                        Toast.LENGTH_SHORT
                    )
                }
                return
            }
        // isBlocked is the row's current state, so true unblocks it: the flag is cleared and
        // setAllowedVideo receives true together with the row position.
        if (isBlocked) {
            filteredEntries[position].isBlockedVideo = false
            viewModel.setAllowedVideo(filteredEntries[position], true, position)
            activity?.runOnUiThread {
                UiUtil.showToastMessage(
                    getString(StringResourceIds.lbl_specific_video_unblock, filteredEntries[position].title),
                    Toast.LENGTH_SHORT
                )
            }
            } else {
            filteredEntries[position].isBlockedVideo = true
            viewModel.setAllowedVideo(filteredEntries[position], false, position)
            activity?.runOnUiThread {
                UiUtil.showToastMessage(
                    getString(StringResourceIds.lbl_specific_video_block, filteredEntries[position].title),
                    Toast.LENGTH_SHORT
                )
            }
            }

            // Reloads allowed videos so the observed data reflects the change just sent to the
            // view model.
            viewModel.getAllowedVideos()

        } else {

            if (YoutubeSupervisionHelper.isChannelInBlockList(filteredEntries[position].subTitle)) {

                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.channel_already_added_in_blocklist),
                        Toast.LENGTH_SHORT
                    )
                }

                return
            }

            // Same inversion as for videos: a blocked channel is passed to setAllowedChannel with
            // true, and the channel is identified by its subTitle.
            if (isBlocked) {
                filteredEntries[position].isBlockedChannel = false
                viewModel.setAllowedChannel(filteredEntries[position].subTitle, true)
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.lbl_specific_channel_unblock, filteredEntries[position].subTitle),
                        Toast.LENGTH_SHORT
                    )
                }
            } else {
                filteredEntries[position].isBlockedChannel = true
                viewModel.setAllowedChannel(filteredEntries[position].subTitle, false)
                activity?.runOnUiThread {
                    UiUtil.showToastMessage(
                        getString(StringResourceIds.lbl_specific_channel_block, filteredEntries[position].subTitle),
                        Toast.LENGTH_SHORT
                    )
                }
            }
            viewModel.getAllowedChannels()
        }
        // Runs only after a state change, never after the block-list early returns; the whole list
        // is redrawn and AppController is then posted to.
        binding.recyclerView.adapter?.notifyItemChanged(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        AppController.getInstance().post(73, true, 56)
    }

}
