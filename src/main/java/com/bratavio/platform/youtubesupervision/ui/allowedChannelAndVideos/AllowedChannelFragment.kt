/*
 * Shows the allowed-channel set from the activity-scoped view model as a filterable list whose
 * rows can be removed. onCreateView registers the fragment as the view model's update listener,
 * clears the filter, requests the allowed channels and observes allowedChannelListData. Each
 * emission replaces selectedChannels and builds a new adapter from filterChannels. A row click
 * clears that channel's allowed flag, removes it from channelItems and notifies the adapter, while
 * refresh asks the view model to reload the set.
 */
package com.bratavio.platform.youtubesupervision.ui.allowedChannelAndVideos

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.BlockChannelListBindingBase
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.BlockedChannelModel
import com.bratavio.core.ChannelAdapter
import com.bratavio.core.DrawableResources2
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.Refreshable
import com.bratavio.core.StringResourceIds
import com.bratavio.core.UiUtil
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

class AllowedChannelFragment : Fragment(), ItemClickListener3, Refreshable {

    private lateinit var binding: BlockChannelListBindingBase
    /**
     * Scoped to the host activity, so filter and channel state are shared with other fragments of
     * that activity.
     */
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private var channelItems = mutableListOf<BlockedChannelModel>()
    private var selectedChannels = setOf<String>()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Handed to every ChannelAdapter built in updateChannelList, so row clicks reach onItemClick.
     */
    private var itemListener: ItemClickListener3 = this@AllowedChannelFragment

    /**
     * Filters a list of channels based on the filter string present in the view model
     *
     * @return A filtered list of BlockedChannelModels
     */
    private fun filterChannels(): MutableList<BlockedChannelModel> {
        // Clears and refills the same list object, so every reference to channelItems sees the new
        // contents.
        channelItems.clear()
        for (selectedChannel in selectedChannels) {
            // Case-insensitive substring match: the empty filter set in onCreateView and onResume
            // keeps every channel, while "tube" keeps "YouTube Kids".
            if (selectedChannel.lowercase().contains(viewModel.selectedFilter.lowercase())) {
                channelItems.add(
                    BlockedChannelModel(
                        DrawableResources2.ic_allowed_channel,
                        selectedChannel,
                        false,
                        1
                    )
                )
            }
        }
        return channelItems
    }

    private fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
    }

    /**
     * Sets the UI element based on the data
     *
     */
    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BlockChannelListBindingBase.inflate(layoutInflater, container, false)
        // setting layout manager
        layoutManager = LinearLayoutManager(requireContext())

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        viewModel.setUpdateListener(this)
        viewModel.setFilterString("")
        viewModel.getAllowedChannels()
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.allowedChannelListData.observe(viewLifecycleOwner) { set ->
            updateChannelList(set)
        }
        return binding.root
    }

    private fun updateChannelList(set: Set<String>) {
        binding.contentView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE

        if (set.size >= 0) {
            selectedChannels = set
        }
        binding.recyclerView.apply {
            // The list positions passed to onItemClick index into channelItems as filled here.
            adapter = ChannelAdapter(filterChannels(), itemListener, true)
            layoutManager = this@AllowedChannelFragment.layoutManager
        }
    }

    override fun onResume() {
        super.onResume()

        // Repeats the registration and filter reset from onCreateView each time the fragment
        // resumes.
        viewModel.setUpdateListener(this)
        viewModel.setFilterString("")
    }

    /**
     * Handles the removal of a channel from the recycler view
     *
     * @param position The position in the recycler view
     */
    override fun onItemClick(position: Int) {
        // tempList is the same list object as channelItems, not a copy, so the removal below also
        // shortens channelItems.
        var tempList = channelItems
        activity?.runOnUiThread {
            // notify the user and track the event
            UiUtil.showToastMessage(getString(StringResourceIds.lbl_specific_channel_allowed, (channelItems[position].title)), Toast.LENGTH_SHORT)
            viewModel.setAllowedChannel(channelItems[position].title, false)
            tempList.remove(channelItems[position])
            AppController.getInstance().post(73, true, 56)
            viewModel.getSearchResult(false)
        }
        if (tempList.isEmpty()) showEmptyState()
        channelItems = tempList
        // Removing position 2 from five rows leaves four, and rows after it shift up by one.
        binding.recyclerView.adapter?.notifyItemRemoved(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun refresh() {
        // The list is rebuilt only when allowedChannelListData emits to the observer set up in
        // onCreateView.
        viewModel.getAllowedChannels()
    }

}
