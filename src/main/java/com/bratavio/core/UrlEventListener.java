package com.bratavio.core;

import com.bratavio.websec.WSCategoryName;
import com.bratavio.websec.WSResult;
import com.bratavio.websec.WSVirusName;

import java.util.ArrayList;

/**
 * Told the rating of each scanned URL: its result code, the threat name and the web categories.
 */
public interface UrlEventListener {
    void onUrlScanned(UrlScanRequest request, WSResult result, WSVirusName virusName, ArrayList<WSCategoryName> categoryNames);
}
