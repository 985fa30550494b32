/*
 * Shows a switch for the Wi-Fi security feature (id 13) and keeps it in step with an
 * activity-scoped view model. onCreateView clears the related card and notification, may restart
 * the feature check, and sets the switch. A tap on the switch either starts
 * FeatureChecker.checkFeature with this fragment as its PermissionResultListener, or turns the
 * setting off at once. Turning it on is stored only later, in onResult, which copies the switch
 * state into the view model and reports it. onResume rebuilds the switch state from the view model
 * and FeatureChecker.
 */
package com.bratavio.platform.wifisecurity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AppController
import com.bratavio.core.FeatureInfo2
import com.bratavio.core.LicenseHelper
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.FragmentWiFiSecurityBinding
import com.bratavio.core.WiFiSecurityNotification
import com.bratavio.platform.R
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.FeatureEvents
import com.bratavio.platform.wifisecurity.viewmodel.WiFiSecurityViewModel

class WiFiSecurityFragment : Fragment(), PermissionResultListener {

    /**
     * Scoped to the activity, so other fragments of the same activity, such as the info screen,
     * read and write the same flags.
     */
    private val viewModel: WiFiSecurityViewModel by activityViewModels()
    /**
     * Set in onCreateView; onResume, onResult and the listeners all read it, so none of them may
     * run before inflation.
     */
    lateinit var binding: FragmentWiFiSecurityBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWiFiSecurityBinding.inflate(inflater, container, false)

        // Setup toolbar information button
        val infoIcon = requireActivity().findViewById<ImageView>(R.id.toolbarInfo)
        infoIcon.visibility = View.VISIBLE
        // Stored in the shared view model so the host can tell that the info icon is showing.
        viewModel.setInfoShown(true)

        // Dismiss the Wi-Fi security card and notification
        NotificationReceiver.removeCard("ConfigureWifiSecurity")
        NotificationHelper.getInstance()?.remove2(
            AppController.getAppContext(),
            WiFiSecurityNotification()
        )

        // Activity transition animation
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)

        // Set info button click listener
        infoIcon.setOnClickListener { view -> openSecurityInfo(view) }

        // Re-run the feature check (feature 13) when security is enabled but not yet applied
        if (!viewModel.isWifiSecure) {
            // The check restarts only if all four hold: the network is not secure, feature 13
            // lacks permissions, the feature is enabled, and security is enabled in the view
            // model.
            if (!FeatureChecker.hasPermissions(13) && FeatureChecker.isFeatureEnabled(13)
                && viewModel.isSecurityEnabled
            ) {
                FeatureChecker.checkFeature(13, this)
            }
        }

        // Handle security already enabled state
        if (viewModel.isSecurityEnabled) {
            // A click listener reacts only to taps, so setting isChecked here does not call
            // onToggleClicked.
            binding.securitySwitch.isChecked = true
            NotificationReceiver.removeCard("ConfigureWifiSecurity")
            NotificationHelper.getInstance()?.remove2(
                AppController.getAppContext(),
                WiFiSecurityNotification()
            )
        }

        // Switch click listener
        binding.securitySwitch.setOnClickListener { view -> onToggleClicked(view) }

        // Load native ad
        loadNativeAd()

        return binding.root
    }

    /**
     * The switch is on only if both flags are true; enabled in the view model but disabled in
     * FeatureChecker shows it off.
     */
    override fun onResume() {
        super.onResume()

        // Update switch state on resume
        binding.securitySwitch.isChecked =
            viewModel.isSecurityEnabled &&
            FeatureChecker.isFeatureEnabled(13)
    }

    private fun openSecurityInfo(view: View) {
        viewModel.updateInformation(true)
        val args = bundleOf("wifiSecurityInfo" to "wifiSecurityInfo")
        findNavController().navigate(
            R.id.action_nav_fragment_wifi_security_info,
            args
        )
    }

    private fun onToggleClicked(view: View) {
        // Remove notification
        NotificationHelper.getInstance()?.remove2(
            AppController.getAppContext(),
            WiFiSecurityNotification()
        )

        // A tap has already flipped the switch before this listener runs, so this is the new
        // state.
        val isSwitchChecked = binding.securitySwitch.isChecked

        if (isSwitchChecked) {
            // Nothing is saved to the view model here; that waits for onResult to report a granted
            // check.
            FeatureChecker.checkFeature(13, this)
            NotificationReceiver.removeCard("ConfigureWifiSecurity")
        } else {
            viewModel.setSecurityEnabled(false)
        }
    }

    fun loadNativeAd() {
        // When blocked, the ad container is hidden instead of left empty.
        if (LicenseHelper.isNotBlocked()) {
            AdLoaderFacade(requireContext(), AdEventLogger())
                .loadBanner(
                    getString(R.string.ads_id_wifi_sec_page_nat_medium),
                    binding.nativeAds,
                    102
                )
        } else {
            binding.nativeAds.visibility = View.GONE
        }
    }

    override fun onResult(
        granted: Boolean,
        missingPermission: Map<String, Boolean>
    ) {
        // Example: granted is true, isSecurityEnabled is false and the switch is checked, so the
        // view model becomes enabled and true is reported. A repeat grant does nothing.
        if (granted && !viewModel.isSecurityEnabled) {
            applyWifiSecuritySetting()
        }
    }

    private fun applyWifiSecuritySetting() {
        // Reads the switch at result time, so turning it off before the result arrives stores
        // false.
        viewModel.setSecurityEnabled(binding.securitySwitch.isChecked)
        FeatureEvents.reportFeatureStatus(
            FeatureInfo2.getWifiSecurityFeature(),
            binding.securitySwitch.isChecked,
            13
        )
    }
}
