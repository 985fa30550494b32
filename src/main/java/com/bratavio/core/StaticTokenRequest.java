package com.bratavio.core;

import java.util.ArrayList;

public final class StaticTokenRequest {
    @ys3("requestToken")
    private final String staticToken;
    @ys3("aprl")
    private final ArrayList<AppUsageDetail> aprlList;

    public StaticTokenRequest(String staticToken, ArrayList<AppUsageDetail> aprlList) {
        // staticToken goes through the argument check; aprlList is stored as given.
        sm1.ijiijjliiiliijiil(staticToken, "staticToken");
        this.staticToken = staticToken;
        this.aprlList = aprlList;
    }
}
