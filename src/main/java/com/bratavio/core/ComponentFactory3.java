/*
 * Builds a ComponentBuilder for RequestComponentT from a given RequestBuilder3.
 */
package com.bratavio.core;

public interface ComponentFactory3<RequestComponentT> {
    ComponentBuilder<RequestComponentT> createComponent(RequestBuilder3 requestBuilder);
}
