package com.bratavio.miscapi;

/**
 * Stand-in for the engine library's links.dat reader (its format is not in the tree). The
 * messenger servers are a setting: property bratavio.messenger.urls (comma separated, each
 * ending in "/"), falling back to the vendor host.
 */
public class LinkInfo {
    private static final String MESSENGER_URLS_PROPERTY = "bratavio.messenger.urls";
    private static final String DEFAULT_MESSENGER_URLS = "https://update.vendor.example/messenger/";

    public LinkInfo(String path) {
    }

    public String[] GetMessengerUrl() {
        return System.getProperty(MESSENGER_URLS_PROPERTY, DEFAULT_MESSENGER_URLS).split(",");
    }
}
