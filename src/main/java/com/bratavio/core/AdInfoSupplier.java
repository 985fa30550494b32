/*
 * Supplies an AdInfo asynchronously: the work runs on the given executor and queries ServiceConfig
 * with the stored Context. If the provider reports itself unavailable, all five AdInfo fields are
 * null. Otherwise four string lookups are made, with null results turned into empty strings, and a
 * fifth value is attached only for a timed-out status.
 */
package com.bratavio.core;

import com.bratavio.models.AdInfo;

import android.content.Context;

public final class AdInfoSupplier
  implements PublisherCallbackAdapter<AdInfo>
{
  private final ServiceConfig infoProvider;
  private final Context context;
  private final ListeningExecutor executor;

  public AdInfoSupplier(ServiceConfig paramServiceConfig, ListeningExecutor paramListeningExecutor, Context paramContext)
  {
    infoProvider = paramServiceConfig;
    executor = paramListeningExecutor;
    context = paramContext;
  }

  /**
   * Returns the bm7 from submitCallable straight away, without waiting; callers get the AdInfo
   * only once the lambda has run on the executor.
   */
  @Override
  public final bm7<AdInfo> get()
  {
    return executor.submitCallable(() -> {
        String str2;
        // This path yields nulls, while the available path never yields a null string field, so
        // callers can tell the two apart by a null advertising id.
        if (!infoProvider.isAvailable(context)) {
          return new AdInfo(null, null, null, null, null);
        }
        String str1 = infoProvider.getAdvertisingId(context);
        if (str1 == null) {
          str1 = "";
        }
        String str3 = infoProvider.getStatus(context);
        if (str3 == null) {
          str3 = "";
        }
        String str4 = infoProvider.getSecondaryId(context);
        if (str4 == null) {
          str2 = "";
        } else {
          str2 = str4;
        }
        String str5 = infoProvider.getToken(context);
        if (str5 == null) {
          str5 = "";
        }
        // Only the exact status "TIME_OUT" adds the value that AdsComponents returns for
        // ConfigKeys.timeoutFlag; any other status, including "" from a null lookup, leaves the
        // fifth field null.
        if ("TIME_OUT".equals(str3))
        {
          Flag2<Long> localFlag2 = ConfigKeys.timeoutFlag;
          return new AdInfo(str1, str3, str2, str5, AdsComponents.getInstance().get(localFlag2));
        }
        return new AdInfo(str1, str3, str2, str5, null);
      });
  }
}
