/*
 * Immutable pair of a header line and a sub line for one general-settings entry, with value-based
 * equals, hashCode and toString over both strings.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralSettingDataModel {
    private final String headerText;
    private final String subText;

    /**
     * Both strings are required; a null for either throws from the Kotlin intrinsics check before
     * any field is set.
     */
    public GeneralSettingDataModel(String headerText, String subText) {
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        Intrinsics.checkNotNullParameter(subText, "subText");
        this.headerText = headerText;
        this.subText = subText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralSettingDataModel)) {
            return false;
        }
        GeneralSettingDataModel generalSettingDataModel = (GeneralSettingDataModel) obj;
        return Intrinsics.areEqual(this.headerText, generalSettingDataModel.headerText) && Intrinsics.areEqual(this.subText, generalSettingDataModel.subText);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: for example, if headerText hashes to 2 and subText
        // to 5, the result is 2*31 + 5 = 67. Equal pairs therefore always hash alike.
        return (this.headerText.hashCode() * 31) + this.subText.hashCode();
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    public final String getSubText() {
        return this.subText;
    }

    @Override
    public String toString() {
        return "GeneralSettingDataModel(headerText=" + this.headerText + ", subText=" + this.subText + ")";
    }
}
