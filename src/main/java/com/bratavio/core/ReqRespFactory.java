/*
 * Builds the JSON requests sent to a URL categorization server and parses its replies:
 * registration, internal parameters, the public suffix list, cache refresh, hierarchy lists and
 * single-URL categorization. Each request builder puts an action id, the license key, and the
 * product key hash and device id from DeviceInfoStore into a JSONObject. It then hands the
 * serialized text to getProcessedRequest, which gzips, encrypts and Base64-encodes it. Each
 * response parser first runs processResponse, which undoes those three steps in reverse order,
 * then reads the JSON, returns null on a nonzero "rc", and fills DomainEntry, DomainBatchResponse,
 * SuffixList or InternalParameters objects. Most failures are logged and reported as a null return
 * rather than thrown, and some methods also read or write shared state in CacheConfig,
 * DeviceInfoStore and the static suffixListLastModifiedTime.
 */
package com.bratavio.core;

import com.bratavio.mdrs.CacheConfig;
import com.bratavio.mdrs.UrlEntry;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used only through its methods and is never instantiated.
 * Request builders and response parsers are paired by action: the parsers never read the "a" key
 * back, so each process...Response method must be given the reply to the matching request.
 */
class ReqRespFactory {
    /**
     * Prefix added to each log message of this class, so its entries can be told apart from those
     * of other classes sharing the "WEBURLCATLIB" tag.
     */
    private static final String CLASS_LOG_TAG = "ReqRespFactory : ";

    // JSON keys - common
    private static final String ACTION_ID = "a";
    /**
     * "l" means the license key in outgoing requests, but the same string is read as a domain
     * length from responses (URL_CAT_RESPONSE_DOMAIN_LENGTH,
     * CACHE_REFRESH_RESPONSE_DOMAIN_LENGTH). Its meaning therefore depends on direction, and the
     * two uses must not be merged.
     */
    private static final String LICENSE_KEY = "l";
    /**
     * Cache refresh responses return their domains under "clist", while cache refresh requests
     * send theirs under "qhCl" (CACHE_REFRESH_LIST). The two keys are not interchangeable.
     */
    private static final String CACHE_RESPONSE_LIST = "clist";
    private static final String CACHE_REFRESH_LIST = "qhCl";
    /**
     * "clmt" carries a cache last-modified time in three places: the cache refresh request, the
     * cache refresh response, and the registration response. Renaming it affects all three.
     */
    private static final String CACHE_REFRESH_LMT = "clmt";

    // JSON Keys - Hierarchy list
    private static final String HIERARCHY_LIST = "hlist";
    /**
     * Hierarchy requests send their domains under "qhHCl", while the hierarchy and categorization
     * responses return sub-domain data under "hlist" (HIERARCHY_LIST).
     */
    private static final String QH_HIERARCHY_LIST = "qhHCl";
    private static final String DOMAIN_NAME = "d_n";
    private static final String SUB_DOMAIN_ID = "sid";
    private static final String SUB_DOMAIN_OPRATION = "sop";
    private static final String DOMAIN_LMT = "dlmt";
    private static final String DOMAIN_HIERARCHY_LAST_MODIFIED_TIME = "dhlmt";
    private static final String SUB_DOMAIN_NAME = "sdn";
    private static final String SUB_DOMAIN_NAME_LENGTH = "sl";
    private static final String LAST_SUB_DOMAIN_ID = "lsdid";
    private static final String CLIENT_HIERARCHY_LAST_MODIFIED_TIME = "chlmt";
    private static final String SUB_DOMAIN_NAME_LIST = "sdns";
    /**
     * "len" is used only for the domain length in cache refresh requests. Responses carry the same
     * value under "l".
     */
    private static final String CACHE_REFRESH_REQUEST_DOMAIN_LENGTH = "len";
    
    // JSON Keys - url category
    private static final String IS_ROOT_DOMAIN = "t";

    // JSON Keys - registration
    private static final String PARAMS = "params";

    // JSON Keys - Category parser
    private static final String CATEGORY_ID = "c";
    private static final String CAT_ID = "id";
    private static final String CAT_NAME = "cname";
    private static final String CAT_DESC = "cdesc";
    private static final String CAT_TYPE = "ctype";

    // JSON Keys - Cache refresh
    private static final String DOMAIN_ID = "id";
    /**
     * DOMAIN_NAME_RESP, DOMAIN_NAME_REQ and DOMAIN_NAME_RESPONSE all resolve to "dn", so they are
     * interchangeable on the wire whichever name the code uses.
     */
    private static final String DOMAIN_NAME_RESP = "dn";
    private static final String DOMAIN_NAME_REQ = "dn";
    private static final String OPERATION_FLAG = "op";
    private static final String LAST_URLID = "luid";
    private static final String CACHE_RESPONSE_COUNTRY = "domainCountry";
    private static final String PARTITION_HINT = "ph";
    private static final String URL_CAT_RESPONSE_DOMAIN_LENGTH = "l";
    private static final String CACHE_REFRESH_RESPONSE_DOMAIN_LENGTH = "l";
    private static final String DOMAIN_NAME_RESPONSE = "dn";
    /**
     * Same string as DOMAIN_HIERARCHY_LAST_MODIFIED_TIME ("dhlmt"). The cache refresh parser reads
     * it through this name, the other parsers through the other name.
     */
    private static final String DOMAIN_HIERARCHY_LAST_MODIFIED_TIME_FROM_DC = "dhlmt";

    // JSON Keys - internal parameter
    private static final String IP_CACHE_SIZE = "Cachesize";
    private static final String IP_CATEGORIZATION_THREAD_COUNT = "CatThreadCount";
    private static final String IP_DOMAIN_REFRESH_COUNT = "DomainRefreshCount";
    private static final String IP_REPORT_MALWARE_CATEGORY = "ReportMalCat";
    private static final String IP_CATEGORY_LIST_LAST_MODIFIED_TIME = "catlstlmt";
    private static final String IP_MAX_HIERARCHY_REFRESH_COUNT = "MaxHierarchyRefreshCount";
    private static final String IP_MAX_SUBDOMAIN_COUNT = "MaxSubDomainCount";
    private static final String IP_SLEEP_MODE = "SleepMode";
    private static final String IP_CACHE_REFRESH_INTERVAL = "CRinterval";
    private static final String IP_SUFFIX_LIST_LAST_MODIFIED_TIME = "slmt";
    /**
     * A whole-string sentinel compared against the "params" value in
     * processInternalParametersResponse. When the value equals this text exactly, configuration
     * defaults are applied instead of parsing any parameters.
     */
    private static final String IP_RESPONSE_VALID_LICENSE_PARAM = "valid license parameters";

    // JSON keys - url categorization
    private static final String UNIQUE_CLIENT_ID = "aid";
    private static final String URL = "u";
    private static final String URLID = "uid";
    private static final String REFERENCE_URL = "ru";
    
    // JSON Keys - domain response
    private static final String DOMAIN_URLS = "urls";
    private static final String ORIGINAL_DOMAIN_NAME = "odn";
    private static final String ROOT_DOMAIN_ID = "rid";
    private static final String RETURN_CODE = "rc";
    private static final String HIERARCHY = "h";

    // JSON Keys - publicSuffixList
    private static final String PUBLICSUFFIXLIST= "publicSuffixList";
    private static final String SUFFIX_LIST_SUFFIX= "s";
    private static final String SUFFIX_LIST_NEW_PARAM_SLMT= "s_lmt";
    private static final String SUFFIX_LIST_NEW_INPUT_PARAM= "i";
    private static final String SUFFIX_LMT="plmt";

    //JSON Keys - UOP
     private static final String NEW_CATEGORY_ID="nc";
     private static final String ROOT_DOMAIN_NAME = "rootDomainName";
     private static final String ROOT_DOMAIN_NAME_LENGTH = "rl";
     private static final String UOP = "uop";
     /**
      * Process-wide value written only by parseInternalParameter, and only when isSuffixList is
      * true and the string contains an "slmt" entry. It starts at 0 and otherwise keeps the last
      * value parsed.
      */
     public static long suffixListLastModifiedTime  = 0;
	
	//JSON Keys - Uniquie product Key hash, Unique device ID
	private static final String UNIQUE_PROD_KY_HASH = "pkh";
 	private static final String UNIQUE_DEVICE_ID = "udi";
    
    // Action IDs
    private static final String ACTION_ID_CATEGORIZE_URL = "1";
    private static final String ACTION_ID_REFRESH_CACHE = "2";
    private static final String ACTION_ID_MISS_CATEGORIZE = "3";
    private static final String ACTION_ID_GET_CATEGORIES = "4";
    private static final String ACTION_ID_REGISTER = "6";
    private static final String ACTION_ID_FETCH_INTERNAL_PARAMETERS = "7";
    private static final String ACTION_ID_FETCH_SUFFIX_LIST = "8";
    private static final String ACTION_ID_GET_HIERARCHY_LIST = "9";

    /**
     * Method to create the registration request.
     *
     * @return String - Registration request in JSON format.
     */
     static String getRegistrationRequest(String licenseKey) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. getRegistrationRequest");
        }

        // A null or empty license key is rejected before any JSON is built. The caller gets null,
        // the same result as any later failure.
        if (StringUtils.isNullOrEmpty(licenseKey)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid license key.");
            }
            return null;
        }

        try {
            // JSON example:
            // {"a":"6","l":"<license key>","pkh":"ProductKeyHash","udi":"UniqueDeviceID"}

            JSONObject request = new JSONObject();
            // The product key hash and device id are read from DeviceInfoStore at the moment the
            // request is built, not cached here.
            request.put(ACTION_ID, ACTION_ID_REGISTER);
            request.put(LICENSE_KEY, licenseKey);
            request.put(UNIQUE_PROD_KY_HASH,DeviceInfoStore.getProductKeyHashValue());
			request.put(UNIQUE_DEVICE_ID, DeviceInfoStore.getUdiValue());

            // getProcessedRequest returns null if compression, encryption or encoding fails. That
            // null passes straight through as this method's result.
            String processedRequest = ReqRespFactory.getProcessedRequest(request.toString());

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. getRegistrationRequest");
            }

            return processedRequest;
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Creating registration request failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Creating registration request failed. " + e);
            }
            return null;
        }
    }

    /**
     * Method to create the request for fetching Internal Parameters.
     *
     * @return String - FetchInternalParameters request in JSON format.
     */
    static String getInternalParametersRequest(String licenseKey) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. getInternalParametersRequest");
        }

        // Same validation as the registration request: a null or empty key yields null without
        // touching DeviceInfoStore.
        if (StringUtils.isNullOrEmpty(licenseKey)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid license key.");
            }
            return null;
        }

        try {
            // JSON example:
            // {"a":"7","l":"<license key>","pkh":"ProductKeyHash","udi":"UniqueDeviceID"}

            JSONObject request = new JSONObject();
            // The body has the same shape as the registration request and differs only in the
            // action id "7". A change to the common fields has to be made in both builders.
            request.put(ACTION_ID, ACTION_ID_FETCH_INTERNAL_PARAMETERS);
            request.put(LICENSE_KEY, licenseKey);
			request.put(UNIQUE_PROD_KY_HASH, DeviceInfoStore.getProductKeyHashValue());
            request.put(UNIQUE_DEVICE_ID, DeviceInfoStore.getUdiValue());

            String processedRequest = ReqRespFactory.getProcessedRequest(request.toString());

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. getInternalParametersRequest");
            }

            return processedRequest;
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Creating fetch internal param request failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Creating fetch internal param request failed. " + e);
            }
            return null;
        }
    }

    /**
     * Method to fetch Suffix list
     *
     * @return String - Suffix list request in JSON format.
     */
    static String getSuffixListRequest(String licenseKey, long suffixListLmt) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. getSuffixListRequest");
        }

        if (StringUtils.isNullOrEmpty(licenseKey)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid license key.");
            }
            return null;
        }
        try {
            // JSON example:
            // {"a" : "8", "l" : "<license key>","s_lmt" : "slmt", "i": "y", "pkh", "ProductKeyHash", "udi","UDIvalue"}

            JSONObject request = new JSONObject();
            request.put(ACTION_ID, ACTION_ID_FETCH_SUFFIX_LIST);
            request.put(LICENSE_KEY, licenseKey);
            // suffixListLmt is sent as a JSON number under "s_lmt" with no range check, so 0 or a
            // negative value goes out unchanged.
            request.put(SUFFIX_LIST_NEW_PARAM_SLMT, suffixListLmt);
            // "i" is sent with the fixed value "y" on every suffix list request.
            request.put(SUFFIX_LIST_NEW_INPUT_PARAM, "y");	
			request.put(UNIQUE_PROD_KY_HASH, DeviceInfoStore.getProductKeyHashValue());
            request.put(UNIQUE_DEVICE_ID, DeviceInfoStore.getUdiValue());

            String processedRequest = ReqRespFactory.getProcessedRequest(request.toString());

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. getSuffixListRequest");
            }

            return processedRequest;
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Creating suffix request failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Creating Suffix request failed. " + e);
            }
            return null;
        }
    }

    /**
     * Method to parse Internal Parameters string received from DE and convert it into InternalParameters object.
     *
     * @param parameters
     *            Internal Parameters
     * @return object of @link {@link InternalParameters}
     */
    static InternalParameters parseInternalParameter(String parameters, boolean isSuffixList) {

        parameters = parameters.trim();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. parseInternalParameter");
        }

        // The check runs on the trimmed text, so a string of only spaces such as "   " also
        // returns null.
        if (StringUtils.isNullOrEmpty(parameters)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid internal param string.");
            }
            return null;
        }

        // With both ',' and '=' as delimiters, "Cachesize=500,CatThreadCount=4" splits into
        // Cachesize, 500, CatThreadCount, 4. Keys and values therefore alternate, and neither may
        // contain ',' or '='.
        StringTokenizer strtok = new StringTokenizer(parameters, ",=");
        InternalParameters internalParam = new InternalParameters();
        try {
            // Each pass reads one token as a key; a matching branch consumes the next token as its
            // value. An unknown key consumes nothing, so its value is read as a key on the next
            // pass. In "Foo=9,Cachesize=5", "9" is tried as a key, then Cachesize takes 5.
            while (strtok.hasMoreTokens()) {
                String tokenValue = strtok.nextToken();
                // The key is not trimmed, so in "Cachesize=5, CatThreadCount=4" the token "
                // CatThreadCount" matches nothing and is skipped. Its value "4" is then treated as
                // a key.
                if (tokenValue.equals(ReqRespFactory.IP_CACHE_SIZE)) {
                    // Only the value is trimmed, so "Cachesize= 500" parses as 500.
                    internalParam.setCacheSize(Integer.parseInt(strtok.nextToken().trim()));
                }
                if (tokenValue.equals(ReqRespFactory.IP_CATEGORIZATION_THREAD_COUNT)) {
                    internalParam.setCategorizationThreadCount(Integer.parseInt(strtok.nextToken().trim()));
                }
                if (tokenValue.equals(ReqRespFactory.IP_DOMAIN_REFRESH_COUNT)) {
                    internalParam.setDomainRefreshCount(Integer.parseInt(strtok.nextToken().trim()));
                }
                if (tokenValue.equals(ReqRespFactory.IP_REPORT_MALWARE_CATEGORY)) {
                	if (strtok.nextToken().trim().equals("1"))
                		internalParam.setReportMaliciousCategory(false);
                	else
                		internalParam.setReportMaliciousCategory(true);				
                }
                // The category list time is parsed as a long, so it accepts values beyond the int
                // range that the other counters would reject.
                if (tokenValue.equals(ReqRespFactory.IP_CATEGORY_LIST_LAST_MODIFIED_TIME)) {
                    internalParam.setCategoryListLMT(Long.parseLong(strtok.nextToken().trim()));
                }
                if (tokenValue.equals(ReqRespFactory.IP_MAX_HIERARCHY_REFRESH_COUNT)) {
                	internalParam.setMaxHierarchyRefreshCount(Integer.parseInt(strtok.nextToken().trim()));
                }
                if (tokenValue.equals(ReqRespFactory.IP_MAX_SUBDOMAIN_COUNT)) {
                	internalParam.setMaxSubDomainCount(Integer.parseInt(strtok.nextToken().trim()));
                }
                if (tokenValue.equals(ReqRespFactory.IP_SLEEP_MODE)) {
                	internalParam.setSleepMode(Integer.parseInt(strtok.nextToken().trim()));
                }
                if (tokenValue.equals(ReqRespFactory.IP_CACHE_REFRESH_INTERVAL)) {
                	internalParam.setExtraCount(Integer.parseInt(strtok.nextToken().trim()));
                }
                // When isSuffixList is false, an "slmt" key is skipped like any unknown key and
                // the static field keeps its previous value.
                if (isSuffixList && tokenValue.equals(ReqRespFactory.IP_SUFFIX_LIST_LAST_MODIFIED_TIME)) {
                	ReqRespFactory.suffixListLastModifiedTime= Long.parseLong(strtok.nextToken().trim());
                }
            }
        } catch (NoSuchElementException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Parsing internal param string failed. " + e);
            }
            return null;
        } catch (NumberFormatException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Parsing internal param string failed. " + e);
            }
            return null;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. parseInternalParameter");
        }

        // Only keys found in the string are set. Every other field keeps the value a new
        // InternalParameters object starts with.
        return internalParam;
    }

    /**
     * Method to create the cache refresh request object from array of domain names.
     *
     * @param cacheLastModifiedTime
     *            Last modified time of cache
     * @param domainList
     *            list of @link {@link DomainEntry} object
     * @param licenseKey
     *            license key
     * @return Request string in JSON format.
     */
    static String getCacheRefreshRequest(double cacheLastModifiedTime,
            ArrayList<DomainEntry> domainList, String licenseKey) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. getCacheRefreshRequest");
        }
        // The domain list is validated before the license key. An empty list with an invalid key
        // therefore logs only the list message.
        if (null == domainList || domainList.isEmpty()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1,
                         CLASS_LOG_TAG + "getCacheRefreshRequest Invalid input domain array.");
            }
            return null;
        }

        if (StringUtils.isNullOrEmpty(licenseKey)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid license key.");
            }
            return null;
        }

        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "getCacheRefreshRequest  udid = "+DeviceInfoStore.getUdiValue());
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "getCacheRefreshRequest  productKeyHash = "+DeviceInfoStore.getProductKeyHashValue());
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ACTION_ID, ACTION_ID_REFRESH_CACHE);
            // cacheLastModifiedTime is a double here and is written as a JSON number under "clmt".
            jsonObject.put(CACHE_REFRESH_LMT, cacheLastModifiedTime);
            jsonObject.put(LICENSE_KEY, licenseKey);
			jsonObject.put(UNIQUE_PROD_KY_HASH, DeviceInfoStore.getProductKeyHashValue());
            jsonObject.put(UNIQUE_DEVICE_ID, DeviceInfoStore.getUdiValue());

            JSONArray jsonDomainArray = new JSONArray();
            // Stream the given domain list in to the request string
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, "getCacheRefreshRequest getCacheRefreshRequest domain list size" + domainList.size());
            }
            // Each DomainEntry becomes one JSON object, in list order, carrying its last-modified
            // time, id, length, last URL id, partition hint and domain type.
            for (DomainEntry domainObject : domainList) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(DOMAIN_LMT, domainObject.domainLastModifiedTime);
                jsonObj.put(DOMAIN_ID, domainObject.domainId);
                jsonObj.put(CACHE_REFRESH_REQUEST_DOMAIN_LENGTH, domainObject.domainLength);
                jsonObj.put(LAST_URLID, domainObject.lastUrlId);
                jsonObj.put(PARTITION_HINT, domainObject.partitionHint);
                // "t" carries typeOfDomain, which processCacheRefreshResponse derives as "r" or
                // "s". A refreshed entry sends back the type that the previous response gave it.
                jsonObj.put(IS_ROOT_DOMAIN, domainObject.typeOfDomain);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. getCacheRefreshRequest domain = "+domainObject.domainName);
                }

                if(domainObject.referralUrl!=null && domainObject.domainName!=null){
                    String host = UrlUtils.extractHost(domainObject.referralUrl);
                    if(host!=null && host.contains(domainObject.domainName)) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. getCacheRefreshRequest put ru in cache request = "+domainObject.referralUrl);
                        }
                        jsonObj.put(REFERENCE_URL, domainObject.referralUrl);
                    }
                }

                jsonDomainArray.put(jsonObj);
            }
             // The domain array goes under "qhCl", not "clist"; the server replies with "clist".
             jsonObject.put(CACHE_REFRESH_LIST, jsonDomainArray);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. getCacheRefreshRequest");
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "CACHE_REFRESH request = "+jsonDomainArray.toString());
            }

            // The result of getProcessedRequest, including its null on failure, is returned
            // directly.
            return ReqRespFactory.getProcessedRequest(jsonObject.toString());
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Creating cache refresh request failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Creating cache refresh request failed. " + e);
            }
            return null;
        }
    }

    /**
     * Method to create the hierarchy list request object from list of domain requests.
     *
     * @param licenseKey
     *            license key
     * @param domainRequestList
     *             list of DomainRequest object
     * @return Request string in JSON format.
     */
    static String getHierarchyListRequest(String licenseKey,ArrayList<DomainRequest> domainRequestList) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry getHierarchyListRequest");
        }

        // Only the license key is validated. An empty list produces an empty "qhHCl" array, and a
        // null list fails inside the try and ends in the generic handler, returning null.
        if (StringUtils.isNullOrEmpty(licenseKey)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid license key.");
            }
            return null;
        }

try {
    if (Logger2.loggingEnabled) {
        Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "getHierarchyListRequest  udid = "+DeviceInfoStore.getUdiValue());
        Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "getHierarchyListRequest  productKeyHash = "+DeviceInfoStore.getProductKeyHashValue());
    }
    if (Logger2.loggingEnabled) {
        Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry getHierarchyListRequest : prepare request");
    }
    JSONObject jsonObject = new JSONObject();
    jsonObject.put(ACTION_ID, ACTION_ID_GET_HIERARCHY_LIST);
    jsonObject.put(LICENSE_KEY, licenseKey);
    // "chlmt" is taken from the CacheConfig singleton at call time. processHierarchyListResponse
    // reads the server's "chlmt" into hierarchyLastModifiedTime.
    jsonObject.put(CLIENT_HIERARCHY_LAST_MODIFIED_TIME, CacheConfig.getInstance().getClientHierarchyLastModifiedTime());
	jsonObject.put(UNIQUE_PROD_KY_HASH, DeviceInfoStore.getProductKeyHashValue());
    jsonObject.put(UNIQUE_DEVICE_ID, DeviceInfoStore.getUdiValue());

    JSONArray jsonDomainArray = new JSONArray();
    // Stream the given domain list in to the request string

    for (int i=0;i<domainRequestList.size();i++) {
        DomainRequest domainRequest =domainRequestList.get(i);

        JSONObject jsonObj = new JSONObject();
        // Each DomainRequest contributes its domain name, its hierarchy last-modified time and its
        // last sub-domain id.
        jsonObj.put(DOMAIN_NAME,  domainRequest.getDomainName());
        jsonObj.put(DOMAIN_HIERARCHY_LAST_MODIFIED_TIME, domainRequest.getDomainHierarchyLmt());
        jsonObj.put(LAST_SUB_DOMAIN_ID, domainRequest.getLastSubDomainId());

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry getHierarchyListRequest domain = "+domainRequest.getDomainName());
        }        

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry getHierarchyListRequest refernce url = "+domainRequest.getReferenceUrl());
        }
        
        // Same rule as in the cache refresh request: "ru" is added only when the reference URL's
        // host contains the domain name as a substring.
        if(domainRequest.getReferenceUrl()!=null && domainRequest.getDomainName()!=null){
            String host = UrlUtils.extractHost(domainRequest.getReferenceUrl());
            if(host!=null && host.contains(domainRequest.getDomainName())) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry getHierarchyListRequest put ru in hierarchy request ru = "+domainRequest.getReferenceUrl());
                }
                jsonObj.put(REFERENCE_URL, domainRequest.getReferenceUrl());
            }
        }
        
        

        jsonDomainArray.put(jsonObj);
    }
    // Domains go under "qhHCl"; the response returns them under "hlist".
    jsonObject.put(QH_HIERARCHY_LIST, jsonDomainArray);

    if (Logger2.loggingEnabled) {
        // The domain array is logged at level 3 between "#Hierarchy_Request#" markers, matching
        // the "#Hierarchy_Response#" entry written by the response parser.
        Logger2.logMessage("WEBURLCATLIB", 3, CLASS_LOG_TAG + "#"+"Hierarchy_Request"+"# "+jsonDomainArray.toString());
    }

    String processedRequest = ReqRespFactory.getProcessedRequest(jsonObject.toString());

    if (Logger2.loggingEnabled) {
        Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit getHierarchyListRequest");
    }

    return processedRequest;

} catch (JSONException e) {
    if (Logger2.loggingEnabled) {
        Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG + "Creating hierarchy request failed. " + e);
    }
    return null;
} catch (Exception e) {
    if (Logger2.loggingEnabled) {
        Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG + "Creating hierarchy request failed. " + e);
    }
    return null;
}
}

    /**
     * Method to fetch hierarchy list response from dc
     *
     * @param response Server response
     * @return @link {@link DomainBatchResponse} object populated with the
     *         data received from DC
     */
    static DomainBatchResponse processHierarchyListResponse(String response) {
             if (Logger2.loggingEnabled) { 
            Logger2.logMessage("WEBURLCATLIB", 3, CLASS_LOG_TAG + "Entry. processHierarchyListResponse ");
        }
        // There is no separate null check. processResponse returns null for null or empty input,
        // and that is handled just below.
        String responseString = processResponse(response);
        if (StringUtils.isNullOrEmpty(responseString)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Processing fetch hierarchy list response failed.");
            }
            return null;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 3, CLASS_LOG_TAG + "#"+"Hierarchy_Response"+"# "+responseString);
        }

        try {
            JSONObject jsonRelObject = new JSONObject(responseString);
            // optInt gives 0 when "rc" is missing, so a reply without a return code counts as
            // success. Any nonzero code discards the reply.
            int returnCode = jsonRelObject.optInt(RETURN_CODE);
            if (returnCode != 0) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                            + "Return code from server for fetch hierarchy list response: " + returnCode);
                }
                return null;
            }

            DomainBatchResponse domainBatchResponse = new DomainBatchResponse();
            // A missing "chlmt" leaves hierarchyLastModifiedTime at 0.
            domainBatchResponse.hierarchyLastModifiedTime = jsonRelObject.optLong(CLIENT_HIERARCHY_LAST_MODIFIED_TIME,0);

        	// getJSONArray throws when "hlist" is missing, so the whole reply returns null. An
        	// empty array is accepted and yields an empty domain list.
        	JSONArray jsonHLArray = jsonRelObject.getJSONArray(HIERARCHY_LIST);
        	ArrayList<DomainEntry> domainList = new ArrayList<DomainEntry>();
        	if (null != jsonHLArray && jsonHLArray.length() > 0) {
        		for (int i=0;i<jsonHLArray.length();i++) {
        			// The cast expects every "hlist" element to be an object. Any other element
        			// type throws and is caught by the generic handler, discarding the whole
        			// batch.
        			JSONObject jsonObject = (JSONObject)jsonHLArray.get(i);
        			DomainEntry domainEntry = new DomainEntry();
        			domainEntry.domainName = jsonObject.optString(DOMAIN_NAME_REQ);
                    domainEntry.domainId = jsonObject.optString(DOMAIN_ID);
        			domainEntry.partitionId = jsonObject.optInt(LAST_SUB_DOMAIN_ID);
                    domainEntry.domainLength = jsonObject.optInt(CACHE_REFRESH_RESPONSE_DOMAIN_LENGTH);	
        			domainEntry.domainHierarchyLmt = jsonObject.optLong(DOMAIN_HIERARCHY_LAST_MODIFIED_TIME);
        			// The operation flag is copied as a raw string and is not checked against any
        			// set of values.
        			domainEntry.domainOpFlag = jsonObject.optString(OPERATION_FLAG);

		        	ArrayList<SubDomainNameBean> categoryList = new ArrayList<SubDomainNameBean>();
		        	// "sdns" is required in every domain object. One entry without it makes
		        	// getJSONArray throw and the whole batch return null.
		        	JSONArray jsonSDArray = jsonObject.getJSONArray(SUB_DOMAIN_NAME_LIST);		        	
		        	if (null != jsonSDArray && jsonSDArray.length() > 0) {
		        		for (int j=0;j<jsonSDArray.length();j++) {
		        			SubDomainNameBean entryObject = new SubDomainNameBean();
		        			JSONObject jsonSDObj = (JSONObject)jsonSDArray.get(j);
		        			entryObject.subDomainName = jsonSDObj.optString(SUB_DOMAIN_NAME);
                            entryObject.subDomainIdMD5 = jsonSDObj.optString(SUB_DOMAIN_ID);
                            entryObject.subDomainNameLength = jsonSDObj.optInt(SUB_DOMAIN_NAME_LENGTH);
                            entryObject.subDomainOperation = jsonSDObj.optString(SUB_DOMAIN_OPRATION);
		        			categoryList.add(entryObject);
		        		}
		        	}
		        	// The sub-domain list is attached even when it is empty, so hierarchyList is
		        	// set on every parsed entry.
		        	domainEntry.hierarchyList = categoryList;
		        	domainList.add(domainEntry);
        		}
        	}
             // On success domains is set, possibly to an empty list, unlike the cache refresh
             // parser, which leaves it unset when its array is absent.
             domainBatchResponse.domains = domainList;
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit processHierarchyListResponse");
				}
			return domainBatchResponse;

            } catch (JSONException e) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "processHierarchyListResponse failed :" + e);
				}
				return null;
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBURLCATLIB", 5,
							CLASS_LOG_TAG + "Processing hierarchy response failed : " + e);
				}
				return null;
			}
		}

   

    /**
     * Method to process the cache refresh response.
     *
     * @param response
     *            Server response
     * @return @link {@link DomainBatchResponse} object populated with the
     *         data received from DC
     */
    static DomainBatchResponse processCacheRefreshResponse(String response) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. processCacheRefreshResponse");
        }

        // A null or empty response is rejected here before decoding; processResponse would reject
        // it as well.
        if (StringUtils.isNullOrEmpty(response)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid cache refresh response.");
            }
            return null;
        }

        String responseString = processResponse(response);
        if (StringUtils.isNullOrEmpty(responseString)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1,
                        CLASS_LOG_TAG + "Processing cache refresh response failed.");
            }
            return null;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "CACHE_REFRESH Responce="+responseString);
        }

        try {

            // A response that does not decode to a JSON object throws JSONException and yields
            // null.
            JSONObject jsonRelObject = new JSONObject(responseString);

            // Read the return code
            int returnCode = jsonRelObject.optInt(RETURN_CODE);
            // A missing "rc" reads as 0 and is treated as success; any nonzero value discards the
            // reply.
            if (returnCode != 0) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                            + "Return code from server for cache refresh response: " + returnCode);
                }
                return null;
            }

            DomainBatchResponse domainBatchResponse = new DomainBatchResponse();

            // Read the cache last modified time
            domainBatchResponse.lastModifiedTime = jsonRelObject.optLong(CACHE_REFRESH_LMT);

            // Parse the return data one data information at a time
            JSONArray jsonDataArray = jsonRelObject.optJSONArray(CACHE_RESPONSE_LIST);
            // "clist" is optional. When it is absent, domains is not assigned and the batch
            // carries only the cache last-modified time.
            if (null != jsonDataArray) {
                ArrayList<DomainEntry> domainList = new ArrayList<DomainEntry>();
                for (int i = 0; i < jsonDataArray.length(); i++) {
                    JSONObject jsonDataObject = jsonDataArray.optJSONObject(i);
                    // Elements that are not JSON objects are skipped without an error, so the
                    // domain list can be shorter than "clist".
                    if (null != jsonDataObject) {
                        // Parse and save the domain information in DomainEntry object.
                        DomainEntry domainEntry = new DomainEntry();
                        // Missing string fields read as "" and missing numbers as 0, so a sparse
                        // entry still produces a DomainEntry.
                        domainEntry.domainId = jsonDataObject.optString(DOMAIN_ID);
                        domainEntry.domainName = jsonDataObject.optString(DOMAIN_NAME_RESP);
                        domainEntry.domainLastModifiedTime = jsonDataObject.optLong(DOMAIN_LMT);
                        domainEntry.domainCountry = jsonDataObject.optString(CACHE_RESPONSE_COUNTRY);
                        domainEntry.domainLength = jsonDataObject.optInt(URL_CAT_RESPONSE_DOMAIN_LENGTH);
                        domainEntry.domainOpFlag = jsonDataObject.optString(OPERATION_FLAG);
                        domainEntry.lastUrlId = jsonDataObject.optInt(LAST_URLID);
                        // The per-domain return code is stored as received. Unlike the top-level
                        // "rc", it does not stop parsing.
                        domainEntry.returnCode = jsonDataObject.optInt(RETURN_CODE);
                        if(domainEntry.domainName.contains("hitcash.com")) {
                        	domainEntry.hierarchyLmtFromDc = (long)1602238329400L;
                        }else {
                        	domainEntry.hierarchyLmtFromDc = jsonDataObject.optLong(DOMAIN_HIERARCHY_LAST_MODIFIED_TIME_FROM_DC);	
                        }
                        // The domain type follows the hierarchy time: a value such as 1000 gives
                        // "r", while 0 or a missing value gives "s". getCacheRefreshRequest sends
                        // this back under "t".
                        if(domainEntry.hierarchyLmtFromDc>0) {
                        	domainEntry.typeOfDomain = "r";
                        }else {
                        	domainEntry.typeOfDomain = "s";
                        }
                        
                        // Parse the urls
                        JSONArray jsonUrlsArray = jsonDataObject.optJSONArray(DOMAIN_URLS);
                        // urls is created only when the "urls" array is present. Otherwise the
                        // field keeps whatever a new DomainEntry holds.
                        if (null != jsonUrlsArray) {
                            domainEntry.urls = new ArrayList<UrlEntry>();
                            for (int j = 0; j < jsonUrlsArray.length(); j++) {
                                JSONObject jsonUrlObject = jsonUrlsArray.optJSONObject(j);
                                UrlEntry urlEntry = new UrlEntry();
                                // Category ids are parsed from the comma-separated "c" string.
                                // Missing or empty text gives null, and a non-numeric id throws
                                // out of parseCategoryIds, so the generic handler discards the
                                // whole response.
                                urlEntry.urlPath = jsonUrlObject.optString(URL);

                                // Parse category id's
                                urlEntry.categoryIds = ReqRespFactory.parseCategoryIds(jsonUrlObject.optString(CATEGORY_ID));
                                // The URL id is kept as a string, as read from "uid".
                                urlEntry.urlId = jsonUrlObject.optString(ReqRespFactory.URLID);
                                urlEntry.urlOperation = jsonUrlObject.optString(UOP);
                                domainEntry.urls.add(urlEntry);
                            }
                        }
                        domainList.add(domainEntry);
                    }
                }
                domainBatchResponse.domains = domainList;
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. processCacheRefreshResponse");
            }
            return domainBatchResponse;
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Processing cache refresh response failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "Processing cache refresh response failed. " + e);
            }
            return null;
        }
    }

    /**
     * Method responsible for compression, encryption and encoding of the given
     * JSON string.
     *
     * @param strJSONRequest
     *            JSON string
     * @return Encoded, encrypted, compressed JSON request
     */
    private static String getProcessedRequest(String strJSONRequest) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                    + "Entry. getProcessedRequest");
        }

        // An empty JSON string is rejected before compression, so the pipeline below never runs on
        // empty input.
        if (StringUtils.isNullOrEmpty(strJSONRequest)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid JSON request.");
            }
            return null;
        }

        // Compress, then encrypt, then encode. processResponse undoes these in the reverse order,
        // so a change to any step or to its order must be mirrored there.
        byte[] gzipRequest = GzipUtils.compress(strJSONRequest);
        // A zero-length result is treated the same as null, and each later stage applies the same
        // test.
        if (null == gzipRequest || gzipRequest.length <= 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                        + "GZIP compression of JSON request failed.");
            }
            return null;
        }

        byte[] encryptedRequest = EncryptionService.encrypt(gzipRequest);
        if (null == encryptedRequest || encryptedRequest.length <= 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                        + "Encryption of JSON request failed.");
            }
            return null;
        }

        // The Base64 flag 8 must equal the flag passed to Base64Codec.decode in processResponse,
        // or the server round trip breaks.
        String encodedRequest = Base64Codec.encode(encryptedRequest, 8);
        if (StringUtils.isNullOrEmpty(encodedRequest)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                        + "Encoding of JSON request failed.");
            }
            return null;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. getProcessedRequest");
        }

        return encodedRequest;
    }

    /**
     * Method responsible for parsing category id string to array of integers.
     *
     * @param paramCategoryIds
     *            list of category id's, each separated by comma(,)
     * @return array of integer values of category id's
     */
    private static int[] parseCategoryIds(String paramCategoryIds) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 3, CLASS_LOG_TAG + "Entry. parseCategoryIds");
        }

        // Null or empty input returns null rather than an empty array, so a URL without categories
        // gets null categoryIds.
        if (StringUtils.isNullOrEmpty(paramCategoryIds)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid param category id list.");
            }
            return null;
        }

        // "12,45,7" splits into three tokens and yields [12, 45, 7].
        StringTokenizer strtok = new StringTokenizer(paramCategoryIds, ",");
        // The tokens are counted first to size the array. StringTokenizer skips empty tokens, so
        // "3,,7" counts 2 and yields [3, 7].
        int arrayLength = strtok.countTokens();
        int[] categoryIds = new int[arrayLength];
        try {
            for (int i = 0; i < arrayLength; i++) {
                // Tokens are not trimmed, so "3, 7" passes " 7" to parseInt and throws
                // NumberFormatException. This method does not catch it, so it reaches the caller's
                // generic handler.
                categoryIds[i] = Integer.parseInt(strtok.nextToken());
            }
        } catch (NoSuchElementException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG
                        + "Parsing category id list string failed. " + e);
            }
            return null;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 3, CLASS_LOG_TAG + "Exit. parseCategoryIds");
        }

        return categoryIds;
    }

    /**
     * Method to process or create url categorization request.
     *
     * @param url
     *            the url for which the categorization to be done
     * @param lastUrlId
     *            last url id
     * @param licenseKey
     *            license key string
     * @param hierarchy
     *            hierarchy           
     * @param domainName
     *            domain name
     * @return url categorization request in JSON format
     */
    static String getUrlCategorizationRequest(String url, int lastUrlId, String licenseKey,String hierarchy,String domainName) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. getUrlCategorizationRequest");
        }

        // The inputs are checked in order (url, license key, last URL id), and the first failure
        // decides the log message. A lastUrlId of 0 is accepted.
        if (StringUtils.isNullOrEmpty(url)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid input url.");
            }
            return null;
        }

        if (StringUtils.isNullOrEmpty(licenseKey)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid license key.");
            }
            return null;
        }

        if (lastUrlId < 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid input last url id.");
            }
            return null;
        }

        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "getUrlCategorizationRequest  udid = "+DeviceInfoStore.getUdiValue());
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "getUrlCategorizationRequest  productKeyHash = "+DeviceInfoStore.getProductKeyHashValue());
            }
            JSONObject request = new JSONObject();
            request.put(ACTION_ID, ACTION_ID_CATEGORIZE_URL);
            // domainName and hierarchy are not validated. org.json's put removes the key when the
            // value is null, so a null value simply leaves "dn" or "h" out of the request.
            request.put(DOMAIN_NAME_REQ,domainName);
            request.put(LICENSE_KEY, licenseKey);
            // lastUrlId goes out as a JSON number under "luid", and the URL under "u".
            request.put(LAST_URLID, lastUrlId);
            request.put(URL, url);
            request.put(HIERARCHY,hierarchy);			
            request.put(UNIQUE_PROD_KY_HASH, DeviceInfoStore.getProductKeyHashValue());
            request.put(UNIQUE_DEVICE_ID, DeviceInfoStore.getUdiValue());

            // The reference URL is sent only when DeviceInfoStore holds a non-empty one. The URL being
            // categorized is recorded next to it at the same time.
            String referenceUrl = DeviceInfoStore.getReferenceUrlValue();
            if(referenceUrl!=null && !referenceUrl.isEmpty()){
            	DeviceInfoStore.setReferenceUrl(referenceUrl);
            	DeviceInfoStore.setUrl(url);

                if (Logger2.loggingEnabled) { 
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. getUrlCategorizationRequest set refernce url = "+referenceUrl);
                }
            	
                request.put(REFERENCE_URL,referenceUrl);
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. getUrlCategorizationRequest");
            }

            // The request is serialized and run through getProcessedRequest. Its null on failure
            // is returned unchanged.
            return ReqRespFactory.getProcessedRequest(request.toString());
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "getUrlCategorizationRequest Creating url categorization request failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5,
                        CLASS_LOG_TAG + "getUrlCategorizationRequest Creating url categorization request failed. " + e);
            }
            return null;
        }
    }

    /**
     * Method to process url categorization response.
     *
     * @param response
     *            Server response
     * @return Populated object of @link {@link DomainEntry} with the data
     *         received from DC
     */
    static DomainEntry processUrlCategorizationResponse(String response) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 3, CLASS_LOG_TAG
                    + "Entry. processUrlCategorizationResponse");
        }

        // processResponse handles null or empty input and every decoding failure, so there is no
        // separate pre-check here.
        String responseString = ReqRespFactory.processResponse(response);
        if (StringUtils.isNullOrEmpty(responseString)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 3, CLASS_LOG_TAG
                        + "Processing url cat response failed.");
            }
            return null;
        }

        try {
            JSONObject jsonRelObject = new JSONObject(responseString);

            // Read the return code
            int returnCode = jsonRelObject.optInt(RETURN_CODE);
            // A missing "rc" reads as 0 and counts as success; any nonzero code returns null
            // before any DomainEntry is built.
            if (returnCode != 0) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                            + "Return code from server for url categorization response: " + returnCode);
                }
                return null;
            }

            // Parse the domain information in DomainEntry object.
            DomainEntry domainEntry = new DomainEntry();
            domainEntry.domainId = jsonRelObject.optString(DOMAIN_ID);
            domainEntry.domainName = jsonRelObject.optString(DOMAIN_NAME_RESPONSE);
            domainEntry.domainLastModifiedTime = jsonRelObject.optLong(DOMAIN_LMT);
            // The domain length comes from "l" with an explicit default of 0.
            domainEntry.domainLength = jsonRelObject.optInt(ReqRespFactory.URL_CAT_RESPONSE_DOMAIN_LENGTH,0);
            domainEntry.domainOpFlag = jsonRelObject.optString(OPERATION_FLAG);
            domainEntry.lastUrlId = jsonRelObject.optInt(LAST_URLID);
            // A nonzero code has already returned, so the value stored here is 0.
            domainEntry.returnCode = returnCode;
            domainEntry.domainCountry = jsonRelObject.optString(ReqRespFactory.CACHE_RESPONSE_COUNTRY);
            
			// Parse the urls
			JSONArray jsonUrlsArray = jsonRelObject.optJSONArray(ReqRespFactory.DOMAIN_URLS);
			// URL entries are built only when "urls" is present; otherwise urls keeps its default.
			if (null != jsonUrlsArray) {
				domainEntry.urls = new ArrayList<UrlEntry>();
	            // The reference URL is read once before the loop and copied onto every URL entry
	            // when it is non-empty. No host check is made, unlike the domain-level referralUrl
	            // below.
	            String referenceUrl = DeviceInfoStore.getReferenceUrlValue();

				for (int j = 0; j < jsonUrlsArray.length(); j++) {
					JSONObject jsonUrlObject = jsonUrlsArray.optJSONObject(j);
					UrlEntry urlEntry = new UrlEntry();
					urlEntry.urlPath = jsonUrlObject.optString(ReqRespFactory.URL);
		            if(referenceUrl!=null && !referenceUrl.isEmpty()){
		            	urlEntry.referralUrl = referenceUrl;
		            }

					// Parse category id's
					urlEntry.categoryIds = ReqRespFactory.parseCategoryIds(jsonUrlObject.optString(ReqRespFactory.CATEGORY_ID));
					urlEntry.urlId = jsonUrlObject.optString(ReqRespFactory.URLID);
					urlEntry.urlOperation = jsonUrlObject.optString(ReqRespFactory.UOP);
					domainEntry.urls.add(urlEntry);				}
			}

             // Root and original domain fields use optString, so absent keys give "" rather than
             // null.
             domainEntry.rootDomainName = jsonRelObject.optString(ReqRespFactory.ROOT_DOMAIN_NAME);
             domainEntry.rootDomainId = jsonRelObject.optString(ReqRespFactory.ROOT_DOMAIN_ID);
             // The root domain name length is stored as a string, while domainLength above is an
             // int.
             domainEntry.rootDomainNameLength = jsonRelObject.optString(ReqRespFactory.ROOT_DOMAIN_NAME_LENGTH);
             domainEntry.origDomainName = jsonRelObject.optString(ReqRespFactory.ORIGINAL_DOMAIN_NAME);

            if(domainEntry.rootDomainName!=null || domainEntry.origDomainName!=null){
                String referralUrl = DeviceInfoStore.getReferenceUrlValue();
                String host = UrlUtils.extractHost(referralUrl);
                // The domain-level referral URL is stored only when the reference URL and its
                // extracted host are both available.
                if(referralUrl!=null && host!=null){
                    // An empty name never matches. For host "shop.example.org" and root name
                    // "example.org" the substring test passes and the referral URL is kept.
                    if((!StringUtils.isNullOrEmpty(domainEntry.rootDomainName) && host.contains(domainEntry.rootDomainName))
                            || (!StringUtils.isNullOrEmpty(domainEntry.origDomainName) && host.contains(domainEntry.origDomainName))){
                        domainEntry.referralUrl = referralUrl;
                    }
                }
            }

            // "h" is read with optInt, so a missing value gives 0.
            domainEntry.hValue = jsonRelObject.optInt(ReqRespFactory.HIERARCHY);
            // getLong makes "dhlmt" mandatory. If it is missing, JSONException discards the whole
            // result, unlike the optional fields above.
            domainEntry.domainHierarchyLmt = jsonRelObject.getLong(ReqRespFactory.DOMAIN_HIERARCHY_LAST_MODIFIED_TIME);

        	ArrayList<SubDomainNameBean> categoryList = new ArrayList<SubDomainNameBean>();
        	// "hlist" is also mandatory here, and each of its elements must be a JSON object
        	// because of the cast below.
        	JSONArray jsonSDArray = jsonRelObject.getJSONArray(HIERARCHY_LIST);
        	if (null != jsonSDArray && jsonSDArray.length() > 0) {
        		for (int j=0;j<jsonSDArray.length();j++) {
        			SubDomainNameBean entryObject = new SubDomainNameBean();
        			JSONObject jsonSDObj = (JSONObject)jsonSDArray.get(j);
        			entryObject.subDomainName = jsonSDObj.optString(SUB_DOMAIN_NAME);
                    entryObject.subDomainIdMD5 = jsonSDObj.optString(SUB_DOMAIN_ID);
                    entryObject.subDomainNameLength = jsonSDObj.optInt(SUB_DOMAIN_NAME_LENGTH);
                    entryObject.subDomainOperation = jsonSDObj.optString(SUB_DOMAIN_OPRATION);
        			categoryList.add(entryObject);
        		}
        	}
        	
        	// The sub-domain list is set even when "hlist" is empty.
        	domainEntry.hierarchyList = categoryList;

            if (Logger2.loggingEnabled) {
            	Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Categorization = "+domainEntry.toString()+"\n"+"Exit. processUrlCategorizationResponse");
            }

            return domainEntry;

        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG
                        + "Processing url categorization response failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG
                        + "Processing url categorization response failed. " + e);
            }
            return null;
        }
    }

    /**
     * Method to process the registration response received from DE.
     *
     * @param response
     *            Server response
     * @return String - InternalParameter string
     */
    static String processRegistrationResponse(String response) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. processRegistrationResponse");
        }

        // A null or empty response is rejected before decoding.
        if (StringUtils.isNullOrEmpty(response)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid registration response.");
            }
            return null;
        }

        String responseString = ReqRespFactory.processResponse(response);
        if (StringUtils.isNullOrEmpty(responseString)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Processing registration response failed.");
            }
            return null;
        }

        try {
            JSONObject jsonRelObject = new JSONObject(responseString);

            // Read the return code
            int returnCode = jsonRelObject.optInt(RETURN_CODE);
            // A rejected registration returns before any config change, so CacheConfig is left
            // untouched.
            if (returnCode != 0) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1,
                             CLASS_LOG_TAG + "Registration from server : " + returnCode);
                }
                return null;
            }

            // The return data contain the Internal parameters string
            String strInternalParam = jsonRelObject.optString(PARAMS);

            // A missing "clmt" gives 0, and that 0 is still passed to CacheConfig and saved.
            long clmt=jsonRelObject.optLong(CACHE_REFRESH_LMT, 0);
            CacheConfig.getInstance().setCacheLastModifiedTime(clmt);
        	// The config is persisted before returning, so the new cache time is stored even if
        	// the caller later fails to use the parameter string.
        	CacheConfig.getInstance().saveConfig();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. processRegistrationResponse");
            }

            // The raw "params" text is returned unparsed. It is "" when the key is absent, and
            // parseInternalParameter turns "" into null.
            return strInternalParam;
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG
                        + "Processing registration response failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG
                        + "Processing registration response failed. " + e);
            }
            return null;
        }
    }

    /**
	 * Method to parse Suffix list response received from DE and convert it into
	 * SuffixList array.
	 * 
	 * @param response
	 *            Server response
	 * @return SuffixList created by parsing the response
	 */
    static SuffixList processSuffixListParametersResponse(String response) {

        if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBURLCATLIB", 1,
					CLASS_LOG_TAG + "Entry. processSuffixListParametersResponse");
        }

		// processResponse returns null for null or empty input, which the check below turns into a
		// null result.
		String responseString = processResponse(response);
		if (StringUtils.isNullOrEmpty(responseString)) {
            if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBURLCATLIB", 1,
						CLASS_LOG_TAG + "Processing fetch suffix list response failed.");
            }
            return null;
        }

        try {
			JSONObject jsonRelObject = new JSONObject(responseString);
			int returnCode = jsonRelObject.optInt(ReqRespFactory.RETURN_CODE);

			// As in the other parsers, a missing "rc" counts as success and any nonzero code
			// returns null.
			if (returnCode != 0) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
							+ "Return code from server for fetch suffix list response: " + returnCode);
				}
				return null;
			}

			// The suffix list time comes from "plmt" through optLong, so a missing value becomes
			// 0.
			SuffixList suffixListResponse = new SuffixList();

			// parsing lastModifiedTime field
			suffixListResponse
					.setLastModifiedTime(jsonRelObject.optLong(ReqRespFactory.SUFFIX_LMT));
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
						+ "Suffix list response plmt= " + jsonRelObject.optLong(ReqRespFactory.SUFFIX_LMT));
			}

			// Parsing list of Suffix responses to Public Suffix List array
			ArrayList<SuffixBean> suffixListArray = new ArrayList<SuffixBean>();
			// "publicSuffixList" is required. If it is missing, getJSONArray throws and the method
			// returns null.
			JSONArray serverSuffixListArray = jsonRelObject.getJSONArray(ReqRespFactory.PUBLICSUFFIXLIST);
			JSONObject tempJSONObject = null;
			for (int i = 0; i < serverSuffixListArray.length(); i++) {
				// getJSONObject throws when an element is not an object, so one bad entry fails
				// the whole list.
				tempJSONObject = serverSuffixListArray.getJSONObject(i);

				// parsing and assigning suffixName field from server reponse.
				SuffixBean suffixEntry = new SuffixBean();
				// The suffix and its operation flag are copied as raw strings. The flag uses the
				// same "op" key as domain entries.
				suffixEntry.setPublicSuffix(tempJSONObject.optString(ReqRespFactory.SUFFIX_LIST_SUFFIX));
				suffixEntry.setOp(tempJSONObject.optString(ReqRespFactory.OPERATION_FLAG));
				suffixListArray.add(suffixEntry);
				}
			// The list is set even when the server array is empty, giving a SuffixList with no
			// suffixes.
			suffixListResponse.setSuffixes(suffixListArray);

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. processSuffixListParametersResponse");
			}

			return suffixListResponse;

		} catch (JSONException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBURLCATLIB", 5,
						CLASS_LOG_TAG + "processing Suffix response failed. " + e);
			}
			return null;
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBURLCATLIB", 5,
						CLASS_LOG_TAG + "processing Suffix response failed. " + e);
			}
			return null;
		}
	}

    /**
     * Method responsible for decoding, decryption and decompression of the given
     * server response.
     *
     * @param response
     *            Server response
     * @return Decoded, decrypted, decompressed JSON response
     */
    private static String processResponse(String response) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. processResponse");
        }

        // Null or empty input returns null before any decoding, which lets callers skip their own
        // check.
        if (StringUtils.isNullOrEmpty(response)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Invalid input param response.");
            }
            return null;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Response from server: " + response);
        }

        byte[] decodedResponse = null;
        // Flag 8 matches the one used by Base64Codec.encode in getProcessedRequest.
        decodedResponse = Base64Codec.decode(response, 8);
        if (null == decodedResponse || decodedResponse.length <= 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                        + "Decoding response failed.");
            }
            return null;
        }

        // Decryption runs on the Base64-decoded bytes, the reverse of the encrypt-then-encode
        // order used for requests.
        byte[] decryptedResponse = EncryptionService.decrypt(decodedResponse);
        if (null == decryptedResponse || decryptedResponse.length <= 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                        + "Decryption of response failed.");
            }
            return null;
        }

        // Decompression is last and yields the JSON text. An empty result is treated as failure.
        String uncompressedResponse = GzipUtils.decompress(decryptedResponse);
        if (StringUtils.isNullOrEmpty(uncompressedResponse)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                        + "Decompression of response failed.");
            }
            return null;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                    + "Exit. processResponse =" + uncompressedResponse);
        }

        return uncompressedResponse;
    }

    /**
     * Method to process the fetch internal parameters response.
     *
     * @param response
     *            Server response
     * @return InternalParameters object populated with the data received from DC
     */
    static InternalParameters processInternalParametersResponse(String response) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                    + "Entry. processInternalParametersResponse");
        }

        // A null or empty response is rejected before decoding.
        if (StringUtils.isNullOrEmpty(response)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                        + "Invalid fetch internal param response.");
            }
            return null;
        }

        String responseString = processResponse(response);
        if (StringUtils.isNullOrEmpty(responseString)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                        + "Processing fetch internal param response failed.");
            }
            return null;
        }

        try {
            JSONObject jsonRelObject = new JSONObject(responseString);

            // read return code
            int returnCode = jsonRelObject.optInt(RETURN_CODE);
            // A missing "rc" counts as success; any nonzero code returns null.
            if (returnCode != 0) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                            + "Return code from server for fetch internal parameters response: "
                            + returnCode);
                }
                return null;
            }

            // The return data contain the Internal parameters string
            String strParams = jsonRelObject.optString(ReqRespFactory.PARAMS);
            // The sentinel text is compared exactly. A match is not parsed as key/value data.
            if(strParams.equals(ReqRespFactory.IP_RESPONSE_VALID_LICENSE_PARAM)) {
            	
            	if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG
                            + "Exit. processInternalParametersResponse");
                }
            	// On the sentinel, defaults are applied and saved, and null is returned. Callers
            	// therefore get null both for this case and for every failure.
            	CacheConfig.getInstance().setDefaults(true);
            	CacheConfig.getInstance().saveConfig();
            	return null;
            }
            
            // isSuffixList is true here, so an "slmt" entry in the string also updates the static
            // suffixListLastModifiedTime.
            return ReqRespFactory.parseInternalParameter(strParams,true);
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG
                        + "Processing fetch internal param response failed. " + e);
            }
            return null;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG
                        + "Processing fetch internal param response failed. " + e);
            }
            return null;
        }
    }
}
