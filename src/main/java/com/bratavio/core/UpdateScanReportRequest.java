/*
 * Gson request body carrying a token and scan report items, with the endpoint path for sending it.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

public class UpdateScanReportRequest {

	@SerializedName("requestToken")
	private String requestToken;

	@SerializedName("scanReport")
	private ScanReportItem[] scanReport;

	private static final String WEBSERVICE_URL = "rsvc/deviceapi/updateScanReport/v1.1";

	public UpdateScanReportRequest(String requestToken,
			ScanReportItem[] scanReport) {

		this.requestToken = requestToken;
		this.scanReport = scanReport;
	}

	public static String getWebServiceUrl() {

		// The relative path is appended directly to the product name, with no separator added.
		return RdmUtil.getProductName() + WEBSERVICE_URL;
	}

}
