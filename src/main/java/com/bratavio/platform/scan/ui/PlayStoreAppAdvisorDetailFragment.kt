/*
 * Shows the Play Store app advisor detail screen and shares PlaystoreAppAdvisorViewModel with the
 * host activity. onCreateView inflates the binding first, since the ad banner, the observer and
 * the button all use it. It then adjusts the host toolbar, loads the banner, observes the
 * information LiveData and registers a back callback tied to the view lifecycle. Both the continue
 * button and the observer can navigate to the advisor status screen.
 */
package com.bratavio.platform.scan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PlayStoreAdvisorNotification
import com.bratavio.core.PlayStoreAppAdvisorDetailBinding
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.StringRes2
import com.bratavio.core.ThreatListViewIds
import com.bratavio.platform.playstoreappadvisor.viewmodel.PlaystoreAppAdvisorViewModel

class PlayStoreAppAdvisorDetailFragment : Fragment() {

    private lateinit var binding: PlayStoreAppAdvisorDetailBinding

    private val viewModelLazy = activityViewModels<PlaystoreAppAdvisorViewModel>()

    /**
     * Enabled on creation. When info equals "playstoreAppAdvisorInfo", back goes to the status
     * screen. Otherwise it disables itself first, so the activity's onBackPressed skips it and
     * falls through to the default handling instead of re-entering here.
     */
    class BackPressCallback(
        private val info: String?,
        private val fragment: PlayStoreAppAdvisorDetailFragment
    ) : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (info == "playstoreAppAdvisorInfo") {
                fragment.findNavController().navigate(
                    ThreatListViewIds.action_nav_fragment_playstore_app_advisor_status
                )
            } else {
                isEnabled = false
                (fragment.activity as? androidx.activity.ComponentActivity)?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayStoreAppAdvisorDetailBinding.inflate(inflater, container, false)

        requireActivity().findViewById<ImageView>(ThreatListViewIds.toolbarInfo).visibility = View.GONE
        // The host must be an AppCompatActivity with a support action bar, or the cast or the !!
        // throws.
        val appCompatActivity = activity as androidx.appcompat.app.AppCompatActivity
        appCompatActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Null when there are no arguments or the key is absent, which makes back use the default
        // handling.
        val info = arguments?.getString("playstoreAppAdvisorInfo")

        // Push-left screen transition
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        loadAdBanner()

        // Observe information from ViewModel
        getViewModel().information.observe(viewLifecycleOwner) {
            if (getViewModel().isInformationShown()){
            }else{
                // Reached only while isInformationShown() is false. A false emission then sends
                // the user straight to the status screen.
                binding.btnContinue.visibility = View.GONE
                getViewModel().setInformationShown(false)
                if (it ==false){
                    findNavController().navigate(ThreatListViewIds.action_nav_fragment_playstore_app_advisor_status)
                }
            }
        }

        binding.btnContinue.setOnClickListener {
            binding.btnContinue.visibility = View.GONE
            getViewModel().setInformationShown(false)
            findNavController().navigate(
                ThreatListViewIds.action_nav_fragment_playstore_app_advisor_status
            )
            // Runs after navigation and is skipped silently if getInstance() returns null. The
            // configure card is removed afterwards.
            NotificationHelper.getInstance()
                ?.show2(AppController.getAppContext(), PlayStoreAdvisorNotification())

            NotificationReceiver.removeCard("ConfigurePlayStoreAppAdvisor")
        }

        // Intercept the back button
        (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressCallback(info, this)
        )
        return binding.root
    }


    /**
     * The first call resolves the activity-scoped instance, so the fragment must be attached.
     */
    private fun getViewModel() : com.bratavio.platform.playstoreappadvisor.viewmodel.PlaystoreAppAdvisorViewModel {
        return viewModelLazy.value
    }

    fun loadAdBanner() {
        // Requires binding to be inflated. When the license check does not pass, the ad container
        // is hidden instead.
        if (LicenseHelper.isNotBlocked()) {
            val adAdLoaderFacadeFacade = AdLoaderFacade(requireContext(), AdEventLogger() )
            adAdLoaderFacadeFacade.loadAdaptiveBanner(getString(StringRes2.ads_id_play_adviser_info_banner), binding.vgAds, AuthenticatorMapper(10))
        } else
            binding.vgAds.visibility = View.GONE
    }

}
