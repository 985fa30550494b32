/*
 * Shows one offer passed in the fragment arguments, starts its purchase through the
 * activity-scoped view model and handles the view model's callbacks. onCreateView reads the offer,
 * then onResume binds it to the views and checks the static status on SuccessFailResultActivity to
 * finish the host or restart the purchase. The view model reports loading through
 * onLoadingChanged, which shows or hides a modal progress dialog. It reports outcomes through
 * onPurchaseResult, which opens the result screen with a status pair.
 */
package com.bratavio.platform.offer.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnimRes
import com.bratavio.core.DrawableRes
import com.bratavio.core.ImageHandler
import com.bratavio.core.LayoutIds2
import com.bratavio.core.Logger2
import com.bratavio.core.OfferBinding
import com.bratavio.core.PurchaseParams
import com.bratavio.core.StringResources2
import androidx.core.os.bundleOf
import com.bratavio.platform.mobile.ui.common.SuccessFailResultActivity
import com.bratavio.platform.offer.ui.model.NotificationModel
import com.bratavio.platform.offer.viewmodel.NotificationViewModel

class OfferFragment : Fragment(), NotificationViewModel.PurchaseCallback {

    private lateinit var binding: OfferBinding
    private lateinit var offer: NotificationModel

    /**
     * Scoped to the host activity, so the same instance is shared with anything else in that
     * activity using activityViewModels and outlives this fragment's view.
     */
    private val viewModel: NotificationViewModel by activityViewModels()

    // Held by this fragment instance; each show dismisses and replaces the stored reference.
    private lateinit var mProgressDialog: AlertDialog

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OfferBinding.inflate(layoutInflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // requireArguments throws if the fragment was created without arguments, and the cast
        // throws if "KEY_OFFER" is missing. The offer must be set here because bindOffer reads it
        // on every resume.
        offer = requireArguments().getSerializable("KEY_OFFER") as NotificationModel

        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses a still-showing progress dialog when the view is torn down, so it does not
        // outlive the fragment's view. The isInitialized check covers the case where no loading
        // callback ever arrived.
        if (::mProgressDialog.isInitialized && mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on each resume also re-registers the buy listener.
        bindOffer()

        // status is static, so it carries the result screen's outcome back here. Clearing it
        // before finishing stops a later instance from finishing again.
        if (SuccessFailResultActivity.status == "proceed" ||
            SuccessFailResultActivity.status == SuccessFailResultActivity.cancle) {
            SuccessFailResultActivity.status = ""
            activity?.finish()
        }

        if (SuccessFailResultActivity.status == "tryAgain") {
            // Restarts the purchase with this fragment as the callback, reusing whatever offer the
            // view model last had selected.
            viewModel.startPurchase(requireActivity(), this)
        }
    }

    /**
     * Bind offer data to the UI
     */
    fun bindOffer() {

        if (offer.imageUrl != null) {
            binding.offerImage.setImageBitmap(ImageHandler.isImageExists(offer.imageUrl))
        }

        // The nested offer is required: each !! throws if it is null. A null or empty title hides
        // the whole discount block.
        if (offer.offer!!.title.isNullOrEmpty()) {
            binding.discountContainer.visibility = View.GONE
            binding.discountText.visibility = View.GONE
        } else {
            binding.discountContainer.visibility = View.VISIBLE
            binding.discountText.visibility = View.VISIBLE

            binding.titleText.text = offer.offer!!.title

            // toInt drops any fraction, so a discount of 25.9 is shown as "25%".
            binding.discountText.text =
                getString(
                    StringResources2.offer_discount_msg,
                    "${offer.offer!!.discountPercent!!.toInt()}%"
                )
        }

        binding.subtitleText.text = offer.offer!!.subtitle
        binding.descriptionText.text = offer.message

        // Expiry
        binding.expiryText.text =
            getString(
                StringResources2.offer_expiry,
                viewModel.formatExpiryDate(offer.offer!!.expiry.toString())
            )

        // Price section
        binding.oldPriceText.paintFlags =
            binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The struck-through old price is the literal "199", whatever the offer holds.
        binding.oldPriceText.text =
            getString(StringResources2.price_old, "199")

        // As with the discount, any fraction of the price is dropped before formatting.
        binding.newPriceText.text =
            getString(StringResources2.price_new, offer.offer!!.price!!.toInt().toString())

        // CTA
        binding.buyButton.setOnClickListener { onBuyClicked(it) }
    }

    /**
     * Trigger purchase flow
     */
    private fun onBuyClicked(view: View) {
        // The product must be selected before startPurchase so the view model knows what to buy.
        viewModel.selectOffer(offer.offer!!.productId)
        viewModel.startPurchase(requireActivity(), this)
    }

    /**
     * PurchaseCallback result handling
     */
    override fun onPurchaseResult(success: Boolean, code: Int, response: PurchaseParams?) {
        try {
            if (success) {
                // A success is shown only when it carries the success code; any other code on
                // success opens nothing.
                if (code == viewModel.purchaseSuccessCode()) {
                    val result = arrayOf(
                        SuccessFailResultActivity.success,
                        SuccessFailResultActivity.productKeyActivation
                    )
                    // The same status pair is sent both as the "result" intent extra and inside
                    // the options bundle.
                    val activityOptions = bundleOf("purchaseResult" to result)
                    val intent = Intent(activity, SuccessFailResultActivity::class.java)
                    intent.putExtra("result", result)
                    startActivity(intent, activityOptions)
                }
            } else {
                if (code == viewModel.purchaseFailCode()) {
                    val result = arrayOf(
                        SuccessFailResultActivity.fail,
                        SuccessFailResultActivity.internetNotAvailable
                    )
                    val activityOptions = bundleOf("purchaseResult" to result)
                    val intent = Intent(activity, SuccessFailResultActivity::class.java)
                    intent.putExtra("result", result)
                    startActivity(intent, activityOptions)
                }

                // A failure that carries the success code shows the fail screen with the
                // purchaseFromPlayStore reason. A failure with any code other than these two opens
                // nothing.
                if (code == viewModel.purchaseSuccessCode()) {
                    val result = arrayOf(
                        SuccessFailResultActivity.fail,
                        SuccessFailResultActivity.purchaseFromPlayStore
                    )
                    val activityOptions = bundleOf("purchaseResult" to result)
                    val intent = Intent(activity, SuccessFailResultActivity::class.java)
                    intent.putExtra("result", result)
                    startActivity(intent, activityOptions)
                }
            }
        } catch (ex: Exception) {
            // Errors while opening the result screen are swallowed and are logged only when
            // logging is enabled.
            if (Logger2.loggingEnabled)
                Logger2.logMessage("ACTIVATION", 1, "UpgradeFragment: OnComplete : Exception :$ex")
        }
    }

    /**
     * The callback may arrive on any thread, so the dialog work is posted to the UI thread. If the
     * fragment is detached, activity is null and nothing happens.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            activity?.runOnUiThread { showProgressDialogOnUi() }
        } else {
            activity?.runOnUiThread { dismissDialogOnUi() }
        }
    }

    // ---------------------------------------------------------
    //   PROGRESS DIALOG HANDLING
    // ---------------------------------------------------------

    private fun showProgressDialogOnUi() {
        showProgressDialog()
    }

    private fun dismissDialogOnUi() {
        dismissDialog()
    }

    private fun showProgressDialog() {
        // An earlier dialog is dismissed before the reference is replaced, so it cannot stay on
        // screen with nothing left to dismiss it.
        if (::mProgressDialog.isInitialized && mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
        val dialogBuilder = AlertDialog.Builder(context)
        val dialogView = layoutInflater.inflate(LayoutIds2.progress_popup, null)
        dialogBuilder.setView(dialogView)
        // Back presses and outside touches cannot close the dialog, so only dismissDialog or
        // onDestroyView removes it.
        dialogBuilder.setCancelable(false)
        mProgressDialog = dialogBuilder.create()
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.window?.setBackgroundDrawableResource(DrawableRes.popup_background)
        mProgressDialog.show()
    }

    private fun dismissDialog() {
        try {
            // If no dialog was ever shown, reading the lateinit throws, and the catch below logs
            // it. A null or finishing activity skips the dismiss.
            if (mProgressDialog.isShowing) {
                activity?.let {
                    if (!it.isFinishing)
                        mProgressDialog.dismiss()
                }
            }
        } catch (ex: Exception) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("LOGGER", 5, "UpgradeToPremium : dismissDialog", ex)
        }
    }

}
