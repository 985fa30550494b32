/*
 * Builds the anti-theft settings screen from an inflated binding, adjusts views that live in the
 * host activity, and wires the click handlers. State comes from an activity-scoped view model:
 * loading and feature flags, saved settings, a device id and a stored URL. The toggle switch saves
 * new settings, may start a task, and schedules or cancels checks on data-manager entry 3. The
 * device id is shown as coloured HTML text. Three views open the stored URL, and an ad loads only
 * when LicenseHelper allows it.
 */
package com.bratavio.platform.antitheft.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AntiTheftSettingModel
import com.bratavio.core.AntiTheftSettingBinding
import com.bratavio.core.AntitheftService
import com.bratavio.core.UiUtil
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.AnimRes
import com.bratavio.core.ColorIds
import com.bratavio.core.LicenseHelper
import com.bratavio.core.StringIds3
import com.bratavio.core.StringRes2
import com.bratavio.core.StringUtils3
import com.bratavio.core.SystemManager
import com.bratavio.core.ViewIds
import com.bratavio.platform.antitheft.viewmodel.AntiTheftViewModel

class AntiTheftSettingFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the activity by activityViewModels, so flags and settings set here are shared with
     * other fragments of that activity.
     */
    private val viewModel: AntiTheftViewModel by activityViewModels()
    private lateinit var binding: AntiTheftSettingBinding
    private lateinit var skip: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = AntiTheftSettingBinding.inflate(inflater, container, false)

        // Both flags are reset each time the view is created, so returning from the
        // emergency-contact screen turns the feature flag back on.
        viewModel.setLoading(false)
        viewModel.setFeatureEnabled(true)

        // Setup toolbar
        val toolbar = requireActivity().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setNavigationIcon(AppDrawableIds.arrow_back)
        toolbar.setNavigationOnClickListener {
            viewModel.setLoading(false)
            activity?.onBackPressed()
        }

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // Emergency contact button
        binding.emergencyContactButton.setOnClickListener {
            // Clears the feature flag before navigating; both emergency buttons share the same
            // action.
            viewModel.setFeatureEnabled(false)
            findNavController().navigate(ViewIds.action_nav_anti_theft_setting_to_nav_anti_theft_emergency_contact)
        }

        // Emergency contact from button
        binding.emergencyContactFromButton.setOnClickListener {
            viewModel.setFeatureEnabled(false)
            findNavController().navigate(ViewIds.action_nav_anti_theft_setting_to_nav_anti_theft_emergency_contact)
        }

        // Hide skip button
        skip = requireActivity().findViewById<Button>(ViewIds.skipButton)
        skip.visibility = View.GONE

        requireActivity().findViewById<ImageView>(ViewIds.antitheftToolbarInfo).visibility = View.GONE

        // Toggle switch
        binding.toggleSwitch.isChecked = viewModel.getSettings().isBlockOnAirplaneMode
        binding.toggleSwitch.setOnClickListener {
            // When the click listener runs, isChecked already holds the new state. The anti-theft
            // flag is carried over unchanged from the current settings.
            val event = AntiTheftSettingModel(
                viewModel.getSettings().isAntiTheftEnabled,
                binding.toggleSwitch.isChecked
            )
            viewModel.saveSettings(event)
            // Acts only while airplane mode is on at the moment of the click.
            ensureServiceRunning()

            // The schedule or cancel choice follows isAntiTheftEnabled, not the switch, so
            // toggling the switch alone never flips it.
            if (AppController.getInstance() != null && AppController.getInstance().dataManager != null) {
                val ai = AppController.getInstance().dataManager.getEntry(3) as AntitheftService
                if (viewModel.getSettings().isAntiTheftEnabled) ai.scheduleCheck()
                else ai.cancelCheck()
            }
        }

        // A null or empty id becomes "", which the check below uses to hide the access text.
        val deviceId = if (!StringUtils3.isEmpty(viewModel.getDeviceId())) {
            viewModel.getDeviceId()
        } else {
            ""
        }

        val accessAlertMsg = getString(StringIds3.lbl_access_rdm_using_email)
        val blueMa = AppController.getAppContext().resources.getColor(ColorIds.qh_blue_light)

        if (!StringUtils3.isEmpty(deviceId)) {
            binding.accessText.visibility = View.VISIBLE
            // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.accessText.text = Html.fromHtml(
                    "$accessAlertMsg <font color=${blueMa}>$deviceId</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                binding.accessText.text = Html.fromHtml(
                    "$accessAlertMsg <font color=${blueMa}>$deviceId</font>"
                )
            }
        } else {
            binding.accessText.visibility = View.GONE
        }

        binding.logContainer.visibility = View.VISIBLE
        // All three views route to this fragment's onClick, which treats them the same.
        binding.logContainer.setOnClickListener(this)
        binding.accessText.setOnClickListener(this)
        binding.contactButton.setOnClickListener(this)

        loadNativeAd()
        return binding.root
    }

    private fun ensureServiceRunning() {
        if (SystemManager.isAirplaneModeOn(AppController.getAppContext())) {
            AppController.getInstance().startTask(1, null, 21)
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            // Any of the three ids opens the same stored URL. Nothing happens when it is null, and
            // exceptions from openUrl are swallowed.
            binding.logContainer.id, binding.accessText.id, binding.contactButton.id -> {
                val url = viewModel.getStoredValue()
                if (url != null) {
                    try {
                        UiUtil.openUrl(requireContext(), url, true)
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * Uses binding.nativeAds, so it must run after the binding is inflated, as it does at the end
     * of onCreateView.
     */
    fun loadNativeAd() {
        if (LicenseHelper.isNotBlocked()) {
            val adLoaderFacade = AdLoaderFacade(requireContext(), AdEventLogger())
            val adId = getString(StringRes2.ads_id_anti_theft_setting_medium)
            adLoaderFacade.loadBanner(adId, binding.nativeAds, 102)
        } else {
            binding.nativeAds.visibility = View.GONE
        }
    }
}
