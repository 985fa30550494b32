/*
 * Plain mutable holder for two public String fields, both null until assigned.
 */
package com.bratavio.core;

public class StringPair {

    public String first;
    public String second;

}
