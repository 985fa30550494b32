/*
 * Pairs an AdLoader8 with its AdConfig4 in two public final fields set once at construction.
 */
package com.bratavio.core;

public final class AdRequestHolder<AdT extends Ad> {
   public final AdLoader8<AdT> adLoader;
   public final AdConfig4 adConfig;

   public AdRequestHolder(
      AdLoader8<AdT> adLoader,
      AdConfig4 adConfig
   ) {
      this.adLoader = adLoader;
      this.adConfig = adConfig;
   }
}
