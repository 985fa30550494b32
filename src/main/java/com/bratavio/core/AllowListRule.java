/*
 * Holds a JSON-mapped allow rule made of a nullable allowed flag and a list of exception strings,
 * with clone and set narrowed to return this type.
 */
package com.bratavio.core;

import java.util.List;

public final class AllowListRule extends JsonBase {

    @FieldName
    private Boolean allowed;

    @FieldName
    private List<String> exception;

    @Override
    public AllowListRule clone() {
        return (AllowListRule) super.clone();
    }

    @Override
    public AllowListRule set(String fieldName, Object value) {
        return (AllowListRule) super.set(fieldName, value);
    }
}
