/*
 * Shows an info page before the battery saver screen, using the view model shared with the hosting
 * activity. The proceed button is visible by default. The showInformation observer may hide it and
 * may skip straight to the saver screen. Pressing proceed clears the power-save flag, then
 * navigates. A banner ad loads into the bottom layout unless LicenseHelper reports blocking, in
 * which case that layout is hidden.
 */
package com.bratavio.platform.battery.ui

import android.app.Activity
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
import com.bratavio.core.BatterySaverInfoBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.ResourceIds2
import com.bratavio.core.StringRes2
import com.bratavio.platform.battery.viewmodel.BatterySaverViewModel

class BatterySaverInfoFragment : Fragment() {
    private lateinit var binding: BatterySaverInfoBinding
    private val viewModel: BatterySaverViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BatterySaverInfoBinding.inflate(inflater, container, false)

        val activity: Activity? = activity
        // The transition is applied on the host activity each time this view is created.
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.proceedButton.visibility = View.VISIBLE

        // Bound to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
        viewModel.showInformation.observe(
            viewLifecycleOwner
        ) { show ->
            if (!viewModel.isNormalSaverEnabled) {
                binding.proceedButton.visibility = View.GONE
                // Compared with false so a null value does not navigate.
                if (show == false) {
                    navigateToBatterySaver()
                }
            }
        }

        binding.proceedButton.setOnClickListener {
            // The flag is cleared before leaving so the saver screen sees the new value.
            viewModel.setPowerSaveFlag(false)
            navigateToBatterySaver()
        }

        loadAds()

        return binding.root
    }

    fun loadAds() {
        if (LicenseHelper.isNotBlocked()) {
            val loaderFacade = AdLoaderFacade(
                requireContext(),
                AdEventLogger()
            )
            loaderFacade.loadAdaptiveBanner(
                getString(StringRes2.ads_id_battery_saver_info_banner),
                binding.bottomLayout,
                AuthenticatorMapper(10)
            )
        } else {
            // Hiding the layout frees the space the banner would use.
            binding.bottomLayout.visibility = View.GONE
        }
    }

    private fun navigateToBatterySaver() {
        // This action is defined from the info destination; calling it from any other current
        // destination makes navigate throw.
        findNavController().navigate(ResourceIds2.action_nav_battery_saver_info_to_nav_battery_saver)
    }
}
