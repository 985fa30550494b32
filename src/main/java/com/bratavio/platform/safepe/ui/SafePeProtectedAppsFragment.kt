/*
 * Shows the apps under SafePe protection and lets the user remove apps, accept newly recommended
 * apps, and turn protection on or off. onCreateView opens a blocking progress dialog, asks the
 * activity-scoped view model to load the enabled and recommended apps, and observes two LiveData
 * streams. Enabled names fill selectedApps for the main list. Recommended names not already
 * enabled fill recommendedApps for a popup dialog. Both adapters get this fragment as their
 * PageChangeListener: onPageSelected indexes selectedApps and onPageScrolled indexes
 * recommendedApps. Protection changes go through FeatureChecker with feature id 10, and permission
 * results come back through onResult.
 */
package com.bratavio.platform.safepe.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.AppListItem
import com.bratavio.core.DrawableRes
import com.bratavio.core.ItemListAdapter3
import com.bratavio.core.LayoutIds5
import com.bratavio.core.LayoutRes2
import com.bratavio.core.PageChangeListener
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.SafePeProtectedAppsBinding
import com.bratavio.core.SafePeService
import com.bratavio.core.StringResIds
import com.bratavio.core.ViewIds9
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.WebsecurityUtil
import com.bratavio.platform.safepe.backend.SafePeController
import com.bratavio.platform.safepe.viewmodel.SafePeViewModel

@SuppressLint(value = ["NotifyDataSetChanged", "QueryPermissionsNeeded"])
class SafePeProtectedAppsFragment : Fragment(), PageChangeListener, PermissionResultListener {

    private lateinit var binding: SafePeProtectedAppsBinding
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var dialogManager: RecyclerView.LayoutManager
    /**
     * Passed to both ItemListAdapter3 instances, so positions reported back are resolved by
     * whichever callback method is called, not by which adapter called it.
     */
    private val itemListener: PageChangeListener = this
    private val viewModel: SafePeViewModel by activityViewModels()
    /**
     * Package names mirroring selectedApps. It is replaced on each enabled-apps emission, then
     * edited in place by removals and dialog toggles, and it is what saveEnabledAppList persists.
     */
    private var selectedPackages = mutableSetOf<String>()
    /**
     * Only recommended names not already enabled. Either dialog button clears it after saving.
     */
    private var recommendedPackages = mutableSetOf<String>()
    private var selectedApps = mutableListOf<AppListItem>()
    private var recommendedApps = mutableListOf<AppListItem>()
    /**
     * Progress dialog from showProgressDialog. It must exist before either observer or
     * updateEmptyState runs, which onCreateView ensures by calling showProgressDialog before
     * observing.
     */
    private lateinit var alertDialog: AlertDialog
    /**
     * Enabled names followed by every recommended name, possibly with duplicates. It is rebuilt by
     * mergePackageNames.
     */
    private var mergedPackageNames = mutableListOf<String>()
    private lateinit var dialogBox: Dialog
    private lateinit var packageInfoList: MutableList<PackageInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Keeps recommended names that are not already enabled, e.g. enabled {a, b} and input {b, c}
     * give {c}. When the view model has no enabled list, the input set itself is returned
     * unfiltered.
     */
    private fun filterNewPackages(
        packagesToFilter: MutableSet<String>?
    ): MutableSet<String> {
        val existingPackages = viewModel.getEnabledApps()
        val newPackages = mutableSetOf<String>()
        if (existingPackages == null) {
            return packagesToFilter!!
        }

        packagesToFilter?.forEach {
            if (!existingPackages.contains(it)) {
                newPackages.add(it)
            }
        }
        return newPackages

    }

    /**
     * Rebuilds one list from the installed-package query. isRecommended chooses which list is
     * cleared and filled. Selected items need their package in selectedPackages and are flagged
     * true. Recommended items need to be in recommendedPackages but not in selectedPackages and
     * are flagged false. Names of apps that are not installed never produce an item.
     */
    private fun loadInstalledApps(context: Context, isRecommended : Boolean) {
        /** load selected apps*/
        if (isRecommended) {
            recommendedApps.clear()
        } else selectedApps.clear()

        packageInfoList = requireContext().packageManager.getInstalledPackages(PackageManager.GET_META_DATA)

        for (packageInfo in packageInfoList) {
            if (selectedPackages.contains(packageInfo.applicationInfo!!.packageName) && !isRecommended) {
                val icon = packageInfo.applicationInfo!!.loadIcon(context.packageManager)
                val label = packageInfo.applicationInfo!!.loadLabel(context.packageManager).toString()
                val packageName = packageInfo.applicationInfo!!.packageName
                selectedApps.add(AppListItem(icon, label, packageName, true))

            }
            if (isRecommended && !selectedPackages.contains(packageInfo.applicationInfo!!.packageName) && recommendedPackages.contains(
                    packageInfo.applicationInfo!!.packageName
                )
            ) {
                /** load apps for bottom sheet**/
                val icon = packageInfo.applicationInfo!!.loadIcon(context.packageManager)
                val label = packageInfo.applicationInfo!!.loadLabel(context.packageManager).toString()
                val packageName = packageInfo.applicationInfo!!.packageName
                recommendedApps.add(AppListItem(icon, label, packageName, false))
            }

        }
        // Only the selected list is sorted; recommended apps keep the order returned by
        // getInstalledPackages.
        if (selectedApps.isNotEmpty()) {
            // Sort selected apps by label in place
            if (selectedApps.size > 1) {
                selectedApps.sortWith(AppLabelComparator())
            }
        }
    }

    /**
     * compareValues places a null name first and otherwise uses natural String order, which is
     * case-sensitive, so "Zeta" sorts before "alpha".
     */
    class AppLabelComparator : Comparator<AppListItem> {
        override fun compare(app1: AppListItem, app2: AppListItem): Int {
            return compareValues(app1.appDisplayName, app2.appDisplayName)
        }
    }

    /**
     * The empty message appears only when no app is selected and the progress dialog is closed;
     * otherwise it is hidden. This also replaces the loading text set in onCreateView.
     */
    private fun updateEmptyState() {
        if (selectedApps.isEmpty() && !alertDialog.isShowing) {
            binding.emptyText.apply {
                visibility = View.VISIBLE
                text = getString(StringResIds.no_app_found)
            }
        } else {
            binding.emptyText.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SafePeProtectedAppsBinding.inflate(layoutInflater, container, false)
        // These calls only start loading; their results reach the two observers registered below.
        viewModel.loadEnabledApps()
        viewModel.loadNewlyRecommendedApps()

        binding.protectionSwitch.isChecked = viewModel.isSafePeEnabled()
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        layoutManager = LinearLayoutManager(requireContext())

        // Requests the feature only when all of these hold, including isInitialized being false.
        // The info and app-list buttons set it to true, so later visits skip this request. The
        // outcome arrives in onResult.
        if (!viewModel.isSafePeFeatureOn() && !FeatureChecker.hasRequiredPermissions(10) && FeatureChecker.isFeatureEnabled(
                10
            ) && viewModel.isSafePeEnabled()
            && !viewModel.isInitialized()
        ) {
            FeatureChecker.requestFeature(
                10, this
            )
        }
        showProgressDialog()

        if (!WebsecurityUtil.isCategoryFetchDone()) {
            Toast.makeText(
                requireContext(),
                resources.getString(StringResIds.loading_apps_as_category_fetching_in_progress),
                Toast.LENGTH_LONG
            ).show()
        }

        viewModel.getSafePeEnabledAppsData().observe(viewLifecycleOwner) { data ->
            data?.let {
                // Replaces the set wholesale, so removals and toggles from earlier emissions are
                // dropped.
                selectedPackages = it.toMutableSet()
                loadInstalledApps(requireContext(), false)
                // Runs after alertDialog.dismiss(), so on this path the progress dialog is already
                // gone when the empty state is checked.
                alertDialog.dismiss()
                updateEmptyState()
                // A new adapter is made on each emission, wrapping the selectedApps list itself.
                // Later in-place edits therefore appear after notifyDataSetChanged.
                binding.appList.adapter = ItemListAdapter3(
                    selectedApps, itemListener, true
                )
                binding.appList.layoutManager = layoutManager
            }
        }

        viewModel.getNewlyRecommendedAppsData().observe(viewLifecycleOwner) { data ->
            data?.let {
                // The filtered set drives which apps the dialog lists, while mergePackageNames
                // receives the unfiltered data.
                recommendedPackages = filterNewPackages(data.toMutableSet())
                mergePackageNames(data)
                loadInstalledApps(requireContext(), true)
                alertDialog.dismiss()
                // The dialog appears only when at least one recommended app is installed and not
                // already selected.
                if (recommendedApps.isNotEmpty()) {
                    dialogBox = Dialog(requireContext())
                    dialogBox.setContentView(LayoutIds5.safepe_recommended_apps_dialog)
                    val dialogImage = dialogBox.findViewById<ImageView>(ViewIds9.imageView)
                    dialogImage.setImageDrawable(context?.getDrawable(requireContext().applicationInfo.icon))
                    val recyclerView =
                        dialogBox.findViewById<RecyclerView>(ViewIds9.recommended_appList)
                    val positiveBtn = dialogBox.findViewById<Button>(ViewIds9.positiveButton)
                    val negativeBtn = dialogBox.findViewById<Button>(ViewIds9.negativeButton)
                    // This button does not call saveEnabledAppList, so any toggles made in the
                    // dialog change selectedPackages and selectedApps only in memory.
                    negativeBtn.setOnClickListener {
                        dialogBox.dismiss()
                        viewModel.saveEnabledApps(mergedPackageNames.toSet())
                        /**if user don't want to enable the recommended apps then also enable those recommended apps*/
                        recommendedPackages.clear()
                    }
                    // Persists selectedPackages, which includes apps toggled on in the dialog,
                    // then refreshes the main list so apps onPageScrolled appended to selectedApps
                    // become visible.
                    positiveBtn.setOnClickListener {
                        dialogBox.dismiss()
                        updateEmptyState()
                        viewModel.saveEnabledAppList(selectedPackages.toList())
                        binding.appList.adapter?.notifyDataSetChanged()
                        /*if user Checked recommended apps to enable then also enable those recommended apps
                        * **/
                        viewModel.saveEnabledApps(mergedPackageNames.toSet())
                        recommendedPackages.clear()
                    }
                    dialogManager = LinearLayoutManager(requireContext())
                    val adapter = ItemListAdapter3(recommendedApps, itemListener, false)
                    recyclerView.adapter = adapter
                    recyclerView.layoutManager = dialogManager
                    dialogBox.window?.apply {
                        this.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        this.setBackgroundDrawableResource(DrawableRes.dialog_bg_insent)
                    }

                    // Only touches outside the dialog are blocked; the back key can still cancel
                    // it, since Dialog stays cancelable by default.
                    dialogBox.setCanceledOnTouchOutside(false)
                    dialogBox.show()
                }
            }
        }

        // The info icon belongs to the activity's toolbar, not to this fragment's binding, so it
        // is looked up through requireActivity and made visible here.
        val safePeToolbarInfo = requireActivity().findViewById<ImageView>(ViewIds9.safePeToolbarInfo)
        safePeToolbarInfo.visibility = View.VISIBLE

        safePeToolbarInfo.setOnClickListener {
            viewModel.setInitialized(true)
            val args = bundleOf("app list" to "app list")
            viewModel.updateShowInformation(true)
            findNavController().navigate(ViewIds9.action_nav_safe_pe_info, args)
        }

        binding.appListButton.setOnClickListener {
            viewModel.setInitialized(true)
            findNavController().navigate(ViewIds9.action_nav_safe_pe_app_list_fragment)
        }

        // This loading text stays until the first updateEmptyState call overwrites or hides it.
        if (!SafePeController.isInitDbDone()) {
            binding.emptyText.text = getString(StringResIds.loading_apps)
        }

        binding.protectionSwitch.setOnClickListener {
            setProtectionEnabled(binding.protectionSwitch.isChecked)
        }

        return binding.root
    }

    /**
     * Turning on enables the option directly when feature 10 is enabled; otherwise it requests the
     * feature and leaves the result to onResult. Turning off shows the progress bar and disables
     * the option.
     */
    private fun setProtectionEnabled(checked: Boolean) {

        if (checked) {
            binding.progressBar.visibility = View.GONE
            if (FeatureChecker.isFeatureEnabled(10)) {
                viewModel.setSafePeOption(true)
            } else {
                FeatureChecker.requestFeature(
                    10, this
                )
            }
        } else {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.setSafePeOption(false)
        }
    }

    /**
     * The flag works inversely: true hides the progress bar and false shows it. onResume passes
     * isSafePeEnabled, so the bar shows while protection is off.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Syncs the switch with the stored state on every return to the fragment. When protection is
     * on, it reapplies the option and registers the foreground-app notifier on data manager entry
     * 47, which is cast to SafePeService.
     */
    override fun onResume() {
        super.onResume()

        val safePeFeatureOn: Boolean =
            FeatureChecker.isFeatureEnabled(10)
        if (safePeFeatureOn) {
            binding.protectionSwitch.isChecked = viewModel.isSafePeEnabled()
            setLoadingVisible(viewModel.isSafePeEnabled())
            if (viewModel.isSafePeEnabled()) {
                viewModel.setSafePeOption(true)
                AppController.getInstance().dataManager.getEntry(47).apply {
                    (this as SafePeService).registerForegroundAppNotifier()
                }
            }
        } else {
            binding.protectionSwitch.isChecked = false
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors onResume: a grant enables the option and registers the notifier, and a denial
     * disables the option. The switch itself is refreshed by the next onResume.
     */
    override fun onResult(isGranted: Boolean, permissionResults: Map<String, Boolean>) {
        if (!isGranted) {
            viewModel.setSafePeOption(false)
        } else {
            viewModel.setSafePeOption(true)
            AppController.getInstance().dataManager.getEntry(47).apply {
                (this as SafePeService).registerForegroundAppNotifier()
            }
        }

    }

    /**
     * pos indexes selectedApps, the main list.
     */
    override fun onPageSelected(pos: Int) {
        showRemoveDialog(pos)
    }


    /**
     * Each call flips the recommended app at position. The first call sets it enabled and appends
     * the same object to selectedApps, and a second call removes it again. Removing by equality
     * finds the item because it is the very object that was added.
     */
    override fun onPageScrolled(position: Int) {
        recommendedApps[position].isSafePeEnabled = !recommendedApps[position].isSafePeEnabled
        if (recommendedApps[position].isSafePeEnabled) {
            selectedPackages.add(recommendedApps[position].appPackageName)
            selectedApps.add(recommendedApps[position])
        } else {
            selectedPackages.remove(recommendedApps[position].appPackageName)
            selectedApps.remove(recommendedApps[position])
        }
    }

    private fun showRemoveDialog(pos: Int) {
        // This local dialog shadows the progress-dialog field, so updateEmptyState below still
        // checks the progress dialog.
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
        val customView = layoutInflater.inflate(LayoutIds5.remove_protecton_cutom_dialog, null)
        val removeBtn = customView.findViewById<Button>(ViewIds9.remove_btn)
        val cancelBtn = customView.findViewById<Button>(ViewIds9.cancel_btn)
        alertDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        alertDialog.setView(customView)
        cancelBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        removeBtn.setOnClickListener {
            alertDialog.dismiss()
            // The package name is read before the item is removed, because afterwards
            // selectedApps[pos] refers to the next app.
            selectedPackages.remove(selectedApps[pos].appPackageName)
            // Saves the shortened list immediately, before the in-memory item is removed and the
            // adapter is refreshed.
            viewModel.saveEnabledAppList(selectedPackages.toList())
            selectedApps.remove(selectedApps[pos])
            updateEmptyState()
            binding.appList.adapter?.notifyDataSetChanged()
        }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    private fun mergePackageNames(
        dataSet: Set<String>?
    ) {
        val existingPackages = viewModel.getEnabledApps()
        // Clears first, so each emission rebuilds the list from the current enabled apps. For example,
        // enabled [a, b] plus {b, c} gives [a, b, b, c], which toSet() at save time reduces to {a,
        // b, c}.
        mergedPackageNames.clear()
        existingPackages?.forEach { mergedPackageNames.add(it) }
        dataSet?.forEach { mergedPackageNames.add(it) }
    }


    /**
     * Creates a new non-cancelable dialog and stores it in the field on each call, so only the
     * latest instance is dismissed by the observers.
     */
    private fun showProgressDialog() {
        val progressDialogBuilder = AlertDialog.Builder(context)
        progressDialogBuilder.setView(layoutInflater.inflate(LayoutRes2.progress_popup, null))
        progressDialogBuilder.setCancelable(false)
        alertDialog = progressDialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)
        alertDialog.show()
    }
}
