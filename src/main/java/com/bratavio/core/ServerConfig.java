package com.bratavio.core;

import com.google.gson.annotations.SerializedName;

/**
 * Store search settings (URL templates and the parser that finds a package) and version lookup
 * settings.
 */
public class ServerConfig {
    @SerializedName("searchConfig")
    public AppDetails2 searchConfig;

    @SerializedName("versionConfig")
    public AppDetails versionConfig;
}
