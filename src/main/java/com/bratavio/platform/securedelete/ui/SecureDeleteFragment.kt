/*
 * A screen where the user picks data categories to securely delete, with the work done through a
 * view model shared with the host activity. The view model's deleteItems list fills the checkable
 * list. Checkbox callbacks build selectedItems and enable the delete button. Confirming opens a
 * progress dialog and starts deletion, with this fragment as the callback. onProgress then updates
 * rows and collects error titles, and the deleteProgress observer closes the dialog at 100 and
 * shows those errors. onProgress and that observer share the operationComplete, hasDeleteError and
 * errorMessages fields.
 */
package com.bratavio.platform.securedelete.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.CheckableItemAdapter
import com.bratavio.core.DeleteItemsRecord
import com.bratavio.core.DialogLauncher
import com.bratavio.core.DrawableRes
import com.bratavio.core.IdRes
import com.bratavio.core.ImageIds
import com.bratavio.core.InfoImageIds
import com.bratavio.core.LayoutIds
import com.bratavio.core.LayoutIds2
import com.bratavio.core.Logger2
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.SecureDeleteBinding
import com.bratavio.core.StateListener
import com.bratavio.core.StringIds2
import com.bratavio.core.StringRes
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel
import com.bratavio.platform.securedelete.viewmodel.SecureDeleteViewModel
import kotlin.text.dropLast

/**
 * The suppression covers the whole-list notifyDataSetChanged calls below; the class is its own
 * listener for checkbox state, deletion progress and permission results.
 */
@SuppressLint("NotifyDataSetChanged")
class SecureDeleteFragment : Fragment(), StateListener,
    SecureDeleteViewModel.DeletionCallback,
    PermissionResultListener {

    private lateinit var binding: SecureDeleteBinding
    private lateinit var manager: RecyclerView.LayoutManager

    /**
     * Set by onProgress and by the progress observer; the dialog closes at 100 only while this is
     * true.
     */
    private var operationComplete = false
    /**
     * Set when any operation reports result 2 and cleared after the error dialog is shown.
     */
    private var hasDeleteError = false

    /**
     * Passed to each new adapter so checkbox changes come back to onStateChanged.
     */
    private val listener: StateListener = this

    // Shared across configuration changes / recreation
    private val viewModel: SecureDeleteViewModel by activityViewModels()

    // ---------- UI STATE ----------

    /** Items shown in recycler (initially empty, replaced after category load) */
    private var items: List<DeleteItemsRecord> = mutableListOf()

    /** User-selected items for deletion */
    private val selectedItems: MutableList<DeleteItemsRecord> = mutableListOf()

    /** Joined error messages after deletion errors */
    private var errorMessages: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must run before anything below touches binding, and before onStateChanged or the dialog
        // code use it.
        binding = SecureDeleteBinding.inflate(layoutInflater, container, false)

        // Toolbar
        val toolbarInfo = requireActivity().findViewById<ImageView>(InfoImageIds.toolbarInfo)
        toolbarInfo.visibility = View.VISIBLE

        val actionBar = (activity as AppCompatActivity).supportActionBar
        // The cast needs an AppCompatActivity host, and the !! throws if that activity has no
        // support action bar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        activity?.overridePendingTransition(
            AnimRes.push_left,
            AnimRes.push_left_out
        )

        toolbarInfo.setOnClickListener {
            openDeleteInfo()
        }

        // UI state
        viewModel.deleteInProgress = true

        // Observe categories and bind them to the list
        viewModel.deleteItems.observe(viewLifecycleOwner) { categoryItems ->

            items = categoryItems

            // Runs again on every emission, so each new category list gets a fresh adapter and
            // layout manager; positions passed to onStateChanged index into this list.
            manager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter =
                CheckableItemAdapter(items, listener, requireContext())
            binding.recyclerView.layoutManager = manager
        }

        binding.deleteButton.setOnClickListener {
            onDeleteButtonClick()
        }
        return binding.root
    }

    // ---------------- PERMISSIONS ----------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result arrives in onResult because this fragment is passed as the
        // PermissionResultListener.
        FeatureChecker.checkPermissions(
            12,
            this
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onResult(
        isGranted: Boolean,
        missingPermission: Map<String, Boolean>
    ) {
        if (isGranted) {
            // Calls this fragment's own onResume, which only runs the superclass version.
            onResume()
        } else {
            // A denied permission closes the whole host activity, not just this screen.
            requireActivity().finish()
        }
    }

    // ---------------- CHECKBOX SELECTION ----------------

    override fun onStateChanged(position: Int, state: Boolean) {

        // add and remove use the item at the adapter position, and remove drops the first equal
        // entry. The button is enabled only while at least one item is selected.
        if (state) {
            selectedItems.add(items[position])
        } else {
            selectedItems.remove(items[position])
        }

        binding.deleteButton.isEnabled = selectedItems.isNotEmpty()
    }

    // ---------------- DELETE CALLBACKS ----------------

    override fun onProgress(operationId: Int, result: Int) {

        // Log text is built only when logging is on.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_SECURE_DELETE",
                1,
                "onComplete == operation id $operationId result $result"
            )
        }

        operationComplete = true

        // Operation IDs map to rows: 1 to row 0, 2 to row 1, 8 to row 2, 16 to row 3. Any other ID
        // updates no row, though it still triggers the refresh and the error check.
        when (operationId) {
            1 -> updateContactData(result)
            2 -> updateCalendarData(result)
            8 -> updateSdCardData(result)
            16 -> updateSimData(result)
        }

        // The row changes above are pushed to the list on the main thread.
        requireActivity().runOnUiThread {
            refreshCategoryCounts()
        }

        // Each failed operation appends its title plus " , ". Two failures give "A , B , ", which
        // the progress observer later trims.
        if (result == 2) {
            hasDeleteError = true
            errorMessages += viewModel.getOperationTitle(operationId) + " , "
        }
    }

    // ---------------- DELETE FLOW ----------------

    private fun onDeleteButtonClick() {
        showConfirmDialog()
    }

    private fun showConfirmDialog() {

        // The confirmation step comes before anything is deleted; only its delete button starts
        // deletion.
        val dialog = AlertDialog.Builder(requireContext()).create()

        val view = layoutInflater.inflate(
            LayoutIds.secure_delete_custom_dialog,
            null
        )

        val cancel = view.findViewById<Button>(InfoImageIds.cancel)
        val delete = view.findViewById<Button>(InfoImageIds.delete)

        // Outside taps do not close the dialog. The transparent window lets the inflated layout
        // supply its own background.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setView(view)

        cancel.setOnClickListener { dismissDialog(dialog) }
        delete.setOnClickListener { onDeleteConfirmed(dialog) }

        dialog.show()
    }

    private fun onDeleteConfirmed(dialog: AlertDialog) {
        // Order matters here: showDeleteDialog reads selectedItems.size and startDeletion receives
        // selectedItems, and only after both is the list cleared and the button disabled.
        dialog.dismiss()
        showDeleteDialog()
        viewModel.startDeletion(selectedItems, this)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        selectedItems.clear()
        binding.deleteButton.isEnabled = false
    }

    private fun showDeleteDialog() {

        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val view = inflater.inflate(LayoutIds2.progress_dialog, null)

        builder.setView(view)

        val title = view.findViewById<TextView>(IdRes.title)
        val subTitle = view.findViewById<TextView>(IdRes.subTitle)
        val description = view.findViewById<TextView>(IdRes.description)
        val button = view.findViewById<AppCompatButton>(IdRes.button)
        val databaseImage = view.findViewById<ImageView>(IdRes.databaseImage)
        val bar = view.findViewById<ProgressBar>(IdRes.progressBar)

        title.visibility = View.GONE
        subTitle.visibility = View.GONE
        description.text = getString(StringIds2.data_deleted_msg)
        button.visibility = View.GONE
        databaseImage.setImageResource(ImageIds.ic_delete_data)

        // The view model is told how many categories were selected for this run.
        val deleteItemSize = selectedItems.size
        viewModel.selectOperation(deleteItemSize)

        // With cancel turned off, only the progress observer dismisses this dialog.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(
            DrawableRes.popup_background
        )
        dialog.show()

        // Reset so an earlier run's completion cannot close this dialog early.
        operationComplete = false

        // A new observer is added on each call, tied to the view lifecycle; null values are
        // skipped.
        viewModel.deleteProgress.observe(viewLifecycleOwner) { progress ->

            if (progress != null) {

                bar.progress = progress

                // Both conditions are needed: progress 100 alone does not close the dialog until
                // operationComplete is set by onProgress or by an earlier emission.
                if (progress == 100 && operationComplete) {

                    dialog.dismiss()

                    if (hasDeleteError) {

                        // dropLast(2) removes the final ", " ("A , B , " becomes "A , B "), then
                        // the error message text is appended.
                        errorMessages =
                            errorMessages.dropLast(2) +
                                    getString(StringIds2.phone_msg_secdel_deleteerror)

                        val dialogModel = DialogModel(
                            false,
                            false,
                            null,
                            getString(StringIds2.secure_delete),
                            null,
                            errorMessages,
                            getString(StringRes.OK),
                            null,
                            null,
                            null,
                            0,
                            null
                        )

                        // After the OK dialog is shown, both error fields are reset so the next
                        // run starts clean.
                        DialogLauncher.instance.showOkDialog(dialogModel)
                        hasDeleteError = false
                        errorMessages = ""
                    }
                }

                operationComplete = true
            }
        }
    }

    // ---------------- UI HELPERS ----------------

    private fun updateContactData(result: Int) {
        // Each update helper switches off its category in the view model under a fixed key. It
        // then marks the matching row as having no data and stores the operation result for
        // display.
        viewModel.setDataEnabled(false, "contactData")
        items[0].setDataPresent(false)
        items[0].setResult(result)
    }

    private fun updateCalendarData(result: Int) {
        viewModel.setDataEnabled(false, "calendarEventsData")
        items[1].setDataPresent(false)
        items[1].setResult(result)
    }

    private fun updateSdCardData(result: Int) {
        viewModel.setDataEnabled(false, "sdCardData")
        items[2].setDataPresent(false)
        items[2].setResult(result)
    }

    private fun updateSimData(result: Int) {
        viewModel.setDataEnabled(false, "simData")
        items[3].setDataPresent(false)
        items[3].setResult(result)
    }

    private fun dismissDialog(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * The list is notified first and only rows 0 to 2 then get new last-deleted text; row 3 keeps
     * its old info.
     */
    private fun refreshCategoryCounts() {
        binding.recyclerView.adapter?.notifyDataSetChanged()

        items[0].setDataInfo(viewModel.getLastDeletedText(0))
        items[1].setDataInfo(viewModel.getLastDeletedText(1))
        items[2].setDataInfo(viewModel.getLastDeletedText(2))
    }

    private fun openDeleteInfo() {
        // The view model is flagged before navigating to the info destination.
        viewModel.updateInformation(true)

        NavHostFragment.findNavController(this)
            .navigate(InfoImageIds.nav_secure_delete_to_secure_delete_info)
    }
}
