/*
 * A mutable pair of label and value strings, both null until they are set.
 */
package com.bratavio.core;

public class KeyValue{
    public String label=null;
    public String value=null;
}
