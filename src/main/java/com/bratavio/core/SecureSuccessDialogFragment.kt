/*
 * Shows a short success popup built from a DialogModel passed in the fragment arguments. onCreate
 * copies the model's texts into fields before onCreateView inflates the layout and calls
 * setupViews. setupViews fills in the texts and icon and pins the activity's content frame to the
 * bottom. It then schedules the dialog and its host activity to close three seconds later.
 */
package com.bratavio.core

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel

class SecureSuccessDialogFragment : BaseDialogFragment() {

    /**
     * Assigned only when arguments exist; without them it stays uninitialized and the text fields
     * stay null.
     */
    lateinit var dialogModel: DialogModel

    private var title: String? = null
    private var message: String? = null
    private var actionLabel: String? = null
    private var extraInfo: DialogCallback? = null

    private lateinit var dialogBinding: SecureSuccessPopupBinding

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupViews() {

        title?.let {
            dialogBinding.titleText.text = it
            dialogBinding.titleText.visibility = View.VISIBLE
        } ?: run { dialogBinding.titleText.visibility = View.GONE }

        // There is no else branch, so a null message leaves the layout's own text and visibility
        // unchanged.
        message?.let {
            dialogBinding.messageText.text = it
            dialogBinding.messageText.visibility = View.VISIBLE
        }

        dialogBinding.iconImage.setImageDrawable(context?.getDrawable(UiUtil.getAppIcon()))
        // The activity must contain flContentFrame, and that frame's parent must be a FrameLayout,
        // or the layoutParams cast throws.
        val parent = requireActivity().findViewById<FrameLayout>(IdRes.flContentFrame)
        parent.foregroundGravity = Gravity.BOTTOM
        val params = parent.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM

        // Close the popup and its activity after three seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // The callback runs on the main thread 3000 ms after the view is created, whether or
            // not the user has already closed the dialog.
            closeAfterDelay(this)
        }, 3000)
    }

    /**
     * Dismisses first, then finishes the host; does nothing if the fragment is detached
     * when the delayed call runs.
     */
    private fun closeAfterDelay(it: SecureSuccessDialogFragment) {
        if (!it.isAdded) return
        it.dismissAllowingStateLoss()
        it.requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes2.secure_success_popup_ovelay, container, false)
        dialogBinding = SecureSuccessPopupBinding.bindView(view)
        setupViews()
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let{
            // The "DIALOG_TYPE" entry must hold a DialogModel, or the cast throws when the
            // fragment is created.
            dialogModel = it.getSerializable("DIALOG_TYPE") as DialogModel
            title = dialogModel.headerText
            message = dialogModel.titleText
            actionLabel = dialogModel.subText
            extraInfo = dialogModel.dialogCallback
        }

    }

    companion object {
        const val EXTRA_INFO_APP_PKG = "EXTRA_INFO_APP_PKG"

    }


}
