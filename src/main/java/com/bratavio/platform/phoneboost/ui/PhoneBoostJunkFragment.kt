/*
 * Shows the scan result from the activity-scoped PhoneBoostViewModel as an expandable list of junk
 * groups, each holding selectable child items, and lets the user pick what to delete. The adapter
 * reports taps back through onGroupClick and onChildClick. These flip selection flags on the
 * shared junkItems models, adjust the running selectedSize and then refresh the group checkboxes
 * and the boost button. Pressing boost collects the selected child ids and certain File payloads,
 * passes them to the view model with selectedSize, and navigates to the clear screen.
 */
package com.bratavio.platform.phoneboost.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bratavio.core.AnimRes
import com.bratavio.core.DrawableRes
import com.bratavio.core.FileItem
import com.bratavio.core.IdRes
import com.bratavio.core.JunkActionListener
import com.bratavio.core.JunkDetailsUI
import com.bratavio.core.JunkExpandableListAdapter
import com.bratavio.core.JunkModel
import com.bratavio.core.JunkScanResult
import com.bratavio.core.JunkScanner
import com.bratavio.core.LayoutIds2
import com.bratavio.core.PhoneBoostJunkBinding
import com.bratavio.core.R
import com.bratavio.core.StringRes
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.phoneboost.viewmodel.PhoneBoostViewModel
import java.io.File

class PhoneBoostJunkFragment : Fragment(), JunkActionListener {

    private lateinit var binding: PhoneBoostJunkBinding
    private val viewModel: PhoneBoostViewModel by activityViewModels()
    /**
     * Handed to JunkExpandableListAdapter so that its group and child taps call back into this
     * fragment.
     */
    val listener = this
    /**
     * Replaced with a fresh list on every emitted scan result, so earlier selection flags are
     * dropped at that point.
     */
    var junkItems: MutableList<JunkModel> = ArrayList()
    private var adapter: ExpandableListAdapter? = null
    /**
     * Running total of selected sizes, changed in both click callbacks and passed unchanged to
     * deleteSelectedFiles.
     */
    private var selectedSize: Long = 0

    // Enables the boost button as soon as any child item is selected
    private fun updateBoostButtonState() {
        // The inner loop stops at the first selected child and the outer return then ends the
        // search, so one selected child anywhere leaves the button enabled. Groups with no
        // children leave the previous state in place.
        for (junkItem in junkItems) {
            for (item in junkItem.detailsList) {
                if (!item.selected) {
                    binding.boostButton.isEnabled = false
                    continue
                }
                binding.boostButton.isEnabled = true
                break
            }
            if (binding.boostButton.isEnabled) {
                return
            }
        }
    }

    /**
     * Marks a group checked only while every child is selected: for children [true, false, true]
     * the flag goes true, then false, and the break keeps it false. A group with no children keeps
     * its old flag.
     */
    private fun updateItemSelectionStatus() {
        for (junkItem in junkItems) {
            for (item in junkItem.detailsList) {
                if (item.selected) {
                    junkItem.isCheckBox = true
                } else {
                    junkItem.isCheckBox = false
                    break
                }
            }
        }
        updateBoostButtonState()
    }

    private fun getItemsFromResult(result: JunkScanResult?): List<JunkModel> {
        val items: MutableList<JunkModel> = ArrayList()
        // The !! throws NullPointerException when the result or its junkDetails is null.
        for (junkDetailsList in result?.junkDetails!!) {
            val junkModel = JunkModel(
                junkDetailsList.id,
                junkDetailsList.name,
                false,
                junkDetailsList.info,
                junkDetailsList.space,
                getItemDetailList(junkDetailsList.items)
            )
            items.add(junkModel)
        }
        return items
    }

    private fun getItemDetailList(items: List<FileItem>): MutableList<JunkDetailsUI> {
        val junkDetailsList: MutableList<JunkDetailsUI> = ArrayList()
        val fileItemList = items
        for (fileItems in fileItemList) {
            val junkDetails = JunkDetailsUI(
                fileItems.id, fileItems.name, fileItems.count, fileItems.size, fileItems.timestamp, false, fileItems.payload
            )
            junkDetailsList.add(junkDetails)
        }
        return junkDetailsList
    }

    /**
     * The id is compared with the group id, not the child id, so every child of the matching group
     * copies that group's checkbox state.
     */
    private fun updateChildItem(childItemId: String) {
        for (junkItem in junkItems) {
            for (item in junkItem.detailsList) {
                if (childItemId == junkItem.id) {
                    item.selected = junkItem.isCheckBox
                }
            }
        }
        updateBoostButtonState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PhoneBoostJunkBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundResource(DrawableRes.toolbar)
        val toolbarInfo = requireActivity().findViewById<ImageView>(R.id.toolbarInfo)
        toolbarInfo.visibility = View.GONE

        viewModel.getScanResultSource().observe(viewLifecycleOwner, Observer<JunkScanResult> { result ->
            junkItems = getItemsFromResult(result) as MutableList<JunkModel>
            // No adapter is built while the fragment is detached from a context, and setAdapter
            // then receives null.
            adapter = context?.let { JunkExpandableListAdapter(requireContext(), junkItems, listener) }
            binding.junkList.setAdapter(adapter)
        })

        selectedSize = 0L;

        binding.boostButton.setOnClickListener {
            val selectedItemList = ArrayList<String>()
            val obbList: MutableList<File> = ArrayList()
            for (i in junkItems.indices) {
                for (j in junkItems[i].detailsList.indices) {
                    if (junkItems[i].detailsList[j].selected) {
                        selectedItemList.add(junkItems[i].detailsList[j].id)

                        // Only the cache and obApk entries add their payload to obbList; the cast
                        // throws ClassCastException if such a payload is not a File.
                        if (junkItems[i].detailsList[j].id == JunkScanner.getCacheId()
                            || junkItems[i].detailsList[j].id == JunkScanner.getObApkId()
                        ) {
                            obbList.add(junkItems[i].detailsList[j].payload as File)
                        }
                    }
                }
            }
            viewModel.deleteSelectedFiles(
                selectedItemList,
                obbList,
                selectedSize
            )
            // Navigation happens right after the delete request, without waiting for it to finish.
            findNavController().navigate(R.id.action_nav_boost_junk_to_nav_junk_clear)
        }

        viewModel.getFreedSizeTextSource().observe(viewLifecycleOwner, Observer<String> { text ->
            binding.summaryView.setText(text.toString())
        })

        return binding.root
    }

    override fun onGroupClick(groupPosition: Int) {
        // When the group becomes checked, sizes of children that were already selected are removed
        // before the group space is added, so they are not counted twice. With space 500 and one
        // selected child of 120: 120 becomes 0, then 500. Unchecking subtracts the whole space.
        junkItems[groupPosition].isCheckBox = !junkItems[groupPosition].isCheckBox
        if(junkItems[groupPosition].isCheckBox){
            selectedSize -= junkItems[groupPosition].detailsList.filter { it.selected }.sumOf { it.size }
            selectedSize += junkItems[groupPosition].space;
        }else{
            selectedSize -= junkItems[groupPosition].space;
        }
        val junkList = binding.junkList
        // Pushes the new group state down to all of its children and then refreshes the boost
        // button.
        updateChildItem(junkItems[groupPosition].id)

    }

    override fun showMessageDialog(dialogType: Int, message: String, title: String) {
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(LayoutIds2.secondary_popup, null)
        builder.setView(dialogView)
        val titleTV = dialogView.findViewById<TextView>(IdRes.titleText)
        titleTV.text = title
        val messageTV = dialogView.findViewById<TextView>(IdRes.descriptionText)
        messageTV.text = message
        val okButton = dialogView.findViewById<Button>(IdRes.button)
        okButton.text = getString(StringRes.close)
        // The dialog cannot be dismissed by back or by an outside tap; only the close button below
        // dismisses it.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        val window = alertDialog.window
        window?.setBackgroundDrawableResource(DrawableRes.popup_background)
        okButton.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }
    override fun onChildClick(groupPosition: Int, childPosition: Int) {
        // Toggles one child and moves selectedSize by its size, then recomputes the group
        // checkboxes and the button state.
        val junkDetailsUI = junkItems[groupPosition].detailsList[childPosition]
        junkDetailsUI.selected = !junkDetailsUI.selected
        if(junkDetailsUI.selected){
            selectedSize += junkDetailsUI.size;
        }else{
            selectedSize -= junkDetailsUI.size;
        }
        updateItemSelectionStatus()
    }

}
