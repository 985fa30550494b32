/*
 * Shows the intruder info screen and gates it behind a PIN dialog, choosing which buttons to show
 * from the user's premium status. It reads that status from a view model shared with the hosting
 * activity. onCreateView clears the intruder notification and card, then reacts to the premium
 * LiveData. For premium users with the intruder feature enabled, it opens the PIN dialog at once.
 * The dialog reports back through onPinVerified, which either finishes the activity or restarts
 * IntruderActivity.
 */
package com.bratavio.platform.intruder.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinCallback
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.IntruderConfig
import com.bratavio.core.IntruderInfoBinding
import com.bratavio.core.PinViewModel
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.StringResources
import com.bratavio.platform.intruder.viewmodel.IntruderViewModel

class IntruderInfoFragment : Fragment(), PinCallback
{

    private lateinit var binding : IntruderInfoBinding
    // Both view models are scoped to the hosting activity, so other fragments in that activity see
    // the same state.
    private val viewModel: IntruderViewModel by activityViewModels()
    private val analytics: PinViewModel by activityViewModels()
    // When true, onResume reopens the PIN dialog on every resume, and the premium observer stops
    // opening it automatically.
    private var launchedForSetting = false

    // Passes this fragment as the PinCallback, so the outcome arrives in onPinVerified.
    private fun openInfoScreen() {
        PinDialogHelper.instance.show(this, requireActivity(), getString(StringResources.intruder), false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
    }

    private fun onBackClick(view: View) {
        context?.let {
            NotificationReceiver.openUpgradeScreen(it)
            // Only non-premium users lose the host activity after the upgrade screen opens;
            // premium users can come back here.
            if(!viewModel.isPremiumUser())
                requireActivity().finish()
        }
    }

    private fun onSettingsClick(view: View) {
        // Clears the intruder-enabled flag before asking for the PIN.
        viewModel.setIntruderEnabled(false)
        openInfoScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = IntruderInfoBinding.inflate(inflater, container, false)

        // The info screen is now visible, so the pending intruder notification and its card are
        // dropped.
        NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), IntruderConfig())
        NotificationReceiver.removeCard("intruderConfig")

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewModel.showInformationLiveData.observe(viewLifecycleOwner) {
            if(!viewModel.isPremiumUser())
            {
                binding.secondaryButton.visibility = View.GONE
            }
        }

        viewModel.loadIsPremium()

        // The test it == false matches only an explicit false; a null value falls through to the
        // premium branch.
        viewModel.isPremiumLiveData.observe(viewLifecycleOwner) {
            if(it == false)
            {
                binding.secondaryButton.visibility = View.GONE
                binding.closeButton.visibility = View.VISIBLE
                binding.primaryButton.visibility = View.VISIBLE
                viewModel.setIntruderCameraEnabled(true)
            }
            else
            {
                viewModel.setIntruderCameraEnabled(false)
                // Premium user with intruder already enabled goes straight to the PIN prompt
                // instead of seeing the buttons.
                if(viewModel.isIntruderEnabled() && !launchedForSetting)
                    openInfoScreen()
                else
                {
                    binding.secondaryButton.visibility = if(viewModel.isPremiumUser()) View.VISIBLE else View.GONE
                    binding.closeButton.visibility = View.GONE
                    binding.primaryButton.visibility = View.GONE
                }
            }
        }

        binding.closeButton.setOnClickListener {
            onBackClick(it)
        }
        binding.secondaryButton.setOnClickListener {
            onSettingsClick(it)
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Turns the camera off on every pause; only the non-premium branch of the observer turns
        // it back on.
        viewModel.setIntruderCameraEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadIsPremium()
        viewModel.intruderHandled = viewModel.isPremiumUser()
        if(launchedForSetting)
        {
            if(viewModel.isIntruderEnabled())
                analytics.setPinStatus("calledForIntruderSetting")
            openInfoScreen()
        }
    }

    override fun onPinVerified(success:Boolean, restart:Boolean) {
        // If the fragment is detached when the callback arrives, the result is ignored.
        if(activity!=null)
        {
            if (success.not()) {
                activity?.finish()
                activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
            } else {
                // NEW_TASK plus CLEAR_TOP drops any IntruderActivity instances above an existing
                // one, and the current activity then finishes.
                val intent = Intent(activity, IntruderActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                activity?.finish()
            }
        }
    }
}
