/*
 * Shows an explanation page for one risk category of the privacy advisor's application list. The
 * category comes from the "privacyAdvisorInfoBackNav" argument and is matched against localized
 * strings. The match picks the toolbar subtitle and the body text. On creation the fragment hides
 * the host activity's toolbar info icon, enables Up navigation and plays a push-left transition.
 * It then either loads a native ad or hides the ad container.
 */
package com.bratavio.platform.privacyadvisor.ui
import com.bratavio.core.FeatureFlags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.FragmentApplicationsInfoPageBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.ResourceIds
import com.bratavio.core.StringResources
import com.bratavio.core.ViewIdentifiers

class ApplicationsInfoPageFragment : Fragment() {

    private lateinit var binding: FragmentApplicationsInfoPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentApplicationsInfoPageBinding.inflate(inflater, container, false)
        // The icon is looked up in the host activity's layout, so requireActivity() throws if the
        // fragment is not attached.
        requireActivity().findViewById<ImageView>(ViewIdentifiers.toolbarInfo).visibility =
            View.GONE

        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // The value is null when there are no arguments or no such key. Null equals none of the
        // strings below, so the subtitle and title then keep their existing values. The match
        // compares against getString results, so the sender must pass the string for the current
        // locale.
        val msgback = arguments?.getString("privacyAdvisorInfoBackNav")
        if (msgback == getString(ResourceIds.high)) {
            (activity as PrivacyAdvisorActivity).supportActionBar?.subtitle =
                getString(ResourceIds.high_risk_applications)
            binding.titleText.text = getString(ResourceIds.high_risk_applications_info)
        } else if (msgback == getString(ResourceIds.medium)) {
            (activity as PrivacyAdvisorActivity).supportActionBar?.subtitle =
                getString(ResourceIds.medium_risk_applications)

            // Only the medium-risk category has two possible texts, chosen by
            // FeatureFlags.isDisabledB().
            if (FeatureFlags.isDisabledB()) {
                binding.titleText.text = getString(ResourceIds.medium_risk_applications_info_mslite)
            } else {
                binding.titleText.text = getString(ResourceIds.medium_risk_applications_info)
            }
        } else if (msgback == getString(StringResources.low)) {
            (activity as PrivacyAdvisorActivity).supportActionBar?.subtitle =
                getString(ResourceIds.low_risk_applications)
            binding.titleText.text = getString(ResourceIds.low_risk_applications_info)
        } else if (msgback == getString(ResourceIds.trusted)) {
            (activity as PrivacyAdvisorActivity).supportActionBar?.subtitle =
                getString(ResourceIds.trusted_applications)
            binding.titleText.text = getString(ResourceIds.trusted_applications_info)
        }

        loadNativeAd()
        return binding.root
    }

    /**
     * When LicenseHelper.isNotBlocked() is true, a new AdLoaderFacade loads a banner into
     * binding.nativeAds using the privacy adviser info ad id. Otherwise the container is set to
     * GONE so it takes no layout space. The method reads binding, so it must run after
     * onCreateView has inflated it.
     */
    fun loadNativeAd() {
        if (LicenseHelper.isNotBlocked()) {
            val adLoader =
                AdLoaderFacade(requireContext(), AdEventLogger())
            adLoader.loadBanner(
                getString(com.bratavio.core.R.string.ads_id_privacy_adviser_app_info_nat_medium),
                binding.nativeAds,
                102
            )
        } else {
            binding.nativeAds.visibility = View.GONE
        }
    }
}
