package com.bratavio.core;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Detects DNS poisoning: the addresses the network's resolver gives for a host are compared with
 * the answers of a DNS-over-HTTPS resolver (JSON API, answers read as DnsAnswer).
 */
final class DnsChecker {
    private static final String TAG = "DnsChecker:";

    /** URL of the DNS-over-HTTPS JSON resolver; property bratavio.doh.url. */
    private static final String DOH_URL_PROPERTY = "bratavio.doh.url";
    private static final String DEFAULT_DOH_URL = "https://dns.vendor.example/resolve";
    /** Name the check resolves in place of the one it is given; property bratavio.dns.host. */
    private static final String HOST_PROPERTY = "bratavio.dns.host";

    /** Both resolvers agree. */
    static final int RESULT_OK = 0;
    /** The local resolver gives none of the addresses the DNS-over-HTTPS resolver gives. */
    static final int RESULT_POISONED = 1;
    /** One of the two lookups failed, so nothing could be compared. */
    static final int RESULT_UNKNOWN = -1;

    private DnsChecker() {
    }

    private static final class DohResponse {
        @SerializedName("Answer")
        List<DnsAnswer> answers;
    }

    static int resolve(String host) {
        host = System.getProperty(HOST_PROPERTY, host);
        Set<String> localAddresses = new HashSet<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                localAddresses.add(address.getHostAddress());
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("WIFI_SCAN_SDK", 5, TAG + "local lookup failed: " + e);
            return RESULT_UNKNOWN;
        }

        DohResponse response;
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/dns-json");
            HttpCommunicationManager http = new HttpCommunicationManager(false, 10000, 10000, 1);
            String body = http.get(System.getProperty(DOH_URL_PROPERTY, DEFAULT_DOH_URL), headers,
                    "name=" + java.net.URLEncoder.encode(host, "UTF-8") + "&type=A");
            response = body == null ? null : new Gson().fromJson(body, DohResponse.class);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("WIFI_SCAN_SDK", 5, TAG + "DoH lookup failed: " + e);
            return RESULT_UNKNOWN;
        }
        if (response == null || response.answers == null || response.answers.isEmpty()) return RESULT_UNKNOWN;

        for (DnsAnswer answer : response.answers) {
            if (answer != null && localAddresses.contains(answer.getData())) return RESULT_OK;
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("WIFI_SCAN_SDK", 1, TAG + "mismatch: local=" + localAddresses + " doh=" + response.answers);
        return RESULT_POISONED;
    }
}
