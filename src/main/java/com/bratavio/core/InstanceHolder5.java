/*
 * Creates one SharedInstance on class initialization and shares it through a static field.
 */
package com.bratavio.core;

final class InstanceHolder5{
    static final SharedInstance instance = new SharedInstance();
}
