/*
 * Shows a list of offer notifications from a view model shared with the host activity, and
 * switches between a list view and an empty view. onCreateView inflates the binding, asks the view
 * model to refresh and observes its offers. Each new list replaces the adapter, with this fragment
 * as the click listener, and is cached so clicks can find items by position. Item clicks open the
 * offer screen or show an expiry toast. setupAds sets the list margins and loads a banner only
 * when the license check passes.
 */
package com.bratavio.platform.offer.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.IdResources
import com.bratavio.core.LicenseHelper
import com.bratavio.core.NotificationActionListener
import com.bratavio.core.NotificationListAdapter
import com.bratavio.core.OfferNotificationBinding
import com.bratavio.core.StringRes2
import com.bratavio.core.StringResources2
import com.bratavio.core.UiUtil
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.offer.ui.model.NotificationModel
import com.bratavio.platform.offer.viewmodel.NotificationViewModel
import java.io.Serializable

class OfferNotificationFragment : Fragment(), NotificationActionListener,
    Serializable {

    private lateinit var manager: RecyclerView.LayoutManager
    private lateinit var binding: OfferNotificationBinding
    /**
     * Last list the view model sent; click callbacks look items up in it by adapter position, so
     * it stays null until the first update arrives.
     */
    private var offerList: List<NotificationModel>? = null
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and its
     * offers.
     */
    private val viewModel: NotificationViewModel by activityViewModels()
    private val listener = this

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OfferNotificationBinding.inflate(layoutInflater, container, false)

        manager = LinearLayoutManager(requireContext())

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        viewModel.refresh()
        manager = LinearLayoutManager(requireContext())

        // Each update builds a new adapter rather than updating the old one; it!! throws if the
        // view model posts null.
        viewModel.offers.observe(viewLifecycleOwner, {
            binding.recyclerView.apply {

                adapter = NotificationListAdapter(it!!, listener)
                layoutManager = manager
                offerList = it
                if (it.isEmpty())
                    showEmptyLayout()
                else
                    showListLayout()
            }
        })

        setupAds()

        return binding.root
    }


    private fun showListLayout() {
        binding.titleText.visibility = View.GONE
        binding.rootLayout.visibility = View.VISIBLE
    }

    private fun showEmptyLayout() {
        binding.titleText.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.GONE
    }

    override fun onActionClicked(position: Int, id: String) {
        // Action and item clicks do the same thing; get throws if the position is outside the
        // cached list.
        offerList?.get(position)?.let { openOffer(it) }
    }

    override fun onItemClicked(position: Int, id: String) {
        offerList?.get(position)?.let { openOffer(it) }
    }

    override fun onReportClicked(position: Int, id: String) {
        // Opens the offer's actionUrl; nothing happens when the item's offer or its URL is null.
        offerList?.get(position)?.offer.let {
            it?.actionUrl?.let { url -> UiUtil.openUrl(requireContext(), url, true) }
        }
    }

    /**
     * Compares expiry, as a Long, with viewModel.currentTime(): an expiry of 1000 against a
     * current time of 1500 shows the toast. The !! calls throw if offer or expiry is null.
     */
    private fun openOffer(model: NotificationModel) {
        // Expired offers only show a message; others open the offer screen
        if(model.offer!!.expiry!!.toLong() < viewModel.currentTime())

            UiUtil.makeToast(getString(StringResources2.offer_expire_msg),Toast.LENGTH_SHORT)
        else {
            val bundle = Bundle()
            // The offer screen must read the model under this same key.
            bundle.putSerializable("KEY_OFFER", model as Serializable)
            findNavController().navigate(IdResources.frg_offer, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, so the first display refreshes twice, once here
        // and once in onCreateView.
        viewModel.refresh()

    }

    fun setupAds() {
        val layoutParams = binding.rootLayout.layoutParams

        // The cast requires rootLayout's parent to be a ConstraintLayout; any other parent makes
        // it throw.
        val params = layoutParams as ConstraintLayout.LayoutParams
        // When not blocked, the 60 bottom margin and padding leave room for the banner in vgAds.
        // Otherwise the bottom margin drops to 0 and the ad container is hidden.
        if (LicenseHelper.isNotBlocked()) {

            params.setMargins(0, 24, 0, 60)
            binding.rootLayout.setPadding(0, 0, 0, 60)

            // Assigning layoutParams again makes the view lay itself out with the new margins.
            binding.rootLayout.layoutParams = params

            AdLoaderFacade(requireContext(),AdEventLogger()).loadAdaptiveBanner(
                getString(StringRes2.ads_id_campaign_offer_banner),
                binding.vgAds, AuthenticatorMapper(
                    10
                )
            )
        } else {
            params.setMargins(0, 24, 0, 0)
            binding.rootLayout.layoutParams = params
            binding.vgAds.visibility = View.GONE
        }
    }

}
