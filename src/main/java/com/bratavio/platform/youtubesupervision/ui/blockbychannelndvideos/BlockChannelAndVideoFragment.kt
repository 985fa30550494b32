/*
 * Shows blocked YouTube channels and videos in a three-tab pager (all, channels, videos) whose
 * pages come from ChannelAndVideoPagerAdapter, with a search box that feeds a filter string into
 * the shared YoutubeSupervisionViewModel. onCreateView hides two toolbar icons of the host
 * activity, resets the filter, builds tab labels from the view model's blocked counts and
 * registers the fragment with AppController under notifier 73. onDestroy removes that
 * registration. A type-56 event rewrites the count labels of tabs 1 and 2 on the UI thread.
 * Changing tabs clears the query and picks a matching hint.
 */
package com.bratavio.platform.youtubesupervision.ui.blockbychannelndvideos

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.EventListener3
import com.bratavio.core.LayoutIdentifiers
import com.bratavio.core.SearchScreenBindingBase
import com.bratavio.core.StringResourceIds
import com.bratavio.core.StringUtils3
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel


/**
 * Fragment to manage blocked channels and video of Youtube.
 */
class BlockChannelAndVideoFragment : Fragment(), TabLayout.OnTabSelectedListener, EventListener3 {
    private lateinit var binding: SearchScreenBindingBase
    /**
     * Scoped to the host activity, so the filter string and counts are the same instance any other
     * fragment of that activity gets through activityViewModels.
     */
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private var viewPager2: ViewPager2? = null
    private var tab: TabLayout? = null

    /**
     *  On create view.
     */
    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchScreenBindingBase.inflate(layoutInflater,container,false);
        viewPager2 = binding.viewPager
        tab = binding.tabLayout

        requireActivity().findViewById<ImageView>(
            LayoutIdentifiers.youtubeSupervisionInfo
        )?.visibility = View.GONE


        // Clears any filter left from an earlier visit before the pages are created.
        viewModel.setFilterString("")

        var iv_setting = requireActivity().findViewById<ImageView>(
            LayoutIdentifiers.youtubeControlToolbarSetting
        )
        iv_setting?.visibility = View.GONE
        viewModel.filterEnabled = false

        val fragmentActivity: FragmentActivity? = activity
        val fragmentManager: FragmentManager = childFragmentManager
        val adapter = ChannelAndVideoPagerAdapter(fragmentManager, this.lifecycle, "BlockedChannelAndVideos")
        viewPager2?.adapter = adapter

        // Set tabLayout
        val tabArray = arrayOf(
            getString(StringResourceIds.lbl_all),
            getString(StringResourceIds.lbl_block_channel,viewModel.getBlockedChannelCount()),
            getString(StringResourceIds.lbl_block_videos,viewModel.getBlockedVideoCount())
        )
        // The mediator asks for a label per adapter position i, so the adapter must not report
        // more than three pages or tabArray[i] throws. Counts are a snapshot taken here and are
        // refreshed later only by updateTabTitles.
        TabLayoutMediator(tab!!, viewPager2!!) { iTab, i ->
            run {
                setTabLabel(tabArray, iTab, i)
            }
        }.attach()

        // Child 0 of the TabLayout is the strip holding the tab views, and each of those except
        // the last gets a 50-pixel right margin. With three tabs, i runs over 0 and 1. A null tab
        // gives a count of 0 and skips the loop.
        for (i in 0 until (tab?.tabCount?.minus(1) ?: 0)) {
            val childAt: View = (tab!!.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = childAt.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 50, 0)
            childAt.requestLayout()
        }

        //overriding transition to open fragment
        val act = activity
        act?.overridePendingTransition(
            AnimRes.push_left, AnimRes.push_left_out
        )


        binding.searchView.queryHint = getString(StringResourceIds.search)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                binding.searchView.requestFocus()
                // Typing alone does not filter. A change reaches the view model only when a filter
                // is active and the box has just been emptied, which resets the filter to the
                // empty text. Returning false keeps SearchView's default handling.
                if (!StringUtils3.isEmpty(viewModel.selectedFilter) && StringUtils3.isEmpty(newText)) viewModel.setFilterString(newText)

                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.setFilterString(query)
                return false
            }
        })

        // Each filter update calls refresh on whatever listener the view model holds. A null
        // listener makes this a no-op.
        viewModel.filterUpdatedData.observe(viewLifecycleOwner) { viewModel.EventListener?.refresh() }

        // Attach tab select listener
        tab?.addOnTabSelectedListener(this)
        // Uses the same 73, this, 0 arguments that onDestroy passes to removeNotifier.
        AppController.getInstance().addNotifier(73, this, 0)

        return binding.root;
    }

    /**
     * Update tab titles.
     */
    private fun updateTabTitles() {
        // Update the text of the second and third tabs
        tab!!.getTabAt(1)?.setText(getString(StringResourceIds.lbl_block_channel,viewModel.getBlockedChannelCount()))
        // Labels are reformatted with the current counts. This is reached only from onEvent on the
        // UI thread.
        tab!!.getTabAt(2)?.setText(getString(StringResourceIds.lbl_block_videos,viewModel.getBlockedVideoCount()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must match the addNotifier arguments in onCreateView, or the listener stays
        // registered after this fragment.
        AppController.getInstance().removeNotifier(73, this, 0)
    }

    private fun setTabLabel(tabArray: Array<String>, tab: TabLayout.Tab, i: Int) {
        tab.setText(tabArray[i])
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        binding.searchView.queryHint = getString(StringResourceIds.search)
        // Passing false sets the text without submitting. If a filter was active, the resulting
        // empty-text change still clears it through onQueryTextChange.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // Position 1 lists blocked channels, position 2 blocked videos
            when (it.position) {
                // Position 1 gets the channel hint, position 2 the video hint, and any other
                // position the generic hint.
                1 -> {
                    binding.searchView.queryHint =getString(StringResourceIds.search_channel)
                }
                2 -> {
                    binding.searchView.queryHint = getString(StringResourceIds.search_video)
                }
                else -> {
                    binding.searchView.queryHint = getString(StringResourceIds.search)
                }
            }
        }
        // Resets the query on every selection, null tab included, so a new page never starts with
        // the previous page's text.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onEvent(type: Int, o: Any?): Int {
        // Only event type 56 with a non-null payload updates the titles. runOnUiThread moves the
        // label changes onto the main thread whichever thread delivers the event, and a detached
        // fragment with a null activity skips the update.
        if (type == 56 && o != null) {
            val act: Activity? = activity
            if (act != null) act.runOnUiThread { updateTabTitles() }
        }
        // Every event gets the return value 2, whether or not it was handled.
        return 2
    }
}
