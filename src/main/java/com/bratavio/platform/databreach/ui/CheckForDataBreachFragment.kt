/*
 * Lets the user choose an e-mail address to check for data breaches, either from a list loaded
 * from stored breach objects or by typing one into a free-form input, then starts the check and
 * opens the searching screen. onCreateView seeds the view model from navigation arguments and
 * loads the address list into it, and an observer on that list rebuilds the radio buttons. The
 * selectedValue field is shared by the radio listeners, the input's focus and click handlers and
 * the submit handler. An empty selectedValue sends submit down the typed-address path, which must
 * pass validateEmail first.
 */
package com.bratavio.platform.databreach.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AppController
import com.bratavio.core.AttrIds
import com.bratavio.core.DataBreachHelper
import com.bratavio.core.FeatureInfo2
import com.bratavio.core.LayoutIds4
import com.bratavio.core.UiUtil
import com.bratavio.core.ViewIds
import com.bratavio.core.Logger2
import com.bratavio.lib.network.QhNetworkUtils
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.StringResources
import com.bratavio.core.CheckForDataBreachBinding
import com.bratavio.platform.databreach.backend.DataBreachObjectController
import com.bratavio.platform.databreach.viewmodel.DataBreachViewModel
import com.bratavio.platform.features.FeatureEvents

class CheckForDataBreachFragment : Fragment() {

    private lateinit var binding: CheckForDataBreachBinding

    private var breachItems: List<String> = mutableListOf()

    private val viewModel: DataBreachViewModel by activityViewModels()


    /**
     * Address submitted directly when non-empty; onEmailFocusChanged and onEmailClicked reset it
     * to "" so submit validates the typed text instead.
     */
    private var selectedValue: String = ""
    /**
     * Populate radio buttons based on breach items and update UI controls accordingly.
     */
    private fun populateRadioButtons(radioList: List<String>) {
        // Looked up through the activity, so it is found only once the fragment's view is in the
        // activity's hierarchy, as it is when the LiveData observer fires after the view lifecycle
        // starts.
        val rg = requireActivity().findViewById<RadioGroup>(
            LayoutIds4.radio_group
        )
        val displayValue = viewModel.getSavedEmail().ifEmpty { viewModel.getAccountEmail() }

        radioList.forEachIndexed { index, radio ->
            val rb = RadioButton(
                context,
                null,
                AttrIds.radioButtonStyle
            )
            rb.setPadding(40, 40, 40, 40)
            rb.text = radio
            // Ids follow list positions, so a list of three gives ids 0, 1 and 2.
            rb.id = index

            if (radio == displayValue) {
                rb.isChecked = true
                // A listed address matched the preselection, so the custom input is made
                // non-focusable while it stays selected.
                binding.emailInput.isFocusable = false
                selectedValue = radio
            } else {
                rb.isChecked = false
            }
            rg.addView(rb)
        }
        val custom_email = requireActivity().findViewById<RadioButton>(LayoutIds4.custom_email_radio_btn)
        val parent = custom_email.parent as ViewGroup
        // The custom option is detached before being re-added because a view can have only one
        // parent, and adding it again puts it after the generated buttons.
        parent.removeView(custom_email)

        // When the preselected address is not listed, the custom option is checked and the input
        // is filled with the saved e-mail, which may be empty.
        if (!radioList.contains(displayValue)) {
            binding.option.isChecked = true
            binding.emailInput.setText(viewModel.getSavedEmail())
        }
        binding.optionGroup.addView(custom_email)

        custom_email.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedValue = binding.emailInput.text.toString()
                binding.emailInput.isFocusable = true
            }
        }
        // Picking a listed address clears the custom e-mail input
        binding.optionGroup.setOnCheckedChangeListener { group, optionId ->
            val radio = group.findViewById<RadioButton>(optionId)
            // A button labelled "Or" is ignored here; any other choice clears the input and its
            // error, drops focus, hides the keyboard and becomes the selected value.
            if (radio.text.toString() != "Or") {
                binding.emailInput.error = null
                binding.emailInput.setText(null)
                binding.emailInput.clearFocus()
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.emailInput.windowToken, 0)
                selectedValue = radio.text.toString()
            }
        }
    }

    private fun fetchBreachObjects(): List<String> {
        val emails =
            DataBreachObjectController.loadBreachObjects(requireContext())
        // Publishing the list to the view model is what triggers the observer set in onCreateView
        // to build the radio buttons.
        viewModel.setEmailList(emails)
        return emails

    }

    private fun onInfoClicked(view: View) {
        // The information flag is set before navigating; the bundle carries the key
        // "dataBreachInfo" with the same string as value.
        viewModel.setShowInformation(true)
        // Navigate to data breach info screen via bundle
        val bundle = bundleOf(
            "dataBreachInfo" to "dataBreachInfo"
        )
        findNavController().navigate(
            LayoutIds4.action_nav_fragment_for_data_breach_info,
            bundle
        )
    }


    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.option.isChecked = true
            selectedValue = ""
            // Turning off focus in touch mode means a later tap goes to onEmailClicked, which
            // turns it back on and requests focus itself.
            binding.emailInput.isFocusableInTouchMode = false
        }
    }

    private fun onEmailClicked(v: View) {
        binding.emailInput.isFocusableInTouchMode = true
        binding.emailInput.requestFocus()
        binding.emailInput.isEnabled = true
        binding.emailInput.isFocusable = true
        v.isFocusable = true
        binding.option.isChecked = true
        selectedValue = ""
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity?.currentFocus, InputMethodManager.SHOW_FORCED)
    }

    /**
     * The listed-address path also removes the configuration card and requests a check; the typed
     * path needs the custom option checked and a valid address, e.g. "" selected and "abc" typed
     * sets a format error and submits nothing.
     */
    private fun onSubmitClicked(v: View) {
        if (selectedValue.isNotEmpty()) {
            viewModel.checkDataBreaches(selectedValue)
            viewModel.persistEmail(selectedValue)
            startBreachCheck()
            NotificationReceiver.removeCard("dataBreachConfig")
            DataBreachHelper.requestDataBreachCheck()
        } else if (binding.option.isChecked && validateEmail()) {
            val emailText = binding.emailInput.text.toString()
            viewModel.checkDataBreaches(emailText)
            viewModel.persistEmail(binding.emailInput.text.toString())
            startBreachCheck()
        }
    }

    /**
     * Both submit paths end here: telemetry is logged and reported, the previous result is
     * cleared, and the check proceeds only with a network, otherwise a toast is shown and the
     * screen stays.
     */
    private fun startBreachCheck() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "DATA_BREACH",
                1,
                "DataBreachService Telemetry: Feature : " + FeatureInfo2.getDataBreachFeature() + "Status: " + true + "  Permission: " + 0
            )
        }
        FeatureEvents.reportFeatureStatus(FeatureInfo2.getDataBreachFeature(), true, 0)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "DATA_BREACH",
                1,
                "HMScreen : checkDataBreach "
            )
        }
        DataBreachHelper.setResultData("")
        if (QhNetworkUtils.isAnyNetworkAvailable(AppController.getAppContext())) {
            DataBreachObjectController.setCheckTime(System.currentTimeMillis())
            // The pending request uses the e-mail held by DataBreachHelper, not selectedValue, and
            // request status 1 is set before leaving for the searching screen.
            AppController.getInstance().setPendingRequest(
                10,
                DataBreachHelper.INSTANCE.getSelectedEmail(),
                130
            )
            DataBreachHelper.INSTANCE.setRequestStatus(1)
            findNavController().navigate(LayoutIds4.action_nav_fragment_searching_data_breach)
        } else {
            UiUtil.makeResToast(StringResources.phone_msg_updt_network_none_desc, Toast.LENGTH_SHORT)
        }

    }

    private fun validateEmail(): Boolean {
        val emailText = binding.emailInput.text.toString()
        val isEmailValid = emailText.isNotEmpty()
        if (isEmailValid) {
            val isValidFormat =
                Patterns.EMAIL_ADDRESS.matcher(emailText).matches()
            if (isValidFormat) return true else binding.emailInput.error =
                getString(StringResources.please_enter_valid_email_id_formate)
        } else {
            binding.emailInput.error = getString(StringResources.please_enter_email_id)
        }
        return false
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CheckForDataBreachBinding.inflate(inflater, container, false)
        // Removing the configuration card and requesting a check happen each time this view is
        // created, before any submit.
        NotificationReceiver.removeCard("dataBreachConfig")
        DataBreachHelper.requestDataBreachCheck()
        viewModel.getSavedEmail()
        val breachNotificationData = arguments?.getString("dataBreachFound")
        val noBreachNotificationData = arguments?.getString("dataBreachNotFound")
        // Pan mode keeps the focused input visible by shifting the window instead of resizing it
        // when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // When both notification arguments are present, the breach-found address takes precedence.
        when {
            breachNotificationData != null -> {
                viewModel.setEmail(breachNotificationData)
            }

            noBreachNotificationData != null -> {
                viewModel.setEmail(
                    noBreachNotificationData)
            }
        }


        fetchBreachObjects()
        val toolbarInfo =
            requireActivity().findViewById<ImageView>(ViewIds.toolbarInfo)
        toolbarInfo.visibility = View.VISIBLE
        toolbarInfo.setOnClickListener { v: View ->
            onInfoClicked(
                v
            )
        }
        val reportsLiveData: LiveData<List<String>> = viewModel.getEmailList()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // calls populateRadioButtons again.
        reportsLiveData.observe(viewLifecycleOwner) { breachList: List<String> ->
            breachItems = breachList
            populateRadioButtons(breachList)
        }

        binding.emailInput.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onEmailFocusChanged(
                view, hasFocus
            )
        }
        binding.emailInput.setOnClickListener { v: View ->
            onEmailClicked(
                v
            )
        }
        binding.actionButton.setOnClickListener { v: View ->
            onSubmitClicked(
                v
            )
        }
        // Back press disables this callback and lets the activity handle it
        val activity = activity
        if (activity is ComponentActivity) {
            activity.onBackPressedDispatcher
               ?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The callback disables itself before calling the activity's
                        // onBackPressed, otherwise the dispatcher would route the press straight
                        // back here and recurse; disabled, the press falls through to the next
                        // handler.
                        isEnabled = false
                        val activity = this@CheckForDataBreachFragment.activity
                        if (activity is ComponentActivity) {
                            activity.onBackPressed()
                        }
                    }
                }
            )
        }
        // The inflated binding root is the fragment's view; every handler above writes to this
        // binding.
        return binding.root

    }
}
