/*
 * Shows the screen-time info screen, with a continue button and an optional banner ad, and moves
 * on to the screen-time destination. It observes the shared view model's show-info flag. When the
 * activity was not opened as an info page, the button is hidden, and a false value navigates away
 * at once. Pressing continue clears the flag, stores the acceptance time in preferences and
 * navigates. As a PinCallback it finishes the activity when verification fails, or restarts
 * ScreenTimeActivity when it succeeds.
 */
package com.bratavio.platform.screentime.ui

import android.content.Intent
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
import com.bratavio.core.PinCallback
import com.bratavio.core.FragmentScreenTimeInfoBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PreferenceBinder5
import com.bratavio.core.StringRes2
import com.bratavio.core.ViewIds11
import com.bratavio.platform.screentime.viewmodel.ScreenTimeViewModel

class ScreenTimeInfoFragment : Fragment(), PinCallback {
    private lateinit var binding: FragmentScreenTimeInfoBinding
    private val viewModel: ScreenTimeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScreenTimeInfoBinding.inflate(inflater, container, false)
        
        // Setup transition animation
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // Setup ActionBar
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Outside the info page, hide the button and leave once the info no longer has to be shown
        viewModel.showInfoLiveData().observe(viewLifecycleOwner) { showInfo ->
            if (!viewModel.isInfoPage()) {
                binding.antiTheftSettingButton.visibility = View.GONE
                // The comparison is with false, so a null value hides the button but does not
                // navigate.
                if (showInfo == false) {
                    navigateToScreenTime()
                }
            }
        }

        binding.antiTheftSettingButton.setOnClickListener { onContinueClicked(it) }

        setupBannerAd()

        return binding.root
    }


    override fun onPinVerified(verified: Boolean, gotoDashboard: Boolean) {
        // Once the fragment is detached from its activity, the callback does nothing.
        val activityInstance = activity ?: return
        if (!verified) {
            activityInstance.finish()
            activityInstance.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        } else {
            val intent = Intent(activityInstance, ScreenTimeActivity::class.java)
            // setFlags replaces any existing flags before CLEAR_TOP is added, so an instance
            // already in the task has the activities above it closed. The current activity is then
            // finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activityInstance.finish()
        }
    }

    private fun onContinueClicked(view: View) {
        viewModel.setShowInfo(false)
        // Acceptance is recorded as the current wall-clock time in milliseconds, before navigation
        // happens.
        PreferenceBinder5.getInstance().setScreenTimeInfoAcceptedTime(System.currentTimeMillis())
        navigateToScreenTime()
    }

    private fun setupBannerAd() {
        // The banner loads only when LicenseHelper.isNotBlocked(); otherwise the container is set
        // to GONE so it takes no layout space.
        if (LicenseHelper.isNotBlocked()) {
            val ctx = requireContext()
            val logger = AdEventLogger()
            
            val adLoader = AdLoaderFacade(ctx, logger)
            adLoader.loadAdaptiveBanner(
                getString(StringRes2.ads_id_screen_time_info_banner),
                binding.antiTheftContainer,
                AuthenticatorMapper(10)
            )
        } else {
            binding.antiTheftContainer.visibility = View.GONE
        }
    }
    
    private fun navigateToScreenTime() {
        // The navigation uses the same destination id that ScreenTimeActivity treats as the screen
        // where back finishes.
        findNavController().navigate(ViewIds11.nav_screen_time)
    }
}
