/*
 * Sends HTTP GET and POST requests with retries and returns the body as a String or an
 * InputStream, building on BaseTlsManager, which it asks to configure TLS when secure is
 * requested. Each public request method builds the URL, fills the single connection field through
 * openGetConnection or openPostConnection, connects, and reads through fetchResponse or
 * fetchStreamResponse. Those readers give null for any status other than 200 and 300 to 305. Only
 * socket timeouts and null results lead to another attempt, up to maxRetries; unknown hosts and
 * other I/O errors end the call at once with a Qh exception. Every request overwrites connection,
 * so disconnect() acts on whichever request ran last.
 */
package com.bratavio.core;

import android.util.Log;

import com.bratavio.lib.network.exception.QhCommunicationException;
import com.bratavio.lib.network.exception.QhServerCommunicationException;
import com.bratavio.lib.network.exception.QhServerUnavailableException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Set;

public class HttpCommunicationManager extends BaseTlsManager
{
    /**
     * Connection of the most recent request; each open...Connection call first sets it to null,
     * then replaces it.
     */
    private HttpURLConnection connection;
    /**
     * Both timeouts are in milliseconds, as HttpURLConnection takes them; under
     * HttpURLConnection's rules a value of zero means wait indefinitely.
     */
    private int connectTimeout;
    private int readTimeout;
    /**
     * Counts total attempts, not extra retries. A value of 1 means a single try, and 0 or less
     * skips every request loop, so get, post and getStream return null without contacting the
     * server.
     */
    private int maxRetries;
    private static final String TAG = "QhCommunicationManager:";

    public HttpCommunicationManager()
    {
        // Defaults are no TLS setup, 120000 ms (two minutes) for both connect and read, and one
        // attempt.
        this(false, 120000, 1);
    }

    public HttpCommunicationManager(boolean secure, int timeout, int maxRetries)
    {
        // The single timeout value is used for both the connect and the read timeout.
        this(secure, timeout, timeout, maxRetries);
    }

    public HttpCommunicationManager(int timeout, int maxRetries)
    {
        this(false, timeout, maxRetries);
    }

    public HttpCommunicationManager(boolean secure, int timeout)
    {
        this(secure, timeout, 1);
    }

    public HttpCommunicationManager(boolean secure, int connectTimeout, int readTimeout, int maxRetries)
    {
        this(secure, connectTimeout, readTimeout, maxRetries, null, null, null);
    }

    public HttpCommunicationManager(boolean secure, int connectTimeout, int readTimeout, int maxRetries, String[] trustedCertsIn, String[] trustedCertsDebugIn, String[] hostnameMatchingPatterns)
    {
        // The three arrays go to BaseTlsManager as given; every shorter constructor passes null
        // for all three.
        super(trustedCertsIn, trustedCertsDebugIn, hostnameMatchingPatterns);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.maxRetries = maxRetries;

        // configureTls() is called only when secure is true, and only after the timeouts and retry
        // count are stored.
        if (secure)
        {
            configureTls();
        }
    }

    /**
     * Reads InputStream containing response for the request sent to the Server.
     */
    private InputStream fetchStreamResponse() throws IOException
    {
        try
        {
            // getResponseCode sends the request if needed and throws IOException when no valid
            // response arrives. That exception is logged and rethrown, so the caller's catch
            // blocks decide whether to retry.
            int responseCode = connection.getResponseCode();
            switch (responseCode)
            {
                // Accepted codes are 200 and 300 to 305. For example, 404 or 500 reaches default
                // and yields null, which getStream treats as a failed attempt.
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_MULT_CHOICE:
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HttpURLConnection.HTTP_NOT_MODIFIED:
                case HttpURLConnection.HTTP_USE_PROXY:
                    // The returned stream reads from connection, so it has to be consumed before
                    // disconnect() is called on this manager.
                    return connection.getInputStream();
                default:
                    if (Logger2.loggingEnabled)
                    {
                        Logger2.logMessage("NETWORK", Log.DEBUG, TAG + "fetchStreamResponse:HTTP status: " + connection.getResponseCode());
                    }
                    return null;
            }
        }
        catch (IOException e)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "fetchStreamResponse:IOException in retrieving response", e, true);
            }
            throw e;
        }
    }

    /**
     * Opens a connection to the URL specified by user and the specified headers (optional).
     */
    private void openGetConnection(String url, Map<String, String> headers)
    {
        // Errors are logged, not thrown. connection is left as the failing step had it, which may
        // be null but never an earlier connection.
        connection = null;
        try
        {
            URL urloj = new URL(url);
            connection = (HttpURLConnection) urloj.openConnection();
            // Timeouts are per-connection settings, so they are applied to every newly opened
            // connection.
            connection.setConnectTimeout(connectTimeout);
            connection.setRequestMethod("GET");
            if (headers != null)
            {
                // Headers are applied in key-set order with setRequestProperty, which replaces any
                // earlier value for the same key.
                Set<String> keySet = headers.keySet();
                if (keySet != null)
                {
                    for (String key : keySet)
                    {
                        connection.setRequestProperty(key, headers.get(key));
                    }
                }
            }

            connection.setInstanceFollowRedirects(true);
            connection.setReadTimeout(readTimeout);
        }
        catch (MalformedURLException e)
        {
            // The failure is only logged. With a malformed URL, connection is still null, which
            // get and post turn into QhCommunicationException and getStream counts as an attempt
            // with no result.
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "generateGetConnectionRequest:invalid url", e, true);
            }
        }

        catch (ProtocolException e)
        {
            // setRequestMethod throws after connection has been assigned. The caller then sees a
            // non-null connection that lacks the headers, redirect and read-timeout settings
            // applied after that step.
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "generateGetConnectionRequest:ProtocolException", e, true);
            }
        }
        catch (IOException e)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "generateGetConnectionRequest:IOException", e, true);
            }
        }
    }

    /**
     * Reads the response from the URL connection to obtain data.
     */
    private String fetchResponse() throws IOException
    {
        try
        {
            // Same status filter as fetchStreamResponse: only 200 and 300 to 305 continue to the
            // body, and every other code returns null, which get and post count as a failed
            // attempt.
            int responseCode = connection.getResponseCode();
            switch (responseCode)
            {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_MULT_CHOICE:
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HttpURLConnection.HTTP_NOT_MODIFIED:
                case HttpURLConnection.HTTP_USE_PROXY:
                    break;
                default:
                    if (Logger2.loggingEnabled)
                    {
                        Logger2.logMessage("NETWORK", Log.DEBUG, TAG + "fetchResponse:HTTP status: " + connection.getResponseCode());
                    }
                    return null;
            }
            // The body is decoded with the platform default charset, and readLine drops line
            // terminators, so a body of "a", newline, "b" comes back as "ab".
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder strBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null)
            {
                strBuilder.append(line);
            }
            // An empty body returns "" rather than null, so for example a 200 with no content
            // counts as success and stops the retry loop.
            return strBuilder.toString();
        }
        catch (IOException e)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "fetchResponse:IOException in retrieving response", e, true);
            }
            throw e;
        }
    }

    /**
     * Opens a connection to the URL with specified headers (optional).
     */
    private void openPostConnection(String url, Map<String, String> headers)
    {
        // Same steps and error handling as openGetConnection, except that it sets method POST and
        // enables output.
        connection = null;
        try
        {
            URL urloj = new URL(url);
            connection = (HttpURLConnection) urloj.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setRequestMethod("POST");
            if (headers != null)
            {
                Set<String> keySet = headers.keySet();
                if (keySet != null)
                {
                    for (String key : keySet)
                    {
                        connection.setRequestProperty(key, headers.get(key));
                    }
                }
            }

            connection.setInstanceFollowRedirects(true);
            connection.setReadTimeout(readTimeout);
            // Required before getOutputStream may be used to write the request body; without it
            // the write in post would fail with ProtocolException.
            connection.setDoOutput(true);
        }
        catch (MalformedURLException e)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "generatePostConnectionRequest:invalid url", e, true);
            }
        }

        catch (ProtocolException e)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "generatePostConnectionRequest:ProtocolException", e, true);
            }
        }
        catch (IOException e)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "generatePostConnectionRequest:IOException", e, true);
            }
        }
    }

    /**
     * Checks whether the URL answers with HTTP 200 within the given connect timeout.
     */
    public static boolean isReachable(String URL, int timeout)
    {
        // Uses its own local connection rather than the connection field, so this static check
        // leaves any instance's current request untouched.
        HttpURLConnection con = null;
        try
        {
            URL url = new URL(URL);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("User-Agent", "Android Application");
            // "Connection: close" asks the server not to keep the socket alive, because the
            // connection is discarded right after the status is read.
            con.setRequestProperty("Connection", "close");
            con.setConnectTimeout(timeout);
            con.connect();
            // Only exactly 200 counts as reachable; a 204, a 404 or a redirect that is not
            // followed returns false.
            if (200 == (con.getResponseCode()))
            {
                return true;
            }
        }
        catch (IOException ioe)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "isReachable:IOException", ioe, true);
            }
        }
        finally
        {
            // The finally block runs on every path, including the early return true, so the probe
            // connection is always released.
            if (con != null)
            {
                con.disconnect();
            }
        }
        return false;
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        // Releases the last connection when the manager is finalized, after the superclass
        // finalizer has run.
        disconnect();
    }

    /**
     * Ends connection to server with disconnect() method call.
     */
    public void disconnect()
    {
        // Any exception is swallowed, and connection is not cleared, so a second call invokes
        // HttpURLConnection.disconnect again on the same object.
        if (connection != null)
        {
            try
            {
                connection.disconnect();
            }
            catch (Exception e) //NOPMD
            {
                //Do Nothing
            }
        }
    }

    /**
     * Sends request to Server using connection established using url(with Headers).Reads the response. If all retries time out, it throws QhServerCommunicationException.
     */
    public String get(String url, Map<String, String> headers, String querystring) //NOPMD
    {
        // All of the body, including the Qh exceptions, is wrapped so that sneakyThrow rethrows
        // them unchanged, even though get declares no checked exceptions.
        try
        {
            String response;
            SocketTimeoutException timeout = null;

            // Query joining works like this: a url ending in "p" with querystring "a=1" becomes
            // "p?a=1", and a url ending in "p?" becomes "p?a=1". A null querystring leaves the url
            // untouched.
            if (querystring != null)
            {
                if (url.endsWith("?"))
                {
                    url = url + querystring;
                }
                else
                {
                    url = url + "?" + querystring;
                }
            }

            // Each pass opens a fresh connection. Only a SocketTimeoutException or a null result
            // moves on to the next pass; any other outcome returns or throws from inside the loop.
            for (int i = 0; i < maxRetries; i++)
            {
                try
                {
                    openGetConnection(url, headers);
                    // Covers a malformed URL or a failed openConnection. It is not retried and
                    // ends the call.
                    if (connection == null)
                    {
                        throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                    }
                    connection.connect();
                    response = fetchResponse();
                    if (response != null)
                    {
                        return response;
                    }
                    else
                    {
                        // A null result clears any earlier timeout, so only the last failing
                        // attempt matters. With three attempts, timeout, timeout, then 404 returns
                        // null, while 404, 404, then timeout throws
                        // QhServerCommunicationException.
                        timeout = null;
                    }
                }
                catch (SocketTimeoutException e)
                {
                    if (Logger2.loggingEnabled)
                    {
                        Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "get:Timeout", e, true);
                    }
                    // SocketTimeoutException and UnknownHostException both extend IOException, so
                    // they are caught first; in any other order every timeout would end the call
                    // instead of being retried.
                    timeout = e;
                }
                catch (UnknownHostException e)
                {
                    if (Logger2.loggingEnabled)
                    {
                        Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "get:Unknown host", e, true);
                    }
                    // An unknown host is not retried; it ends the call immediately with
                    // QhServerUnavailableException.
                    throw new QhServerUnavailableException("Unable to process your request. Please try after some time.");
                }
                catch (IOException e)
                {
                    if (Logger2.loggingEnabled)
                    {
                        Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "get:IOException", e, true);
                    }
                    throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                }
            }
            if (timeout != null)
            {
                throw new QhServerCommunicationException("Unable to reach Acme Activation Server. Please try again later.");
            }
            // Reached when maxRetries is 0 or less, or when the last attempt returned a status
            // outside the accepted set.
            return null;
        }
        catch (Throwable t)
        {
            // Rethrows checked exceptions without declaring them
            throw sneakyThrow(t);
        }
    }

    /**
     * Posts Data by sender and retrieves the reply from server(with headers).If the posting is unsuccessful it throws QhCommunicationException.
     */
    public String post(String url, Map<String, String> headers, String data) throws QhCommunicationException
    {
        String response;
        SocketTimeoutException timeout = null;

        if (Logger2.loggingEnabled)
        {
            Logger2.logMessage("NETWORK", Log.DEBUG, TAG + "post:url: " + url);
        }
        if (Logger2.loggingEnabled)
        {
            Logger2.logMessage("NETWORK", Log.DEBUG, TAG + "post:data: " + data);
        }
        byte[] dataBytes = null;

        if (data != null)
        {
            // The body is encoded once with the platform default charset and reused for every
            // attempt.
            dataBytes = data.getBytes();
        }
        for (int i = 0; i < maxRetries; i++)
        {
            try
            {
                if (Logger2.loggingEnabled)
                {
                    Logger2.logMessage("NETWORK", Log.DEBUG, TAG + "post:Attempting post try: " + (i + 1) + " of  " + maxRetries);
                }
                openPostConnection(url, headers);
                if (connection == null)
                {
                    throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                }
                // With null data no body is written, so the POST goes out empty.
                if (data != null)
                {
                    // getOutputStream connects implicitly, so the body is sent here; the connect()
                    // call that follows then has nothing left to do.
                    OutputStream os = connection.getOutputStream();
                    os.write(dataBytes);
                    os.close();
                }
                connection.connect();
                response = fetchResponse();
                // Unlike get, a null result does not clear timeout, so any timed-out attempt makes
                // the call throw once all attempts fail. With three attempts, timeout, 404, 404
                // throws QhServerCommunicationException.
                if (response != null)
                {
                    return response;
                }
            }
            catch (SocketTimeoutException e)
            {
                timeout = e;
                if (Logger2.loggingEnabled)
                {
                    Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "post:Timeout", e, true);
                }
            }
            catch (UnknownHostException e)
            {
                if (Logger2.loggingEnabled)
                {
                    Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "post:Unknown host", e, true);
                }
                throw new QhServerUnavailableException(
                    "Unable to process your request. Please try after some time.");
            }
            catch (IOException e)
            {
                if (Logger2.loggingEnabled)
                {
                    Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "post:IOException", e, true);
                }
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            }
            finally
            {
                // Runs after every attempt, including a successful one; by then fetchResponse has
                // already read the body into a String.
                disconnect();
            }
        }
        if (timeout != null)
        {
            throw new QhServerCommunicationException("Unable to process your request. Please try after some time.");
        }

        return null;
    }

    /**
     * Retrive inputStream from URL with Headers.
     */
    public InputStream getStream(String url, Map<String, String> headers, String querystring) throws QhCommunicationException
    {
        InputStream response;

        SocketTimeoutException timeout = null;

        if (querystring != null)
        {
            if (url.endsWith("?"))
            {
                url = url + querystring;
            }
            else
            {
                url = url + "?" + querystring;
            }
        }

        for (int i = 0; i < maxRetries; i++)
        {
            try
            {
                openGetConnection(url, headers);

                // A null connection just falls through to the next attempt, unlike get and post,
                // which throw on it.
                if (connection != null)
                {
                    connection.connect();
                    response = fetchStreamResponse();
                    if (response != null)
                    {
                        // Returned without disconnecting, because the stream reads from
                        // connection, which stays open until disconnect() is called.
                        return response;
                    }
                }
            }
            catch (SocketTimeoutException e)
            {
                timeout = e;
                if (Logger2.loggingEnabled)
                {
                    Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "getStream:Timeout", e, true);
                }
            }
            catch (UnknownHostException e)
            {
                if (Logger2.loggingEnabled)
                {
                    Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "getStream:Unknown host", e, true);
                }
                throw new QhServerUnavailableException(
                    "Unable to process your request. Please try after some time.");
            }
            catch (IOException e)
            {
                if (Logger2.loggingEnabled)
                {
                    Logger2.logWithStackTrace("NETWORK", Log.WARN, TAG + "getStream:IOException", e, true);
                }
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            }

        }

        // If any attempt timed out and none succeeded, the call ends with QhCommunicationException
        // here, not the QhServerCommunicationException that get and post throw.
        if (timeout != null)
        {
            throw new QhCommunicationException("Unable to process your request. Please try after some time.");
        }
        return null;
    }

    /**
     * Retrives inputStream from URL without Headers.
     */
    public InputStream getStreamWithoutHeaders(String url, String querystring) throws QhCommunicationException
    {
        // Passes null headers, so openGetConnection sets no request properties.
        return this.getStream(url, null, querystring);
    }


    /**
     * Retrives the response string from URL without Headers.
     */
    public String getResponse(String url, String querystring)
    {
        // Delegates to get with no headers, so failures surface as get's rethrown Qh exceptions.
        return this.get(url, null, querystring);
    }

    /**
     * Posts Data without headers.
     */
    public String postData(String url, String data) throws QhCommunicationException
    {
        // Delegates to post with no headers, keeping post's retry and exception rules.
        return this.post(url, null, data);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // This method always throws, so the value the throw in get would use is never produced. At
        // that call site T is inferred as RuntimeException, so the compiler requires no throws
        // clause.
        throw (T) thrown;
    }
}
