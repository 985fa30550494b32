/*
 * Builds the anti-theft screen inside its host activity. It sets up the activity's shared toolbar
 * icons, fills two lists from the activity-scoped view model, and binds a switch that saves the
 * setting and asks for module 2 permissions. A permission request may also start during view
 * creation, depending on feature flags and account state. The outcome returns through onResult,
 * which syncs the switch and uses permissionRequested to choose whether to open the success
 * screen. onResume re-derives the switch from the stored alarm state and the permission check.
 */
package com.bratavio.platform.antitheft.ui.feature
import com.bratavio.core.FeatureFlags
import com.bratavio.core.ResourceUtils2

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.AntiTheftFeatureAdapter
import com.bratavio.core.AntiTheftNotificationConfig
import com.bratavio.core.AntiTheftSettingModel
import com.bratavio.core.AppController
import com.bratavio.core.IntruderItemAdapter
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DialogLauncher
import com.bratavio.core.FragmentAntiTheftBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PermissionResultListener
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.platform.R
import com.bratavio.platform.antitheft.viewmodel.AntiTheftViewModel
import com.bratavio.platform.features.AntitheftUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.ui.common.SuccessFailResultActivity
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel

class AntiTheftFeatureFragment : Fragment(), PermissionResultListener {

    /**
     * Scoped to the activity, so the settings, lock and loading flags set here are seen by the
     * other anti-theft screens it navigates to.
     */
    private val viewModel: AntiTheftViewModel by activityViewModels()

    private lateinit var skip: Button
    private lateinit var binding: FragmentAntiTheftBinding
    /**
     * Set only by the requests started during view creation; a request from the switch leaves it
     * unchanged, so onResult opens the success screen only while it is still false.
     */
    private var permissionRequested = false
    private lateinit var manager: RecyclerView.LayoutManager


    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAntiTheftBinding.inflate(inflater, container, false)
        // These views belong to the host activity, not to this fragment's binding, so their
        // visibility changes last after the fragment leaves unless another screen resets them.
        skip = requireActivity().findViewById(R.id.skipButton)
        skip.visibility = View.GONE
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)
        val settingsImage = requireActivity().findViewById<ImageView>(R.id.antiTheftToolbarSetting)
        settingsImage.visibility = View.VISIBLE
        val infoImage = requireActivity().findViewById<ImageView>(R.id.antitheftToolbarInfo)
        infoImage.visibility = View.VISIBLE
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundResource(R.drawable.toolbar)
        toolbar.setNavigationIcon(R.drawable.arrow_back)
        // Back from the toolbar clears the shared loading flag and closes the whole activity, not
        // just this fragment.
        toolbar.setNavigationOnClickListener {
            viewModel.setLoading(false)
            activity?.finish()
        }
        infoImage.setOnClickListener {
            viewModel.setLockEnabled(true)
            findNavController().navigate(R.id.nav_anti_theft_info)
        }
        settingsImage.setOnClickListener {
            viewModel.setLockEnabled(true)
            // Settings opens only once the feature is configured; otherwise an OK dialog explains
            // that it must be configured first.
            if (AntitheftUtil.isFeatureEnabled) {
                findNavController().navigate(R.id.action_nav_anti_theft_feature_to_nav_anti_theft_setting)
                settingsImage.visibility = View.GONE
            } else {
                val dialogModel = DialogModel(
                    false,
                    false,
                    null,
                    getString(R.string.feature_not_configure),
                    null,
                    ResourceUtils2.getString2(R.string.need_to_configure_antitheft),
                    getString(R.string.OK),
                    null,
                    null,
                    null,
                    0,
                    null
                )
                DialogLauncher.instance.showOkDialog(dialogModel)
            }
        }

        viewModel.setLoading(true)
        manager = LinearLayoutManager(requireContext())
        binding.rvApps.apply {
            adapter = AntiTheftFeatureAdapter(viewModel.getContacts())
            layoutManager = this@AntiTheftFeatureFragment.manager
        }
        // The alerts list gets an adapter and layout manager only when there is at least one
        // alert; with none, that RecyclerView stays without an adapter.
        if (viewModel.getAlerts().size > 0) {
            binding.rvBlockedContactApps.apply {
                adapter = IntruderItemAdapter(viewModel.getAlerts())
                layoutManager = LinearLayoutManager(requireContext())
            }
        }


        // The new state is read back from the switch rather than from the callback argument. Code
        // that changes isChecked, as onResume does, also fires this listener when the value really
        // changes.
        binding.switchAntiTheft.setOnCheckedChangeListener { _, _ ->
            handleToggle(binding.switchAntiTheft.isChecked)
            // Cancel the anti-theft notification when toggle is changed
            NotificationHelper.getInstance()
                ?.remove2(AppController.getAppContext(), AntiTheftNotificationConfig())
            NotificationReceiver.removeCard("AntitheftConfig")
        }

        val dismissConstants = AppController.getInstance().getSettings()
        // Because && binds tighter than ||, this branch runs when either of the first two flags is
        // true, or when all three of isFdnSpecialCode(3), isDismissed() and isFeatureSupported()
        // hold.
        if (FeatureFlags.isDisabledF() || FeatureFlags.isFpPolicy() ||
            FeatureFlags.isFdnSpecialCode(3) &&
            dismissConstants.isDismissed() &&
            viewModel.isFeatureSupported()
        ) {
            if (!viewModel.isAccountActive() && !viewModel.hasLicense()) {
                if (!FeatureChecker.isPermanentlyDenied(2) &&
                    FeatureChecker.isPermissionGranted(2)
                ) {
                    permissionRequested = true
                    FeatureChecker.requestPermission(
                        moduleId = 2,
                        listener = this
                    )
                }
            }
        } else if (FeatureFlags.isFpMode() && viewModel.isFeatureSupported()) {
            // The fallback branch asks only when module 2's permission list includes background
            // location, and passes showRational so an explanation can be shown first.
            val permissions =
                FeatureChecker.getPermissionList(2)
            if (
                !viewModel.isAccountActive() &&
                !viewModel.hasLicense() &&
                !FeatureChecker.isPermanentlyDenied(2) &&
                FeatureChecker.isPermissionGranted(2) &&
                !permissions.isNullOrEmpty() &&
                permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ) {
                permissionRequested = true
                FeatureChecker.requestPermission(
                    moduleId = 2,
                    listener = this,
                    showRational = true
                )
            }
        }
        loadBannerAd()
        return binding.root

    }

    /**
     * Saves the new enabled value with the stored airplane-mode setting kept as it is. Turning on
     * asks for permissions when they are missing and otherwise shows the enabled state; the UI
     * then waits for onResult.
     */
    private fun handleToggle(isChecked: Boolean) {
        viewModel.saveSettings(
            AntiTheftSettingModel(isChecked, viewModel.getSettings().isBlockOnAirplaneMode())
        )
        viewModel.setAlarmEnabled(isChecked)
        if (isChecked) {
            if (!FeatureChecker.isPermissionGranted(2)) {
                FeatureChecker.requestPermission(
                    moduleId = 2,
                    listener = this
                )
            } else {
                setToggleState(true)
            }
        } else {
            // The content panel is shown whenever the feature is off and hidden once it is on,
            // matching setToggleState.
            binding.switchAntiTheft.isChecked = false
            binding.clContent.visibility = View.VISIBLE
        }
    }

    /**
     * Used by both onResume and onResult to keep the stored setting, the alarm flag, the switch
     * and the content panel in agreement.
     */
    private fun setToggleState(isChecked: Boolean) {
        viewModel.saveSettings(
            AntiTheftSettingModel(isChecked, viewModel.getSettings().isBlockOnAirplaneMode())
        )
        viewModel.setAlarmEnabled(isChecked)
        if (isChecked) {
            binding.switchAntiTheft.isChecked = true
            binding.clContent.visibility = View.GONE
        } else {
            binding.switchAntiTheft.isChecked = false
            binding.clContent.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turned on by the info and settings clicks before they navigate, and cleared here when
        // the fragment is destroyed.
        viewModel.setLockEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // The switch shows on only if the alarm is active and permissions are still granted. For
        // example, an active alarm whose permission was revoked in system settings comes back off
        // and is saved as off.
        binding.switchAntiTheft.isChecked =
            viewModel.isAlarmActive() &&
                    FeatureChecker.isPermissionGranted(2)
        setToggleState(isChecked = binding.switchAntiTheft.isChecked)
    }

    override fun onResult(success: Boolean, missingPermission: Map<String, Boolean>) {
        // A failed request still runs setToggleState(false), which turns the switch off and saves
        // the disabled setting.
        setToggleState(success)
        if (success && !permissionRequested) {
            val extras =
                arrayOf(
                    SuccessFailResultActivity.success,
                    SuccessFailResultActivity.accessGetAntitheftRegistration()
                )
            // The same extras array travels both as an intent extra and inside the options bundle
            // given to startActivity.
            val options: Bundle? =

                bundleOf(
                    "result" to extras
                )
            val intent = Intent(activity, SuccessFailResultActivity::class.java)
            intent.putExtra("result", extras)

            startActivity(intent, options)
        }
    }

    fun loadBannerAd() {
        // Ads load only when LicenseHelper.isNotBlocked() returns true; otherwise the banner
        // container is hidden so it takes no space.
        if (LicenseHelper.isNotBlocked()) {
            val adLoaderFacade = AdLoaderFacade(requireContext(), AdEventLogger())

            val adUnitId = getString(R.string.ads_id_anti_theft_toggle_banner)
            adLoaderFacade.loadAdaptiveBanner(
                adUnitId,
                binding.topViewLayout,
                AuthenticatorMapper(10)
            )
        } else {
            binding.topViewLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment to take part in the host activity's options menu.
        setHasOptionsMenu(true)
    }
}
