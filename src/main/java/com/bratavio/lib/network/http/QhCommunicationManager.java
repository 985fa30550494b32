/*
 * Sends HTTP POST and GET requests through HttpURLConnection, retrying on socket timeouts and
 * returning the body as a string, a raw stream or a QhServerResponse that also carries status and
 * headers. Each public request method builds a fresh connection with generatePostConnectionRequest
 * or generateGetConnectionRequest, which both go through generateConnectionRequest, then reads the
 * result with fetchResponse or fetchStreamResponse. All of them share the single mConnection
 * field, so one instance handles one request at a time and the status and headers read after
 * fetchResponse belong to the latest request. Unknown hosts and other I/O errors end the loop at
 * once, while timeouts use up the configured number of attempts. The static isReachable check uses
 * its own connection and none of the instance state.
 */
package com.bratavio.lib.network.http;

import android.util.Log;

import com.bratavio.lib.logger.QhErrorLog;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Connection settings are fixed at construction and reused by every request; the certificate,
 * password and alias arrays are only handed to the base class.
 */
@SuppressWarnings("deprecation")
public class QhCommunicationManager extends QhBaseCommunicationManager
{

    /**
     * Replaced at the start of every request by generateConnectionRequest and read by
     * fetchResponse, fetchStreamResponse, the header and status getters and disconnect.
     */
    private HttpURLConnection mConnection;

    /**
     * Both timeouts are in milliseconds, as HttpURLConnection expects, so the default 120000 is
     * two minutes.
     */
    private int connectionTimeout;
    private int readTimeout;

    /**
     * Total number of attempts, not extra retries: 1 means a single try, and 0 or less skips the
     * loop so request methods return null without contacting the server.
     */
    private int retries;

    public QhCommunicationManager()
    {
        // Chains to (false, 120000, 120000, 1, null, null, null): one attempt, two-minute connect
        // and read timeouts, no certificates.
        this(false, 120000, 1);
    }

    public QhCommunicationManager(boolean trusted)
    {
        this(trusted, 120000, 1);
    }

    public QhCommunicationManager(int timeout)
    {
        this(false, timeout, 1);
    }

    public QhCommunicationManager(int timeout, int retry)
    {
        this(false, timeout, retry);
    }

    public QhCommunicationManager(boolean trusted, int timeout)
    {
        this(trusted, timeout, 1);
    }

    public QhCommunicationManager(boolean trusted, int timeout, int retry)
    {
        // The single timeout is used for both connecting and reading.
        this(trusted, timeout, timeout, retry);
    }

    public QhCommunicationManager(boolean trusted, int connectionTimeout, int readTimeout, int retries)
    {
        this(trusted, connectionTimeout, readTimeout, retries, null, null, null);
    }

    public QhCommunicationManager(boolean trusted, int connectionTimeout, int readTimeout, int retries, String[] certificates, String[] passwords, String[] aliases)
    {
        // Called with nulls by every shorter constructor, so only this constructor passes
        // certificate data to the base class.
        super(certificates, passwords, aliases);

        this.connectionTimeout = connectionTimeout;
        this.readTimeout = readTimeout;
        this.retries = retries;

        // The fields above are assigned first; the flag only decides whether
        // handleTrustedConnection from the base class is called.
        if (trusted) {
            handleTrustedConnection();
        }
    }

    public String post(String url, String data) throws QhCommunicationException
    {
        return post(url, null, data);
    }

    public String post(String url, Map<String, String> headerParams, String data) throws QhCommunicationException
    {
        int tryIndex = 0;
        String response = null;
        SocketTimeoutException lastException = null;

        // The url and the full request body are logged at debug level before the first attempt.
        QhErrorLog.addEntry("NETWORK", Log.DEBUG, "url  : " + url);
        QhErrorLog.addEntry("NETWORK", Log.DEBUG, "data  : " + data);

        // Encoded once with the platform default charset and reused for every attempt.
        byte[] byteData = null;
        if (data != null) {
            byteData = data.getBytes();
        }

        // Example with retries = 3: a timeout on try 1 is recorded and try 2 starts with a new
        // connection; a 200 on try 2 returns its body, skipping try 3.
        while(tryIndex < retries)
        {
            ++tryIndex;

            try {
                QhErrorLog.addEntry("NETWORK", Log.DEBUG, "Attempting post try  : " + tryIndex + " of  " + retries);

                // Leaves mConnection null instead of throwing when the URL cannot be parsed or
                // opened, which the next check turns into a QhCommunicationException.
                generatePostConnectionRequest(url, headerParams);
                if (mConnection == null) {
                    throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                }

                // getOutputStream opens the connection itself, so the body is written before
                // connect(), which then has no effect on an open connection.
                if (data != null) {
                    OutputStream os = mConnection.getOutputStream();
                    os.write(byteData);
                    os.close();
                }

                mConnection.connect();

                // Null here means the server answered with a status outside the accepted list; the
                // loop then tries again.
                response = fetchResponse();

                if (response != null) {
                    return response;
                }
            } catch (UnknownHostException e) {
                throw new QhServerUnavailableException("Unable to process your request. Please try after some time.");
            } catch (SocketTimeoutException e) {
                lastException = e;
            } catch (IOException e) {
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            } finally {
                disconnect();
            }
        }

        // A timeout on any attempt makes the method throw even if a later attempt got an HTTP
        // status: timeout, timeout, 404 with retries = 3 ends here with
        // QhServerCommunicationException.
        if (lastException != null) {
            // In case of server communication error.
            throw new QhServerCommunicationException("Unable to process your request. Please try after some time.");
        }

        // Null when every attempt received an unaccepted status without a timeout, or when retries
        // is 0 or less.
        return response;
    }

    /**
     * Same retry flow as the String overload, but the bytes are written unchanged and the body is
     * not logged.
     */
    public String post(String url, Map<String, String> headerParams, byte[] data) throws QhCommunicationException
    {
        int tryIndex = 0;
        String response = null;
        SocketTimeoutException lastException = null;

        QhErrorLog.addEntry("NETWORK", Log.DEBUG, "url  : " + url);

        while(tryIndex < retries)
        {
            ++tryIndex;

            try {
                QhErrorLog.addEntry("NETWORK", Log.DEBUG, "Attempting post try  : " + tryIndex + " of  " + retries);

                generatePostConnectionRequest(url, headerParams);
                if (mConnection == null) {
                    throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                }

                if (data != null) {
                    OutputStream os = mConnection.getOutputStream();
                    os.write(data);
                    os.close();
                }

                mConnection.connect();

                response = fetchResponse();

                if (response != null) {
                    return response;
                }
            } catch (UnknownHostException e) {
                throw new QhServerUnavailableException("Unable to process your request. Please try after some time.");
            } catch (SocketTimeoutException e) {
                lastException = e;
            } catch (IOException e) {
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            } finally {
                disconnect();
            }
        }

        // Only the message text differs from the String overload in this timeout case.
        if (lastException != null) {
            //In case of server communication error.
            throw new QhServerCommunicationException("Unable to reach Quick Heal Activation Server. Please try again later.");
        }

        return response;
    }

    // Http post returning the response together with the server status and headers
    public QhServerResponse postWithServerResponse(String url, Map<String, String> headerParams, String data) throws QhCommunicationException
    {
        int tryIndex = 0;
        SocketTimeoutException lastException = null;

        QhErrorLog.addEntry("NETWORK", Log.DEBUG, "url  : " + url);
        QhErrorLog.addEntry("NETWORK", Log.DEBUG, "data  : " + data);

        byte[] byteData = null;
        if (data != null) {
            byteData = data.getBytes();
        }

        // Same retry and exception rules as post; only the value built on success differs.
        while(tryIndex < retries)
        {
            ++tryIndex;

            try {
                QhErrorLog.addEntry("NETWORK", Log.DEBUG, "Attempting post try  : " + tryIndex + " of  " + retries);

                generatePostConnectionRequest(url, headerParams);
                if (mConnection == null) {
                    throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                }

                if (data != null) {
                    OutputStream os = mConnection.getOutputStream();
                    os.write(byteData);
                    os.close();
                }

                mConnection.connect();

                String response = fetchResponse();

                if (response != null) {
                    QhServerResponse qhServerResponse = new QhServerResponse();
                    qhServerResponse.setResponse(response);
                    // Status and headers are read before the finally block disconnects;
                    // getResponseCode returns the status already read by fetchResponse.
                    qhServerResponse.setStatus(mConnection.getResponseCode());
                    qhServerResponse.setHeader(mConnection.getHeaderFields());
                    return qhServerResponse;
                }
            } catch (UnknownHostException e) {
                throw new QhServerUnavailableException("Unable to process your request. Please try after some time.");
            } catch (SocketTimeoutException e) {
                lastException = e;
            } catch (IOException e) {
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            } finally {
                disconnect();
            }
        }

        if (lastException != null) {
            // In case of server communication error.
            throw new QhServerCommunicationException("Unable to reach Quick Heal Activation Server. Please try again later.");
        }

        // Null when no attempt produced an accepted status and none timed out.
        return null;
    }

    /**
     * Errors from URL parsing or connection setup are only logged here. In that case mConnection
     * may be left null, never holding the previous request's connection.
     */
    private void generatePostConnectionRequest(String url, Map<String, String> headerParams)
    {
        try {
            generateConnectionRequest(url, headerParams);
            // Runs only when generateConnectionRequest succeeded; setDoOutput(true) is needed
            // before callers can get the output stream for the body.
            mConnection.setRequestMethod("POST");
            mConnection.setDoOutput(true);
        } catch (MalformedURLException e) {
            QhErrorLog.addEntry("NETWORK", 1, "invalid url", e);
        } catch (ProtocolException e) {
            QhErrorLog.addEntry("NETWORK", 1, "", e);
        } catch (IOException e) {
            QhErrorLog.addEntry("NETWORK", 1, "", e);
        }
    }

    private String fetchResponse() throws IOException
    {
        String response = null;

        try {
            // getResponseCode sends the request if needed and blocks until the status line
            // arrives, so timeouts and host errors surface here.
            switch (mConnection.getResponseCode())
            {
            // Accepted statuses are 200 and 300 to 305; any other status, including every 4xx and
            // 5xx and 201, yields null.
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_MULT_CHOICE:
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_SEE_OTHER:
            case HttpURLConnection.HTTP_NOT_MODIFIED:
            case HttpURLConnection.HTTP_USE_PROXY:
                // 200 == HTTP_OK
                BufferedReader reader = new BufferedReader(new InputStreamReader(mConnection.getInputStream()));

                StringBuilder sb = new StringBuilder();

                String line = null;

                // readLine drops line terminators, so a body "a\nb" comes back as "ab"; an empty
                // body gives "" rather than null, which counts as success for callers.
                while ((line = reader.readLine()) != null)
                {
                    sb.append(line);
                }

                response = sb.toString();
                break;
            default:
                response = null;
                // Calling getResponseCode again returns the cached status without another request.
                QhErrorLog.addEntry("NETWORK", Log.DEBUG, "HTTP status: " + mConnection.getResponseCode());
                break;
            }
        } catch(IOException e) {
            QhErrorLog.addEntry("NETWORK", Log.DEBUG, "exception in retrieving response : ", e);
            // Rethrown with its original type so callers can still tell a SocketTimeoutException
            // from other I/O errors.
            throw e;
        }


        return response;
    }

    /**
     * Uses the same status rules as fetchResponse but returns the unread body stream, which stays
     * tied to mConnection.
     */
    private InputStream fetchStreamResponse() throws IOException
    {
        InputStream inputStream = null;

        try {
            switch (mConnection.getResponseCode())
            {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_MULT_CHOICE:
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_SEE_OTHER:
            case HttpURLConnection.HTTP_NOT_MODIFIED:
            case HttpURLConnection.HTTP_USE_PROXY:
                // 200 == HTTP_OK
                inputStream = mConnection.getInputStream();
                break;
            default:
                inputStream = null;
                QhErrorLog.addEntry("NETWORK", Log.DEBUG, "HTTP status: " + mConnection.getResponseCode());
                break;
            }
        } catch(IOException e) {
            QhErrorLog.addEntry("NETWORK", Log.DEBUG, "exception in retrieving response : ", e);
            throw e;
        }

        return inputStream;
    }

    public String get(String url, String data) throws QhCommunicationException
    {
        return get(url, null, data);
    }

    public String get(String url, Map<String, String> headerParams, String data) throws QhCommunicationException
    {
        // Unlike post, the get methods do not disconnect in a finally block.
        String response = null;

        if (data != null) {
            if (url.endsWith("?")) {
                url = url + data;
            } else {
                url = url + "?" + data;
            }
        }

        SocketTimeoutException lastException = null;

        int tryIndex = 0;

        // Attempts follow the same rules as post: timeouts retry, unknown hosts and other I/O
        // errors throw at once.
        while(tryIndex < retries)
        {
            ++tryIndex;

            try {
                generateGetConnectionRequest(url, headerParams);
                if (mConnection == null) {
                    throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                }

                mConnection.connect();

                response = fetchResponse();

                if (response != null) {
                    return response;
                }
            } catch (UnknownHostException e) {
                throw new QhServerUnavailableException("Unable to process your request. Please try after some time.");
            } catch (SocketTimeoutException e) {
                lastException = e;
            } catch (IOException e) {
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            }
        }

        if (lastException != null) {
            // In case of server communication error.
            throw new QhServerCommunicationException("Unable to reach Quick Heal Activation Server. Please try again later.");
        }

        return response;
    }

    public QhServerResponse getWithServerResponse(String url, Map<String, String> headerParams, String data) throws QhCommunicationException
    {
        // Blank data such as "  " is not appended here, unlike the other get methods, so no
        // trailing "?" is added.
        if (data != null && !data.trim().equals("")) {
            if (url.endsWith("?")) {
                url = url + data;
            } else {
                url = url + "?" + data;
            }
        }

        SocketTimeoutException lastException = null;

        int tryIndex = 0;

        while(tryIndex < retries)
        {
            ++tryIndex;

            try {
                generateGetConnectionRequest(url, headerParams);
                if (mConnection == null) {
                    throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                }

                mConnection.connect();

                String response = fetchResponse();

                if (response != null) {
                    QhServerResponse qhServerResponse = new QhServerResponse();
                    qhServerResponse.setResponse(response);
                    // Read while mConnection is still the connection of this attempt.
                    qhServerResponse.setStatus(mConnection.getResponseCode());
                    qhServerResponse.setHeader(mConnection.getHeaderFields());
                    return qhServerResponse;
                }
            } catch (UnknownHostException e) {
                throw new QhServerUnavailableException("Unable to process your request. Please try after some time.");
            } catch (SocketTimeoutException e) {
                lastException = e;
            } catch (IOException e) {
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            }
        }

        if (lastException != null) {
            // In case of server communication error.
            throw new QhServerCommunicationException("Unable to reach Quick Heal Activation Server. Please try again later.");
        }

        return null;
    }

    private void generateGetConnectionRequest(String url, Map<String, String> headerParams)
    {
        try {
            generateConnectionRequest(url, headerParams);
            mConnection.setRequestMethod("GET");
        } catch (MalformedURLException e) {
            QhErrorLog.addEntry("NETWORK", 1, "invalid url", e);
        } catch (ProtocolException e) {
            QhErrorLog.addEntry("NETWORK", 1, "", e);
        } catch (IOException e) {
            QhErrorLog.addEntry("NETWORK", 1, "", e);
        }
    }

    private void generateConnectionRequest(String url, Map<String, String> headerParams) throws IOException
    {
        // Cleared first so that if new URL or openConnection throws, mConnection stays null and
        // the caller's null check catches it instead of reusing the previous request's connection.
        mConnection = null;
        mConnection = (HttpURLConnection) ((new URL(url)).openConnection());
        mConnection.setConnectTimeout(connectionTimeout);

        if (headerParams != null) {
            Set<String> keys = headerParams.keySet();

            if (keys != null) {
                // Each map entry becomes a request property; setRequestProperty replaces any value
                // already set for that key.
                for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
                    String key = iterator.next();
                    String value = headerParams.get(key);
                    mConnection.setRequestProperty(key, value);
                }
            }
        }

        // Redirects are followed automatically, so a 3xx reaches fetchResponse only when it was
        // not followed.
        mConnection.setInstanceFollowRedirects(true);
        mConnection.setReadTimeout(readTimeout);
    }

    public InputStream getStream(String url, String data) throws QhCommunicationException
    {
        return getStream(url, null, data);
    }

    public InputStream getStream(String url, Map<String, String> headerParams, String data) throws QhCommunicationException
    {
        // Same url building as get, including the "?" for empty data.
        if (data != null) {
            if (url.endsWith("?")) {
                url = url + data;
            } else {
                url = url + "?" + data;
            }
        }

        SocketTimeoutException lastException = null;

        InputStream inputStream = null;

        int tryIndex = 0;

        while(tryIndex < retries)
        {
            ++tryIndex;

            try {
                generateGetConnectionRequest(url, headerParams);

                // Unlike the other methods, a null connection is not an error here; the attempt is
                // simply counted and the loop moves on.
                if(mConnection != null) {
                    mConnection.connect();

                    inputStream = fetchStreamResponse();

                    if (inputStream != null) {
                        // The stream is returned while the connection is still open; the caller
                        // reads it.
                        return inputStream;
                    }
                }
            } catch (UnknownHostException e) {
                throw new QhServerUnavailableException("Unable to process your request. Please try after some time.");
            } catch (SocketTimeoutException e) {
                lastException = e;
            } catch (IOException e) {
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            }
        }

        // Throws the plain QhCommunicationException after a timeout, not the server communication
        // subtype used by the other methods.
        if (lastException != null) {
            // In case of server communication error.
            throw new QhCommunicationException("Unable to process your request. Please try after some time.");
        }

        // Null when no attempt produced an accepted status and none timed out.
        return inputStream;
    }

    public QhServerResponse getStreamWithServerResponse(String url, Map<String, String> headerParams, String data) throws QhCommunicationException
    {
        if (data != null) {
            if (url.endsWith("?")) {
                url = url + data;
            } else {
                url = url + "?" + data;
            }
        }

        SocketTimeoutException lastException = null;

        InputStream inputStream = null;

        int tryIndex = 0;

        while(tryIndex < retries)
        {
            ++tryIndex;

            try {
                generateGetConnectionRequest(url, headerParams);
                if (mConnection == null) {
                    throw new QhCommunicationException("Unable to process your request. Please try after some time.");
                }

                mConnection.connect();

                inputStream = fetchStreamResponse();

                if (inputStream != null) {
                    QhServerResponse qhServerResponse = new QhServerResponse();
                    // Only the stream and headers are set; the status and string response fields
                    // are left as they are.
                    qhServerResponse.setInputStream(inputStream);
                    qhServerResponse.setHeader(mConnection.getHeaderFields());
                    return qhServerResponse;
                }
            } catch (UnknownHostException e) {
                throw new QhServerUnavailableException("Unable to process your request. Please try after some time.");
            } catch (SocketTimeoutException e) {
                lastException = e;
            } catch (IOException e) {
                throw new QhCommunicationException("Unable to process your request. Please try after some time.");
            }
        }

        if (lastException != null) {
            // In case of server communication error.
            throw new QhServerCommunicationException("Unable to reach Quick Heal Activation Server. Please try again later.");
        }

        return null;
    }

    public void disconnect()
    {
        // Does nothing when no connection was ever created; any exception from disconnecting is
        // swallowed, so it can be called more than once.
        if (mConnection != null) {
            try {
                mConnection.disconnect();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Runs when the garbage collector finalizes the instance; the parent's finalize is called
     * before disconnecting.
     */
    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();

        // ensure disconnection in every case
        disconnect();
    }

    /**
     * Returns true only for a 200 status; timeout applies to connecting only, and any I/O failure,
     * including a malformed url, gives false.
     */
    public static final boolean isReachable(String url, int timeout) {
        boolean reachable = false;

        HttpURLConnection connection = null;
        try {
            URL siteURL = new URL(url);
            connection = (HttpURLConnection) siteURL.openConnection();
            connection.setRequestProperty("User-Agent", "Android Application");
            // Asks the server to close the socket after the response instead of keeping it for
            // reuse.
            connection.setRequestProperty("Connection", "close");
            connection.setConnectTimeout(timeout);
            connection.connect();

            if (HttpURLConnection.HTTP_OK == connection.getResponseCode()){
                reachable = true;
            }
        } catch (IOException e) {
            reachable = false;
        } finally {
            if (connection != null) {
                // Runs on both outcomes so the connection is always released before returning.
                connection.disconnect();
            }
        }

        return reachable;
    }
}
