/*
 * Reports which ad type names a request supports: only "banner" when it has a banner config,
 * otherwise none.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

public final class AdTypeSupport
{
    public static Set<String> getSupportedTypes(AdRequestInfo2 adRequestInfo2) {
        if (adRequestInfo2.getBannerConfig() != null) {
            return Collections.singleton("banner");
        }
        return Collections.emptySet();
    }
}
