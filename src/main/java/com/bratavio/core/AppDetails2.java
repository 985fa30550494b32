/*
 * Gson-mapped holder for a JSON config: a list of URLs, a response type string and nested parser
 * settings, each printable through toString.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDetails2 {
    /**
     * JSON keys come from the SerializedName values, so field names can change without affecting
     * parsing.
     */
    @SerializedName("urls")
    public List<String> urlList;

    @SerializedName("respType")
    public String responseType;

    /**
     * Parsed from the nested parserInfo object; it stays null when that key is absent, as the
     * other fields do.
     */
    @SerializedName("parserInfo")
    public ParserInfo parserInfo;

    @Override
    public String toString() {
        return "AppDetails{" +
                "urlList=" + urlList +
                ", responseType=" + responseType +
                ", parserInfo=" + parserInfo +
                '}';
    }

    public class ParserInfo {

        @SerializedName("childTag")
        public String childTag;

        @SerializedName("parentTag")
        public String parentTag;

        @SerializedName("attribute")
        public String attribute;

        /**
         * Filled from the JSON key parentTag2, not from a key named subtitleSelector.
         */
        @SerializedName("parentTag2")
        public String subtitleSelector;


        @Override
        public String toString() {
            // Prints under the label Parser, with parentTag ahead of childTag.
            return "Parser{" +
                    "parentTag=" + parentTag +
                    ", childTag=" + childTag +
                    ", attribute=" + attribute +
                    ", subtitleSelector=" + subtitleSelector +
                    '}';
        }
    }
}
