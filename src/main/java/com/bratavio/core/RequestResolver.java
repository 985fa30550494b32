/*
 * Turns a Request of any type into a NetworkResponse.
 */
package com.bratavio.core;

public interface RequestResolver {

    NetworkResponse resolve(Request<?> request);
}
