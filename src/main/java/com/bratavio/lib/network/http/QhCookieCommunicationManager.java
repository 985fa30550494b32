/*
 * Sends HTTP GET and POST requests through HttpURLConnection, retrying each request up to a set
 * number of times, and carries one session cookie from each successful response into later
 * requests. Every public request method builds a fresh connection via generateConnectionRequest,
 * which applies the timeouts, the caller's headers and the stored cookie. It then sends any body,
 * reads the status with fetchResponse or fetchStreamResponse, and on success calls updateCookie.
 * Timeouts move on to the next attempt, while unknown hosts and other I/O errors end the call at
 * once. All requests on one instance share mConnection and mCookie, so calls must not overlap.
 */
package com.bratavio.lib.network.http;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QhCookieCommunicationManager extends QhBaseCommunicationManager {

	/**
	 * Connect timeout in milliseconds, handed to setConnectTimeout on each new connection.
	 */
	private int connectionTimeout;

	/**
	 * Read timeout in milliseconds, applied after the headers and cookie are set on each
	 * connection.
	 */
	private int readTimeout;

	/**
	 * Total number of attempts, not extra ones: 1 means a single try, and 0 or less runs no
	 * attempt, so the String and response methods return null.
	 */
	private int retries;

	/**
	 * Connection of the attempt in progress, replaced at the start of every attempt and read
	 * afterwards for status, headers and cookie.
	 */
	private HttpURLConnection mConnection;

	/**
	 * Raw value of the first Set-Cookie header from the last successful response, sent back as the
	 * Cookie header; null until one arrives.
	 */
	private String mCookie;

	public QhCookieCommunicationManager() {
		// Defaults are a 120000 ms (two minute) timeout, one attempt and no trusted-connection
		// handling.
		this(false, 120000, 1);
	}

	public QhCookieCommunicationManager(final boolean trusted) {
		this(trusted, 120000, 1);
	}

	public QhCookieCommunicationManager(final int connectionTimeout) {
		this(false, connectionTimeout, 1);
	}

	public QhCookieCommunicationManager(final int connectionTimeout,
			final int retries) {
		this(false, connectionTimeout, retries);
	}

	public QhCookieCommunicationManager(final boolean trusted,
			final int connectionTimeout) {
		this(trusted, connectionTimeout, 1);
	}

	public QhCookieCommunicationManager(final boolean trusted,
			final int connectionTimeout, final int retries) {
		// With no separate read timeout given, the connect timeout is reused as the read timeout.
		this(trusted, connectionTimeout, connectionTimeout, retries);
	}

	public QhCookieCommunicationManager(final boolean trusted,
			final int connectionTimeout, final int readTimeout,
			final int retries) {
		this(trusted, connectionTimeout, readTimeout, retries, null, null, null);
	}

	public QhCookieCommunicationManager(final boolean trusted,
			final int connectionTimeout, final int readTimeout,
			final int retries, final String[] keys, final String[] values,
			final String[] params) {
		// keys, values and params go to the base class unchanged; every shorter constructor passes
		// null for all three.
		super(keys, values, params);
		this.connectionTimeout = connectionTimeout;
		this.readTimeout = readTimeout;
		this.retries = retries;
		// handleTrustedConnection from the base class runs only when trusted is true, once, before
		// any request is made.
		if (trusted)
			handleTrustedConnection();
	}

	public String post(final String url, final String data)
			throws QhCommunicationException {
		// Delegates with no extra headers, so only the stored cookie, if any, is added.
		return post(url, null, data);
	}

	public String post(final String url, final Map<String, String> headers,
			final String data) throws QhCommunicationException {
		String returnStr = null;
		QhErrorLog.addEntry("NETWORK", 3,
				"url  : " + url);

		QhErrorLog.addEntry("NETWORK", 3,
				"data  : " + data);
		byte[] postParamBytes = null;
		// getBytes uses the platform default charset; a null body skips the write but the request
		// is still a POST.
		if (data != null)
			postParamBytes = data.getBytes();
		SocketTimeoutException saved = null;
		for (int i = 0; i < retries; i++) {
			try {
				QhErrorLog.addEntry("NETWORK",
						3, "Attempting post try  : "
								+ (i + 1) + " of  " + retries);
				// Setup errors are only logged there; a malformed URL leaves mConnection null,
				// which the check below turns into an exception.
				generatePostConnectionRequest(url, headers);
				if (mConnection == null)
					throw new QhCommunicationException(
							"Unable to process your request. Please try after some time.");

				if (data != null) {
					// getOutputStream opens the connection itself, so connect below has nothing
					// left to do when a body was written.
					OutputStream os = mConnection.getOutputStream();
					os.write(postParamBytes);
					os.close();
				}

				mConnection.connect();

				returnStr = fetchResponse();
				// Null means an unaccepted HTTP status, so the attempt is retried without updating
				// the cookie.
				if (returnStr == null) {
					continue;
				}
				updateCookie();
				return returnStr;
			} catch (SocketTimeoutException e) {
				// A timeout is remembered and the loop moves on, so only timeouts, and not other
				// I/O failures, get another try.
				saved = e;
			} catch (UnknownHostException e) {
				throw new QhServerUnavailableException(
						"Unable to process your request. Please try after some time.");
			} catch (IOException e) {
				throw new QhCommunicationException(
						"Unable to process your request. Please try after some time.");
			} finally {
				// Runs on return and continue as well; the body has already been read into a
				// String, so closing here loses nothing.
				if (mConnection != null)
					mConnection.disconnect();
			}
		}
		// One timeout in any attempt is enough: with retries 3, a timeout then two 500 responses
		// still throws here, while three 500 responses return null.
		if (saved != null) {
			throw new QhServerCommunicationException(
					"Unable to reach Quick Heal Activation Server. Please try again later.");
		}
		return returnStr;
	}

	/**
	 * Same attempt loop as the String variant, but the bytes are written as given with no charset
	 * step, and the body is not logged.
	 */
	public String post(final String url, final Map<String, String> headers,
			final byte[] data) throws QhCommunicationException {
		String returnStr = null;
		QhErrorLog.addEntry("NETWORK", 3,
				"url  : " + url);
		SocketTimeoutException saved = null;
		for (int i = 0; i < retries; i++) {
			try {
				QhErrorLog.addEntry("NETWORK",
						3, "Attempting post try  : "
								+ (i + 1) + " of  " + retries);
				generatePostConnectionRequest(url, headers);
				if (mConnection == null)
					throw new QhCommunicationException(
							"Unable to process your request. Please try after some time.");

				if (data != null) {
					OutputStream os = mConnection.getOutputStream();
					os.write(data);
					os.close();
				}

				mConnection.connect();

				returnStr = fetchResponse();
				if (returnStr == null) {
					continue;
				}
				updateCookie();
				return returnStr;
			} catch (SocketTimeoutException e) {
				saved = e;
			} catch (UnknownHostException e) {
				throw new QhServerUnavailableException(
						"Unable to process your request. Please try after some time.");
			} catch (IOException e) {
				throw new QhCommunicationException(
						"Unable to process your request. Please try after some time.");
			} finally {
				if (mConnection != null)
					mConnection.disconnect();
			}
		}
		if (saved != null) {
			throw new QhServerCommunicationException(
					"Unable to reach Quick Heal Activation Server. Please try again later.");
		}
		return returnStr;
	}

	public QhServerResponse postWithServerResponse(final String url,
			Map<String, String> headers, final String data)
			throws QhCommunicationException {
		QhServerResponse serverResponse = null;
		QhErrorLog.addEntry("NETWORK", 3,
				"url  : " + url);
		QhErrorLog.addEntry("NETWORK", 3,
				"data  : " + data);
		byte[] postParamBytes = null;
		if (data != null) {
			postParamBytes = data.getBytes();
		}
		SocketTimeoutException saved = null;
		for (int i = 0; i < retries; i++) {
			try {
				QhErrorLog.addEntry("NETWORK",
						3, "Attempting post try  : "
								+ (i + 1) + " of  " + retries);
				generatePostConnectionRequest(url, headers);
				if (mConnection == null)
					throw new QhCommunicationException(
							"Unable to process your request. Please try after some time.");

				if (data != null) {
					OutputStream os = mConnection.getOutputStream();
					os.write(postParamBytes);
					os.close();
				}

				mConnection.connect();

				String returnStr = fetchResponse();
				if (returnStr == null) {
					continue;
				}
				updateCookie();
				serverResponse = new QhServerResponse();
				serverResponse.setResponse(returnStr);
				// Status and headers are read before the finally block disconnects, because the
				// return expression is evaluated first.
				serverResponse.setStatus(mConnection.getResponseCode());
				serverResponse.setHeader(mConnection.getHeaderFields());
				return serverResponse;
			} catch (SocketTimeoutException e) {
				saved = e;
			} catch (UnknownHostException e) {
				throw new QhServerUnavailableException(
						"Unable to process your request. Please try after some time.");
			} catch (IOException e) {
				throw new QhCommunicationException(
						"Unable to process your request. Please try after some time.");
			} finally {
				if (mConnection != null)
					mConnection.disconnect();
			}
		}
		if (saved != null) {
			throw new QhServerCommunicationException(
					"Unable to reach Quick Heal Activation Server. Please try again later.");
		}
		// Reached only when no attempt produced an accepted status and none timed out, so the
		// result is null.
		return serverResponse;
	}

	/**
	 * Exceptions are logged and swallowed; callers find out only through mConnection being null.
	 */
	private void generatePostConnectionRequest(final String url,
			final Map<String, String> headers) {
		try {
			generateConnectionRequest(url, headers);
			mConnection.setRequestMethod("POST");
			mConnection.setDoOutput(true);
		} catch (MalformedURLException e) {
			QhErrorLog.addEntry("NETWORK",
					1, "invalid url", e);
		} catch (ProtocolException e) {
			QhErrorLog.addEntry("NETWORK",
					1, "", e);
		} catch (IOException e) {
			QhErrorLog.addEntry("NETWORK",
					1, "", e);
		}
	}

	private void generateConnectionRequest(final String urlStr,
			final Map<String, String> headers) throws IOException {
		// Cleared first so a failure in new URL leaves null rather than the previous attempt's
		// connection.
		mConnection = null;
		URL url = new URL(urlStr);
		mConnection = (HttpURLConnection) url.openConnection();
		mConnection.setConnectTimeout(connectionTimeout);
		if (headers != null) {
			Set<String> keys = headers.keySet();
			if (keys != null) {
				Iterator<String> itr = keys.iterator();

				while (itr.hasNext()) {
					String key = itr.next();
					// setRequestProperty replaces any earlier value, so a caller's Cookie header
					// is overwritten below whenever a cookie is stored.
					mConnection.setRequestProperty(key, headers.get(key));
				}
			}
		}
		if (mCookie != null) {
			mConnection.setRequestProperty("Cookie", mCookie);
		}
		// Set per connection, so this instance follows redirects whatever the class-wide default
		// is.
		mConnection.setInstanceFollowRedirects(true);
		mConnection.setReadTimeout(readTimeout);
	}

	private String fetchResponse() throws IOException {
		try {
			// Only 200 and 300 through 305 count as success; 201, 204 and every 4xx or 5xx code go
			// to the default branch and return null.
			switch (mConnection.getResponseCode()) {
			case 200:
			case 300:
			case 301:
			case 302:
			case 303:
			case 304:
			case 305:
				BufferedReader rd = new BufferedReader(
						new InputStreamReader(mConnection.getInputStream()));
				StringBuilder sb = new StringBuilder();
				String line = null;
				// readLine drops line endings, so a body of "a\nb" comes back as "ab"; decoding
				// uses the platform default charset.
				while ((line = rd.readLine()) != null) {
					sb.append(line);
				}
				rd.close();
				return sb.toString();
			default:
				QhErrorLog.addEntry("NETWORK",
						3,
						"HTTP status: " + mConnection.getResponseCode());
				// Null rather than an exception, so the calling loop treats the status as a
				// retryable miss.
				return null;
			}
		} catch (IOException e) {
			QhErrorLog.addEntry("NETWORK",
					3,
					"exception in retrieving response : ", e);
			// Rethrown after logging, so the caller's catch blocks still sort timeouts from other
			// I/O failures.
			throw e;
		}
	}

	private InputStream fetchStreamResponse() throws IOException {
		try {
			// Accepts the same status codes as fetchResponse but returns the live stream unread;
			// the caller must read and close it.
			switch (mConnection.getResponseCode()) {
			case 200:
			case 300:
			case 301:
			case 302:
			case 303:
			case 304:
			case 305:
				return mConnection.getInputStream();
			default:
				QhErrorLog.addEntry("NETWORK",
						3,
						"HTTP status: " + mConnection.getResponseCode());
				return null;
			}
		} catch (IOException e) {
			QhErrorLog.addEntry("NETWORK",
					3,
					"exception in retrieving response : ", e);
			throw e;
		}
	}

	public String get(String url, final Map<String, String> headers,
			final String data) throws QhCommunicationException {

		String returnStr = null;
		if (data != null) {
			if (!url.endsWith("?")) {
				url = url + "?" + data;
			} else {
				url = url + data;
			}
		}

		SocketTimeoutException saved = null;
		for (int i = 0; i < retries; i++) {

			try {
				// The stream GET methods have no finally block calling disconnect, so their
				// connection stays open after they return.
				generateGetConnectionRequest(url, headers);
				if (mConnection == null)
					throw new QhCommunicationException(
							"Unable to process your request. Please try after some time.");
				mConnection.connect();
				returnStr = fetchResponse();
				if (returnStr == null) {
					continue;
				}
				updateCookie();
				return returnStr;

			} catch (SocketTimeoutException e) {
				saved = e;
			} catch (UnknownHostException e) {
				throw new QhServerUnavailableException(
						"Unable to process your request. Please try after some time.");
			} catch (IOException e) {
				throw new QhCommunicationException(
						"Unable to process your request. Please try after some time.");
			} finally {
				if (mConnection != null)
					mConnection.disconnect();
			}
		}
		if (saved != null)
			throw new QhServerCommunicationException(
					"Unable to reach Quick Heal Activation Server. Please try again later.");
		return returnStr;
	}

	public QhServerResponse getWithServerResponse(String url,
			final Map<String, String> headers, final String data)
			throws QhCommunicationException {
		String returnStr = null;
		// Unlike get, a blank or whitespace-only data string is not appended, so no lone "?" is
		// added.
		if (data != null && !data.trim().equals("")) {
			if (!url.endsWith("?")) {
				url = url + "?" + data;
			} else {
				url = url + data;
			}
		}

		SocketTimeoutException saved = null;
		for (int i = 0; i < retries; i++) {

			try {
				generateGetConnectionRequest(url, headers);
				if (mConnection == null)
					throw new QhCommunicationException(
							"Unable to process your request. Please try after some time.");
				mConnection.connect();
				returnStr = fetchResponse();
				if (returnStr == null) {
					continue;
				}
				updateCookie();

				QhServerResponse serverResponse = new QhServerResponse();
				serverResponse.setResponse(returnStr);
				serverResponse.setStatus(mConnection.getResponseCode());
				serverResponse.setHeader(mConnection.getHeaderFields());
				return serverResponse;
			} catch (SocketTimeoutException e) {
				saved = e;
			} catch (UnknownHostException e) {
				throw new QhServerUnavailableException(
						"Unable to process your request. Please try after some time.");
			} catch (IOException e) {
				throw new QhCommunicationException(
						"Unable to process your request. Please try after some time.");
			} finally {
				if (mConnection != null)
					mConnection.disconnect();
			}
		}
		if (saved != null)
			throw new QhServerCommunicationException(
					"Unable to reach Quick Heal Activation Server. Please try again later.");
		// Returns null instead of returnStr, which is also null whenever the loop ends without
		// success.
		return null;
	}

	private void generateGetConnectionRequest(final String url,
			final Map<String, String> headers) {
		try {
			generateConnectionRequest(url, headers);
			// Only the method is set; setDoOutput stays false, so no body can be written on a GET.
			mConnection.setRequestMethod("GET");
		} catch (MalformedURLException e) {
			QhErrorLog.addEntry("NETWORK",
					1, "invalid url", e);
		} catch (ProtocolException e) {
			QhErrorLog.addEntry("NETWORK",
					1, "", e);
		} catch (IOException e) {
			QhErrorLog.addEntry("NETWORK",
					1, "", e);
		}
	}

	public InputStream getStream(String url, final Map<String, String> headers,
			final String data) throws QhCommunicationException {
		InputStream inputStream = null;
		if (data != null) {
			if (!url.endsWith("?")) {
				url = url + "?" + data;
			} else {
				url = url + data;
			}
		}
		SocketTimeoutException saved = null;
		for (int i = 0; i < retries; i++) {

			try {
				generateGetConnectionRequest(url, headers);
				if (mConnection == null)
					throw new QhCommunicationException(
							"Unable to process your request. Please try after some time.");
				mConnection.connect();
				// The cookie is taken from this response before the stream is handed back, so
				// later requests send it even if the stream is never read.
				inputStream = fetchStreamResponse();
				if (inputStream == null) {
					continue;
				}
				updateCookie();
				return inputStream;
			} catch (SocketTimeoutException e) {
				saved = e;
			} catch (UnknownHostException e) {
				throw new QhServerUnavailableException(
						"Unable to process your request. Please try after some time.");
			} catch (IOException e) {
				throw new QhCommunicationException(
						"Unable to process your request. Please try after some time.");
			}
		}
		if (saved != null)
			throw new QhServerCommunicationException(
					"Unable to reach Quick Heal Activation Server. Please try again later.");
		return inputStream;
	}

	public QhServerResponse getStreamWithServerResponse(String url,
			final Map<String, String> headers, final String data)
			throws QhCommunicationException {
		InputStream inputStream = null;
		if (data != null) {
			if (!url.endsWith("?")) {
				url = url + "?" + data;
			} else {
				url = url + data;
			}
		}
		SocketTimeoutException saved = null;
		for (int i = 0; i < retries; i++) {

			try {
				generateGetConnectionRequest(url, headers);
				if (mConnection == null)
					throw new QhCommunicationException(
							"Unable to process your request. Please try after some time.");
				mConnection.connect();
				inputStream = fetchStreamResponse();
				if (inputStream == null) {
					continue;
				}
				updateCookie();
				QhServerResponse serverResponse = new QhServerResponse();
				// Only the stream is set here, not a String body; the caller reads it while the
				// connection is still open.
				serverResponse.setInputStream(inputStream);
				serverResponse.setStatus(mConnection.getResponseCode());
				serverResponse.setHeader(mConnection.getHeaderFields());
				return serverResponse;
			} catch (SocketTimeoutException e) {
				saved = e;
			} catch (UnknownHostException e) {
				throw new QhServerUnavailableException(
						"Unable to process your request. Please try after some time.");
			} catch (IOException e) {
				throw new QhCommunicationException(
						"Unable to process your request. Please try after some time.");
			}
		}

		if (saved != null) {
			throw new QhServerCommunicationException(
					"Unable to reach Quick Heal Activation Server. Please try again later.");
		}
		// Null after all attempts return unaccepted statuses with no timeout, just as in
		// getStream.
		return null;
	}

	private void updateCookie() {
		// Reached only after a successful fetch, so a null connection here means the call order
		// was broken.
		if (mConnection == null)
			throw new IllegalStateException("Connection is not created");
		Map<String, List<String>> headers = mConnection.getHeaderFields();
		// Only the first Set-Cookie value is kept, with its attributes: "id=5; Path=/" is stored
		// and later sent back as-is, and other cookies in the same response are dropped.
		if (headers.containsKey("Set-Cookie")) {
			List<String> cookies = headers.get("Set-Cookie");
			if (cookies != null && cookies.size() > 0)
				mCookie = cookies.get(0);
		}
	}

	@SuppressWarnings("unused")
	private void clearCookie() {
		mCookie = null;
	}

	public void disconnect() {
		if (mConnection != null) {
			try {
				// Any exception from disconnect is swallowed, so this can be called at any time,
				// including on an already closed connection.
				mConnection.disconnect();
			} catch (Exception e) {

			}
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		disconnect();
	}
}
