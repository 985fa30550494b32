/*
 * Gson binding for a JSON object that holds a list of URLs, a response type string and a nested
 * parser block with parent and child tag names. Each field takes its JSON key from
 * @SerializedName, not from its Java name.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDetails {

    @SerializedName("urls")
    public List<String> urls;

    /**
     * The JSON key respType binds to responseType, so renaming this field does not change the wire
     * format.
     */
    @SerializedName("respType")
    public String responseType;

    @SerializedName("parserInfo")
    public Parser parserInfo;

    public class Parser{

        @SerializedName("parentTag")
        public String parentTag;

        @SerializedName("childTag")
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
        // The label here is urlList, although the JSON key is urls.
        return "AppDetails{" +
                "urlList=" + urls +
                ", responseType=" + responseType +
                ", parserInfo=" + parserInfo +
                "}";
    }
}
