/*
 * Lists apps with their daily time limits, filters them by a search query and lets the user set a
 * new limit in an hour and minute picker dialog. On creation, onCreateView resets the query, shows
 * a progress dialog and asks the view model to reload. The items observer installs an adapter over
 * filteredItems and closes the progress dialog. The countUpdates observer rebuilds filteredItems
 * in place. A row tap comes back through onCode as a position into filteredItems, and saving
 * writes the limit and starts the same reload cycle.
 */
package com.bratavio.platform.screentime.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.AppSetTimeListModel
import com.bratavio.core.IntCallback
import com.bratavio.core.ItemListAdapter10
import com.bratavio.core.LayoutResources
import com.bratavio.core.SetAppTimeBinding
import com.bratavio.core.StringRes
import com.bratavio.core.StyleIds
import com.bratavio.core.UiUtil
import com.bratavio.core.ViewIds11
import com.bratavio.platform.screentime.viewmodel.ScreenTimeViewModel
import java.util.Locale

class SetAppTimeFragment : Fragment(), IntCallback {

    private val viewModel: ScreenTimeViewModel by activityViewModels()

    private lateinit var binding: SetAppTimeBinding

    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * One list instance is shared with every adapter created here, so it is cleared and refilled
     * in place rather than replaced; positions reported by the adapter index into it.
     */
    private val filteredItems: MutableList<AppSetTimeListModel> = mutableListOf()

    private val listener: IntCallback = this

    /**
     * These pickers are placeholders until showTimeDialog swaps in the dialog's own pickers, and
     * onSaveClick reads whichever pair was set last.
     */
    private var minutePicker = NumberPicker(AppController.getAppContext())

    private var timeDialog: AlertDialog? = null

    private var hourPicker = NumberPicker(AppController.getAppContext())


    private var selectedMinute: Int = 0;
    private var selectedHour: Int = 0
    private var progressDialog: ProgressDialog? = null

    private fun showTimeDialog(position: Int) {
        if (timeDialog != null && timeDialog!!.isShowing)
            timeDialog?.dismiss()

        val timeExceedModal: AppSetTimeListModel =
            filteredItems[position]

        // For example, 135 minutes gives hours 2 and minutes 15; a null timeInMin leaves both
        // null.
        val totalMinutes = timeExceedModal.timeInMin
        val hours: Long? = totalMinutes?.div(60)
        val minutes: Long? = totalMinutes?.rem(60)
        // The minute remainder is looked up by its text, so a remainder of 15 matches only an
        // entry written exactly "15" in the display values.
        val index = viewModel.getDisplayValues().indexOf(minutes.toString())
        timeDialog = AlertDialog.Builder(requireContext()).create()
        val dialogView = layoutInflater.inflate(LayoutResources.time_set_dialog, null)
        val title = dialogView.findViewById<TextView>(ViewIds11.title)
        title.text = getString(StringRes.set_app_time)
        val positiveButton = dialogView.findViewById<Button>(ViewIds11.positiveButton)
        val negativeButton = dialogView.findViewById<Button>(ViewIds11.negativeButton)
        minutePicker = dialogView.findViewById<NumberPicker>(ViewIds11.numberPickerMin)
        hourPicker = dialogView.findViewById<NumberPicker>(ViewIds11.numberPickerHour)
        timeDialog?.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)
        timeDialog?.window?.attributes?.windowAnimations = StyleIds.DialogAnimation
        timeDialog?.setView(dialogView)
        timeDialog?.setCanceledOnTouchOutside(true)
        timeDialog?.setCancelable(false)
        timeDialog?.show()
        negativeButton.setOnClickListener {
            onCancelClick(it)
        }
        positiveButton.setOnClickListener {
            onSaveClick(position,it)
        }
        minutePicker.minValue = 0
        // The minute picker's value is an index into the displayed strings, not a minute count;
        // onSaveClick turns it back into minutes.
        minutePicker.maxValue = viewModel.getDisplayValues().size - 1
        minutePicker.displayedValues = viewModel.getDisplayValues()
        minutePicker.wrapSelectorWheel = true
        minutePicker.value = index
        // setSelectionDividerHeight is only called when the SDK level is above P.
        if(Build.VERSION_CODES.P < Build.VERSION.SDK_INT){
            minutePicker.setSelectionDividerHeight(1)
        }
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        hourPicker.wrapSelectorWheel = true
        // The picker range 0 to 23 holds whole hours only; a null hour count starts the picker at
        // 0.
        hourPicker.value = hours?.toInt() ?: 0
        if(Build.VERSION_CODES.P < Build.VERSION.SDK_INT){
            hourPicker.setSelectionDividerHeight(1)
        }

    }

    private fun onCancelClick(view: View) {
        timeDialog?.dismiss()
    }

    private fun onSaveClick(position: Int,view: View) {

        selectedHour = hourPicker.value
        // Converts the chosen index back to minutes by parsing its displayed text, so every
        // display value must parse as an Int.
        selectedMinute = viewModel.getDisplayValues()[minutePicker.value].toInt()
        viewModel.saveAppTime(
            selectedHour, selectedMinute,
            filteredItems[position].packageName
        )
        timeDialog?.dismiss()
        // The progress dialog stays up until the items observer runs after reloadSettings and
        // calls dismissProgress.
        showProgress()
        viewModel.reloadSettings()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Resets the query to empty after a save so the rebuilt list is unfiltered.
        viewModel.filter("")
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SetAppTimeBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        viewModel.filter("")
        showProgress()
        viewModel.reloadSettings()
        layoutManager = LinearLayoutManager(requireContext())
        // Each emission attaches a fresh adapter over the same filteredItems list. When items is
        // null or empty, the fragment shows a toast and leaves through onBackPressed.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.recyclerView.adapter =
                ItemListAdapter10(filteredItems, listener)
            binding.recyclerView.layoutManager = layoutManager
            dismissProgress()
            if (!items.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                UiUtil.makeToast(getString(StringRes.lbl_try_after_some_time), Toast.LENGTH_SHORT)
                activity?.onBackPressed()
            }
        }
        binding.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(s: String): Boolean {
                    return false
                }

                // Every keystroke is sent to the view model. Returning false leaves SearchView's
                // default handling in place.
                override fun onQueryTextChange(s: String): Boolean {
                    viewModel.filter(s)
                    return false
                }
            }

        )
        // The emitted value is ignored; the list is rebuilt from getAllItems and getQuery each
        // time countUpdates fires.
        viewModel.countUpdates.observe(viewLifecycleOwner) {
            // Rebuild the shown list from all items whose title matches the current query
            filteredItems.clear()
            viewModel.getAllItems().forEach { model: AppSetTimeListModel ->
                if (model.title.lowercase(Locale.ROOT)
                        .contains(viewModel.getQuery().lowercase(Locale.ROOT))
                )
                    filteredItems.add(model)
            }
            // An empty match only swaps in emptyView; unlike the items observer, it does not leave
            // the screen.
            if (filteredItems.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    /**
     * The value is the tapped row's position in filteredItems, passed on as the dialog's index.
     */
    override fun onCode(value: Int) {
        showTimeDialog(value)

    }

    /**
     * Dismissing and clearing the progress dialog before the view goes means the next showProgress
     * builds a new one.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The dialog is created once and reused, and it is shown only while an activity is attached
     * and not finishing.
     */
    fun showProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setTitle(getString(StringRes.phone_msg_please_wait))
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setMessage(getString(StringRes.phone_msg_please_wait))
        }
        if (activity != null && !(activity?.isFinishing!!)) {
            progressDialog!!.show()
        }
    }
}
