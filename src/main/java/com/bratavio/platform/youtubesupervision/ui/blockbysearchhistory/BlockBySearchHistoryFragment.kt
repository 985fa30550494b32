/*
 * Builds a search screen whose ViewPager2 pages come from a SectionPagerAdapter keyed
 * "BlockedBySearchHistory", with tab labels for all items, blocked channels and blocked videos.
 * When the view is created it hides two toolbar icons in the activity and resets the
 * activity-scoped view model's filter. It then sends every change in the search box to the view
 * model. When the filtered data changes, it asks the listener stored on the view model to refresh.
 * A notifier registered with AppController under 73 delivers event 56, which rewrites the channel
 * and video counts on tabs 1 and 2.
 */
package com.bratavio.platform.youtubesupervision.ui.blockbysearchhistory

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.SearchScreenBindingBase
import com.bratavio.core.EventListener3
import com.bratavio.core.LayoutIdentifiers
import com.bratavio.core.StringResourceIds
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

class BlockBySearchHistoryFragment : Fragment(),
    TabLayout.OnTabSelectedListener, EventListener3 {
    private lateinit var binding: SearchScreenBindingBase
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchScreenBindingBase.inflate(layoutInflater, container, false)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        requireActivity().findViewById<ImageView>(LayoutIdentifiers.youtubeSupervisionInfo)?.visibility =
            View.GONE

        // The view model is shared across the activity, so the last query would otherwise carry
        // over into this screen.
        viewModel.setFilterString("")

        requireActivity().findViewById<ImageView>(LayoutIdentifiers.youtubeControlToolbarSetting)?.visibility =
            View.GONE

        viewModel.filterEnabled = false

        val childFragmentManager = this.childFragmentManager

        viewPager?.adapter =
            SectionPagerAdapter(childFragmentManager, lifecycle, "BlockedBySearchHistory")


        // Labels are built once here with the counts read at this moment, and tab i takes
        // tabArray[i]. After this, only updateTabCounts changes them.
        val tabArray = arrayOf(getString(StringResourceIds.lbl_all), getString(
            StringResourceIds.lbl_block_channel,
            viewModel.getBlockedChannelCount()
        ), getString(
            StringResourceIds.lbl_block_videos,
            viewModel.getBlockedVideoCount()
        ));

        val mediator = TabLayoutMediator(
            tabLayout!!,
            viewPager!!
        ) { tab, position -> tab.setText(tabArray[position]) } // Attach the TabLayout and ViewPager2
        mediator.attach()

        // Add a right margin to every tab except the last one
        for (i in 0..<(tabLayout?.getTabCount()?.minus(1) ?: 0)) {
            // The TabLayout's first child is the strip holding the tab views. With 3 tabs, i runs
            // over 0 and 1, so those tabs get a 50-pixel right margin and the last gets none. With
            // no tabLayout the range is 0..<0 and nothing runs.
            val tabCount = tabLayout?.getChildAt(0) as ViewGroup
            val tabView: View = tabCount.getChildAt(i)
            val p: ViewGroup.MarginLayoutParams =
                tabView.getLayoutParams() as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, 50, 0)
            tabView.requestLayout()
        }

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)


        binding.searchView.setQueryHint(getString(StringResourceIds.search))

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                binding.searchView.requestFocus()
                // Every change goes to the view model, including the empty text produced by
                // setQuery("") in the tab listeners.
                viewModel.setFilterString(newText)
                return false
            }
        })

        // Bound to the view lifecycle, so updates stop when the view is destroyed. If no listener
        // is set on the view model, refresh is skipped.
        viewModel.filterUpdatedData.observe(viewLifecycleOwner) {
            viewModel.EventListener?.refresh()
        }
        tabLayout?.addOnTabSelectedListener(this);

        AppController.getInstance().addNotifier(73, this, 0)


        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the registration made in onCreateView so onEvent stops being called.
        AppController.getInstance().removeNotifier(73, this, 0)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        binding.searchView.setQueryHint(getString(StringResourceIds.search))
      // setQuery with "" fires onQueryTextChange, which also clears the view model filter when the
      // tab changes.
      binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.searchView.setQueryHint(getString(StringResourceIds.search))
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
    }

    private fun updateTabCounts() {
        // Positions 1 and 2 match the channel and video labels in tabArray. getTabAt returns null
        // for a missing tab, and then setText is skipped.
        tabLayout!!.getTabAt(1)
            ?.setText(getString(StringResourceIds.lbl_block_channel, viewModel.getBlockedChannelCount()))
        tabLayout!!.getTabAt(2)
            ?.setText(getString(StringResourceIds.lbl_block_videos, viewModel.getBlockedVideoCount()))
    }

    override fun onEvent(id: Int, data: Any?): Int {
        // Only event 56 with non-null data refreshes the counts, and the work is posted to the UI
        // thread where tab text is changed. The result is 2 on every path, including a detached
        // fragment with no activity, and any exception is swallowed.
        if (id == 56 && data != null) {
            try {
                (activity ?: return 2).runOnUiThread { updateTabCounts() }
            } catch (ignored: Exception) {
            }
        }
        return 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
