/*
 * Shows the videos blocked under YouTube supervision, loaded through the activity-scoped view
 * model and narrowed by its selectedFilter text. Setup and every resume reset the filter, register
 * this fragment as the update listener and request the list. Each observed emission is stored in
 * allVideos, and a new adapter is built over filteredVideos. The adapter is given that same list
 * object, so filterVideos refills it in place and onItemClick removes unblocked entries from it
 * directly before notifying the adapter.
 */
package com.bratavio.platform.youtubesupervision.ui.blockbychannelndvideos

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
import com.bratavio.core.BlockedItemsAdapter
import com.bratavio.core.BlockedVideoListModel
import com.bratavio.core.BaseBinding
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.Refreshable
import com.bratavio.core.StringResourceIds
import com.bratavio.core.UiUtil
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel
import java.util.Locale

/**
 * Fragment displaying and managing blocked specific YouTube videos.
 *
 * Blocked videos are shown in a RecyclerView with unblock controls and live search filtering.
 */
class BlockedVideosFragment : Fragment(), ItemClickListener3, Refreshable {

    private lateinit var binding: BaseBinding

    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    /**
     * Last full list received from the view model; filtering always starts from this.
     */
    private var allVideos: List<BlockedVideoListModel> = ArrayList()
    /**
     * This one list object is handed to each new adapter, so it is mutated in place rather than
     * replaced.
     */
    private var filteredVideos: MutableList<BlockedVideoListModel> = ArrayList()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var listener: ItemClickListener3 = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseBinding.inflate(layoutInflater, container, false)
        layoutManager = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        viewModel.setUpdateListener(this)
        // The filter is cleared before loading, so the first adapter is built against an empty
        // query.
        viewModel.setFilterString("")
        viewModel.getBlockedVideos()

        viewModel.blockedVideosListData.observe(viewLifecycleOwner) { videos ->
            binding.container.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE

            videos?.let {
                // A null emission leaves the previous allVideos in place.
                allVideos = it
            }

            // A fresh adapter is created on every emission; a null emission sets the adapter to
            // null.
            binding.recyclerView.adapter = videos?.let {
                BlockedItemsAdapter(filterVideos(), listener, binding.recyclerView.context, null, true, false)
            }

            binding.recyclerView.layoutManager = layoutManager

            // The choice uses the unfiltered emission, so three videos with no title matching the
            // filter still show the content view rather than the placeholder.
            if (videos!!.isEmpty()) {
                showPlaceholder()
            } else {
                showContent()
            }
        }

        return binding.root
    }

    /**
     * Repeats the setup from onCreateView so the list and filter are current after returning to
     * the screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setFilterString("")
        viewModel.setUpdateListener(this)
        viewModel.getBlockedVideos()
    }

    override fun onItemClick(position: Int) {
        var tempVideos: MutableList<BlockedVideoListModel> = ArrayList()
        // Shares the adapter's list, so removals show up in the adapter too
        tempVideos = filteredVideos
        // Flips the flag on the shared item; only a flip to unblocked continues below.
        tempVideos[position].isBlockedVideo = !filteredVideos[position].isBlockedVideo

        if (!filteredVideos[position].isBlockedVideo) {
            activity?.runOnUiThread {
                UiUtil.showToastMessage(
                    getString(
                        StringResourceIds.lbl_specific_video_unblock,
                        filteredVideos[position].title
                    ),
                    0
                )
                // The toast and this call must come before the removal, because after removal
                // filteredVideos[position] points at the next item.
                viewModel.setBlockedVideo(filteredVideos[position], false, position)
                tempVideos.remove(filteredVideos[position])
                AppController.getInstance().post(73, true, 56)
                viewModel.getSearchResult(true)
            }
        }

        // The placeholder is shown once the last entry is unblocked; otherwise the view stays as
        // it was.
        if (tempVideos.isEmpty()) {
            showPlaceholder()
        }
        filteredVideos = tempVideos

        binding.recyclerView.adapter?.notifyItemChanged(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Filters the blocked videos list based on the current search query.
     */
    private fun filterVideos(): List<BlockedVideoListModel> {
        // Cleared in place so the list object held by the adapter stays the same.
        filteredVideos.clear()
        for (video in allVideos) {
            val title = video.title.lowercase(Locale.ROOT)
            // Both sides are lowercased with Locale.ROOT, so the filter "cat" matches the title
            // "Cat Video".
            if (title.contains(viewModel.selectedFilter.lowercase(Locale.ROOT))) {
                filteredVideos.add(video)
            }
        }
        return filteredVideos
    }

    /**
     * Shows the RecyclerView content and hides the placeholder.
     */
    private fun showContent() {
        binding.titleText.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
    }

    /**
     * Shows the placeholder and hides the RecyclerView content.
     */
    private fun showPlaceholder() {
        binding.titleText.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    /**
     * Only requests new data; the observer rebuilds the adapter when it arrives.
     */
    override fun refresh() {
        viewModel.getBlockedVideos()
    }
}
