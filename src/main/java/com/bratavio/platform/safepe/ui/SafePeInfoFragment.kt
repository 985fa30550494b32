/*
 * Shows an information screen whose buttons depend on premium status and a feature flag, both read
 * from a view model shared with the host activity. onCreateView hides the activity's toolbar info
 * icon, then observes two streams. The show-information stream may navigate onward when the
 * feature is off. The premium stream switches between the tertiary and primary pair and the
 * secondary button. Premium status is requested at creation and again on each resume.
 */
package com.bratavio.platform.safepe.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnimRes
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.FragmentSafePeInfoBinding
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.ViewIds9
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.safepe.viewmodel.SafePeViewModel

class SafePeInfoFragment : Fragment(), PermissionResultListener {

    /**
     * Scoped to the activity, so other fragments of the same activity read and write the same
     * state.
     */
    private val viewModel: SafePeViewModel by activityViewModels()
    lateinit var binding: FragmentSafePeInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSafePeInfoBinding.inflate(layoutInflater, container, false)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        val infoButton = requireActivity().findViewById<ImageView>(ViewIds9.safePeToolbarInfo)
        infoButton.isVisible = false

        viewModel.getShowInformationData().observe(viewLifecycleOwner) { isShowInformation ->
            if (!viewModel.isSafePeFeatureOn()) {
                binding.secondaryButton.isVisible = false
                // Only an explicit false navigates; null or true keeps this screen.
                if (isShowInformation == false) {
                    onSafePeClick()
                }
            }
        }

        viewModel.refreshPremium()
        viewModel.getIsPremiumData().observe(viewLifecycleOwner) { isPremium ->
            if (isPremium == false) {
                binding.secondaryButton.isVisible = false
                binding.tertiaryButton.isVisible = true
                binding.primaryButton.isVisible = true
            } else {
                // Reached for true and also for null, since only an exact false takes the other
                // branch; secondary then follows the feature flag.
                binding.secondaryButton.isVisible = viewModel.isSafePeFeatureOn()
                binding.tertiaryButton.isVisible = false
                binding.primaryButton.isVisible = false
            }
        }

        binding.tertiaryButton.setOnClickListener { view -> onBackClick(view) }
        binding.secondaryButton.setOnClickListener { view -> onRetryClick(view) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshPremium()
    }

    override fun onResult(status: Boolean, missingPermission: Map<String, Boolean>) {
    }

    private fun onSafePeClick() = findNavController().navigate(ViewIds9.action_nav_safe_pe_fragment)

    private fun onBackClick(view: View) {
        // Does nothing if the fragment is detached; otherwise always opens the upgrade screen and
        // finishes the activity only when the feature is off.
        context?.let {
            NotificationReceiver.openUpgradeScreen(it)
            if (!viewModel.isSafePeFeatureOn()) {
                requireActivity().finish()
            }
        }
    }

    private fun onRetryClick(view: View) {
        // Clears the enabled flag in the shared view model before navigating.
        viewModel.setSafePeEnabled(false)
        onSafePeClick()
    }
}
