/*
 * Shows a short-lived overlay dialog built from a serialized DialogModel passed in the fragment
 * arguments. onCreate copies the model's texts into nullable fields, and onCreateView inflates and
 * binds the layout and then fills it through populateViews, so the fields must be set first. Three
 * seconds after the views are filled, the dialog dismisses itself and finishes its host activity.
 */
package com.bratavio.core

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel

class SecureDialogFragment : DialogFragment() {

    private lateinit var dialogBinding: ScanResultBindingBase
    private var message: String? = null
    private var detail: String? = null
    private var title: String? = null
    private var secureLabel: String? = null
    lateinit var dialogModel: DialogModel
    private lateinit var dialogId: DialogCallback


    /**
     * Optional views are made visible only when their value is non-null; otherwise they keep the
     * visibility the layout gives them.
     */
    private fun populateViews() {

        if (message != null) {
            dialogBinding.messageView.text = message
            dialogBinding.messageView.visibility = View.VISIBLE
        }

        if (detail != null) {
            dialogBinding.detailView.text = detail
            dialogBinding.detailView.visibility = View.VISIBLE
        }

        title?.let {
            // For example, a subText of "Foo" shows as "Foo " followed by the sub_text string.
            dialogBinding.subTextView.text = title + " " + getString(StringRes.sub_text)
            dialogBinding.subTextView.visibility = View.VISIBLE
        }

        secureLabel?.let {
            dialogBinding.secureLabelView.text = secureLabel
        } ?: run {
            dialogBinding.secureLabelView.text = getString(StringRes.secure)
        }

        dialogBinding.appIcon.setImageDrawable(context?.getDrawable(UiUtil.getAppIcon()))

        // Close the dialog and its activity after a short delay
        if (requireActivity() != null && activity != null) {
            // The timer starts each time the view is created, and the close runs 3000 ms later
            // whether or not the user has interacted.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    this.closeSecureDialog()
                }, 3000L
            )
        }
    }
    /**
     * If the fragment is no longer attached, requireActivity throws; the exception is swallowed
     * and logged only when logging is enabled.
     */
    private fun SecureDialogFragment.closeSecureDialog() {
        try {
            dismiss()
            requireActivity().finish()
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 5, "genericSecureDialog: error while closing secure dialog")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(LayoutRes2.secure_dialog_ovelay, container, false)
        dialogBinding = ScanResultBindingBase.bind(view)

        populateViews()
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or non-DialogModel value makes this cast throw. If arguments are null,
            // every text field stays null.
            dialogModel = it.getSerializable("DIALOG_TYPE") as DialogModel
            message = dialogModel.headerText
            detail = dialogModel.titleText
            title = dialogModel.subText
            secureLabel = dialogModel.warningtext
            dialogId = dialogModel.dialogCallback

        }
    }

    companion object {
        const val EXTRA_INFO_APP_PKG = "EXTRA_INFO_APP_PKG"
    }
}
