/*
 * Shows the survey notifications from an activity-scoped view model in a RecyclerView, with a
 * banner ad below when the license check allows. onCreateView inflates the binding, asks the view
 * model to refresh and subscribes to its surveys list. Each emission installs a new adapter,
 * caches the list for click lookups and switches between the list container and the title text.
 * onResume refreshes again, so the screen reloads whenever it returns to the foreground.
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
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.LicenseHelper
import com.bratavio.core.NotificationActionListener
import com.bratavio.core.NotificationListAdapter
import com.bratavio.core.StringRes2
import com.bratavio.core.SurveyNotificationBinding
import com.bratavio.core.UiUtil
import com.bratavio.platform.offer.ui.model.NotificationModel
import com.bratavio.platform.offer.viewmodel.NotificationViewModel

class SurveyNotificationFragment : Fragment(), NotificationActionListener {
    private val self = this;
    /**
     * Holds the last emitted list so onReportClicked can map an adapter index back to its model;
     * it is null until the first emission arrives.
     */
    private var notifications: List<NotificationModel>? = null
    private lateinit var binding: SurveyNotificationBinding

    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * activityViewModels scopes the instance to the host activity, so it outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    private val viewModel: NotificationViewModel by activityViewModels()

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurveyNotificationBinding.inflate(layoutInflater, container, false)
        layoutManager = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        viewModel.refresh();
        layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callback never touches a stale binding.
        viewModel.surveys.observe(viewLifecycleOwner) { response ->
            binding.recyclerView.also {
                it.adapter = NotificationListAdapter(response, self);
                it.layoutManager = layoutManager
                notifications = response

                // An empty list hides the list container and shows the title text instead; a
                // non-empty one does the reverse.
                if (response.isEmpty()) {
                    showEmptyView();
                } else {
                    showList()
                }
            }
        }

        setupAdBanner()

        return binding.root;
    }


    override fun onResume() {
        super.onResume()
        // On first display refresh runs twice, once from onCreateView and once here.
        viewModel.refresh();
    }


    private fun showList() {
        binding.titleText.visibility = View.GONE
        binding.containerLayout.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        binding.titleText.visibility = View.VISIBLE
        binding.containerLayout.visibility = View.GONE
    }

    override fun onReportClicked(index: Int, id: String) {
        // Does nothing until a list has been received or when the item has no campaign or URL.
        notifications?.get(index)?.campaign?.url?.let {
            UiUtil.openUrl(requireContext(), it, true)
        }
    }

    override fun onItemClicked(index: Int, id: String) {
    }

    override fun onActionClicked(index: Int, id: String) {
    }

    fun setupAdBanner() {
        // The cast only succeeds while the container's parent is a ConstraintLayout.
        val containerParams = binding.containerLayout.layoutParams as ConstraintLayout.LayoutParams
        if (LicenseHelper.isNotBlocked()) {
            // setMargins and setPadding take raw pixels, so 24 and 60 are not scaled by screen
            // density.
            containerParams.setMargins(0, 24, 0, 60)
            binding.containerLayout.setPadding(0, 0, 0, 60)
            binding.containerLayout.layoutParams = containerParams

            AdLoaderFacade(requireContext(), AdEventLogger()).loadAdaptiveBanner(getString(StringRes2.ads_id_campaign_survey_banner), binding.vgAds, AuthenticatorMapper(10))
        } else {
            containerParams.setMargins(0, 24, 0, 0)
            binding.containerLayout.layoutParams = containerParams
            // Without ads the bottom margin drops to zero and the ad container is hidden.
            binding.vgAds.visibility = View.GONE
        }
    }
}
