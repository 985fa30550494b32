package com.bratavio.platform.youtubesupervision.ui.blockbysearchhistory

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.BlockedChannelModel
import com.bratavio.core.ChannelAdapter
import com.bratavio.core.BlockChannelListBindingBase
import com.bratavio.core.DrawableResources2
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.Refreshable
import com.bratavio.core.StringResourceIds
import com.bratavio.core.UiUtil
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel
import java.util.Locale

/**
 * Fragment responsible for displaying and managing blocked YouTube channels based on search history.
 *
 * This fragment displays the results of search history scanning and allows users
 * to manage which channels should be blocked based on previous search patterns.
 * It uses a RecyclerView to display the channels and handles user interactions
 * like blocking/unblocking channels.
 */
class BlockSearchHistoryChannelTabFragment : Fragment(), ItemClickListener3, Refreshable {

    private lateinit var binding: BlockChannelListBindingBase

    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()

    private lateinit var layoutManager: RecyclerView.LayoutManager

    /** List of channel items to be displayed in the RecyclerView */
    private var channelItems: MutableList<BlockedChannelModel> = mutableListOf()

    /** Set of search terms used for filtering channels */
    private var searchTerms: Set<String> = mutableSetOf()

    /** Private reference to the listener for handling item clicks */
    private val listener = this

    /**
     * Returns a filtered list of channels containing the filter string.
     * @return List<BlockedChannelModel> List of filtered channel items
     */
    private fun filterChannels(): MutableList<BlockedChannelModel> {
        // The adapter keeps this same list, so it is cleared and refilled in place. Each search
        // term whose lowercase form contains the lowercase filter becomes an entry marked blocked.
        // For example, filter "ca" matches "Cats", and an empty filter matches every term.
        channelItems.clear()
        for (item in searchTerms) {
            if (item.lowercase(Locale.ROOT).contains(viewModel.selectedFilter.lowercase(Locale.ROOT))) {
                channelItems.add(BlockedChannelModel(DrawableResources2.ic_crime_and_violence_category_icon,item,true,1))
            }
        }
        return channelItems
    }

    /**
     * Initializes the fragment.
     * @param savedInstanceState Bundle? The saved instance state of the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Creates and initializes the fragment's UI.
     * @param inflater LayoutInflater to inflate the layout
     * @param container ViewGroup? The parent view that this fragment's UI should be attached to
     * @param savedInstanceState Bundle? The saved instance state of the fragment
     * @return View The root view for the fragment's UI
     */
    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BlockChannelListBindingBase.inflate(layoutInflater, container, false)
        // A new layout manager is made for each view, because one can serve only a single
        // RecyclerView.
        layoutManager = LinearLayoutManager(requireContext())

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        viewModel.apply {
            //Register for ui updates.
            setUpdateListener(this@BlockSearchHistoryChannelTabFragment)
            getBlockedChannels()

            // The observer is tied to the view lifecycle. Each emission replaces the search terms
            // and builds a new adapter over the freshly filtered list.
            blockedChannelListData.observe(viewLifecycleOwner) { items ->
                binding.contentView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE

                if (items.size >= 0)
                    searchTerms = items

                binding.recyclerView.adapter = ChannelAdapter(filterChannels(), listener, false)
                binding.recyclerView.layoutManager = layoutManager
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registers again on every resume, so view model updates reach this fragment whenever it
        // returns to the foreground.
        viewModel.setUpdateListener(this)
    }

    override fun onItemClick(Position: Int) {
        var tempList = mutableListOf<BlockedChannelModel>()
        // tempList points to channelItems itself, not a copy, so removing from it shrinks the list
        // the adapter shows.
        tempList = channelItems
        // Only the tapped entry flips. Only an unblock shows the toast, allows the channel, drops
        // the entry and sends the event.
        channelItems[Position].isBlocked = !channelItems[Position].isBlocked
        if (channelItems[Position].isBlocked.not()) {
            activity?.runOnUiThread {
                UiUtil.showToastMessage(
                    getString(
                        StringResourceIds.lbl_specific_channel_unblock,
                        channelItems[Position].title
                    ),
                    0
                )
                viewModel.setBlockedChannel(channelItems[Position].title, false)
                tempList.remove(channelItems[Position])
                AppController.getInstance()
                    .post(73, true, 56)
            }
        }
        //No filtered channels left, declare empty state.
        if (tempList.isEmpty()) {
            showEmptyState()
        }
        channelItems = tempList
        binding.recyclerView.adapter?.notifyItemChanged(Position)
        // A removal shifts later positions, so the whole data set is refreshed, not just the
        // tapped row.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun refresh() {
        // The list on screen changes only when blockedChannelList emits to the observer set up in
        // onCreateView.
        viewModel.getBlockedChannels() //Refresh ui.
    }

    /**
     * Updates the UI to show the empty state when no channels are blocked.
     */
    private fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
    }
}
