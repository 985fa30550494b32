/*
 * Shows an information screen about scanning and sends the user on from it, based on state in the
 * ScanViewModel it shares with its host activity. onCreateView may navigate at once to the scan
 * setting screen. It then picks full or quick text, wires the action button, observes
 * scanImmediately and loads a banner ad. The started-scan branch of the button hands this fragment
 * to FeatureChecker as listener. onResult then either launches ScanActivity with immediate-scan
 * extras or finishes the host activity.
 */
package com.bratavio.platform.scan.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.FeatureFlags8
import com.bratavio.core.FragmentScanInfoBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.StringIds
import com.bratavio.core.StringRes2
import com.bratavio.core.ThreatListViewIds
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.scan.viewmodel.ScanViewModel

class ScanInfoFragment : Fragment(), PermissionResultListener {

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity see the same scan state.
     */
    private val viewModelDelegate: ScanViewModel by activityViewModels()

    private val scanViewModel: ScanViewModel
        get() = viewModelDelegate
    /**
     * Assigned only in onCreateView, so showNativeAd and every listener below must run after view
     * creation.
     */
    private lateinit var binding: FragmentScanInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            FragmentScanInfoBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity?.overridePendingTransition(
            AnimRes.push_left,
            AnimRes.push_left_out
        )
        // The info icon belongs to the activity's toolbar, not this binding, so it is looked up
        // through the activity and hidden while this screen is shown.
        val info: ImageView =
            requireActivity().findViewById(ThreatListViewIds.scanToolbarInfo)
        info.visibility = View.GONE;
        // The navigation does not return early; the rest of the setup still runs and the view is
        // still returned.
        if (scanViewModel.isScanNeeded()) {
            findNavController()
                .navigate(ThreatListViewIds.action_nav_scan_info_to_nav_full_scan_setting)
        }
        // The title and footer are toggled in opposite directions, so exactly one of them is
        // visible.
        if (scanViewModel.isScanStarted()) {
            binding.titleText.visibility = View.VISIBLE
            binding.footerText.visibility = View.GONE
            binding.bodyText.text = getString(StringIds.full_scan_info_subtext)
        } else {
            binding.titleText.visibility = View.GONE
            binding.footerText.visibility = View.VISIBLE
            binding.bodyText.text = getString(StringIds.quick_scan_info_sub_text)
        }

        binding.actionButton.setOnClickListener {
            // The condition is read again at click time. If a scan is started but not supported,
            // the click does nothing.
            if (scanViewModel.isScanStarted()) {
                if (scanViewModel.isScanSupported())
                {
                    scanViewModel.setServiceEnabled(false)
                    // Passing this fragment as PermissionResultListener routes the outcome back
                    // into onResult.
                    FeatureChecker.checkFeature(11, this)
                }
            } else {
                scanViewModel.setRealTimeProtection(false)
                findNavController()
                    .navigate(ThreatListViewIds.action_nav_scan_info_to_nav_scan)
            }
        }

        // Comparing with true treats null and false alike, so navigation happens only on an
        // explicit true.
        val scanImmediatelyObserver = Observer<Boolean?> { isFullScan ->
            if (scanViewModel.isScanStarted()) {
                if (!scanViewModel.isScanSupported()) {
                    binding.actionButton.visibility = View.GONE
                    if(true == isFullScan)
                    {
                        findNavController()
                            .navigate(ThreatListViewIds.action_nav_scan_info_to_nav_scan)
                    }
                }
            } else {
                if (!scanViewModel.isScanAllowed()) {
                    binding.actionButton.visibility = View.GONE
                    if(true == isFullScan)
                    {
                        findNavController()
                            .navigate(ThreatListViewIds.action_nav_scan_info_to_nav_scan)
                    }
                }
            }
        }
        // Binding to viewLifecycleOwner drops the observer when the view is destroyed, so it never
        // touches a binding from an old view.
        scanViewModel.scanImmediately
            .observe(viewLifecycleOwner, scanImmediatelyObserver)

        showNativeAd();
        return binding.root
    }

    fun showNativeAd() {
        // When not allowed, the ad container is hidden rather than left as empty space.
        if (LicenseHelper.isNotBlocked()) {
            val adLoaderFacade = AdLoaderFacade(
                requireContext(), AdEventLogger());
            val bannerUnitId = getString(StringRes2.ads_id_quick_scan_info_nat_small)
            adLoaderFacade.loadBanner(
                bannerUnitId, binding.containerLayout, 101
            )
        } else {
            binding.containerLayout.visibility = View.GONE
        }
    }


    override fun onResult(isAllowed: Boolean, missingPermission: Map<String, Boolean>) {
        // When permission is refused, the host activity is closed rather than staying on this
        // screen.
        if (isAllowed) {
            if (FeatureFlags8.isEnabled()) {
                FeatureFlags8.setScanEnabled(true)
            }

            val intent = Intent(
                AppController.getAppContext(),
                com.bratavio.platform.scan.ui.ScanActivity::class.java
            )
            intent.putExtra("SCAN_IMMEDIATE", true)
            intent.putExtra("IsFullScan", true)
            // Carries whether the view model reports the scan as aborted.
            intent.putExtra("calledForScanSetting", scanViewModel.isScanAborted())
            // With CLEAR_TOP, an existing ScanActivity in the task has the activities above it
            // cleared instead of a second copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)

        } else {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Lets the fragment receive options menu callbacks, including the up arrow enabled in
        // onCreateView.
        setHasOptionsMenu(true)

    }
}
