/*
 * Shows the secure-delete info screen and gates entry to SecureDeleteActivity behind a PIN dialog.
 * A SecureDeleteViewModel shared with the host activity supplies informationVisible and
 * premiumState, and observers on them decide which buttons show. Cancel, or a false
 * informationVisible without a subscription, calls showTitle, and the dialog answers through
 * onPinVerified. A true answer starts SecureDeleteActivity and finishes the host; a false one only
 * finishes it.
 */
package com.bratavio.platform.securedelete.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.bratavio.core.AnimRes
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.FragmentSecureDeleteInfoBinding
import com.bratavio.core.InfoImageIds
import com.bratavio.core.PinCallback
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.StringIds2
import com.bratavio.platform.securedelete.viewmodel.SecureDeleteViewModel

class SecureDeleteInfoFragment : Fragment(), PinCallback {
    private lateinit var binding: FragmentSecureDeleteInfoBinding
    /**
     * Scoped to the host activity, so its state outlives this fragment's view.
     */
    private val viewModelLazy: SecureDeleteViewModel by activityViewModels()
    private var titleRequested = false

    private fun showTitle() {
        // Hands this fragment, as the PinCallback, to the shared PinDialogHelper with
        // secure_delete as the title.
        PinDialogHelper.instance.show(this, requireActivity(), getString(StringIds2.secure_delete), false)
    }

    private fun onCancelClick(view: View) {
        viewModelLazy.setSecureMode(false)
        showTitle()
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
    }

    private fun onDoneClick(view: View) {
        val context: Context? = getContext()
        if (context != null) {
            NotificationReceiver.openUpgradeScreen(context)
            // The host is finished only without an active subscription; with one it stays under
            // the upgrade screen.
            if (!viewModelLazy.isSubscriptionActive()) {
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = FragmentSecureDeleteInfoBinding.inflate(inflater, container, false)
        binding = inflate
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        val imageView =
            requireActivity().findViewById<View>(InfoImageIds.toolbarInfo) as ImageView
        imageView.setVisibility(View.GONE)
        // The host must be an AppCompatActivity with a support action bar, or the casts below
        // throw.
        val compatActivity = activity as AppCompatActivity?
        val actionBar = compatActivity!!.supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.cancelButton.setOnClickListener(View.OnClickListener { view -> onCancelClick(view) })
        viewModelLazy.informationVisible
            .observe(getViewLifecycleOwner()) { bool ->
                if (!viewModelLazy.isSubscriptionActive()) {
                    binding.cancelButton.setVisibility(View.GONE)
                    // A null value is not false here, so only an explicit false opens the PIN
                    // dialog.
                    if (bool == false) {
                        showTitle()
                    }
                }
            }
        viewModelLazy.refreshPremium()
        viewModelLazy.premiumState.observe(getViewLifecycleOwner()) { bool ->
            if (bool != false) {
                binding.cancelButton.visibility =
                    if (!viewModelLazy.isSubscriptionActive()) View.GONE else View.VISIBLE
                binding.confirmButton.visibility = View.GONE
                binding.deleteButton.visibility = View.GONE
            } else {
                binding.cancelButton.visibility = View.GONE
                binding.confirmButton.visibility = View.VISIBLE
                binding.deleteButton.visibility = View.VISIBLE
            }
        }
        binding.confirmButton.setOnClickListener(View.OnClickListener { view -> onDoneClick(view) })
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so a subscription change made elsewhere is picked up on
        // return.
        viewModelLazy.deleteInProgress = viewModelLazy.isSubscriptionActive()
        viewModelLazy.refreshPremium()
        if (titleRequested) {
            showTitle()
        }
    }

    override fun onPinVerified(visible: Boolean, second: Boolean) {
        if (!visible) {
            activity?.finish()
            activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        } else {
            activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
            val intent: Intent = Intent(
                getActivity(), SecureDeleteActivity::class.java
            )
            // setFlags replaces any existing flags, then addFlags ORs in a second bit, leaving
            // exactly these two set.
            intent.setFlags(1 shl 28)
            intent.addFlags(1 shl 26)
            activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
            startActivity(intent)
            activity?.finish()
            activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        }
    }
}
