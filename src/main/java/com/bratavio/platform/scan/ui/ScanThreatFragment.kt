package com.bratavio.platform.scan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.core.FragmentScanThreatBinding
import com.bratavio.core.ItemListAdapter4
import com.bratavio.core.R
import com.bratavio.core.ScanEventListener2
import com.bratavio.core.ThreatListUiModel
import com.bratavio.platform.scan.viewmodel.ScanViewModel
import com.bratavio.platform.scan.viewmodel.ThreatReportService

/**
 * The active threats a scan left, one row each; a row's Uninstall removes the app. The button
 * goes back to the result page that opened this one, or (after a scan) on to the result page,
 * marked "scanThreat" while a threat is still there.
 */
class ScanThreatFragment : Fragment(), ScanEventListener2 {
    private lateinit var binding: FragmentScanThreatBinding
    private val scanViewModel: ScanViewModel by activityViewModels()
    private val items = mutableListOf<ThreatListUiModel>()
    private var selected = mutableListOf<ThreatListUiModel>()

    private val deviceAdminDeactivateResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val uninstallResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            scanViewModel.takeThreatAction(result, selected, true)
            loadThreats()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScanThreatBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.actionButton.setOnClickListener { onDone() }
        loadThreats()
        return binding.root
    }

    private fun loadThreats() {
        items.clear()
        ThreatReportService.requireInstance().getAllItems().forEach {
            items.add(ThreatListUiModel(it.id, false, it.title, it.threatImg, it.data, it.viewDetails, it.actionList, it.location))
        }
        binding.titleText.text = getString(R.string.new_threats_detected) + ": " + items.size
        binding.recyclerView.adapter = ItemListAdapter4(requireContext(), items, this, false)
    }

    private fun onDone() {
        if (arguments?.getString("scanThreatback") != null) {
            findNavController().popBackStack()
            return
        }
        val active = items.any { !scanViewModel.isThreatItemHandled(it) }
        val bundle = if (active) bundleOf("scanThreat" to "scanThreat") else null
        findNavController().navigate(if (scanViewModel.isScanStarted()) R.id.nav_scan_results else R.id.nav_quick_scan_result, bundle)
    }

    override fun onMessage(position: Int, action: String) {
        if (action == "Uninstall") {
            selected = mutableListOf(items[position])
            scanViewModel.deactivateAndUninstall(items[position].id, deviceAdminDeactivateResult, uninstallResult)
        }
    }

    override fun onResultReceived(position: Int, threatListUiModel: ThreatListUiModel) {
    }

    override fun onStateChanged(position: Int) {
        items[position].isChecked = !items[position].isChecked
    }
}
