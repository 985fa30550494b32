/*
 * Provider whose value method returns the fixed string "interstitial"; the static accessor returns
 * the instance held by j96.
 */
package com.bratavio.core;

public final class k96 implements mu7 {
    @Override
    public final Object ijijijljiijijliil() {
        return "interstitial";
    }

    public static k96 jiijijliillliliil() {
        return j96.ijijijljiijijliil;
    }
}
