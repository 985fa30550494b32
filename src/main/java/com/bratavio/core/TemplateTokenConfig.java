/*
 * Holds a template type and token that Gson maps from the JSON keys Template_Type and Token; only
 * getters are provided.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

public class TemplateTokenConfig {

    @SerializedName("Template_Type")
    private int templateType;

    @SerializedName("Token")
    private String token;

    public String getToken()
    {
        return token;
    }

    public int getTemplateType()
    {
        return templateType;
    }
}
