/*
 * Shows the general settings screen: three toggle rows, for notifications, statistics and
 * uninstall blocking, plus an optional banner ad. Both view models are scoped to the activity, so
 * other fragments of the same activity share their state. The first toggle is set directly from
 * the view model, and the other two follow observed status values. Every change is written back
 * with setAppFlag under a string key. The uninstall toggle goes through a dialog: activation asks
 * FeatureChecker and answers in onResult, while deactivation opens the system device admin screen
 * and answers in deviceAdminLauncher.
 */
package com.bratavio.platform.globalsettings.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.GeneralSettingBinding
import com.bratavio.core.GeneralSettingDataModel
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.PinViewModel
import com.bratavio.core.R
import com.bratavio.core.SecurityScreens
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.globalsettings.viewmodel.GlobalSettingsViewModel
import com.bratavio.platform.mobile.ui.settings.SettingsActivity

class GeneralSettingFragment : Fragment(), PermissionResultListener {

    private val settingsViewModel : GlobalSettingsViewModel by activityViewModels()
    private val protectionViewModel : PinViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; onResult and deviceAdminLauncher read it too, so they assume the
     * view has already been created.
     */
    lateinit var binding : GeneralSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = GeneralSettingBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as SettingsActivity).supportActionBar?.title =
            getString(R.string.general_settings)
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)

        // With no support email the header stays visible and the row looks disabled;
        // requestPermissions checks the same condition, so taps on it then do nothing.
        if (protectionViewModel.getSupportEmail() == null) {
            binding.headerText.visibility = View.VISIBLE
            binding.subText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.qh_black_light
                )
            )
            binding.headerImage.setImageResource(R.drawable.ic_arrow_disabled)
        } else {
            binding.headerText.visibility = View.GONE
            binding.subText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.qh_black
                )
            )
            binding.headerImage.setImageResource(R.drawable.ic_arrow_enabled)
        }

        // Set before the listener below is attached, so this first assignment calls neither
        // setAppFlag nor updateNotifications.
        binding.primaryButton.toggle.isChecked = settingsViewModel.isNotificationEnabled()

        binding.primaryButton.bind(
            GeneralSettingDataModel(
                "${getString(R.string.application_notifications)}",
                getString(R.string.displays_app_icon_and_ongoing_notification)
            )
        )
        binding.secondaryButton.bind(
            GeneralSettingDataModel(
                getString(R.string.application_statistics),
                "${getString(R.string.application_statistics_info)}"
            )
        )
        binding.tertiaryButton.bind(
            GeneralSettingDataModel(
                getString(R.string.block_uninstallation),
                getString(R.string.uninstallation_desc)
            )
        )

        // These keys are the same strings that setAppFlag writes, so each refresh reads back what
        // the toggles stored.
        settingsViewModel.updateApplicationStatus("applicationNotificationStatus")
        settingsViewModel.updateApplicationStatus("applicationStatisticsStatus")
        settingsViewModel.updateApplicationStatus("uninstallStatus")

        // Observers deliver once the view lifecycle is started, and by then the check listener
        // below is attached, so each delivered value also passes through setAppFlag.
        settingsViewModel.applicationStatisticsStatus.observe(viewLifecycleOwner) { isEnabled ->
            binding.secondaryButton.toggle.isChecked = isEnabled
        }
        // The tertiary toggle has only a click listener, so observer updates here never write a
        // flag.
        settingsViewModel.uninstallationStatus.observe(viewLifecycleOwner) { isEnabled ->
            binding.tertiaryButton.toggle.isChecked = isEnabled
        }

        binding.primaryButton.toggle.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.setAppFlag(isChecked, "applicationNotificationStatus")
            settingsViewModel.updateNotifications(isChecked)
        }

        binding.secondaryButton.toggle.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.setAppFlag(isChecked, "applicationStatisticsStatus")
        }

        // A CompoundButton flips its state before calling the click listener, so isChecked is
        // already the state the user asked for: true opens the activation dialog, false the
        // deactivation one.
        binding.tertiaryButton.toggle.setOnClickListener {
            showDeviceProtectionDialog(binding.tertiaryButton.toggle.isChecked)
        }

        binding.subText.setOnClickListener {
            requestPermissions()
        }

        binding.headerImage.setOnClickListener {
            requestPermissions()
        }

        loadNativeAd()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Refreshes the uninstall status whenever the screen pauses, for example on leaving for
        // the system settings.
        settingsViewModel.updateApplicationStatus("uninstallStatus")
    }

    private fun requestPermissions() {
        // Without a support email this is a no-op.
        if (protectionViewModel.getSupportEmail() != null) {
            SecurityScreens.launch(requireActivity(), false)
        }
    }

    fun loadNativeAd() {
        // If isNotBlocked is false, no ad is requested and the ad container is hidden.
        if(LicenseHelper.isNotBlocked()) {
            AdLoaderFacade(requireContext(), AdEventLogger()).loadBanner(
                getString(R.string.ads_id_menu_general_setting_nat_medium),
                binding.contentFrame, 101
            )
        } else {
            binding.contentFrame.visibility = View.GONE
        }
    }

    /**
     * Called back by FeatureChecker.requestFeature(22, this) from the activation dialog;
     * missingPermission is ignored, and the toggle and stored flag both take isGranted.
     */
    override fun onResult(isGranted: Boolean, missingPermission: Map<String, Boolean>) {
        if (isGranted) {
            binding.tertiaryButton.toggle.isChecked = true
            settingsViewModel.setAppFlag(true, "uninstallStatus")
        } else {
            binding.tertiaryButton.toggle.isChecked = false
            settingsViewModel.setAppFlag(false, "uninstallStatus")
        }
    }


    /**
     * Registered as a property initializer, so it exists before the fragment starts. The result
     * code is ignored, and the toggle and flag are set from whether feature 22 is available after
     * returning.
     */
    private val deviceAdminLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(!FeatureChecker.isAvailable(22)) {
                binding.tertiaryButton.toggle.isChecked = false
                settingsViewModel.setAppFlag(false, "uninstallStatus")
            } else {
                binding.tertiaryButton.toggle.isChecked = true
                settingsViewModel.setAppFlag(true, "uninstallStatus")
            }
        }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showDeviceProtectionDialog(isActivate: Boolean) {
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        // Inflated with a null parent; the dialog becomes its parent through setView.
        val dialogLayout = inflater.inflate(R.layout.secondary_popup, null)
        builder.setView(dialogLayout)

        val titleView = dialogLayout.findViewById<View>(R.id.titleText) as TextView
        val descriptionText = dialogLayout.findViewById<View>(R.id.descriptionText) as TextView
        val okButton = dialogLayout.findViewById<View>(R.id.button) as Button

        // Both branches share the title; only the description and button text differ.
        if (isActivate) {
            titleView.text = getString(R.string.lbl_device_potection_title)
            descriptionText.text = getString(R.string.lbl_device_protection_activate_desc)
            okButton.text = getString(R.string.btn_activate)
        } else {
            titleView.text = getString(R.string.lbl_device_potection_title)
            descriptionText.text = getString(R.string.lbl_device_protection_deactivate_desc)
            okButton.text = getString(R.string.phone_btn_ok)
        }

        builder.setCancelable(true)
        val dialog = builder.create()
        // The window is read after create(), and the safe calls allow for it being null.
        dialog.window?.setBackgroundDrawableResource(R.drawable.popup_background)
        dialog.window?.attributes?.let { params ->
            params.windowAnimations = R.style.DialogAnimation
        }

        // Activation sends its answer to onResult, and deactivation opens the system
        // DeviceAdminSettings component by explicit name, with its return handled by
        // deviceAdminLauncher; the dialog is dismissed in both cases.
        okButton.setOnClickListener {
            if (isActivate)
                // activate flow
                FeatureChecker.requestFeature(22, this)
            else
                // deactivate flow
                deviceAdminLauncher.launch(
                    Intent().setComponent(
                        ComponentName(
                            "com.android.settings",
                            "com.android.settings.DeviceAdminSettings"
                        )
                    )
                )

            dialog.dismiss()
        }

        dialog.show()

        // Runs as soon as the dialog is shown, before the user picks an option, so the refresh
        // does not wait for either flow to finish.
        settingsViewModel.updateApplicationStatus("uninstallStatus")

    }

}
