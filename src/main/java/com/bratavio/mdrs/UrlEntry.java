package com.bratavio.mdrs;

/**
 * One cached url of a domain: its id, path, category ids, referral url and the server's
 * operation letter ('D' or 'd' deletes it from the cache, any other letter adds or replaces it).
 */
public class UrlEntry {
    public String urlId;
    public String urlPath;
    public int[] categoryIds;
    public String referralUrl;
    public String urlOperation;
}
