/*
 * Drives a screen-time settings screen: an on/off switch, hour and minute pickers for a time
 * value, rows that lead to other destinations, a banner ad and a registration status area. On view
 * creation it wires listeners and fills the pickers from the activity-scoped ScreenTimeViewModel.
 * Unless a logged-in user already has a non-blank key from refreshState, it asks the view model to
 * check registration, passing itself as the callback. Results come back through onResult(Any?),
 * which hides the progress animation and sends a TextValue to the registration-check parser or a
 * CentralConsoleResponse to the account-creation parser. Both parsers end in manageCCMVisibility,
 * which redraws the status labels, and onResume reapplies the switch and status from the view
 * model.
 */
package com.bratavio.platform.screentime.ui
import com.bratavio.core.ResourceUtils2

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.CentralConsoleResponse
import com.bratavio.core.ColorIds
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DrawableResources
import com.bratavio.core.FeatureFlags
import com.bratavio.core.FragmentScreenTimeBinding
import com.bratavio.core.InfoDialog
import com.bratavio.core.IntruderStrings
import com.bratavio.core.LicenseHelper
import com.bratavio.core.Logger2
import com.bratavio.core.NetworkUtils
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.ResultCallback4
import com.bratavio.core.StringIds
import com.bratavio.core.StringRes2
import com.bratavio.core.StringUtils3
import com.bratavio.core.TextValue
import com.bratavio.core.UiUtil
import com.bratavio.core.ValidationUtils
import com.bratavio.core.ViewIds11
import androidx.navigation.fragment.findNavController
import com.bratavio.core.RdmUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.screentime.viewmodel.ScreenTimeViewModel

/**
 * Serves as its own permission-result listener, generic async-result callback and click listener
 * for the three rows.
 */
class ScreenTimeFragment : Fragment(), PermissionResultListener, ResultCallback4, View.OnClickListener {
    private lateinit var binding: FragmentScreenTimeBinding
    private val viewModel: ScreenTimeViewModel by activityViewModels()
    /**
     * Looked up in the activity's view hierarchy rather than the binding; hidden before each
     * navigation away from this screen.
     */
    private var toolbarInfoView: ImageView? = null
    /**
     * Flipped by each bottom-row click; true means the button bar is shown with the down arrow.
     */
    private var expanded = false
    private val logTag = "ScreenTimeFragment"
    /**
     * Set by parseCheckRegistrationResponse: true after a null or unrecognised response, false
     * after success or the expired case.
     */
    private var createNewAccount = true
    /**
     * Written by the LiveData observer added in manageCCMVisibility and copied into valueText
     * there.
     */
    var ccmMessage = ""


    /**
     * A null response shows an error dialog and returns without touching registration or the
     * status area. A status of "SUCCESS" in any letter case marks the app registered, and any
     * other status marks it unregistered; both of those paths then redraw the status.
     */
    private fun parseCreateAccountResponse(centralConsoleResponse: CentralConsoleResponse?) {
        if (centralConsoleResponse == null) {
            Logger2.logMessage("SCREEN_TIME", 1, "$logTag parseResponseCreateNewCentralConsoleAccount response null")
            InfoDialog.showInfoDialog(
                requireActivity(), ValidationUtils.getResponseMessage(requireActivity(), viewModel.getErrorCode())!!,
                null, getString(StringIds.screen_time)
            )
            return
        }
        if (centralConsoleResponse.status.equals("SUCCESS", ignoreCase = true)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCREEN_TIME", 1, "FrgAtRegistration: Create central console Account created")
            }
            viewModel.setRegistered(true)
            // The card removal runs on a new thread, so this method does not wait for it.
            Thread { NotificationReceiver.removeCard("ConfigMetaProtect") }.start()
        } else {
            viewModel.setRegistered(false)
        }
        manageCCMVisibility()
    }

    /**
     * The hour picker's value is the hour itself, but the minute picker's value is an index into
     * viewModel.pages. For example, if pages were ["0","15","30"], index 2 would save 30 minutes,
     * so each entry must parse as an integer.
     */
    private fun saveSelectedTime() {
        viewModel.saveSelectedTime(binding.hourPicker.value,
            viewModel.pages[binding.minutePicker.value].toInt())
    }

    private fun setupDurationPicker() {
        with(binding) {
            minutePicker.minValue = 0
            // One picker index per entry in pages, so index i displays pages[i].
            minutePicker.maxValue = viewModel.pages.size - 1
            minutePicker.displayedValues = viewModel.pages
            minutePicker.wrapSelectorWheel = true
            minutePicker.value = viewModel.getSelectedDurationIndex()
            // selectionDividerHeight is only available from API 29, which is the first level above
            // P.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                minutePicker.selectionDividerHeight = 1
            }
            thumbnailImage.setImageDrawable(context?.getDrawable(UiUtil.getAppIcon()))
        }
    }

    private fun setupHourPicker() {
        with(binding) {
            hourPicker.minValue = 0
            // Covers hours 0 to 23, and wrapping lets scrolling past 23 return to 0.
            hourPicker.maxValue = 23
            hourPicker.wrapSelectorWheel = true
            hourPicker.value = viewModel.getSelectedHour()
            // Only user scrolling changes the footer. Hours 0 to 3 hide it and 4 or more show it,
            // so picking 5 makes it visible; the initial value set above does not fire this
            // listener.
            hourPicker.setOnValueChangedListener { _, _, newVal ->
                if (newVal <= 3) binding.footerLayout.visibility = View.GONE
                else if (newVal >= 4) binding.footerLayout.visibility = View.VISIBLE
            }
            thumbnailImage.setImageDrawable(context?.getDrawable(UiUtil.getAppIcon()))
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                hourPicker.selectionDividerHeight = 1
            }
        }
    }

    /**
     * The banner is loaded only when LicenseHelper.isNotBlocked is true; otherwise the ad
     * container is removed from the layout.
     */
    private fun loadBannerAd() {
        if (LicenseHelper.isNotBlocked()) {
            AdLoaderFacade(requireContext(), AdEventLogger()).loadAdaptiveBanner(
                getString(StringRes2.ads_id_screen_time_toggle_banner),
                binding.vgAds, AuthenticatorMapper(10)
            )
        } else {
            binding.vgAds.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the license feature is absent. With a network connection it shows the
     * progress animation and asks the view model to check registration, and the reply arrives at
     * onResult(Any?). Without a connection it shows a dialog and sends no request.
     */
    private fun checkProductRegistration() {
        if (!FeatureFlags.isLicenseFeatureNotPresent()) {
            Logger2.logMessage("SCREEN_TIME", 1, "$logTag checkProductIsAlreadyRegistered()")
            if (NetworkUtils.isNetworkConnected(requireContext())) {
                showRegistrationProgress()
                viewModel.requestRegistration(this)
            } else {
                InfoDialog.showInfoDialog(
                    requireActivity(),
                    getString(IntruderStrings.dlg_no_internet),
                    null,
                    getString(StringIds.screen_time)
                )
            }
        }
    }

    /**
     * Swaps the center icon for the animation; hideRegistrationProgressOnUi swaps them back.
     */
    private fun showRegistrationProgress() {
        binding.animationView.visibility = View.VISIBLE
        binding.centerIcon.visibility = View.GONE
    }

    /**
     * Enabling makes all three rows clickable and hides the divider; disabling reverses both, so
     * row clicks stop reaching onClick.
     */
    private fun setSwitchEnabled(enable: Boolean) {
        if (enable) {
            binding.divider.visibility = View.INVISIBLE
            binding.bottomRow.isClickable = true
            binding.topRow.isClickable = true
            binding.middleRow.isClickable = true
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.bottomRow.isClickable = false
            binding.topRow.isClickable = false
            binding.middleRow.isClickable = false
        }
    }

    /**
     * Posting through runOnUiThread lets the callback paths call this method, and nothing runs
     * while no activity is attached. When the license feature is present, a logged-in user with a
     * non-blank refreshState key sees the login-report prompt and the orange ccmMessage. Anyone
     * else sees the not-registered label with the value hidden. When the feature is absent, the
     * whole toggle layout is hidden.
     */
    private fun manageCCMVisibility() {
        if (!FeatureFlags.isLicenseFeatureNotPresent()) {
            activity?.runOnUiThread {
                val isLoggedIn = viewModel.isLoggedIn()
                if (isLoggedIn) {
                    val key = viewModel.refreshState()
                    if (!StringUtils3.isBlank(key.toString())) {
                        // valueText takes ccmMessage as it stands now; later emissions update the
                        // field but show up only on the next call.
                        viewModel.getCcmMessageLiveData().observe(viewLifecycleOwner) { text ->
                            text?.also { ccmMessage = text }
                        }
                        val offColor = AppController.getAppContext().resources
                            .getColor(ColorIds.qh_orange)
                        val message = getString(StringIds.to_view_report_via_login)
                        binding.valueText.visibility = View.VISIBLE
                        binding.labelText.visibility = View.VISIBLE
                        binding.labelText.text = message
                        binding.valueText.text = ccmMessage
                        binding.valueText.setTextColor(offColor)
                        binding.valueText.isSelected = true
                        binding.centerIcon.visibility = View.VISIBLE
                        // Returning here skips the not-registered branch below.
                        return@runOnUiThread
                    }
                }
                binding.labelText.text =
                    ResourceUtils2.getString2(IntruderStrings.device_not_registered)
                binding.valueText.visibility = View.GONE
                binding.centerIcon.visibility = View.VISIBLE
            }
        } else {
            activity?.runOnUiThread {
                binding.toggleLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A null response shows an error dialog after redrawing the status, leaving the registered
     * flag untouched. "SUCCESS" marks the app registered and stores any returned key. The expired
     * case also counts as registered, and any other response marks the app unregistered but still
     * stores a returned key.
     */
    private fun parseCheckRegistrationResponse(response: TextValue?) {
        Logger2.logMessage("SCREEN_TIME", 1, "$logTag parseResponseCheckProductKeyRegistration")
        if (response == null) {
            Logger2.logMessage("SCREEN_TIME", 1, "$logTag parseResponseCheckProductKeyRegistration response null")
            val message = ValidationUtils.getResponseMessage(requireActivity(), viewModel.getErrorCode())
            createNewAccount = true
            manageCCMVisibility()
            InfoDialog.showInfoDialog(
                requireActivity(), message!!,
                null, getString(StringIds.screen_time)
            )
            return
        }
        if (response.status.equals("SUCCESS", ignoreCase = true)) {
            Logger2.logMessage("SCREEN_TIME", 1, "$logTag parseResponseCheckProductKeyRegistration account already registered")
            viewModel.setRegistered(true)
            createNewAccount = false
            // Storing is posted to the main looper, so it runs after this method returns, and the
            // manageCCMVisibility call below can run before the key is stored.
            Handler(Looper.getMainLooper()).post {
                if (!StringUtils3.isBlank(response.text)) {
                    viewModel.storeAccountKey(response.text!!)
                }
            }
        } else if ((viewModel.isLoggedIn() && response.status.equals("ERROR", ignoreCase = true) && response.errorCode == 178) || response.errorCode == 800) {
            Logger2.logMessage("SCREEN_TIME", 1, "$logTag parseResponseCheckProductKeyRegistration product is expired continue with free")
            viewModel.setRegistered(true)
            createNewAccount = false
        } else {
            Logger2.logMessage("SCREEN_TIME", 1, "$logTag parseResponseCheckProductKeyRegistration create new account")
            createNewAccount = true
            if (!StringUtils3.isBlank(response.text)) {
                viewModel.storeAccountKey(response.text!!)
            }
            viewModel.setRegistered(false)
        }
        manageCCMVisibility()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScreenTimeBinding.inflate(inflater, container, false)
        binding.bottomRow.setOnClickListener(this)
        binding.topRow.setOnClickListener(this)
        binding.middleRow.setOnClickListener(this)

        // Runs before anything below reads view model values for the status, switch or pickers.
        viewModel.initialize()

        // Toolbar info icon
        toolbarInfoView = requireActivity().findViewById(ViewIds11.screenTimeToolbarInfo)
        toolbarInfoView?.visibility = View.VISIBLE

        manageCCMVisibility()

        // Records that the info screen was shown, then navigates there with the push-left
        // animations.
        toolbarInfoView?.setOnClickListener {
            toolbarInfoView?.visibility = View.GONE
            viewModel.setInfoShown(true)
            findNavController().navigate(ViewIds11.action_nav_screen_time_to_nav_screen_time_info)
            activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        }

        // Switching on while feature 20 is not enabled requests it with this fragment as listener,
        // and onResult(Boolean, Map) enables screen time once it is granted. Row clickability
        // follows the switch at once, even while that request is pending.
        binding.enableSwitch.setOnClickListener {
            if (binding.enableSwitch.isChecked) {
                val featureId = 20
                if (!FeatureChecker.isLicenseFeatureEnabled(featureId)) {
                    FeatureChecker.requestLicenseFeature(featureId, this)
                } else {
                    viewModel.setScreenTimeEnabled(true)
                }
            } else {
                viewModel.setScreenTimeEnabled(binding.enableSwitch.isChecked)
            }
            setSwitchEnabled(binding.enableSwitch.isChecked)
        }

        // Keeps the switch and divider in step with the view model; enabled hides the divider.
        viewModel.getEnabledLiveData().observe(viewLifecycleOwner) { enabled ->
            binding.enableSwitch.isChecked = enabled!!
            if (enabled) binding.divider.visibility = View.INVISIBLE else binding.divider.visibility = View.VISIBLE
        }


        // Saving also collapses the button bar and resets the arrow to point right.
        binding.saveButton.setOnClickListener {
            binding.closeIcon.setImageDrawable(ResourceUtils2.getDrawable(DrawableResources.ic_baseline_keyboard_arrow_right_24))
            saveSelectedTime()
            binding.buttonBar.visibility = View.GONE
        }

        setupDurationPicker()
        setupHourPicker()

        // The registration check is skipped only for a logged-in user whose refreshState key is
        // non-blank.
        if (viewModel.isLoggedIn()) {
            val key = viewModel.refreshState()
            if (StringUtils3.isBlank(key.toString()))
                checkProductRegistration()
        } else {
            checkProductRegistration()
        }

        // Does nothing while the switch is off. A logged-in user with a key opens getAccountKey's
        // value through UiUtil.openUrl; anyone else is sent to sign-up.
        binding.centerIcon.setOnClickListener {
            if (binding.enableSwitch.isChecked) {
                if (viewModel.isLoggedIn()) {
                    val key = viewModel.refreshState()
                    if (!StringUtils3.isBlank(key.toString())) {
                        viewModel.getAccountKey()?.also { UiUtil.openUrl(requireContext(), it, true) }
                        return@setOnClickListener
                    }
                }
                RdmUtil.startSignUpActivity(
                    context,
                    ResourceUtils2.getString2(StringIds.screen_time)
                )
            }
        }
        loadBannerAd()
        return binding.root
    }

    /**
     * Refreshes the view model first, so the switch, row clickability and status below reflect
     * current values each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        binding.enableSwitch.isChecked = viewModel.isScreenTimeEnabled()
        setSwitchEnabled(binding.enableSwitch.isChecked)
        manageCCMVisibility()
    }

    /**
     * Only a granted result acts: it enables screen time and reruns the onResume steps to redraw
     * the screen.
     */
    override fun onResult(result: Boolean, missingPermission: Map<String, Boolean>) {
        if (result) {
            viewModel.setScreenTimeEnabled(true)
            onResume()
        }
    }

    /**
     * Ignored when the license feature is absent. Otherwise progress is hidden for any result,
     * including null, and types other than the two handled are dropped.
     */
    override fun onResult(result: Any?) {
        if (!FeatureFlags.isLicenseFeatureNotPresent()) {
            Logger2.logMessage("SCREEN_TIME", 1, "$logTag updateResult - result = $result")
            hideRegistrationProgressOnUi()
            if (result != null) {
                if (result is TextValue) {
                    parseCheckRegistrationResponse(result)
                } else if (result is CentralConsoleResponse) {
                    parseCreateAccountResponse(result)
                }
            }
        }
    }

    /**
     * The bottom row toggles the button bar and arrow. The top and middle rows hide the toolbar
     * info icon, then open the app-time and report destinations respectively.
     */
    override fun onClick(v: View?) {
        if (v == binding.bottomRow) {
            expanded = !expanded
            if (expanded) {
                binding.buttonBar.visibility = View.VISIBLE
                binding.closeIcon.setImageDrawable(ResourceUtils2.getDrawable(
                    AppDrawableIds.arrow_down))
            } else {
                binding.buttonBar.visibility = View.GONE
                binding.closeIcon.setImageDrawable(ResourceUtils2.getDrawable(
                    DrawableResources.ic_baseline_keyboard_arrow_right_24))
            }
        } else if (v == binding.topRow) {
            toolbarInfoView?.visibility = View.GONE
            findNavController().navigate(ViewIds11.nav_set_app_time)
        } else if (v == binding.middleRow) {
            toolbarInfoView?.visibility = View.GONE
            findNavController().navigate(ViewIds11.screenTimeReportFragment)
        }
    }

    /**
     * Runs through runOnUiThread, so callers on any thread can use it, and it is skipped when no
     * activity is attached.
     */
    private fun hideRegistrationProgressOnUi() {
        activity?.runOnUiThread {
            binding.animationView.visibility = View.GONE
            binding.centerIcon.visibility = View.VISIBLE
        }
    }
}
