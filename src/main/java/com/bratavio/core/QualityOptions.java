/*
 * A JsonBase model holding five QualityLevel options, each marked by @FieldName; set and clone
 * narrow the base methods' return type by casting.
 */
package com.bratavio.core;

public final class QualityOptions extends JsonBase {

    @FieldName
    private QualityLevel high;
    @FieldName
    private QualityLevel medium;
    /**
     * Mapped to the name default, which cannot be a field name because it is a Java keyword.
     */
    @FieldName("default")
    private QualityLevel default__;
    @FieldName
    private QualityLevel standard;
    @FieldName
    private QualityLevel maxres;

    @Override
    public QualityOptions set(String name, Object value) {
        return (QualityOptions) super.set(name, value);
    }

    @Override
    public QualityOptions clone() {
        return (QualityOptions) super.clone();
    }

    public QualityLevel getDefault() {
        return default__;
    }

    public QualityOptions setDefault(QualityLevel default__) {
        this.default__ = default__;
        return this;
    }
}
