/*
 * Shows the safe-browsing alert screen: a switch for the alert setting stored in
 * SafeBrowsingViewModel, a list of threat categories, a toolbar info button that opens an info
 * screen, and a small ad. Turning the switch on passes this fragment to FeatureChecker as the
 * PermissionResultListener, and onResult then writes the outcome to both the view model and the
 * switch. Turning it off is not applied at once: the switch goes back to the stored value and a
 * dialog decides. onCreateView must run before the other members, since it sets the lateinit
 * binding and manager.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.ConfigureNotification
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DrawableResources
import com.bratavio.core.LayoutIds
import com.bratavio.core.LicenseHelper
import com.bratavio.core.LocationListAdapter
import com.bratavio.core.PermissionResultListener
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.IdResources
import com.bratavio.core.SafeBrowsingDetailBinding
import com.bratavio.core.StringResources
import com.bratavio.core.StyleIds
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.parentalcontrol.viewmodel.SafeBrowsingViewModel

class SafeBrowsingDetailFragment : Fragment(), PermissionResultListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SafeBrowsingDetailBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(
            AnimRes.push_left,
            AnimRes.push_left_out
        )


        // The switch starts from the stored setting, so it matches what the view model reports.
        val enable = viewModel.isBrowsingAlertEnabled()

        binding.enableSwitch.isChecked = enable
        // The info button lives in the activity's toolbar, not in this fragment's layout, so it is
        // looked up through the activity and made visible here.
        val infoBtn = requireActivity().findViewById<ImageView>(IdResources.toolbarInfo)
        infoBtn.visibility = View.VISIBLE
        viewModel.setInformationShown(true)
        infoBtn.setOnClickListener { onInfoClick(it) }
        val categories = viewModel.getThreatCategories()
        manager = LinearLayoutManager(requireContext())
        binding.urlList.apply {
            adapter = LocationListAdapter(categories)
            layoutManager = manager
        }
        binding.enableSwitch.setOnClickListener { onToggleClick(it) }
        loadNativeAd()
        return binding.root
    }

    fun loadNativeAd() {
        // Ads load only when LicenseHelper.isNotBlocked() is true; otherwise the container is set
        // to GONE so it takes no space.
        if (LicenseHelper.isNotBlocked()) {
            AdLoaderFacade(requireContext(), AdEventLogger()).loadBanner(
                getString(StringResources.ads_id_safe_browsing_page_nat_small), binding.nativeAds,
                101
            )
        } else {
            binding.nativeAds.visibility = View.GONE
        }
    }

    /**
     * Both lateinit fields are set in onCreateView; reading binding before that, for example in
     * onResult, throws UninitializedPropertyAccessException.
     */
    private lateinit var manager: RecyclerView.LayoutManager
    private lateinit var binding: SafeBrowsingDetailBinding
    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity share the same instance and state.
     */
    private val viewModel: SafeBrowsingViewModel by activityViewModels()

    /**
     * The granted flag drives both the stored setting and the switch, so they cannot disagree;
     * missingPermission is not used.
     */
    override fun onResult(granted: Boolean, missingPermission: MutableMap<String, Boolean>) {
        viewModel.setBrowsingAlertEnabled(granted)
        binding.enableSwitch.isChecked = granted
    }

    private fun onInfoClick(v: View) {
        viewModel.showInformation(true)
        val bundle = bundleOf("isWebSecurityInfo" to "isWebSecurityInfo")
        findNavController().navigate(
            IdResources.action_nav_fragment_safe_browsing_info,
            bundle
        )
    }

    private fun onToggleClick(v: View) {
        // A switch toggles itself before its click listener runs, so isChecked already holds the
        // new state.
        if (binding.enableSwitch.isChecked) {
            // Nothing is stored on this path; the setting changes only when onResult is called.
            FeatureChecker.ifEnabled(8, this)
            NotificationHelper.getInstance()?.remove2(
                AppController.getAppContext(),
                ConfigureNotification()
            )
            NotificationReceiver.removeCard("ConfigureSafeBrowsing")
        } else {
            // Puts the switch back to the stored value until the user confirms or cancels in the
            // dialog.
            binding.enableSwitch.isChecked = viewModel.isBrowsingAlertEnabled()
            showDisableDialog()
        }
    }

    private fun showDisableDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val view = layoutInflater.inflate(LayoutIds.safe_browsing_disable_dialog, null)
        // Only the disable button is nullable, so its listener is attached only if the layout
        // contains it.
        val disableBtn: Button? = view.findViewById(IdResources.disableBtn)
        val cancelBtn: Button = view.findViewById(IdResources.cancel_btn)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(view)
        dialog.window?.setBackgroundDrawableResource(DrawableResources.popup_bg)
        dialog.window?.attributes?.windowAnimations = StyleIds.DialogAnimation
        cancelBtn.setOnClickListener { onDisableCancel(dialog, it) }
        disableBtn?.setOnClickListener { onDisableConfirm(dialog, it) }
        // Touches outside the dialog do not close it, so the user has to press one of its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun onDisableCancel(dialog: AlertDialog, v: View) {
        // Cancel stores true, even if the stored value was different before the dialog opened.
        binding.enableSwitch.isChecked = true
        viewModel.setBrowsingAlertEnabled(true)
        dialog.dismiss()
    }

    private fun onDisableConfirm(dialog: AlertDialog, v: View) {
        binding.enableSwitch.isChecked = false
        viewModel.setBrowsingAlertEnabled(false)
        dialog.dismiss()
    }
}
