/*
 * Runs a two-stage anti-theft setup screen. The first stage checks whether the product is already
 * registered, and otherwise creates a console account from an email and a password. The second
 * stage collects up to two emergency phone numbers and moves on to the feature screen. The
 * fragment passes itself as the callback to the view model's asynchronous calls, and onResult
 * routes each response by its type to a parser that sets isNewAccount and isSignUpMode and redraws
 * the screen through updateSignUpUi. The cancel button acts as the forward action in both stages,
 * text watchers enable it as fields change, and a progress dialog covers each network call until
 * onResult or onDestroyView dismisses it.
 */
package com.bratavio.platform.antitheft.ui
import com.bratavio.core.FeatureFlags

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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.bratavio.core.AntiTheftStrings
import com.bratavio.core.ApiConstants
import com.bratavio.core.AppController
import com.bratavio.core.CentralConsoleResponse
import com.bratavio.core.CommonStrings
import com.bratavio.core.ContactDetails
import com.bratavio.core.ContactFormatModel
import com.bratavio.core.CountryCodes
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.Drawables
import com.bratavio.core.FragmentAntiTheftSignUpBinding
import com.bratavio.core.InfoDialog
import com.bratavio.core.Layouts
import com.bratavio.core.Logger2
import com.bratavio.core.NetworkUtils
import com.bratavio.core.ResultCallback4
import com.bratavio.core.SignUpStrings
import com.bratavio.core.StringUtils
import com.bratavio.core.TextValue
import com.bratavio.core.ViewIds
import com.bratavio.platform.antitheft.viewmodel.AntiTheftViewModel
import com.bratavio.platform.mobile.libservice.LibraryHolder

import java.util.TimeZone

/**
 * Receives the view model's asynchronous results through ResultCallback4.onResult. The parsers
 * push their UI changes through runOnUiThread or a main-looper Handler.
 */
class AntiTheftSignUpFragment : Fragment() , ResultCallback4 {

    private lateinit var binding: FragmentAntiTheftSignUpBinding
    private val viewModel: AntiTheftViewModel by activityViewModels()
    /**
     * True while the account stage is shown and false in the emergency-contact stage.
     * onSignUpClick branches on it to decide what the forward button does.
     */
    private var isSignUpMode = true
    private var registrationKey: String? = null
    private val logTag = "AntiTheftSignUpFragment"
    /**
     * Set only when the server returns an email for a new account under the fp policy. It lets
     * validateSignUpInput and onEmailFieldChanged accept the confirmation field, which is then
     * hidden, as empty.
     */
    private var isSignUpStep = false
    private var progressDialog: AlertDialog? = null
    /**
     * Set by the registration check. True sends the account-stage submit to account creation;
     * false moves straight to the contact stage with no network call.
     */
    private var isNewAccount = true
    /**
     * Set once the contacts are saved; while it is true, each onResume navigates to the feature
     * screen again.
     */
    private var navigateToFeatureOnResume = false
    /**
     * Set to an empty string when a picked contact arrives from the add-contact screen.
     */
    private var contactNumber1: String? = null
    private var contactNumber2: String? = null
    /**
     * Default time zone, taken when the fragment is constructed; getCountryCode matches country
     * names against its display name.
     */
    private val tz: TimeZone = TimeZone.getDefault();
    /**
     * Looked up in the host activity and hidden each time this view is created.
     */
    private lateinit var skipButton: Button

    /**
     * Forward action for both stages. In the account stage it validates the fields, then either
     * creates the account (new account) or switches to the contact stage. In the contact stage it
     * validates the numbers and builds each stored contact as the selected spinner text with the
     * number appended, so "+1" and "5551234567" give "+15551234567". It stores the contacts after
     * resetting settings and then opens the feature screen.
     */
    private fun onSignUpClick() {
        if (isSignUpMode) {
            if (validateSignUpInput()) {
                if (isNewAccount) {
                    // The email is read from passwordInput and the password from confirmInput, the
                    // same fields that validateSignUpInput checked.
                    val email = binding.passwordInput.text.toString()
                    val password = binding.confirmInput.text.toString()
                    submitSignUp(email, password)
                } else {
                    isSignUpMode = false
                    binding.cancelButton.isEnabled = false
                    updateSignUpUi(isSignUpMode)
                }
            }
        } else {
            if (validateEmergencyNumbers()) {
                // The button stays enabled only while at least one number field holds text.
                binding.cancelButton.isEnabled =
                    !(binding.nameInput.text.isEmpty() && binding.phoneInput.text.isEmpty())
                var firstContact = ""
                val adet = LibraryHolder.getLibrary().getAccountStore()
                val emailId = binding.passwordInput.text.toString()
                val password = binding.confirmInput.text.toString()
                // The typed email and password are registered with the account store before any
                // contact is saved.
                adet.registerListener(ContactDetails(emailId, password, null))
                if (null != getCountryCode()) {
                    Logger2.logMessage(
                        "ANTITHEFT", 1,
                        "$logTag AntitheftSignUpFragment CountryCode*********Country code 1 is :: Success  ${getCountryCode()}"
                    )
                    // When nothing is selected in the spinner, the code part is an empty string
                    // and only the number is stored.
                    firstContact = (binding.countrySpinner.selectedItem?.toString() ?: "") + binding.nameInput.text
                } else {
                    firstContact = (binding.countrySpinner.selectedItem?.toString() ?: "") + binding.nameInput.text.toString()
                }
                // Settings are reset first, and each contact is then added with true as the second
                // argument.
                viewModel.resetSettings()
                viewModel.setContactNotification(firstContact, true)
                // The second contact is stored only when its field holds text.
                if (binding.phoneInput.text.isNotEmpty()) {
                    var secondContact: String? =  null
                    if (null != getCountryCode()) {
                        Logger2.logMessage(
                            "ANTITHEFT", 1,
                            "$logTag AntitheftSignUpFragment CountryCode*********Country code 2 is :: Success  ${getCountryCode()}"
                        )
                        secondContact = (binding.stateSpinner.selectedItem?.toString() ?: "") + binding.phoneInput.text
                    } else {
                        secondContact = (binding.stateSpinner.selectedItem?.toString() ?: "") + binding.phoneInput.text.toString()
                    }
                    viewModel.setContactNotification(secondContact, true)
                }
                // Set before navigating, so that a later onResume of this fragment repeats the
                // move to the feature screen.
                navigateToFeatureOnResume = true
                findNavController().navigate(ViewIds.action_nav_anti_theft_sign_up_to_nav_anti_theft_feature)
            }
        }
    }

    /**
     * Bound to submitButton; it hands the back action to the activity.
     */
    private fun onBackClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Toolbar navigation. It clears the loading state and finishes the whole activity rather than
     * popping this screen.
     */
    private fun onNavigationClick() {
        viewModel.setLoading(false)
        activity?.finish()
    }

    /**
     * Sets up the button listeners, the country code spinners and the picked contact observers
     */
    private fun buttonClickListener() {
        binding.cancelButton.setOnClickListener { onSignUpClick() }
        binding.submitButton.setOnClickListener { onBackClick() }
        // Both spinners share one adapter built from getBlockedNumbers(), and findSpinnerPosition
        // matches codes against these same item strings.
        val customStateSpinnerAdapter = ArrayAdapter(requireContext(), Layouts.spinner_text, viewModel.getBlockedNumbers() as List<String>)
        customStateSpinnerAdapter.setDropDownViewResource(Layouts.spinner_text)
        binding.countrySpinner.adapter = customStateSpinnerAdapter
        binding.stateSpinner.adapter = customStateSpinnerAdapter

        // Shared by both add contact buttons
        val bundle = Bundle()
        // Each add-contact click writes ContactNo into this one bundle before navigating, so the
        // bundle carries the number of the button pressed last.
        bundle.putBoolean("IsSingleContact",true)

        binding.logoImage.setOnClickListener {
            // Sets the secondary flag before leaving. When the view is rebuilt and
            // isSecondaryFlag() reports it, onCreateView skips the registration check and opens
            // the contact stage.
            viewModel.setSecondaryFlag(true)
            bundle.putInt("ContactNo",1)
            findNavController().navigate(ViewIds.action_nav_anti_theft_sign_up_to_nav_anti_theft_add_contact, bundle)
        }

        binding.iconImage.setOnClickListener {
            viewModel.setSecondaryFlag(true)
            bundle.putInt("ContactNo",2)
            findNavController().navigate(ViewIds.action_nav_anti_theft_sign_up_to_nav_anti_theft_add_contact, bundle)
        }

        // A string written under ContactNo1 in this entry's saved state fills field 1 and selects
        // its code in countrySpinner. The observer is bound to the view lifecycle, so it goes away
        // with the view.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("ContactNo1")
            ?.observe(viewLifecycleOwner) { message ->
                message?.let {
                    // Splits the picked number into a code part, which is matched against the
                    // spinner items, and a ten-character tail.
                    val contact = parsePhoneNumber(it, binding.countrySpinner)
                    binding.nameInput.setText(contact.number)
                    binding.countrySpinner.setSelection(contact.countryCodePosition)
                    contactNumber1 = ""
                }
            }

        // Works as above for ContactNo2, filling field 2 and stateSpinner.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "ContactNo2"
        )
            ?.observe(viewLifecycleOwner) { message ->
                message?.let {
                    val contact = parsePhoneNumber(it, binding.stateSpinner)
                    binding.phoneInput.setText(contact.number)
                    binding.stateSpinner.setSelection(contact.countryCodePosition)
                    contactNumber2 = ""
                }
            }

    }

    /**
     * Removes spaces, then treats the last ten characters as the local number and everything
     * before them as the code. For example, "+1 555 123 4567" becomes "+15551234567", which is
     * twelve characters, so the number is "5551234567" and "+1" is looked up in the spinner. Input
     * of ten characters or fewer is returned whole with position 0. The middle constructor
     * argument is always an empty string.
     */
    private fun parsePhoneNumber(phoneNumber: String, spinner: Spinner) : ContactFormatModel {
        val number = phoneNumber.replace(" ", "");
        var countryCode : Int = 0;
        return if(number.length > 10) {
            val phoneNum = number.substring(number.length-10, number.length);
            val code = number.substring(0, number.length-10)
            countryCode = findSpinnerPosition(spinner, code);
            ContactFormatModel(countryCode, "", phoneNum)
        }  else {
            ContactFormatModel(countryCode, "", number)
        }
    }

    /**
     * Returns the index of the first item whose text equals code, ignoring case. It returns 0 when
     * no item matches, so an unknown code falls back to the first item.
     */
    private fun findSpinnerPosition(spinner: Spinner, code:String): Int {
        val adapter = spinner.count
        for (i in 0 until adapter) {
            val item = spinner.getItemAtPosition(i).toString();
            if (item.equals(code, ignoreCase = true)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Prefills the contact fields from getDevices(). The first number of the first entry goes to
     * field 1, and when a second entry has numbers, its first number goes to field 2. Only the
     * number part of each parsed value is used, and spinner selections are left unchanged. With no
     * entries, field 1 is cleared. It runs from onCreateView before the text watchers are
     * attached, so these writes do not trigger them.
     */
    fun populateContactNumbers() {
        val contacts = viewModel.getDevices();
        if (!contacts.isNullOrEmpty()) {
            val mobileNumbers = contacts.get(0).getNumbers();
            if (!mobileNumbers.isNullOrEmpty()) {
                val firstContactPhone = mobileNumbers[0].toString()
                val contact = parsePhoneNumber(firstContactPhone, binding.countrySpinner)
                binding.nameInput.setText(contact.number);
                // Field 2 is cleared first, so it stays empty when there is no second entry or
                // that entry has no numbers.
                binding.phoneInput.setText("");
                val secondNumbers = if (contacts.size > 1) contacts.get(1).getNumbers() else null
                if (!secondNumbers.isNullOrEmpty()) {
                    val secondContactPhone = secondNumbers[0].toString()
                    val secondContact = parsePhoneNumber(secondContactPhone, binding.stateSpinner)
                    binding.phoneInput.setText(secondContact.number)
                }
            }
            return
        }
        binding.nameInput.setText("");
    }

    /**
     * Scans the built country list against the time zone's display name. A country whose name
     * appears there and whose code is "91" sets "+91", which then stays. A country whose name does
     * not appear sets "+00" unless "+91" is already held. The result is "+91" or "+00", or an
     * empty string when the list is null or empty or every country matches without code "91".
     */
    fun getCountryCode(): String? {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 5, "CountryCode********* ContryName:: " + tz.getDisplayName())
        }
        val countryList = CountryCodes.buildCountryList()
        var cCode = ""
        countryList?.let {
            for (country in it) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "ACTIVATION", 5,
                        "CountryCode********* ContryCode:: " + country.countryName
                    )
                }
                if (tz.getDisplayName().toString().contains(country.countryName)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "ACTIVATION", 5,
                            "CountryCode********* ContryCode:: " + country.countryCode
                        )
                    }
                    if (country.countryCode == "91")
                        cCode = "+" + country.countryCode
                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ACTIVATION", 5, "CountryCode********* ContryCode:: Not India")
                    }
                    if (cCode != "+91")
                        cCode = "+00"
                }
            }
        }
        return cCode
    }

    /**
     * Each call builds a new dialog and replaces the reference. It is not cancelable, so it stays
     * up until onResult dismisses it.
     */
    private fun showProgressDialog() {
        val builder = AlertDialog.Builder(context);
        val inflater = layoutInflater;
        val dialogView = inflater.inflate(Layouts.progress_popup, null)
        builder.setView(dialogView);
        builder.setCancelable(false)
        progressDialog = builder.create();
        progressDialog?.window?.setBackgroundDrawableResource(Drawables.popup_background);
        // The dialog is shown only while an activity is attached and not finishing; otherwise it
        // is created but never shown.
        if (activity != null && progressDialog != null) {
            if (requireActivity().isFinishing() == false) {
                if (progressDialog!!.isShowing() == false) {
                    progressDialog!!.show();
                }
            }
        }
    }

    /**
     * Dismisses only the dialog currently held in progressDialog, under the same activity checks
     * used for showing it. With no activity, or a finishing one, it does nothing.
     */
    private fun dismissProgressDialog() {
        if (activity != null && progressDialog != null) {
            if (requireActivity().isFinishing() == false) {
                if (progressDialog!!.isShowing() === true) {
                    progressDialog!!.dismiss();
                }
            }
        }
    }

    /**
     * The result arrives asynchronously in onResult. Without a network the screen stays in
     * sign-up mode and shows a dialog.
     */
    private fun checkProductIsAlreadyRegistered() {
        Logger2.logMessage("ANTITHEFT", 1, "$logTag checkProductIsAlreadyRegistered()")
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            showProgressDialog();
            // Passes this fragment as the callback. The reply reaches onResult, which sends a
            // TextValue to parseResponseCheckProductKeyRegistration.
            viewModel.checkAntitheftStatus(this)
        } else {
            updateSignUpUi(true)
            InfoDialog.showInfoDialog(
                requireActivity(),
                getString(CommonStrings.dlg_no_internet),
                "", getString(CommonStrings.anti_theft)
            )
        }
    }

    /**
     * Fails when both fields are empty, which marks field 1, or when a non-blank number is
     * rejected by isContactRegistered. The first rejected field gets the error and the method
     * returns at once, so each call marks at most one field.
     */
    private fun validateEmergencyNumbers(): Boolean {
        var valid: Boolean = true;
        val number1 = binding.nameInput.text.toString()
        val number2 = binding.phoneInput.text.toString()

        if (number1.isEmpty() && number2.isEmpty()) {
            binding.nameInput.setError(getString(SignUpStrings.please_enter_mobile_number));
            valid = false;
        } else {
            if (!StringUtils.isBlank(number1) && !viewModel.isContactRegistered(number1)) {
                binding.nameInput.setError(getString(AntiTheftStrings.please_enter_valid_mobile_number));
                return false;
            }
            if (!StringUtils.isBlank(number2) && !viewModel.isContactRegistered(number2)) {
                binding.phoneInput.setError(getString(AntiTheftStrings.please_enter_valid_mobile_number));
                return false;
            }
        }
        return valid;
    }

    /**
     * Validate sign up during registration
     */
    private fun validateSignUpInput(): Boolean {

        // passwordInput holds the email, confirmInput the password and emailInput the
        // confirmation.
        val email = binding.passwordInput.text.toString()
        val password = binding.confirmInput.text.toString()
        val confirmPassword = binding.emailInput.text.toString()

        if (email.isEmpty()) {
            binding.passwordInput.setError(getString(SignUpStrings.please_enter_email_id));
            return false
        }
        // Emptiness is tested on the raw text, but the format is tested on trimmed text, where
        // trim drops every character up to and including the space. A field holding only spaces
        // therefore passes the empty check and reaches the validator as an empty string.
        if (!viewModel.isValidEmail(email.trim { it <= ' ' })) {
            binding.passwordInput.setError(getString(SignUpStrings.please_enter_valid_email_id_formate));
            return false
        }

        if (password.isEmpty()) {
            binding.confirmInput.setError(getString(SignUpStrings.please_enter_password));
            return false
        }
        if (!viewModel.isValidPassword(password.trim { it <= ' ' })) {
            binding.confirmInput.setError(getString(AntiTheftStrings.please_enter_valid_password));
            return false
        }

        // An empty confirmation is accepted only in the fp-policy step, where the server supplied
        // the email and the confirmation field is hidden.
        if (confirmPassword.isEmpty()) {
            if (FeatureFlags.isFpPolicy() && isSignUpStep) {
                return true
            } else {
                binding.emailInput.setError(getString(SignUpStrings.please_enter_confirm_password));
                return false
            }
        }
        if (!viewModel.isValidPassword(confirmPassword.trim { it <= ' ' })) {
            binding.emailInput.setError(getString(AntiTheftStrings.please_enter_valid_password));
            return false
        }

        // Reached only when all three fields are filled; the view model compares the trimmed
        // password with the trimmed confirmation.
        if (!viewModel.passwordsMatch(password.trim { it <= ' ' }, confirmPassword.trim { it <= ' ' })) {
            binding.emailInput.setError(getString(SignUpStrings.please_confirm_password_error));
            return false
        }

        return true
    }

    /**
     * Enables the sign up button once the required account fields are filled in
     */
    private fun onEmailFieldChanged() {
        val email = binding.passwordInput.text.toString()
        val password = binding.confirmInput.text.toString()
        val confirmPassword = binding.emailInput.text.toString()
        // Matches validateSignUpInput: in the fp-policy step, the hidden confirmation field is not
        // needed to enable the button.
        if (FeatureFlags.isFpPolicy() && isSignUpStep) {
            binding.cancelButton.isEnabled = email.isNotEmpty() && password.isNotEmpty()
        } else {
            binding.cancelButton.isEnabled =
                email.isNotEmpty() && password.isNotEmpty() && confirmPassword.isNotEmpty()
        }
    }

    /**
     * Enables the next button when at least one emergency number is set and both differ
     */
    private fun onEmergencyFieldChanged() {
        val number1 = binding.nameInput.text.toString()
        val number2 = binding.phoneInput.text.toString()
        // For example, "5551234567" in both fields disables the button and shows a toast, while
        // "5551234567" with an empty second field enables it. The toast repeats on every edit that
        // leaves the two fields equal.
        if (number1.isEmpty() && number2.isEmpty()) {
            binding.cancelButton.isEnabled = false
        } else if (number1 == number2) {
            binding.cancelButton.isEnabled = false
            Toast.makeText(context, AntiTheftStrings.same_emergency_contact, Toast.LENGTH_SHORT).show()
        } else if (number1.isNotEmpty()) {
            binding.cancelButton.isEnabled = number1.isNotEmpty()
        } else if (number2.isNotEmpty()) {
            binding.cancelButton.isEnabled = number2.isNotEmpty()
        }
    }

    /**
     * Dismisses the progress dialog first. It then sends a TextValue to the registration-check
     * parser and a CentralConsoleResponse to the account-creation parser. A null result is handled
     * as a generic failure, and a result of any other type is ignored.
     */
    override fun onResult(result: Any?) {

        Logger2.logMessage("ANTITHEFT", 1, "$logTag updateResult - result = $result")

        dismissProgressDialog()

        if(result!=null) {
            when(result) {
                is TextValue -> {
                    parseResponseCheckProductKeyRegistration(result)
                }
                is CentralConsoleResponse -> {
                    parseResponseCreateNewCentralConsoleAccount(result)
                }
            }
        }else{
            Logger2.logMessage("ANTITHEFT", 1, "$logTag updateResult response null")
            handleRegistrationFailure()
        }

    }

    override fun onResume() {
        super.onResume()
        if (navigateToFeatureOnResume) {
            findNavController().navigate(ViewIds.action_nav_anti_theft_sign_up_to_nav_anti_theft_feature)
        }
    }

    /**
     * Handles the response of the product key registration check
     */
    private fun parseResponseCheckProductKeyRegistration(responseObject: TextValue?) {

        // Default toast text. When the response carries an email, it is replaced on the main
        // thread by a version that names that email.
        var message: String = getString(AntiTheftStrings.reg_user)

        Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration")

        if (responseObject == null) {
            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration response null")
            handleRegistrationFailure()
            return
        }

        // There are three outcomes. SUCCESS means the product is already registered and the screen
        // moves to the contact stage. The expired case goes straight to the feature screen.
        // Anything else opens account creation.
        if ("SUCCESS".equals(responseObject.status, ignoreCase = true)) {
            Logger2.logMessage(
                "ANTITHEFT", 1,
                "$logTag parseResponseCheckProductKeyRegistration account already registered"
            )
            viewModel.persistFlag(true);
            isNewAccount = false;
            // The message, recovery email and toast run in a main-looper post. The toast waits a
            // further 100 ms and uses the application context, so it can still appear after this
            // view is gone.
            Handler(Looper.getMainLooper()).post {
                if (!StringUtils.isBlank(responseObject.text)) {
                    message = getString(AntiTheftStrings.reg_emilid, responseObject.text)
                    viewModel.setRecoveryEmail(responseObject.text!!)
                }
                Handler().postDelayed({
                    val toast = Toast.makeText(AppController.getAppContext(), message, Toast.LENGTH_SHORT)
                    toast.show()
                }, 100);
            }
            activity?.runOnUiThread{
                isSignUpMode = false;
                binding.cancelButton.isEnabled = false
                updateSignUpUi(isSignUpMode)
            }
        } else if(viewModel.isAccountExists() && "ERROR".equals(responseObject.status, ignoreCase = true)
            && responseObject.errorCode == 178 || responseObject.errorCode == 800) {
            // By Kotlin operator precedence, this branch runs when errorCode is 800, or when an
            // account exists, the status is ERROR and errorCode is 178. The flag is persisted and
            // the contact stage is skipped.
            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCheckProductKeyRegistration product is expired continue with free");
            viewModel.persistFlag(true);
            isNewAccount = false;
            activity?.runOnUiThread{
                findNavController().navigate(ViewIds.action_nav_anti_theft_sign_up_to_nav_anti_theft_feature)
            }
        }  else {
            Logger2.logMessage(
                "ANTITHEFT", 1,
                "$logTag parseResponseCheckProductKeyRegistration create new account"
            )

            // New account: the account stage is drawn with the button disabled until
            // onEmailFieldChanged enables it.
            isNewAccount = true;
            activity?.runOnUiThread{
                isSignUpMode = true;
                binding.cancelButton.isEnabled = false
                updateSignUpUi(isSignUpMode)
            }
            activity?.runOnUiThread{
                binding.passwordInput.isEnabled = true
                // A returned email is placed in the locked email field and stored as the recovery
                // email. Under the fp policy, the title and confirmation field are hidden and
                // isSignUpStep lets validation skip the confirmation.
                if(!StringUtils.isBlank(responseObject.text)) {
                    binding.passwordInput.isEnabled = false
                    binding.passwordInput.setText(responseObject.text)
                    viewModel.setRecoveryEmail(responseObject.text!!)
                    if(FeatureFlags.isFpPolicy()){
                        binding.titleText.visibility = View.GONE;
                        binding.emailInput.visibility = View.GONE;
                        isSignUpStep = true;
                    }
                }

            }
            viewModel.persistFlag(false);
        }
    }

    //Create Central account flow

    private fun submitSignUp(email: String, password: String) {
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            // Without a product key, the method returns without showing a dialog or any message.
            if(AppController.getInstance().getSettings().getProductKey() == null) return;

            showProgressDialog();
            // The reply arrives in onResult as a CentralConsoleResponse.
            viewModel.createCentralConsoleAccount(this, email, password)
        } else {
            updateSignUpUi(true)
            InfoDialog.showInfoDialog(
                requireActivity(),
                getString(CommonStrings.dlg_no_internet),
                "", getString(CommonStrings.anti_theft)
            )
        }
    }

    private fun parseResponseCreateNewCentralConsoleAccount(resultList: CentralConsoleResponse?) {

        if(resultList == null) {
            Logger2.logMessage("ANTITHEFT", 1, "$logTag parseResponseCreateNewCentralConsoleAccount response null")
            handleRegistrationFailure()
            return;
        }

        if ("SUCCESS".equals(resultList.getStatus(), ignoreCase = true)) {

            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ANTITHEFT", 1,
                    "FrgAtRegistration: Create central console Account created"
                );
            }
            viewModel.persistFlag(true)
            // The notification card is removed on a new background thread, and nothing here waits
            // for it to finish.
            Thread{
                NotificationReceiver.removeCard("ConfigMetaProtect");
            }.start()

            Handler(Looper.getMainLooper()).post {
                if (!StringUtils.isBlank(binding.passwordInput.text.toString())) {
                    viewModel.setRecoveryEmail(binding.passwordInput.text.toString())
                }
            }

            viewModel.saveString(null)

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 1, "FrgAtRegistration: sync udid");
            }

            // The screen moves to the contact stage. The button is disabled first, but
            // updateSignUpUi then enables it if a number field already holds text.
            activity?.runOnUiThread{
                isSignUpMode = false;
                binding.cancelButton.isEnabled = false
                updateSignUpUi(isSignUpMode)
            }
        } else {
            viewModel.persistFlag(false);
            // Maps the server error code to a message. Nothing is shown when the lookup returns
            // null, and the screen stays in the account stage either way.
            val errorMsg = viewModel.getActivityString(requireActivity(), resultList.getErrorCode());
            if (errorMsg != null) {

                Handler(Looper.getMainLooper()).post {
                    InfoDialog.showInfoDialog(
                        requireActivity(),
                        errorMsg,
                        "", getString(CommonStrings.anti_theft)
                    )
                }
            }

        }
    }

    /**
     * Every null-response path ends here. It resets to a new account in the account stage and
     * shows the generic error message when one is found.
     */
    private fun handleRegistrationFailure(){

        val errorMsg = viewModel.getActivityString(requireActivity(),ApiConstants.GENERIC_ERROR_CODE);
        isNewAccount = true;

        activity?.runOnUiThread {
            isSignUpMode = true;
            binding.cancelButton.isEnabled = false
            updateSignUpUi(isSignUpMode);

            if (errorMsg != null) {
                InfoDialog.showInfoDialog(
                    requireActivity(),
                    errorMsg,
                    "", getString(CommonStrings.anti_theft)
                )
            }
        }
    }

    /**
     * Switches between the two stages by toggling contentLayout and headerLayout and rewriting
     * both labels. The account branch leaves the button state to the caller, while the contact
     * branch enables it when either number field holds text.
     */
    private fun updateSignUpUi(isSignUp: Boolean) {

        if (isSignUp) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.GONE

            val description = getString(SignUpStrings.sign_up_to_acess_metaprotect)
            binding.labelTwo.text = getString(SignUpStrings.sign_up_to_central_console)
            // The FROM_HTML_MODE_LEGACY flag form needs API 24; older versions use the
            // one-argument fromHtml.
            binding.labelOne.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(description)
            }
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.VISIBLE

            binding.labelTwo.text = getString(AntiTheftStrings.emergency_contacts);

            binding.labelOne.text = getString(AntiTheftStrings.emergency_contacts_info)
            binding.cancelButton.isEnabled =
                !(binding.nameInput.text.isEmpty() && binding.phoneInput.text.isEmpty())
        }
    }

    /**
     * Dismisses a progress dialog still showing when the view goes away, under the same activity
     * checks as dismissProgressDialog.
     */
    override  fun onDestroyView() {
        super.onDestroyView()
        if (activity != null && progressDialog != null) {
            if (requireActivity().isFinishing() == false) {
                if (progressDialog!!.isShowing() === true) {
                    progressDialog!!.dismiss();
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order of these steps matters. The binding must exist before populateContactNumbers
        // and updateSignUpUi use it. Fields are filled before the text watchers are attached, and
        // buttonClickListener sets the spinner adapters last.
        binding = FragmentAntiTheftSignUpBinding.inflate(layoutInflater)

        registrationKey = viewModel.getAccountName()
        skipButton = requireActivity().findViewById(ViewIds.skipButton);
        skipButton.visibility = View.GONE
        viewModel.setLoading(true);
        populateContactNumbers()

        // The server check runs only when the secondary flag is clear and an account exists;
        // otherwise the contact stage opens directly.
        if(!viewModel.isSecondaryFlag() && viewModel.isAccountExists()){
            checkProductIsAlreadyRegistered()
        } else {
            isSignUpMode = false;
            updateSignUpUi(false)
        }


        val toolbar: Toolbar = requireActivity().findViewById(ViewIds.toolbar)
        toolbar.setNavigationIcon(Drawables.arrow_back)
        toolbar.setBackgroundResource(Drawables.toolbar)
        toolbar.setNavigationOnClickListener{
            onNavigationClick()
        }


        var email: String? = null
        // The email field is prefilled from the settings' iconUrl, and a null value leaves the
        // field empty.
        email = if (AppController.getInstance().settings.iconUrl != null) AppController.getInstance().settings.iconUrl else null
        binding.passwordInput.setText(email)

        // Each of the three account-field watchers re-runs onEmailFieldChanged on every edit, so
        // the button follows the current text.
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The border is green while the field holds text and gray once it is empty.
                if (!s.isNullOrEmpty()) {
                    onEmailFieldChanged()
                    binding.passwordInput.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_green)
                } else {
                    onEmailFieldChanged()
                    binding.passwordInput.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_gray)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.confirmInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    onEmailFieldChanged()
                    binding.confirmInput.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_green)
                } else {
                    onEmailFieldChanged()
                    binding.confirmInput.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_gray)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    onEmailFieldChanged()
                    binding.emailInput.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_green)
                } else {
                    onEmailFieldChanged()
                    binding.emailInput.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_gray)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Both number watchers re-check the button through onEmergencyFieldChanged on every edit.
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Field 1 colors formLayout and field 2 colors spinnerLayout, by the same rule:
                // gray when empty, green while the field holds text.
                if (s.isNullOrEmpty()) {
                    onEmergencyFieldChanged()
                    binding.formLayout.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_gray)
                } else {
                    onEmergencyFieldChanged()
                    binding.formLayout.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_green)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    onEmergencyFieldChanged()
                    binding.spinnerLayout.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_gray)
                } else {
                    onEmergencyFieldChanged()
                    binding.spinnerLayout.background = requireContext().getDrawable(Drawables.rect_bg_gray_border_green)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Runs after the watchers are attached, so a picked contact delivered later to the
        // saved-state observers fills the fields through them and updates the button.
        buttonClickListener()
        viewModel.startConfigProtection();
        return binding.root
    }

}
