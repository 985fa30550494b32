/*
 * Shows the policy features waiting for permission, taken from a PolicyPermissionViewModel.
 * onCreate inflates the binding and reads the view model's feature list. If the list is empty, it
 * marks the policy as viewed and finishes. In every case it then observes featureState to fill the
 * header and the RecyclerView. Next opens MetaProtectPolicyPermissionActivity and closes this
 * screen, while cancel, up and back simply close it.
 */
package com.bratavio.platform.mobile.ui.policy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.mdrs.AnimIds
import com.bratavio.platform.AppContextProvider
import com.bratavio.mdrs.BaseActivity
import com.bratavio.mdrs.CoroutineDispatchers
import com.bratavio.core.Logger2
import com.bratavio.mdrs.FeatureHelper
import com.bratavio.mdrs.PermissionListAdapter
import com.bratavio.mdrs.PermissionItem
import com.bratavio.mdrs.PolicyPermissionBinding
import com.bratavio.platform.mobile.viewmodel.PolicyPermissionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MetaProtectPolicyFeatureActivity : BaseActivity() {

    private lateinit var viewModel: PolicyPermissionViewModel
    private lateinit var binding: PolicyPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PolicyPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup action bar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewModel = ViewModelProvider(this).get(PolicyPermissionViewModel::class.java)
        overridePendingTransition(AnimIds.push_left, AnimIds.push_left_out)

        val feature = viewModel.featureList
        // A null or empty list means there is nothing to show. The policy is marked viewed on an
        // unscoped IO coroutine, which can outlive the activity, and then finish() is called.
        // onCreate does not return here, so the observer and listeners below are still set up.
        if (feature == null || feature.isEmpty()){
            CoroutineScope(CoroutineDispatchers.io()).launch {
                FeatureHelper.markPolicyViewed()
            }
            finish()
        }

        // bindFeatures runs on every featureState emission while this activity is at least
        // started.
        viewModel.featureState.observe(this) { feature ->
            bindFeatures(feature)
        }

        binding.nextButton.text = getString(com.bratavio.mdrs.ButtonStringIds.next)
        binding.titleText.setTextColor(resources.getColor(com.bratavio.mdrs.ColorIds.color_low_status))
        binding.iconImage.setImageDrawable(viewModel.permissionIllustration)
        binding.nextButton.setOnClickListener { openPermissionScreen(it) }
        binding.cancelButton.setOnClickListener { closeScreen(it) }
    }

    private fun bindFeatures(featureList: List<PermissionItem>?) {
        // Null or empty emissions leave the previous header and list on screen.
        if (featureList.isNullOrEmpty()) return

        // Fill header
        if (featureList.size == 1) {

            val policy = viewModel.defaultPolicyId
            val feature = featureList[0].featureId
            binding.titleText.text = viewModel.getPolicyTitle(policy, feature)

            binding.subtitleText.text = AppContextProvider.getContext().getString(com.bratavio.mdrs.ButtonStringIds.policy_subtitle)
        } else {

            binding.titleText.text = AppContextProvider.getContext().getString(com.bratavio.mdrs.ButtonStringIds.policy_feature_title)
            binding.subtitleText.text = AppContextProvider.getContext().getString(com.bratavio.mdrs.ButtonStringIds.policy_subtitle_Multiple)
        }
        binding.featureCountText.text =
                AppContextProvider.getContext().getString(com.bratavio.mdrs.ButtonStringIds.policy_feature_subtitle, featureList.size.toString())

        // List view
        binding.recyclerView.apply {
            // Each emission installs a new adapter rather than updating the existing one.
            adapter = PermissionListAdapter(featureList)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun openPermissionScreen(view: View) {
        val intent = Intent(this, MetaProtectPolicyPermissionActivity::class.java)
        startActivity(intent)
        // Finishing here means backing out of the permission screen does not return to this list.
        finish()
    }

    private fun closeScreen(view: View) {
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // onBackPressed finishes the activity with the push-right transition, and the result of
        // the super call is returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()", "androidx.appcompat.app.AppCompatActivity"))
    override fun onBackPressed() {
        // Logged without checking Logger2.loggingEnabled.
        Logger2.logMessage("ANTITHEFT", 1, "onBackPressed")
        super.onBackPressed()
        // Set after super.onBackPressed so the exit plays the push-right pair, mirroring the
        // push-left pair set in onCreate.
        overridePendingTransition(AnimIds.push_right, AnimIds.push_right_out)
    }

    override fun onResume() {
        super.onResume()
        // The returned value is ignored. This screen changes only through featureState.
        viewModel.featureList
    }
}
