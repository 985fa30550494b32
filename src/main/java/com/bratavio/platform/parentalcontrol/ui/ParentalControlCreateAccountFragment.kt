/*
 * Runs a sign-up form that creates a central console account from an e-mail field and two password
 * fields. onCreateView sets up text watchers that keep cancelButton enabled only while all three
 * fields hold text. A click on cancelButton runs validateFields and then submitAccount, which
 * shows a progress dialog and passes the credentials to the shared ParentalControlViewModel, with
 * this fragment as the ResultCallback4. The view model answers through onResult, which closes the
 * dialog and hands a CentralConsoleResponse to handleCreateAccountResponse. That method sets the
 * account lock state, shows the outcome and adds a success or failure key to sentKeys, which
 * buildEventLists reports.
 */
package com.bratavio.platform.parentalcontrol.ui
import kotlin.jvm.internal.Intrinsics
import com.bratavio.core.ResourceUtils2

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnalyticsFragment
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.core.CentralConsoleResponse
import com.bratavio.core.DrawableRes
import com.bratavio.core.InfoDialog
import com.bratavio.core.LayoutIds2
import com.bratavio.core.Logger2
import com.bratavio.lib.network.QhNetworkUtils
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.ParentalControlCreateAccountBinding
import com.bratavio.core.ResourceIds5
import com.bratavio.core.ResultCallback4
import com.bratavio.core.StringIds8
import com.bratavio.core.StringRes
import com.bratavio.core.StringResources
import com.bratavio.core.TextValue
import com.bratavio.core.ValidationUtils
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements ResultCallback4 so that submitAccount can pass the fragment itself to the view model,
 * which then reports back through onResult.
 */
class ParentalControlCreateAccountFragment : AnalyticsFragment(), ResultCallback4 {

    /**
     * activityViewModels scopes the view model to the host activity, so recoveryEmail,
     * isAccountLinked and the account lock state are shared with other screens of that activity.
     */
    private val viewModelDelegate: ParentalControlViewModel by activityViewModels()

    private lateinit var binding: ParentalControlCreateAccountBinding

    /**
     * Starts as true, so the click handler takes the submitAccount branch and onCreateView shows
     * the sign-up info.
     */
    private var createNewAccount = true
    /**
     * Guards the click handler together with validateFields. The click handler does nothing while
     * this is false.
     */
    private var signUpEnabled = true
    /**
     * Read from the view model's recoveryEmail in onCreateView. When it is non-empty, the e-mail
     * field is filled and locked.
     */
    private var prefilledEmail: String? = null

    /**
     * Holds the dialog from the latest showProgressDialog call. dismissProgressDialog and
     * onDestroyView read it to close that dialog.
     */
    private var progressDialog: AlertDialog? = null
    private val logTag = "AntiTheftSignUpFragment"

    /**
     * With no network, the user gets the sign-up info and a no-internet dialog, and no request is
     * made.
     */
    private fun submitAccount(username: String, password: String) {
        if (QhNetworkUtils.isAnyNetworkAvailable(requireContext())) {
            // With an empty or missing session token, the method returns silently: no progress
            // dialog, no request and no message.
            if (LibraryHolder.getLibrary().getSession().getToken().isNullOrEmpty()) {
                return
            }
            showProgressDialog()
            // Passing this makes onResult the place where the response arrives and where the
            // progress dialog is closed.
            viewModelDelegate.createCentralConsoleAccount(this, username, password)
        } else {
            showSignUpInfo((true))
            InfoDialog.showInfoDialog(
                requireActivity(),
                getString(StringRes.dlg_no_internet),
                null,
                getString(StringIds8.parental_control)
            )

        }
    }

    /**
     * Acts only when showError is true. A false argument leaves the layout unchanged and hides
     * nothing.
     */
    private fun showSignUpInfo(showError: Boolean) {

        if (showError) {
            binding.rootLayout.visibility = View.VISIBLE

            val infoMessage = getString(StringResources.sign_up_to_central_console_info_1)
            val successMessage = getString(StringResources.sign_up_to_central_console)

            binding.hintText.text = successMessage
            // Html.fromHtml with a mode flag exists from API 24 (N). Older devices use the
            // one-argument form, which is deprecated on newer ones.
            binding.errorText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(infoMessage, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(infoMessage)
            }
        }
    }



   /**
    * Called from all three text watchers. It enables cancelButton only when every field is
    * non-empty. For example, e-mail "a" with both password fields empty leaves the button
    * disabled. The text is not trimmed here, so spaces alone count as content.
    */
   private fun updateSubmitButton(){
        val email = binding.emailIdEditText.text.toString()
        val username = binding.passwordEditText.text.toString()
        val password = binding.confirmPasswordEditText.text.toString()


        val isCb2Checked = email.isNotEmpty() &&
                (username.isNotEmpty()) &&
                (password.isNotEmpty())
        binding.cancelButton.isEnabled = isCb2Checked
    }

    /**
     * Intrinsics run in field order and stop at the first failure, which is the only field that gets
     * an error. Emptiness is tested on the raw text. Validity and matching are tested after
     * trimming every char <= ' ', so an input of only spaces passes the empty check and fails the
     * validity check.
     */
    private fun validateFields(): Boolean {
        // The local username holds the first password field and password holds the confirmation
        // field. Both are checked for validity separately before isPasswordMatch compares them.
        val email = binding.emailIdEditText.text.toString()
        val username = binding.passwordEditText.text.toString()
        val password = binding.confirmPasswordEditText.text.toString()

        if (email.isEmpty()) {
            binding.emailIdEditText.error = getString(StringResources.please_enter_email_id)
            return false
        } else if (!viewModelDelegate
                .isValidEmail(email.trim({ it <= ' ' }))
        ) {
            binding.emailIdEditText.error =
                getString(StringResources.please_enter_valid_email_id_formate)
            return false
        } else if (username.isEmpty()) {
            binding.passwordEditText.error = getString(StringResources.please_enter_password)
            return false
        } else if (!viewModelDelegate
                .isValidPassword(username.trim({ it <= ' ' }))
        ) {
            binding.passwordEditText.error = getString(StringResources.please_enter_valid_password)
            return false
        } else if (password.isEmpty()) {
            binding.confirmPasswordEditText.error = getString(StringResources.please_enter_confirm_password)
            return false
        } else if (!viewModelDelegate
                .isValidPassword(password.trim({ it <= ' ' }))
        ) {
            binding.confirmPasswordEditText.error = getString(StringResources.please_enter_valid_password)
            return false
        } else if (!viewModelDelegate
                .isPasswordMatch(username.trim({ it <= ' ' }), password.trim({ it <= ' ' }))
        ) {
            binding.confirmPasswordEditText.error =
                getString(StringResources.please_confirm_password_error)
            return false
        }
        return true
    }

    private fun showProgressDialog() {
        // Builds a new non-cancelable dialog on every call and stores it in progressDialog before
        // the finishing check, so the field may point to a dialog that was never shown.
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val view = inflater.inflate(LayoutIds2.progress_popup, null)
        builder.setView(view)
        builder.setCancelable(false)
        progressDialog = builder.create()
        progressDialog!!.window?.setBackgroundDrawableResource(DrawableRes .popup_background)
        if (activity?.isFinishing!!) {
            return
        }
        if (progressDialog?.isShowing!!) {
            return
        }
        progressDialog!!.show()
    }

    private fun dismissProgressDialog() {
        // Each guard returns early, so dismiss is reached only while the activity is alive and the
        // stored dialog is showing.
        if (activity == null) {
            return
        }
        if (activity?.isFinishing!!) {
            return
        }
        if (!progressDialog?.isShowing!!) {
            return
        }
        progressDialog!!.dismiss()
    }

    /**
     * Receives only non-null responses from onResult. A status of "SUCCESS", matched without
     * regard to case, counts as success. Any other status counts as failure.
     */
    private fun handleCreateAccountResponse(centralConsoleResponse: CentralConsoleResponse?) {
        if (centralConsoleResponse == null) {
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                logTag + " parseResponseCreateNewCentralConsoleAccount response null"
            )
            if (!isAdded) {
                return
            }
            // For a null response, the message comes from the view model's filterLevel instead of
            // a response error code.
            val  errorMessage = viewModelDelegate.filterLevel.let {
                ValidationUtils.getResponseMessage(
                    requireActivity(),
                    it
                )
            }
            InfoDialog.showInfoDialog(requireActivity(), errorMessage!!,null,getString(StringIds8.parental_control))

            return
        }

        if (!centralConsoleResponse.status.equals("SUCCESS", ignoreCase = true)) {
            // The lock state is cleared before the isAdded check, so it changes even when the
            // fragment is already detached. Once the fragment is detached, no failure key is added
            // to sentKeys.
            viewModelDelegate.updateAccountLock(false)
            if (!isAdded) {
                return
            }
            // Maps the server errorCode to user text. The failure key added next is built from two
            // strings joined by a single space.
            val errorMessage = ValidationUtils.getResponseMessage(requireActivity(),centralConsoleResponse.errorCode)
            sentKeys.add(
                    ResourceUtils2.getString2(StringResources.pc_analytics_ccm_registration) + " " +  ResourceUtils2.getString2(StringResources.analytics_failed)
                )
            // The dialog is posted to the main looper, so isAdded is checked again when the post
            // runs, because the fragment may have detached in the meantime.
            Handler(Looper.getMainLooper()).post {
                if (!isAdded) return@post
                InfoDialog.showInfoDialog(requireActivity(), errorMessage!!,null,getString(StringIds8.parental_control))
            }
        }
        else {
            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "ANTITHEFT",
                    1,
                    "FrgAtRegistration: Create central console Account created"
                )
            viewModelDelegate.updateAccountLock(true)
            // Removes the notification card on a separate thread so the caller does not block on
            // it.
            Thread {
                NotificationReceiver.removeCard("ConfigMetaProtect")
            }.start()
            Handler(Looper.getMainLooper()).post {
                if (!isAdded) return@post
                InfoDialog.showInfoDialog(requireActivity(), getString(StringResources.sign_up_to_central_console_success),null,getString(StringIds8.parental_control))

                // After the success dialog appears, the back press leaves this form.
                requireActivity().onBackPressed()
            }
            // Unlike the failure branch, this key is added whether or not the fragment is still
            // attached.
            sentKeys.add(
                    ResourceUtils2.getString2(StringResources.pc_analytics_ccm_registration) + " " +  ResourceUtils2.getString2(StringResources.analytics_success)
                )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates with the fragment's own layoutInflater and no container. The root is returned
        // at the end for the fragment to attach.
        binding = ParentalControlCreateAccountBinding.inflate(layoutInflater)

        prefilledEmail = viewModelDelegate.recoveryEmail

        // createNewAccount is true here, so the info layout becomes visible with its hint and
        // HTML-formatted text.
        showSignUpInfo(createNewAccount)

        // Marks the account as not linked as soon as this form opens.
        viewModelDelegate.isAccountLinked = false

        activity?.overridePendingTransition(AnimRes .push_left, AnimRes .push_left_out)
        // Hides the host activity's toolbar info and settings icons while this form is shown.
        requireActivity()
            .findViewById<ImageView>(ResourceIds5 .parentalControlToolbarInfo).visibility = View.GONE
        requireActivity()
            .findViewById<ImageView>(ResourceIds5 .parentalControlToolbarSetting).visibility =
            View.GONE

        // The border is green while the field holds text and gray once it is empty.
        binding.emailIdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Both branches refresh the button state, so clearing the field disables the button as
            // soon as the field becomes empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    updateSubmitButton()
                    binding.emailIdEditText.background =
                        requireContext().getDrawable(DrawableRes .rect_bg_gray_border_green)
                } else {
                    updateSubmitButton()
                    binding.emailIdEditText.background =
                        requireContext().getDrawable(DrawableRes .rect_bg_gray_border_gray)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // A known recovery e-mail is shown read-only
        if (!prefilledEmail.isNullOrEmpty() && prefilledEmail!!.isNotEmpty()) {
            // The e-mail watcher is already attached, so setText turns the border green and calls
            // updateSubmitButton. The button stays disabled because the password fields are still
            // empty.
            binding.emailIdEditText.setText(prefilledEmail)
            binding.emailIdEditText.isEnabled = false
        }


        // Same behavior as the e-mail watcher: the button state is refreshed and the border is
        // green while there is text and gray when the field is empty.
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    updateSubmitButton()
                    binding.passwordEditText.background =
                        requireContext().getDrawable(DrawableRes .rect_bg_gray_border_green)
                } else {
                    updateSubmitButton()
                    binding.passwordEditText.background =
                        requireContext().getDrawable(DrawableRes .rect_bg_gray_border_gray)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The confirmation field follows the same pattern, so all three fields take part in
        // enabling cancelButton.
        binding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    updateSubmitButton()
                    binding.confirmPasswordEditText.background =
                        requireContext().getDrawable(DrawableRes .rect_bg_gray_border_green)
                } else {
                    updateSubmitButton()
                    binding.confirmPasswordEditText.background =
                        requireContext().getDrawable(DrawableRes .rect_bg_gray_border_gray)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // cancelButton is the control that submits. Validation runs only while signUpEnabled is
        // true, and it stops at the first failing field.
        binding.cancelButton.setOnClickListener { view ->
            if (signUpEnabled && validateFields()) {
                if (createNewAccount) {
                    // The e-mail is trimmed of chars <= ' ' before sending. The password text from
                    // the first field is sent as it was entered.
                    val username = binding.emailIdEditText.text.toString().trim({ it <= ' ' })
                    val password = binding.passwordEditText.text.toString()
                    submitAccount(username, password)
                } else {
                    signUpEnabled = false
                    binding.cancelButton.isEnabled = false
                    showSignUpInfo(signUpEnabled)
                }
            }
        }

        // submitButton only leaves the screen. It skips validation and makes no request.
        binding.submitButton.setOnClickListener { view ->
                requireActivity().onBackPressed()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a progress dialog that is still showing when the view is torn down, for example
        // when no response arrived before the user left.
        if (progressDialog != null && activity?.isFinishing!! == false && progressDialog!!.isShowing == true) {
            progressDialog!!.dismiss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Places the accumulated success or failure keys under the "Parental_Control_Action" event for
     * the analytics base class.
     */
    override fun buildEventLists(): HashMap<String, ArrayList<String>> {
        sentEventsMap.put("Parental_Control_Action", sentKeys)
        return sentEventsMap
    }

    /**
     * Tags the analytics events with this screen's name under "Parental_Control_Screen".
     */
    override fun buildEventValues(): HashMap<String, String?> {
        eventValues.put(
            "Parental_Control_Screen",
            ResourceUtils2.getString2(StringResources.pc_analytics_create_ccm_account))
        return eventValues
    }


    /**
     * The progress dialog is dismissed for every result, including null and TextValue, which then
     * return without any message. Only a CentralConsoleResponse is processed further.
     */
    override fun onResult(result: Any?) {
        Logger2.logMessage(
            "ANTITHEFT", 1, "$logTag updateResult - result = $result"
        )
        dismissProgressDialog()
        if (result == null) {
            return
        }
        if (result is TextValue){
            return
        }
        if (result is CentralConsoleResponse) {
            handleCreateAccountResponse(result)
        }
    }
}
