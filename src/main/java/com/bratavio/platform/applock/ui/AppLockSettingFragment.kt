/*
 * Shows the app-lock settings screen and keeps its switches and layouts in sync with an
 * activity-scoped AppLockViewModel. Click handlers write choices to the view model, and onResume
 * reads them back so the screen reflects changes made on child screens. Before opening the pattern
 * or security screen, the fragment clears lockOnExit and sets returningFromChildScreen.
 * onCreateView and onResume set lockOnExit back to true. A failed permission result from
 * FeatureChecker closes the host activity, and a native ad is loaded only when LicenseHelper
 * allows it.
 */
package com.bratavio.platform.applock.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.UnlockOptionsBindingBase
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.SecurityScreens
import com.bratavio.core.StringResources
import com.bratavio.core.ViewIds
import com.bratavio.core.ViewIds3
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.applock.viewmodel.AppLockViewModel
import com.bratavio.platform.features.FeatureChecker

class AppLockSettingFragment : Fragment(), PermissionResultListener {

    private lateinit var binding: UnlockOptionsBindingBase
    private val viewModel: AppLockViewModel by activityViewModels()

    private var toolbar: Toolbar? = null
    /**
     * Set just before leaving for a child screen and cleared in onResume, so a view rebuilt on
     * return skips the FeatureChecker call in onCreateView.
     */
    private var returningFromChildScreen = false

    private fun openPatternSetup() {
        viewModel.lockOnExit = false
        returningFromChildScreen = true
        findNavController().navigate(ViewIds3.action_nav_app_lock_setting_to_patten)
        // Resyncs the toggle with the stored auto-lock state, so it is not left checked if the
        // lock was not actually enabled.
        binding.lockToggle.isChecked = viewModel.isAutoLockActive()
    }

    private fun onSecurityScreenClick(view: View) {
        viewModel.lockOnExit = false
        returningFromChildScreen = true
        SecurityScreens.launch(
            requireActivity(),
            true,
        )
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
    }

    private fun onPatternOptionClick(view: View) = openPatternSetup()

    /**
     * Acts only when the click leaves the toggle checked; unchecking it changes nothing here.
     */
    private fun onLockToggleClick(view: View) {
        if (binding.lockToggle.isChecked) {
            // An existing password lets the lock be re-enabled directly; otherwise a pattern has to be set up.
            if (!viewModel.isAutoLockActive() &&
                viewModel.getStoredPassword() != null &&
                viewModel.getStoredPassword()!!.isNotEmpty()
            ) {
                viewModel.setRelockEnabled(true)
                binding.fallbackLayout.visibility = View.GONE
                binding.patternLayout.visibility = View.VISIBLE
            } else {
                showFallbackLayout()
                openPatternSetup()
            }
        }
    }

    private fun onFallbackOptionClick(view: View) = showFallbackLayout()

    private fun onFirstOptionToggled(view: View) {
        viewModel.setAppLockActive(binding.firstOption.isChecked)
    }

    private fun onSecondOptionToggled(view: View) {
        viewModel.setNotificationEnabled(binding.secondOption.isChecked)
    }

    /**
     * Resets to the fallback choice and turns relock off; onLockToggleClick and onResume both rely
     * on this to leave a consistent state.
     */
    private fun showFallbackLayout() {
        binding.fallbackOption.isChecked = true
        binding.fallbackLayout.visibility = View.VISIBLE
        binding.patternLayout.visibility = View.GONE
        viewModel.setRelockEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = UnlockOptionsBindingBase.inflate(inflater, container, false)

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        toolbar = requireActivity().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar?.visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(ViewIds3.appLockToolbarSetting).visibility = View.GONE
        requireActivity().findViewById<ImageView>(ViewIds3.appLockToolbarInfo).visibility = View.GONE
        viewModel.informationDisplayed = false

        viewModel.lockOnExit = true

        // Runs only on a fresh entry with the lock enabled, passing this fragment so onResult
        // receives the outcome.
        if (viewModel.lockEnabled && !returningFromChildScreen) {
            FeatureChecker.requireFeature(
                3,
                this@AppLockSettingFragment,
            )
        }

        binding.fallbackLayout.setOnClickListener { onSecurityScreenClick(it) }
        binding.patternLayout.setOnClickListener { onPatternOptionClick(it) }
        binding.lockToggle.setOnClickListener { onLockToggleClick(it) }
        binding.fallbackOption.setOnClickListener { onFallbackOptionClick(it) }

        // The first switch is read from isFingerprintSupported but writes through
        // setAppLockActive. The second reads isAppLockEnabled and writes setNotificationEnabled.
        binding.firstOption.isChecked = viewModel.isFingerprintSupported()
        binding.secondOption.isChecked = viewModel.isAppLockEnabled()

        binding.firstOption.setOnClickListener { onFirstOptionToggled(it) }
        binding.secondOption.setOnClickListener { onSecondOptionToggled(it) }

        loadNativeAd()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        returningFromChildScreen = false
        binding.firstOption.isChecked = viewModel.isFingerprintSupported()
        binding.secondOption.isChecked = viewModel.isAppLockEnabled()

        // The pattern row is shown only when auto-lock is active and a non-empty password exists.
        // Any other case falls back and also disables relock through showFallbackLayout.
        if (viewModel.isAutoLockActive() &&
            !viewModel.getStoredPassword().isNullOrEmpty()
        ) {
            binding.fallbackLayout.visibility = View.GONE
            binding.patternLayout.visibility = View.VISIBLE
            binding.lockToggle.isChecked = true
        } else {
            binding.fallbackOption.isChecked = true
            showFallbackLayout()
        }

        // The toolbar is looked up again because onResume can run without onCreateView.
        toolbar = requireActivity().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar?.visibility = View.VISIBLE
        viewModel.lockOnExit = true
    }

    override fun onResult(granted: Boolean, missingPermission: Map<String, Boolean>) {
        // Any denied result closes the whole host activity, not just this screen.
        if (!granted) {
            activity?.finish()
        }
    }

    fun loadNativeAd() {
        // When not permitted, the ad container is hidden so it takes no space.
        if (LicenseHelper.isNotBlocked()) {
            val adLoader = AdLoaderFacade(requireContext(), AdEventLogger())
            val adUnitId = getString(StringResources.ads_id_app_lock_setting_native_small)
            adLoader.loadBanner(adUnitId, binding.nativeAds, 101)
        } else {
            binding.nativeAds.visibility = View.GONE
        }
    }
}
