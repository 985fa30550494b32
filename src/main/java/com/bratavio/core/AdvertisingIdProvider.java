/*
 * Builds a future AdvertisingIdInfo for ad requests. When the ENABLE_AD_ID_SIGNAL flag is off it
 * returns a y7 result built from an Exception, without calling the AdIdSource. Otherwise it chains
 * three steps. First, config.fetch runs for the stored context and sourceType, and its result is
 * passed with AdIdMapper.INSTANCE on the executor. Next comes the AD_ID_TIMEOUT_MILLIS value on
 * the scheduled executor. Last, a Throwable handler yields an info with a null ad id and the
 * device's Android id.
 */
package com.bratavio.core;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.ads.t7;
import com.google.android.gms.internal.ads.y7;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Returns Advertising Ids. */
public final class AdvertisingIdProvider implements Provider2<AdvertisingIdInfo> {

  private final AdIdSource config;
  private final Context context;
  private final ScheduledExecutorService scheduledExecutor;
  private final Executor executor;
  private final int sourceType;

  public AdvertisingIdProvider(
      AdIdSource config,
      Context context,
      ScheduledExecutorService scheduledExecutor,
      Executor executor,
      int sourceType,
      byte[] unused) {
    this.config = config;
    this.context = context;
    this.scheduledExecutor = scheduledExecutor;
    this.executor = executor;
    this.sourceType = sourceType;
  }

  @Override
  public ResultFuture<AdvertisingIdInfo> get() {
    Flag2<Boolean> enableSignalsWithAdIdParam = ConfigKeys.ENABLE_AD_ID_SIGNAL;
    // The flag is read on every call, so a changed flag value is seen by the next get().
    boolean isAdIdSignalAllowed =
        AdsComponents.flags().getValue(enableSignalsWithAdIdParam);
    if (!isAdIdSignalAllowed) {
      return y7.jiijijliillliliil(new Exception("Did not ad Ad ID into query param."));
    }

    ResultFuture<AdvertisingIdInfo> adIdInfoFuture =
        y7.ijijijijjiillljij(
            t7.jillijjlililijill(
                config.fetch(context, sourceType)),
            AdIdMapper.INSTANCE,
            executor);

    Flag2<Long> adIdTimeoutParam = ConfigKeys.AD_ID_TIMEOUT_MILLIS;
    // Read on every call and applied in milliseconds in the next step.
    long adIdTimeout =
        (long) AdsComponents.flags().getValue(adIdTimeoutParam);
    adIdInfoFuture =
        y7.jjliiiijiijjjjiil(
            adIdInfoFuture, adIdTimeout, TimeUnit.MILLISECONDS, scheduledExecutor);

    // On any failure fall back to the device's Android id without an ad id
    adIdInfoFuture =
        y7.iiiliijjjiiijljij(
            (t7) adIdInfoFuture,
            Throwable.class,
            e -> {
              // The handler initializes AdsRuntime before it reads the secure settings.
              AdsRuntime.ensureInitialized();
              String androidId;
              ContentResolver contentResolver = context.getContentResolver();
              // With no ContentResolver, both ids in the returned info are null.
              if (contentResolver == null) {
                androidId = null;
              } else {
                androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
              }
              return new AdvertisingIdInfo(/* adId= */ null, androidId);
            },
            executor);

    return adIdInfoFuture;
  }
}
