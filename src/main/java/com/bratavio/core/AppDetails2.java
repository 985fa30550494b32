package com.bratavio.core;

import java.util.List;

public class AppDetails2 {
    /**
     * JSON keys come from the JsonName values, so field names can change without affecting
     * parsing.
     */
    @JsonName("urls")
    public List<String> urlList;

    @JsonName("respType")
    public String responseType;

    @JsonName("parserInfo")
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

        @JsonName("childTag")
        public String childTag;

        @JsonName("parentTag")
        public String parentTag;

        @JsonName("attribute")
        public String attribute;

        /**
         * Filled from the JSON key "parentTag2". The field name plays no part in the mapping.
         */
        @JsonName("parentTag2")
        public String subtitleSelector;


        @Override
        public String toString() {
            return "Parser{" +
                    "parentTag=" + parentTag +
                    ", childTag=" + childTag +
                    ", attribute=" + attribute +
                    ", subtitleSelector=" + subtitleSelector +
                    '}';
        }
    }
}
