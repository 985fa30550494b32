package com.bratavio.platform.youtubesupervision.ui.blockbysearchhistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratavio.platform.youtubesupervision.ui.blockbysearchhistory.AllSearchHistoryTabFragment
import com.bratavio.platform.youtubesupervision.ui.blockbysearchhistory.BlockSearchHistoryChannelTabFragment
import com.bratavio.platform.youtubesupervision.ui.blockbysearchhistory.BlockedSearchHistoryVideoslTabFragment

/**
 * Pages of the block by search history screen, in the order of its tab titles: all watched
 * videos, blocked channels, blocked videos. type names the screen the pages belong to.
 */
class SectionPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, type: String) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AllSearchHistoryTabFragment()
        1 -> BlockSearchHistoryChannelTabFragment()
        else -> BlockedSearchHistoryVideoslTabFragment()
    }
}
