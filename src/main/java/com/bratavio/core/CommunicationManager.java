/*
 * Posts a request to a server over HTTP with a form-urlencoded content type and, when the primary
 * address gives no response, can retry the same body against alternative addresses held by
 * ContextHolder. postRequest first checks connectivity through isNetworkAvailable, prefixes the
 * body with the jsonRequest= key and calls sendRequest. sendRequest turns every failure into null
 * and raises the shared static lastRequestFailed flag only when the post itself returned null.
 * postToSecondaryServers clears that flag, disables the holder's setting, tries the other
 * addresses and on success stores the working one as the new endpoint.
 */
package com.bratavio.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bratavio.lib.network.exception.QhCommunicationException;
import com.bratavio.lib.network.exception.QhNetworkUnavailableException;
import com.bratavio.lib.network.exception.QhServerCommunicationException;

import java.util.HashMap;
import java.util.Map;

public class CommunicationManager {

    private static final String CLASS_LOG_TAG = "CommunicationManager : ";

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded";
    private static final String CONTENT_ENCODING = "ContentEncoding";
    private static final String CONTENT_ENCODING_VALUE = "application/json";

    /**
     * Form field name placed in front of the caller's request, so {"a":1} is sent as
     * jsonRequest={"a":1}.
     */
    private static final String JSON_REQUEST = "jsonRequest=";

    // Set when a server returned no response; allows falling back to the secondary servers.
    private static boolean lastRequestFailed = false;

    /**
     * Send request on primary server. If fails, send request on secondary server(s).
     *
     * @param requestString Request string.
     * @param endPoint      URL
     * @param redirect      boolean value
     * @return String Response string.
     */
    public static String postRequest(final String requestString,
                                      final String endPoint,
                                      final boolean redirect)
            throws QhNetworkUnavailableException {

        // Checked before any HTTP work; QhNetworkUnavailableException is the only checked
        // exception callers of postRequest must handle.
        if (!isNetworkAvailable()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "CommunicationManager : postRequest() : Network not available");
            }

            throw new QhNetworkUnavailableException();
        }

        String result;

        String postData = JSON_REQUEST + requestString;
        result = sendRequest(endPoint, postData);
        if (result != null) {
            return result; // Got valid response.
        }

        // Fallback needs both the redirect argument and the flag; the flag is cleared only in
        // postToSecondaryServers, so a true left by an earlier call also counts, while a primary
        // failure that threw an exception does not set it.
        if (lastRequestFailed && redirect) {
            result = postToSecondaryServers(postData);
        }

        // Null when neither the primary attempt nor any fallback produced a response.
        return result;
    }

    /**
     * Prepare HTTP Headers (Content-Type , ContentEncoding)
     *
     * @return Map<String, String>
     */
    private static Map<String, String> getHeaders() {
        // A fresh map on each call holding exactly the two header entries below.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(CONTENT_ENCODING, CONTENT_ENCODING_VALUE);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        return headers;
    }

    /**
     * Clear the failure flag, disable the session config and try the secondary server addresses in turn.
     *
     * @param requestString Request string.
     * @return String Response string.
     */
    private static String postToSecondaryServers(String requestString) {

        // Cleared before the retries, so sendRequest records any new null response afresh.
        lastRequestFailed = false;
        ContextHolder.getInstance().setEnabled(false);

        String result = null;
        String[] permissions = ContextHolder.getInstance().getPermissions();
        // No address list means no alternatives, and null is returned.
        if (permissions == null || permissions.length <= 0) {
            return result; // No secondary servers!
        }

        // Index 0 is skipped; with three entries only indexes 1 and 2 are tried, in order, and a
        // one-entry array tries none.
        for (int index = 1; index < permissions.length; index++) {
            String permission = permissions[index];

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Try connecting secondary server : " + permission);
            }

            try {
                // sendRequest() declares no checked exception; this keeps the catch below legal
                if (false) {
                    throw (QhNetworkUnavailableException) null;
                }
                result = sendRequest(permission, requestString);
            } catch (QhNetworkUnavailableException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Try connecting secondary server : " + permission);
                }
            }
            // The first non-null response wins: its address becomes the endpoint and later entries
            // are not tried.
            if (result != null) {
                // We got valid response.
                ContextHolder.getInstance().setEndpoint(permission);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Got valid response for secondary address: " + permission);
                }
                break;
            }
        }
        return result;
    }

    /**
     * Send the request to server.
     *
     * @param serverAddress Server address
     * @param requestString Request string from client.
     * @return String Response received by server.
     */
    public static String sendRequest(final String serverAddress, final String requestString) {

        // An address that StringUtils3.isEmpty rejects yields null without touching
        // lastRequestFailed.
        if (StringUtils3.isEmpty(serverAddress)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid server address.");
            }
            return null;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + " request =" + requestString + " serverAddress=" + serverAddress);
        }

        // A new HTTP helper is built for every request; nothing from a previous call is reused.
        HttpCommunicationManager httpCommunicationManager = new HttpCommunicationManager(10000, 1);

        String response = null;
        try {

            response = httpCommunicationManager.post(serverAddress, getHeaders(), requestString);
            // Only a null result without an exception raises the failure flag; each catch below
            // just logs and leaves response null.
            if (response == null) {
                lastRequestFailed = true;
            }
        } catch (QhServerCommunicationException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Unable to communicate to Examplesoft server", e);
            }
        } catch (QhCommunicationException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("WEBURLCATLIB", 1, CLASS_LOG_TAG + "QhCommunicationException", e);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("WEBURLCATLIB", 1, CLASS_LOG_TAG + "General exception", e);
            }
        }
        return response;
    }

    /**
     * Returns false when there is no context, no connectivity service or no active network; a
     * network that is still connecting counts as available.
     */
    public static boolean isNetworkAvailable() {

        Context context = ContextHolder.getInstance().getContext();
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        } else {
            return networkInfo.isConnectedOrConnecting();
        }
    }

}
