/*
 * Lets the user pick a Google account registered on the device, then runs a license check for it
 * and shows the outcome on SuccessFailResultActivity. onCreateView reads the device accounts. When
 * exactly one exists and the network is up, it selects that account in the activity-shared
 * SignInViewModel and starts the check at once. Otherwise onResume rebuilds a radio list for the
 * user to choose from, or offers the system account chooser when there are none. The check runs in
 * a coroutine behind a progress dialog that showProgressDialog creates before
 * dismissProgressDialog uses it. On return from the result screen, onResume reads the static
 * status to clear the account, proceed or retry.
 */
package com.bratavio.platform.mobile.ui.common.feature

import android.accounts.Account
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
import com.bratavio.core.LicenseHelper
import com.bratavio.core.GoogleSignInFragmentBinding
import com.bratavio.core.Logger2
import com.bratavio.core.NetworkUtils
import com.bratavio.mdrs.R
import com.bratavio.core.ResourceUtils2
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.platform.mobile.libservice.model.SignInViewModel
import com.bratavio.platform.mobile.ui.common.GoogleSignInActivity
import com.bratavio.platform.mobile.ui.common.SuccessFailResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleSignInFragment : Fragment() {

    lateinit var binding: GoogleSignInFragmentBinding
    /**
     * Scoped to the host activity, so the selected account and cipherTransformation are shared
     * with GoogleSignInActivity and any other fragment it hosts.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    /**
     * An empty string means no account is chosen yet; the sign-in button's enabled state is
     * derived from this.
     */
    private var selectedEmail: String = ""

    /**
     * Refilled by loadAccounts in AccountManager order, and the radio button ids are positions in
     * this list.
     */
    private var accountNames = mutableListOf<String>()
    /**
     * Assigned only in showProgressDialog, so dismissProgressDialog must run after at least one
     * show, or reading the lateinit throws.
     */
    private lateinit var mProgressDialog: AlertDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GoogleSignInFragmentBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)

        // A non-empty cipherTransformation already held by the view model makes the host activity
        // proceed with true as soon as the view is created.
        if (!viewModel.cipherTransformation.isNullOrEmpty()) {
            notifyActivityProceed()
        }

        // On first creation selectedEmail is "", so the button starts disabled.
        binding.signInButton.isEnabled = selectedEmail.isNotEmpty()

        binding.signInButton.setOnClickListener { onNextClicked(it) }
        // Must run before the size check below, which relies on the freshly loaded list.
        loadAccounts()

        // A single Google account on the device is selected automatically
        if (accountNames.size == 1) {
            // Without a network the fail screen opens and no account is selected, so the device
            // account is not stored.
            if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                launchFailResult()
                return binding.root
            }
            selectedEmail = accountNames[0]
            viewModel.selectAccount(selectedEmail)

            launchSuccess()
        }

        return binding.root
    }

    /**
     * The cast requires the host to be GoogleSignInActivity; any other host throws
     * ClassCastException.
     */
    private fun notifyActivityProceed() {
        (activity as GoogleSignInActivity).proceed(true)
    }

    /**
     * The button label decides the action. The "next" label, set by updateButtons when accounts
     * exist, stores the chosen account and starts the check. The "configure" label opens the
     * system chooser limited to "com.google" accounts.
     */
    private fun onNextClicked(view: View) {
        if (binding.signInButton.text == getString(R.string.next)) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : selectedEmail:$selectedEmail")
            if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                launchFailResult()
                return
            }

            if (accountNames.isNotEmpty()) {
                // Disabled so a second tap cannot start another check; it is enabled again only
                // when a radio button is checked.
                binding.signInButton.isEnabled = false
                viewModel.selectAccount(selectedEmail)

                launchSuccess()
            }
        }

        if (binding.signInButton.text == getString(R.string.configure)) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : configure email flow:")
            // alwaysPromptForAccount is true. When the chooser closes, onResume reloads the
            // accounts, so a newly added account appears in the list.
            startActivity(
                AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), true, null, null, null, null)
            )
        }
    }

    /**
     * The dialog must be shown before the check starts because the check dismisses it when it
     * finishes.
     */
    private fun launchSuccess() {
        Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : launchSuccess")
        showProgressDialog()
        callCheckFdnApi()
    }

    /**
     * Runs on every resume. With accounts present the button stays disabled until a radio button
     * is checked again, even though selectedEmail keeps its earlier value.
     */
    private fun updateButtons() {
        loadAccounts()
        if (accountNames.isNotEmpty()) {
            binding.titleText.text = getString(R.string.connect_google_acc)
            binding.signInButton.text = getString(R.string.next)
            binding.signInButton.isEnabled = false
            populateRadioButtons(accountNames)
        } else {
            binding.titleText.text = getString(R.string.configure_google_acc)
            binding.signInButton.text = getString(R.string.configure)
            binding.signInButton.isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()

        updateButtons()

        // status is a shared static value set by the result screen. A reset clears the
        // stored account and Google email, but status itself is left as it is.
        if (SuccessFailResultActivity.status == SuccessFailResultActivity.cancle) {

            LibraryHolder.getLibrary().getSignInManager().setSignedInAccount(null)
            LibraryHolder.getLibrary().getUserProfile().setEmail("")
        }

        // The status is reset to "" so a later resume does not proceed a second time.
        if (SuccessFailResultActivity.status == "proceed") {
            SuccessFailResultActivity.status = ""
            (activity as GoogleSignInActivity).proceed(!viewModel.cipherTransformation.isNullOrEmpty())
        }

        // Also consumed here, so each retry request from the result screen runs at most once.
        if (SuccessFailResultActivity.status == "tryAgain") {
            SuccessFailResultActivity.status = ""
            val isNetworkAvailable = NetworkUtils.isNetworkConnected(AppController.getAppContext())
            val googleEmail = LibraryHolder.getLibrary().getUserProfile().getEmail()

            if (!isNetworkAvailable) {
                launchFailResult()
                return
            }

            // If the profile already holds an email, the check reruns with it. Otherwise the
            // locally chosen email is selected again, and with nothing chosen the retry ends
            // without showing anything.
            if (googleEmail.isNullOrEmpty()) {
                if (selectedEmail.isEmpty()) return
                viewModel.selectAccount(selectedEmail)
            }
            showProgressDialog()
            callCheckFdnApi()
        }
    }

    /**
     * Calls LicenseHelper.callCheckFdnApi(0, false) away from the main thread, then dismisses the
     * dialog and opens the result screen. The screen receives a two-element array: the outcome
     * first, then googleSignIn.
     */
    private fun callCheckFdnApi() {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            var isSuccess = false
            withContext(Dispatchers.IO) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : callCheckFdnApi")
                isSuccess = LicenseHelper.callCheckFdnApi(0, false)
            }
            withContext(Dispatchers.IO) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : dismissProgressDialog $isSuccess")
                dismissProgressDialog()

                // When the activity is already finishing, no result screen is opened, although the
                // dialog dismissal above has already been attempted.
                if (activity?.isFinishing == true) return@withContext

                activity?.let {
                    if (isSuccess) {
                        // The array is passed both as the "result" extra and in the options bundle
                        // under the same key.
                        val result = arrayOf(
                            SuccessFailResultActivity.success,
                            SuccessFailResultActivity.googleSignIn
                        )
                        val startBundle = bundleOf(
                            "result" to result
                        )
                        val successResultIntent = Intent(activity, SuccessFailResultActivity::class.java)
                        successResultIntent.putExtra("result", result)
                        startActivity(successResultIntent, startBundle)
                    } else {
                        val result = arrayOf(
                            SuccessFailResultActivity.fail,
                            SuccessFailResultActivity.googleSignIn
                        )
                        val startIntent = bundleOf(
                            "result" to result
                        )
                        val successResultIntent = Intent(
                            activity,
                            SuccessFailResultActivity::class.java
                        )
                        successResultIntent.putExtra("result", result)
                        startActivity(successResultIntent, startIntent)
                    }
                }
            }
        }
    }

    /**
     * Clears the group first so repeated resumes do not stack duplicate buttons. Ids run 0, 1, 2…
     * in list order.
     */
    private fun populateRadioButtons(list: MutableList<String>) {
        val radioGroup = binding.radioGroup
        radioGroup.removeAllViews()

        var i = 0
        list.forEach {
            val rb = RadioButton(context, null, R.attr.radioButtonStyle)
            // These values are raw pixels, not dp, so the visual padding varies with screen
            // density.
            rb.setPadding(40, 40, 40, 40)
            rb.text = it
            rb.id = i
            val colorInt = ResourceUtils2.getColor(R.color.email_radio_color)
            rb.buttonTintList = ColorStateList.valueOf(colorInt)

            radioGroup.showDividers = RadioGroup.SHOW_DIVIDER_MIDDLE
            radioGroup.dividerDrawable = resources.getDrawable(android.R.drawable.divider_horizontal_textfield, requireActivity().theme)
            radioGroup.setDividerDrawable(ResourceUtils2.getDrawable(R.drawable.ic_email_selector_divider))
            radioGroup.addView(rb)

            i += 1
        }

        // The listener takes the email from the button text, not from its id, so the ids only need
        // to be unique within the group.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioBtn = group.findViewById<View>(checkedId) as RadioButton
            radioBtn.isChecked = true
            // The "Or" entry is not an account and cannot be selected
            if (radioBtn.text.toString() != "Or") {
                selectedEmail = radioBtn.text.toString()
                binding.signInButton.isEnabled = selectedEmail.isNotEmpty()
            }
        }
    }

    /**
     * Clearing first keeps repeated calls from duplicating names. An exception is logged rather
     * than thrown, and callers then see the list as it stands (normally empty), so the screen
     * falls back to the configure flow.
     */
    private fun loadAccounts() {
        accountNames.clear()
        try {
            val accountManager = AccountManager.get(requireContext())
            val accounts: Array<Account> = accountManager.getAccountsByType("com.google")

            for (acc in accounts) {
                accountNames.add(acc.name)
            }
        } catch (e: Exception) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "GoogleSignInFragment : Exception: $e")
        }
    }

    /**
     * Closes the dialog only while it is showing and the activity is not finishing.
     */
    fun dismissProgressDialog() {
        mProgressDialog.let {
            if (it.isShowing) {
                activity?.let {
                    if (!it.isFinishing) {
                        mProgressDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Opens the result screen with fail and internetNotAvailable. It is used wherever the network
     * check fails before an account check starts.
     */
    fun launchFailResult() {
        val result = arrayOf(
            SuccessFailResultActivity.fail,
            SuccessFailResultActivity.internetNotAvailable
        )
        val startIntent = bundleOf(
            "result" to result
        )
        val failResultIntent = Intent(
            activity,
            SuccessFailResultActivity::class.java
        )
        failResultIntent.putExtra("result", result)
        startActivity(failResultIntent, startIntent)
    }

    /**
     * Each call builds a fresh dialog and stores it in mProgressDialog, so dismissProgressDialog
     * always acts on the most recent one.
     */
    fun showProgressDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.progress_popup, null)
        builder.setView(dialogView)

        // Neither the back key nor an outside touch can close the dialog, so only
        // dismissProgressDialog removes it.
        builder.setCancelable(false)
        mProgressDialog = builder.create()
        mProgressDialog.setCanceledOnTouchOutside(false)

        val window = mProgressDialog.window
        window?.setBackgroundDrawableResource(R.drawable.popup_background)

        mProgressDialog.let {
            // A freshly created dialog is never showing yet, so in practice only a finishing
            // activity stops it from being shown.
            if (!it.isShowing) {
                activity?.let {
                    if (!it.isFinishing) {
                        mProgressDialog.show()
                    }
                }
            }
        }
    }
}
