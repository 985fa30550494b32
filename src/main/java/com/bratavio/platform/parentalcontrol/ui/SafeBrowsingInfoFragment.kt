/*
 * Shows the safe-browsing information screen, hiding the activity's toolbar image and turning on
 * the up arrow. The close button is hidden or disabled while protection is off, and pressing it
 * switches protection off and goes to the safe-browsing screen. An observer on the shared view
 * model's information flag also goes there when protection is off and the flag is false, and
 * onPause stores the protection state as that flag. Each new view also gets a back-press callback
 * and an ad banner, which is hidden when LicenseHelper reports the ads as blocked.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.google.android.gms.ads.RequestConfiguration
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.LicenseHelper
import com.bratavio.core.SafeBrowsingInfoBinding
import com.bratavio.platform.R
import com.bratavio.platform.parentalcontrol.viewmodel.SafeBrowsingViewModel
import java.util.Arrays

class SafeBrowsingInfoFragment : Fragment() {

    private lateinit var binding: SafeBrowsingInfoBinding
    /**
     * Scoped to the activity, so this fragment and other fragments of the same activity share one
     * view model instance.
     */
    private val viewModel: SafeBrowsingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SafeBrowsingInfoBinding.inflate(inflater, container, false)

        val toolbarImg: ImageView = requireActivity().findViewById(R.id.toolbarInfo)
        toolbarImg.setVisibility(View.GONE)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Null when there are no arguments or no such key, in which case neither the button-hiding
        // check nor the back-press navigation matches.
        val isWebSecurityInfo = arguments?.getString("isWebSecurityInfo")

        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)
        if (isWebSecurityInfo == "wifiSecurityInfo") {
            binding.btnClose.visibility = View.GONE
        }
        if (!viewModel.isProtectionEnabled()) {
            binding.btnClose.visibility = View.GONE
        }
        // Bound to the view lifecycle, so the observer is removed with the view; a value already
        // held is delivered on registration, so with protection off and a false flag the screen
        // navigates away at once.
        viewModel.getInformationLiveData().observe(viewLifecycleOwner) {
            if (!viewModel.isProtectionEnabled()) {
                binding.btnClose.visibility = View.GONE
                if (it == false) {
                    navigateToSafeBrowsing()
                }
            }
        }

        binding.btnClose.setOnClickListener { onCloseClick(it) }
        // Menghandle tombol back pada handphone
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner ,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isWebSecurityInfo == "isWebSecurityInfo") {
                    navigateToSafeBrowsing()
                } else {
                    // Turning this callback off before dispatching again lets the back press reach
                    // the next handler instead of coming back here.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })

       // Disable close button when protection switch is OFF
        binding.btnClose.setEnabled(viewModel.isProtectionEnabled())
        setupAdBanner()

        return binding.root
    }

    override fun onPause() {
        // Update the info viewed flag in the view model
        viewModel.setInformationShown(viewModel.isProtectionEnabled())
        super.onPause()
    }

    fun setupAdBanner() {
        if (LicenseHelper.isNotBlocked()) {
            RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("08F3133B9402BE667E010BFCF735B9E5"))
            RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("114054E179C0EA3CC259290657A8DE81"))

            val adLoader = AdLoaderFacade(requireContext(), AdEventLogger())
            adLoader.loadAdaptiveBanner(
                getString(R.string.ads_id_safe_browsing_info_banner),
                binding.vgAds,
                AuthenticatorMapper(10)
            )
        } else {
            binding.vgAds.visibility = View.GONE
        }
    }

    private fun onCloseClick(view: View?) {
        // Set before navigating, so the destination reads protection as off from the shared view
        // model.
        viewModel.setProtectionEnabled(false)
        navigateToSafeBrowsing()
    }

    private fun navigateToSafeBrowsing() {
        findNavController().navigate(R.id.action_nav_fragment_safe_browsing)
    }
}
