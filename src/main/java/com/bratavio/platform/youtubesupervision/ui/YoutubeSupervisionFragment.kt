/*
 * Runs the YouTube supervision screen: a switch that turns supervision on or off, two lists of
 * filter options that open their own screens, and a header that shows the registered account
 * e-mail. Turning the switch on asks for feature 19's permissions, and the answer comes back
 * through onResult(enabled, missingPermission). When the backend is not ready or no e-mail is
 * stored, onCreateView starts a registration check whose answer comes back through
 * onResult(result) and is handled by its type. bindToggleTouch keeps the dividers and touch
 * blocking in step with the switch, and onValue reads the divider state to decide whether a list
 * tap may navigate.
 */
package com.bratavio.platform.youtubesupervision.ui
import com.bratavio.core.ResourceUtils2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AllowedFilterAdapter
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.CentralConsoleResponse
import com.bratavio.core.ColorIds
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DetailsAdapter
import com.bratavio.core.DialogLauncher
import com.bratavio.core.InfoDialog
import com.bratavio.core.LayoutIdentifiers
import com.bratavio.core.Logger2
import com.bratavio.core.R
import com.bratavio.core.NetworkUtils
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.RdmUtil
import com.bratavio.core.ResultCallback4
import com.bratavio.core.StringCallback
import com.bratavio.core.StringRes
import com.bratavio.core.StringResourceIds
import com.bratavio.core.StringUtils3
import com.bratavio.core.TextValue
import com.bratavio.core.UiUtil
import com.bratavio.core.ValidationUtils
import com.bratavio.core.YoutubeSupervisionFragmentBinding
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

/**
 * Acts as the callback for list item taps (StringCallback), the feature permission request
 * (PermissionResultListener) and the asynchronous registration check (ResultCallback4), so all
 * three results come back into this fragment.
 */
class YoutubeSupervisionFragment : Fragment(), StringCallback, PermissionResultListener, ResultCallback4 {

    private val logTag = "YoutubeSupervision"
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private lateinit var binding: YoutubeSupervisionFragmentBinding
    /**
     * Two layout managers are created because a RecyclerView will not take a LayoutManager that is
     * already attached to another one; manager serves itemList and managerRv serves secondaryList.
     */
    private lateinit var manager: RecyclerView.LayoutManager
    private lateinit var managerRv: RecyclerView.LayoutManager
    /**
     * Both adapters report taps here by item id, so every tap on either list ends up in onValue.
     */
    private var itemListener: StringCallback = this
    /**
     * Toolbar views owned by the activity, not by this fragment's binding, so they stay on screen
     * after navigation unless they are hidden before navigating away.
     */
    private var infoIcon: ImageView? = null
    private lateinit var settings: ImageView
    /**
     * Mirrors the switch state; it is set in onToggleClick and onResume and read by
     * onRestrictedClick.
     */
    private var toggleChecked = false

    private var registrationPending: Boolean = true

    /**
     * Needs a live network, because the check runs through the view model and reports back to
     * onResult(result), where the loading animation is hidden again. Offline, only a dialog is
     * shown and no check is started.
     */
    private fun checkProductRegistration() {

        Logger2.logMessage("ANTITHEFT", 1, "$logTag checkProductIsAlreadyRegistered()")

        if (NetworkUtils.isNetworkConnected(requireContext())) {
            showLoading()

            viewModel.checkIsProductAlreadyRegistered(this)
        } else {

            InfoDialog.showInfoDialog(
                requireActivity(),
                getString(StringRes.dlg_no_internet),
                null, getString(StringResourceIds.youtube_supervision)
            )

        }
    }

    /**
     * The loading animation and the header image take the same spot, so showing one always hides
     * the other.
     */
    private fun showLoading() {
        binding.animationView.visibility = View.VISIBLE
        binding.headerImage.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.animationView.visibility = View.GONE
        binding.headerImage.visibility = View.VISIBLE
    }

    /**
     * Registered means the backend is ready and a non-empty e-mail is stored. In that case the
     * e-mail is shown in orange as the title, with the login hint as the subtitle. Otherwise the
     * title is hidden and the subtitle says the device is not registered.
     */
    private fun applyRegistrationState() {

        if (viewModel.isBackendReady() && !StringUtils3.isEmpty(viewModel.getUserEmailId())) {
            val userEmail = viewModel.getUserEmailId()
            val subTitle = getString(StringResourceIds.to_view_report_via_login)
            val color = AppController.getAppContext().resources.getColor(R.color.qh_orange)
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = subTitle
            binding.titleText.text = userEmail
            binding.titleText.setTextColor(color)
            binding.titleText.isSelected = true
            binding.titleText.isSelected = true
            binding.headerImage.visibility = View.VISIBLE
        } else {
            binding.subtitleText.text =  ResourceUtils2.getString2(StringRes.device_not_registered)
            binding.titleText.visibility = View.GONE
            // Keeps the header hidden while a check is still loading, so a refresh that lands
            // mid-check does not cover the animation.
            binding.headerImage.visibility =
                if (binding.animationView.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        }
    }


    /**
     * Call this after every change to the switch. While supervision is on, the dividers are hidden
     * and scroll view touches pass through. While it is off, the dividers show and touches are
     * consumed. onValue treats a visible top divider as the off state.
     */
    private fun bindToggleTouch() {

        if (binding.supervisionSwitch.isChecked) {
            binding.topDivider.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE


            binding.scrollView.setOnTouchListener { v, event ->
                passTouch(v, event)
            }

        } else {
            binding.topDivider.visibility = View.VISIBLE
            binding.bottomDivider.visibility = View.VISIBLE

            // Swallow touches while supervision is switched off
            binding.scrollView.setOnTouchListener { v, event ->
                blockTouch(v, event)
            }
        }

    }

    /**
     * Returning false leaves the touch unconsumed, so the scroll view and its lists handle it
     * normally.
     */
    private fun passTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning true marks the touch as consumed, so the scroll view does not act on it.
     */
    private fun blockTouch(v: View, event: MotionEvent): Boolean {
        return true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = YoutubeSupervisionFragmentBinding.inflateView(inflater, container, false)
        (activity as AppCompatActivity).supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)

        manager = LinearLayoutManager(requireContext())
        managerRv = LinearLayoutManager(requireContext())


        // Raised for as long as this view exists and lowered again in onDestroyView.
        viewModel.filterEnabled = true
        // Looked up in the activity because the icon sits in the activity's toolbar; the safe
        // calls allow for it being absent.
        infoIcon = requireActivity().findViewById(LayoutIdentifiers.youtubeSupervisionInfo)
        infoIcon?.visibility = View.VISIBLE

        // Fills the header from the stored state right away, before any registration check has
        // answered.
        refreshOnUiThread()


        infoIcon?.setOnClickListener { onInfoClick(it) }

        binding.supervisionSwitch.setOnClickListener { onToggleClick(it) }

        binding.itemList.run {

            val list = viewModel.getBlockFilterOptions(context)

            adapter = DetailsAdapter(list, itemListener)

            layoutManager = manager
        }

        binding.secondaryList.run {
            adapter = AllowedFilterAdapter(viewModel.getAllowedFilterOptions(), itemListener)
            layoutManager = managerRv
        }

        settings = requireActivity().findViewById(LayoutIdentifiers.youtubeControlToolbarSetting)
        settings.visibility = View.VISIBLE
        settings.setOnClickListener { onSettingsClick(it) }

         // Uses the inverse of the registered test in applyRegistrationState, so the check only
         // runs when the header would show "not registered".
         if (!viewModel.isBackendReady() || StringUtils3.isEmpty(viewModel.getUserEmailId())) {
             checkProductRegistration()
         }



        binding.headerImage.setOnClickListener { onRestrictedClick(it) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lowers the flag that onCreateView raised.
        viewModel.filterEnabled = false
    }

    /**
     * The toolbar icons are hidden before navigating because they belong to the activity and would
     * otherwise stay visible over the info screen.
     */
    private fun onInfoClick(view: View) {
        infoIcon?.visibility = View.GONE
        settings.visibility = View.GONE
        viewModel.showInformation(true)

        findNavController(this).navigate(LayoutIdentifiers.action_nav_youtube_supervision_to_info)

        (activity)?.run {
            overridePendingTransition(
                AnimRes.push_left,
                AnimRes.push_left_out
            )
        }
    }

    /**
     * Turning the switch on only requests feature 19's permissions; supervision is stored as
     * enabled later, in onResult(enabled, missingPermission). Turning it off is stored at once and
     * the touch handling is rebound here.
     */
    private fun onToggleClick(view: View) {

        toggleChecked = binding.supervisionSwitch.isChecked

        if (binding.supervisionSwitch.isChecked) {
            FeatureChecker.requestFeaturePermissions(
                19,
                this
            )
        } else {
            viewModel.setSupervisionEnabled(binding.supervisionSwitch.isChecked)
            bindToggleTouch()
        }


        // Log if enabled in configuration
        if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred(
                "CAT_YOUTUBE_SUPERVISION",
                1,
                FeatureChecker.getFeatureStatus(19)
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Shows the switch as on only if the stored setting is on and feature 19's permissions are
        // still held. For example, if a permission was revoked while the screen was away, the
        // switch comes back off even though the setting is still on.
        binding.supervisionSwitch.isChecked = viewModel.isSupervisionEnabled() && FeatureChecker.hasFeaturePermissions(
            19)
        bindToggleTouch()
        // Kept in step with the switch as it was just set, so the header click check matches what
        // the user sees.
        toggleChecked =  binding.supervisionSwitch.isChecked
        refreshOnUiThread()


        // Log if enabled in configuration
        if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred(
                "CAT_YOUTUBE_SUPERVISION",
                1,
                FeatureChecker.getFeatureStatus(19)
            )
        }
    }


    /**
     * Stores whether the permission request succeeded as the supervision setting. The call to
     * onResume then sets the switch again from that setting plus the permission check, so a failed
     * request leaves the switch off.
     */
    override fun onResult(enabled: Boolean, missingPermission: Map<String, Boolean>) {

        if (enabled) {
            viewModel.setSupervisionEnabled(true)
        } else {
            viewModel.setSupervisionEnabled(false)

        }

        bindToggleTouch()
        onResume()

    }

    private fun onSettingsClick(view: View) {


        // Settings open only while supervision is stored as enabled; otherwise an OK dialog
        // explains that the feature must be set up first.
        if (viewModel.isSupervisionEnabled()) {
            findNavController(this).navigate(
                LayoutIdentifiers.action_nav_youtube_control_to_nav_settings
            )

            // Hidden only on the navigating path, after the navigate call, because these activity
            // toolbar icons would otherwise show on the settings screen.
            settings.visibility = View.GONE
            infoIcon?.visibility = View.GONE

        } else {
            // Show ok dialog

            val dlgModel = DialogModel(
                false,
                false,
                null,
                getString(StringRes.feature_not_configure),
                null,
                ResourceUtils2.getString2(StringRes.need_to_configure_youtube_control),
                getString(StringRes.OK),
                null,
                null,
                null,
                0,
                null
            )
            DialogLauncher.instance.showOkDialog(dlgModel)

        }

    }

    override fun onValue(id: String) {

        // A hidden top divider means bindToggleTouch last saw the switch on, so list taps only
        // navigate while supervision is on. Ids that match none of the five cases are ignored.
        if (binding.topDivider.visibility != View.VISIBLE) {
            when (id) {

                "BlockedBySearchHistory" -> {

                    findNavController(this).navigate(
                        LayoutIdentifiers.action_nav_youtube_supervision_to_block_by_search_history
                    )
                }

                "BlockedByCategories" -> {


                    findNavController(this).navigate(
                        LayoutIdentifiers.action_nav_youtube_supervision_to_block_by_categories
                    )
                }

                "BlockedChannelAndVideos" -> {

                    findNavController(this).navigate(
                        LayoutIdentifiers.action_nav_youtube_supervision_to_block_channel_and_videos
                    )
                }

                "AllowedChannelAndVideos" -> {

                    findNavController(this).navigate(
                        LayoutIdentifiers.action_nav_youtube_supervision_to_allowed_channel_and_videos
                    )
                }

                "BlockByKeyword" -> {

                    findNavController(this).navigate(
                        LayoutIdentifiers.action_nav_youtube_supervision_to_block_by_keywords
                    )
                }
            }

        }
    }

    /**
     * Receives the answer to the registration check started in checkProductRegistration. The
     * loading state is cleared first for any result. The handling then depends on the result's
     * type, and a null result or any other type matches no branch.
     */
    override fun onResult(result: Any?) {


        Logger2.logMessage("ANTITHEFT", 1, "$logTag updateResult - result = $result")

         hideLoadingOnUiThread()

        when (result) {

            is TextValue -> {
                parseResponseCheckProductKeyRegistration(result)
            }
            is CentralConsoleResponse -> {
                parseResponseCreateNewCentralConsoleAccount(result)
            }
        }
    }

    /**
     * Goes through the activity's UI thread because onResult(result) may arrive off the main
     * thread. If the fragment is detached, activity is null and nothing runs.
     */
    private fun hideLoadingOnUiThread() {

        activity?.run {
            runOnUiThread {
                hideLoading()
            }
        }
    }

    /**
     * Same threading pattern as hideLoadingOnUiThread, applied to the registration header.
     */
    private fun refreshOnUiThread() {

        activity?.run {
            runOnUiThread {
                applyRegistrationState()
            }
        }
    }

    /**
     * Parse response of CheckProductKeyRegistration
     */
    private fun parseResponseCheckProductKeyRegistration(response: TextValue?) {

        Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration")

        var message = ""
        when (response) {
            null -> {
                Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration response null")


                // Builds the user message from the activity and the view model's maxItems through
                // ValidationUtils.
                message = ValidationUtils.getResponseMessage(requireActivity(), viewModel.maxItems)

                registrationPending = true
                refreshOnUiThread()

                InfoDialog.showInfoDialog(
                    requireActivity(),
                    message,
                    null, getString(StringResourceIds.youtube_supervision)
                )
                return
            }
            else -> {

                // Status is compared case-insensitively, so "success" and "SUCCESS" both match.
                if (response.status.equals(
                        "SUCCESS",
                        ignoreCase = true
                    )
                ) {
                    // success, account already registered
                    Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration account already registered")

                        // Mark the account as registered
                        viewModel.updateAppLockState(true)

                    // Update registration status flag
                    registrationPending = false

                    // Store the e-mail from the response
                    Handler(Looper.getMainLooper()).post { saveResponseAccount(response) }

                    refreshOnUiThread()

                } else if ((viewModel.isBackendReady() && response.status
                        .equals(
                            "ERROR",
                            ignoreCase = true
                        )) && ((response.errorCode) == 178) || (response.errorCode) == 800
                ) {
                    // product is expire

                    Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration product is expired continue with free")

                    // Mark account as registered, even it is expire
                    viewModel.updateAppLockState(true)

                    // Update registration status flag
                    registrationPending = false
                    refreshOnUiThread()
                } else {
                    Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration create new account")

                    // Update registration status flag
                    registrationPending = true

                    // The isEmpty check guards the non-null assertion on text.
                    if (!StringUtils3.isEmpty(response.text)) {
                        // Response contains an e-mail, store it
                        viewModel.saveEmail(response.text!!)
                    }

                    // Mark as not registered
                    viewModel.updateAppLockState(false)

                    refreshOnUiThread()
                }
            }
        }

    }

    /**
     * Save response account
     *
     * @param response registration check response
     */
    private fun saveResponseAccount(response: TextValue) {

        if (!StringUtils3.isEmpty(response.text)) {
            // Response contains an e-mail, store it
            viewModel.saveEmail(response.text!!)
        }

    }


    /**
     * Parse response of CreateNewCentralConsoleAccount
     *
     * @param response account creation response
     */
    private fun parseResponseCreateNewCentralConsoleAccount(response: CentralConsoleResponse?) {

        if (response == null) {

            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCreateNewCentralConsoleAccount response null")


            val message = ValidationUtils.getResponseMessage(
                requireActivity(),
                viewModel.maxItems
            )

            InfoDialog.showInfoDialog(
                requireActivity(),
                message,
                null, getString(StringResourceIds.youtube_supervision)
            )
            return
        }

        if (response.status.equals("SUCCESS", ignoreCase = true)) {
            // ************************************* success ***************************

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 1,
                    "FrgAtRegistration: Create central console Account created")
            }

            // Mark the account as registered

            viewModel.updateAppLockState(true)




            // Runs the card removal on its own thread so this callback does not wait for it.
            val thread = Thread {
                runMetaProtectTask()
            }
            thread.start()

            refreshOnUiThread()

        }  else {
            // ************************************* failure ***************************

            // Mark as not registered

            viewModel.updateAppLockState(false)

            refreshOnUiThread()

        }
    }

    private fun runMetaProtectTask() {
        NotificationReceiver.removeCard("ConfigMetaProtect")
    }

    /**
     * Reacts to a header image tap only while the switch was last seen on. The account state then
     * decides where the tap leads.
     */
    private fun onRestrictedClick(view: View) {
        if (!toggleChecked) return

        // A device without a ready backend or a stored e-mail goes to sign-up. Otherwise
        // userRegion is opened.
        if (!viewModel.isBackendReady() || StringUtils3.isEmpty(viewModel.getUserEmailId())) {
            RdmUtil.startSignUpActivity(context, getString(StringResourceIds.youtube_supervision))
        } else {
            // Hands the value from getUserRegion to UiUtil.openUrl with the flag set to true.
            viewModel.getUserRegion().run {
                UiUtil.openUrl(requireContext(), this, true  )
            }
        }
    }

}
