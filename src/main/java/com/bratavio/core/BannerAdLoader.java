/*
 * Loads a banner through a mediation adapter and then turns the loaded result into the banner
 * object the caller receives. loadAd picks the ad view's size and asks the adapter to load either
 * an interscroller or a regular banner, reporting to the adapter's listener. createAd expects that
 * load to have finished. It takes the adapter's view, optionally wrapping an interscroller view,
 * and builds a component registry around it. Finally it attaches the view, registers an adapter
 * event listener on the instance executor, and hands the ad component to the listener before
 * returning the banner.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzaqk;
import com.google.android.gms.internal.ads.zzcxs;
import com.google.android.gms.internal.ads.zzdrl;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class BannerAdLoader implements AdapterLoader {
   private final Context context;
   private final ServiceFactory adRequestFactory;
   private final Executor executor;

   @Override
   public final void loadAd(BannerRequest request, BannerConfig config, AdAdapterHolder adapterResponse) throws zzdrl {
      AdViewGroupHolder requestedSize = request.payload.spec.adSize;
      AdViewGroupHolder adView;
      // A custom size wins over every other choice, so the interscroller size is only considered
      // for standard sizes.
      if (requestedSize.customSize) {
         adView = new AdViewGroupHolder(this.context, RequestFactory.forCustomSize(requestedSize.width, requestedSize.height));
      } else {
         ConfigFlag<Boolean> interscrollerFlag = ConfigKeys.INTERSCROLLER_ENABLED;
         // Interscroller sizing needs both the global config flag and this config's own
         // interscroller setting to be true.
         if (AdServicesAvailabilityHolder.getInstance().getValue(interscrollerFlag).booleanValue() && config.interscroller) {
            adView = new AdViewGroupHolder(this.context, RequestFactory.forInterscroller(requestedSize.width, requestedSize.height));
         } else {
            // Otherwise the view is built from the configured size list.
            adView = AdViewGroupHolderFactory.create(this.context, config.adSizes);
         }
      }

      ConfigFlag<Boolean> interscrollerFlag = ConfigKeys.INTERSCROLLER_ENABLED;
      // This check ignores which size was chosen above, so a custom-size view is still loaded as
      // an interscroller when both flags are set.
      if (AdServicesAvailabilityHolder.getInstance().getValue(interscrollerFlag).booleanValue() && config.interscroller) {
         ((AdsWrapper)adapterResponse.adapter).loadInterscrollerAd(this.context, adView, request.payload.spec.requestParams, config.serverParameters.toString(), ConfigFormatter.format(config.adapterData), (zzaqh)adapterResponse.listener);
         return;
      }

      ((AdsWrapper)adapterResponse.adapter).loadBannerAd(this.context, adView, request.payload.spec.requestParams, config.serverParameters.toString(), ConfigFormatter.format(config.adapterData), (zzaqh)adapterResponse.listener);
   }

   @Override
   public final Object createAd(BannerRequest request, BannerConfig config, AdAdapterHolder adapterResponse) throws zzdrl {
      ConfigFlag<Boolean> interscrollerFlag = ConfigKeys.INTERSCROLLER_ENABLED;
      View adView;
      // This is the same test loadAd uses, so the branch taken here matches the kind of ad the
      // adapter was asked to load.
      if (AdServicesAvailabilityHolder.getInstance().getValue(interscrollerFlag).booleanValue() && config.interscroller) {
         zzaqk interscrollerAd = ((AdsWrapper)adapterResponse.adapter).getInterscrollerAd();
         if (interscrollerAd == null) {
            AdLogger.error("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
            throw new zzdrl(new Exception("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad."));
         }

         boolean wrapView;
         try {
            // Both calls cross into the adapter's remote object, so a RemoteException from either
            // is rethrown as zzdrl.
            adView = (View)ObjectWrapper.unwrap(interscrollerAd.zze());
            wrapView = interscrollerAd.zzf();
         } catch (RemoteException e) {
            throw new zzdrl(e);
         }

         if (adView == null) {
            throw new zzdrl(new Exception("BannerAdapterWrapper interscrollerView should not be null"));
         }

         // The interscroller ad itself reports through zzf() whether its view must be wrapped
         // before display.
         if (wrapView) {
            // Copied into a local that is never reassigned so the lambda below can capture it.
            View interscrollerView = adView;
            // The wrap runs on the default executor, chained after an already-completed null
            // future, and this thread blocks on get() until it finishes. An interrupt or a failure
            // inside the wrap surfaces as zzdrl.
            Future future = y7.jjiillljjliiiiiji(y7.ijijijljiijijliil(null),
                  result -> y7.ijijijljiijijliil(InterscrollerViews.wrap(this.context, interscrollerView, config)),
                  ExecutorModule.defaultExecutor);
            try {
               adView = (View)future.get();
            } catch (InterruptedException | ExecutionException e) {
               throw new zzdrl(e);
            }
         }
      } else {
         adView = ((AdsWrapper)adapterResponse.adapter).getView();
      }

      // The settings carry the final view, a deferred supplier backed by the adapter, and the
      // first configured ad size.
      ComponentRegistry registry = this.adRequestFactory.create(new AdLoadRequest(request, config, adapterResponse.key),
            new SettingsStore(adView, null, DeferredResultSupplier.from((AdsWrapper)adapterResponse.adapter), config.adSizes.get(0)));
      // The view is attached before listeners are registered and before the ad component is handed
      // to the adapter listener.
      registry.viewComponent().attachView(adView);
      registry.listenerComponent().addListener(new AdapterEventListener((AdsWrapper)adapterResponse.adapter), this.executor);
      ((zzcxs)adapterResponse.listener).zzc(registry.adComponent());
      return registry.banner();
   }

   public BannerAdLoader(Context context, ServiceFactory adRequestFactory, Executor executor) {
      super();
      this.context = context;
      this.adRequestFactory = adRequestFactory;
      this.executor = executor;
   }

}
