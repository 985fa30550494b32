/*
 * Abstract base model whose subclasses build an AdConfig2 in createRequest().
 */
package com.bratavio.core;

public abstract class WipeRequestBase extends BaseModel {
    public abstract AdConfig2 createRequest();
}
