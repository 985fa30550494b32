/*
 * Splits a web address into protocol, host, root domain, path and a cleaned URL, using a public
 * suffix list to decide where the registrable domain starts. The constructor normalizes the text,
 * parses it with java.net.URL, calls findRootDomain on the host, and then strips the query from
 * the stored URL; the public fields hold the results. findRootDomain walks the host's labels from
 * the right, asking the suffix list whether each growing suffix is public and using its exception
 * and wildcard expression data to pick the root.
 */
package com.bratavio.core;

import com.bratavio.mdrs.UrlCacheManager;

import java.net.MalformedURLException;
import java.net.URL;

class WebUrl {

    private static final String CLASS_LOG_TAG = "QhUrl : ";

    private static final String HTTP_DOMAIN = "http://";

    private static final String HTTPS_DOMAIN = "https://";

    private static final String FTP_DOMAIN = "ftp://";

    /**
     * Public suffix lookups for findRootDomain; the constructor sets it before the first call.
     */
    private UrlCacheManager suffixList;

    /**
     * Filled by the constructor; urlPath and url stay null when no root domain is found.
     */
    public String protocol = null;
    public String domainName = null;
    public String urlPath = null;
    public String url = null;
    public String rootDomain = "";

    public WebUrl(String url, UrlCacheManager suffixList) throws Exception {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. QhUrl");
        }
        this.suffixList= suffixList;
        if (!url.startsWith(HTTPS_DOMAIN) && !url.startsWith(HTTP_DOMAIN) && !url.startsWith(FTP_DOMAIN))
        {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Prefixing http protocol.");
            }
            url = HTTP_DOMAIN + url ;
        }

        try {
            URL urlObject = new URL(url);
            protocol = urlObject.getProtocol();
            domainName = urlObject.getHost().toLowerCase().trim();

            // Strip a leading www.
            if (domainName.startsWith("www.")) {
                // Drops everything up to the first dot, removing exactly one leading www label.
                domainName = domainName.substring(domainName.indexOf(".") + 1);
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "m_domainName = " + domainName );
            }
            rootDomain =  findRootDomain(domainName).toLowerCase().trim();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "m_rootDomain = " + rootDomain );
            }

            // An empty root domain means the host could not be split; construction ends here with
            // urlPath and url still null and without the exit log.
            if (rootDomain == null || true ==  rootDomain.trim().equals("")) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG + "Exception. Invalid Domain");
                }
                return;
            }

            /*
            Get the URL path
             */
            urlPath = urlObject.getPath();

            if (null == urlPath || true == urlPath.trim().equals("")) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Setting default path / to url.");
                }
                urlPath = "/";
                // With no path, the stored URL is the text before the first '?' when a query
                // exists, otherwise the full text, fragment included.
                this.url = (null != urlObject.getQuery()) ? url.substring(0, url.indexOf('?')) : new String(url);
                return;
            }

            /*
              Sample URLs :
              https://calendar.google.com/calendar/r/day#p1 OR
              https://www.google.com/calendar#p5
              https://mail.google.com/mail/u/0/#inbox
              */
            int pos = -1;

            String query = urlObject.getQuery();

            // A blank query counts as none; otherwise pos points just past the first '?'.
            if (null != query && false == query.trim().equals("")) {

                // http://www.google.com/link?url=fbeajclplagjegheaddaa&rct=j#anything
                // http://www.google.com/bfejklo?sdas=sdfhj&rct=asa#
                pos = url.indexOf('?') + 1;

            }

            // No query string: keep the whole URL.
            if (-1 == pos) {

                if (true == url.endsWith("#") || true == url.endsWith("?")) {
                    // We don't need the trailing # or ? in the URL.
                    url = url.substring(0, url.length() - 1);
                }

                this.url = new String(url);
            }
            else {
                // Strip the anchor and the query and send the remaining as URL
                // Anchor is stripped out as we want to send just the URL.

                this.url = url.substring(0, (pos-1));  // -1 is to trim off the ? in the query.
            }

        } catch (MalformedURLException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG + "Malformed url. " + e);
            }
            // Both handlers throw a new exception with a fixed message; the original one is only
            // logged.
            throw new MalformedURLException("Malformed URL");
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG + "Exception. " + e);
            }
            throw new Exception("Invalid URL");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Exit. QhUrl");
        }
    }

    /**
     * Returns the input domain unchanged unless the suffix walk sets maxloop, in which case it
     * returns the chosen root; a name with one label returns "".
     */
    public String findRootDomain(String domain) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "Entry. findRootDomainAlgo");
        }

        int i=0;
        int wwwIndx = 0;
        String message = domain;

        // if domain contain www then remove it before getting public suffix.
        wwwIndx = ("." + domain).indexOf(".www.");
        if(wwwIndx >= 0) {
            message = domain.substring(wwwIndx+4);
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 3, CLASS_LOG_TAG + "findRootDomainAlgo =" + message);
        }

        // domain contain how many tokens
        String allTokons[] = message.trim().split("\\.");
        // Labels come from the www-stripped copy; one label or none yields an empty root.
        if (allTokons.length <=  1) {
            /*
             * domain contain only one string, it will not possible
             *
             */
            return "";
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG+ " allTokons length ="+allTokons.length);
        }

        int maxloop = 0; // set once the root domain has been found
        int exception_setup = 0;
        int lastIndex = 0;

        String previousDomainPart="";
        String completeDomain = "";
        String rootDomain = "";

        // Walks labels right to left, growing completeDomain one label per step ("uk", "co.uk",
        // "example.co.uk") and keeping the previous step's value in previousDomainPart.
        for(i = allTokons.length-1; i >= 0; i--){
            if (i == allTokons.length-1) {
                completeDomain = allTokons[i].trim();
            }
            else {
                previousDomainPart = completeDomain;
                completeDomain = allTokons[i]+"."+ completeDomain;
            }
            try {
                // The candidate root is one more label than completeDomain; at i = 0 the index is
                // -1, the exception is ignored, and rootDomain keeps the last step's value, which
                // equals completeDomain.
                rootDomain = allTokons[i-1]+"."+ completeDomain;
            }
            catch(Exception ex) {
                // Do nothing..
            }

            if(true == suffixList.isPublicSuffixPresent(completeDomain)) {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + completeDomain +" is public suffix");
                }
                PublicSuffixProps pubSuffix = suffixList.getPublicSuffixValue(completeDomain);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "public suffix prop ="+ pubSuffix.toString()) ;
                }

                // A non-empty exception equal to the next label to the left ends the walk with
                // that label plus the suffix as root; any other outcome marks that a public suffix
                // was just seen.
                if(pubSuffix.getException().length() > 0) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + completeDomain + " getException found and compare " + pubSuffix.getException() + " & " + allTokons[i-1]);
                    }
                    if(pubSuffix.getException().equalsIgnoreCase(allTokons[i-1]))
                    {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + completeDomain + " getException found so next part is domain i.e = " + rootDomain);
                        }
                        maxloop = 1;
                        break;
                    }
                    else {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + completeDomain + "Exception found but not match with " + allTokons[i]);
                        }
                        exception_setup= 1;
                    }
                }
                else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "invalid Exception");
                    }
                    exception_setup =1;
                }
            }
            else {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + completeDomain +" is not public suffix");
                }

                // The first non-suffix after a suffix decides the root from the shorter suffix's
                // data, and every branch here ends the loop.
                if (1 == exception_setup) {

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + previousDomainPart + " previous domain part has been found ");
                    }

                    PublicSuffixProps pubSuffix = suffixList.getPublicSuffixValue(previousDomainPart);

                    // With no wildcard expression the root is the suffix plus this one label, so
                    // if uk and co.uk are listed without expressions, example.co.uk gives
                    // example.co.uk.
                    if (pubSuffix.getExpression().length() <= 0) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + previousDomainPart + " NOT have a * expression, then current domain part is the root domain is = " + completeDomain);
                        }
                        rootDomain = completeDomain;
                        maxloop = 1;
                        break;
                    }
                    else {
                        /*
                         *   ck.us
                         *   us.ck.us ( as per the expression )
                         *   *.ck.us
                         * */
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG+ previousDomainPart  + " valid getExpression and comapre " + pubSuffix.getPublicSuffix() + " & "+ completeDomain);
                        }

                        // With an expression (as in *.ck.us), a stored suffix equal to the shorter
                        // part makes this label part of the suffix too, so the root takes the next
                        // label to the left when there is one; otherwise completeDomain is the
                        // root.
                        if (pubSuffix.getPublicSuffix().equalsIgnoreCase(previousDomainPart) == false ) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + previousDomainPart + " NOT have a * expression, then current domain part is the root domain is = " + completeDomain);
                            }
                            rootDomain = completeDomain;
                            maxloop = 1;
                            break;
                        }
                        else {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("WEBURLCATLIB", 1,CLASS_LOG_TAG + previousDomainPart + " next token is root = " + rootDomain);
                            }
                            maxloop = 1;
                            break;
                        }
                    }
                }
                // Reached only when no suffix came just before, so a non-suffix after another
                // non-suffix just continues the walk.
                exception_setup = 0;
            }

            lastIndex = i;
        } //#end for loop

        // After a full pass, report the last index examined.
        if (i < 0) {
            i = lastIndex;
        }

        // Without a decision, such as when no label is a listed suffix, the original domain is
        // returned unchanged.
        if ( maxloop ==1){
            domain = rootDomain;
        }


        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, CLASS_LOG_TAG + "max loop = "+i+" root domain is="+ domain);
        }

        return domain;

    }


    @Override
    public String toString() {
        // Field labels keep the QhUrl and m_ names used in the log tags.
        return "QhUrl{" +
                "m_protocol='" + protocol + '\'' +
                ", m_domainName='" + domainName + '\'' +
                ", m_urlPath='" + urlPath + '\'' +
                ", m_url='" + url + '\'' +
                ", m_rootDomain='" + rootDomain + '\'' +
                '}';
    }

}
