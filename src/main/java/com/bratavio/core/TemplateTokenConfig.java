package com.bratavio.core;

/**
 * Filled from the JSON keys Template_Type and Token. It has getters but no setters.
 */
public class TemplateTokenConfig {

    @JsonKey("Template_Type")
    private int templateType;

    @JsonKey("Token")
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
