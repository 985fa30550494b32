/*
 * Room DAO over the browserPolicyData table: one query returns every row, and two single-row
 * lookups return one column for a given policyId.
 */
package com.bratavio.core;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.bratavio.platform.browser.Model.BrowserPolicyData;

import java.util.List;

@Dao
public interface BrowserPolicyDao {
    /**
     * Room re-runs this query and pushes a new list to observers whenever the table changes.
     */
    @Query("SELECT * FROM browserPolicyData")
    LiveData<List<BrowserPolicyData>> getAllPolicies();

    /**
     * LIMIT 1 returns at most one row's value when policyId is not unique.
     */
    @Query("SELECT value FROM browserPolicyData WHERE policyId = :policyID LIMIT 1")
    String getPolicyValue(int policyID);

    @Query("SELECT policyName FROM browserPolicyData WHERE policyId = :policyId LIMIT 1")
    String getPolicyName(Integer policyId);
}
