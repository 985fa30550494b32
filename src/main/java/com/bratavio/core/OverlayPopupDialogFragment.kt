/*
 * Shows a popup dialog built from a serialized DialogModel passed in the fragment arguments.
 * onCreate copies the model's fields into nullable properties, and onCreateView then inflates and
 * binds the layout before bindViews uses those values to fill in or hide each text view and
 * button. Every button calls the matching callback on the model, dismisses the dialog and finishes
 * the host activity. A banner ad slot is shown only when LicenseHelper allows it and the header
 * equals the wifi security header string.
 */
package com.bratavio.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel

class OverlayPopupDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreate only when arguments exist, so reading it for a fragment created without
     * arguments throws.
     */
    lateinit var dialogModel: DialogModel
    private var hideIcon: Boolean? = null
    private var hideDetail: Boolean? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var message: String? = null
    private var detailText: String? = null
    private var primaryButtonText: String? = null
    private var secondaryButtonText: String? = null
    private var tertiaryButtonText: String? = null
    private var listener: DialogCallback? = null

    companion object {
        const val EXTRA_INFO_APP_PKG = "EXTRA_INFO_APP_PKG"
    }

    private lateinit var dialogBinding: OverlayPopupDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutRes2.overlay_popup_dialog, container, false)
        dialogBinding = OverlayPopupDialogBinding.bind(view)
        bindViews()
        return view
    }

    private fun bindViews() {
        // The icon is hidden only when the flag is false; null or true leaves the layout's default
        // visibility.
        hideIcon?.takeIf { !it }?.let {
            dialogBinding.ivHeaderIcon.visibility = View.GONE
        }

        hideDetail?.takeIf { !it }?.let {
            dialogBinding.ivWarningIcon.visibility = View.GONE
        }

        // Title, subtitle, detail text and the primary button are made visible when non-null, but
        // nothing hides them when null, unlike message, secondary and tertiary, which are set to
        // GONE explicitly.
        title?.let {
            dialogBinding.tvHeader.text = it
            dialogBinding.tvHeader.visibility = View.VISIBLE
        }

        subtitle?.let {
            dialogBinding.tvTitle.text = it
            dialogBinding.tvTitle.visibility = View.VISIBLE
        }

        if (message != null) {
            dialogBinding.tvWarning.text = message
            dialogBinding.tvWarning.visibility = View.VISIBLE
        } else {
            dialogBinding.tvWarning.visibility = View.GONE
        }

        detailText?.let {
            dialogBinding.tvSubText.text = it
            dialogBinding.tvSubText.visibility = View.VISIBLE
        }

        if (secondaryButtonText != null) {
            dialogBinding.btnAction.text = secondaryButtonText
            dialogBinding.btnAction.visibility = View.VISIBLE
        } else {
            dialogBinding.btnAction.visibility = View.GONE
        }

        primaryButtonText?.let {
            dialogBinding.btnPositive.text = it
            dialogBinding.btnPositive.visibility = View.VISIBLE
        }

        if (tertiaryButtonText != null) {
            dialogBinding.btnNegative.text = tertiaryButtonText
            dialogBinding.btnNegative.visibility = View.VISIBLE
        } else {
            dialogBinding.btnNegative.visibility = View.GONE
        }

        // The drawable is set even when the icon was hidden above.
        val appIcon = UiUtil.getAppIcon()
        dialogBinding.ivHeaderIcon.setImageDrawable(context?.getDrawable(appIcon))

        dialogBinding.btnPositive.setOnClickListener(::onPrimaryClicked)
        dialogBinding.btnAction.setOnClickListener(::onSecondaryClicked)
        dialogBinding.btnNegative.setOnClickListener(::onTertiaryClicked)
        // Runs last, after title has been read from the model, because the ad check compares
        // against it.
        loadWifiSecurityAd()
    }

    /**
     * Each button calls the listener first, then dismiss(), then finishes the host activity.
     */
    private fun onPrimaryClicked(view: View) {
        listener?.onOkButtonClick()
        dismiss()
        // requireActivity throws if the fragment is already detached; the callback has run before
        // this point.
        requireActivity().finish()
    }

    private fun onSecondaryClicked(view: View) {
        listener?.onActionButtonClick()
        dismiss()
        requireActivity().finish()
    }


    private fun onTertiaryClicked(view: View) {
        listener?.onNegativeButtonClick()
        dismiss()
        requireActivity().finish()
    }

    fun loadWifiSecurityAd() {
        // Compares against the localized string, so a null title or a different locale text never
        // shows the ad.
        if (LicenseHelper.isNotBlocked() && title == getString(StringRes.wifi_security_header)) {
            // The container is made visible before the load call.
            dialogBinding.vgAds.visibility = View.VISIBLE
            val adLoaderFacade = AdLoaderFacade(requireContext(), AdEventLogger())
            adLoaderFacade.loadAdaptiveBanner(
                getString(StringResources.ads_id_wifi_security_insecure_dialog_banner),
                dialogBinding.vgAds,
                AuthenticatorMapper(10)
            )
        } else {
            // Hiding it here keeps an empty ad slot off the screen when no ad is requested.
            dialogBinding.vgAds.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            dialogModel =
                args.getSerializable("DIALOG_TYPE") as DialogModel
            hideIcon = dialogModel.headerIconRequired
            hideDetail = dialogModel.warningIconRequired
            title = dialogModel.headerText
            subtitle = dialogModel.titleText
            message = dialogModel.warningtext
            detailText = dialogModel.subText
            primaryButtonText = dialogModel.positiveBtnText
            secondaryButtonText = dialogModel.actionBtnText
            tertiaryButtonText = dialogModel.negativeBtnText
            listener = dialogModel.dialogCallback
        }
    }

}
