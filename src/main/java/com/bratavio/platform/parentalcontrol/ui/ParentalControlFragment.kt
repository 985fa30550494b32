/*
 * Runs the parental control screen: a toggle that turns blocking on, two lists of feature entries,
 * info and settings icons in the host activity's toolbar, and a footer showing account
 * registration state. State lives in the activity-scoped ParentalControlViewModel, and the
 * fragment writes back through setBlockingEnabled, updateAccountLock and setRecoveryEmail. Turning
 * the toggle on requests a feature, and onResult(granted, ...) decides whether blocking is
 * enabled. When the product is unpurchased or has no recovery email, a registration check is sent;
 * its reply comes back through onResult(result), which parses it and redraws the footer.
 * switchChecked follows the toggle and gates icon taps and list navigation.
 */
package com.bratavio.platform.parentalcontrol.ui
import com.bratavio.core.ResourceUtils2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.AppConstants2
import com.bratavio.core.AppController
import com.bratavio.core.CentralConsoleResponse
import com.bratavio.core.ColorIds
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DialogLauncher
import com.bratavio.core.FeatureClickListener
import com.bratavio.core.InfoDialog
import com.bratavio.core.IntruderStrings
import com.bratavio.core.FeatureFlags
import com.bratavio.core.Logger2
import com.bratavio.core.R
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.NetworkUtils
import com.bratavio.core.ParentalControlBinding4
import com.bratavio.core.ParentalControlListAdapter
import com.bratavio.core.ParentalControlNotification
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.RdmUtil
import com.bratavio.core.ResourceIds5
import com.bratavio.core.ResultCallback4
import com.bratavio.core.StringIds8
import com.bratavio.core.StringUtils3
import com.bratavio.core.TextValue
import com.bratavio.core.UiUtil
import com.bratavio.core.ValidationUtils
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel

class ParentalControlFragment : Fragment(), FeatureClickListener, PermissionResultListener,
    ResultCallback4 {
    /**
     * Prefix for every log line written here, all logged under the "ANTITHEFT" tag at level 1.
     */
    private val logTag = "ParentalControlFragment"
    /**
     * Layout manager for itemList, kept apart from manager because a LayoutManager can be attached
     * to only one RecyclerView at a time.
     */
    private lateinit var managerRv: RecyclerView.LayoutManager
    private lateinit var binding: ParentalControlBinding4
    /**
     * Layout manager for secondaryList.
     */
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Toolbar icons looked up in the host activity, not in this fragment's layout; they are shown
     * in onCreateView and hidden before each navigation away, so they do not stay on the next
     * destination.
     */
    private lateinit var info: ImageView
    private lateinit var settings: ImageView
    /**
     * Set false after a successful or expired-product registration reply, and true after a null or
     * any other reply.
     */
    private var createAccountPending = true
    /**
     * Last known toggle state, set by the LiveData observer and by onResume; while false, taps on
     * the status icon and on list entries do nothing.
     */
    private var switchChecked = false

    private val viewModel: ParentalControlViewModel by activityViewModels()

    /**
     * This fragment, handed to the list adapters as their feature click listener.
     */
    private val adapterListener: FeatureClickListener = this

    /**
     * Suppresses the lint warning about touch listeners on scrollView that do not call
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs before binding is inflated, so the isInitialized guards in refreshStatusOnUiThread
        // make this call do nothing.
        refreshStatusOnUiThread()
        binding = ParentalControlBinding4.inflate(inflater, container, false)
        manager = LinearLayoutManager(requireContext())
        managerRv = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(
            AnimRes.push_left, AnimRes.push_left_out
        )
        // Reloads the enabled flag in the view model before it is logged and before the observer
        // below is attached.
        viewModel.loadParentalControlEnabled()
        viewModel.isAccountLinked = true
        // Binding now exists, so this call draws the footer from the current purchase and
        // recovery-email values.
        refreshStatusOnUiThread()
        Logger2.logMessage(
            "ANTITHEFT", 1, "$logTag onCreateView() : " +
                    "${viewModel.isParentalControlEnabled} : ${viewModel.isPurchased} : ${viewModel.recoveryEmail}"
        )
        // Example: purchased but with an empty recoveryEmail still triggers the check; only
        // purchased with a non-empty email skips it.
        if (!viewModel.isPurchased || StringUtils3.isEmpty(viewModel.recoveryEmail)) {
            checkProductRegistered()
        }
        // With an account linked (purchased and a recovery email), accountEmail is opened as a
        // URL, or nothing happens if it is null; otherwise sign-up starts under the parental
        // control title.
        binding.icon.setOnClickListener {
            if (switchChecked) {
                if (viewModel.isPurchased && !StringUtils3.isEmpty(viewModel.recoveryEmail)) {

                    viewModel.accountEmail?.let { url ->
                        UiUtil.openUrl(requireContext(), url, true)
                    }

                } else {
                    RdmUtil.startSignUpActivity(
                        context, getString(StringIds8.parental_control)
                    )
                }
            }
        }
        // isChecked is read after the click has flipped it. Turning on does not enable blocking
        // here: the feature is requested with this fragment as listener, and the parental control
        // notification and its config card are cleared. Turning off disables blocking at once and
        // reloads the flag.
        binding.toggle.setOnClickListener {

            if (binding.toggle.isChecked) {
                FeatureChecker.requestFeature(7, this)

                NotificationHelper.getInstance()?.remove2(
                    AppController.getAppContext(), ParentalControlNotification()
                )
                NotificationReceiver.removeCard("parentalControlConfig")

            } else {
                viewModel.setBlockingEnabled(binding.toggle.isChecked)
                viewModel.loadParentalControlEnabled()
            }

        }

        // While enabled, the divider and background overlay are hidden and the scroll view's
        // listener returns false so touches are handled normally. While disabled, the overlay is
        // shown and the listener returns true, which consumes touches reaching the scroll view and
        // stops it from scrolling.
        val observable = viewModel.isParentalControlOnLiveData
        observable.observe(viewLifecycleOwner) { isEnable ->
            switchChecked = isEnable
            binding.toggle.isChecked = isEnable
            if (isEnable) {
                binding.divider.visibility = View.INVISIBLE
                binding.background.visibility = View.INVISIBLE
                binding.scrollView.setOnTouchListener { _, _ ->
                    return@setOnTouchListener false
                }
            } else {
                binding.divider.visibility = View.VISIBLE
                binding.background.visibility = View.VISIBLE
                binding.scrollView.setOnTouchListener { _, _ ->
                    return@setOnTouchListener true
                }
            }
        }
        // Both lists share adapterListener, so a tap in either list reaches navigateToFeature with
        // that entry's id.
        binding.secondaryList.apply {
            adapter = ParentalControlListAdapter(viewModel.getBlockedCategoryItems(), adapterListener)
            layoutManager = manager
        }
        binding.itemList.apply {
            adapter = ParentalControlListAdapter(viewModel.whitelistItems, adapterListener)
            layoutManager = managerRv
        }
        // requireActivity() throws IllegalStateException if the fragment is not attached; these
        // ids are looked up in the activity's views.
        info = requireActivity().findViewById(ResourceIds5.parentalControlToolbarInfo)
        info.visibility = View.VISIBLE
        settings =
            requireActivity().findViewById(ResourceIds5.parentalControlToolbarSetting)
        settings.visibility = View.VISIBLE
        // Marks the information screen in the view model before navigating, then hides both
        // toolbar icons.
        info.setOnClickListener {
            viewModel.showInformation(true)
            findNavController().navigate(ResourceIds5.action_nav_parental_control_to_parental_control_info)
            info.visibility = View.GONE
            settings.visibility = View.GONE
        }
        // Checks the view model's isParentalControlEnabled, not switchChecked. Only when it is
        // true does it navigate to settings; otherwise an OK-only dialog says parental control
        // must be configured first.
        settings.setOnClickListener {
            val pcSwitchState = viewModel.isParentalControlEnabled
            if (pcSwitchState) {
                findNavController().navigate(ResourceIds5.action_nav_parental_control_to_nav_settings)
                settings.visibility = View.GONE
                info.visibility = View.GONE
            } else {
                val dialogModel = DialogModel(
                    false, false, null,
                    getString(IntruderStrings.feature_not_configure), null,
                    ResourceUtils2.getString2(IntruderStrings.need_to_configure_parental_control),
                    getString(IntruderStrings.OK), null, null, null, 0, null
                )
                DialogLauncher.instance.showOkDialog(dialogModel)
            }

        }
        return binding.root
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

    }


    override fun onResume() {
        super.onResume()
        // The toggle is checked only when the view model flag and
        // FeatureChecker.isFeatureEnabled(7) are both true. switchChecked is then copied from the
        // toggle so the two agree before the flag is reloaded.
        binding.toggle.isChecked = viewModel.isParentalControlEnabled && FeatureChecker.isFeatureEnabled(7)
        switchChecked = binding.toggle.isChecked
        viewModel.loadParentalControlEnabled()
        updateTouchListeners()
        refreshStatusOnUiThread()
    }

    /**
     * Handles the result of the request made when the toggle was turned on. If granted, blocking
     * is enabled and onResume is called directly to resync the toggle, overlay and footer. If
     * refused, blocking is disabled; missingPermission is not read.
     */
    override fun onResult(granted: Boolean, missingPermission: Map<String, Boolean>) {
        if (granted) {
            viewModel.setBlockingEnabled(true)
            onResume()
        } else {
            viewModel.setBlockingEnabled(false)
        }
    }

    /**
     * Applies the same overlay and touch rules as the LiveData observer, keyed on the toggle's
     * current isChecked, so onResume can apply them without waiting for a LiveData update.
     */
    private fun updateTouchListeners() {
        if (binding.toggle.isChecked) {
            binding.divider.visibility = View.INVISIBLE
            binding.background.visibility = View.INVISIBLE
            binding.scrollView.setOnTouchListener { _, _ ->
                return@setOnTouchListener false
            }
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.background.visibility = View.VISIBLE
            binding.scrollView.setOnTouchListener { _, _ ->
                return@setOnTouchListener true
            }
        }
    }

    /**
     * Does nothing when FeatureFlags.isDisabledB() is true. With no network it only shows a
     * no-internet dialog. Otherwise it swaps the status icon for the loading animation and asks
     * the view model to check registration, with this fragment as the callback whose
     * onResult(result) receives the reply.
     */
    private fun checkProductRegistered() {
        if (FeatureFlags.isDisabledB()) {
            return
        }
        Logger2.logMessage(
            "ANTITHEFT",
            1,
            "$logTag checkProductIsAlreadyRegistered()"
        )
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            showLoading()
            viewModel.checkProductRegistration(this)
        } else {
            InfoDialog.showInfoDialog(
                requireActivity(), getString(IntruderStrings.dlg_no_internet), null, getString(
                    StringIds8.parental_control
                )
            )
        }
    }

    /**
     * Undone by hideLoadingOnUiThread once a reply arrives.
     */
    private fun showLoading() {
        binding.animationView.visibility = View.VISIBLE
        binding.icon.visibility = View.GONE
    }

    /**
     * Loading is hidden before dispatch, so it also goes away for a null result or for types other
     * than TextValue and CentralConsoleResponse, which are otherwise ignored.
     */
    override fun onResult(result: Any?) {
        if (FeatureFlags.isDisabledB()) {
            return
        }
        Logger2.logMessage(
            "ANTITHEFT", 1, "$logTag updateResult - result = $result"
        )
        hideLoadingOnUiThread()
        result?.let {
            when (it) {
                is TextValue -> parseProductKeyResponse(it)
                is CentralConsoleResponse -> parseCreateAccountResponse(it)
            }
        }
    }

    /**
     * Goes through runOnUiThread so a reply delivered off the main thread can still change views;
     * nothing happens if activity is null.
     */
    private fun hideLoadingOnUiThread() {
        activity?.runOnUiThread {
            binding.animationView.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
        }
    }

    /**
     * With the flag set, only the footer is hidden. Otherwise, when purchased with a non-empty
     * recovery email, the status line shows the login hint and the summary shows the email in
     * orange, marked selected as a TextView needs for marquee scrolling. In all other cases the
     * status reads device not registered and the summary is hidden. The icon is made visible in
     * both cases.
     */
    private fun refreshStatusOnUiThread() {
        if (FeatureFlags.isDisabledB()) {
            // Called once before the binding is inflated
            if (::binding.isInitialized) {
                activity?.runOnUiThread {
                    binding.footerLayout.visibility = View.GONE
                }
            }
            return
        }
        if (::binding.isInitialized) {
            activity?.runOnUiThread {
                val isPurchased = viewModel.isPurchased
                if (isPurchased && !StringUtils3.isEmpty(viewModel.recoveryEmail)) {
                    val message = viewModel.recoveryEmail
                    val reportHeading = getString(R.string.view_report_on_the_metaprotect_portal)
                    val linkingSubHeading = ResourceUtils2.getString2(
                        StringIds8.to_view_report_via_login
                    )
                    val color = AppController.getAppContext().resources.getColor(
                        R.color.qh_orange
                    )
                    binding.statusText.visibility = View.VISIBLE
                    binding.statusText.text = linkingSubHeading
                    binding.summaryText.visibility = View.VISIBLE
                    binding.summaryText.text = message
                    binding.summaryText.setTextColor(color)
                    binding.summaryText.isSelected = true
                    binding.summaryText.isSelected = true
                    binding.icon.visibility = View.VISIBLE

                } else {
                    binding.statusText.text = ResourceUtils2.getString2(
                        IntruderStrings.device_not_registered
                    )
                    binding.summaryText.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * Sorts the registration-check reply into null, success, expired-product and other cases, and
     * each path refreshes the footer.
     */
    private fun parseProductKeyResponse(textValue: TextValue?) {
        Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration")

        if (textValue == null) {
            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration response null")

            val errorMessage = ValidationUtils.getResponseMessage(requireActivity(), viewModel.filterLevel )
            createAccountPending = true
            refreshStatusOnUiThread()
            InfoDialog.showInfoDialog(requireActivity(), errorMessage!!, null, getString(StringIds8.parental_control))
            return
        }

        // The status comparison ignores case, so "success" also counts.
        if (textValue.status.equals("SUCCESS", true)) {
            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration account already registered")
            viewModel.updateAccountLock( true )
            createAccountPending = false
            // The recovery email is queued on the main looper, and only when text is non-empty.
            Handler(Looper.getMainLooper()).post {
                if (!StringUtils3.isEmpty(textValue.text)) {
                    viewModel.setRecoveryEmail(textValue.text!!)
                }
            }
            refreshStatusOnUiThread()
        } else if (viewModel.isPurchased && textValue.status.equals("ERROR", true) && textValue.errorCode == 178 || textValue.errorCode == 800) {
            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration product is expired continue with free")
            viewModel.updateAccountLock( true )
            createAccountPending = false
            refreshStatusOnUiThread()
        } else {
            // Any other reply marks account creation pending, stores a non-empty text as the
            // recovery email directly (not posted), and unlocks the account.
            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration create new account")
            createAccountPending = true
            if (!StringUtils3.isEmpty(textValue.text)){
                viewModel.setRecoveryEmail(textValue.text!!)
            }
            viewModel.updateAccountLock( false )
            refreshStatusOnUiThread()
        }
    }


    /**
     * Status SUCCESS, in any case, locks the account in the view model, and any other status
     * unlocks it; both paths refresh the footer.
     */
    private fun parseCreateAccountResponse(response: CentralConsoleResponse?) {
        if (response == null) {
            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCreateNewCentralConsoleAccount response null")
            val error =
                ValidationUtils.getResponseMessage(requireActivity(), viewModel.filterLevel)
            InfoDialog.showInfoDialog(
                requireActivity(),
                error!!,
                null, getString(StringIds8.parental_control)
            )
            return
        }

        if (response.status.equals("SUCCESS", true)) {
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "ANTITHEFT", 1, "FrgAtRegistration: Create central console Account created"
            )
            viewModel.updateAccountLock( true )
            refreshStatusOnUiThread()
        } else {
            viewModel.updateAccountLock( false )
            refreshStatusOnUiThread()
        }
    }



    /**
     * Ignored while the toggle is off. Both toolbar icons are hidden before the id is matched, so
     * an unrecognised id leaves them hidden and navigates nowhere.
     */
    override fun navigateToFeature(id: String) {
        if (switchChecked) {
            settings.visibility = View.GONE
            info.visibility = View.GONE
            when (id) {
                "BlockedWebCategory" -> findNavController().navigate(
                    ResourceIds5.action_nav_parental_control_to_nav_blocked_web_category
                )
                "AllowedApps" -> findNavController().navigate(
                    ResourceIds5.action_nav_parental_control_to_nav_allowed_apps
                )
                "BlockedUrl" -> findNavController().navigate(
                    ResourceIds5.action_nav_parental_control_to_nav_blocked_urls
                )
                "WhiteListed" -> findNavController().navigate(
                    ResourceIds5.action_nav_parental_control_to_nav_whitelisted_urls
                )
                "BlockedAppCategory" -> findNavController().navigate(
                    ResourceIds5.action_nav_parental_control_to_nav_blocked_App_category
                )

            }
        }
    }

}
