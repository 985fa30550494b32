/*
 * Shows announcement notifications from a view model shared with the host activity, switching
 * between the list and an empty message as data arrives. onCreateView inflates the binding, asks
 * the view model to refresh and observes its announcements. Each emission rebuilds the
 * RecyclerView adapter and caches the list for click handling, and onResume refreshes again. A
 * banner ad is loaded only when LicenseHelper.isNotBlocked() returns true; otherwise the ad slot
 * is hidden and its bottom margin dropped.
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
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AnnouncementNotificationBinding
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.LicenseHelper
import com.bratavio.core.Logger2
import com.bratavio.core.NotificationActionListener
import com.bratavio.core.NotificationListAdapter
import com.bratavio.core.StringRes2
import com.bratavio.core.UiUtil
import com.bratavio.platform.offer.ui.model.NotificationModel
import com.bratavio.platform.offer.viewmodel.NotificationViewModel

class AnnouncementNotificationFragment : Fragment(), NotificationActionListener {

    private lateinit var binding: AnnouncementNotificationBinding
    /**
     * activityViewModels scopes this view model to the host activity, so other fragments in the
     * same activity get the same instance and data.
     */
    private val viewModel: NotificationViewModel by activityViewModels()


    private val selfReference = this

    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Last emitted list, null until the first emission; onReportClicked indexes into it by adapter
     * position, so it must stay in step with the list handed to the adapter.
     */
    private var notifications:List<NotificationModel>?=null

    private fun showList() {
        binding.emptyMessage.visibility = View.GONE
        binding.listContainer.visibility = View.VISIBLE
    }

    private fun showEmptyMessage() {
        binding.emptyMessage.visibility = View.VISIBLE
        binding.listContainer.visibility = View.GONE
    }
    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            AnnouncementNotificationBinding.inflate(layoutInflater, container, false)
        val view = binding.root
        layoutManager = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        viewModel.refresh()
        layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // observers do not pile up when the view is recreated.
        viewModel.announcements.observe(viewLifecycleOwner) { notifications ->
            onNotificationsLoaded(notifications)
        }

        applyBannerLayout()
        return view
    }

    private fun onNotificationsLoaded(notifications: List<NotificationModel>?) {
        binding.recyclerView.apply {
            // A fresh adapter is built for every emission, with this fragment as the listener for
            // item actions.
            adapter = NotificationListAdapter(
                notifications as List<NotificationModel>, selfReference
            )
            layoutManager = this@AnnouncementNotificationFragment.layoutManager
        }

        this.notifications = notifications

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_OFFERS", 1, "AnnouncementNotificationFragment:size : ${notifications?.size}}")
            notifications?.forEach { notification ->
                Logger2.logMessage("CAT_OFFERS", 1, "AnnouncementNotificationFragment:title : ${notification.title}}")
            }
        }

        // An empty list swaps the container for the empty message.
        if (notifications?.isEmpty() == true) {
            showEmptyMessage()
        } else {
            showList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the data when the user returns, and the observer then
        // rebuilds the list.
        viewModel.refresh()
    }

    override fun onReportClicked(position: Int, id: String) {
        // Safe calls mean a missing campaign or url opens nothing.
        val url = notifications?.get(position)?.campaign?.url
        url?.let {
            UiUtil.openUrl(requireContext(),it,true)
        }

    }

    override fun onActionClicked(position: Int, id: String) {
    }

    override fun onItemClicked(position: Int, id: String) {
    }

    fun applyBannerLayout() {
        // The cast assumes listContainer sits directly inside a ConstraintLayout.
        val params = binding.listContainer.layoutParams as ConstraintLayout.LayoutParams
        if (LicenseHelper.isNotBlocked()) {
            // With ads, the bottom margin and padding are 60 raw pixels each; without ads, the
            // bottom margin is 0.
            params.setMargins(0, 24, 0, 60)
            binding.listContainer.setPadding(0, 0, 0, 60)
            // Reassigning layoutParams requests a new layout, so the changed margins take effect.
            binding.listContainer.layoutParams = params

            val adLoader = AdLoaderFacade(requireContext(), AdEventLogger())
            adLoader.loadAdaptiveBanner(
                getString(StringRes2.ads_id_campaign_announcement_banner),
                binding.vgAds,
                AuthenticatorMapper(10)
            )
        } else {
            params.setMargins(0, 24, 0, 0)
            binding.listContainer.layoutParams = params
            binding.vgAds.visibility = View.GONE
        }
    }
}
