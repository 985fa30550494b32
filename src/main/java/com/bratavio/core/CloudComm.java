/*
 * Builds, sends and decodes requests to a remote service. createRequest picks a JSON converter by
 * request id, appends that id's endpoint suffix to the base URL and sets whether the connection is
 * secure, storing both in fields. sendRequestAndGetResponse then compresses and ciphers the JSON,
 * sends it through HttpClient to that stored URL, and deciphers and decompresses the reply;
 * parseResponse turns the reply back into an object with the converter for the same id. So
 * createRequest must run before sendRequestAndGetResponse on the same instance, and the static
 * auth string from setAuthStr is shared by every instance.
 */
package com.bratavio.core;

import java.io.IOException;
import java.util.zip.DataFormatException;

import org.json.JSONException;

public class CloudComm {
	private String host;
	private int port;
	/**
	 * Current request URL: baseUrl plus the suffix chosen by the last createRequest call.
	 */
	private String url;
	/**
	 * Set only by createRequest, where id 1 alone makes it true; it is handed to
	 * HttpClient.initInet.
	 */
	private boolean secure;
	private int timeout;
	private int retryCount;
	private ByteShifter decoder;
	/**
	 * Never reassigned after construction, so each createRequest starts from it.
	 */
	private String baseUrl;
	/**
	 * Static, so one value is shared by all instances; it is passed to every initInet call.
	 */
	private static String authStr;

	public CloudComm(String host, int port, String urlph1, int timeout,
			int retryCount) {
		this.port = port;
		this.host = host;
		this.url = urlph1;
		this.timeout = timeout;
		this.retryCount = retryCount;
		this.baseUrl = new String(urlph1);
		this.secure = false;
		decoder = new ByteShifter();
	}

	public String sendRequestAndGetResponse(String request) {
		// Send an encrypted request to Cloud and return decrypted response
		// string
		if (request == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::sendRequestAndGetResponse: Invalid params");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		// The request is compressed and then ciphered; parseSecureResponse2 undoes the reply in
		// the opposite order.
		String encryptedRequest = createSecureRequest2(request);
		if (encryptedRequest == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::sendRequestAndGetResponse: createSecureRequest() returned null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		// Uses the url and secure values left by the latest createRequest call.
		KeyValue encryptedResponse = sendRequestAndGetResponseInternal2(
				encryptedRequest, host, port, url, timeout, retryCount);

		if (encryptedResponse == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::sendRequestAndGetResponse: sendRequestAndGetResponseInternal() returned null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		// A reply whose value is "100", in any letter case, is deciphered with the alternate key;
		// any other value uses the default key. The label holds the ciphered body.
		boolean useAltKey = (encryptedResponse.value
				.compareToIgnoreCase("100") == 0);
		String response = parseSecureResponse2(encryptedResponse.label,
				useAltKey);
		if (response == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::sendRequestAndGetResponse: parseSecureResponse() returned null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		return response;
	}

	public String createRequest(int id, Object objRequest) {
		if (id == -1 || objRequest == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::createRequest: Invalid parameters");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		String request = null;
		JsonConverter objqhReq = null;

		// Reset to the base first; otherwise a second call would stack suffixes, e.g. base+A and
		// then base+A+B.
		url = baseUrl;
		// Ids 1 to 8 each pick a converter and a suffix. The id-to-converter mapping is repeated
		// in parseResponse, so the two switches must change together.
		switch (id) {
		case 2:
			objqhReq = new ScanAppSerializer();
			// decodeString turns the stored text into the suffix that is appended to the base URL.
			url = url.concat(decoder.decodeString("tmfqrzgxhwynfjv4vhdsdup",
					3, 5));
			secure = false;
			break;

		case 6:
			objqhReq = new AppStatsSerializer();
			url = url.concat(decoder.decodeString("tmfqrzgxhwynfjv4dusxwfws",
					3, 5));
			secure = false;
			break;

		case 3:
			objqhReq = new AppInfoRequestSerializer();
			url = url.concat(decoder.decodeString(
					"tmfqrzgxhwynfjv4vfyjdusnqko", 3,
					5));
			secure = false;
			break;

		case 1:
			objqhReq = new RegistrationSerializer();
			url = url.concat(decoder.decodeString("kfqivmdph4ujjnvyufwnrn",
					3, 5));
			secure = true;
			break;

		case 4:
			objqhReq = new DbStatusVersionSerializer();
			url = url.concat(decoder.decodeString(
					"tmfqrzgxhwynfjv4jjwie{hwvnrn", 3,
					5));
			secure = false;
			break;

		case 5:
			objqhReq = new CacheRefreshCodec();
			url = url.concat(decoder.decodeString("tmfqrzgxhwynfjv4ezopvhdn",
					3, 5));
			secure = false;
			break;

		case 7:
			objqhReq = new SecKeySerializer();
			url = url.concat(decoder.decodeString(
					"kfqivmdph4vfyjvjfwhynjy", 3,
					5));
			secure = false;
			break;

		case 8:
			objqhReq = new SafeRequestSerializer();
			url = url.concat(decoder
					.decodeString("tmfqrzgxhwynfjv4vhdssqd~vyrwhfsp",
							3, 5));
			secure = false;
			break;

		}
		// The converter chosen above turns the request object into the JSON string that is
		// returned.
		request = objqhReq.toJson(objRequest);
		if (request == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::createRequest: objqhReq.serializeRequest returned null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		return request;
	}

	public Object parseResponse(int id, String response) {
		if (id == -1 || response == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::parseResponse: Invalid Parameter");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		JsonConverter objqhReq = null;
		Object objRsp = null;
		// Must match the mapping in createRequest, so that a reply is read by the same converter
		// that wrote its request.
		switch (id) {
		case 2:
			objqhReq = new ScanAppSerializer();
			break;
		case 6:
			objqhReq = new AppStatsSerializer();
			break;
		case 3:
			objqhReq = new AppInfoRequestSerializer();
			break;
		case 1:
			objqhReq = new RegistrationSerializer();
			break;
		case 4:
			objqhReq = new DbStatusVersionSerializer();
			break;
		case 5:
			objqhReq = new CacheRefreshCodec();
			break;
		case 7:
			objqhReq = new SecKeySerializer();
			break;
		case 8:
			objqhReq = new SafeRequestSerializer();
			break;

		}

		// A JSONException returns null without writing a log line, unlike the other failure paths.
		try {
			objRsp = objqhReq.fromJson(response);
		} catch (JSONException e) {
			return null;
		}
		if (objRsp == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::parseResponse: objqhReq.deSerializeResponse returned null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		return objRsp;
	}

	private KeyValue sendRequestAndGetResponseInternal2(String encReq,
			String host, int port, String url, int timeout, int retryCount) {
		// A port of -1 counts as missing, just as a null host or url does.
		if (encReq == null || host == null || -1 == port || url == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::sendRequestAndGetResponseInternal: Invalid params");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		// A new HttpClient is made for each call; after initInet succeeds, closeInet runs on each
		// path, whether sending and receiving fail or succeed.
		HttpClient objInet = new HttpClient();

		if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
			try {
				FileUtil.writeLog("CloudComm::sendRequestAndGetResponseInternal: Calling objInet.initInet()");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!objInet.initInet(host, port, url, timeout,
				retryCount, authStr, this.secure)) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::sendRequestAndGetResponseInternal: objInet.initInet() failed");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
			try {
				FileUtil.writeLog("CloudComm::sendRequestAndGetResponseInternal: objInet.initInet() success");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}


		if (!objInet.sendRequest(encReq)) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::sendRequestAndGetResponseInternal: objInet.sendRequest() failed");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			objInet.closeInet();
			return null;
		}

		KeyValue kvPair = objInet.receiveResponse();
		if (kvPair == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::sendRequestAndGetResponseInternal: objInet.receiveResponse() returned null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			objInet.closeInet();
			return null;
		}
		objInet.closeInet();

		return kvPair;
	}

	private String parseSecureResponse2(String encryptedResponse,
			boolean useAltKey) {
		BlowFishCipher blfsh = new BlowFishCipher();
		if (encryptedResponse == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::parseSecureResponse: Invalid params");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		// The key choice comes from the reply's value, as set up in sendRequestAndGetResponse.
		blfsh.setUseAlternateKey(useAltKey);
		byte[] decryptedResponse = blfsh.decrypt(encryptedResponse);

		try {
			// Decompression works on the deciphered bytes; malformed zlib data raises
			// DataFormatException, which is turned into null.
			String decompressedResponse = ZlibUtil.decompress(decryptedResponse);
			return decompressedResponse;
		} catch (IOException e) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::parseSecureResponse: IOException in ZlibComp.decompress()");
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			return null;
		} catch (DataFormatException e) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::parseSecureResponse: DataFormatException in ZlibComp.decompress()");
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			return null;
		}
	}

	private String createSecureRequest2(String request) {
		BlowFishCipher blfsh = new BlowFishCipher();
		if (request == null) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::createSecureRequest: Invalid params");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		// Requests always use the default key; only replies can switch to the alternate one.
		blfsh.setUseAlternateKey(false);
		byte[] compressedRequest = null;

		try {
			compressedRequest = ZlibUtil.compress(request);
		} catch (IOException e) {
			if (ApiConstants.isLoggingEnabled) {
				try {
					FileUtil.writeLog("CloudComm::createSecureRequest: exception in ZlibComp.compress()");
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			return null;
		}
		String encryptretval = blfsh.encrypt(compressedRequest);
		return encryptretval;
	}

	/**
	 * Must be called before sending for the auth string to reach initInet, and the change affects
	 * every instance.
	 */
	public static void setAuthStr(String aStr) {
		authStr = aStr;
	}

	public static String getAuthStr() {
		return authStr;
	}

}
