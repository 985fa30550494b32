/*
 * Shows an information page before the threat report and shares ThreatViewModel with its host
 * activity, so both read the same show-information flag and protection state. When protection is
 * inactive, the observer hides the action button, and a false flag skips straight to the report.
 * Clicking the button disables scanning, then navigates. A banner ad fills the content layout only
 * when licensing allows it.
 */
package com.bratavio.platform.scan.ui.threat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.LicenseHelper
import com.bratavio.core.StringRes2
import com.bratavio.core.ThreatListViewIds
import com.bratavio.core.ThreatReportInfoBinding
import com.bratavio.platform.scan.viewmodel.ThreatViewModel

class ThreatReportInfoFragment : Fragment() {

    //binding for view class
    private lateinit var binding : ThreatReportInfoBinding

    /**
     * Scoped to the host activity, so the value ThreatsReportActivity passes to setShowInformation
     * reaches the observer below.
     */
    private val viewModel: ThreatViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ThreatReportInfoBinding.inflate(inflater, container, false)

        //Apply push-left animation
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        //Show the up arrow in the action bar
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Attach an observer on the LiveData field
        viewModel.showInformationLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // With protection active the observer does nothing, so the button stays visible
                // and this page waits for a click.
                if (!viewModel.isProtectionActive()) {
                    binding.actionButton.visibility = View.GONE
                    // Only an explicit false navigates away; true keeps the page shown with the
                    // button hidden.
                    if (it == false) navigateToThreatReport()
                }
            }
        )
        binding.actionButton.setOnClickListener {
            onContinueClicked(it)
        }
        loadBannerAd()
        return binding.root
    }

    fun loadBannerAd() {
        // When blocked, no ad is requested and the content layout is hidden instead.
        if (LicenseHelper.isNotBlocked()) {
            AdLoaderFacade(
                requireContext(),
                AdEventLogger()
            ).loadAdaptiveBanner(
                getString(StringRes2.ads_id_threat_info_banner),
                binding.contentLayout,
                AuthenticatorMapper(10)
            )
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    private fun onContinueClicked(it: View) {
        // Scanning is disabled before navigation, so the shared view model already holds false
        // when the report opens.
        viewModel.setScanEnabled(false)
        navigateToThreatReport()
    }

    private fun navigateToThreatReport() {
        findNavController().navigate(ThreatListViewIds.action_nav_threat_report_info_to_nav_threat_report)
    }
}
