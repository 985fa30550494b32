/*
 * Shows a data breach result screen with the monitored email. It also removes the breach card and
 * notification and hides the toolbar info icon. The secondary button opens the stop-monitoring
 * dialog, but only when an email is saved. The action button navigates to the change-email screen,
 * and Back finishes the whole activity. The shared showStopMonitoringDialog clears the saved email
 * from both the view model and DataBreachHelper, sets request status 1 and then finishes the
 * activity.
 */
package com.bratavio.platform.databreach.ui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AppController
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DataBreachAlertNotification
import com.bratavio.core.DataBreachHelper
import com.bratavio.core.DataBreachResultStatusSuccessBinding
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.R
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.databreach.viewmodel.DataBreachViewModel

class DataBreachResultStatusSuccessFragment : Fragment() {

    /**
     * Same instance as the one DataBreachActivity creates with ViewModelProvider(this), since both
     * use the activity's store.
     */
    private val viewModel: DataBreachViewModel by activityViewModels()
    private lateinit var binding: DataBreachResultStatusSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBreachResultStatusSuccessBinding.inflate(inflater, container, false)
        // Repeats the removal that the activity does, this time each time this view is created.
        NotificationReceiver.removeCard("DataBreachDetected")
        val notificationManager = NotificationHelper.getInstance()
        notificationManager?.remove2(AppController.getAppContext(), DataBreachAlertNotification())
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)
        val infoIcon = requireActivity().findViewById<ImageView>(R.id.toolbarInfo)
        infoIcon.visibility = View.GONE
        // The saved email may be null, which onStatusClick checks before opening the dialog.
        val email = viewModel.getSavedEmail()
        binding.messageText.text = email
        binding.secondaryButton.setOnClickListener { onStatusClick() }
        binding.actionButton.setOnClickListener { onChangeEmailClick() }
        (activity as? ComponentActivity)?.onBackPressedDispatcher
            ?.addCallback(
                this.viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val activity = activity
                        activity?.finish()
                        this@DataBreachResultStatusSuccessFragment.activity?.overridePendingTransition(
                            R.anim.push_right,
                            R.anim.push_right_out
                        )
                    }
                })

        return binding.root
    }

    private fun onStatusClick() {
        // With no saved email the click does nothing.
        if (viewModel.getSavedEmail() != null) {
            showStopMonitoringDialog()
        }
    }

    private fun onChangeEmailClick() {
        // The key and the value are the same string.
        val args = bundleOf("dataBreachNotFound" to "dataBreachNotFound")
        this.findNavController()
            .navigate(R.id.action_nav_fragment_data_breach_not_found_change_email, args)
    }

    private fun showStopMonitoringDialog() = showStopMonitoringDialog(this, viewModel)
}

/** The stop-monitoring dialog of the result screens (success and breaches found). */
internal fun showStopMonitoringDialog(fragment: Fragment, viewModel: DataBreachViewModel) = with(fragment) {
    // Inside with(fragment), requireContext(), layoutInflater and activity resolve on the
    // fragment. requireContext() throws if the fragment is detached.
    val builder = AlertDialog.Builder(requireContext())
    val anotherAlert = builder.create()
    val layout =
        layoutInflater.inflate(R.layout.stop_monitoring_alert_layout, null)
    val cancelBtn = layout.findViewById<Button>(R.id.cancel_btn)
    val stopBtn = layout.findViewById<Button>(R.id.stop_monitoring)
    // A transparent window background leaves only the inflated layout's own background visible.
    anotherAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    anotherAlert.setView(layout)
    cancelBtn.setOnClickListener {
        anotherAlert.dismiss()
    }

    stopBtn.setOnClickListener {
        // Monitoring is cleared in three places: the view model's email is set to "", the helper's
        // selection and the stored data are set to null, and then the request status is set to 1.
        viewModel.setDataBreachEmail("")
        DataBreachHelper.INSTANCE.saveEmailSelection(null)
        viewModel.storeData(null)
        DataBreachHelper.INSTANCE.setRequestStatus(1)
        anotherAlert.dismiss()
        // If the fragment is no longer attached, activity is null and nothing is finished.
        activity?.finish()
    }
    // Touches outside do not dismiss the dialog, so the user must pick Cancel or Stop.
    anotherAlert.setCanceledOnTouchOutside(false)
    anotherAlert.show()
}
