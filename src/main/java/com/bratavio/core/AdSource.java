/*
 * Ad source contract: test a request and config, then load an ad for them.
 */
package com.bratavio.core;

public interface AdSource<AdT> {
    boolean canLoad(AdRequest6 adReq, AdConfig3 adConfig);
    FutureResult<AdT> load(AdRequest6 adReq, AdConfig3 adConfig);
}
