package com.bratavio.platform.parentalcontrol.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.core.AllowedAppsBindingBase
import com.bratavio.core.AppWebListModel
import com.bratavio.core.ItemListAdapter9
import com.bratavio.core.ItemListener
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The installed launcher apps not yet allowed (ParentalControlViewModel.loadInstalledApps):
 * picking one adds its name to "AllowedAppList" and goes back to the allowed apps.
 */
class AddAppFragment : Fragment(), ItemListener {
    private lateinit var binding: AllowedAppsBindingBase
    private val viewModel by activityViewModels<ParentalControlViewModel>()
    private val items = mutableListOf<AppWebListModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AllowedAppsBindingBase.inflate(inflater, container, false)
        binding.addButton.visibility = View.GONE
        binding.appListProgress.visibility = View.VISIBLE
        binding.allowedAppRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            // Reading the installed packages is slow: it runs off the main thread.
            withContext(Dispatchers.IO) { viewModel.loadInstalledApps(context) }
            items.clear()
            if (viewModel.isDownloadedAppsSelected) items.addAll(viewModel.downloadedApps)
            if (viewModel.isSystemAppsSelected) items.addAll(viewModel.systemApps)
            binding.appListProgress.visibility = View.GONE
            binding.allowedAppRecyclerview.adapter = ItemListAdapter9(items, this@AddAppFragment)
            binding.noDataImg.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            binding.noDataText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        return binding.root
    }

    override fun onItemClick(position: Int) {
        viewModel.saveData("AllowedAppList", items[position].title, true)
        findNavController().popBackStack()
    }

    /** The row's check box picks the app too. */
    override fun onDelete(position: Int) {
        onItemClick(position)
    }
}
