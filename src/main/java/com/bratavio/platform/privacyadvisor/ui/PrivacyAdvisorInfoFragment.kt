/*
 * Shows an information screen for the privacy advisor with an action button and an optional banner
 * ad, then moves on to the privacy advisor screen once the information step is done. It shares an
 * activity-scoped view model with other fragments, observing its show-information flag and reading
 * and writing the stored information-enabled setting through it. Tapping the button hides it and
 * records the advisor state, then after one second clears the setting and navigates.
 */
package com.bratavio.platform.privacyadvisor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.FragmentPrivacyAdvisorInfoBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PrivacyAdvisorUtil
import com.bratavio.core.StringResources
import com.bratavio.core.ViewIdentifiers
import com.bratavio.platform.privacyadvisor.viewmodel.PrivacyAdvisorViewModel

class PrivacyAdvisorInfoFragment : Fragment() {

    lateinit var binding: FragmentPrivacyAdvisorInfoBinding

    /**
     * Scoped to the host activity, so every fragment of that activity sees the same instance and
     * flag.
     */
    private val viewModel: PrivacyAdvisorViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentPrivacyAdvisorInfoBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Acts only when the stored setting is already off: the button is hidden, and an emitted
        // false leaves this screen at once.
        viewModel.getShowInformationLiveData().observe(viewLifecycleOwner) { value ->
            if (!viewModel.isInformationEnabled()) {
                binding.actionButton.visibility = View.GONE
                if (value == false) findNavController().navigate(ViewIdentifiers.info_to_privacy_advisor_Fragment)

            }
        }
        binding.actionButton.setOnClickListener {
            onInfoButtonClick(it)
        }
        loadBannerAds()
        return binding.root
    }

    private fun onInfoButtonClick(view: View) {
        binding.actionButton.visibility = View.GONE
        PrivacyAdvisorUtil.setPrivacyAdvisorState2(requireContext(), true)
        view.postDelayed({
            // Skips the work if the fragment has been removed or the view has left its window
            // during the one-second wait.
            if (!isAdded || view.windowToken == null) return@postDelayed
            viewModel.setInformationEnabled(false)
            findNavController().navigate(ViewIdentifiers.info_to_privacy_advisor_Fragment)
        }, 1000)
    }

    fun loadBannerAds() {
        // A blocked license hides the banner container instead of loading an ad into it.
        if (LicenseHelper.isNotBlocked()) {
            val loader = AdLoaderFacade(
                requireContext(),
                AdEventLogger()
            )
            loader.loadAdaptiveBanner(
                getString(com.bratavio.core.R.string.ads_id_privacy_adviser_info_banner),
                binding.infoBox,
                AuthenticatorMapper(10)
            )
        } else binding.infoBox.visibility = View.GONE
    }
}
