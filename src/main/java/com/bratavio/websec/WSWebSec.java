/*
 * Decides whether a URL should be allowed by running it through a fixed chain of checks: an
 * internal allow list, user-restricted sites, a local browsing-protection database, a local
 * anti-phishing database, category IDs returned by WebCat, and the user's category and exception
 * settings. WSInitWebSecurity validates its input and starts a background WSInitThread, which
 * loads categories, checksum-sorted index tables and allow lists through WSUtil and then
 * initializes WebCat. Only after the category, index and WebCat steps succeed does that thread set
 * the volatile m_bInitFlag, which WSScanURL, the setters and WSGetCategories require. WSScanURL
 * reports its verdict as an integer code in WSResult and its own failures in WSError.
 * WSDeInitWebSecurity waits for the loader thread and releases the loaded tables, and
 * WSUpdateArrived chains deinit and init with the saved settings to reload data.
 */
package com.bratavio.websec;

import android.content.Context;
import android.util.Log;

import com.bratavio.core.Logger2;

import java.util.ArrayList;
import java.util.LinkedList;

public class WSWebSec {
	/**
	 * Static so that WSUpdateArrived can pass the values from the last WSInitWebSecurity call into
	 * the next one; every call to WSInitWebSecurity overwrites both, and all instances share them.
	 */
	public static String ucAlternateServerBin;
	public static String ucAlternateServer;
	private static final String CLASS_LOG_TAG = "WSWebSec : ";
	/**
	 * Category ID that IsCatMalicious looks for among the WebCat results; IsCatBlocked skips it,
	 * so a URL in this category is handled by the browsing-protection branch of WSScanURL rather
	 * than by category restriction.
	 */
	private static final int MALICIOUS_CATEGORY = 2;
	/**
	 * Category ID that IsAntiPhishingCategory looks for; like the malicious ID, it is skipped by
	 * IsCatBlocked so that phishing protection, not category restriction, decides the verdict.
	 */
	private static final int ANTIPHISING_CATEGORY = 3;
	/* Forward slash character used while trimming URLs. */
	private static final char FORWARD_SLASH_STR = '/';

	/**
	 * Feature switches read on every WSScanURL call; WSInitWebSecurity sets them, and after that
	 * they change only through the WSSet* methods, which refuse to act before initialization
	 * completes.
	 */
	private boolean m_bBrowsingProtection;
	private boolean m_bPhishingProtection;
	private boolean m_bRestrictCategory;
	private boolean m_bRestrictWebsites;

	/* Reference of Context is required to create object of WebCat class. */
	private Context m_objContext;

	/*
	 * Path of the module directory from which categories, settings and white
	 * lists are read.
	 */
	private String m_strModulePath = null;

	/*
	 * Contains list of web site categories in the form of WSCategory objects.
	 */
	private WSCategory[] m_objarrWSCategories = null;
	private WSError m_objWSError; /*
								 * to return error code when public functions
								 * are called.
								 */
	/*
	 * Flag passed to WebCat while initializing it.
	 */
	private boolean m_startTimerValueFlag = true;

	/*
	 * List of user specified URLs that are white listed for Browser and Phishing
	 * protection.
	 */
	private ArrayList<String> m_alBPUserWLUrls = null;

	/* index given to next entry in m_alBPUserWLUrls. */
	private int m_iBPUserWLIndex = 0;
	/*
	 * Contains list of user specified URLs those are restricted for access in
	 * restrict website feature. Each object in the array contains domain name,
	 * url path and protocol name.
	 */
	private QHURL[] m_objarrWSRestrictedWebsites = null;

	/*
	 * Contains list of user restricted URLs in string format. It is used to
	 * initialize web security again when an update arrives.
	 */
	private String[] m_strarrWSRestrictedWebsites = null;

	/*
	 * Contains list of user specified URLs those are white listed in restrict
	 * category feature. Each object in the array contains domain name, url path
	 * and protocol name.
	 */
	private QHURL[] m_objarrWSExcludedWebsites = null;

	/*
	 * Contains list of user excluded URLs in string format. It is used to
	 * initialize web security again when an update arrives.
	 */
	private String[] m_strarrWSExcludedWebsites = null;
	/*
	 * contains initialization status
	 * 1-completed
	 * 2-not done
	 * 3-failed
	 * 4-in progress
	 * 5-already initailised
	 */
	int m_iInitStatus = 2;
	
	/*
	 * This class contains utility methods required for operations like reading
	 * categories from mapping file, writing categories to mapping file and
	 * reading settings files.
	 */
	private WSUtil m_objWSUtil = null;

	/*
	 * Object of WebCat class is used to get category IDs for a URL provided by
	 * user.
	 */
	private WebCat m_objWebCat = null;

	/* Internal white list checked before any other scan. */
	private WSWhiteList m_objQHWSWhiteList = null;

	/* Internal white list used for browsing and phishing protection. */
	private WSWhiteList m_objBPWSWhiteList = null;

	/*
	 * Thread object to spawn a new thread to load mapping file into memory.
	 */
	private Thread m_objWSInitThread = null;

	/**
	 * Set to true only as the last step of a successful WSInitThread.run, and cleared by deinit
	 * and at the start of each init. Because the field is volatile, a thread that reads true also
	 * sees every table the loader thread assigned before that write, which is why the flag is
	 * written after all loading steps.
	 */
	private volatile boolean m_bInitFlag = false;

	/*
	 * Browsing protection index entries, searched by domain checksum.
	 */
	private BrowsingProtectionIndexEntry[] m_objarrBrowsingProtectionIndexEntry = null;

	/*
	 * Anti-phishing domain index entries, searched by domain checksum.
	 */
	private AntiPhishingDomainIndexEntry[] m_objarrAntiPhishingDomainIndexEntry = null;

	/**
	 * WebCat is created here so that isWeCatInit and executeOperation have an object before any
	 * initialization; WSDeInitWebSecurity drops it, and WSInitWebSecurity builds a new one when it
	 * finds the field null.
	 */
	public WSWebSec(Context objContext) {
		m_objContext = objContext;
		m_objWebCat = new WebCat(m_objContext);
	}

	/**
	 * Looks for any user-allowed entry, with one trailing slash removed, inside strUrl. Entries
	 * come from WSWhiteListURL already in schemeless FormatUrl form, and WSScanURL passes the URL
	 * in the same form, so both sides are compared without the scheme. Empty entries are skipped,
	 * and an exception during the scan is logged and treated as not found.
	 */
	private boolean CheckBPUserWhitelist(String strUrl) {
		int iIndex = 0;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry CheckBPUserWhitelist");
		}

		if (null == strUrl || null == m_alBPUserWLUrls
				|| 0 == m_alBPUserWLUrls.size()) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "Invalid input parameter or BP user WL is empty.");
			}
			return false;
		}
		try {
			for (String strBPUserWLUrl : m_alBPUserWLUrls) {
				int iBPUserWLUrlLength = strBPUserWLUrl.length();
				if (0 == iBPUserWLUrlLength) {
					continue;
				}

				iIndex = iBPUserWLUrlLength - 1;
				if (FORWARD_SLASH_STR == strBPUserWLUrl.charAt(iIndex)) {
					strBPUserWLUrl = strBPUserWLUrl.substring(0, iIndex);
				}
				// indexOf finds the entry anywhere in the URL; the startsWith test below then
				// accepts the hit, which holds for example when the entry sits at index 0 of the
				// URL.
				iIndex = strUrl.indexOf(strBPUserWLUrl);
				if (-1 != iIndex) {
					if (true == strUrl.startsWith(strUrl.substring(iIndex))) {
						if (Logger2.loggingEnabled) {
							Logger2.logMessage(
									"WEBSEC",
									Log.DEBUG,
									CLASS_LOG_TAG
											+ "URL is found in BP user WL.");
						}
						if (Logger2.loggingEnabled) {
							Logger2.logMessage("WEBSEC", Log.DEBUG,
									CLASS_LOG_TAG + "Exit");
						}
						return true;
					}
				}
			}// end for
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception occurred. " + e);
			}
			return false;
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "URL is not found in BP user WL.");
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return false;
	}

	/**
	 * Scans the first m_lURLCount entries of the internal list loaded by WSInitThread. WSScanURL
	 * consults it only after the URL's WebCat categories mark it malicious or phishing, and a hit
	 * there yields result code 8. Each entry is trimmed, one leading '*' and one trailing slash
	 * are removed, and the rest is searched for in the URL.
	 */
	private boolean CheckInBPInternalWhiteList(String strURL) {
		int iIndex = 0;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry CheckInBPInternalWhiteList");
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Exit");
		}

		if (null == strURL || null == m_objBPWSWhiteList
				|| null == m_objBPWSWhiteList.m_strarrURL) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "Invalid input URL or BP internal WL may not be initialized.");
			}
			return false;
		}
		try {
			for (long i = 0; i < m_objBPWSWhiteList.m_lURLCount; i++) {
				String strBPWLURL = m_objBPWSWhiteList.m_strarrURL[(int) i];
				if (null == strBPWLURL) {
					continue;
				}
				strBPWLURL = strBPWLURL.trim();
				if ('*' == strBPWLURL.charAt(0)) {
					strBPWLURL = strBPWLURL.substring(1);
				}
				iIndex = strBPWLURL.length();
				if (iIndex > 0) {
					--iIndex;
					if (FORWARD_SLASH_STR == strBPWLURL.charAt(iIndex)) {
						strBPWLURL = strBPWLURL.substring(0, iIndex);
					}
					iIndex = strURL.indexOf(strBPWLURL);
					if (-1 != iIndex) {
						String strcompareString = null;

						strcompareString = strURL.substring(iIndex);
						// The original entry minus its first character starts with the stripped
						// pattern when the entry began with '*', so wildcard entries are accepted
						// wherever they occur in the URL. Example: entry '*ads.example.com/' gives
						// the pattern 'ads.example.com', and 'cdn.ads.example.com/x' contains it
						// at index 4, so it matches.
						if (true == (m_objBPWSWhiteList.m_strarrURL[(int) i]
								.trim().substring(1)).startsWith(strBPWLURL)) {
							if (strcompareString != null) {
								if (Logger2.loggingEnabled) {
									Logger2
											.logMessage(
													"WEBSEC",
													Log.DEBUG,
													CLASS_LOG_TAG
															+ "URL is found in BP internal WL.");
								}
								if (Logger2.loggingEnabled) {
									Logger2.logMessage("WEBSEC", Log.DEBUG,
											CLASS_LOG_TAG + "Exit");
								}
								return true;
							}
						} else {
							if (true == strURL.startsWith(strcompareString)) {
								if (Logger2.loggingEnabled) {
									Logger2
											.logMessage(
													"WEBSEC",
													Log.DEBUG,
													CLASS_LOG_TAG
															+ "URL is found in BP internal WL.");
								}
								if (Logger2.loggingEnabled) {
									Logger2.logMessage("WEBSEC", Log.DEBUG,
											CLASS_LOG_TAG + "Exit");
								}
								return true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception occurred. " + e);
			}
			return false;
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "URL is not found in BP internal WL.");
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return false;
	}

	/**
	 * Uses the same matching rules as CheckInBPInternalWhiteList but reads m_objQHWSWhiteList, and
	 * it also skips entries that are blank once the '*' is removed. WSScanURL calls it before any
	 * other check, and a hit ends the scan with result code 9 whatever the feature switches say.
	 * It returns false while m_objWSUtil is null, which is the state after deinit.
	 */
	private boolean CheckInPCInternalWhiteList(String strURL) {
		int iIndex = 0;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry CheckInPCInternalWhiteList");
		}

		if (null == strURL) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "Invalid input parameter.");
			}
			return false;
		}

		if (null == m_objWSUtil
				|| null == m_objQHWSWhiteList
				|| null == m_objQHWSWhiteList.m_strarrURL) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "QH internal WL may not be initialized.");
			}
			return false;
		}

		try {
			for (long i = 0; i < m_objQHWSWhiteList.m_lURLCount; i++) {
				String strQHWLURL = m_objQHWSWhiteList.m_strarrURL[(int) i];

				if (null == strQHWLURL) {
					continue;
				}
				strQHWLURL = strQHWLURL.trim();

				if ('*' == strQHWLURL.charAt(0)) {
					strQHWLURL = strQHWLURL.substring(1);
				}

				// A lone '*' leaves an empty pattern; it is skipped here, and the length test
				// below would also refuse it.
				if ((null == strQHWLURL)
						|| (true == strQHWLURL.trim().equals(""))) {
					continue;
				}

				iIndex = strQHWLURL.length();
				if (iIndex > 0) {
					--iIndex;
					if (FORWARD_SLASH_STR == strQHWLURL.charAt(iIndex)) {
						strQHWLURL = strQHWLURL.substring(0, iIndex);
					}
					iIndex = strURL.indexOf(strQHWLURL);
					if (-1 != iIndex) {
						String strcompareString = null;

						strcompareString = strURL.substring(iIndex);
						if (true == (m_objQHWSWhiteList.m_strarrURL[(int) i]
								.trim().substring(1)).startsWith(strQHWLURL)) {
							if (strcompareString != null) {
								if (Logger2.loggingEnabled) {
									Logger2
											.logMessage(
													"WEBSEC",
													Log.DEBUG,
													CLASS_LOG_TAG
															+ "URL is found in QH internal WL.");
								}
								if (Logger2.loggingEnabled) {
									Logger2.logMessage("WEBSEC", Log.DEBUG,
											CLASS_LOG_TAG + "Exit");
								}
								return true;
							}
						} else {
							if (true == strURL.startsWith(strcompareString)) {
								if (Logger2.loggingEnabled) {
									Logger2
											.logMessage(
													"WEBSEC",
													Log.DEBUG,
													CLASS_LOG_TAG
															+ "URL is found in QH internal WL.");
								}
								if (Logger2.loggingEnabled) {
									Logger2.logMessage("WEBSEC", Log.DEBUG,
											CLASS_LOG_TAG + "Exit");
								}
								return true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception occurred. " + e);
			}
			return false;
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "URL is not found in QH internal WL.");
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return false;
	}

	/**
	 * Matches the URL parts from WSScanURL against the parsed restricted list built by
	 * ConvertURLsInWSFormat. The domain must match exactly, ignoring case, or as a subdomain; then
	 * the protocol must match, ignoring case; then an entry with no path or the path '/' blocks
	 * the whole site, and otherwise the URL path must start with the entry path. Returns false
	 * when the list has not been built.
	 */
	private boolean CheckInUserRestrictedList(String strProtocolName,
			String strDomainName, String strURLPath) {
		int index = 0;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry CheckInUserRestrictedList");
		}
		if (null == strProtocolName || null == strDomainName
				|| null == strURLPath || null == m_objarrWSRestrictedWebsites) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "Invalid input parameter or restricted website list is empty.");
			}
			return false;
		}

		for (index = 0; index < m_objarrWSRestrictedWebsites.length; index++) {
			if ((null == m_objarrWSRestrictedWebsites[index])
					|| (null == m_objarrWSRestrictedWebsites[index].m_strDomainName)) {
				continue;
			}
			// the domain name is a subdomain of the restricted domain name.
			boolean contains = strDomainName.endsWith("."
					+ m_objarrWSRestrictedWebsites[index].m_strDomainName.toLowerCase());
			// A subdomain meets the same protocol and path checks as the domain itself.
			if (contains || true == strDomainName
					.equalsIgnoreCase(m_objarrWSRestrictedWebsites[index].m_strDomainName)) {
				if (true == strProtocolName
						.equalsIgnoreCase(m_objarrWSRestrictedWebsites[index].m_strProtocolName)) {
					// The path check is a plain prefix test: the entry path '/games'
					// (ConvertURLsInWSFormat has already removed the trailing slash from
					// '/games/') matches '/games/chess' and also '/gamesroom'.
					if ((null == m_objarrWSRestrictedWebsites[index].m_strURLPath)
							|| (true == m_objarrWSRestrictedWebsites[index].m_strURLPath
									.equals("/"))) {
						if (Logger2.loggingEnabled) {
							Logger2
									.logMessage(
											"WEBSEC",
											Log.DEBUG,
											CLASS_LOG_TAG
													+ "URL is found in restricted website list.");
						}
						return true;
					} else if ((null != m_objarrWSRestrictedWebsites[index].m_strURLPath)
							&& (null != strURLPath)
							&& (true == strURLPath
									.startsWith(m_objarrWSRestrictedWebsites[index].m_strURLPath))) {
						if (Logger2.loggingEnabled) {
							Logger2
									.logMessage(
											"WEBSEC",
											Log.DEBUG,
											CLASS_LOG_TAG
													+ "URL is found in restricted website list.");
							Logger2.logMessage("WEBSEC", Log.DEBUG,
									CLASS_LOG_TAG + "Exit");
						}
						return true;
					}
				}
			}
		}// end for

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "URL is not found in restricted website list.");
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Exit");
		}
		return false;
	}

	private boolean CheckInWebCatExceptionList(String strProtocolName,
			String strDomainName, String strURLPath) {
		int index = 0;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry CheckInWebCatExceptionList");
		}

		if (null == strProtocolName || null == strDomainName
				|| null == strURLPath || null == m_objarrWSExcludedWebsites
				|| 0 == m_objarrWSExcludedWebsites.length) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "Invalid input parameter or exception list is empty.");
			}
			return false;
		}

		for (index = 0; index < m_objarrWSExcludedWebsites.length; index++) {
			if ((null == m_objarrWSExcludedWebsites[index])
					|| (null == m_objarrWSExcludedWebsites[index].m_strDomainName)) {
				continue;
			}

			if ((null != m_objarrWSExcludedWebsites[index].m_strDomainName)
					&& (null != strDomainName)
					&& (true == strDomainName
							.equalsIgnoreCase(m_objarrWSExcludedWebsites[index].m_strDomainName))) {
				if (true == strProtocolName
						.equalsIgnoreCase(m_objarrWSExcludedWebsites[index].m_strProtocolName)) {
					if ((null == m_objarrWSExcludedWebsites[index].m_strURLPath)
							|| (true == m_objarrWSExcludedWebsites[index].m_strURLPath
									.equals("/"))) {
						if (Logger2.loggingEnabled) {
							Logger2
									.logMessage(
											"WEBSEC",
											Log.DEBUG,
											CLASS_LOG_TAG
													+ "URL is found in exception list.");
						}
						if (Logger2.loggingEnabled) {
							Logger2.logMessage("WEBSEC", Log.DEBUG,
									CLASS_LOG_TAG + "Exit");
						}
						return true;
					} else if ((null != m_objarrWSExcludedWebsites[index].m_strURLPath)
							&& (null != strURLPath)
							&& (true == strURLPath
									.startsWith(m_objarrWSExcludedWebsites[index].m_strURLPath))) {
						if (Logger2.loggingEnabled) {
							Logger2
									.logMessage(
											"WEBSEC",
											Log.DEBUG,
											CLASS_LOG_TAG
													+ "URL is found in exception list.");
							Logger2.logMessage("WEBSEC", Log.DEBUG,
									CLASS_LOG_TAG + "Exit");
						}
						return true;
					}
				}// end if
			}
		}// end for

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "URL is not found in exception list.");
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return false;
	}

	/**
	 * Parses every user-supplied URL string with QHURL into the protocol, domain and path form
	 * that the two list checks compare against, one output slot per input. One trailing slash is
	 * cut from paths longer than one character, so '/news/' becomes '/news' while '/' stays '/'.
	 * An exception while parsing any element discards the whole result and returns null, and null
	 * or empty input also gives null; the list checks treat null as no list.
	 */
	private QHURL[] ConvertURLsInWSFormat(String[] strURLs) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "WSWebSec::ConvertURLsInWSFormat");
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Exit");
		}

		if ((null == strURLs) || (0 == strURLs.length)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			return null;
		}
		QHURL[] objarrWSFormatedURL = new QHURL[strURLs.length];

		for (int i = 0; i < strURLs.length; i++) {
			int iIndex = 0;

			try {
				objarrWSFormatedURL[i] = new QHURL(strURLs[i]);
				iIndex = objarrWSFormatedURL[i].m_strURLPath.length();
				if (1 < iIndex) {
					--iIndex;
					if (FORWARD_SLASH_STR == objarrWSFormatedURL[i].m_strURLPath
							.charAt(iIndex)) {
						objarrWSFormatedURL[i].m_strURLPath = objarrWSFormatedURL[i].m_strURLPath
								.substring(0, iIndex);
					}
				}

			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
							+ "Exception occurred while separating url. " + e);
				}
				return null;
			}
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return objarrWSFormatedURL;
	}

	/**
	 * Turns backslashes into forward slashes, splits the URL with QHURL and joins the domain and
	 * path again, putting the protocol and '://' in front only when bAddScheme is true and QHURL
	 * found a protocol. Returns null when the input is null, when QHURL throws, or when it yields
	 * no domain or no path. The schemeless form is what the allow-list checks and WSWhiteListURL
	 * use, so stored entries and scanned URLs are compared in the same shape.
	 */
	private String FormatUrl(String strURL, boolean bAddScheme) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry FormatUrl");
		}
		QHURL objWSFormatedURL = null;
		String strFormatedUrl = null;

		if (null == strURL) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			return null;
		}

		try {
			strURL = strURL.replace('\\', FORWARD_SLASH_STR);
			objWSFormatedURL = new QHURL(strURL);
			if ((null != objWSFormatedURL.m_strDomainName)
					&& (null != objWSFormatedURL.m_strURLPath)) {
				strFormatedUrl = objWSFormatedURL.m_strDomainName
						.concat(objWSFormatedURL.m_strURLPath);

				if (true == bAddScheme) {
					if (null != objWSFormatedURL.m_strProtocolName) {
						strFormatedUrl = objWSFormatedURL.m_strProtocolName
								.concat("://").concat(strFormatedUrl);
					}
				}
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception occurred while separating url. " + e);
			}
			return null;
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return strFormatedUrl;
	}

	/**
	 * Looks up names for the WebCat category IDs through WcDbHelper rather than
	 * m_objarrWSCategories; null IDs give null.
	 */
	private ArrayList<WSCategoryName> GetCategoryNameWithId(int[] iarrCategoryID) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry GetAnyCategoryName");
		}
		
		if (null == iarrCategoryID) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter or categories are not loaded in memory.");

			}
			return null;
		}
		return WcDbHelper.getWCByCategoryID(iarrCategoryID);
	}

	/**
	 * Linear scan that is true as soon as any ID equals ANTIPHISING_CATEGORY; null input gives
	 * false. WSScanURL calls it only when phishing protection is on and the malicious test was
	 * negative.
	 */
	private boolean IsAntiPhishingCategory(int[] iarrCategoryID) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry IsAntiPhishingCategory");
		}
		if (null == iarrCategoryID) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			return false;
		}
		for (int index = 0; index < iarrCategoryID.length; index++) {
			if (ANTIPHISING_CATEGORY == iarrCategoryID[index]) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "Invalid input parameter.");
				}
				return true;
			}
		}

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Invalid input parameter.");
		}
		return false;
	}

	/**
	 * Compares every WebCat ID with every loaded category and is true on the first ID whose
	 * category has m_bAllow false, except the malicious and anti-phishing IDs, which are left to
	 * the other branches of WSScanURL. Example: IDs {2, 7} with both categories disallowed: 2 is
	 * skipped and 7 gives true, while IDs {2} alone give false. Returns false when categories are
	 * not loaded, so a failed reload in WSSetCategory turns category blocking off.
	 */
	private boolean IsCatBlocked(int[] iarrCategoryID) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry IsCatBlocked.");
		}
		if (null == iarrCategoryID || null == m_objarrWSCategories) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "Invalid input parameter or categories are not loaded in memory.");
			}
			return false;
		}
		for (int i = 0; i < iarrCategoryID.length; i++) {
			for (int j = 0; j < m_objarrWSCategories.length; j++) {
				if (null == m_objarrWSCategories[j]) {
					continue;
				}
				if ((iarrCategoryID[i] == m_objarrWSCategories[j].m_iCategoryID)
						&& (false == m_objarrWSCategories[j].m_bAllow)) {
					if (ANTIPHISING_CATEGORY == iarrCategoryID[i]) {
						continue;
					}
					if (MALICIOUS_CATEGORY == iarrCategoryID[i]) {
						continue;
					}
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", Log.DEBUG,
								CLASS_LOG_TAG + "Exit.");
					}
					return true;
				}
			}
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit.");
		}
		return false;
	}

	/**
	 * Linear scan that is true as soon as any ID equals MALICIOUS_CATEGORY; WSScanURL calls it
	 * only while browsing protection is on.
	 */
	private boolean IsCatMalicious(int[] iarrCategoryID) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry IsCatMalicious.");
		}
		if (null == iarrCategoryID) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			return false;
		}
		for (int index = 0; index < iarrCategoryID.length; index++) {
			if (MALICIOUS_CATEGORY == iarrCategoryID[index]) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "Exit.");
				}
				return true;
			}
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit.");
		}
		return false;
	}

	/**
	 * Tests whether the URL path starts with any partial-path entry of one anti-phishing domain
	 * entry. Entries longer than one character lose one trailing slash, and the entry object
	 * itself is rewritten, so the stored list is normalized on first use and later calls see the
	 * trimmed path. Example: '/login/' becomes '/login' and then matches '/login', '/login/x' and
	 * '/login.php', while an entry '/' matches every path that starts with '/'.
	 */
	private boolean SearchForAPPartialURL(
			LinkedList<AntiPhishingPartialUrlList> objAPPartialUrlList,
			String strURLPath) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry SearchForAPPartialURL");
		}
		int iIndex = 0;

		if (null == objAPPartialUrlList || null == strURLPath) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			return false;
		}

		for (AntiPhishingPartialUrlList objarrAPPartialUrl : objAPPartialUrlList) {
			if (null == objarrAPPartialUrl) {
				continue;
			}
			if (null == objarrAPPartialUrl.m_strURLPath) {
				continue;
			}
			iIndex = objarrAPPartialUrl.m_strURLPath.length();
			if (0 == iIndex) {
				continue;
			}

			if (1 < iIndex) {
				--iIndex;
				if (FORWARD_SLASH_STR == objarrAPPartialUrl.m_strURLPath
						.charAt(iIndex)) {
					objarrAPPartialUrl.m_strURLPath = objarrAPPartialUrl.m_strURLPath
							.substring(0, iIndex);
				}
			}
			if ((null != objarrAPPartialUrl.m_strURLPath)
					&& (true == strURLPath
							.startsWith(objarrAPPartialUrl.m_strURLPath))) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "Exit.");
				}
				return true;
			}
		}// end for

		if (Logger2.loggingEnabled) {
			Logger2
					.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "URL path is not found in AP partial URL list.");
		}
		return false;
	}

	/**
	 * Applies the same prefix test as SearchForAPPartialURL to one browsing-protection entry's
	 * list, with the same in-place trailing-slash trimming. A match is reported through objResult:
	 * m_bRet becomes true and m_object gets the entry's m_strVirusName, which WSScanURL later
	 * copies into WSVirusName. objResult is reset to no match first, so an earlier result does not
	 * carry over.
	 */
	private boolean SearchForBPPartialURL(
			LinkedList<BrowsingProtectionPartialUrlList> objarrphpbrowserindexentry,
			String strURLPath, Result objResult) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "ENTRY SearchForBPPartialURL.");
		}
		if (null == objResult) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								Log.DEBUG,
								CLASS_LOG_TAG
										+ "Invalid input parameter objResult.");
			}
			return false;
		}
		objResult.m_bRet = false;
		objResult.m_object = null;
		int iIndex = 0;
		if (null == objarrphpbrowserindexentry || null == strURLPath) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			return false;
		}
		for (BrowsingProtectionPartialUrlList objpartialurl : objarrphpbrowserindexentry) {
			if (null == objpartialurl) {
				continue;
			}
			if (null == objpartialurl.m_strURLPath) {
				continue;
			}
			iIndex = objpartialurl.m_strURLPath.length();
			if (0 == iIndex) {
				continue;
			}
			if (1 < iIndex) {
				--iIndex;
				if (FORWARD_SLASH_STR == objpartialurl.m_strURLPath
						.charAt(iIndex)) {
					objpartialurl.m_strURLPath = objpartialurl.m_strURLPath
							.substring(0, iIndex);
				}
			}
			if ((null != objpartialurl.m_strURLPath)
					&& (true == strURLPath.startsWith(objpartialurl.m_strURLPath))) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "Exit.");
				}
				objResult.m_bRet = true;
				objResult.m_object = objpartialurl.m_strVirusName;
				return true;
			}
		}// end for
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit.");
		}
		return true;
	}

	/**
	 * Binary search over the anti-phishing index, which must be sorted by checksum in descending
	 * order, so a checksum smaller than the middle entry moves the search to the right half.
	 * Returns the index of some entry with the checksum, not necessarily the first of a run of
	 * equal ones, or -1 when there is none or nothing is loaded. Example: checksums [90, 70, 50,
	 * 30], looking for 30: mid 1 (70) sets first to 2, mid 2 (50) sets first to 3, and mid 3 hits
	 * and returns 3.
	 */
	private int SearchInAPIndexList(long lChecksum) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry SearchInAPIndexList");
		}
		int iIndex = -1;
		int iLastIndex = 0;
		int iFirstIndex = 0;

		if ((null == m_objarrAntiPhishingDomainIndexEntry)
				|| (0 == m_objarrAntiPhishingDomainIndexEntry.length)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Anti-phishing local database is not loaded in memory.");
			}
			return -1;
		}

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "m_objarrAntiPhishingDomainIndexEntry size="
					+ m_objarrAntiPhishingDomainIndexEntry.length);
		}
		iFirstIndex = 0;
		iLastIndex = m_objarrAntiPhishingDomainIndexEntry.length - 1;

		/* entries are sorted by checksum in descending order. */
		while (iFirstIndex <= iLastIndex) {
			iIndex = (iLastIndex + iFirstIndex) / 2;
			if (lChecksum < m_objarrAntiPhishingDomainIndexEntry[iIndex].m_lChecksum) {
				iFirstIndex = iIndex + 1;
			} else if (lChecksum > m_objarrAntiPhishingDomainIndexEntry[iIndex].m_lChecksum) {
				iLastIndex = iIndex - 1;
			} else {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "SearchInAPIndexList Exit. iIndex= " + iIndex);
				}
				return iIndex;
			}
		}// end while
		iIndex = -1;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "SearchInAPIndexList Exit. iIndex= " + iIndex);
		}
		return iIndex;
	}

	/**
	 * Runs the same descending binary search as SearchInAPIndexList over the browsing-protection
	 * index; those checksums must be sorted the same way or lookups miss.
	 */
	private int SearchInBPIndexList(long lChecksum) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry SearchInBPIndexList.");
		}
		int iIndex = -1;
		int iLastIndex = 0;
		int iFirstIndex = 0;

		if ((null == m_objarrBrowsingProtectionIndexEntry)
				|| (0 == m_objarrBrowsingProtectionIndexEntry.length)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "BP local db is not loaded in memory.");
			}
			return -1;
		}

		iFirstIndex = 0;
		iLastIndex = m_objarrBrowsingProtectionIndexEntry.length - 1;

		/* entries are sorted by checksum in descending order. */
		while (iFirstIndex <= iLastIndex) {
			iIndex = (iLastIndex + iFirstIndex) / 2;
			if (lChecksum < m_objarrBrowsingProtectionIndexEntry[iIndex].m_lChecksum) {
				iFirstIndex = iIndex + 1;
			} else if (lChecksum > m_objarrBrowsingProtectionIndexEntry[iIndex].m_lChecksum) {
				iLastIndex = iIndex - 1;
			} else {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "Exit.");
				}
				return iIndex;
			}
		}// end while

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit.");

		}
		return iIndex = -1;
	}

	/**
	 * Hashes the domain with QHCrc32 and finds an index entry with that checksum. It then steps
	 * back to the start of the run of equal checksums and examines entries from there up to the
	 * found index. An entry whose domain equals the URL's domain, compared case-sensitively,
	 * matches outright when m_bIsDomain is set, and otherwise only when a partial path in its list
	 * is a prefix of the URL path.
	 */
	private boolean SearchURLInAPList(String strDomainName, String strURLPath) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry SearchURLInAPList");
		}
		int iIndex = -1;
		int iFoundIndex = -1;
		int iCount = -1;
		long lChecksum = 0;
		QHCrc32 objQHCrc32;

		if ((null == strDomainName) || (null == strURLPath)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			return false;
		}

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "Invalid input parameter. Domain name: "
					+ strDomainName + ", URL path: " + strURLPath);
		}

		objQHCrc32 = new QHCrc32();
		lChecksum = objQHCrc32.GetStringCrc32(strDomainName);

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "SearchInAPIndexList() lChecksum =" + lChecksum);
		}
		iIndex = SearchInAPIndexList(lChecksum);
		if (-1 == iIndex) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "SearchInAPIndexList() method failed.");
			}
			return false;
		}
		iFoundIndex = iIndex;

		/* case for more than one entry found with same checksum. */
		for (iCount = iIndex - 1; iCount >= 0; iCount--) {
			if (null == m_objarrAntiPhishingDomainIndexEntry[iCount]) {
				continue;
			}
			if (lChecksum != m_objarrAntiPhishingDomainIndexEntry[iCount].m_lChecksum) {
				break;
			}
		}

		for (iCount = iCount + 1; iCount <= iFoundIndex; iCount++) {
			if (null == m_objarrAntiPhishingDomainIndexEntry[iCount]) {
				continue;
			}
			if (null == m_objarrAntiPhishingDomainIndexEntry[iCount].m_strDomain) {
				continue;
			}
			if (strDomainName
					.equals(m_objarrAntiPhishingDomainIndexEntry[iCount].m_strDomain)) {
				if (true == m_objarrAntiPhishingDomainIndexEntry[iCount].m_bIsDomain) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", Log.DEBUG,
								CLASS_LOG_TAG + "Exit.");
					}
					return true;
				} else if (true == SearchForAPPartialURL(
						m_objarrAntiPhishingDomainIndexEntry[iCount].m_objAPPartialUrlList,
						strURLPath)) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", Log.DEBUG,
								CLASS_LOG_TAG + "Exit.");
					}
					return true;
				}
			}
		}// end for

		if (Logger2.loggingEnabled) {
			Logger2
					.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Domain name is not found in AP local db.");
		}
		return false;
	}

	/**
	 * Browsing-protection counterpart of SearchURLInAPList, with the same checksum lookup and
	 * backward walk. It returns a Result whose m_bRet marks a hit and whose m_object carries the
	 * entry's virus name. An index entry with a null domain is accepted for any domain with that
	 * checksum. Every miss and every bad input returns a Result with m_bRet false rather than
	 * null, so callers test m_bRet.
	 */
	private Result SearchURLInBPList(String strDomainName, String strURLPath) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry SearchURLInBPList");
		}
		Result objResult = new Result();
		objResult.m_bRet = false;
		objResult.m_object = null;
		int iIndex = -1;
		int iFoundIndex = -1;
		int iCount = -1;
		long lChecksum = 0;
		QHCrc32 objQHCrc32;

		if ((null == strDomainName) || (null == strURLPath)) {
			if (Logger2.loggingEnabled) {

				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter. Domain name: "
						+ strDomainName + ", URL path: " + strURLPath);
			}
			return objResult;
		}

		objQHCrc32 = new QHCrc32();
		lChecksum = objQHCrc32.GetStringCrc32(strDomainName);

		iIndex = SearchInBPIndexList(lChecksum);
		if (-1 == iIndex) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "SearchInBPIndexList() method failed.");
			}
			return objResult;
		}
		iFoundIndex = iIndex;

		/* case for more than one entry found with same checksum. */
		for (iCount = iIndex - 1; iCount >= 0; iCount--) {
			if (null == m_objarrBrowsingProtectionIndexEntry[iCount]) {
				continue;
			}
			if (lChecksum != m_objarrBrowsingProtectionIndexEntry[iCount].m_lChecksum) {
				break;
			}
		}
		for (iCount = iCount + 1; iCount <= iFoundIndex; iCount++) {
			if (null == m_objarrBrowsingProtectionIndexEntry[iCount]) {
				continue;
			}
			if ((null == m_objarrBrowsingProtectionIndexEntry[iCount].m_strDomain)
					|| strDomainName
							.equals(m_objarrBrowsingProtectionIndexEntry[iCount].m_strDomain)) {
				/* check the URL path in partial URL list. */
				if (('/' == strURLPath.charAt(0)) && (1 < strURLPath.length())
						&& (true == SearchForBPPartialURL(
								m_objarrBrowsingProtectionIndexEntry[iCount].m_objBPPartialUrlList,
								strURLPath, objResult))) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", Log.DEBUG,
								CLASS_LOG_TAG + "Exit.");
					}
					return objResult;
				}
				// For a whole-domain entry, the verdict comes from a partial entry whose path is
				// exactly '/', which supplies the virus name; without such an entry the lookup
				// ends as a miss instead of trying further entries in the run.
				if (true == m_objarrBrowsingProtectionIndexEntry[iCount].m_bIsDomain) {
					/* check if "/" entry found. */
					for (BrowsingProtectionPartialUrlList objBPPartialUrlList : m_objarrBrowsingProtectionIndexEntry[iCount].m_objBPPartialUrlList) {
						if ((null != objBPPartialUrlList.m_strURLPath)
								&& ('/' == objBPPartialUrlList.m_strURLPath
										.charAt(0))
								&& (1 == objBPPartialUrlList.m_strURLPath
										.length())) {
							if (Logger2.loggingEnabled) {
								Logger2.logMessage("WEBSEC", Log.DEBUG,
										CLASS_LOG_TAG + "Exit.");
							}
							objResult.m_bRet = true;
							objResult.m_object = objBPPartialUrlList.m_strVirusName;
							return objResult;
						}
					}// end for
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", 1,
								CLASS_LOG_TAG + "URL is not found in BP local db.");
					}
					return objResult;
				}// end if
			}
		}// end for
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "URL is not found in BP local db.");
		}
		return objResult;
	}

	/**
	 * Reads the category list from the module path with a new WSUtil, independent of any instance
	 * and of initialization state; it returns whatever ReadWCCategories returns, null included.
	 */
	public static WSCategory[] getCategory(String strModulePath) {

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1,
						CLASS_LOG_TAG + " getCategory() path="+strModulePath);
			}
			WSCategory[] objarrWSCategories = null;
			WSUtil m_objWSUtil = new WSUtil(strModulePath);
			
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1,
						CLASS_LOG_TAG + " getCategory() m_objWSUtil="+(null==m_objWSUtil));
			}
			objarrWSCategories = m_objWSUtil.ReadWCCategories(strModulePath);
			if (null == objarrWSCategories) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1,
							CLASS_LOG_TAG + " getCategory() null");
				}
			}else{
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1,
							CLASS_LOG_TAG + " getCategory() not null");
				}
			}
		return objarrWSCategories;
	}

	/**
	 * Waits for a running loader thread before clearing anything, so the loader cannot assign
	 * tables after they are released; an interrupt during the wait is logged and clearing goes on.
	 * WebCat is deinitialized and dropped, the flag goes false, m_iInitStatus goes back to 2 (not
	 * done), and each table is emptied element by element and then set to null. The feature
	 * switches, m_objWSError and the string copies of the restricted and excluded lists are left
	 * as they are. Always returns true.
	 */
	public boolean WSDeInitWebSecurity() {
		InterruptedException objInterruptedException;
		Exception objException;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "Entry WSDeInitWebSecurity.");
		}
		if (null != m_objWSInitThread) {
			try {
				m_objWSInitThread.join();
			} catch (InterruptedException e) {
				objInterruptedException = e;
				if (Logger2.loggingEnabled) {
					Logger2
							.logMessage(
									"WEBSEC",
									Log.WARN,
									CLASS_LOG_TAG
											+ "InterruptedException is thrown by join() method. "
											+ objInterruptedException);
				}
			} catch (Exception e) {
				objException = e;
				if (Logger2.loggingEnabled) {
					Logger2
							.logMessage(
									"WEBSEC",
									Log.WARN,
									CLASS_LOG_TAG
											+ "Exception is thrown by join() method. "
											+ objException);
				}
			}
			m_objWSInitThread = null;
		}
		if (null != m_objWebCat) {
			m_objWebCat.DeInit();
		}
		// From here WSScanURL answers with error 2, because m_iInitStatus is set to 2 on the next
		// step.
		m_bInitFlag = false;
		if(Logger2.loggingEnabled)
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+ "WSDeInitWebSecurity set false");
		m_iInitStatus = 2;
		m_objWebCat = null;
		m_objWSUtil = null;
		m_strModulePath = null;
		m_alBPUserWLUrls = null;
		if (null != m_objBPWSWhiteList) {
			int i = 0;
			// Only the first m_lURLCount slots are cleared, the same bound the lookups use.
			for (i = 0; i < m_objBPWSWhiteList.m_lURLCount; i++) {
				m_objBPWSWhiteList.m_strarrURL[i] = null;
			}
			m_objBPWSWhiteList = null;
		}

		if (null != m_objQHWSWhiteList) {
			int i = 0;
			for (i = 0; i < m_objQHWSWhiteList.m_lURLCount; i++) {
				m_objQHWSWhiteList.m_strarrURL[i] = null;
			}
			m_objQHWSWhiteList = null;
		}
		if (null != m_objarrAntiPhishingDomainIndexEntry) {
			for (int i = 0; i < m_objarrAntiPhishingDomainIndexEntry.length; i++) {
				if (null != m_objarrAntiPhishingDomainIndexEntry[i]) {
					m_objarrAntiPhishingDomainIndexEntry[i].m_strDomain = null;
					m_objarrAntiPhishingDomainIndexEntry[i].m_objAPPartialUrlList = null;
					m_objarrAntiPhishingDomainIndexEntry[i] = null;
				}
			}// end for
			m_objarrAntiPhishingDomainIndexEntry = null;
		}
		if (null != m_objarrBrowsingProtectionIndexEntry) {
			for (int i = 0; i < m_objarrBrowsingProtectionIndexEntry.length; i++) {
				if (null != m_objarrBrowsingProtectionIndexEntry[i]) {
					m_objarrBrowsingProtectionIndexEntry[i].m_strDomain = null;
					m_objarrBrowsingProtectionIndexEntry[i].m_objBPPartialUrlList = null;
					m_objarrBrowsingProtectionIndexEntry[i] = null;
				}
			}// end for
			m_objarrBrowsingProtectionIndexEntry = null;
		}
		if (null != m_objarrWSCategories) {
			for (int i = 0; i < m_objarrWSCategories.length; i++) {
				if (null != m_objarrWSCategories[i]) {
					m_objarrWSCategories[i].m_strCategoryname = null;
					m_objarrWSCategories[i] = null;
				}
			}// end for
			m_objarrWSCategories = null;
		}
		if (null != m_objarrWSExcludedWebsites) {
			for (int i = 0; i < m_objarrWSExcludedWebsites.length; i++) {
				if (null == m_objarrWSExcludedWebsites[i]) {
					continue;
				}
				m_objarrWSExcludedWebsites[i].m_strDomainName = null;
				m_objarrWSExcludedWebsites[i].m_strURLPath = null;
				m_objarrWSExcludedWebsites[i] = null;
			}// end for
			m_objarrWSExcludedWebsites = null;
		}
		if (null != m_objarrWSRestrictedWebsites) {
			for (int i = 0; i < m_objarrWSRestrictedWebsites.length; i++) {
				if (null == m_objarrWSRestrictedWebsites[i]) {
					continue;
				}
				m_objarrWSRestrictedWebsites[i].m_strDomainName = null;
				m_objarrWSRestrictedWebsites[i].m_strURLPath = null;
				m_objarrWSRestrictedWebsites[i] = null;
			}// end for
			m_objarrWSRestrictedWebsites = null;
		}
		if (Logger2.loggingEnabled) {
			try {

				for (int i = 0; i < m_strarrWSRestrictedWebsites.length; i++) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ m_strarrWSRestrictedWebsites[i]);
				}
			} catch (Exception e) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "De init Exception: " + e);
			}
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "WSDeInitWebSecurity Exit.");
		}
		return true;
	}

	/**
	 * Public form of FormatUrl that keeps the protocol in front; returns null on any parse
	 * failure.
	 */
	public String WSFormatUrl(String strURL) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSFormatUrl");
		}
		String strFormatedUrl = FormatUrl(strURL, true);
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return strFormatedUrl;
	}

	/**
	 * Returns copies of the loaded categories. If bDefault is true, the
	 * categories are first reset to their default settings.
	 */
	public WSCategory[] WSGetCategories(boolean bDefault) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSGetCategories");
		}

		if (Logger2.loggingEnabled) {
			Logger2
					.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "m_bInitFlag="
							+ m_bInitFlag
							+ "\n"
							+ "m_objarrWSCategories="
							+ m_objarrWSCategories);
		}

		if (null != m_objarrWSCategories) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "m_objarrWSCategories length="
						+ m_objarrWSCategories.length);
			}
		}

		// Works only after initialization has finished with a non-empty category array; otherwise
		// the method falls through to return null.
		if ((true == m_bInitFlag) && (null != m_objarrWSCategories)
				&& (0 != m_objarrWSCategories.length)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Default: " + bDefault);
			}
			WSCategory[] objarrWSUnsafeCategories = null;
			// Resetting first writes m_bDefault into each in-memory category and then asks WSUtil
			// to store the defaults in the module files. If storing fails or any step throws, null
			// is returned even though the in-memory values have already been reset.
			if (true == bDefault) {
				try {
					/* making settings to default. */
					for (int i = 0; i < m_objarrWSCategories.length; i++) {
						m_objarrWSCategories[i].m_bAllow = m_objarrWSCategories[i].m_bDefault;
					}

					/* set default setting in mapping file. */
					if (false == m_objWSUtil
							.SetDefaultPCSettings(m_strModulePath)) {
						if (Logger2.loggingEnabled) {
							Logger2
									.logMessage("WEBSEC", 1,
											CLASS_LOG_TAG
													+ "Setting parental control default settings failed.");
						}
						return objarrWSUnsafeCategories;
					}
				} catch (Exception e) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
								+ "Exception in WSGetCategories. " + e);
					}
					return objarrWSUnsafeCategories;
				}
			}
			objarrWSUnsafeCategories = new WSCategory[m_objarrWSCategories.length];
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Cnt: "
						+ m_objarrWSCategories.length);
			}
			// Copies are built field by field with the name trimmed, so callers can change the
			// returned objects without touching m_objarrWSCategories; a null slot in the loaded
			// array becomes a default-constructed WSCategory rather than null.
			for (int i = 0; i < m_objarrWSCategories.length; i++) {
				/* creating new object. */
				objarrWSUnsafeCategories[i] = new WSCategory();

				if (null != m_objarrWSCategories[i]) {
					objarrWSUnsafeCategories[i].m_bAllow = m_objarrWSCategories[i].m_bAllow;
					objarrWSUnsafeCategories[i].m_iCategoryID = m_objarrWSCategories[i].m_iCategoryID;

					if (null != m_objarrWSCategories[i].m_strCategoryname) {
						objarrWSUnsafeCategories[i].m_strCategoryname = new String(
								m_objarrWSCategories[i].m_strCategoryname)
								.trim();
					}
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", Log.DEBUG,
								CLASS_LOG_TAG + "Cat: " + i);
						Logger2.logMessage("WEBSEC", Log.DEBUG,
								CLASS_LOG_TAG + "allow: "
										+ objarrWSUnsafeCategories[i].m_bAllow);
						Logger2.logMessage("WEBSEC", Log.DEBUG,
								CLASS_LOG_TAG + "CatID: "
										+ objarrWSUnsafeCategories[i].m_iCategoryID);
						Logger2.logMessage("WEBSEC", Log.DEBUG,
								CLASS_LOG_TAG + "CatName: "
										+ objarrWSUnsafeCategories[i].m_strCategoryname);
					}
				}
			}
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Exit");
			}
			return objarrWSUnsafeCategories;
		}
		if (Logger2.loggingEnabled) {
			Logger2
					.logMessage(
							"WEBSEC",
							1,
							CLASS_LOG_TAG
									+ "Web-security initialization is not done or categories are not loaded into memory.");
		}
		return (WSCategory[]) null;
	}

	/**
	 * Starts initialization of web security in a separate thread.
	 * 
	 * @param strModulePath
	 * @param bBrowsingProtection
	 * @param bPhishingProtection
	 * @param bRestrictCategory
	 * @param bRestrictWebsites
	 * @param strRestrictedWebsites
	 * @param strExcludeWebsites
	 * @param objWSError
	 * @param startTimerValueFlag
	 * @param ucAlternateServerBin
	 * @param ucAlternateServer
	 * @return true/false
	 */
	public boolean WSInitWebSecurity(String strModulePath,
			boolean bBrowsingProtection, boolean bPhishingProtection,
			boolean bRestrictCategory, boolean bRestrictWebsites,
			String[] strRestrictedWebsites, String[] strExcludeWebsites,
			WSError objWSError, boolean startTimerValueFlag,
			String ucAlternateServerBin, String ucAlternateServer) {
		// Stored before any validation, so even a call that is rejected replaces the values that
		// WSUpdateArrived will reuse.
		WSWebSec.ucAlternateServerBin = ucAlternateServerBin;
		WSWebSec.ucAlternateServer = ucAlternateServer;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "strModulePath=" + strModulePath + "\n"
					+ "bBrowsingProtection=" + bBrowsingProtection + "\n"
					+ "bPhishingProtection" + bPhishingProtection + "\n"
					+ "bRestrictCategory=" + bRestrictCategory + "\n"
					+ "strRestrictedWebsites=" + strRestrictedWebsites + "\n"
					+ "strExcludeWebsites=" + strExcludeWebsites + "\n"
					+ "startTimerValueFlag=" + startTimerValueFlag + "\n"
					+ " strAlternateServerBin=" + ucAlternateServerBin + "\n"
					+ " strAlternateServer=" + ucAlternateServer);
		}
		

		// Without objWSError nothing else is checked or changed, apart from marking status 5 when
		// initialization is already complete.
		if (null == objWSError) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter objWSError.");
			}
			if (true == m_bInitFlag) {
				m_iInitStatus = 5;
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Web sec is already initialized.");
				}
			}
			return false;
		}

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "Initialization thread status=" + m_objWSInitThread);
		}

		/* check for web sec initialized. */
		if (true == m_bInitFlag) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Initialization is already done.");
			}
			objWSError.iErrorCode = 5;
			m_iInitStatus = 5;
			return false;
		} else if (null != m_objWSInitThread) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Initialization is not yet done.");
			}
			/* check for thread status. */
			if ((true == m_objWSInitThread.isAlive())
					|| (Thread.State.TERMINATED != m_objWSInitThread.getState())) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Initialization task is going on.");
				}
				objWSError.iErrorCode = 4;
				m_iInitStatus = 4;
				return false;
			}
		}

		// From here the instance counts as in progress and uninitialized, and each early failure
		// below sets error 0 and status 3.
		m_iInitStatus = 4;
		m_bInitFlag = false;
		if(Logger2.loggingEnabled)
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG+ "set init false in WSInitWebSecurity");
		if (null == strModulePath) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter strModulePath.");
			}
			objWSError.iErrorCode = 0;
			m_iInitStatus = 3;
			return false;
		}
		objWSError.iErrorCode = 1;
		m_strModulePath = strModulePath;
		// Appends '/' when it is missing: '/data/websec' becomes '/data/websec/', while
		// '/data/websec/' and an empty path are kept as given.
		if (0 != m_strModulePath.length()) {
			if (FORWARD_SLASH_STR != m_strModulePath.charAt(m_strModulePath
					.length() - 1)) {
				m_strModulePath = m_strModulePath.concat("/");
			}
		}
		m_bBrowsingProtection = bBrowsingProtection;
		m_bPhishingProtection = bPhishingProtection;
		m_bRestrictCategory = bRestrictCategory;
		m_bRestrictWebsites = bRestrictWebsites;
		m_startTimerValueFlag = startTimerValueFlag;

		/* copy user restricted websites into user restricted websites array. */
		if ((null != strRestrictedWebsites)
				&& (0 != strRestrictedWebsites.length)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "strRestrictedWebsites before copying="
						+ strRestrictedWebsites.toString() + "\n" + "its length"
						+ strRestrictedWebsites.length);
			}

			// A null or empty list leaves the previous copy in place. The copy is a new array
			// holding the same String objects, so later changes to the caller's array do not reach
			// it; this is the copy that WSUpdateArrived reuses.
			m_strarrWSRestrictedWebsites = new String[strRestrictedWebsites.length];
			try {

				System.arraycopy(strRestrictedWebsites, 0, m_strarrWSRestrictedWebsites, 0,
						strRestrictedWebsites.length);
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Copying restricted websites list failed.");
				}
				objWSError.iErrorCode = 0;
				m_iInitStatus = 3;
				return false;
			}

		}

		if (Logger2.loggingEnabled) {
			if (null == m_strarrWSRestrictedWebsites) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "In Init Restricted websites:"
						+ m_strarrWSRestrictedWebsites);
			}
			try {
				for (int i = 0; i < m_strarrWSRestrictedWebsites.length; i++) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "restricted categories="
							+ m_strarrWSRestrictedWebsites[i]);
				}
				
			} catch (Exception e) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception: " + e);
			}
		}

		/* copy user excluded websites into user excluded websites array. */
		if ((null != strExcludeWebsites) && (0 != strExcludeWebsites.length)) {
			// Same copying rule as the restricted list: a new array is made only for non-empty
			// input, and otherwise the previous copy stays.
			m_strarrWSExcludedWebsites = new String[strExcludeWebsites.length];
			try {

				System.arraycopy(strExcludeWebsites, 0, m_strarrWSExcludedWebsites, 0,
						strExcludeWebsites.length);
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Copying excluded websites list failed.");
				}
				objWSError.iErrorCode = 0;
				m_iInitStatus = 3;
				return false;
			}
		}

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "In Init Excluded websites:");
			if (null == m_strarrWSExcludedWebsites) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "In Init ExcludedWebsites is null");
			}
			if (null != m_strarrWSExcludedWebsites) {
				for (int i = 0; i < m_strarrWSExcludedWebsites.length; i++) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "exclude web site="
							+ m_strarrWSExcludedWebsites[i]);
				}
			}

		}
		// Kept so that WSUpdateArrived can hand the same error object to the next initialization.
		m_objWSError = objWSError;
		if (null == m_objWebCat) {
			/* WebCat is released by de-initialization, create it again. */
			m_objWebCat = new WebCat(m_objContext);
		}

		/* Create list of BP user white listed URLs. */
		m_alBPUserWLUrls = new ArrayList<String>();

		// A new WSUtil bound to the normalized path, used by the loader thread and later by
		// WSSetCategory and WSGetCategories. The user allow list is recreated empty just above, so
		// URLs added through WSWhiteListURL do not survive a reinitialization, including the one
		// done by WSUpdateArrived.
		m_objWSUtil = new WSUtil(m_strModulePath);

		// The thread gets the caller's arrays, not the copies, and parses them into QHURL form
		// itself. objWSError is the caller's object, so the loader's final code reaches the caller
		// after this method has already returned true.
		m_objWSInitThread = new Thread(new WSInitThread(
				strRestrictedWebsites, strExcludeWebsites, objWSError));

		try {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "start WSInitThread");
			}
			m_objWSInitThread.start();
		} catch (IllegalThreadStateException e) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
								+ "IllegalThreadStateException is thrown by start(). "
								+ e);
			}
			objWSError.iErrorCode = 0;
			m_iInitStatus = 3;
			return false;
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception is thrown by start(). " + e);
			}
			objWSError.iErrorCode = 0;
			m_iInitStatus = 3;
			return false;
		}

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "WSInitWebSecurity Exit.");
		}

		// True here means only that the loader was started; success shows up later through
		// IsInitializationComplete, m_iInitStatus 1 and objWSError.iErrorCode 1, and failure
		// through status and error 3.
		return true;
	}

	/**
	 * Scans the given URL with the enabled protection features.
	 * 
	 * @param strURL
	 * @param objWSResult
	 * @param objWSVirusName
	 * @param objUrlCateList
	 * @param objWSError
	 * @return true - no error, false - error occurred and caller should check
	 *         the object objWSError for details of the error
	 */
	public boolean WSScanURL(String strURL, WSResult objWSResult,
			WSVirusName objWSVirusName, ArrayList<WSCategoryName> objUrlCateList,
			WSError objWSError) {
		// Runs the checks in this order, and any of them can end the scan: internal allow list,
		// restricted websites, browsing-protection database, anti-phishing database, WebCat
		// categories for malicious or phishing, then blocked categories with their exceptions.
		// Returns false only for missing result or error objects, incomplete initialization, an
		// empty URL or missing virus-name holder, or a URL QHURL cannot split; every verdict
		// returns true with its code in objWSResult.
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSWebSec::WSScanURL strURL=" + strURL);
		}

		QHURL objQHURL = null;
		String strFormattedURL = null; /* contains URL without scheme */
		String strProtocolName = null; /* contains protocol name */
		String strDomainName = null; /* contains domain name */
		String strURLPath = null; /* contains URL path */
		int[] iarrURLCatID; /* contains category IDs for a URL. */
		boolean bBrowserResult = false;
		boolean bIsMalicious = false;
		boolean bIsAntiPhishing = false;

		if (null == objWSResult) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter objWSResult.");
			}
			return false;
		}

		// 9 is preset as the result, and every path that finds nothing returns it unchanged; other
		// codes are set only where a check hits.
		objWSResult.iResultCode = 9;
		if (null == objWSError) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter objWSError.");
			}
			return false;
		}

		objWSError.iErrorCode = 1;

		/* Check for web security is initialized or not. */
		if (false == m_bInitFlag) {
			// The error code mirrors m_iInitStatus: 4 while the loader runs, 3 after it failed,
			// and 2 for any other state.
			if (4 == m_iInitStatus) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Initialization task is going on.");
				}
				objWSError.iErrorCode = 4;
			} else if (3 == m_iInitStatus) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Web security initialization failed.");
				}
				objWSError.iErrorCode = 3;
			} else {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Initialization is not done.");
				}
				objWSError.iErrorCode = 2;
			}
			return false;
		}

		if ((null == strURL) || (true == strURL.trim().equals(""))
				|| (null == objWSVirusName)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			objWSError.iErrorCode = 0;
			return false;
		}
		// reset the virus name.
		objWSVirusName.strVirusName = null;

		String strOriginalURL = new String(strURL); /*
													 * to pass WebCat() API
													 * with original URL.
													 */
		String strLowerCaseURL = strURL.toLowerCase();
		if ((false == strLowerCaseURL.startsWith("http://"))
				&& (false == strLowerCaseURL.startsWith("ftp://"))
				&& (false == strLowerCaseURL.startsWith("https://"))) {
			strLowerCaseURL = "http://".concat(strLowerCaseURL);
			strOriginalURL = "http://".concat(strOriginalURL);
		}

		try {
			// QHURL splits the lower-cased URL into the protocol, domain and path that the
			// restricted, exception and database lookups use; a parse failure is reported as an
			// input error with code 0.
			objQHURL = new QHURL(strLowerCaseURL);
			strProtocolName = objQHURL.m_strProtocolName;
			strDomainName = objQHURL.m_strDomainName;
			strURLPath = objQHURL.m_strURLPath;
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception occurred while separating URL. " + e);
			}
			objWSError.iErrorCode = 0;
			objWSResult.iResultCode = 9;
			return false;
		}

		/* format url, removing http://. */
		strFormattedURL = FormatUrl(strLowerCaseURL, false);
		// strFormattedURL is the schemeless domain-plus-path form that the allow lists compare
		// against; if FormatUrl failed it is null, and those checks then return false.
		objWSResult.iResultCode = 9;
		objWSError.iErrorCode = 1;

		/* Check URL in QH internal white list. */
		if (true == CheckInPCInternalWhiteList(strFormattedURL)) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ "Found in PC Internal white list. Exit.");
			}
			objWSResult.iResultCode = 9;
			return true;
		}

		/* log restricted and excluded websites */

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "In scan Restricted websites:");
			try {
				for (int i = 0; i < m_strarrWSRestrictedWebsites.length; i++) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + m_strarrWSRestrictedWebsites[i]);

				}
			} catch (Exception e) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG + "Exception: " + e);
			}
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "In scan Excluded websites:");
			if (null != m_strarrWSExcludedWebsites) {
				for (int i = 0; i < m_strarrWSExcludedWebsites.length; i++) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + m_strarrWSExcludedWebsites[i]);

				}
			}
		}
		/* Check in user restricted URLs. */
		/*
		 * If page is restricted from restricted website then CP will block it
		 * irrespective of category.
		 */

		if (true == m_bRestrictWebsites) {
			// The restricted list is consulted only when both m_bRestrictWebsites and
			// m_bRestrictCategory are on; a hit gives 4 before any database or category check
			// runs.
			if (true == m_bRestrictCategory) {
				if (true == CheckInUserRestrictedList(strProtocolName,
						strDomainName, strURLPath)) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ "Exit.");
					}
					objWSResult.iResultCode = 4;
					return true;
				}
			}
		}

		if (true == m_bBrowsingProtection) {
			Result objResult;
			// A database hit gives 3 together with the virus name from the Result, or 8 without a
			// virus name when the user allow list holds the URL.
			objResult = SearchURLInBPList(strDomainName, strURLPath);
			if ((null != objResult) && (true == objResult.m_bRet)) {
				if (true == CheckBPUserWhitelist(strFormattedURL)) {
					objWSResult.iResultCode = 8;
				} else {
					objWSResult.iResultCode = 3;
					objWSVirusName.strVirusName = (String) objResult.m_object;
				}
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit.");
				}
				return true;
			}
		}

		if (true == m_bPhishingProtection) {
			// An anti-phishing database hit gives 1, or 6 when the user allow list holds the URL;
			// this lookup is reached only when the browsing-protection branch did not end the
			// scan.
			if (true == SearchURLInAPList(strDomainName, strURLPath)) {
				if (true == CheckBPUserWhitelist(strFormattedURL)) {
					objWSResult.iResultCode = 6;
				} else {
					objWSResult.iResultCode = 1;
				}

				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit.");
				}
				return true;
			}
		}
		/* If none of the features is on then return safe URL. */
		if ((false == m_bBrowsingProtection)
				&& (false == m_bPhishingProtection)
				&& (false == m_bRestrictCategory)) {
			// With browsing, phishing and category features all off, nothing left needs WebCat, so
			// the scan ends with 9 without querying it; m_bRestrictWebsites on its own does not
			// keep the scan going.
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "All settings are turned OFF. Exit");
			}
			return true;
		}
		// WebCat is required to get the URL categories.
		if (null == m_objWebCat) {
			// Without WebCat no categories can be fetched, so the scan stops with 9.
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Exit.");
			}

			objWSResult.iResultCode = 9;
			return true;
		}
		// calling WeCat
		iarrURLCatID = m_objWebCat.WCGetURLCategories(strOriginalURL);
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Original URL: "
					+ strOriginalURL);
		}
		// A null or empty category array also ends the scan with 9.
		if ((null == iarrURLCatID) || (0 >= iarrURLCatID.length)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "WCGetURLCategories() method failed.Exit.");
			}
			objWSResult.iResultCode = 9;
			return true;
		} else {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "iarrURLCatID : "+iarrURLCatID[0]);
			}
		}

		/* get all category name and add in arraylist */
		objUrlCateList.addAll(GetCategoryNameWithId(iarrURLCatID));
		// The names were appended above to whatever objUrlCateList already held; the list is used
		// without a null check, so callers must supply one.
		if(Logger2.loggingEnabled)
		{
			if(objUrlCateList.size()>0)
			{
				for (WSCategoryName strwscate : objUrlCateList) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "strCategoryName : "+ strwscate.strCategoryName);
				}
			}
		}
		
		bIsMalicious = false;
		bIsAntiPhishing = false;

		/* If Browsing Protection is on, then check for malicious category. */
		if (true == m_bBrowsingProtection) {
			// The malicious category is checked only with browsing protection on, and the phishing
			// category only when the URL was not malicious and phishing protection is on, so at
			// most one of the two flags becomes true.
			bIsMalicious = IsCatMalicious(iarrURLCatID);
		}

		if ((false == bIsMalicious) && (true == m_bPhishingProtection)) {
			bIsAntiPhishing = IsAntiPhishingCategory(iarrURLCatID);
		}

		if ((true == bIsMalicious) || (true == bIsAntiPhishing)) {
			// The internal allow list overrides a category verdict with 8 before the user allow
			// list is consulted.
			if (true == CheckInBPInternalWhiteList(strFormattedURL)) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "Exit.");
				}
				objWSResult.iResultCode = 8;
				return true;
			}
			bBrowserResult = CheckBPUserWhitelist(strFormattedURL);
			if (true == bBrowserResult) {
				objWSResult.iResultCode = 9;
			}
			// A malicious category gives 2, or 8 when the user allow list holds the URL; a
			// phishing category gives 1, or 6 when allow-listed, the same pair the anti-phishing
			// database branch uses.
			if (true == bIsMalicious) {
				/* URL is in user white list. */
				if (true == bBrowserResult) {
					objWSResult.iResultCode = 8;
				} else {
					objWSResult.iResultCode = 2;
				}
			} else if (true == bIsAntiPhishing) {
				if (true == bBrowserResult) {
					objWSResult.iResultCode = 6;
				} else {
					objWSResult.iResultCode = 1;
				}
			}
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Exit.");
			}
			return true;
		}

		if (true == m_bRestrictCategory) {
			// A blocked category gives 5 unless the exception list covers the URL, in which case
			// the result is 9.
			if (true == IsCatBlocked(iarrURLCatID)) {
				if (true == CheckInWebCatExceptionList(strProtocolName,
						strDomainName, strURLPath)) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ "Exit.");
					}
					objWSResult.iResultCode = 9;
					return true;
				}
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
							+ "Exit.");
				}
				objWSResult.iResultCode = 5;
				return true;
			}
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit.");
		}
		/* End of WSScanURL method */
		return true;
	}

	/**
	 * Changes the switch read by the next WSScanURL and returns false without changing it until
	 * initialization completes; WSUpdateArrived carries the value into the reinitialization.
	 */
	public boolean WSSetBrowsingProtection(boolean bBrowsingProtection) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSSetBrowsingProtection");
		}
		if (false == m_bInitFlag) {
			return false;
		}
		m_bBrowsingProtection = bBrowsingProtection;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return true;
	}

	/**
	 * Writes the new allow setting through WSUtil into the module files and then reloads all
	 * categories from them, so memory reflects what was stored. The return value is SetCategory's
	 * result, but a failed reload returns false and leaves m_objarrWSCategories null, after which
	 * IsCatBlocked blocks nothing.
	 */
	public boolean WSSetCategory(int iCategoryID, boolean bAllow) {
		boolean bRet = false;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSSetCategory");
		}
		if ((false == m_bInitFlag) || (null == m_objWSUtil)
				|| (null == m_strModulePath)) {
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "Web-security initialization is  not done or members of class WSWebSec are not initialized.");
			}
			return false;
		}
		bRet = m_objWSUtil.SetCategory(iCategoryID, bAllow, m_strModulePath);
		m_objarrWSCategories = m_objWSUtil
				.ReadWCCategories(m_strModulePath);
		if (null == m_objarrWSCategories) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "ReadWCCategories() method failed.");
			}
			return false;
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return bRet;
	}

	/**
	 * @param strExcludeWebsites
	 * @return true - no error, false - error occurred
	 */
	public boolean WSSetExcludeWebsites(String[] strExcludeWebsites) {
		// Replaces the exception list read by CheckInWebCatExceptionList; it returns false before
		// initialization completes.
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSSetExcludeWebsites");
		}
		if (false == m_bInitFlag) {
			return false;
		}
		// Null or empty input clears both the parsed and the string list and counts as success.
		if ((null == strExcludeWebsites) || (0 == strExcludeWebsites.length)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			/* delete user excluded websites. */
			m_objarrWSExcludedWebsites = null;
			m_strarrWSExcludedWebsites = null;
			return true;
		}
		/* copy user excluded websites into user excluded websites array. */
		m_strarrWSExcludedWebsites = new String[strExcludeWebsites.length];
		try {

			System.arraycopy(strExcludeWebsites, 0, m_strarrWSExcludedWebsites, 0,
					strExcludeWebsites.length);
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception: " + e);
			}
			return false;
		}
		// The string copy is stored first because WSUpdateArrived reuses it, while the parsed
		// array is what CheckInWebCatExceptionList reads.
		m_objarrWSExcludedWebsites = ConvertURLsInWSFormat(strExcludeWebsites);
		if (null == m_objarrWSExcludedWebsites) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "ConvertURLsInWSFormat() method failed.");
			}
			return false;
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return true;
	}

	/**
	 * Same rule as WSSetBrowsingProtection for the phishing switch: refused before initialization,
	 * and carried through WSUpdateArrived.
	 */
	public boolean WSSetPhishingProtection(boolean bPhishingProtection) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSSetPhishingProtection");
		}
		if (false == m_bInitFlag) {
			return false;
		}
		m_bPhishingProtection = bPhishingProtection;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return true;
	}

	/**
	 * Changes the category switch; note that WSScanURL also needs it on before it consults the
	 * restricted website list.
	 */
	public boolean WSSetRestrictCategory(boolean bRestrictCategory) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSSetRestrictCategory");
		}
		if (false == m_bInitFlag) {
			return false;
		}
		m_bRestrictCategory = bRestrictCategory;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return true;
	}

	/**
	 * Changes the restricted-website switch, which takes effect in WSScanURL only while
	 * m_bRestrictCategory is also on.
	 */
	public boolean WSSetRestrictWebsites(boolean bRestrictWebsites) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSSetRestrictWebsites");
		}
		if (false == m_bInitFlag) {
			return false;
		}
		m_bRestrictWebsites = bRestrictWebsites;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return true;
	}

	/**
	 * strRestrictedWebsites -> the list of user restricted websites in string
	 * form.
	 * 
	 * return value -> true - no error false - error occurred
	 */
	public boolean WSSetRestrictedWebsites(String[] strRestrictedWebsites) {
		// Mirror of WSSetExcludeWebsites for the restricted list read by
		// CheckInUserRestrictedList; null or empty input clears both forms of the list and returns
		// true.
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSSetRestrictedWebsites");
		}
		if (false == m_bInitFlag) {
			return false;
		}
		if ((null == strRestrictedWebsites)
				|| (0 == strRestrictedWebsites.length)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter.");
			}
			/* delete user restricted websites. */
			m_objarrWSRestrictedWebsites = null;
			m_strarrWSRestrictedWebsites = null;
			return true;
		}
		/* copy user restricted websites into user restricted websites array. */
		m_strarrWSRestrictedWebsites = new String[strRestrictedWebsites.length];
		try {

			System.arraycopy(strRestrictedWebsites, 0, m_strarrWSRestrictedWebsites, 0,
					strRestrictedWebsites.length);
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
						+ "Exception: " + e);
			}
			return false;
		}
		// The parsed form replaces the array that CheckInUserRestrictedList reads; a parse failure
		// leaves it null and returns false.
		m_objarrWSRestrictedWebsites = ConvertURLsInWSFormat(strRestrictedWebsites);
		if (null == m_objarrWSRestrictedWebsites) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "ConvertURLsInWSFormat() method failed.");
			}
			return false;
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return true;
	}

	/*
	 * This method is used to reload setting configuration files when an update
	 * arrives.
	 */
	public boolean WSUpdateArrived() {
		// Reloads by running a full deinit followed by an init with the settings in force; while
		// not initialized it does nothing and returns true.
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSUpdateArrived");
		}
		/* Reload setting configuration files. */
		if (true == m_bInitFlag) {
			// Settings are copied to locals before deinit because deinit nulls m_strModulePath.
			// The string lists and the error object survive deinit, but reading them here hands
			// the same values to WSInitWebSecurity, and switches changed through the WSSet*
			// methods carry over the same way.
			String strModulePath = m_strModulePath;
			boolean bBrowsingProtection = m_bBrowsingProtection;
			boolean bPhishingProtection = m_bPhishingProtection;
			boolean bRestrictCategory = m_bRestrictCategory;
			boolean bRestrictWebsites = m_bRestrictWebsites;
			String[] strRestrictedWebsites = m_strarrWSRestrictedWebsites;
			String[] strExcludeWebsites = m_strarrWSExcludedWebsites;
			WSError objWSError = m_objWSError;
			boolean startTimerValueFlag = m_startTimerValueFlag;

			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ "Before DeInit Restricted websites:");
				try {

					for (int i = 0; i < strRestrictedWebsites.length; i++) {
						Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ strRestrictedWebsites[i]);

					}
				} catch (Exception e) {
					Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
							+ "Exception: " + e);
				}
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Before DeInit Excluded websites:");
				if (null != strExcludeWebsites) {
					for (int i = 0; i < strExcludeWebsites.length; i++) {
						Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ strExcludeWebsites[i]);

					}
				}
			}

			// Deinit joins any loader thread and clears m_bInitFlag, which lets the following
			// WSInitWebSecurity pass its already-initialized check. The reload then runs
			// asynchronously, so scans fail with error 4 until the new loader finishes.
			if (false == WSDeInitWebSecurity()) {
				if (Logger2.loggingEnabled) {
					Logger2
							.logMessage("WEBSEC", 1, CLASS_LOG_TAG
									+ "WSDeInitWebSecurity() method failed.");
				}
			}
			if (Logger2.loggingEnabled) {
				Logger2
						.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ "After DeInit Restricted websites:");
				if (null != strRestrictedWebsites) {
					for (int i = 0; i < strRestrictedWebsites.length; i++) {
						Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ strRestrictedWebsites[i]);

					}
				}
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "After DeInit Excluded websites:");
				if (null != strExcludeWebsites) {
					for (int i = 0; i < strExcludeWebsites.length; i++) {
						Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
								+ strExcludeWebsites[i]);

					}
				}
			}
			// Returns false when WSInitWebSecurity rejects the call or cannot start its thread; a
			// later failure of the loader shows up only in m_iInitStatus and the shared
			// objWSError.
			if (false == WSInitWebSecurity(strModulePath, bBrowsingProtection,
					bPhishingProtection, bRestrictCategory, bRestrictWebsites,
					strRestrictedWebsites, strExcludeWebsites, objWSError,
					startTimerValueFlag, WSWebSec.ucAlternateServerBin,
					WSWebSec.ucAlternateServer)) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Initializing web security failed.");
				}
				return false;
			}
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return true;
	}

	/**
	 * strNewWS -> the URL of the website which would be added to the user
	 * white list.
	 */
	public boolean WSWhiteListURL(String strNewWS) {
		// Adds a URL in schemeless FormatUrl form to the user allow list consulted by
		// CheckBPUserWhitelist. It is refused before initialization or when FormatUrl fails. A URL
		// already present is not added again, yet the call still returns true.
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
					+ "Entry WSWhiteListURL");
		}
		if (false == m_bInitFlag) {
			return false;
		}

		if ((null == strNewWS) || (null == m_alBPUserWLUrls)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Invalid input parameter or BP WL is empty.");
			}
			return false;
		}

		strNewWS = FormatUrl(strNewWS, false);
		if (null == strNewWS) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "WSFormatUrl() method failed.");
			}
			return false;
		}

		// The list holds at most 50 entries. Once it is full, new URLs overwrite slots in turn
		// from m_iBPUserWLIndex and wrap after slot 49: the 51st URL replaces slot 0, the 52nd
		// slot 1, and the 101st slot 0 again.
		if (false == m_alBPUserWLUrls.contains(strNewWS)) {
			if (50 > m_alBPUserWLUrls.size()) {
				m_alBPUserWLUrls.add(strNewWS);
			} else {
				try {
					/* list is full, replace the oldest entry. */
					m_alBPUserWLUrls.set(m_iBPUserWLIndex, strNewWS);

					++m_iBPUserWLIndex;
					if (50 <= m_iBPUserWLIndex) {
						m_iBPUserWLIndex = 0;
					}
				} catch (IndexOutOfBoundsException e) {
					if (Logger2.loggingEnabled) {
						Logger2
								.logMessage(
										"WEBSEC",
										Log.WARN,
										CLASS_LOG_TAG
												+ "IndexOutOfBoundsException is thrown by set method of arraylist. "
												+ e);
					}
				} catch (Exception e) {
					if (Logger2.loggingEnabled) {
						Logger2
								.logMessage(
										"WEBSEC",
										Log.WARN,
										CLASS_LOG_TAG
												+ "Exception is thrown by arraylist operations. "
												+ e);
					}
				}
			}
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG + "Exit");
		}
		return true;
	}

	/**
	 * Passes the action to WebCat, but only once initialization has completed and WebCat exists;
	 * otherwise returns false.
	 */
	public boolean executeOperation(WSActionId wsAction) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
					+ "Entry executeOperation()");
		}

		if (false == m_bInitFlag) {
			return false;
		}
		if (null == m_objWebCat) {
			return false;
		}
		return m_objWebCat.executeOperation(wsAction);
	}

	/**
	 * Reports WebCat's own state, which can differ from IsInitializationComplete because WebCat is
	 * created in the constructor, apart from WSInitWebSecurity.
	 */
	public boolean isWeCatInit() {
		if (null != m_objWebCat) {
			return m_objWebCat.isInit();
		}
		return false;
	}

	/**
	 * True once the loader thread has finished every step; false during loading, after a failure
	 * and after deinit.
	 */
	public boolean IsInitializationComplete() {
		return m_bInitFlag;
	}

	/**
	 * Calls WebCat without a check, so it needs m_objWebCat, which is null after
	 * WSDeInitWebSecurity until the next WSInitWebSecurity.
	 */
	public void alterTable() {
		m_objWebCat.alterTable();
	}

	/**
	 * Runnable that holds the raw user lists and the caller's WSError for one initialization
	 * attempt and writes its results straight into the enclosing WSWebSec fields.
	 */
	private class WSInitThread implements Runnable {
		String[] strRestrictedWebsites;
		String[] strExcludeWebsites;
		WSError objWSError;

		/**
		 * strRestrictedWebsites contains list of user restricted websites.
		 * strExcludeWebsites contains list of user white listed URLs.
		 * objWSError is used to return specific error.
		 * 
		 * @param strRestrictedWebsites
		 * @param strExcludeWebsites
		 * @param objWSError
		 */
		public WSInitThread(String[] strRestrictedWebsites,
				String[] strExcludeWebsites, WSError objWSError) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Entry. WSInitThread");
			}
			this.strRestrictedWebsites = strRestrictedWebsites;
			this.strExcludeWebsites = strExcludeWebsites;
			this.objWSError = objWSError;
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "Exit WSInitThread");
			}
		}

		/*
		 * Load mapping file data and setting data in memory. Initialize Wecat.
		 */
		@Override
		public void run() {
			// Loads in a fixed order and stops at the first failure, leaving m_bInitFlag false
			// with error and status 3: categories, browsing-protection index, anti-phishing index.
			// The two internal allow lists, the parsed user lists and WebCat.Init follow, and
			// among these only a WebCat failure stops the load.
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", Log.DEBUG, CLASS_LOG_TAG
						+ "Entry in thread");
			}
			if (null != m_objWSUtil) {
				m_objarrWSCategories = m_objWSUtil
						.ReadWCCategories(m_strModulePath);

			}
			if (null == m_objarrWSCategories) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", Log.WARN, CLASS_LOG_TAG
							+ "Reading mapping file failed.");
				}
				m_bInitFlag = false;
				objWSError.iErrorCode = 3;
				m_iInitStatus = 3;
				return;
			}
			
			// Both index arrays must come back from WSUtil sorted by checksum in descending order,
			// since SearchInBPIndexList and SearchInAPIndexList binary-search them as they are.
			m_objarrBrowsingProtectionIndexEntry = m_objWSUtil
					.ReadBPSettings(m_strModulePath);
			if (null == m_objarrBrowsingProtectionIndexEntry) {
				m_bInitFlag = false;
				if (Logger2.loggingEnabled) {
					Logger2
							.logMessage("WEBSEC", 1, CLASS_LOG_TAG
									+ "Reading browsing phishing setting index entry is null.");
				}
				objWSError.iErrorCode = 3;
				m_iInitStatus = 3;
				return;
			}

			m_objarrAntiPhishingDomainIndexEntry = m_objWSUtil
					.ReadAPSettings(m_strModulePath);
			if (null == m_objarrAntiPhishingDomainIndexEntry) {
				m_bInitFlag = false;
				if (Logger2.loggingEnabled) {
					Logger2
							.logMessage("WEBSEC", 1, CLASS_LOG_TAG
									+ "Reading anti phishing setting index entry is null.");
				}
				objWSError.iErrorCode = 3;
				m_iInitStatus = 3;
				return;
			}
			if (Logger2.loggingEnabled) {

				Logger2
						.logMessage(
								"WEBSEC",
								1,
								CLASS_LOG_TAG
										+ "m_objarrAntiPhishingDomainIndexEntry "
										+ m_objarrAntiPhishingDomainIndexEntry.length);

				for (AntiPhishingDomainIndexEntry objAPIE : m_objarrAntiPhishingDomainIndexEntry) {

					Logger2
							.logMessage(
									"WEBSEC",
									1,
									CLASS_LOG_TAG
											+ "m_objarrAntiPhishingDomainIndexEntry "
											+ objAPIE.m_bIsDomain
											+ " /n "
											+ "checksum : "
											+ objAPIE.m_lChecksum
											+ " m_strDomain :"
											+ objAPIE.m_strDomain);
				}
				
			}

			// Both internal allow lists are filled into new WSWhiteList objects; their lookups
			// treat a null m_strarrURL as an empty list.
			m_objQHWSWhiteList = new WSWhiteList();
			m_objWSUtil.ReadQHWhiteList(m_strModulePath, m_objQHWSWhiteList);

			m_objBPWSWhiteList = new WSWhiteList();
			m_objWSUtil.ReadBPWhiteList(m_strModulePath, m_objBPWSWhiteList);

			if ((null != strRestrictedWebsites)
					&& (0 != strRestrictedWebsites.length)) {

				// A parse failure stores null, which the list checks treat as no list; null or
				// empty input leaves the field untouched.
				m_objarrWSRestrictedWebsites = ConvertURLsInWSFormat(strRestrictedWebsites);
			}

			if ((null != strExcludeWebsites) && (0 != strExcludeWebsites.length)) {
				m_objarrWSExcludedWebsites = ConvertURLsInWSFormat(strExcludeWebsites);
			}
			// WebCat.Init gets the normalized module path and the flag passed to
			// WSInitWebSecurity. Only after it succeeds is m_bInitFlag set, as the last step, so a
			// reader that sees the flag also sees the loaded tables.
			if (!m_objWebCat.Init(m_strModulePath, m_startTimerValueFlag)) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
							+ "Init of urlcat failed");
				}
				objWSError.iErrorCode = 3;
				m_iInitStatus = 3;
				return;
			}
			// Steps to init category finished.
			m_bInitFlag = true;
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG
						+ "set init flag as true.");
			}
			// Status 1 and error code 1 report success to callers that poll m_iInitStatus or the
			// caller's WSError rather than the flag.
			m_iInitStatus = 1;

			objWSError.iErrorCode = 1;
		}// end run
	}// end inner class

}
