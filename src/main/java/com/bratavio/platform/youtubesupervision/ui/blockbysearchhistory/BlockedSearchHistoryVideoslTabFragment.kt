/*
 * Shows the blocked videos from search history, filtered by the view model's filter text, and lets
 * the user unblock them by tapping. onCreateView and onResume ask the activity-scoped view model
 * to load the list. The LiveData observer stores the full list and rebuilds the adapter from
 * filterVideos(). Taps arrive through onItemClick, which flips the item's block flag, reports an
 * unblock to the view model, removes the item from the shown list and shows the empty state when
 * nothing is left. refresh() reloads through the same view model call.
 */
package com.bratavio.platform.youtubesupervision.ui.blockbysearchhistory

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
import com.bratavio.core.BlockListAdapter2
import com.bratavio.core.BaseBinding
import com.bratavio.core.BlockedVideoListModel
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.Refreshable
import com.bratavio.core.SearchHistoryListModel
import com.bratavio.core.StringResourceIds
import com.bratavio.core.UiUtil
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel
import java.util.Locale

class BlockedSearchHistoryVideoslTabFragment : Fragment(), ItemClickListener3, Refreshable {
    private lateinit var binding: BaseBinding
    private lateinit var manager: RecyclerView.LayoutManager
    private val viewModelDelegate: YoutubeSupervisionViewModel by activityViewModels()
    private var allVideos: List<SearchHistoryListModel> = emptyList()
    /**
     * Starts as a mutable list so filterVideos() and onItemClick can cast it back and change it in
     * place; the adapter is handed this same list object.
     */
    private var filteredVideos: List<SearchHistoryListModel> = mutableListOf()

    private fun getViewModel() = viewModelDelegate

    private val listener = this

    /**
     * Clears filteredVideos and refills it from allVideos with items whose title contains the view
     * model's selectedFilter, comparing both lower-cased with Locale.ROOT. For example, the filter
     * "cat" keeps the title "Funny CATS".
     */
    private fun filterVideos(): List<SearchHistoryListModel> {
        (filteredVideos as MutableList).clear()
        allVideos.forEach { item ->
            if (item.title.lowercase(Locale.ROOT)
                    .contains(getViewModel().selectedFilter.lowercase(Locale.ROOT))
            ) {
                (filteredVideos as MutableList).add(item)
            }
        }
        return filteredVideos
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseBinding.inflate(layoutInflater, container, false)
        manager = LinearLayoutManager(requireContext())

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // The listener registration and the load are repeated in onResume.
        getViewModel().setUpdateListener(this)
        getViewModel().getBlockedVideoSearchHistoryVideos()

        // Each emission shows the list container, hides the title text and replaces the adapter. A
        // null value keeps the previous allVideos but sets the adapter to null.
        getViewModel().blockedVideoSearchHistoryData.observe(viewLifecycleOwner) { videos ->
            binding.container.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE

            if (videos != null) {
                allVideos = videos
            }
            binding.recyclerView.apply {
                adapter = if (videos != null) BlockListAdapter2(
                    filterVideos(),
                    listener,
                    context,
                    null,
                    true
                ) else null
                layoutManager = manager
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resets the filter and reloads, so the observer rebuilds the filtered list.
        getViewModel().setFilterString("")
        getViewModel().setUpdateListener(this)
        getViewModel().getBlockedVideoSearchHistoryVideos()
    }

    private fun showEmptyState() {
        binding.titleText.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /***adapter listener **/
    override fun onItemClick(position: Int) {
        // This is the same list object as filteredVideos, not a copy, so the removal below also
        // shrinks filteredVideos.
        val tempList = filteredVideos
        val updatedItems = mutableListOf<SearchHistoryListModel>()
        // Only a toggle that ends in the unblocked state sends the model to the view model and
        // removes the item.
        filteredVideos[position].isVideoBlock = !filteredVideos[position].isVideoBlock
        if (!filteredVideos[position].isVideoBlock) {
            activity?.runOnUiThread {
                UiUtil.showToastMessage(getString(StringResourceIds.lbl_specific_video_unblock,
                    filteredVideos[position].title), Toast.LENGTH_SHORT)
                val titleViedos = filteredVideos[position]
                // Copies the tapped item's fields into a BlockedVideoListModel, which is passed
                // with false and the position to setBlockedVideo.
                val model = BlockedVideoListModel(null,titleViedos.title,titleViedos.channel,"",titleViedos.isChannelBlock,
                    titleViedos.isVideoBlock,0,titleViedos.isPopupMenuVisible,titleViedos.bitmapUrl,titleViedos.videoId)
                getViewModel().setBlockedVideo(model,false,position)
                (tempList as MutableList).remove(filteredVideos[position])
                AppController.getInstance()
                    .postEvent(73, true, 56)
            }
        }
        // Switches to the empty state once no filtered item remains.
        if (tempList.isEmpty()) {
            showEmptyState()
        }
        filteredVideos = tempList

        binding.recyclerView.adapter?.notifyItemChanged(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun refresh() {
        getViewModel().getBlockedVideoSearchHistoryVideos()
    }
}
