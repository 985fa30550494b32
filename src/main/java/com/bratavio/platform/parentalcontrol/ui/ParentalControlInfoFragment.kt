/*
 * Shows the parental control info screen and switches its close, action and enable buttons from
 * the activity-shared view model's premium and information LiveData. Premium status is refreshed
 * in onCreateView and again on every onResume. onResume also copies the registration flag into
 * isAccountLinked and, when the feature check passes and a sync is flagged, posts a PIN status
 * through the shared PinViewModel. The close button disables parental control and opens a PIN
 * dialog whose outcome arrives in onPinVerified. A granted permission result reruns onResume, and
 * a denied one finishes the host.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnimRes
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.FragmentParentalControlInfoBinding
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.PinCallback
import com.bratavio.core.PinViewModel
import com.bratavio.core.StringIds8
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel

class ParentalControlInfoFragment : Fragment(), PermissionResultListener, PinCallback {

    private lateinit var binding: FragmentParentalControlInfoBinding
    /**
     * Both view models are scoped to the host activity, so flags such as isSyncing and
     * isAccountLinked are shared with other screens of that activity.
     */
    private val viewModel: ParentalControlViewModel by activityViewModels()
    private val sharedViewModel: PinViewModel by activityViewModels()
    private var isParentalEnabled = false
    private var permissionGranted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentParentalControlInfoBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        viewModel.refreshPremiumStatus()

        viewModel.showInformationLiveData.observe(viewLifecycleOwner) { showInfo ->
            if (showInfo == false) {
                binding.closeButton.visibility =
                    if (viewModel.isAccountRegistered) View.VISIBLE else View.GONE
            }
        }

        viewModel.isPremium.observe(viewLifecycleOwner) { isPremium ->
            isParentalEnabled = isPremium
            // Example: isPremium false hides close and shows action and enable whatever the
            // registration state; true shows close only for a registered account.
            if (!isPremium) {
                binding.closeButton.visibility = View.GONE
                binding.actionButton.visibility = View.VISIBLE
                binding.enableButton.visibility = View.VISIBLE
            } else {
                binding.closeButton.visibility =
                    if (viewModel.isAccountRegistered) View.VISIBLE else View.GONE
                binding.actionButton.visibility = View.GONE
                binding.enableButton.visibility = View.GONE
            }
        }

        binding.closeButton.setOnClickListener { onDisableClick(it) }
        binding.actionButton.setOnClickListener { onCloseClick(it) }

        return binding.root
    }

    override fun onDestroy() {
        // Clears the shared sync flag so the onResume check of a later instance sees false unless
        // something sets it again.
        viewModel.isSyncing = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshPremiumStatus()
        val isRegistered = viewModel.isAccountRegistered
        viewModel.isAccountLinked = isRegistered

        if (FeatureChecker.isFeatureEnabled(7) && viewModel.isSyncing) {
            // Overwrites the value set just above, so a flagged sync always leaves isAccountLinked
            // false.
            viewModel.isAccountLinked = false
            sharedViewModel.setPinStatus("calledForParentalSetting")
        }
    }

    override fun onPinVerified(callBack: Boolean, flag: Boolean) {
        if (!callBack) {
            activity?.finish()
        } else {
            val intent = Intent(activity, ParentalControlActivity::class.java)
            // Assigning flags replaces any existing ones before CLEAR_TOP is added.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activity?.finish()
        }
    }

    override fun onResult(result: Boolean, missingPermissions: Map<String, Boolean>) {
        if (result) {
            permissionGranted = true
            // Calling onResume directly reruns the refresh and sync check without a lifecycle
            // change.
            onResume()
        } else {
            requireActivity().finish()
        }
    }

    private fun onDisableClick(view: View) {
        // Runs before the PIN dialog, so parental control stays disabled whatever the PIN outcome.
        viewModel.setParentalControlEnabled(false)
        showParentalControlDialog()
    }

    private fun onCloseClick(view: View) {
        // With no attached context nothing happens, including no finish.
        context?.let {
            NotificationReceiver.openUpgradeScreen(it)
            if (!viewModel.isAccountRegistered) {
                requireActivity().finish()
            }
        }
    }

    private fun showParentalControlDialog() {
        // Passing this as the callback routes the dialog's result to onPinVerified.
        PinDialogHelper.instance.show(this, requireActivity(), getString(StringIds8.parental_control_text), false)
    }
}
