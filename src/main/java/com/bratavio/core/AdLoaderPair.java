/*
 * Holds a request and the loader for the same ad type together in two public final fields.
 */
package com.bratavio.core;

public final class AdLoaderPair<AdT extends Ad> {
    public final AdRequest3 request;
    public final AdLoader4<AdT> loader;

    AdLoaderPair(AdRequest3 adRequest3, AdLoader4<AdT> adLoader4) {
        this.request = adRequest3;
        this.loader = adLoader4;
    }
}
