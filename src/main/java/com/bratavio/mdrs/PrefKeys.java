package com.bratavio.mdrs;

/** Integer resource ids of the cloud scan connection settings, under the names ScanService reads them by. */
public final class PrefKeys {
    public static int sfc_http_connection_timeout = R.integer.sfc_http_connection_timeout;
    public static int sfc_http_read_timeout = R.integer.sfc_http_read_timeout;
    public static int sfc_max_retry_attempt = R.integer.sfc_max_retry_attempt;
}
