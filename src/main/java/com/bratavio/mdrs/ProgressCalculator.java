package com.bratavio.mdrs;

import com.bratavio.core.ArrayResourceIds;
import com.bratavio.core.FeatureFlags;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.core.SecurityStatus;

/**
 * The protection progress the phone dashboard's wheel shows: the security score as a percentage of
 * the most it can be (the weights of all security features).
 */
public class ProgressCalculator {

    public int getProgress() {
        int[] weights = ResourceUtils2.getIntArray2(FeatureFlags.isDisabledB()
                ? ArrayResourceIds.security_score_weightage_for_mslite : ArrayResourceIds.security_score_weightage);
        int max = 0;
        for (int weight : weights) {
            max += weight;
        }
        return max <= 0 ? 0 : Math.min(100, SecurityStatus.INSTANCE.computeScore() * 100 / max);
    }
}
