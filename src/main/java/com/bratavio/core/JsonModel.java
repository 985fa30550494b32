/*
 * JSON model with three large integer fields: processed parts, total parts and remaining time in
 * milliseconds. clone and set only narrow their return type to JsonModel.
 */
package com.bratavio.core;

import java.math.BigInteger;

public final class JsonModel  extends JsonBase {

    /**
     * JsonString makes each of these BigInteger values travel as a quoted JSON string and not as a
     * number.
     */
    @FieldName
    @com.google.api.client.json.JsonString
    private BigInteger partsProcessed ;
    @FieldName
    @com.google.api.client.json.JsonString
    private BigInteger partsTotal     ;

    @FieldName
    @com.google.api.client.json.JsonString
    private BigInteger timeLeftMs     ;


    @Override
    public JsonModel clone() {
        JsonModel obj = (JsonModel) super.clone();
        return obj;
    }

    @Override
    public JsonModel set(String name, Object value) {

        JsonModel obj = (JsonModel) super.set(name, value);
        return obj;

    }

}
