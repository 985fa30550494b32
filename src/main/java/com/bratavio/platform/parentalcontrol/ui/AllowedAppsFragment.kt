package com.bratavio.platform.parentalcontrol.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.core.AllowedAppsBindingBase
import com.bratavio.core.AnimRes
import com.bratavio.core.AppWebListModel
import com.bratavio.core.DrawableResources
import com.bratavio.core.ItemListAdapter9
import com.bratavio.core.ItemListener
import com.bratavio.core.ResourceIds5
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel

/**
 * The apps allowed even from blocked categories (the store's "AllowedAppList"): each is removed
 * with its delete icon, and the add button opens the installed apps to pick from (AddAppFragment).
 */
class AllowedAppsFragment : Fragment(), ItemListener {
    private lateinit var binding: AllowedAppsBindingBase
    private val viewModel by activityViewModels<ParentalControlViewModel>()
    private val items = mutableListOf<AppWebListModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AllowedAppsBindingBase.inflate(inflater, container, false)
        requireActivity().findViewById<ImageView>(ResourceIds5.parentalControlToolbarInfo)?.visibility = View.GONE
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        binding.allowedAppRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        viewModel.getBlockedDataList().observe(viewLifecycleOwner) { allowed ->
            items.clear()
            allowed.sorted().forEach { label ->
                items.add(AppWebListModel(null, DrawableResources.whitelisted_apps_icon, label, true, null, false, false, null))
            }
            binding.allowedAppRecyclerview.adapter = ItemListAdapter9(items, this)
            val empty = items.isEmpty()
            binding.noDataImg.visibility = if (empty) View.VISIBLE else View.GONE
            binding.noDataText.visibility = if (empty) View.VISIBLE else View.GONE
            binding.allowedAppRecyclerview.visibility = if (empty) View.GONE else View.VISIBLE
        }
        viewModel.loadBlockedData("AllowedAppList")
        binding.addButton.setOnClickListener {
            findNavController().navigate(ResourceIds5.action_nav_allowed_apps_to_nav_add_app)
        }
        return binding.root
    }

    override fun onItemClick(position: Int) {
    }

    override fun onDelete(position: Int) {
        viewModel.saveData("AllowedAppList", items[position].title, false)
        viewModel.loadBlockedData("AllowedAppList")
    }
}
