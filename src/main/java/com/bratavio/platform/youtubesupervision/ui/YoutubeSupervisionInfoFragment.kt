/*
 * Shows the supervision information screen and offers either continuing into supervision or going
 * to the upgrade screen. Two LiveData streams from the activity-scoped view model drive button
 * visibility. The premium stream also records whether Dismiss asks for a PIN here or relaunches
 * YoutubeSupervisionActivity directly. A successful PIN relaunches that activity and a failed one
 * closes the host. On each resume the fragment refreshes premium status and copies registration
 * into filterEnabled, which the activity's back handling reads.
 */
package com.bratavio.platform.youtubesupervision.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinCallback
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.StringResourceIds
import com.bratavio.core.YoutubeSupervisionInfoBinding
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

class YoutubeSupervisionInfoFragment : Fragment(),PinCallback {
    /**
     * Mirrors the latest premium value. It stays false until premium first emits, so an early
     * Dismiss relaunches the activity instead of prompting.
     */
    private var hostedInActivity : Boolean = false
    private lateinit var binding: YoutubeSupervisionInfoBinding
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()

    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = YoutubeSupervisionInfoBinding.inflate(layoutInflater, container, false)
        binding.dismissButton.visibility = View.VISIBLE
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.isPremium()
        // Both observers write dismissButton visibility, so whichever emits last decides it; a
        // null value here is handled like true.
        viewModel.showInformationData.observe(viewLifecycleOwner) { show ->
            if(show==false) {
                if(viewModel.isProductRegistered()) {
                    binding.dismissButton.visibility = View.VISIBLE
                }else{
                    binding.dismissButton.visibility = View.GONE
                }
            }else{
                binding.dismissButton.visibility = View.VISIBLE
            }
        }

        viewModel.premium.observe(viewLifecycleOwner) { isPremium ->
            hostedInActivity = isPremium
            // A null premium value falls into the else branch, the same as true.
            if (isPremium==false) {
                binding.dismissButton.visibility = View.GONE
                binding.doneButton.visibility = View.VISIBLE
                binding.infoGroup.visibility = View.VISIBLE
            }else{
                binding.dismissButton.visibility = if(viewModel.isProductRegistered()) View.VISIBLE else View.GONE
                binding.doneButton.visibility = View.GONE
                binding.infoGroup.visibility = View.GONE
            }
        }
        binding.dismissButton.setOnClickListener { onDismissClicked(it) }
        binding.doneButton.setOnClickListener { onDoneClicked(it) }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun onDismissClicked(it: View) {
        // Runs before any navigation, so it takes effect even if the PIN prompt later fails and
        // closes the host.
        viewModel.setChannelSafeMode(false)
        openSupervisionActivity()
    }

    private fun openSupervisionActivity() {
        if (hostedInActivity) {
            setupActionBar()
        } else {
            val intent = Intent(activity, YoutubeSupervisionActivity::class.java)
            // CLEAR_TOP brings an existing instance in the task forward with anything above it
            // removed, and the current host is then finished.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activity?.finish()
        }
    }

    private fun onDoneClicked(it: View) {
        val context = context
        if (context != null) {
            NotificationReceiver.openUpgradeScreen(context)
            // Registered users keep the host open behind the upgrade screen; unregistered users
            // have it closed.
            if(!viewModel.isProductRegistered()) {
                requireActivity().finish()
            }
        }
    }

    private fun setupActionBar() {
        // Passes false where the activity passes true; the result returns through onPinVerified
        // below.
        PinDialogHelper.instance.show(
            this,
            requireActivity(),
            getString(StringResourceIds.youtube_supervision),
            false)
    }

    override fun onPinVerified(success: Boolean, fromAuthentication: Boolean) {
        if (!success) {
            activity?.finish()
        } else {
            val intent = Intent(activity, YoutubeSupervisionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.isPremium()
        // Recomputed on every resume so the activity's onBackPressed sees the current registration
        // state.
        viewModel.filterEnabled = viewModel.isProductRegistered()
    }

}
