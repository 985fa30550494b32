/*
 * Shows the app lock information screen. Its action button is hidden while protection is inactive,
 * and a banner ad fills a container unless LicenseHelper blocks it. Tapping the button turns
 * biometrics off and reopens the PIN prompt. A verified PIN restarts AppLockActivity, while a
 * failed one or a denied permission result finishes the host activity. The view model is scoped to
 * the activity, so its lock state outlives this fragment.
 */
package com.bratavio.platform.applock.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.FragmentAppLockInfoBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.PinCallback
import com.bratavio.core.RString
import com.bratavio.core.StringResources
import com.bratavio.core.PinDialogHelper
import com.bratavio.platform.applock.viewmodel.AppLockViewModel

class AppLockInfoFragment : Fragment(), PermissionResultListener, PinCallback{

    private lateinit var binding : FragmentAppLockInfoBinding

    private val viewModel: AppLockViewModel by activityViewModels()

    /**
     * Despite its name, it opens the PIN prompt titled with the app lock string and passes this
     * fragment, which implements PinCallback.
     */
    private fun setupToolbar()
    {
        PinDialogHelper.instance.show(this, requireActivity(), getString(RString.app_lock), false)
    }
    private fun refreshToolbar()
    {
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppLockInfoBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Visibility is recomputed from isProtectionActive on each emission, not from the emitted
        // value itself.
        viewModel.informationLiveData.observe(viewLifecycleOwner) {
            if(!viewModel.isProtectionActive())
            {
                binding.actionButton.visibility = View.GONE
            }
            else
            {
                binding.actionButton.visibility = View.VISIBLE
            }
        }

        // Biometrics are disabled in the shared view model before the PIN prompt is shown again.
        binding.actionButton.setOnClickListener {
            viewModel.setBiometricEnabled(false)
            refreshToolbar()
        }

        // Must run after the binding is inflated, since it writes to binding.containerLayout.
        loadBannerAd()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning to the screen refreshes the flag from the current
        // protection state.
        viewModel.informationDisplayed = viewModel.isProtectionActive()
    }

    /**
     * Does nothing once the fragment is detached, and the reset flag is not used.
     */
    override fun onPinVerified(success: Boolean, reset: Boolean) {
        if (activity != null) {
            if (!success) {
                activity?.finish()
            } else {
                val intent = Intent(activity, AppLockActivity::class.java)
                // With NEW_TASK and CLEAR_TOP, an AppLockActivity already in the task is brought
                // forward and those above it are closed. The current lock state travels as an
                // extra.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("calledForAppLockSetting", viewModel.lockEnabled)
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    fun loadBannerAd() {
        if (LicenseHelper.isNotBlocked()) {
            val adLoader = AdLoaderFacade(requireContext(), AdEventLogger())
            adLoader.loadAdaptiveBanner(
                getString(StringResources.ads_id_app_lock_info_banner),
                binding.containerLayout,
                AuthenticatorMapper(10)
            )
        } else {
            // Without a license pass, the empty container is collapsed so it takes no space.
            binding.containerLayout.visibility = View.GONE
        }
    }

    /**
     * Any missing permission closes the host activity. Only when all are granted is the PIN prompt
     * shown again.
     */
    override fun onResult(allGranted: Boolean, missingPermission: Map<String, Boolean>) {
        if (allGranted) {
            refreshToolbar()
        } else {
            activity?.finish()
        }
    }
}
