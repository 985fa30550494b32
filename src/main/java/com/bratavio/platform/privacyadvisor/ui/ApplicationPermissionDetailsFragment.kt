/*
 * Shows one app's permission list and risk level, and lets the user trust or untrust, uninstall,
 * or open system settings for that app. onCreateView reads the app from the shared
 * PrivacyAdvisorViewModel, styles the header from the "application_risk_type" argument, and
 * registers the fragment with AppController; onDestroyView unregisters it. The permission adapter
 * calls back into onStatus, which opens a settings screen; returning from it triggers
 * onActivityResult, which shows a rescan progress dialog and leaves the screen after three
 * seconds. The trust dialog hands its result to CallbackHelper through the ScreenState singleton,
 * and onEvent closes the screen when a matching app event arrives.
 */
package com.bratavio.platform.privacyadvisor.ui
import com.bratavio.core.ResourceUtils2

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratavio.core.ActivityLayoutIds
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AppInfoUtils
import com.bratavio.core.AppInformation
import com.bratavio.core.AppPermissionInfo
import com.bratavio.core.BlockSdk
import com.bratavio.core.ColorIds
import com.bratavio.core.ColorResources2
import com.bratavio.core.DialogCallback
import com.bratavio.core.DialogLauncher
import com.bratavio.core.DrawableIds
import com.bratavio.core.DrawableRes
import com.bratavio.core.EventListener3
import com.bratavio.core.FragmentApplicationPermissionDetailsBinding
import com.bratavio.core.IdRes
import com.bratavio.core.IntentHelper
import com.bratavio.core.LayoutIds2
import com.bratavio.core.Logger2
import com.bratavio.core.PermissionListAdapter
import com.bratavio.core.PrivacyAdvisorHelper
import com.bratavio.core.PrivacyAdvisorService
import com.bratavio.core.PrivacyAdvisorUtil
import com.bratavio.core.ResourceIds
import com.bratavio.core.ResultFragment
import com.bratavio.core.StatusListener2
import com.bratavio.core.StringResources
import com.bratavio.core.UiUtil
import com.bratavio.core.ViewIdentifiers
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bratavio.mdrs.ScreenState
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel
import com.bratavio.platform.privacyadvisor.viewmodel.PrivacyAdvisorViewModel

import java.io.Serializable
import kotlin.concurrent.thread

/**
 * Acts as the permission adapter's StatusListener2 and as an AppController EventListener3, so both
 * the list rows and outside events reach this fragment.
 */
class ApplicationPermissionDetailsFragment : ResultFragment() , StatusListener2 , EventListener3 {

    /**
     * Set in onCreateView, so the lateinit fields below must not be read before the view exists.
     */
    lateinit var manager : RecyclerView.LayoutManager
    lateinit var binding: FragmentApplicationPermissionDetailsBinding
    /**
     * Reassigned in onActivityResult so the screen can pick up a fresh copy from the view model
     * after a rescan.
     */
    private lateinit var appData : AppInformation
    /**
     * True only when the risk type argument matched the "trusted" string; it picks the trust or
     * untrust wording and is passed to ScreenState.
     */
    private var trusted = false
    private val viewModel by activityViewModels<PrivacyAdvisorViewModel>()
    private val listener: StatusListener2 = this
    /**
     * Tags the app-details settings launch so onActivityResult can tell its result apart from
     * others.
     */
    private val requestCode = 444
    /**
     * Created only by showProgressDialog and replaced on every call.
     */
    private lateinit var mProgressDialog: AlertDialog
    /**
     * Kept so a repeated rescan cancels the previous toast instead of stacking them.
     */
    private var rescanToast: Toast? = null

    /**
     * Any exception is swallowed, including the case where no dialog was ever created or the
     * fragment has no activity, so the delayed call from onActivityResult cannot crash.
     */
    private fun dismissProgressDialog() {
        try {
            if (mProgressDialog != null && !activity?.isFinishing!!) {
                if (mProgressDialog.isShowing) {
                    mProgressDialog.dismiss()
                }
            }
        } catch (ignore: Exception) {
            // do nothing
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentApplicationPermissionDetailsBinding.inflate(inflater,container,false)

        // The view model must already hold the selected app, because every view below is filled
        // from appData.
        appData = viewModel.getAppPermissionData()
        // Hides the host activity's toolbar info icon while this screen is shown.
        val appList = requireActivity().findViewById<ImageView>(ViewIdentifiers.toolbarInfo)
        appList.visibility = View.GONE
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out);

        binding.subtitleText.text = appData.appName
        binding.iconImage.setImageDrawable(PrivacyAdvisorUtil.INSTANCE.loadAppIcon(appData.packageName))
        binding.footerText.text = getString(ResourceIds.total_permissions, appData.permissions.size)
        // The argument is compared with localized strings, so it must carry the text of the
        // current locale; if nothing matches, the header keeps its layout defaults.
        val riskType = arguments?.getString("application_risk_type")

        if (riskType == getString(ResourceIds.high)) {
            binding.headerText.text =
                getString(ResourceIds.risk, getString(ResourceIds.high))
            binding.headerText.setBackgroundResource(DrawableIds.rect_bg_red)
            binding.headerText.setTextColor(
                ContextCompat.getColor(requireContext(), ColorIds.red)
            );
        } else if (riskType == getString(ResourceIds.medium)) {
            binding.headerText.text =
                getString(ResourceIds.risk, getString(ResourceIds.medium))
            binding.headerText.setBackgroundResource(DrawableIds.rect_bg_orange)
            binding.headerText.setTextColor(
                ContextCompat.getColor(requireContext(), ColorResources2.color_yellow)
            );
        } else if (riskType == getString(StringResources.low)) {
            binding.headerText.text = getString(ResourceIds.risk, getString(StringResources.low))
            binding.headerText.setBackgroundResource(DrawableIds.rect_bg_green)
            binding.headerText.setTextColor(
                ContextCompat.getColor(requireContext(), ColorResources2.color_green)
            );
        } else if (riskType == getString(ResourceIds.trusted)) {
            // The trusted case also retitles the screen and both buttons, so the positive button
            // offers to stop trusting and the negative one uninstalls.
            trusted = true
            binding.titleText.text = getString(ResourceIds.dont_trust_app_title)
            binding.positiveButton.text = getString(ResourceIds.dont_trust_app_button)
            binding.negativeButton.text = getString(ResourceIds.uninstall_app)

            binding.headerText.setBackgroundResource(DrawableIds.rect_bg_blue)
            binding.headerText.text = getString(ResourceIds.trusted)
            binding.headerText.setTextColor(
                ContextCompat.getColor(requireContext(), ColorResources2.color_blue)
            );
        }

        binding.negativeButton.setOnClickListener {
            // Uninstall app
            PrivacyAdvisorHelper.instance.showAppUninstallation(appData.packageName)
        }
        // The app may have been removed since the list was built, so installation is checked again
        // on each tap before the trust dialog opens.
        binding.positiveButton.setOnClickListener {
            // Ask to trust or untrust the app if it is still installed
            val isAppInstalled = AppInfoUtils.isAppInstalled(context, appData.packageName)

            if (!isAppInstalled){
                UiUtil.makeToast(getString(ResourceIds.msg_pa_app_not_found), Toast.LENGTH_SHORT);
            } else {
                showTrustDialog()
            }
        }

        manager = LinearLayoutManager(requireContext())
        val permissions = appData.permissions
        // The fragment is passed as the listener, so tapping a permission the app cannot revoke
        // lands in onStatus.
        binding.permissionList.adapter = PermissionListAdapter(permissions, listener)
        binding.permissionList.layoutManager = manager

        // Registration must be matched by the identical removeNotifier call in onDestroyView;
        // otherwise events would reach a fragment whose view is gone.
        AppController.getInstance().addNotifier(
            55,
            this,
            0
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppController.getInstance().removeNotifier(
            55,
            this,
            0
        )
    }

    /**
     * Listener fired when permission not supported to be revoke is clicked
     */
    override fun onStatus(status: Int, title: String) {

        // Builds a new dialog on each call from the custom popup layout, so its buttons are wired
        // here rather than through the builder.
        val build = AlertDialog.Builder(requireContext())
        val dialog = build.create()
        val inflate = layoutInflater
        val popupView  = inflate.inflate(ActivityLayoutIds.privacy_advisor_popup_dialog, null)
        val param = popupView.findViewById<Button>(ViewIdentifiers.positiveBtn)
        val paramCancel = popupView.findViewById<Button>(ViewIdentifiers.negativeBtn)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.setView(popupView);
        dialog.window?.setBackgroundDrawableResource(DrawableRes.popup_background)

        // For the device admin title only, the body text is replaced with an app-specific message
        // and the positive button opens security settings.
        if (title == ResourceUtils2.getString2(ResourceIds.title_pa_device_admin)){
            val txtViewOne = popupView.findViewById<TextView>(ViewIdentifiers.mainText)
            txtViewOne.text = ResourceUtils2.getFormattedString(ResourceIds.permissions_select_permission_don_t_allow_permission_for_device_admin,appData.appName)
        }

        param.setOnClickListener {
            // Launch app info screen in settings app on RunTime/SysApp permission tapped
            var intent : Intent?
            try {
                if (activity != null) {
                    // The external-launch flag is set before leaving the app and reset in the
                    // catch block if the launch fails, so it stays set only while another screen
                    // is actually open.
                    FeatureChecker.setExternalLaunch(true, requireActivity())
                }

                if (title == ResourceUtils2.getString2(ResourceIds.title_pa_device_admin)) {
                    intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                    startActivity(intent)
                } else {
                    // Uses startActivityForResult with requestCode so that returning from app
                    // details starts the rescan in onActivityResult; the security settings path
                    // gets no result handling. If no intent is returned, nothing is launched but
                    // the dialog still closes.
                    intent = IntentHelper.appDetailsSettingsIntent(context, appData.packageName, false)
                    if (intent != null) {
                        startActivityForResult(intent, requestCode)
                    }
                }
            } catch (e: Exception) {
                if (activity != null) {
                    FeatureChecker.setExternalLaunch(false,requireActivity())
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("PRIVACY ADVISOR",
                        5, "PAAppList - > launchAppInfoScreen()",
                        e)
                }
            }
            // Runs after both success and failure, so the popup never stays on screen behind the
            // settings app.
            dialog.dismiss()
        }
        paramCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Only the buttons close this dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Posts the back press to the UI thread whatever thread the event came from; activity is
     * checked again inside because the fragment may detach before the runnable runs.
     */
    private fun scheduleBack() {
        if (activity != null) {
            requireActivity().runOnUiThread {
                if (activity != null) {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    /**
     * Acts only for event code 110 carrying an AppPermissionInfo whose key equals this app's
     * package name, ignoring case, for example "com.x.App" against "com.x.app"; it then returns 2
     * after scheduling a back press, and 3 in every other case.
     */
    override fun onEvent(i: Int, eventObject: Any): Int {
        if (i == 110 ) {
            if ((eventObject is AppPermissionInfo)) {
                val key = (eventObject as AppPermissionInfo).key
                if (key.equals(appData.packageName, ignoreCase = true)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PRIVACY ADVISOR", 1, "PAAppDetails: DB Event->Removing App & finish")
                    }
                    scheduleBack()
                    return 2
                }
            }
        }
        return 3
    }

    /**
     * Holds no reference to the fragment; every value it needs is read from the ScreenState
     * singleton, which showTrustDialog fills through update(trusted, appData, activity) before the
     * dialog opens.
     */
    class CallbackHelper: Serializable, DialogCallback {

        /**
         * The isActive flag chooses the direction: when set, the app is marked untrusted, and
         * otherwise trusted. The BlockSdk call runs on a new background thread, and the screen is
         * closed 100 ms later without waiting for that thread to finish.
         */
        override fun onOkButtonClick() {

            if (ScreenState.INSTANCE.isActive){
                thread(start = true){
                    markUntrusted()
                }
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("PRIVACY ADVISOR", 5, "CallbackHelper - isTrusted App false " )

            }else{
                thread(start = true){
                    markTrusted()
                }
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("PRIVACY ADVISOR", 5, "CallbackHelper - isTrusted App True " )
            }

            if (ScreenState.INSTANCE.fragment!! !== null){
                val delayInMillis = 100L

                // Handler() with no argument binds to the looper of the calling thread, so the
                // delayed close runs on the thread that delivered the OK click.
                val hander = Handler()
                hander.postDelayed({
                    closeActivity()
                }, delayInMillis)

                if (Logger2.loggingEnabled)
                    Logger2.logMessage("PRIVACY ADVISOR", 5, "CallbackHelper - on BackPressed  " )

            }else{
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("PRIVACY ADVISOR", 5, "AddAppData Activity is getting null reference" )
            }
        }

        override fun onNegativeButtonClick() {
        }

        /**
         * markTrusted and markUntrusted differ only in the flag passed to
         * BlockSdk.setOptionEnabled for the stored package name; they throw if ScreenState has no
         * app or package name.
         */
        private fun markTrusted(){
            val appInfo = ScreenState.INSTANCE.appInformation!!
            BlockSdk.setOptionEnabled(appInfo.packageName!!,true)
        }

        private fun markUntrusted(){
            val appInfo = ScreenState.INSTANCE.appInformation!!
            BlockSdk.setOptionEnabled(appInfo.packageName!!,false)
        }

        override fun onDismiss() {
        }
        private fun closeActivity(){
            ScreenState.INSTANCE.fragment!!.onBackPressed();
        }
    }

    /**
     * Only results carrying requestCode start the rescan flow: cancel any earlier toast, show a
     * new one and a modal progress dialog, then after 3000 ms dismiss it and pop this fragment off
     * the navigation stack.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PRIVACY ADVISOR",
                    1, "PAAppList - > onActivityResult() performing full scan")
            }
            if ((rescanToast != null)) {
                rescanToast!!.cancel()
            }

            rescanToast = UiUtil.makeToast(getString(ResourceIds.msg_pa_rescanning),
                Toast.LENGTH_SHORT)
            showProgressDialog()
            Handler(Looper.getMainLooper()).postDelayed({
                dismissProgressDialog()
                findNavController(this).popBackStack()
            }, 3000)
            try {
                // Data manager entry 20 is cast to PrivacyAdvisorService and registered with
                // BlockSdk; an IllegalStateException from this is logged and the timed exit still
                // happens.
                BlockSdk.registerCallback(
                    AppController.getInstance().getDataManager()
                        .getEntry(20) as PrivacyAdvisorService
                )
            } catch (ex: IllegalStateException) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PRIVACY ADVISOR",
                        5,
                        "PAAppList - > onActivityResult() IllegalStateException $ex")
                }
            }
        }
        // Runs for every request code: appData is read again from the view model and the adapter
        // is told to redraw.
        appData =  viewModel.getAppPermissionData()
        val pListAdapter = binding.permissionList.adapter!!
        pListAdapter.notifyDataSetChanged()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /*** Showing the progress popup in application details screen */
    private fun showProgressDialog() {
        // Builds a non-cancelable dialog that neither back nor outside touches close, so only
        // dismissProgressDialog removes it.
        val mDialogBuilder =  AlertDialog.Builder(requireContext())
        val viewInflated: View = layoutInflater.inflate(LayoutIds2.progress_popup, null)
        val txtProgress = viewInflated.findViewById<TextView>(IdRes.progress_text)
        txtProgress.text = getString(ResourceIds.msg_pa_rescanning)
        mDialogBuilder.setView(viewInflated)
        mDialogBuilder.setCancelable(false)
        mProgressDialog = mDialogBuilder.create()
        mProgressDialog.window?.setBackgroundDrawableResource(DrawableRes.popup_background)
        mProgressDialog.setCanceledOnTouchOutside(false)

        // Skips showing when the activity is finishing.
        if (!activity?.isFinishing!!) {
            if (mProgressDialog != null && !mProgressDialog.isShowing) {
                mProgressDialog.show()
            }
        }
    }

    /**
     * The wording depends on trusted: an untrusted app is asked to be trusted, and a trusted app
     * to be untrusted. ScreenState is updated before the dialog is launched because CallbackHelper
     * reads the app, the flag and the activity from it when OK is pressed.
     */
    private fun showTrustDialog() {
        val negtiveMsg :String
        val stopText : String
        if (!trusted) {
            stopText = getString(ResourceIds.lbl_pa_confirm_trust, appData.appName)
            negtiveMsg = getString(ResourceIds.msg_pa_confirm_trust)
        } else {
            stopText = getString(ResourceIds.lbl_pa_confirm_untrust, appData.appName)
            negtiveMsg  = getString(ResourceIds.msg_pa_confirm_untrust)
        }

        ScreenState.INSTANCE.update(trusted, appData, activity!!)

        // A new CallbackHelper is passed in, so the OK button's effect lives entirely in that
        // class and not in this fragment.
        val dialogModel = DialogModel(
            false,
            false,
            null,
            appData.appName,
            null,
            negtiveMsg,
            null,
            getString(ResourceIds.phone_btn_yes),
            getString(ResourceIds.phone_btn_cancel),
            null,
            0,
            CallbackHelper()
        )

        DialogLauncher.show(dialogModel)
    }

    companion object
}
