package com.bratavio.platform.youtubesupervision.ui.blockbychannelndvideos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratavio.platform.youtubesupervision.ui.blockbychannelndvideos.AllBlockedChannelAndVideosFragment
import com.bratavio.platform.youtubesupervision.ui.blockbychannelndvideos.BlockChannelFragment
import com.bratavio.platform.youtubesupervision.ui.blockbychannelndvideos.BlockedVideosFragment

/**
 * Pages of the block channels and videos screen, in the order of its tab titles: all (search
 * results), blocked channels, blocked videos. type names the screen the pages belong to.
 */
class ChannelAndVideoPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, type: String) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AllBlockedChannelAndVideosFragment()
        1 -> BlockChannelFragment()
        else -> BlockedVideosFragment()
    }
}
