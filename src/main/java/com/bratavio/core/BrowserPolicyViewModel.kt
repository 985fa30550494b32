package com.bratavio.core

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.bratavio.platform.browser.Model.AddSWProfileData
import com.bratavio.platform.browser.Model.BrowserPolicyData

class BrowserPolicyViewModel : ViewModel() {
    /**
     * Stays null until the first getPolicies call; after that, the same LiveData is returned, so
     * the context passed on later calls is ignored.
     */
    private var policies: LiveData<List<BrowserPolicyData>>? = null
    private var addSWProfiles: LiveData<List<AddSWProfileData>>? = null

    fun getPolicies(context: Context): LiveData<List<BrowserPolicyData>> {
        if (policies == null) {
            // The repository is queried only once per ViewModel instance, so observers that come
            // back after a configuration change reuse this LiveData.
            policies = BrowserPolicyRepository.getBrowserPolicies(context);
        }
        return policies as LiveData<List<BrowserPolicyData>>;
    }

    fun getAddSWProfiles(context: Context): LiveData<List<AddSWProfileData>> {
        if (addSWProfiles == null) {
            // Cached lazily like policies, but independently of it.
            addSWProfiles = AddSWProfileRepository.getAddSWProfiles(context)
        }
        return addSWProfiles as LiveData<List<AddSWProfileData>>;
    }

}
