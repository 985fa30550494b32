/*
 * Shows a threat summary screen built from the activity-shared ThreatViewModel. When the view is
 * created, it shows the activity's toolbar info icon, asks the view model to load the report, and
 * observes its LiveData to fill a count badge and a list of cards. Each report entry becomes a
 * card whose icon and texts are chosen by matching its id string. Card taps return through
 * onResult, and the new-threats button uses a fixed id; both open the threat list with that id in
 * the bundle.
 */
package com.bratavio.platform.scan.ui.threat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.ColorIds
import com.bratavio.core.DrawableIds3
import com.bratavio.core.NavigationHelper
import com.bratavio.core.StatusCallback
import com.bratavio.core.StringIds
import com.bratavio.core.ThreatCardAdapter
import com.bratavio.core.ThreatListViewIds
import com.bratavio.core.FragmentThreatReportBinding
import com.bratavio.core.ThreatReportItem
import com.bratavio.core.ThreatReportList
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.scan.viewmodel.ThreatViewModel

class ThreatReportFragment : Fragment(), StatusCallback {
    private lateinit var binding: FragmentThreatReportBinding
    /**
     * Scoped to the activity, so this state, including the show-information flag, is shared with
     * other fragments of the same activity.
     */
    private val viewModel: ThreatViewModel by activityViewModels()
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * The fragment itself is handed to every adapter, so card taps arrive at onResult below.
     */
    private val itemClickListener: StatusCallback = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThreatReportBinding.inflate(inflater, container, false)

        // The icon belongs to the activity layout, not this binding, so it must already exist in
        // the activity's view.
        val toolbarInfo = requireActivity().findViewById<ImageView>(ThreatListViewIds.threatToolbarInfo)
        toolbarInfo.visibility = View.VISIBLE
        toolbarInfo.setOnClickListener { onInfoClicked(toolbarInfo) }

        manager = LinearLayoutManager(activity)
        // Loading starts before the observer is attached; LiveData still delivers its latest value
        // once the view lifecycle is active.
        viewModel.loadThreatReport()

        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Tied to the view lifecycle, so updates stop when the view is destroyed. A null report
        // leaves the screen unchanged.
        viewModel.threatReportLiveData.observe(viewLifecycleOwner) { threatReport ->
            if (threatReport != null) {
                // A count of zero gives a white background and hides the badge. Otherwise, for
                // example, 3 is formatted through zero_number_of_threat and 12 is shown as "12".
                if(threatReport.numberOfThreats != 0){
                    binding.threatCountBackground.setBackgroundColor(requireActivity().getColor(ColorIds.qh_blanched_almond))
                    binding.threatCountBadge.visibility = View.VISIBLE
                    // Counts below ten are shown with a leading zero
                    binding.threatCountText.text = if (threatReport.numberOfThreats!! < 10) getString(StringIds.zero_number_of_threat, threatReport.numberOfThreats) else threatReport.numberOfThreats.toString()
                } else {
                    binding.threatCountBackground.setBackgroundColor(requireActivity().getColor(ColorIds.white))
                    binding.threatCountBadge.visibility = View.GONE
                }

                // Each emission builds a new adapter that replaces the previous list, while
                // reusing the same layout manager.
                binding.threatList.adapter = ThreatCardAdapter(buildThreatCards(threatReport.threats), itemClickListener)
                binding.threatList.layoutManager = manager
            }
        }

        binding.newThreatsButton.setOnClickListener { onNewThreatsClicked(it) }
        return binding.root
    }

    private fun navigateToThreatList(threat: String) {
        val bundle = Bundle()
        // The target list screen receives the selected id under the "THREAT" key.
        bundle.putString("THREAT", threat)
        NavigationHelper.INSTANCE.navigateIfReachable(findNavController(), ThreatListViewIds.action_nav_threat_report_to_nav_threat_list, bundle)
    }

    private fun onInfoClicked(icon: ImageView) {
        // The icon is hidden before leaving and made visible again only when onCreateView runs
        // next.
        icon.visibility = View.GONE
        viewModel.setShowInformation(true)
        findNavController().navigate(ThreatListViewIds.action_nav_threat_report_to_nav_threat_report_info)
    }

    /**
     * Entries whose id matches none of the five strings are dropped, so the result can be shorter
     * than the input; order follows the input. The vulnerable card uses a corrective-action
     * subtitle instead of a sub-title string.
     */
    private fun buildThreatCards(threats: List<ThreatReportList>): List<ThreatReportItem> {
        val threatReportList = mutableListOf<ThreatReportItem>()
        threats.forEach { threat ->
            when(threat.id) {
                "Active Threats" -> {
                    threatReportList.add(ThreatReportItem(threat.id, resources.getDrawable(DrawableIds3.icon_active_threat), getString(StringIds.active_threat, threat.numberOfThreats), getString(StringIds.active_threat_sub_title)))
                }
                "Resolved Threats" -> {
                    threatReportList.add(ThreatReportItem(threat.id, resources.getDrawable(DrawableIds3.icon_resolved_threats), getString(StringIds.resolved_threat, threat.numberOfThreats), getString(StringIds.resolved_threat_sub_title)))
                }
                "Ignored Threats" -> {
                    threatReportList.add(ThreatReportItem(threat.id, resources.getDrawable(DrawableIds3.icon_ignored_threat), getString(StringIds.ignored_threat, threat.numberOfThreats), getString(StringIds.ignored_threat_sub_title)))
                }
                "Quarantined Threats" -> {
                    threatReportList.add(ThreatReportItem(threat.id, resources.getDrawable(DrawableIds3.icon_quarantined_threat), getString(StringIds.quarantined_threat, threat.numberOfThreats), getString(StringIds.quarantined_threat_sub_title)))
                }
                "Vulnerable Threats" -> {
                    threatReportList.add(ThreatReportItem(threat.id, resources.getDrawable(DrawableIds3.icon_vulnerable_threat), getString(StringIds.vulnerable_threat, threat.numberOfThreats), getString(StringIds.lbl_scan_vul_corrective_action)))
                }
            }
        }
        return threatReportList
    }

    /**
     * errorCode is ignored. The id comes from the tapped card, for example "Active Threats".
     */
    override fun onResult(errorCode: Int, id: String) {
        navigateToThreatList(id)
    }

    private fun onNewThreatsClicked(view: View) {
        // "New Threats" has no matching card in buildThreatCards; it is only passed on to the list
        // screen.
        navigateToThreatList("New Threats")
    }
}
