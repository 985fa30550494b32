package com.bratavio.platform.scan.ui.threat

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.core.ItemListAdapter4
import com.bratavio.core.R
import com.bratavio.core.ScanEventListener2
import com.bratavio.core.ThreatFragmentBinding
import com.bratavio.core.ThreatListUiModel
import com.bratavio.platform.scan.viewmodel.ScanViewModel
import com.bratavio.platform.scan.viewmodel.ThreatViewModel
import kotlinx.coroutines.launch

/**
 * The threats of one group (the THREAT argument, e.g. "Active Threats"), one row each. "View
 * details" opens ViewDetailsFragment with the row's actions; the row buttons uninstall or ignore an
 * app, and restore or delete a quarantined file.
 */
class ThreatListFragment : Fragment(), ScanEventListener2 {
    private lateinit var binding: ThreatFragmentBinding
    private val viewModel: ThreatViewModel by activityViewModels()
    private val scanViewModel: ScanViewModel by activityViewModels()
    private val items = mutableListOf<ThreatListUiModel>()
    private var threat = ""

    private val deviceAdminDeactivateResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) viewModel.refreshThreats()
        }
    private val uninstallResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.populateList(result, items, false)
            viewModel.getThreats(threat)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThreatFragmentBinding.inflate(inflater, container, false)
        threat = arguments?.getString(ThreatsReportActivity.THREAT) ?: ""
        requireActivity().findViewById<View>(R.id.threatToolbarInfo)?.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.threatsLiveData.observe(viewLifecycleOwner) { threats ->
            items.clear()
            threats?.forEach {
                items.add(ThreatListUiModel(it.id, false, it.title, it.threatImg, it.data, it.viewDetails, it.actionList, it.location))
            }
            binding.descriptionText.text = "$threat: ${items.size}"
            val empty = items.isEmpty()
            binding.image.visibility = if (empty) View.VISIBLE else View.GONE
            binding.titleText.visibility = if (empty) View.VISIBLE else View.GONE
            binding.titleText.setText(R.string.lbl_no_threats_found)
            binding.recyclerView.adapter = ItemListAdapter4(requireContext(), items, this, true)
        }
        viewModel.getThreats(threat)
        return binding.root
    }

    override fun onMessage(position: Int, action: String) {
        when (action) {
            "Uninstall" -> viewModel.launchForResults(items[position].id, deviceAdminDeactivateResult, uninstallResult)
            "Ignore" -> {
                viewModel.ignoreThreat(items[position].id)
                viewModel.getThreats(threat)
            }
            "Restore", "Delete" -> viewLifecycleOwner.lifecycleScope.launch {
                scanViewModel.restoreOrDeleteFile(items[position].id, action == "Restore")
                viewModel.getThreats(threat)
            }
        }
    }

    override fun onResultReceived(position: Int, threatListUiModel: ThreatListUiModel) {
        viewModel.setViewDetails(threatListUiModel)
        val actions = threatListUiModel.actionList.orEmpty()
        findNavController().navigate(
            R.id.action_nav_threat_list_to_nav_view_details,
            bundleOf("primaryaction" to actions.getOrNull(0), "secondaryaction" to actions.getOrNull(1))
        )
    }

    override fun onStateChanged(position: Int) {
        items[position].isChecked = !items[position].isChecked
    }
}
