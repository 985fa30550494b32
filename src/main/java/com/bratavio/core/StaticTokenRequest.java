/*
 * Gson request body that pairs a required token, serialized as requestToken, with a nullable list
 * of app usage details serialized under aprl.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StaticTokenRequest {
    @SerializedName("requestToken")
    private final String staticToken;
    @SerializedName("aprl")
    private final ArrayList<AppUsageDetail> aprlList;

    public StaticTokenRequest(String staticToken, ArrayList<AppUsageDetail> aprlList) {
        // A null token throws here; the list is not checked, so a null list is allowed.
        Intrinsics.checkNotNullParameter(staticToken, "staticToken");
        this.staticToken = staticToken;
        this.aprlList = aprlList;
    }
}
