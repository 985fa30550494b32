/*
 * Shows the phone boost info screen and starts a boost once FeatureChecker reports a granted
 * result. Both the action button and the information LiveData call FeatureChecker with this
 * fragment as the PermissionResultListener, and the answer comes back through onResult. A grant
 * sets permissionGranted and runs onResume, which starts the boost in the activity-scoped
 * PhoneBoostViewModel and navigates to the boost screen. A denial finishes the host activity. A
 * native ad is loaded into the layout only when LicenseHelper.isNotBlocked returns true.
 */
package com.bratavio.platform.phoneboost.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.DrawableRes
import com.bratavio.core.MemoryCleanIds
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.PhoneBoostInfoBinding
import com.bratavio.core.StringResources
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.phoneboost.viewmodel.PhoneBoostViewModel

class PhoneBoostInfoFragment : Fragment(), PermissionResultListener {

    private lateinit var binding: PhoneBoostInfoBinding
    private val viewModel: PhoneBoostViewModel by activityViewModels()
    private lateinit var toast: Toast
    /**
     * True only between a granted onResult and the next onResume, which clears it before boosting.
     */
    private var permissionGranted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneBoostInfoBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // The toolbar belongs to the host activity's layout, so this changes the shared toolbar,
        // not one inside this fragment.
        requireActivity().findViewById<Toolbar>(MemoryCleanIds.toolbar).setBackgroundResource(DrawableRes.toolbar)
        toast = Toast(requireContext())

        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.actionButton.setOnClickListener { onActionClicked(it) }

        // Bound to viewLifecycleOwner, so the observer is dropped with the view. While a boost is
        // running nothing changes. Otherwise the button is hidden, and a false value runs the same
        // check as a click, without user input.
        viewModel.showInformationLiveData.observe(viewLifecycleOwner) {
            if (!viewModel.isBoostInProgress()) {
                binding.actionButton.visibility = View.GONE
                if (it == false) {
                    FeatureChecker.checkFeature(5, this)
                }
            }
        }
        loadNativeAd()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (permissionGranted) {
            permissionGranted = false
            boostAndNavigate()
        }
    }

    private fun boostAndNavigate() {
        // The boost starts before navigation, so it still runs if navigate throws.
        viewModel.startBoost()
        // Navigation failures are ignored
        try {
            findNavController().navigate(MemoryCleanIds.action_nav_boost_info_to_nav_boost)
        } catch (e: Exception) {}
    }

    private fun onActionClicked(view: View) {
        // The paused flag is cleared before the check, whose result arrives later through
        // onResult.
        viewModel.setBoostPaused(false)
        FeatureChecker.checkFeature(5, this)
    }

    fun loadNativeAd() {
        // When ads are blocked, the container is hidden rather than left empty.
        if (LicenseHelper.isNotBlocked()) {
            val adLoader = AdLoaderFacade(requireContext(), AdEventLogger())
            val adUnitId = getString(com.bratavio.core.R.string.ads_id_boost_info_nat_small)
            adLoader.loadBanner(adUnitId, binding.nativeAds, 101)
        } else {
            binding.nativeAds.visibility = View.GONE
        }
    }

    override fun onResult(granted: Boolean, missingPermission: Map<String, Boolean>) {
        if (granted) {
            permissionGranted = true
            // Calling onResume directly starts the boost at once. onResume clears permissionGranted
            // when it starts the boost, so later resumes do not start it again.
            onResume()
        } else {
            // A denied result closes the whole host activity, not only this fragment.
            activity?.finish()
        }
    }
}
