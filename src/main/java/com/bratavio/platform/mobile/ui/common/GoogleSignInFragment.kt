/*
 * Lets the user pick a Google account on the device, starts a license check for it, and hands the
 * outcome to SuccessFailResultActivity. onCreateView fills the account list; when exactly one
 * account exists and the network is up, it selects that account and starts the check at once.
 * onResume rebuilds the radio buttons and reacts to the status string that
 * SuccessFailResultActivity leaves in its shared static field. A check either registers this
 * fragment as a SignInViewModel listener or runs LicenseHelper.callCheckFdnApi in a coroutine.
 * callCheckFdnApi and onFdnResult both end in handleResult, which dismisses the progress dialog
 * and opens the result screen.
 */
package com.bratavio.platform.mobile.ui.common
import com.bratavio.core.FeatureFlags

import android.accounts.AccountManager
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AppController
import com.bratavio.core.GoogleSignInFragmentBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.Logger2
import com.bratavio.core.NetworkUtils
import com.bratavio.core.R
import com.bratavio.core.getColor2
import com.bratavio.core.getDrawable2
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.platform.mobile.libservice.model.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleSignInFragment : Fragment(), SignInViewModel.Listener {

    /**
     * Scoped to the host activity, so this fragment and the activity share the same
     * SignInViewModel instance.
     */
    private val viewModel: SignInViewModel by activityViewModels()
    lateinit var binding: GoogleSignInFragmentBinding

    /**
     * Empty means no account is chosen, and the sign-in button's enabled state follows it. It is
     * set by onRadioChecked, or automatically in onCreateView when only one account exists.
     */
    private var selectedEmail = ""

    /**
     * Refilled by every call to loadGoogleAccounts; the click, resume and single-account paths all
     * read it afterwards.
     */
    private val emails = ArrayList<String>()

    /**
     * Only showProgressDialog assigns this, so showProgressDialog must run before
     * dismissProgressDialog reads it.
     */
    private lateinit var progressDialog: AlertDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GoogleSignInFragmentBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)

        // A non-empty cipherTransformation puts the host GoogleSignInActivity into its loading
        // state.
        if (!viewModel.cipherTransformation.isNullOrEmpty()) {
            showLoading()
        }

        binding.signInButton.isEnabled = selectedEmail.isNotEmpty()

        binding.signInButton.setOnClickListener { view ->
            onSignInClicked(view)
        }


        // Fills emails before the single-account check below can use it.
        loadGoogleAccounts()

        // A single account on the device is picked without asking
        if ((emails.isNotEmpty() && emails.size == 1)) {
            // Without a network the account is not selected, and the no-network result screen
            // opens instead.
            if (NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                selectedEmail = emails[0]
                viewModel.selectAccount(selectedEmail)
                startLicenseCheck()
            } else {
                showNoNetwork()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateAccountUi()

        // A cancelled result clears any pending renewal and the stored license key.
        if (SuccessFailResultActivity.status == SuccessFailResultActivity.cancle) {
            LibraryHolder.library.premiumOptions.setRenewPending(null)
            LibraryHolder.library.license.setLicenseKey("")
        }

        // The status is consumed here, and the host loading state is set to mirror
        // cipherTransformation. Under the flag and settings check, the status is written back to
        // "proceed", so the next onResume takes this branch again.
        if (SuccessFailResultActivity.status == "proceed" || SuccessFailResultActivity.status == "renew") {
            SuccessFailResultActivity.status = ""
            if (viewModel.cipherTransformation.isNullOrEmpty()) {
                (activity as GoogleSignInActivity).setLoading(false)
            } else {
                (activity as GoogleSignInActivity).setLoading(true)
            }
            if(FeatureFlags.isDisabledB() && AppController.getInstance().settings.isEnabled()) {
                SuccessFailResultActivity.status = "proceed"
            }
        }

        if (SuccessFailResultActivity.status == "tryAgain") {
            SuccessFailResultActivity.status = ""
            val networkConnected = NetworkUtils.isNetworkConnected(AppController.getAppContext())
            val activationResult = LibraryHolder.library.license.activationResult
            if (!networkConnected) {
                showNoNetwork()
                return
            }
            // With no activation result, the check restarts only if an account was chosen earlier.
            // Otherwise the check restarts without selecting an account again.
            if (activationResult.isNullOrEmpty()) {
                if (selectedEmail.isNotEmpty()) {
                    viewModel.selectAccount(selectedEmail)
                    startLicenseCheck()
                }
            } else {
                startLicenseCheck()
            }
        }
    }

    private fun onSignInClicked(view: View) {
        // The button text, set by updateAccountUi, decides the mode: "next" starts a check and
        // "configure" opens the account picker.
        if (binding.signInButton.text == getString(R.string.next)) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : selectedEmail:$selectedEmail")
            if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                showNoNetwork()
                return
            }
            if (emails.isNotEmpty()) {
                // Disabled so a second tap cannot start another check while this one runs.
                binding.signInButton.isEnabled = false
                viewModel.selectAccount(selectedEmail)
                startLicenseCheck()
            }
        }

        if (binding.signInButton.text == getString(R.string.configure)) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : configure email flow:")
            // Opens the system account chooser for Google accounts with the prompt forced. Any
            // account added there is picked up when onResume reloads the list.
            val configureIntent: Intent = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), true, null, null, null, null)
            startActivity(configureIntent)
        }
    }

    private fun startLicenseCheck() {
        // The dialog is created before either path so that handleResult has one to dismiss.
        showProgressDialog()
        if(FeatureFlags.isDisabledB()) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : launchSuccess")
            viewModel.registerListener(this)
        } else {
            callCheckFdnApi()
        }
    }

    private fun callCheckFdnApi() {
        val mainScope = CoroutineScope(Dispatchers.IO + Job())
        // Inside the launch the two blocks run in order: the second one receives isSuccess only
        // after the API call has returned.
        mainScope.launch {
            var isSuccess = false;
            withContext(Dispatchers.IO) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : callCheckFdnApi")
                isSuccess = LicenseHelper.callCheckFdnApi(0, false)
            }
            withContext(Dispatchers.IO) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : dismissProgressDialog " + isSuccess)
                handleResult(isSuccess)
            }
        }
    }

    private fun updateAccountUi() {
        loadGoogleAccounts()

        // With accounts present the button stays disabled, because the rebuilt radio group has
        // nothing checked until the user picks an account.
        if (emails.isNotEmpty()) {
            binding.titleText.text = getString(R.string.connect_google_acc)
            binding.signInButton.text = getString(R.string.next)
            binding.signInButton.isEnabled = false
            setupRadioGroup(emails)
        } else {
            binding.titleText.text = getString(R.string.configure_google_acc)
            binding.signInButton.text = getString(R.string.configure)
            binding.signInButton.isEnabled = true
        }
    }

    private fun showProductExpiredResult() {
        // Each result array holds the outcome first and its cause second. Here that is fail plus
        // productExpired, passed both as an extra and as the start options.
        val result = arrayOf((SuccessFailResultActivity.fail), (SuccessFailResultActivity.productExpired))
        val argument = bundleOf("result" to result)
        val intent = Intent(activity, SuccessFailResultActivity::class.java)
        intent.putExtra("result", result)
        startActivity(intent, argument)
    }

    private fun handleResult(status: Boolean) {
        // The dialog is dismissed before the finishing check, so it is closed even when no result
        // screen follows.
        dismissProgressDialog()
        if(activity?.isFinishing() == true)
            return
        // The local copy lets the null check smart-cast the activity.
        val activity = activity
        if(activity != null) {
            if (status) {
                // On success, checks run in this order: variantSelection leads to the expired
                // screen, MS Lite reactivation leads to msLiteActivation, and every other case
                // leads to googleSignIn. A failure leads to fail plus googleSignIn.
                if(FeatureFlags.isDisabledB() && viewModel.variantSelection) {
                    showProductExpiredResult()
                    return
                }
                if(FeatureFlags.isDisabledB() && LicenseHelper.isMsLiteReactivation()) {
                    val result = arrayOf((SuccessFailResultActivity.success), (SuccessFailResultActivity.msLiteActivation))
                    val argument = bundleOf("result" to result)
                    val intent = Intent(activity, SuccessFailResultActivity::class.java)
                    intent.putExtra("result", result)
                    startActivity(intent, argument)
                    return
                }
                val result = arrayOf((SuccessFailResultActivity.success), (SuccessFailResultActivity.googleSignIn))
                val argument = bundleOf("result" to result)
                val intent = Intent(activity, SuccessFailResultActivity::class.java)
                intent.putExtra("result", result)
                startActivity(intent, argument)
            } else {
                val result = arrayOf((SuccessFailResultActivity.fail), (SuccessFailResultActivity.googleSignIn))
                val argument = bundleOf("result" to result)
                val intent = Intent(activity, SuccessFailResultActivity::class.java)
                intent.putExtra("result", result)
                startActivity(intent, argument)
            }
        }
    }

    private fun setupRadioGroup(emails: List<String>) {
        val radioGroup = binding.radioGroup
        // Clearing first keeps repeated onResume calls from stacking duplicate buttons.
        radioGroup.removeAllViews()

        for ((index, email) in emails.withIndex()) {
            val radioButton = RadioButton(context, null, R.attr.radioButtonStyle).apply {
                setPadding(40, 40, 40, 40)
                text = email
                // The list index becomes the view id, so checkedId maps back to a position. For
                // example, two accounts get the ids 0 and 1.
                id = index
                buttonTintList  = ColorStateList.valueOf(getColor2(R.color.email_radio_color))
                radioGroup.showDividers = RadioGroup.SHOW_DIVIDER_MIDDLE
                radioGroup.dividerDrawable = this@GoogleSignInFragment.resources.getDrawable(android.R.drawable.divider_horizontal_textfield, requireActivity().theme)
                // This assignment replaces the one above, so ic_email_selector_divider is the
                // drawable shown.
                radioGroup.dividerDrawable = getDrawable2(R.drawable.ic_email_selector_divider)
            }

            radioGroup.addView(radioButton)
        }

        // The listener is attached only after all the buttons are added.
        radioGroup.setOnCheckedChangeListener { group, checkedId -> onRadioChecked(group, checkedId) }
    }

    private fun onRadioChecked(group: RadioGroup, checkedId: Int) {
        (group.findViewById<View>(checkedId) as RadioButton).apply {
            isChecked = true

            // A button whose text is "Or" never becomes the selected email; any other text is
            // stored and enables the button.
            if (text.toString() != "Or") {
                selectedEmail = text.toString()
                binding.signInButton.isEnabled = selectedEmail.isNotEmpty()
            }
        }
    }

    private fun loadGoogleAccounts() {
        // If the lookup throws, the exception is only logged and emails stays empty, so
        // updateAccountUi shows the configure mode.
        emails.clear()

        try {
            AccountManager.get(requireContext()).getAccountsByType("com.google").forEach { account ->
                emails.add(account.name)
            }
        } catch (e: Exception) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : Exception: $e")
        }
    }

    private fun showLoading() {
        (activity as GoogleSignInActivity).setLoading(true)
    }

    fun showProgressDialog() {
        // A new dialog is built on every call. Because it is fresh, it is not yet showing, so
        // whether it appears depends only on the activity not finishing.
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.progress_popup, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        progressDialog = builder.create()
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.window?.setBackgroundDrawableResource(R.drawable.popup_background)
        if(!progressDialog.isShowing()) {
            if(activity?.isFinishing() == false)
                progressDialog.show()
        }
    }

    override fun onFdnResult(status: Boolean) {
        // The Listener callback gets the same handling as the coroutine path.
        handleResult(status)
    }

    fun dismissProgressDialog(){
        // Only the dialog from the latest showProgressDialog call is dismissed, and nothing is
        // dismissed while the activity is finishing.
        if(progressDialog.isShowing) {
            if(activity?.isFinishing() == false) {
                progressDialog.dismiss()
            }
        }
    }

    fun showNoNetwork() {
        // Reports the fail outcome with internetNotAvailable as its cause.
        val result = arrayOf((SuccessFailResultActivity.fail), (SuccessFailResultActivity.internetNotAvailable))
        val argument = bundleOf("result" to result)
        val intent = Intent(activity, SuccessFailResultActivity::class.java)
        intent.putExtra("result", result)
        startActivity(intent, argument)
    }
}
