/*
 * Builds a fresh list of experiment ID strings on each call by reading flags in a fixed order.
 * getExperimentIds reads a string flag created on the spot, then FlagRegistry flags 1 through 11.
 * getLegacyFlagIds reads only PanExperiment.panExperimentId. Null or empty values are skipped, so
 * the result may be empty.
 */
package com.bratavio.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ExperimentIds {
    /**
     * TextUtils.isEmpty treats null and empty alike, so either kind of value is skipped.
     */
    private static void addIfNotEmpty(List<String> list, Flag3<String> flag) {
        String experimentId = flag.getValue();
        if (!TextUtils.isEmpty(experimentId)) {
            list.add(experimentId);
        }
    }

    static List<String> getExperimentIds() {
        List<String> experimentIds = new ArrayList<>();
        // Created anew on every call with an empty default, which is skipped unless the flag
        // yields a value.
        addIfNotEmpty(experimentIds, Flag3.createStringFlag("gad:dynamite_module:experiment_id", ""));
        addIfNotEmpty(experimentIds, FlagRegistry.flag1);
        addIfNotEmpty(experimentIds, FlagRegistry.flag2);
        addIfNotEmpty(experimentIds, FlagRegistry.flag3);
        addIfNotEmpty(experimentIds, FlagRegistry.flag4);
        addIfNotEmpty(experimentIds, FlagRegistry.flag5);
        addIfNotEmpty(experimentIds, FlagRegistry.flag6);
        addIfNotEmpty(experimentIds, FlagRegistry.flag7);
        addIfNotEmpty(experimentIds, FlagRegistry.flag8);
        addIfNotEmpty(experimentIds, FlagRegistry.flag9);
        addIfNotEmpty(experimentIds, FlagRegistry.flag10);
        addIfNotEmpty(experimentIds, FlagRegistry.flag11);
        return experimentIds;
    }

    static List<String> getLegacyFlagIds() {
        List<String> legacyFlagIds = new ArrayList<>();
        addIfNotEmpty(legacyFlagIds, PanExperiment.panExperimentId);
        return legacyFlagIds;
    }
}
