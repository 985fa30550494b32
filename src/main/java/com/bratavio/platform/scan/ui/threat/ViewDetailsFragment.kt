/*
 * Shows the details of one threat taken from the activity-scoped ThreatViewModel and offers up to
 * two actions, which the fragment arguments choose. Argument strings become button labels, and
 * each emission of viewDetailsLiveData fills the header views and the expandable list. A button
 * click first resets selectedThreats to the current threat, then performAction routes to trusting,
 * a delete confirmation, or an uninstall launch through the two result launchers. Deleting a file
 * waits for a permission result in onResult, while onUpdate, reached through the listener set on
 * the view model, ignores the threat and leaves the screen.
 */
package com.bratavio.platform.scan.ui.threat

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ImageView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.FeatureGate
import com.bratavio.core.FragmentViewDetailsBinding
import com.bratavio.core.IdRes
import com.bratavio.core.LayoutRes2
import com.bratavio.core.Logger2
import com.bratavio.core.StringIds
import com.bratavio.core.ThreatListUiModel
import com.bratavio.core.ThreatListViewIds
import com.bratavio.core.UiUtil
import com.bratavio.core.UpdateCallback
import com.bratavio.core.VulnerableListModel
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.ViewDetailsExpandableListAdapter
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.scan.viewmodel.ThreatViewModel

/**
 * Implements UpdateCallback so the view model can call onUpdate after setListener(this), and
 * PermissionResultListener so FeatureChecker can report the permission outcome to onResult.
 */
class ViewDetailsFragment : Fragment(), UpdateCallback, PermissionResultListener {

    private lateinit var binding: FragmentViewDetailsBinding
    private val viewModel: ThreatViewModel by activityViewModels()

    /**
     * Each action string is expected to be "Trust", "Delete" or "Uninstall"; any other value gives
     * no label and makes performAction do nothing.
     */
    private var primaryAction: String? = null
    private var primaryActionLabel: String? = null
    private var secondaryAction: String? = null
    private var secondaryActionLabel: String? = null
    /**
     * Shared across getActionLabel calls, so an unmatched action returns whatever label the
     * previous call left, or null on the first call.
     */
    private var actionText: String? = null
    var items: List<VulnerableListModel> = ArrayList()
    private var selectedThreat: ThreatListUiModel? = null
    private lateinit var uninstallResult: ActivityResultLauncher<Intent>
    private lateinit var deviceAdminDeactivateResult: ActivityResultLauncher<Intent>
    /**
     * Lets the observer lambda reach the adapter field, because its local val adapter shadows the
     * field name.
     */
    private val self = this
    private var adapter: ExpandableListAdapter? = null
    private val tag = "ViewDetailsFragment"
    /**
     * Rebuilt to hold only the current threat before each action, then handed to populateList when
     * the uninstall launcher returns.
     */
    private val selectedThreats = mutableListOf<ThreatListUiModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewDetailsBinding.inflate(inflater, container, false)

        val intentBundle = arguments
        // Registers this fragment for onUpdate again each time a view is created.
        viewModel.setListener(this)
        // A missing argument hides its button; if the whole bundle is null, neither button is
        // hidden here.
        intentBundle?.let {
            it.getString("primaryaction")?.let { actions ->
                primaryAction = actions
                primaryActionLabel = getActionLabel(actions)
            } ?: run {
                // cancelButton carries the primary action and proceedButton the secondary one,
                // whatever the button names suggest.
                binding.cancelButton.visibility = View.GONE
            }

            it.getString("secondaryaction")?.let { actions ->
                secondaryAction = actions
                secondaryActionLabel = getActionLabel(actions)
            } ?: run {
                binding.proceedButton.visibility = View.GONE
            }
        }
        requireActivity().let {
            // The info icon belongs to the host activity's toolbar; the safe call covers an
            // activity whose layout lacks it.
            val infoIcon: ImageView? = it.findViewById(ThreatListViewIds.threatToolbarInfo)
            infoIcon?.visibility = View.GONE
        }

        // Tied to viewLifecycleOwner so updates stop with the view; a null emission leaves the
        // previous content in place.
        viewModel.viewDetailsLiveData.observe(viewLifecycleOwner) { threat ->
            if (threat != null) {
                selectedThreat = threat
                binding.imageView.setImageDrawable(selectedThreat?.threatImg)
                // subTitle goes to titleText and title to passwordText; a threat without
                // viewDetails throws here.
                binding.titleText.text = selectedThreat?.viewDetails!!.subTitle
                binding.passwordText.text = selectedThreat?.viewDetails!!.title
                // When a label did not resolve, the button keeps the text from the layout.
                if (primaryActionLabel != null) {
                    binding.cancelButton.text = primaryActionLabel
                }
                if (secondaryActionLabel != null) {
                    binding.proceedButton.text = secondaryActionLabel
                }
                items = threat.viewDetails!!.vulnerableList
                // With no attached context the adapter is null, and setAdapter(null) leaves the
                // list empty.
                val adapter = context?.let {
                    items.let { list ->
                        ViewDetailsExpandableListAdapter(
                            requireContext(),
                            list
                        )
                    }
                }
                self.adapter = adapter
                binding.fieldsList.setAdapter(adapter)
            }
        }

        // If no threat has arrived yet, selectedThreats stays empty and performAction still runs
        // with the primary action.
        binding.cancelButton.setOnClickListener {
            selectedThreats.clear()
            selectedThreat?.let {
                selectedThreats.add(it)
            }
            performAction(primaryAction!!)
        }

        binding.proceedButton.setOnClickListener {
            selectedThreats.clear()
            selectedThreat?.let {
                selectedThreats.add(it)
            }
            performAction(secondaryAction!!)
        }

        // Only RESULT_OK from the device-admin screen refreshes the threats; the uninstall
        // launcher below passes every result, whatever its code, to populateList.
        deviceAdminDeactivateResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModel.refreshThreats()
                }
            }

        uninstallResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                viewModel.populateList(result, selectedThreats, false)
            }
        // LiveData delivers to the observer only once the view lifecycle starts, so here
        // selectedThreat can hold only a value kept from an earlier view of this instance; on a
        // first creation the check does nothing.
        hideActionsIfMissing()
        return binding.root
    }

    private fun performAction(action: String) {
        when (action) {
            "Trust" -> {
                trustApp()
            }

            "Delete" -> {
                showDeleteConfirmation()
            }

            "Uninstall" -> {
                // The threat id is used as the package name and may be null if no threat has been
                // shown.
                val packageName = selectedThreat?.id
                viewModel.launchForResults(packageName, deviceAdminDeactivateResult, uninstallResult)
            }
        }
    }

    /**
     * For example, "Delete" stores and returns the text of StringIds.delete in actionText.
     */
    private fun getActionLabel(action: String): String? {
        when (action) {
            "Trust" -> {
                actionText = requireContext().getString(StringIds.trust)
            }

            "Delete" -> {
                actionText = requireContext().getString(StringIds.delete)
            }

            "Uninstall" -> {
                actionText = requireContext().getString(StringIds.uninstall)
            }
        }
        return actionText
    }

    private fun showDeleteConfirmation() {
        val deleteThreat = getString(StringIds.delete_all_selected_threat)
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        // The popup layout supplies title, description and two buttons; setCancelable(false) below
        // means only those buttons close the dialog.
        val dialogView = inflater.inflate(LayoutRes2.primary_popup, null)
        builder.setView(dialogView)
        val titleText = dialogView.findViewById<TextView>(IdRes.titleText)
        titleText.text = getString(StringIds.delete)
        val deleteThreatText = dialogView.findViewById<TextView>(IdRes.descriptionText)
        deleteThreatText.text = deleteThreat
        val deleteThreatButton = dialogView.findViewById<Button>(IdRes.positiveButton)
        deleteThreatButton.text = getString(StringIds.delete)
        val cancel = dialogView.findViewById<Button>(IdRes.negativeButton)
        cancel.text = getString(StringIds.cancel)
        val alertDialog = builder.setCancelable(false).create()

        alertDialog.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)
        alertDialog.show()
        // Cancel only rebuilds selectedThreats from the current threat and dismisses, without
        // starting any action.
        cancel.setOnClickListener {
            selectedThreats.clear()
            selectedThreat?.let {
                selectedThreats.add(it)
            }
            alertDialog.dismiss()
        }
        // The selected threat's id becomes the name passed to deleteVulnerableThreat; with no id
        // the dialog just closes.
        deleteThreatButton.setOnClickListener {
            selectedThreat?.let {
                selectedThreat?.id?.let { threat ->
                    deleteVulnerableThreat(threat)
                }
            }
            alertDialog.dismiss()
        }

        val window = alertDialog.window
        window?.setBackgroundDrawable(resources.getDrawable(AppDrawableIds.rounded_dialog_border))
        alertDialog.show()
    }

    /**
     * Trusting goes through three checks in order: the target still exists, it is not already
     * ignored, and marking it trusted succeeds. A result of -1 ends silently with no toast.
     */
    private fun trustApp() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 5, "$tag" + "trustApp()")
        }

        val packageName = selectedThreat?.id
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 5, "$tag" + "packagename =  $packageName")
        }

        // Requires a selected threat with an id; isAppInstalled shows its own toast before this
        // returns.
        if (!isAppInstalled(packageName!!)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCANNER",
                    5,
                    "$tag" + "checkAppIsInstalled return app not installed =  $packageName"
                )
            }
            return
        }

        // A threat the view model already ignores gets the "already trusted" toast and no further
        // work.
        if (viewModel.isIdentifierIgnored(packageName)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCANNER",
                    5,
                    "$tag" + "app is already present in trusted list  =  $packageName"
                )
            }
            UiUtil.makeResToast(StringIds.lbl_av_app_already_trusted, Toast.LENGTH_SHORT)
            return
        }

        // Any value other than -1 counts as success: a toast is shown and the screen is popped
        // with onBackPressed.
        val threatTimestamp: Long = viewModel.getThreatTimestamp(packageName)
        if (-1L != threatTimestamp) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCANNER",
                    5,
                    "$tag" + "Trust App Success "
                )
            }
            UiUtil.makeToast(getString(StringIds.lbl_threat_trusted), Toast.LENGTH_SHORT)
            requireActivity().onBackPressed()
        }
    }

    /**
     * Returns false, after showing a toast, when checkPackagePermission rejects the type and
     * package pair. Throws when viewDetails or its type is null.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCANNER",
                5,
                "$tag" + "checkAppIsInstalled packageName =  $packageName"
            )
        }

        if (!viewModel.checkPackagePermission(
                selectedThreat?.viewDetails?.type!!,
                packageName
            )
        ) {
            // A type of 0 marks an installed app, so it gets the "app not exist" message. Any other
            // type gets the "file not exist" message.
            if (selectedThreat!!.viewDetails != null && selectedThreat?.viewDetails?.type!! == 0) {
                UiUtil.makeResToast(
                    StringIds.lbl_av_app_not_exist,
                    Toast.LENGTH_SHORT
                )
            } else {
                UiUtil.makeResToast(StringIds.lbl_av_file_not_exist, Toast.LENGTH_SHORT)
            }
            return false
        }
        return true
    }

    /**
     * When the target no longer exists both action buttons are removed, and isAppInstalled has
     * already shown its missing toast.
     */
    private fun hideActionsIfMissing() {
        if (selectedThreat != null && !isAppInstalled(
                selectedThreat?.id!!
            )
        ) {
            binding.cancelButton.visibility = View.GONE
            binding.proceedButton.visibility = View.GONE
        }
    }

    /**
     * The type picks the route. 0 starts an uninstall. 1 asks for file permission, and deleteFile
     * runs later from onResult.
     */
    private fun deleteVulnerableThreat(threatName: String) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "VULNERABILITY_SCAN ",
                3,
                "$tag" + "onClick() : deleteVulnerableThreat"
            )
        }

        // Throws when there is no selected threat or id; a false result stops here after
        // isAppInstalled's toast.
        val isAppInstalled = selectedThreat?.id?.let { app -> isAppInstalled(app) }!!
        if (!isAppInstalled) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCANNER",
                    5,
                    "$tag" + "checkAppIsInstalled return as app is not installed or file not present"
                )
            }
            return
        }

        // 0: installed app, 1: file, -1: no details available
        val type = if (selectedThreat?.viewDetails != null) selectedThreat?.viewDetails?.type!! else -1
        if (type == 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "VULNERABILITY_SCAN ",
                    3,
                    "$tag" + "onClick() : Uninstall App: $threatName"
                )
            }
            viewModel.launchForResults(threatName, deviceAdminDeactivateResult, uninstallResult)
        } else if (type == 1) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "VULNERABILITY_SCAN ",
                    3,
                    "$tag" + "onClick() : Delete file: $threatName"
                )
            }
            // The permission request, with request code 11, is sent only when FeatureGate is
            // enabled; otherwise a file delete ends here with no feedback.
            if (FeatureGate.isEnabled()) {
                FeatureChecker.requestPermission(
                    11,
                    this
                )
            }
        } else if (type == -1) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCANNER",
                    5,
                    "$tag" + "type is not valid =  $type"
                )
            }
        }
    }

    /**
     * Reached only from onResult after permission is granted.
     */
    private fun deleteFile() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 5, "$tag" + "deleteFile  ")
        }
        requireActivity().let {
            val result =
                selectedThreat?.id?.let { viewModel.canUninstall(it, requireActivity()) }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SCANNER",
                    5,
                    "$tag" + "deleteFile result =  $result"
                )
            }
            // A canUninstall result of true shows the delete-failed toast; false, or null when
            // there is no id, ignores the threat and leaves the screen.
            val isFileNotDeleted = result == true
            if (isFileNotDeleted) {
                UiUtil.makeResToast(StringIds.error_scan_file_delete_failed, Toast.LENGTH_SHORT)
            } else {
                viewModel.ignoreThreat(selectedThreat?.id)
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Called through the listener that onCreateView registered with the view model.
     */
    override fun onUpdate() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SCANNER",
                5,
                "ViewDetailsFragment updateThreatResult"
            )
        }
        // Skips the work once the view is gone, so no ignore or back navigation happens for a
        // destroyed screen.
        if (view == null) {
            return
        }
        viewModel.ignoreThreat(selectedThreat?.id)
        requireActivity().onBackPressed()
    }

    override fun onResult(isGranted: Boolean, missingPermission: Map<String, Boolean>) {
        // A denied permission does nothing, so the file is left in place and the screen stays
        // open.
        if (isGranted) {
            deleteFile()
        }
    }
}
