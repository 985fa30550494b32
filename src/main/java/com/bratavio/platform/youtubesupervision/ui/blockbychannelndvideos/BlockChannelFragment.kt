/*
 * Shows the user's blocked channels in a list and lets them unblock one by switching it off. When
 * the view is created, the fragment registers itself with the activity-scoped view model, clears
 * the filter string, requests the blocked channels and observes the resulting LiveData. Each
 * emission replaces the channel set and builds a new adapter from the entries that match the view
 * model's selected filter. Unblocking tells the view model, drops the entry from the list and asks
 * for a fresh search result.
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
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.BlockedChannelModel
import com.bratavio.core.ChannelAdapter
import com.bratavio.core.DrawableResources2
import com.bratavio.core.BlockChannelListBindingBase
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.Refreshable
import com.bratavio.core.StringResourceIds
import com.bratavio.core.UiUtil
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

class BlockChannelFragment : Fragment(), ItemClickListener3, Refreshable {

    /**
     * Points at this fragment and is handed to every adapter, so item clicks come back to
     * onItemClick.
     */
    private var listener: ItemClickListener3 = this
    /**
     * The same list instance is handed to the adapter, refilled by filterItems and edited by
     * onItemClick.
     */
    private var items: MutableList<BlockedChannelModel> = mutableListOf()
    private lateinit var binding: BlockChannelListBindingBase
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Latest channel names from the LiveData, replaced by each emission.
     */
    private var selectedChannels: Set<String> = mutableSetOf()

    // Rebuilds the shown list from the channels that match the current search query.
    private fun filterItems(): MutableList<BlockedChannelModel> {
        items.clear()

        // The match ignores case and checks for a substring, so the filter "news" keeps "World
        // News" and an empty filter keeps every channel. Each entry gets the same icon, starts as
        // blocked and carries the value 1.
        selectedChannels.forEach { channel ->
            val lowerCaseChannel = channel.lowercase()
            val lowerCaseViewModel = viewModel.selectedFilter.lowercase()

            if (lowerCaseChannel.contains(lowerCaseViewModel)) {
                items.add(
                    BlockedChannelModel(
                        DrawableResources2.ic_crime_and_violence_category_icon,
                        channel,
                        true,
                        1
                    )
                )
            }
        }

        return items
    }


    private fun showList() {
        binding.emptyView.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BlockChannelListBindingBase.inflate(layoutInflater, container, false)

        layoutManager = LinearLayoutManager(requireContext())
        val activity = this.activity
        if (activity != null) {
            activity.overridePendingTransition(AnimRes.push_left,
                AnimRes.push_left_out)
        }
        // The listener and the empty filter string are set before the channel request is made.
        viewModel.setUpdateListener(this)
        viewModel.setFilterString("")
        viewModel.getBlockedChannels()

        val channelList = viewModel.blockedChannelListData

        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        channelList.observe(viewLifecycleOwner) { channels ->

            val recyclerView = binding.recyclerView
            binding.contentView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            if (channels.size >= 0) {
                selectedChannels = channels
            }
            recyclerView.adapter = ChannelAdapter(filterItems(), listener, false)
            recyclerView.layoutManager = layoutManager
            // The empty state follows the full channel set, not the filtered items.
            if (channels.isEmpty()){
                showEmptyState()
            }
            else{
                showList()
            }

        }

        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Registers again on resume, as in onCreateView, and clears the filter string again.
        viewModel.setUpdateListener(this)
        viewModel.setFilterString("")
    }

    // Switching a channel off unblocks it and removes it from the list.
    override fun onItemClick(position: Int) {
        // items1 is the same list object as items, so removing from it also changes items.
        val items1 = items
        items[position].isBlocked = !items[position].isBlocked
        if(!items[position].isBlocked) {

            activity?.runOnUiThread {
                UiUtil.showToastMessage(getString(StringResourceIds.lbl_specific_channel_unblock,
                        items[position].title),
                        Toast.LENGTH_SHORT)
                // The channel title is the key the view model uses to unblock it.
                viewModel.setBlockedChannel(items[position].title, false)
                items1.remove(items[position])
                AppController.getInstance().post(73, true, 56)
                viewModel.getSearchResult(true)
            }
        }
        if(items1.isEmpty()){
            showEmptyState()
        }
        items = items1
        // The full data-set notification redraws every row, which covers the removed entry.
        binding.recyclerView.adapter?.notifyItemChanged(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun refresh() {
        // The new list comes back through the observer in onCreateView, which rebuilds the
        // adapter.
        viewModel.getBlockedChannels()
    }

}
