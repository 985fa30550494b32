/*
 * Shows a tabbed notification screen by wiring a pager adapter into a ViewPager2 and linking it to
 * a TabLayout through TabLayoutMediator, which names each tab from the activity-scoped view model.
 * The fragment listens for tab selection so a selected tab's text can be swapped for a label from
 * the view model. Creating the view also enables the up button, sets a transition animation and
 * clears the new-notification flag.
 */
package com.bratavio.platform.offer.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bratavio.core.AnimRes
import com.bratavio.core.CommonUtil
import com.bratavio.core.NotificationBinding
import com.bratavio.core.NotificationPagerAdapter
import com.bratavio.platform.offer.viewmodel.NotificationViewModel

class NotificationFragment : Fragment(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: NotificationBinding
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    /**
     * Scoped to the host activity, so titles and labels come from the instance the activity
     * shares.
     */
    private val viewModel: NotificationViewModel by activityViewModels()

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationBinding.inflate(layoutInflater, container, false)
        // Throws if the host is not an AppCompatActivity or has no support action bar.
        val hostActivity = activity as AppCompatActivity?
        hostActivity!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        viewPager?.adapter =
            NotificationPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )
        // Titles are looked up by page position, so getTabTitles needs an entry for every adapter
        // page.
        TabLayoutMediator(
            tabLayout!!,
            viewPager!!
        ) { tab, i ->
            tab.text = viewModel.getTabTitles()[i]
        }.attach()
        // Add spacing to the right of every tab except the last one
        for (i in 0 until (tabLayout?.tabCount?.minus(1) ?: 0)) {
            // The first child holds the tab views; with three tabs the loop sets margins on
            // indexes 0 and 1 only.
            val vg = tabLayout?.getChildAt(0) as ViewGroup
            val tab = vg.getChildAt(i)
            val layoutParams = tab.layoutParams as MarginLayoutParams
            layoutParams.setMargins(0, 0, 50, 0)
            tab.requestLayout()
        }
        activity?.overridePendingTransition(
            AnimRes.push_left,
            AnimRes.push_left_out
        )
        tabLayout?.addOnTabSelectedListener(this)
        CommonUtil.setIsNewNotification(false)
        return binding.root
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Text changes only when the current title maps to a non-null label.
        if (viewModel.getTabLabel(tab!!.text.toString()) != null) {
            tab.text = viewModel.getTabLabel(tab.text.toString())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
