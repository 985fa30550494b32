/*
 * Shows whether the Play Store app advisor is on and lets the user switch it, keeping a toggle and
 * a status view in step with the shared view model. onCreateView inflates the binding, loads the
 * native ad, shows the host toolbar's info icon and sets the first toggle state. Turning the
 * toggle on goes through FeatureChecker.checkFeature with this fragment as the
 * PermissionResultListener. onResult stores the outcome and reruns onResume, which re-reads both
 * the view model and the feature check to refresh the screen.
 */
package com.bratavio.platform.scan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.LicenseHelper
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.PlayStoreAdvisorBindingBase
import com.bratavio.core.StringResources
import com.bratavio.core.ThreatListViewIds
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.playstoreappadvisor.viewmodel.PlaystoreAppAdvisorViewModel

class PlayStoreAppAdvisorStatusFragment : Fragment(),
    PermissionResultListener {

    /**
     * Scoped to the host activity, so it is the same instance the activity creates and passes its
     * INFO_PAGE flag to.
     */
    private val viewModel: PlaystoreAppAdvisorViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; setupNativeAd and onResume read it, so they must not run before
     * inflation.
     */
    private lateinit var binding: PlayStoreAdvisorBindingBase

    private fun openInfoPage(it: View){
        viewModel.showInformation(true)
        val bundle = bundleOf("playstoreAppAdvisorInfo" to "playstoreAppAdvisorInfo")
        findNavController().navigate(ThreatListViewIds.action_nav_fragment_playstore_app_advisor_info, bundle)
    }

    private fun onToggleClick(view: View) {
        // A checked toggle means the user is switching the advisor on; the outcome comes back
        // later through onResult rather than here.
        if (binding.toggle.isChecked) {
            FeatureChecker.checkFeature(16, this)
            NotificationReceiver.removeCard("ConfigurePlayStoreAppAdvisor")
        } else {
            // Switching off needs no check: the flag is cleared and the status view shown at once.
            viewModel.setInformationEnabled(false)
            binding.statusView.setVisibility(View.VISIBLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View{
        binding = PlayStoreAdvisorBindingBase.inflate(inflater,container,false)
        activity?.overridePendingTransition(AnimRes.push_left,AnimRes.push_left_out)
        setupNativeAd()
        // The icon belongs to the activity's toolbar rather than this layout, so it is looked up
        // through requireActivity and made visible here.
        val infoIcon = requireActivity().findViewById<ImageView>(ThreatListViewIds.toolbarInfo)
        infoIcon.setVisibility(View.VISIBLE)
        infoIcon.setOnClickListener {
            openInfoPage(it)
        }
        // First state relies on the view model alone; onResume also requires the feature check.
        if(viewModel.isAdvisorEnabled()){
            binding.toggle.isChecked = true
            binding.statusView.visibility = View.GONE
        }else{
            binding.toggle.isChecked = false
            binding.statusView.visibility = View.VISIBLE
        }
        binding.toggle.setOnClickListener {
            onToggleClick(it)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both must hold: if isAdvisorEnabled() is true but isFeatureEnabled(16) is false, the
        // toggle ends unchecked and the status view stays visible.
        binding.toggle.isChecked = viewModel.isAdvisorEnabled() && FeatureChecker.isFeatureEnabled(16)
        if(binding.toggle.isChecked){
            // Runs on every resume while the toggle is on, including the call made from onResult.
            viewModel.openPlayStoreAdvisor()
            binding.statusView.visibility = View.GONE
        }else{
            binding.statusView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setupNativeAd(){
        // When blocked, no ad is requested and the container is hidden so it takes no space.
        if (LicenseHelper.isNotBlocked()) {
            val eventLogger = AdEventLogger()
            val adLoaderFacade = AdLoaderFacade(requireContext(), eventLogger)
            val adUnitId = getString(com.bratavio.core.R.string.ads_id_play_adviser_page_nat_medium)
            adLoaderFacade.loadBanner(adUnitId, binding.nativeAds, 102)
        } else {
            binding.nativeAds.visibility = View.GONE
        }
    }

    override fun onResult(
        granted: Boolean,
        missingPermission: Map<String, Boolean>
    ) {
        // Calls onResume directly to reuse its refresh; a denied result (granted false) leaves the
        // toggle unchecked.
        viewModel.setInformationEnabled(granted)
        onResume()
    }
}
