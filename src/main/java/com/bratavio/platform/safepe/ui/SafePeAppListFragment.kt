/*
 * Lists installed apps that the view model reports as supported but not yet enabled, lets the user
 * tick some of them, and saves the ticked ones together with the already enabled apps. When the
 * supported set arrives, a single-thread executor reads the installed packages and builds the full
 * list on the main looper. A second posted step then rebuilds the visible list from it. Search
 * text goes through the view model, and its filter-update signal rebuilds the visible list again.
 * Ticks are kept by package name in a separate list, so they survive filter changes, and the
 * confirm button reads that list.
 */
package com.bratavio.platform.safepe.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.AppListItem
import com.bratavio.core.DrawableRes
import com.bratavio.core.ItemListAdapter3
import com.bratavio.core.LayoutIds2
import com.bratavio.core.PageChangeListener
import com.bratavio.core.SafePeAppListBinding
import com.bratavio.core.StringResIds
import com.bratavio.core.ViewIds9
import com.bratavio.platform.safepe.viewmodel.SafePeViewModel
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The fragment passes itself to the adapter as the selection listener; onPageScrolled is used as
 * the toggle callback for a row.
 */
class SafePeAppListFragment : Fragment(), PageChangeListener {
    private lateinit var binding: SafePeAppListBinding
    private val viewModel: SafePeViewModel by activityViewModels()
    /**
     * Backs the adapter directly, so it is refilled in place rather than replaced.
     */
    private val filteredApps: MutableList<AppListItem> = ArrayList()
    /**
     * Complete unfiltered list; it is written only inside main-looper posts, so applyFilter never
     * sees it half-built.
     */
    private val allApps: MutableList<AppListItem> = ArrayList()
    private lateinit var executor: ExecutorService
    private lateinit var handler: Handler
    private lateinit var alertDialog: AlertDialog
    /**
     * Packages already enabled; they are left out of the list and carried over when saving.
     */
    private var excludedPackages: List<String> = ArrayList()
    /**
     * Package names ticked in this session, independent of which rows the current filter shows.
     */
    private val selectedPackages: MutableList<String> = ArrayList()
    private var includedPackages: List<String> = ArrayList()
    private val selectionListener: PageChangeListener = this
    private lateinit var packageInfoList: List<PackageInfo>
    private lateinit var layoutManager: RecyclerView.LayoutManager
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SafePeAppListBinding.inflate(layoutInflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        viewModel.loadEnabledApps()
        viewModel.loadSupportedApps()
        // Starting with an empty filter makes the first rebuild show every loaded app, since every
        // name contains the empty string.
        viewModel.setFilterString("")
        // LiveData delivers only once the view is started, after onCreateView has returned, so
        // executor, handler and alertDialog are set by the time these observers run.
        viewModel.getSafePeEnabledAppsData().observe(viewLifecycleOwner) { strings: Set<String>? ->
            excludedPackages = strings.orEmpty().toList()
        }
        viewModel.getSafePeSupportedAppsData().observe(viewLifecycleOwner) { strings: Set<String>? ->
            includedPackages = strings.orEmpty().toList()
            // The load reads the supported apps, which arrive only here (when the page starts).
            // Loading installed packages runs off the main thread. The results are applied on the main
            // looper, and nothing is posted once onDestroy has shut the executor down.
            executor.execute {
                loadInstalledApps()
                if (!executor.isShutdown) {
                    handler.post {
                        // A fresh load drops earlier ticks, because the rows they referred to are
                        // rebuilt unticked.
                        selectedPackages.clear()
                        alertDialog.dismiss()
                        // Runs after the post queued inside loadInstalledApps, since the main
                        // looper runs posts in order, so allApps is already filled.
                        applyFilter()
                    }
                }
            }
        }
        requireActivity().findViewById<ImageView>(ViewIds9.safePeToolbarInfo).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.updateShowInformation(true)
                this@SafePeAppListFragment.findNavController().navigate(ViewIds9.action_nav_safe_pe_info)
            }
        }
        // When the view is recreated, the previous executor is shut down before a new one replaces
        // it.
        if (::executor.isInitialized) executor.shutdown()
        executor = Executors.newSingleThreadExecutor()
        handler = Handler(Looper.getMainLooper())
        // The dialog cannot be cancelled and stays up until the first load finishes.
        showProgressDialog()
        layoutManager = LinearLayoutManager(requireContext())
        // The adapter keeps a reference to filteredApps, so the list rebuilt in applyFilter shows
        // up after notifyDataSetChanged.
        binding.recyclerView.adapter = ItemListAdapter3(filteredApps, selectionListener, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The filter is not applied here; the view model signals through
                // getFilterUpdatedData and the observer below rebuilds the list.
                viewModel.applyFilterString(newText)
                return false
            }
        })
        viewModel.getFilterUpdatedData().observe(viewLifecycleOwner) { applyFilter() }
        binding.button.setOnClickListener { saveSelectionAndExit() }
        return binding.root
    }

    /**
     * shutdown lets a running load finish but stops new tasks; the load's completion post checks
     * isShutdown for that reason.
     */
    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun loadInstalledApps() {
        val apps: MutableList<AppListItem> = ArrayList()
        packageInfoList = requireContext().packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        // Only supported apps that are not already enabled are listed
        for (packageInfo in packageInfoList) {
            if (excludedPackages.contains(packageInfo.applicationInfo.packageName)) continue
            if (includedPackages.contains(packageInfo.applicationInfo.packageName)) {
                apps.add(
                    AppListItem(
                        packageInfo.applicationInfo.loadIcon(requireContext().packageManager),
                        packageInfo.applicationInfo.loadLabel(requireContext().packageManager)
                            .toString(),
                        packageInfo.applicationInfo.packageName,
                        false
                    )
                )
            }
        }
        // Copying into allApps on the main looper keeps that list off the worker thread.
        handler.post {
            allApps.clear()
            allApps.addAll(apps)
        }
    }

    private fun showProgressDialog() {
        val builder = AlertDialog.Builder(context)
        val view: View = layoutInflater.inflate(LayoutIds2.progress_popup, null)
        builder.setView(view)
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog.window
            ?.setBackgroundDrawableResource(DrawableRes.popup_background)
        alertDialog.show()
    }

    /**
     * Flips the row's flag and mirrors it in selectedPackages, so each package is added on the
     * first tap and removed on the second.
     */
    override fun onPageScrolled(position: Int) {
        filteredApps[position].isSafePeEnabled = !filteredApps[position].isSafePeEnabled
        if (filteredApps[position].isSafePeEnabled) {
            selectedPackages.add(filteredApps[position].appPackageName)
        } else {
            selectedPackages.remove(filteredApps[position].appPackageName)
        }
        updateConfirmButton(selectedPackages)
    }

    override fun onPageSelected(position: Int) {
    }

    private fun updateConfirmButton(packages: List<String>) {
        // Save is possible only while at least one package is ticked.
        binding.button.isEnabled = packages.isNotEmpty()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyFilter() {
        // Starts from the defaults: title hidden and the empty-state view visible, changed below
        // only when nothing matches.
        filteredApps.clear()
        binding.titleText.visibility = View.GONE
        binding.emptyText.visibility = View.VISIBLE
        for (app in allApps) {
            // Matching ignores case, using Locale.ROOT: filter "MAP" matches "Google Maps".
            if (app.appDisplayName.lowercase(Locale.ROOT)
                    .contains(viewModel.getFilterString().lowercase(Locale.ROOT))
            ) {
                // Each row is rebuilt with its tick taken from selectedPackages, so an app hidden
                // by one filter is still ticked when it shows again.
                filteredApps.add(
                    AppListItem(
                        app.image,
                        app.appDisplayName,
                        app.appPackageName,
                        selectedPackages.contains(app.appPackageName)
                    )
                )
            }
        }
        if (filteredApps.isNotEmpty()) {
            if (filteredApps.size > 1) {
                filteredApps.sortWith(AppLabelComparator())
            }
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
        if (filteredApps.isEmpty()) {
            // While the progress dialog is up, no result means loading is not finished, so "no app
            // found" is held back.
            if (!alertDialog.isShowing) {
                binding.titleText.visibility = View.VISIBLE
                binding.emptyText.visibility = View.INVISIBLE
                binding.titleText.text = getString(StringResIds.no_app_found)
            }
        }
    }

    /**
     * Names are compared with plain String ordering, which is case-sensitive: "Zoom" sorts before
     * "amazon" because 'Z' is 90 and 'a' is 97; a null item throws.
     */
    class AppLabelComparator : Comparator<AppListItem?> {
        override fun compare(app1: AppListItem?, app2: AppListItem?): Int {
            return compareValues(app1!!.appDisplayName, app2!!.appDisplayName)
        }
    }

    private fun saveSelectionAndExit() {
        val appPkgName: MutableList<String> = ArrayList()
        // Enabled apps are never shown in the list, so they are added back here to keep them
        // enabled; the newly ticked ones follow.
        appPkgName.addAll(excludedPackages)
        appPkgName.addAll(selectedPackages)
        viewModel.saveEnabledAppList(appPkgName)
        activity?.onBackPressed()
    }
}
