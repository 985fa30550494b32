/*
 * Builds a searchable three-page tab screen. onCreateView inflates the binding, hides two activity
 * toolbar icons, resets the shared view model's filter, links a pager adapter to the tabs through
 * TabLayoutMediator and registers this fragment with the AppController notifier. Submitted
 * searches become the view model's filter string, and each emission of filterUpdatedData asks the
 * view model's EventListener to refresh. Switching tabs changes the search hint and empties the
 * query, and onEvent relabels the channel and video tabs with fresh counts.
 */
package com.bratavio.platform.youtubesupervision.ui.allowedChannelAndVideos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bratavio.core.SearchScreenBindingBase
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.EventListener3
import com.bratavio.core.LayoutIdentifiers
import com.bratavio.core.StringResourceIds
import com.bratavio.core.StringUtils
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

/**
 * Three tabs (all, allowed channels, allowed videos) over a view model shared with the activity;
 * the channel and video counts in the tab titles are refreshed through the AppController notifier.
 */
class AllowedChannelAndVideosFragment : Fragment(), TabLayout.OnTabSelectedListener, EventListener3{
    /**
     * activityViewModels scopes this to the host activity, so the filter state set here is shared
     * with any other screen that uses that activity's instance.
     */
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private var tabLayout: TabLayout? = null
    private lateinit var binding: SearchScreenBindingBase
    private lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchScreenBindingBase.inflate(layoutInflater, container, false)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        requireActivity().findViewById<ImageView>(LayoutIdentifiers.youtubeSupervisionInfo)?.visibility = View.GONE
        // Clearing the filter string here and setting filterEnabled to false below means every new
        // view starts unfiltered.
        viewModel.setFilterString("")
        requireActivity().findViewById<ImageView>(LayoutIdentifiers.youtubeControlToolbarSetting)?.visibility = View.GONE
        viewModel.filterEnabled = false

        viewPager.adapter = AllowedChannelAndVideosPagerAdapter(
            childFragmentManager,
            lifecycle, "AllowedChannelAndVideos"
        )

        // Titles are built once, with the counts at this moment. The mediator reads them by
        // position, so their order must match the adapter's pages: 0 is all, 1 is channels and 2
        // is videos. Later count changes reach the titles only through onEvent.
        val tabArray = arrayOf(getString(StringResourceIds.lbl_all),
            getString(StringResourceIds.lbl_allowed_channel, viewModel.getAllowedChannelCount()),
            getString(StringResourceIds.lbl_allowed_videos, viewModel.getAllowedVideoCount()))

        // Attach TabLayout with ViewPager2
        TabLayoutMediator(tabLayout!!, viewPager) { tab, position ->
            setTabText(tabArray, tab, position)
        }.attach()
        // Calculate the number of times to perform the action
        val times = if (tabLayout != null) tabLayout!!.tabCount - 1 else 0
        for (i in 0 until times) {
            // Using the class variable tabLayout directly
            val tabView: ViewGroup = tabLayout?.getChildAt(0) as ViewGroup

            // Get the child at the current index
            val tabChild: View = tabView.getChildAt(i)

            // Set margins for the tabChild
            val marginLayoutParams = tabChild.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 0, 50, 0)
            tabChild.requestLayout()
        }
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        binding.searchView.queryHint =getString(StringResourceIds.search)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                binding.searchView.requestFocus()
                // A cleared query resets the filter only when a filter is already selected.
                // Non-empty typing never filters; only a submit does.
                if (!StringUtils.isEmpty(viewModel.selectedFilter)) {
                    if (StringUtils.isEmpty(newText)) viewModel.setFilterString(newText)
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.setFilterString(query)
                return false
            }
        })

        // The observer is bound to viewLifecycleOwner, so it is dropped together with the view.
        // The refresh goes through the nullable EventListener, so nothing happens when none is
        // set.
        viewModel.filterUpdatedData.observe(
            viewLifecycleOwner,
            Observer { viewModel.EventListener?.refresh() })
        tabLayout?.addOnTabSelectedListener(this)
        AppController.getInstance().addNotifier(73, this, 0)
        return binding.root
    }

    private fun setTabText(tabArray: Array<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabArray[position]
    }

    override fun onDestroy() {
        super.onDestroy()
        // The arguments match the addNotifier call in onCreateView, so this removes that same
        // registration.
        AppController.getInstance().removeNotifier(73,this,0)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        binding.searchView.queryHint = getString(StringResourceIds.search)
        // The second argument is false, so clearing the query here never triggers
        // onQueryTextSubmit.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // Positions follow the tab order built in onCreateView. Any other position falls back
            // to the general hint.
            when(tab.position){
                0-> {
                    binding.searchView.queryHint = getString(StringResourceIds.search)
                }

                1-> {
                    binding.searchView.queryHint = getString(StringResourceIds.search_channel)
                }

                2-> {
                    binding.searchView.queryHint = getString(StringResourceIds.search_video)
                }

                else ->{
                    binding.searchView.queryHint = getString(StringResourceIds.search)
                }
            }
        }
        binding.searchView.setQuery("",false)
        binding.searchView.clearFocus()
    }

    override fun onEvent(eventId: Int, arg: Any?): Int {
        // Only event 56 with a non-null argument relabels the tabs. The text is set inside
        // runOnUiThread so the views are touched on the UI thread.
        if(eventId == 56){
            // Run on the main thread if needed to update the UI
            if(arg!=null) activity?.runOnUiThread {
                tabLayout!!.getTabAt(1)?.text = getString(StringResourceIds.lbl_allowed_channel,viewModel.getAllowedChannelCount())
                tabLayout!!.getTabAt(2)?.text = getString(StringResourceIds.lbl_allowed_videos,viewModel.getAllowedVideoCount())
            }
        }
        // 2 is returned for every event, whether or not it was handled.
        return 2
    }
}
