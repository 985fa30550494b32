/*
 * Holds one InterstitialAdType, created when this class is initialised.
 */
package com.bratavio.core;

final class InstanceHolder4 {
    static final InterstitialAdType instance = new InterstitialAdType();
}
