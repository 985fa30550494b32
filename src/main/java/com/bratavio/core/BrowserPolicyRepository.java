package com.bratavio.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.bratavio.platform.browser.Database.BrowserPolicySettingDatabase;
import com.bratavio.platform.browser.Model.BrowserPolicyData;

import java.util.List;

/***
 * Class provides methods to access & read the {@link BrowserPolicyData}.
 */
public class BrowserPolicyRepository {

    /**
     * Returns LiveData including list of {@link BrowserPolicyData} data
     *
     * @param context Application context
     * @return LiveData including list of {@link BrowserPolicyData}
     */
    public static LiveData<List<BrowserPolicyData>> getBrowserPolicies(Context context) {
        // The DAO's LiveData is returned as it is, with no copying or filtering.
        return BrowserPolicySettingDatabase.getInstance(context).browserPolicyDao().getAllPolicies();
    }

    /**
     * Returns policyName
     *
     * @param policyId policy id
     * @return policy name
     */ 
    public static String getPolicyName(BrowserPolicySettingDatabase BrowserPolicySettingDatabase,Integer policyId) {
        // The parameter shares the database class's name, so this call goes to the passed
        // instance, not a static method.
        return BrowserPolicySettingDatabase.browserPolicyDao().getPolicyName(policyId);
    }

}
