/*
 * Shows a forgot-PIN overlay where the user chooses between a Google account option and a
 * cloud-login option, then sends the entered email through AppController. onCreate inflates the
 * overlay, caches the views and sets the first visibility state from two inputs: the stored user
 * email and the cloud signup URL. A radio-group listener swaps the two layouts when the choice
 * changes. onClick handles the login and cancel buttons. The login path checks the network,
 * disables the button, dismisses the overlay and sends the request.
 */
package com.bratavio.core

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratavio.platform.mobile.libservice.LibraryHolder

class ForgotPinActivity2 : BaseOverlayActivity(AppController.getAppContext(), true),
    View.OnClickListener {

    /**
     * Filled once in onCreate from getUserEmail. When it is non-empty it is shown in the email
     * field, which is then locked.
     */
    private var userEmail: String? = null
    private var googleRadio: AppCompatRadioButton? = null
    private var cloudRadio: AppCompatRadioButton? = null
    private var loginOptionGroup: RadioGroup? = null
    private var emailInput: AppCompatEditText? = null
    private var messageText: TextView? = null
    private var googleLayout: ConstraintLayout? = null
    private var cloudLayout: ConstraintLayout? = null
    private var loginButton: AppCompatButton? = null

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOverlayLayout(LayoutIds12.forgot_pin_overlay)
        UiUtil.getAppName()
        (findViewById(ViewIds2.screenTitle) as TextView).text = UiUtil.getAppName()

        googleRadio = findViewById(ViewIds2.loginWithGoogleRadioButton) as AppCompatRadioButton
        googleLayout = findViewById(ViewIds2.googleLayout) as ConstraintLayout

        emailInput = findViewById(ViewIds2.emailId) as AppCompatEditText

        loginButton = findViewById(ViewIds2.loginButton) as AppCompatButton

        cloudRadio = findViewById(ViewIds2.loginWithCloudRadioButton) as AppCompatRadioButton
        cloudLayout = findViewById(ViewIds2.cloudLayout) as ConstraintLayout
        messageText = findViewById(ViewIds2.textView5) as TextView

        loginOptionGroup = findViewById(ViewIds2.radioGroup) as RadioGroup

        // This must be read before the branch below, because the branch chooses the starting
        // option from it.
        userEmail = getUserEmail()


        (findViewById(ViewIds2.btnCancel) as AppCompatButton).setOnClickListener(this)

        // A known email preselects Google and hides the cloud layout. With no email, the Google
        // option is hidden and cloud is checked. For example, with an empty email and an empty
        // signup URL, this branch shows cloud, then the check below hides it again and checks
        // Google.
        if(!StringUtils.isEmpty(userEmail)) {
            emailInput?.setText(userEmail)
            emailInput?.setEnabled(false)
            googleRadio?.setVisibility(View.VISIBLE)
            cloudRadio?.setChecked(false)
            googleRadio?.setChecked(true)
            cloudLayout?.setVisibility(View.GONE)
        } else {
            googleLayout?.setVisibility(View.GONE)
            googleRadio?.setVisibility(View.GONE)
            cloudRadio?.setChecked(true)
            cloudLayout?.setVisibility(View.VISIBLE)
        }

        // This check runs after the email branch, so an empty signup URL overrides that branch's
        // cloud choice and forces the Google layout visible.
        if (StringUtils.isEmpty(getCcmSignupUrl())) {
            cloudLayout?.setVisibility(View.GONE)
            cloudRadio?.setVisibility(View.GONE)
            googleRadio?.setChecked(true)
            googleLayout?.setVisibility(View.VISIBLE)
        } else {
            // The signup URL fills the placeholder in the cloud help message.
            messageText?.text = getString(MessageResourceIds.phone_msg_forgot_pin_msg4, getCcmSignupUrl())
        }
        // The checked id is resolved to a view inside the group. An id matching neither button
        // gives null here, so neither branch runs and the visibility stays as it was.
        loginOptionGroup?.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            val checkedRadioButtonId = radioButton?.id
            if (checkedRadioButtonId == ViewIds2.loginWithGoogleRadioButton) {
                googleLayout?.visibility = View.VISIBLE
                googleRadio?.visibility = View.VISIBLE
                cloudLayout?.visibility = View.GONE
            } else if (checkedRadioButtonId == ViewIds2.loginWithCloudRadioButton) {
                googleLayout?.visibility = View.GONE
                cloudRadio?.visibility = View.VISIBLE
                cloudLayout?.visibility = View.VISIBLE
            }
        }

        loginButton?.setOnClickListener(this)
        // This is evaluated once, after both visibility checks above. It reflects whether Google
        // ended up checked, and the radio listener does not change it.
        loginButton?.isEnabled = googleRadio?.isChecked ?: false
    }

    // Prefers the library profile's email and falls back to the one kept in the settings.
    fun getUserEmail(): String {
        val appController = AppController.getInstance()
        appController.getSettings().getEmail()
        if (StringUtils.isEmpty(LibraryHolder.getLibrary().getUserProfile().getEmail())) {
            return appController.getSettings().getEmail()
        }
        return LibraryHolder.getLibrary().getUserProfile().getEmail()!!
    }

    /**
     * Only the login and cancel buttons are wired to this listener. Any other id falls through
     * without action.
     */
    override fun onClick(v: View?) {
        val forgotPinActivity = this
        val id = v?.id
        if (id == ViewIds2.loginButton) {
            // Without a connection the overlay stays open and only the no-internet dialog is
            // shown.
            if (!NetworkUtils.isNetworkConnected(forgotPinActivity)) {
                forgotPinActivity.showNoInternetDialog()
                return
            }
            // The button is disabled before the overlay is dismissed, so a repeat tap during
            // dismissal reaches a disabled button.
            forgotPinActivity.loginButton?.isEnabled = false
            forgotPinActivity.resetState()
            forgotPinActivity.dismissInternal()
            // Sends the text currently in the email field.
            AppController.getInstance().sendRequest(10, emailInput?.text?.toString(), 56)

        } else if (id == ViewIds2.btnCancel) {
            forgotPinActivity.dismissInternal()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showNoInternetDialog() {
        // Builds the dialog on the application context and hides the title, subtext and version
        // views. The OK button dismisses the dialog.
        val dialogBuilder = AlertDialog.Builder(AppController.getAppContext())
        val frameLayout = FrameLayout(AppController.getAppContext())
        dialogBuilder.setView(frameLayout)
        val alertDialog: AlertDialog = dialogBuilder.create()
        val inflater = alertDialog.layoutInflater
        // Because frameLayout is passed as the root, the layout is attached to it and frameLayout
        // itself is returned. Later lookups therefore search inside that frame.
        val dialogView = inflater.inflate(LayoutIds12.dlg_block_screen_info_and_unblock, frameLayout)
        val dialogLayout = dialogView.findViewById<ConstraintLayout>(ViewIds2.dialogLayout)
        dialogBuilder.setView(dialogView)
        val title = dialogView.findViewById<View>(ViewIds2.titleText) as TextView
        title.text = getString(MessageResourceIds.information)
        title.visibility = View.GONE
        val description = dialogView.findViewById<View>(ViewIds2.descriptionText) as TextView
        dialogView.findViewById<TextView>(ViewIds2.descriptionSubText)?.visibility = View.GONE
        description.text = getString(CommonStrings.dlg_no_internet)
        val actionButton = dialogView.findViewById<View>(ViewIds2.button) as Button
        actionButton.text = getString(CommonStrings.okay)
        dialogView.findViewById<TextView>(ViewIds2.appVersion)?.visibility = View.GONE
        dialogBuilder.setCancelable(true)
        dialogLayout?.setBackgroundResource(Drawables.rounded_dialog_border)
        // The dialog is shown from an overlay, so it needs a system window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            alertDialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            alertDialog.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
        alertDialog.window?.setBackgroundDrawableResource(Drawables.rounded_dialog_border)
        alertDialog.window?.setBackgroundDrawable(getDrawable(Drawables.rounded_dialog_border))
        actionButton.setOnClickListener { alertDialog.dismiss() }
        // This guards against calling show on a dialog that is already visible.
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    /**
     * This only dismisses the overlay. onClick calls it after disabling the login button.
     */
    fun resetState() {
        dismissInternal()
    }

    /**
     * An empty value from RdmUtil makes onCreate hide the cloud option entirely.
     */
    fun getCcmSignupUrl(): String {
        return RdmUtil.getCCMSignupUrl()
    }
}
