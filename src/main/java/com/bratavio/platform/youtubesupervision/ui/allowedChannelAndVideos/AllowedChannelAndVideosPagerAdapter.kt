package com.bratavio.platform.youtubesupervision.ui.allowedChannelAndVideos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratavio.platform.youtubesupervision.ui.allowedChannelAndVideos.AllAllowedChannelAndVideosFragment
import com.bratavio.platform.youtubesupervision.ui.allowedChannelAndVideos.AllowedChannelFragment
import com.bratavio.platform.youtubesupervision.ui.allowedChannelAndVideos.AllowedVideosFragment

/**
 * Pages of the allowed channels and videos screen, in the order of its tab titles: all (search
 * results), allowed channels, allowed videos. type names the screen the pages belong to.
 */
class AllowedChannelAndVideosPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, type: String) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AllAllowedChannelAndVideosFragment()
        1 -> AllowedChannelFragment()
        else -> AllowedVideosFragment()
    }
}
