/*
 * JSON-backed model holding allowed and blocked string lists; set and clone narrow JsonBase's
 * results to ContentFilter so calls can chain.
 */
package com.bratavio.core;

import java.util.List;

public final class ContentFilter extends JsonBase {

    @FieldName
    private List<String> allowed;

    @FieldName
    private List<String> blocked;

    public ContentFilter set (final String fieldName, final Object value) {
        return (ContentFilter) super.set (fieldName, value);

    }

    @Override
    public ContentFilter clone() {
        return (ContentFilter) super.clone();

    }
}
