/*
 * Shows a list of notifications that comes from a view model shared with the host activity, and
 * swaps between the list and an empty view depending on whether that list has items. Each time the
 * view model's news data emits, the adapter is rebuilt and the list is cached, so that report
 * clicks can look up an item's campaign URL by its position. The view model is refreshed when the
 * view is created and again on every resume. A banner ad is loaded below the list only when the
 * license check allows it; otherwise the space for the banner is removed.
 */
package com.bratavio.platform.offer.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.FragmentNewsBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.NotificationActionListener
import com.bratavio.core.NotificationListAdapter
import com.bratavio.core.StringRes2
import com.bratavio.core.UiUtil
import com.bratavio.platform.offer.ui.model.NotificationModel
import com.bratavio.platform.offer.viewmodel.NotificationViewModel

class NewsNotificationFragment : Fragment(), NotificationActionListener {
    /**
     * Passed to each new adapter as its action listener, so item clicks come back to this
     * fragment.
     */
    private val self = this
    private lateinit var binding: FragmentNewsBinding
    private val viewModel by activityViewModels<NotificationViewModel>()
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Holds the last list the observer received; it stays null until the first emission, and
     * onReportClicked uses it to turn a position into an item.
     */
    private var notifications: List<NotificationModel>? = null

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsBinding.inflate(layoutInflater, container, false)
        manager = LinearLayoutManager(requireContext())

        activity?.overridePendingTransition(
            AnimRes.push_left,
            AnimRes.push_left_out
        )

        viewModel.refresh()

        manager = LinearLayoutManager(requireContext())
        // Tied to the view's lifecycle, so emissions stop once the view is destroyed. Each
        // emission replaces the old adapter with a new one built from the full list.
        viewModel.news.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter = NotificationListAdapter(it, self)
            binding.recyclerView.layoutManager = manager
            notifications = it
            if (it.isEmpty()) {
                showEmpty()
            } else {
                showList()
            }
        }

        configureAdBanner()
        return binding.root
    }

    private fun showList() {
        binding.emptyView.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        binding.emptyView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onReportClicked(position: Int, id: String) {
        // If no list has arrived yet, or the item's campaign or URL is null, nothing opens. A
        // position outside the cached list makes get throw.
        val url = notifications?.get(position)?.campaign?.url
        if (url != null) {
            UiUtil.openUrl(requireContext(), url, true)
        }
    }

    override fun onItemClicked(position: Int, id: String) {
    }

    override fun onActionClicked(position: Int, id: String) {
    }

    fun configureAdBanner() {
        val layoutParams = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // Load the banner ad only when allowed; otherwise remove the space reserved for it
        if (LicenseHelper.isNotBlocked()) {
            // The values are raw pixels. The 60 bottom margin plus the 60 bottom padding keep the
            // list clear of the banner at the bottom of the screen.
            layoutParams.setMargins(0, 24, 0, 60)
            binding.contentLayout.setPadding(0, 0, 0, 60)
            binding.contentLayout.layoutParams = layoutParams
            val adLoader =
                AdLoaderFacade(requireContext(), AdEventLogger())

            adLoader.loadAdaptiveBanner(
                getString(StringRes2.ads_id_campaign_news_banner),
                binding.vgAds,
                AuthenticatorMapper(10)
            )
        } else {
            // With no banner shown, the bottom margin drops to 0 and the ad container is hidden,
            // so the list reaches the bottom of the screen.
            layoutParams.setMargins(0, 24, 0, 0)
            binding.contentLayout.layoutParams = layoutParams
            binding.vgAds.visibility = View.GONE
        }
    }

}
