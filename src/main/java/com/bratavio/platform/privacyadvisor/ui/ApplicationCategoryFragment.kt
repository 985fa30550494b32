package com.bratavio.platform.privacyadvisor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.core.AppInformation
import com.bratavio.core.ApplicationCategoryBinding
import com.bratavio.core.PermissionClickListener
import com.bratavio.core.PermissionGroupAdapter
import com.bratavio.core.ResourceIds
import com.bratavio.core.StringResources
import com.bratavio.core.ViewIdentifiers
import com.bratavio.platform.privacyadvisor.viewmodel.PrivacyAdvisorViewModel

/**
 * The apps of one Privacy Advisor group. PrivacyAdvisorFragment passes the group as the bundle key
 * "3" (high risk), "1" (medium), "2" (low) or "0" (trusted); a row opens the app's permission
 * details, the toolbar info icon the group's info page.
 */
class ApplicationCategoryFragment : Fragment(), PermissionClickListener {
    private lateinit var binding: ApplicationCategoryBinding
    private val viewModel: PrivacyAdvisorViewModel by activityViewModels()
    private var apps: List<AppInformation> = emptyList()
    private var riskType = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ApplicationCategoryBinding.inflateDefault(inflater, container, false)
        val args = arguments ?: Bundle()
        // Index into PreferenceBinder2.getAppList: high, medium, low, trusted.
        val index = when {
            args.containsKey("3") -> 0
            args.containsKey("1") -> 1
            args.containsKey("2") -> 2
            else -> 3
        }
        riskType = getString(arrayOf(ResourceIds.high, ResourceIds.medium, StringResources.low, ResourceIds.trusted)[index])
        val title = arrayOf(ResourceIds.high_risk_applications, ResourceIds.medium_risk_applications,
            ResourceIds.low_risk_applications, ResourceIds.trusted_applications)[index]
        (activity as AppCompatActivity?)!!.supportActionBar?.subtitle = getString(title)
        binding.titleText.text = getString(title)
        apps = viewModel.getCurrentDataList()[index].apps
        binding.descriptionTextView.text = apps.size.toString()
        binding.containerLayout.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
        binding.titleTextView.layoutManager = LinearLayoutManager(requireContext())
        binding.titleTextView.adapter = PermissionGroupAdapter(apps, this, requireContext())

        val infoIcon = requireActivity().findViewById<ImageView>(ViewIdentifiers.toolbarInfo)
        infoIcon.visibility = View.VISIBLE
        infoIcon.setOnClickListener {
            findNavController().navigate(ViewIdentifiers.apps_category_to_application_info,
                bundleOf("privacyAdvisorInfoBackNav" to riskType))
        }
        return binding.root
    }

    override fun onPermissionClick(position: Int) {
        viewModel.setAppPermissionData(apps[position])
        findNavController().navigate(ViewIdentifiers.apps_category_to_permission_detail,
            bundleOf("application_risk_type" to riskType))
    }
}
