/*
 * Holds one AdSignalProvider2, created when this class first initializes.
 */
package com.bratavio.core;

final class InstanceHolder6 {

    static final AdSignalProvider2 instance = new AdSignalProvider2();
}
