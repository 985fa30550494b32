/*
 * Runs a sign-up screen that asks for an email, a password and, usually, a password confirmation,
 * then creates a central console account through MetaProtectViewModel. onCreate builds the form
 * and, when no account is logged in or no email is stored, asks the view model whether the product
 * is already registered. Both that check and the account request hand this activity to the view
 * model as the ResultCallback4, so each answer comes back through onResult, which picks a parser
 * by the result's type. The flags isCreatingNewAccount, showSignUpPrompt and
 * isConfirmPasswordOptional carry what the registration check found to the submit button and to
 * validation.
 */
package com.bratavio.platform.rdm.ui
import com.bratavio.core.FeatureFlags
import com.bratavio.core.ResourceUtils2

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.bratavio.core.ActivityMetaProtectSignupBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.CentralConsoleResponse
import com.bratavio.core.InfoDialog
import com.bratavio.core.IntruderStrings
import com.bratavio.core.LayoutRes2
import com.bratavio.core.Logger2
import com.bratavio.core.MetaProtectStrings
import com.bratavio.core.NetworkUtils
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ResultCallback4
import com.bratavio.core.StringRes2
import com.bratavio.core.StringUtils3
import com.bratavio.core.TextValue
import com.bratavio.core.ValidationUtils
import com.bratavio.core.ViewIds8
import com.bratavio.core.AnalyticsManager
import com.bratavio.platform.mobile.libservice.LibraryHolder

class MetaProtectSignUpActivity : PinProtectedActivity(), ResultCallback4 {
    private lateinit var metaProtectViewModel: MetaProtectViewModel
    private lateinit var binding: ActivityMetaProtectSignupBinding
    /**
     * Starts true so the first submit creates an account; it turns false only when the
     * registration check says the product is registered or expired, and handleUnexpectedResponse
     * sets it back to true.
     */
    private var isCreatingNewAccount = true
    private val logTag = "MetaProtectSignUpFragment"
    /**
     * Gates the submit button: a click does nothing unless this is true.
     */
    private var showSignUpPrompt: Boolean = true
    /**
     * Replaced by each showProgressDialog call, and the field keeps only the latest dialog.
     */
    private var progressDialog: AlertDialog? = null
    private var prefilledEmail: String? = null
    /**
     * Set true only when the registration check returns an email and the FP policy flag is on;
     * while the flag is on, it lets an empty confirmation field pass both the button check and
     * validateInputs.
     */
    private var isConfirmPasswordOptional = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMetaProtectSignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        metaProtectViewModel =
            ViewModelProvider(this).get(MetaProtectViewModel::class.java)

        val toolbar: Toolbar = findViewById(ViewIds8.toolbar)
        setSupportActionBar(toolbar)


        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A non-empty stored email later overrides the account email set below and locks the
        // field.
        prefilledEmail = metaProtectViewModel.getAccountEmail()
        setSignUpPromptVisible(isCreatingNewAccount)
        val state  = ResourceUtils2.getString2(StringRes2.pc_analytics_create_ccm_account)
        AnalyticsManager.getInstance().trackScreen("Parental_Control_Screen", state)
        val i = getIntent()
        // The title is applied only when the intent carries a non-empty value under the key from
        // titleKey().
        if (!StringUtils3.isEmpty(
                i?.getStringExtra(PinProtectedActivity.titleKey())
            )
        ) {
            supportActionBar?.setTitle(i?.getStringExtra("KEY_TITLE"))
        }

        overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // Takes the email from the library account, or null when it has none; the listener is not
        // yet attached, so this setText does not change the border or the button.
        val strEmailId =
            if (LibraryHolder.getLibrary().getAccount()
                    .getEmail() != null
            ) LibraryHolder.getLibrary().getAccount()
                .getEmail()
            else null
        binding.emailIdEditText.setText(strEmailId)


        binding.emailIdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The border follows the full field text, as updateSubmitButtonState() does.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    updateSubmitButtonState()
                    binding.emailIdEditText.setBackground(
                        getDrawable(AppDrawableIds.rect_bg_gray_border_green)
                    )
                } else {
                    updateSubmitButtonState()
                    binding.emailIdEditText.setBackground(
                        getDrawable(AppDrawableIds.rect_bg_gray_border_gray)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // This setText runs after the listener is attached, so it turns the border green and
        // re-evaluates the button before the field is disabled.
        if (!prefilledEmail.isNullOrEmpty()) {
            binding.emailIdEditText.setText(prefilledEmail)
            binding.emailIdEditText.isEnabled = false
        }
        // The password and confirmation fields repeat the email field's pattern, so the button
        // enables only once every required field has text.
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    updateSubmitButtonState()
                    binding.passwordEditText.setBackground(
                        getDrawable(AppDrawableIds.rect_bg_gray_border_green)
                    )
                } else {
                    updateSubmitButtonState()
                    binding.passwordEditText.setBackground(
                        getDrawable(AppDrawableIds.rect_bg_gray_border_gray)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    updateSubmitButtonState()
                    binding.confirmPasswordEditText.setBackground(
                        getDrawable(AppDrawableIds.rect_bg_gray_border_green)
                    )
                } else {
                    updateSubmitButtonState()
                    binding.confirmPasswordEditText.setBackground(
                        getDrawable(AppDrawableIds.rect_bg_gray_border_gray)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.submitButton.setOnClickListener {
            // validateInputs runs only while the prompt is shown, and it sets an error on the
            // first failing field. When the product is already registered, a click hides the
            // prompt and disables the button instead of sending anything.
            if (showSignUpPrompt && validateInputs()) {
                if (isCreatingNewAccount) {
                    val email = binding.emailIdEditText.getText().toString()
                    val password = binding.passwordEditText.getText().toString()
                    submitCredentials(email, password)
                } else {
                    showSignUpPrompt = false
                    binding.submitButton.isEnabled = false
                    setSignUpPromptVisible(showSignUpPrompt)
                }
            }
        }

        binding.button.setOnClickListener {
            onBackPressed()
        }
        // The registration check starts only when no account is logged in or no account email is
        // stored; otherwise the form is left as built above.
        metaProtectViewModel.startConfigThread()
        val accountLoggedIn = metaProtectViewModel.isAccountLoggedIn()
        if (!accountLoggedIn || StringUtils3.isEmpty(
                metaProtectViewModel.getAccountEmail()
            )
        ) {
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                "$logTag   checkProductIsAlreadyRegistered****************"
            )
            checkProductIsAlreadyRegistered3()
        }

        setContentView(binding.root)
    }

    private fun updateSubmitButtonState() {
        val email = binding.emailIdEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        val confirmPassword = binding.confirmPasswordEditText.text.toString()

        val isPrefilledAndOptional =
            FeatureFlags.isFpPolicy() && isConfirmPasswordOptional

        binding.submitButton.isEnabled = if (isPrefilledAndOptional) {

            email.isNotEmpty() && password.isNotEmpty()
        } else {
            email.isNotEmpty() &&
                    password.isNotEmpty() &&
                    confirmPassword.isNotEmpty()
        }
    }

    /**
     * Checks the fields in a fixed order and returns at the first failure, so at most one field
     * shows an error per click. Emptiness is tested on the raw text and validity on the trimmed
     * text, so a password of three spaces passes the empty check but isPasswordValid receives "".
     */
    private fun validateInputs(): Boolean {
        val email = binding.emailIdEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        val confirmPassword = binding.confirmPasswordEditText.text.toString()
        if (email.isEmpty()) {
            binding.emailIdEditText.error = getString(StringRes2.please_enter_email_id)
            return false
        }
        if (!metaProtectViewModel.isEmailValid(email.trim { it <= ' ' })) {
            binding.emailIdEditText.error = getString(StringRes2.please_enter_valid_email_id_formate)
            return false
        }

        if (password.isEmpty()) {
            binding.passwordEditText.error = getString(StringRes2.please_enter_password)
            return false
        }
        if (!metaProtectViewModel.isPasswordValid(password.trim { it <= ' ' })) {
            binding.passwordEditText.error = getString(StringRes2.please_enter_valid_password)
            return false
        }

        if (confirmPassword.isEmpty()) {
            // An empty confirmation is accepted only under the same condition that
            // updateSubmitButtonState uses, and the match check below is then skipped.
            if (FeatureFlags.isFpPolicy() && isConfirmPasswordOptional)
                return true

            binding.confirmPasswordEditText.error = getString(StringRes2.please_enter_confirm_password)
            return false
        }
        if (!metaProtectViewModel.isPasswordValid(confirmPassword.trim { it <= ' ' })) {
            binding.confirmPasswordEditText.error = getString(StringRes2.please_enter_valid_password)
            return false
        }

        // Both values are compared after trimming, so "abc " and "abc" are treated as a match.
        if (!metaProtectViewModel
                .passwordsMatch(password.trim { it <= ' ' }, confirmPassword.trim { it <= ' ' })
        ) {
            binding.confirmPasswordEditText.error = getString(StringRes2.please_confirm_password_error)
            return false
        }
        return true
    }

    /**
     * With no network, nothing is requested and no dialog or message appears.
     */
    private fun checkProductIsAlreadyRegistered3() {
        Logger2.logMessage(
            "ANTITHEFT",
            1,
            "$logTag checkProductIsAlreadyRegistered()"
        )
        if (NetworkUtils.isNetworkConnected(this)) {
            showProgressDialog()
            metaProtectViewModel.checkIsProductAlreadyRegistered(this)
        }
    }


    /**
     * Hides the progress dialog before dispatching. A TextValue answers the registration check and
     * a CentralConsoleResponse answers account creation; a non-null result of any other type is
     * only logged, and null goes to handleUnexpectedResponse.
     */
    override fun onResult(result: Any?) {
        Logger2.logMessage(
            "ANTITHEFT",
            1,
            "$logTag updateResult - result = $result"
        )
        hideProgressDialog()
        if (result != null) {
            if (result is TextValue) {
                parseResponseCheckProductKeyRegistration(result)
            } else if (result is CentralConsoleResponse) {
                parseResponseCreateCentralConsoleAccount(result)
            }
        } else {
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                "$logTag updateResult response null"
            )
            handleUnexpectedResponse()
        }
    }

    /**
     * Builds a non-cancelable dialog from the progress_popup layout and shows it unless the
     * activity is finishing.
     */
    private fun showProgressDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view = inflater.inflate(LayoutRes2.progress_popup, null)
        builder.setView(view)
        builder.setCancelable(false)
        progressDialog = builder.create()
        progressDialog?.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)

        if (!isFinishing && !progressDialog?.isShowing!!) {
            progressDialog?.show()
        }
    }

    private fun hideProgressDialog() {
        if (!isFinishing && progressDialog?.isShowing!!) {
            progressDialog?.dismiss()
        }
    }

    /**
     * The status decides the outcome: SUCCESS means the product is already registered and the
     * screen closes. Error code 800, or 178 while setup is pending, is treated as expired.
     * Anything else reopens the form for a new account.
     */
    private fun parseResponseCheckProductKeyRegistration(response: TextValue?) {
        var alertMessage = getString(MetaProtectStrings.reg_user)

        Logger2.logMessage(
            "ANTITHEFT",
            1,
            "$logTag parseResponseCheckProductKeyRegistration"
        )

        if (response == null) {
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                "$logTag parseResponseCheckProductKeyRegistration response null"
            )
            handleUnexpectedResponse()
            return
        }

        // The status comparison ignores case, so "success" also counts as registered.
        val responseStatus = response.status.equals("SUCCESS", ignoreCase = true)
        if (responseStatus) {
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                "$logTag parseResponseCheckProductKeyRegistration account already registered"
            )

            metaProtectViewModel.setAntitheftState(true)
            isCreatingNewAccount = false

            // The email and toast are handled in a main-looper post, and the toast waits a further
            // 100 ms. It uses the application context, so it can still show after finish() below
            // closes the activity. When the response has text, that text becomes the stored
            // account email and is named in the message.
            Handler(Looper.getMainLooper()).post {
                if (!StringUtils3.isEmpty(response.text)) {
                    alertMessage = getString(MetaProtectStrings.reg_emilid, response.text)
                    metaProtectViewModel.setAccountEmail(response.text!!)
                }
                Handler().postDelayed({
                    val toast = android.widget.Toast.makeText(
                        AppController.getAppContext(),
                        alertMessage,
                        android.widget.Toast.LENGTH_SHORT
                    )
                    toast.show()
                }, 100)
            }
            runOnUiThread {
                showSignUpPrompt = false
                binding.submitButton.isEnabled = false
                setSignUpPromptVisible(showSignUpPrompt)
            }
            finish()
            return
        }
        // 178 and 800 mean the product has expired; the user continues with the free version
        if ((metaProtectViewModel.isAccountSetupPending() &&
                    response.status.equals("SUCCESS", ignoreCase = true) &&
                    response.errorCode == 178) ||
                    response.errorCode == 800) {
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                "$logTag parseResponseCheckProductKeyRegistration product is expired continue with free"
            )
            metaProtectViewModel.setAntitheftState(true)
            isCreatingNewAccount = false

            runOnUiThread {
                onContinueWithFree()
            }
            return
        }
        Logger2.logMessage(
            "ANTITHEFT",
            1,
            "$logTag parseResponseCheckProductKeyRegistration create new account"
        )
        // From here on, UI changes go through runOnUiThread, so they run on the main thread
        // whichever thread delivered the result.
        isCreatingNewAccount = true

        runOnUiThread {

            showSignUpPrompt = true
            binding.submitButton.isEnabled = false
            setSignUpPromptVisible(showSignUpPrompt)
        }
        runOnUiThread {

            // The field is re-enabled first and then locked again when the server supplies an
            // email. Under the FP policy, the header and confirmation field are also hidden and
            // the confirmation becomes optional.
            binding.emailIdEditText.isEnabled = true

            if (!StringUtils3.isEmpty(response.text)) {

                binding.emailIdEditText.isEnabled = false
                binding.emailIdEditText.setText(response.text)
                metaProtectViewModel.setAccountEmail(response.text!!)

                if (FeatureFlags.isFpPolicy()) {
                    binding.headerText.visibility = View.GONE
                    binding.confirmPasswordEditText.visibility = View.GONE
                    isConfirmPasswordOptional = true
                }
            }


        }
        // Runs right away, before the posted UI blocks above.
        metaProtectViewModel.setAntitheftState(false)
    }
    private fun onContinueWithFree() {}
    /**
     * On success, the antitheft flag is set, the ConfigMetaProtect card is removed on a separate
     * thread, the typed email is stored, the account token is cleared and a success dialog closes
     * the screen. On failure, the error code is mapped to a message, and nothing is shown when no
     * message exists.
     */
    private fun parseResponseCreateCentralConsoleAccount(
        response: CentralConsoleResponse?
    ) {
        if (response == null) {
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                "$logTag parseResponseCreateNewCentralConsoleAccount response null"
            )
            handleUnexpectedResponse()
            return
        }

        val isSuccess = response.status
            .equals("SUCCESS", ignoreCase = true)

        if (isSuccess) {

            if (Logger2.loggingEnabled){
                Logger2.logMessage(
                    "ANTITHEFT",
                    1,
                    "MetaProtectSignupActivity: Create central console Account created"
                )
            }

            metaProtectViewModel.setAntitheftEnabled(true)
            // Only the card removal runs on the new thread; the steps below do not wait for it.
            Thread({ initMetaProtectConfig() }).start()

            Handler(Looper.getMainLooper()).post {
                updateEmailFromField()
            }


            // Cleared after the email update is posted but before that post runs, so the token is
            // already null when the email is saved.
            metaProtectViewModel.setAccountToken(null)

            Handler(Looper.getMainLooper()).post {
                showCentralConsoleSuccess()
            }

        } else {
            metaProtectViewModel.setAntitheftEnabled(false)
            var errorMessage: String? =
                ValidationUtils.getResponseMessage(this, response.errorCode)

            if (errorMessage != null) {
                Handler(Looper.getMainLooper()).post {
                    showErrorMessage(errorMessage!!)
                }
            }
        }
    }

    private fun initMetaProtectConfig() {
        NotificationReceiver.removeCard("ConfigMetaProtect")
    }
    /**
     * Stores the field's text as the account email only when the field is not empty; an empty
     * field leaves the stored email unchanged.
     */
    private fun updateEmailFromField() {
        if (!StringUtils3.isEmpty(
                binding.emailIdEditText.text.toString()
            )
        ) {
            metaProtectViewModel.setAccountEmail(
                binding.emailIdEditText.text.toString()
            )
        }
    }

    /**
     * Shows the success message and closes the activity right after, without waiting for the
     * dialog.
     */
    private fun showCentralConsoleSuccess() {
        val message = getString(StringRes2.sign_up_to_central_console_success)
        InfoDialog.showInfoDialog(this, message, null, "")
        finish()
    }

    private fun showErrorMessage(errorMessage: String) {

        InfoDialog.showInfoDialog(
            this@MetaProtectSignUpActivity,
            errorMessage,
            null,
            ""
        )

    }

    /**
     * Gets its message from the view model's status text for code 2 and resets the state so that
     * the next valid submit creates an account.
     */
    private fun handleUnexpectedResponse() {

        val errorMessage =
            metaProtectViewModel.getStatusText(this, 2)

        isCreatingNewAccount = true

        runOnUiThread {
            showErrorDialog(errorMessage)
        }
    }
    /**
     * Shows the prompt again with the button disabled; the button re-enables once a field listener
     * runs. The error dialog appears only when a message exists.
     */
    private fun showErrorDialog(errorMessage: String?) {
        showSignUpPrompt = true
        binding.submitButton.isEnabled = false
        setSignUpPromptVisible(showSignUpPrompt)

        if (errorMessage != null) {
            InfoDialog.showInfoDialog(
                this,
                errorMessage,
                null,
                getString(MetaProtectStrings.lbl_error)
            )
        }
    }

    /**
     * The account request is sent only when the network is up and the settings hold an account
     * token. Its answer arrives through onResult as a CentralConsoleResponse, and the progress
     * dialog stays up until then.
     */
    private fun submitCredentials(email: String, password: String) {
        if (NetworkUtils
                .isNetworkConnected(this)
        ) {
            if (AppController.getInstance().getSettings()
                    .getAccountToken() == null
            ) {

                return
            }

            showProgressDialog()
            metaProtectViewModel.createCentralConsoleAccount(
                this, email, password
            )
        } else {

            // With no network, the prompt stays visible and a no-internet dialog is shown instead.
            setSignUpPromptVisible(true)
            val message = getString(
                IntruderStrings.dlg_no_internet
            )
            InfoDialog.showInfoDialog(this, message, null, "")
        }
    }

    /**
     * Only acts when visible is true. Passing false changes no views, so callers that pass false
     * alter the screen only through the button state they set themselves.
     */
    private fun setSignUpPromptVisible(visible: Boolean) {
        if (visible) {
            binding.contentLayout.visibility =
                View.VISIBLE

            val titleHtml = getString(StringRes2.sign_up_to_acess_metaprotect)
            binding.descriptionText.text = getString(StringRes2.sign_up_to_central_console)
            // From API 24 the mode flag is passed; older releases use the single-argument form.
            binding.titleText.text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(titleHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(titleHtml)
            })
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a showing progress dialog only when the activity is not finishing.
        if (progressDialog != null && !isFinishing) {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Up navigation always finishes the activity before deferring to the default handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
