/*
 * Requests permissions for a queue of feature ids one at a time, then shows a success dialog.
 * onCreate fills the queue from the view model and binds the permission list, title, subtitle and
 * illustration. Each grant tap hands the queue head to askPermission, which skips features already
 * enabled and otherwise asks FeatureRegistry to request permission. The answer returns through
 * onPermissionStatus, which removes the feature and moves on to the next. Both paths share
 * pendingFeatures and currentFeature, and once the queue is empty the success dialog shows and
 * FeatureHelper.onFeatureEnabled runs.
 */
package com.bratavio.platform.mobile.ui.policy

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.mdrs.AnimIds
import com.bratavio.platform.AppContextProvider
import com.bratavio.mdrs.BaseActivity
import com.bratavio.mdrs.ButtonStringIds
import com.bratavio.mdrs.CoroutineDispatchers
import com.bratavio.mdrs.CoroutineLauncher
import com.bratavio.core.Logger2
import com.bratavio.mdrs.DrawableRes
import com.bratavio.mdrs.ErrorCodeFormatter
import com.bratavio.mdrs.FeatureHelper
import com.bratavio.mdrs.IdRes
import com.bratavio.mdrs.LayoutRes
import com.bratavio.mdrs.PermissionItem
import com.bratavio.mdrs.PermissionListAdapter
import com.bratavio.mdrs.PermissionResultListener
import com.bratavio.mdrs.PolicyPermissionBinding
import com.bratavio.mdrs.StyleRes
import com.bratavio.platform.features.FeatureRegistry
import com.bratavio.platform.mobile.viewmodel.PolicyPermissionViewModel
import kotlinx.coroutines.CoroutineScope

class MetaProtectPolicyPermissionActivity : BaseActivity(), PermissionResultListener {
    /**
     * Feature whose permission request is in flight; it stays null until the first grant tap sets
     * it from the queue head.
     */
    private var currentFeature: Int? = null
    /**
     * Queue of feature ids still to handle; its head is always the next one asked, and entries
     * leave it once enabled or granted.
     */
    private var pendingFeatures: ArrayList<Int> = arrayListOf()
    /**
     * Filled from the view model in onCreate and only used in the success dialog's description.
     */
    private var featureName: String = ""

    private lateinit var  viewModel: PolicyPermissionViewModel
    private lateinit var binding: PolicyPermissionBinding

    override fun onPermissionStatus(
        isAllPermissionGranted: Boolean,
        missingPermission: MutableMap<String, String>
    ) {

        // A denied result does nothing, so the feature stays at the queue head and the next grant
        // tap requests it again.
        if (isAllPermissionGranted) {
            Logger2.logMessage(
                "META_NOTIFICATIONS",
                1,
                "onPermissionStatus():isAllPermissionGranted: $currentFeature "
            )
            // The non-null assertion relies on askPermission having set currentFeature before the
            // request went out.
            removeFeature(currentFeature!!)

            if (pendingFeatures.isNotEmpty()) {

                currentFeature = pendingFeatures[0]

                // askPermission may skip features that are already enabled, so one callback can
                // advance several entries.
                askPermission(currentFeature)

            } else {
                // On this path onFeatureEnabled runs on the calling thread and
                // ErrorCodeFormatter.reset follows it.
                showSuccessDialog()
                FeatureHelper.onFeatureEnabled()
                ErrorCodeFormatter.reset()
            }
        }
    }



    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation pairs with the push-left entry animation set in onCreate.
        overridePendingTransition(AnimIds.push_right, AnimIds.push_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PolicyPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProvider(this).get(PolicyPermissionViewModel::class.java)
        overridePendingTransition(AnimIds.push_left, AnimIds.push_left_out)

        // Filled before any tap; for example, with [a, b, c] the first grant tap asks for a.
        pendingFeatures = viewModel.metaSettingNames

        Logger2.logMessage(
            "META_NOTIFICATIONS",
            1,
            " MetaProtectPolicyPermissionActivity:onCreate():  viewModel.getFeatureName()= ${viewModel.getFeatureName()} "
        )
        featureName = viewModel.getFeatureName()

        // Each emission rebuilds the list, and a null list is shown as empty with a count of 0.
        viewModel.permissionState.observe(this) { permissionList ->
            populateList(this, permissionList.orEmpty().toMutableList())
        }
        viewModel.permissionList

        binding.antiTheftTitle.text = AppContextProvider.getContext().getString(
            ButtonStringIds.policy_permission_anti_theft)

        binding.permissionSubtitle.setText( viewModel.permissionSubtitle)
        binding.illustration.setImageDrawable(viewModel.permissionIllustration)
        binding.grantButton.setOnClickListener { onGrantClicked(this, it) }
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Each call installs a new adapter and layout manager; the subtitle gets the item count as
     * text, for example "3" for three items.
     */
    private fun populateList(activity: MetaProtectPolicyPermissionActivity, permissionList: MutableList<PermissionItem>) {
        val context = activity.binding
        context.permissionsSubtitle.setText(AppContextProvider.getContext().getString(
            ButtonStringIds.policy_permissions_subtitle, permissionList.size.toString()))
        context.permissionsList.adapter = PermissionListAdapter(permissionList)
        context.permissionsList.setLayoutManager(LinearLayoutManager(context.permissionsList.getContext()))
    }

    private fun onGrantClicked(activity: MetaProtectPolicyPermissionActivity, view: View) {
        // Nothing left to request, e.g. after the success dialog was dismissed with back
        if (pendingFeatures.isEmpty()) {
            return
        }
        // Always restarts from the queue head, so a feature denied earlier is asked for again.
        currentFeature = pendingFeatures[0]
        askPermission(currentFeature)
    }

    private fun onCloseClicked(activity: MetaProtectPolicyPermissionActivity, view: View) {
        activity.finish()
    }

    private fun askPermission(feature: Int?) {

        // A null feature is ignored without logging or requesting.
        if (feature == null) {
            return;
        }

        Logger2.logMessage(
            "META_NOTIFICATIONS",
            1,
            "askPermission():feature = $feature "
        )

        // Enabled features are removed without a prompt, and the call recurses on the new head.
        // For example, with [a, b], where a is enabled and b is not, a is dropped and b is
        // requested. Each step removes the head, so the recursion goes no deeper than the queue
        // length.
        if (FeatureRegistry.isEnabled(feature)) {
            removeFeature(feature)

            if (pendingFeatures.isNotEmpty()) {

                currentFeature = pendingFeatures[0]
                askPermission(currentFeature)
            } else {
                showSuccessDialog()

                // Runs onFeatureEnabled in a fresh scope on the dispatcher from
                // CoroutineDispatchers.
                CoroutineLauncher.launch(
                    CoroutineScope(
                       CoroutineDispatchers.dispatcher())
                ) {
                    FeatureHelper.onFeatureEnabled()
                }
            }
            Logger2.logMessage(
                "META_NOTIFICATIONS",
                1,
                "askPermission():feature = $feature " + "permission granted"
            )
        }else{
            // The result comes back through onPermissionStatus.
            FeatureRegistry.requestPermission(feature,this)
        }
    }

    private fun removeFeature(feature: Int?) {
        if (feature != null) {
            Logger2.logMessage(
                "META_NOTIFICATIONS",
                1,
                "removeFeature():feature = $feature "
            )
            // Removes by value, not by index, and only the first match; an id missing from the
            // queue is a no-op.
            if (pendingFeatures.contains(feature)) {
                pendingFeatures.remove(feature)
            }
        }
    }

    /**
     * Builds the dialog from a custom layout, with featureName formatted into the description.
     */
    private fun showSuccessDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(LayoutRes.success_dialog, null)
        dialogBuilder.setView(dialogView)
        val title = dialogView.findViewById<TextView>(IdRes.title)
        val description = dialogView.findViewById<TextView>(IdRes.description)
        val button = dialogView.findViewById<AppCompatButton>(IdRes.button)
        val image = dialogView.findViewById<ImageView>(IdRes.databaseImage)
        val alertDialog: AlertDialog
        title.text = getString(ButtonStringIds.multiple_protections_enabled)
        description.text = (getString(
            ButtonStringIds.permissions_requested_by_super_admin_have_been_successfully_granted_safe_browsing_app_lock_and_anti_theft_features_are_now_active,
            featureName
        ))
        image.setImageDrawable(resources.getDrawable(DrawableRes.illustration_done))
        // Back dismisses the dialog without finishing the activity, while a touch outside it does
        // not dismiss it.
        dialogBuilder.setCancelable(true)
        alertDialog = dialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(DrawableRes.popup_background)
        alertDialog.window?.attributes?.windowAnimations = StyleRes.DialogAnimation
        alertDialog.setCanceledOnTouchOutside(false)
        button.setOnClickListener {  onSuccessDismissed(alertDialog, this, it) }
        // Skips showing on an activity that is finishing or while this dialog is already up.
        if (!isFinishing && !alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    /**
     * The dialog button dismisses the dialog before finishing the activity.
     */
    private fun onSuccessDismissed(alertDialog: AlertDialog, activity: MetaProtectPolicyPermissionActivity, it: View) {
        alertDialog.dismiss()
        activity.finish()
    }
}
