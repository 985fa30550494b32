package com.bratavio.platform.antispyware.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.FragmentAntispywareBinding
import com.bratavio.core.FeatureListAdapter
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.ViewIds
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.antispyware.viewmodel.AntispywareViewModel
import com.bratavio.platform.features.FeatureChecker

class AntispywareFragment : Fragment(),
    PermissionResultListener {
    private lateinit var binding: FragmentAntispywareBinding
    private lateinit var layoutManager: RecyclerView.LayoutManager

    private val viewModel: AntispywareViewModel by activityViewModels()

    private fun onSwitchClick(fragment: AntispywareFragment,view: View?) {
        // The click has already flipped the switch, so checked means the user is turning the
        // feature on.
        if (fragment.binding.switchView.isChecked) {
            // result is delivered back through onResult
            FeatureChecker.requestFeaturePermissions(1, fragment)
        } else {
            // Turning off needs no permission; passing false shows the info view again.
            fragment.viewModel.setAlertOnCameraAndMotion(false)
            fragment.setInfoVisibility(false)
        }
    }


    private fun onInfoClick(toolbarInfo: ImageView, fragment: AntispywareFragment,view: View?) {
        toolbarInfo.visibility = View.GONE
        fragment.viewModel.setShowInformation(true)
        fragment.findNavController()
            .navigate(ViewIds.action_nav_antispyware_to_nav_antispyware_info)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAntispywareBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // enable info icon at toolbar and set its onClick callback
        val toolbarInfo = requireActivity().findViewById<ImageView>(ViewIds.toolbarInfo)
        // onInfoClick hides this icon, so it is made visible again each time the view is created.
        toolbarInfo.visibility = View.VISIBLE
        toolbarInfo.setOnClickListener { listener -> onInfoClick(toolbarInfo, this,listener) }

        // configure the toggle button to show the feature status and its onClick callback
        viewModel.isAntispywareActive()
        binding.switchView.setOnClickListener { view -> onSwitchClick(this,view) }

        layoutManager = LinearLayoutManager(requireContext())

        // configure the recycler view to show the list of threats and their description
        binding.recyclerView.apply {
            adapter = FeatureListAdapter(viewModel.getThreatList())
            // Qualified because inside apply the bare name is the RecyclerView's own
            // layoutManager.
            layoutManager = this@AntispywareFragment.layoutManager
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // update the info layout visibility as per switch state (toggle button)
        binding.switchView.isChecked = viewModel.isAntispywareActive()
        setInfoVisibility(binding.switchView.isChecked)
    }

    override fun onResult(isGranted: Boolean, missingPermission: Map<String, Boolean>) {
        viewModel.setAlertOnCameraAndMotion(isGranted)
        // Reruns the resume sync so a denied request brings the switch and info view back in line
        // with the stored state.
        onResume()
    }

    // If 'status' is true, makes infoView invisible and if 'status' is false, makes it visible
    fun setInfoVisibility(status: Boolean) {
        binding.infoView.visibility = if (status) View.GONE else View.VISIBLE
    }
}
