package com.bratavio.platform.databreach.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.core.DataBreachExtras
import com.bratavio.core.DataBreachHelper
import com.bratavio.core.DataBreachesResponseModel
import com.bratavio.core.FragmentDataBreachFoundBinding
import com.bratavio.core.R
import com.bratavio.core.ReportAdapter
import com.bratavio.platform.databreach.viewmodel.DataBreachViewModel
import com.bratavio.platform.hackmonitor.backend.DataBreachResponse

/**
 * Result screen of a check. The searching screen opens it with the breach count and the list of
 * breaches (DataBreachExtras' keys); a count of 0 passes on to the success screen. The list is kept
 * on the shared view model, so the screen shows it again when the steps screen goes back to it.
 */
class DataBreachFoundFragment : Fragment() {

    private val viewModel: DataBreachViewModel by activityViewModels()
    private lateinit var binding: FragmentDataBreachFoundBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDataBreachFoundBinding.inflate(inflater, container, false)
        requireActivity().findViewById<ImageView>(R.id.toolbarInfo).visibility = View.GONE
        // The checked address is the one monitored from now on; both result screens show it.
        viewModel.setDataBreachEmail(DataBreachHelper.INSTANCE.getSelectedEmail())
        if (arguments?.getInt(DataBreachExtras.getBreachCountKey(), -1) == 0) {
            findNavController().navigate(R.id.action_nav_fragment_data_breach_not_found)
            return binding.root
        }
        @Suppress("UNCHECKED_CAST")
        val breaches = arguments?.getSerializable(DataBreachExtras.getBreachDataKey()) as ArrayList<DataBreachResponse>?
        if (breaches != null) {
            viewModel.setDataBreachResult(breaches.map {
                DataBreachesResponseModel(it.webSite, null, 0, listOf(getString(R.string.compromised)) + it.dataClasses, it.date)
            })
        }
        binding.titleText.text = viewModel.getSavedEmail()
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.getDataBreachResponse().observe(viewLifecycleOwner) { list ->
            binding.detailText.text = "${list.size} ${getString(R.string.data_breaches_found)}"
            binding.itemList.adapter = ReportAdapter(list, requireContext())
        }
        binding.contentLayout.setOnClickListener {
            findNavController().navigate(R.id.action_nav_fragment_data_breach_steps)
        }
        binding.primaryButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_nav_fragment_data_breach_change_email,
                bundleOf("dataBreachFound" to "dataBreachFound")
            )
        }
        binding.secondaryButton.setOnClickListener { showStopMonitoringDialog(this, viewModel) }
        // Back closes the whole activity, as on the success screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
        return binding.root
    }
}
