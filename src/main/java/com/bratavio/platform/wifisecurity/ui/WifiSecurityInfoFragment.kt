/*
 * Shows the Wi-Fi security information screen, using an optional "wifiSecurityInfo" argument and
 * an activity-scoped view model to decide whether the info button is shown and enabled. Tapping
 * that button, or showInformation emitting false while isWifiSecure() is false, opens the PIN
 * dialog with this fragment as its callback. The PIN result then either finishes the host activity
 * or relaunches WiFiSecurityActivity. A back-press callback tied to the view lifecycle either
 * navigates inside the nav graph or hands the back press to the activity. Banner ads load only
 * when the license check passes.
 */
package com.bratavio.platform.wifisecurity.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.LicenseHelper
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinCallback
import com.bratavio.core.R
import com.bratavio.core.StringResources
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.WiFiSecurityNotification
import com.bratavio.core.WifiSecurityIds
import com.bratavio.core.WifiSecurityInfoBinding
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.wifisecurity.viewmodel.WiFiSecurityViewModel

class WifiSecurityInfoFragment : Fragment(), PinCallback {

    /**
     * Scoped to the host activity, so this fragment shares the state with the activity and its
     * other fragments.
     */
    private val viewModel: WiFiSecurityViewModel by activityViewModels()
    private var showToolbarOnResume = false
    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: WifiSecurityInfoBinding

    private fun setupToolbar() {
        // Passing this as the PinCallback routes the dialog's result to onPinVerified.
        PinDialogHelper.instance.show(
            this, requireActivity(), getString(R.string.wifi_security), false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WifiSecurityInfoBinding.inflate(inflater, container, false)
        requireActivity().findViewById<ImageView>(WifiSecurityIds.toolbarInfo).run {
            visibility = View.GONE
        }
        // Both non-null assertions require the host to be an AppCompatActivity with a support
        // action bar.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        NotificationReceiver.removeCard("ConfigureWifiSecurity")
        NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), WiFiSecurityNotification())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        val info = arguments?.getString("wifiSecurityInfo")
        // A missing argument gives null, which fails this comparison and leaves the button as it
        // is.
        if (info == "wifiSecurityInfo") {
            binding.infoButton.visibility = View.GONE
        }
        if (viewModel.isWifiSecure().not()) {
            binding.infoButton.visibility = View.GONE
        }
        // Hides the button again on each emission while isWifiSecure() is false, but opens the PIN
        // dialog only when the emitted value is false.
        viewModel.showInformation.observe(viewLifecycleOwner) {
            if (viewModel.isWifiSecure().not()) {
                binding.infoButton.visibility = View.GONE
                if (it == false)
                    setupToolbar()
            }
        }
        binding.infoButton.setOnClickListener {
            viewModel.updateInformation(false)
            setupToolbar()
        }
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, BackPressCallback(info, this)
        )
        // Read once at view creation, so the enabled state does not follow later changes.
        binding.infoButton.isEnabled = viewModel.isWifiSecure()
        loadAds()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.setInfoShown(viewModel.isWifiSecure())
        if (showToolbarOnResume)
            setupToolbar()
    }

    override fun onPinVerified(visible: Boolean, disableNext: Boolean) {
        // When visible is false the activity closes. When it is true, WiFiSecurityActivity starts
        // with CLEAR_TOP, and then this activity finishes as well.
        if (visible.not())
            activity?.finish()
        else {
            Intent(activity, WiFiSecurityActivity::class.java).apply {
                putExtra("IS_CALLED_FROM_DASHBOARD", false)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                startActivity(it)
            }
            activity?.finish()
        }
    }

    private fun loadAds() {
        if (LicenseHelper.isNotBlocked()) {
            AdLoaderFacade(requireContext(), AdEventLogger()).loadAdaptiveBanner(
                getString(R.string.ads_id_wifi_sec_info_banner),
                binding.vgAds,
                AuthenticatorMapper(10)
            )
        } else binding.vgAds.visibility = View.GONE
    }

    class BackPressCallback(
        private val infoFlag: String?,
        private val fragment: WifiSecurityInfoFragment
    ) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            if (infoFlag == "wifiSecurityInfo") {
                fragment.run {
                    findNavController().navigate(WifiSecurityIds.action_nav_fragment_wifi_security)
                }
            } else {
                // Turning this callback off first stops the dispatcher from sending the activity's
                // back press straight back to it.
                isEnabled = false
                fragment.activity?.onBackPressed()

            }
        }
    }
}
