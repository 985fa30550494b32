package com.bratavio.core;

import java.util.List;

public class AppDetails {

    @JsonName("urls")
    public List<String> urls;

    @JsonName("respType")
    public String responseType;

    @JsonName("parserInfo")
    public Parser parserInfo;

    public class Parser{

        @JsonName("parentTag")
        public String parentTag;

        @JsonName("childTag")
        public String childTag;

        @Override
        public String toString() {
            return "Parser{" +
                    "parentTag=" + parentTag +
                    ", childTag=" + childTag +
                    "}";
        }
    }
    @Override
    public String toString() {
        return "AppDetails{" +
                "urlList=" + urls +
                ", responseType=" + responseType +
                ", parserInfo=" + parserInfo +
                "}";
    }
}
