/*
 * Shows a dialog built from a serialized DialogModel passed in the fragment arguments. onCreate
 * copies the model's texts, icon, progress and callback into fields, and onCreateView then binds
 * the layout and applies them in updateViews. Tapping the summary view runs the callback,
 * dismisses the dialog and finishes the host activity.
 */
package com.bratavio.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel

class ProgressDialogFragment : BaseDialogFragment() {

    /**
     * Set only when arguments exist; reading it before that throws because it is lateinit.
     */
    lateinit var dialogModel: DialogModel

    private var title :String?=null

    private var message: String? = null

    private var subtitle: String? = null

    private var summary  :String? = null

    private var iconResId : Int? = null

    private var dismissCallback: DialogCallback?=null

    /**
     * Starts at -1, so no progress is applied until a positive value comes from the model.
     */
    private var progress :Int?=-1

    private lateinit var binding: ProgressDialogBinding

    /**
     * Depends on onCreate having filled the fields, which the fragment lifecycle runs before
     * onCreateView. Null texts leave their views at the layout's default visibility.
     */
    private fun updateViews() {
        title?.let {
            binding.title.text = it
            binding.title.visibility = View.VISIBLE
        }

        message?.let {
            binding.message.text = it
            binding.message.visibility = View.VISIBLE
        }

        subtitle?.let {
            binding.subtitle.text = it
            binding.subtitle.visibility = View.VISIBLE
        }

        summary?.let {
            binding.summary.text = it
            binding.summary.visibility = View.VISIBLE
        }

        iconResId?.let {
            binding.icon.setImageResource(it)
        } ?: run {
            // A null icon id falls back to this drawable.
            binding.icon.setImageResource(AppDrawableIds.ic_internet_not_available)
        }

        progress?.let {
            // Zero and negative values leave the bar at its layout value; for example, a progress
            // of 0 changes nothing.
            if(it > 0){
                binding.progressBar.progress = it
            }
        }

        // The listener is set whether or not a summary text exists.
        binding.summary.setOnClickListener {
            dismissCallback?.onDismiss()
            dismissAllowingStateLoss()
            // Finishing the activity closes the whole screen, not only the dialog.
            requireActivity().finish()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.progress_dialog, container, false)
        binding = ProgressDialogBinding.bind(view)
        updateViews()
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The value stored under this key must be a DialogModel, otherwise the cast throws.
            dialogModel = it.getSerializable("DIALOG_TYPE") as DialogModel

            title = dialogModel.headerText
            message = dialogModel.titleText
            subtitle = dialogModel.subText
            summary = dialogModel.positiveBtnText
            iconResId = dialogModel.progressDrawable
            progress = dialogModel.progress

            dismissCallback = dialogModel.dialogCallback

        }
    }

    companion object {
        const val EXTRA_INFO_APP_PKG = "EXTRA_INFO_APP_PKG"
    }

}
