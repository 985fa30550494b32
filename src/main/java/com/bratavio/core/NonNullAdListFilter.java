/*
 * Singleton Mapper that copies a list of zzagu ads into a new ArrayList, dropping null entries.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzagu;

import java.util.ArrayList;
import java.util.List;

final class NonNullAdListFilter implements Mapper {
    static final Mapper instance = new NonNullAdListFilter();

   @Override
   public final Object apply(Object list) {
      return filter(list);
   }

   public final Object filter(Object list) {
      List ads = (List) list;
      List filteredAds = new ArrayList();
      // Order is kept and the input list is left as it was, for example [a, null, b] gives [a, b];
      // a non-zzagu element throws ClassCastException.
      for (zzagu ad : (List<zzagu>) ads) {
         if (ad != null) {
            filteredAds.add(ad);
         }
      }
      return filteredAds;
   }

    private NonNullAdListFilter() {
    }
}
