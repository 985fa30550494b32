/*
 * Shows the view model's allowed videos in a RecyclerView and lets the user take a video off that
 * list by tapping it. Each emission of allowedVideosListData is stored in items, narrowed by
 * filterItems into filteredItems, and handed to a new ChannelAdapter2. A click calls
 * setAllowedVideo with false, drops the entry from filteredItems and requests a new search result.
 * onCreateView and onResume both clear the filter and register the update listener before calling
 * getAllowedVideos.
 */
package com.bratavio.platform.youtubesupervision.ui.allowedChannelAndVideos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AppController
import com.bratavio.core.BaseBinding
import com.bratavio.core.ChannelAdapter2
import com.bratavio.core.ChannelItem
import com.bratavio.core.ItemClickListener3
import com.bratavio.core.R
import com.bratavio.core.Refreshable
import com.bratavio.core.UiUtil
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

class AllowedVideosFragment : Fragment(),ItemClickListener3,Refreshable
{
    private lateinit var layoutManager:RecyclerView.LayoutManager
    private val viewModel:YoutubeSupervisionViewModel by activityViewModels()
    private lateinit var binding: BaseBinding
    // Holds the last non-null list observed; a null emission leaves it as it was.
    private var items : List<ChannelItem> = arrayListOf()
    private val listener: ItemClickListener3 = this
    // filterItems clears and refills this same list object and returns it, so it is also what
    // onItemClick indexes by position.
    private var filteredItems: MutableList<ChannelItem> = arrayListOf()


    // Keeps only the items whose title contains the view model's current filter text, ignoring case
    private fun filterItems(): MutableList<ChannelItem> {
        filteredItems.clear()
        for(item in items){
            if(item.title.lowercase().contains(viewModel.selectedFilter.lowercase()))
                filteredItems.add(item)
        }
        return filteredItems
    }


    // The observer undoes both visibility changes on its next emission.
    private fun showEmptyState()
    {
        binding.titleText.visibility=View.VISIBLE
        binding.container.visibility=View.GONE
    }
    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding=BaseBinding.inflate(layoutInflater,container,false)
        layoutManager= LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)

        viewModel.setUpdateListener(this)
        // With an empty filter, every title contains the filter text, so the first pass keeps all
        // items.
        viewModel.setFilterString("")
        viewModel.getAllowedVideos()
                val data=viewModel.allowedVideosListData
                // Bound to viewLifecycleOwner, so updates stop once the fragment's view is
                // destroyed.
                data.observe(viewLifecycleOwner){
                    binding.container.visibility=View.VISIBLE
                    binding.titleText.visibility=View.GONE
                    it?.let{
                        items=it
                    }
                    binding.recyclerView.apply {
                        // A null emission clears the adapter but still shows the container rather
                        // than the empty state.
                        adapter= if (it!=null){
                            ChannelAdapter2(
                                filterItems(),
                                listener,
                                context,
                                null,
                                true,
                                true
                            )
                        }
                        else
                            null

                        layoutManager=this@AllowedVideosFragment.layoutManager
                    }
                }

        return binding.root
    }

    // On first display this repeats the setup from onCreateView, so getAllowedVideos runs twice.
    override fun onResume() {
        super.onResume()
        viewModel.setFilterString("")
        viewModel.setUpdateListener(this)
        viewModel.getAllowedVideos()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onItemClick(position: Int) {
        // tempList is the same object as filteredItems, not a copy, so the later reassignment
        // leaves the reference unchanged.
        val tempList = filteredItems
        activity?.runOnUiThread {
            UiUtil.showToastMessage(getString(R.string.lbl_specific_video_allowed, filteredItems[position].title), 0)
            viewModel.setAllowedVideo(filteredItems[position],false,position)
            // For example, with three items and position 1 clicked, the list shrinks to two.
            tempList.remove(filteredItems[position])
            AppController.getInstance().post(73, true, 56)
            viewModel.getSearchResult(false)
        }
        // If the block above was posted rather than run at once, this check still sees the list
        // before the removal.
        if(tempList.isEmpty())
            showEmptyState()
        filteredItems = tempList
        binding.recyclerView.adapter?.notifyItemRemoved(position)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    // Only re-requests the data; the observer in onCreateView rebuilds the adapter when the list
    // arrives.
    override fun refresh() {
        viewModel.getAllowedVideos()
    }
}
