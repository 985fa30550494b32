/*
 * Shows the result screen of a quick scan in one of two states, resolved (safe) or at risk, chosen
 * by whether the fragment's "scanThreat" argument equals "scanThreat". onCreateView inflates the
 * binding, sets up the toolbar and its info button, and observes the current scan update from the
 * activity-scoped ScanViewModel, rendering each update with renderScanResult. The rendered threat
 * count comes from the view model rather than the update: the quarantine count when resolved,
 * getSecondScheduleOption when at risk. onResume recomputes the state and rewrites only the count
 * title, so it changes if the counts changed while the screen was hidden.
 */
package com.bratavio.platform.scan.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bratavio.core.QuickScanResultBinding
import com.bratavio.core.R
import com.bratavio.core.ScanUpdateUi
import com.bratavio.platform.scan.ui.threat.ThreatsReportActivity
import com.bratavio.platform.scan.viewmodel.ScanViewModel

class QuickScanResultFragment : Fragment() {
    lateinit var binding: QuickScanResultBinding
    /**
     * Scoped to the host activity, so it is the same instance other fragments in that activity
     * use.
     */
    private val  scanViewModelDelegate: ScanViewModel by activityViewModels()
    private lateinit var info: ImageView
    /**
     * The default true is replaced from the arguments in both onCreateView and onResume before any
     * rendering uses it.
     */
    private var isResolved: Boolean = true

    /**
     * Starts the report in a new task with the "ResolvedThreatFragment" extra set to true.
     */
    private fun openThreatsReport() {
        startActivity(Intent(requireContext(), ThreatsReportActivity::class.java).apply {
            putExtra("ResolvedThreatFragment",true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }



    @SuppressLint("SetTextI18n")
    private fun renderScanResult(jm: ScanUpdateUi?) {
        // A null update throws here because of the non-null assertion; a progress of -1 or lower
        // renders nothing.
        if (jm?.progress!! > -1) {

            // Resolved shows a green card, the safe message and the threat name; the else branch
            // shows a red card, the alert message and the warning icons.
            if(isResolved){
                binding.resultView.rootLayout.setBackgroundResource(R.drawable.rectangle_white_card_green_border)
                binding.statusText.text = getString(R.string.your_device_is, getString(R.string.safe))
                binding.titleText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                binding.countText.text = getString(R.string.safety_msg)
                binding.closeIcon.visibility = View.VISIBLE
                binding.progressAnimation.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE
                binding.animationView.visibility = View.GONE
                binding.statusIcon.visibility = View.VISIBLE
                binding.resultView.subtitleText.text = jm.threatData?.name
                binding.resultView.logoImage.setImageResource(R.drawable.ic_resolved)
                binding.statusIcon.visibility = View.VISIBLE

            }else{
                binding.resultView.rootLayout.setBackgroundResource(R.drawable.rectangle_white_card_red_border)
                binding.statusText.text = getString(R.string.your_device_is, getString(R.string.at_risk))
                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                binding.countText.text = getString(R.string.alert_msg)
                binding.closeIcon.visibility = View.GONE
                binding.progressAnimation.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                binding.animationView.visibility = View.VISIBLE
                binding.resultView.subtitleText.text = getString(R.string.threats_detected_text)
                binding.resultView.logoImage.setImageResource(R.drawable.ic_threat_detected_icon)
                binding.shieldIcon.visibility = View.VISIBLE
                binding.warningIcon.visibility = View.VISIBLE
                binding.statusIcon.visibility = View.GONE
            }
            val threatcountActiveAlert = scanViewModelDelegate.getSecondScheduleOption();
            val threatcountQuarantine = scanViewModelDelegate.getQuarantineCount();

            // Overwrites threatCount on the update object the LiveData delivered, so the view
            // model's count replaces whatever the scan reported; if threatData is null nothing is
            // written and the assertion below throws.
            if (isResolved) {
                jm.threatData?.threatCount = threatcountQuarantine
            } else {
                jm.threatData?.threatCount = threatcountActiveAlert
            }
            val count = jm.threatData?.threatCount

            // Single-digit counts are shown with a leading zero
            if (count!! < 10) {
                binding.resultView.titleText.text =  "0$count"
            } else {
                binding.resultView.titleText.text = count.toString()
            }


            // Captured for the click listener, which uses the count from this render, not from
            // later updates.
            val threatCount = jm.threatData?.threatCount
            val fCount = jm.threatData?.fileCount


            // File count uses the same padding, so 3 files shows "03" and 25 shows "25"; a null
            // file count throws.
            if (fCount!! < 10) {
                binding.detailView.titleText.text = "0$fCount"
            } else {
                binding.detailView.titleText.text = fCount.toString()
            }
            // At risk with a count above 0, a tap opens the threat screen with a back marker. When
            // resolved, or at risk with a null count, it opens the report only if the quarantine
            // count is above 0. In every other case the tap does nothing.
            binding.resultView.rootLayout.setOnClickListener {
                if (!isResolved && threatCount != null) {
                    if(threatCount > 0)findNavController().navigate(R.id.nav_scan_threat, bundleOf(Pair("scanThreatback", "scanThreatback")))
                } else if (threatcountQuarantine > 0) {
                    openThreatsReport()
                }
            }
            binding.detailView.subtitleText.text = jm.threatData?.description
            binding.detailView.logoImage.setImageResource(R.drawable.ic_files)
            binding.detailView.rootLayout.setBackgroundResource(R.drawable.rectangular_white_card_black_border)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuickScanResultBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).supportActionBar!!.title = getString(R.string.quick_scan)
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)

        // The info button belongs to the activity toolbar, not this layout, so it is shown here
        // and hidden again after its tap navigates away.
        info = requireActivity().findViewById(R.id.scanToolbarInfo)
        info.visibility = View.VISIBLE

        info.setOnClickListener {
            scanViewModelDelegate.setScanImmediately(false)
            findNavController().navigate(R.id.action_nav_quick_scan_result_to_nav_scan_info)
            info.visibility = View.GONE
        }

        // Opened with the "scanThreat" argument means threats are still active
        isResolved = arguments?.getString("scanThreat") != "scanThreat"
        // Assigns the value directly, so it applies at once on the main thread.
        scanViewModelDelegate.getScanFlagLive().value = false
        scanViewModelDelegate.getCurrentScanUpdate().observe(viewLifecycleOwner) {
            renderScanResult(it)
        }

        // Back finishes the whole host activity instead of popping the navigation stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // For example, at risk with getSecondScheduleOption returning 3, the title becomes "03"
        // whatever the last rendered update held.
        var count = scanViewModelDelegate.getQuarantineCount()
        val alert = scanViewModelDelegate.getSecondScheduleOption()
        isResolved = arguments?.getString("scanThreat") != "scanThreat"
        if (!isResolved) {
            count =  alert
        }

        if (count < 10) {
            binding.resultView.titleText.text = "0$count"
        } else {
            binding.resultView.titleText.text = count.toString()
        }
    }
}
