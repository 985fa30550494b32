/*
 * Shows recorded intruder attempts in a two-column grid and lets the user open one image or select
 * several and confirm their removal. The view model supplies the list through LiveData, and each
 * delivery rebuilds the fragment's own item list and a new adapter over it. Adapter callbacks
 * report taps as onFirst, onSecond and onThird with a position into that same list. The shared
 * buttonAction value decides whether a tap opens an image or toggles selection. The select-all
 * button's current label picks which selection step its next click performs.
 */
package com.bratavio.platform.intruder.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bratavio.core.AnimRes
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.IdRes
import com.bratavio.core.IdRes3
import com.bratavio.core.IntEventListener
import com.bratavio.core.IntruderAttemptItem
import com.bratavio.core.IntruderAttemptsAdapter
import com.bratavio.core.IntruderAttemptsBinding
import com.bratavio.core.IntruderSummary
import com.bratavio.core.LayoutRes2
import com.bratavio.core.Logger2
import com.bratavio.core.StringResources
import com.bratavio.platform.intruder.viewmodel.IntruderViewModel

class IntruderAttemptsFragment : Fragment(), IntEventListener {
    private val viewModel: IntruderViewModel by activityViewModels()
    private lateinit var manager: GridLayoutManager
    private var selectionMode: Boolean = false
    private lateinit var binding: IntruderAttemptsBinding
    private var itemClickListener: IntEventListener = this
    /**
     * The same list object is handed to the adapter by toIntruderItems, so adapter positions index
     * it directly.
     */
    private val intruders: MutableList<IntruderAttemptItem> = ArrayList()
    /**
     * Holds references to items of intruders that are currently selected; updateSelectionControls
     * compares its size with intruders to pick the button label.
     */
    private val selectedIntruders: MutableList<IntruderAttemptItem> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IntruderAttemptsBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        viewModel.loadIntruderAttempts()
        manager = GridLayoutManager(this.requireContext(),2)
        // buttonAction lives in the companion object, so this value is shared by every instance of
        // the fragment and outlives the view.
        buttonAction = viewModel.stateDeleted
        viewModel.intruderAttemptsLiveData.observe(viewLifecycleOwner) { tm: IntruderSummary? ->
            binding.recentCountText.text = getString(StringResources.recent_n_intruders, tm?.intruders?.size)
            // Each emission replaces the adapter entirely, which discards any selection shown on
            // screen, because toIntruderItems rebuilds the items.
            binding.recyclerView.adapter = IntruderAttemptsAdapter(toIntruderItems(tm!!.intruders), itemClickListener
            )
            binding.recyclerView.layoutManager = manager
        }
        viewModel.intruderHandled = false
        binding.selectAllButton.setOnClickListener { v: View -> onSelectAllClick(v) }
        binding.deleteButton.setOnClickListener { v: View -> onDeleteClick(v) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        buttonAction = viewModel.stateDeleted
        // Only the select-all button's visibility depends on the list, and it is set here at
        // resume time, not when the observer delivers data.
        if (intruders.isEmpty()) {
            binding.selectAllButton.visibility = View.GONE
        } else {
            binding.selectAllButton.visibility = View.VISIBLE
        }
    }

    override fun onFirst(position: Int) {
        viewModel.showIntruder(intruders, position)
        findNavController().navigate (
            resId = IdRes3.action_nav_intruder_attempts_to_nav_intruder_image
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSecond(position: Int) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, LOG_TAG + "onImageClick() : BUTTON_ACTION = " + buttonAction)
        }

        // In the idle state a tap toggles selection, but only when selectionMode is on; in any
        // other state it opens the image like onFirst.
        if (buttonAction == viewModel.stateIdle) {
            if (selectionMode) {
                intruders[position].selected = !intruders[position].selected!!
                if (intruders[position].selected!!) {
                    selectedIntruders.add(intruders[position])
                } else {
                    selectedIntruders.remove(intruders[position])
                }
            }
            // For example, with 3 items and 2 selected, selecting the third makes the count 3
            // equal to the list size, so the button label becomes cancel.
            binding.recyclerView.adapter!!.notifyItemChanged(position)
            updateSelectionControls()
        } else {
            viewModel.showIntruder(intruders, position)
            findNavController().navigate (
                resId = IdRes3.action_nav_intruder_attempts_to_nav_intruder_image
            )
        }
    }

    /**
     * A long press starts selection mode and then reuses onSecond (the tap), so the pressed item becomes
     * the first selected one.
     */
    override fun onThird(position: Int) {
        selectionMode = true
        selectedIntruders.clear()
        deselectAll()
        binding.selectAllButton.text = getString (StringResources.select_all_)
        binding.deleteButton.visibility = View.VISIBLE
        buttonAction = viewModel.stateIdle
        this.onSecond(position)
    }

    /**
     * Passes every selected item to saveIntruder, marks the dialog visible in the view model, then
     * leaves the screen through the back action.
     */
    private fun onConfirmDelete(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        for (intruder in selectedIntruders) {
            viewModel.saveIntruder(intruder)
        }
        viewModel.setDialogVisible(true)
        activity?.onBackPressed()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        // Returns to the idle state so taps keep toggling selection after the dialog closes.
        buttonAction = viewModel.stateIdle
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearSelection() {
        selectedIntruders.clear()
        for (intruder in intruders) {
            intruder.apply {
                selected = null
                isExpandable = true
            }
        }
        binding.selectAllButton.text = getString (StringResources.select)
        binding.deleteButton.visibility = View.GONE
        binding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    private fun updateSelectionControls() {
        val selectedCount = selectedIntruders.count()
        binding.selectAllButton.text =
            if (intruders.count() == selectedCount) getString(StringResources.cancel) else getString (StringResources.select_all_)
        // Delete stays disabled until at least one item is selected.
        binding.deleteButton.isEnabled = selectedCount > 0
    }

    private fun toIntruderItems(list: List<IntruderAttemptItem>): List<IntruderAttemptItem> {
        // Rebuilds intruders in place from the incoming items, asserting date and time are
        // non-null, so a null in either throws here.
        intruders.clear()
        for (gn in list) {
            intruders.add(
                element = IntruderAttemptItem(
                    gn.itemId,
                    null,
                    true,
                    gn.img,
                    gn.date!!,
                    gn.time!!,
                    gn.address
                )
            )
        }
        return intruders
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deselectAll() {
        for (intruder in intruders) {
            intruder.apply {
                // This sets false rather than null, so the non-null assertions in onSecond
                // hold.
                selected = false
                isExpandable = false
            }
        }
        binding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    private fun onSelectAllClick(view: View) {
        // The button's visible label acts as the selection state; each branch compares it with a
        // string resource and moves to the next state.
        if (binding.selectAllButton.text.toString() == getString(StringResources.select)) {
            binding.selectAllButton.text = getString(StringResources.select_all_)
            binding.deleteButton.visibility = View.VISIBLE
            // Entering selection mode starts with nothing selected, so delete is shown but
            // disabled until a tap selects an item.
            binding.deleteButton.isEnabled = false
            buttonAction = viewModel.stateIdle
            selectionMode = true
            deselectAll()
        } else if (binding.selectAllButton.text.toString() == getString(StringResources.cancel)) {
            // Leaving selection mode sets the locked state, so later taps go to the else branch of
            // onSecond and open images.
            buttonAction = viewModel.stateLocked
            selectionMode = false
            clearSelection()
        } else if (binding.selectAllButton.text.toString() == getString(StringResources.select_all_)) {
            buttonAction = viewModel.stateIdle
            binding.deleteButton.visibility = View.VISIBLE
            // Selecting all fills selectedIntruders with every item, which makes
            // updateSelectionControls switch the label to cancel.
            setAllSelected(true)
        }
    }

    private fun onDeleteClick(view: View) {
        // The active state holds while the dialog is open; only the cancel path sets the idle
        // state back.
        buttonAction = viewModel.stateActive
        // More than one selected item picks the plural message; one or zero picks the single-item
        // text.
        val message = if (selectedIntruders.size > 1) getString(StringResources.delete_all_intruder_dialog_message) else getString (StringResources.delete_intruder_dialog_message)
        val builder = AlertDialog.Builder(context)
        val dialogView = layoutInflater.inflate(LayoutRes2.primary_popup, null)
        builder.setView(dialogView)
        val title = dialogView.findViewById<TextView>(IdRes.titleText)
        val description = dialogView.findViewById<TextView>(IdRes.descriptionText)
        val okButton = dialogView.findViewById<Button>(IdRes.positiveButton)
        val cancelButton = dialogView.findViewById<Button>(IdRes.negativeButton)
        title.text = getString(StringResources.delete_intruder_dialog_title)
        description.text = message
        okButton.text = getString(StringResources.delete)
        cancelButton.text = getString(StringResources.cancel)
        // With cancel disabled, the dialog closes only through its two buttons, each of which
        // dismisses it.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)
        cancelButton.setOnClickListener { v: View -> dismissDialog(dialog, v) }
        okButton.setOnClickListener { v: View -> onConfirmDelete(dialog, v) }
        dialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAllSelected(selected: Boolean) {
        // Clearing first keeps the list free of duplicates, since every item is added again when
        // selected is true.
        selectedIntruders.clear()
        for (intruder in intruders) {
            intruder.selected = selected
            if (selected) {
                selectedIntruders.add(intruder)
            }
        }
        binding.recyclerView.adapter!!.notifyDataSetChanged()
        updateSelectionControls()
    }

    companion object {
        private val LOG_TAG = "IntruderAttemptsFragment: "
        /**
         * Starts at 4 until the fragment assigns a view model state in onCreateView or onResume.
         */
        private var buttonAction = 4
    }
}
