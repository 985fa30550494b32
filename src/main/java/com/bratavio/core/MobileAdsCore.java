/*
 * Holds one process-wide ads component. getInstance returns it if it exists, and initialize
 * otherwise builds it and then starts the setting, session, network, lifecycle, storage, consent
 * and notification parts with the given context. Concrete subclasses supply each service through
 * the abstract getters, and loadAd wraps a request before handing it to the subclass. During the
 * first build, a one-off ads request task also runs, but only when the enabled flag is on and the
 * secondary flag is off.
 */
package com.bratavio.core;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.ads.nonagon.signalgeneration.zzp;
import com.google.android.gms.internal.ads.zzaqb;
import com.google.android.gms.internal.ads.zzbkx;
import com.google.android.gms.internal.ads.zzcvs;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class MobileAdsCore implements AdComponentFactory {
   
   @Deprecated
   public static MobileAdsCore getInstance(Context context, int ksv) {
      // Only the null check is locked here. If another thread builds the instance after this
      // check, initialize rechecks under the same class lock, so only one instance is built.
      synchronized(MobileAdsCore.class) {
         if (instance != null) {
            return instance;
         }
      }
      // Builds a version parcel from fixed values plus the caller's ksv, and passes a new
      // ExtendedPermission as the permission provider.
      return initialize(new SdkVersionParcel(
              210890000, ksv, true, false),
              context, new ExtendedPermission());
   }

   public abstract ScheduledExecutorService getScheduledExecutor();
 
   /**
    * Once an instance exists, later calls return it and ignore their arguments, so
    * sdkVersionParcel, context and permissionProvider only matter on the first call.
    */
   @Deprecated
   public static synchronized MobileAdsCore initialize(
           SdkVersionParcel sdkVersionParcel,
           Context context,
           PermissionProvider permissionProvider) {
      if (instance == null) {
         AdsComponentBuilder builder = new AdsComponentBuilder(null);
         ContextBuilder2 contextBuilder = new ContextBuilder2();
         contextBuilder.setCallback(sdkVersionParcel);
         contextBuilder.setContext(context);
         builder.setEnvironment(new AppEnvironment(contextBuilder, null));
         builder.setComponents(new AppComponents(permissionProvider));
         // The instance is assigned before the setup below because the request task further down
         // reads its executor and timer from it.
         instance = builder.build();
         // Config keys are initialized before any of the flag reads further down.
         ConfigKeys.initialize(context);
         AppContextSessionComponents session = AppContext.getSessionComponents();
         session.initSession(context, sdkVersionParcel);
         AppContext.getNetworkComponents().init(context);
         AppContext.getLifecycleComponents().bindNetwork(context);
         AppContext.getLifecycleComponents().startSync(context);
         AppContext.getLifecycleComponents().setupStorage(context);
         AdDebugLogUpdater.updateAdDebugLogEnablement(context);
         AppContext.getStorageComponents().init(context);
         AppContext.getLifecycleComponents();
         if (DeviceFeatures.isAndroidOOrLater()) {
            String[] fileArray = context.databaseList();
            // On Android O and later, when no database with this name exists, the offline
            // notification channel is deleted.
            if (!Arrays.asList(fileArray).contains("AdMobOfflineBufferedPings.db")) {
               
               ((NotificationManager) context.getSystemService("notification"))
                       .deleteNotificationChannel("offline_notification_channel");
            }
         }
         AppContext.getConsentComponents().init(context);
         NotificationChannels.createChannels(context);
         Flag2<Boolean> flag = ConfigKeys.enabledFlag;
         boolean isEnabled = AdsComponents.getInstance().getFlagValue(flag).booleanValue();
         // Any pair of flag values other than enabled-on and secondary-off skips the request task.
         if (isEnabled) {
            flag = ConfigKeys.secondaryFlag;
            isEnabled = AdsComponents.getInstance().getFlagValue(flag).booleanValue();
            if (!isEnabled) {
               AdEventSink adEventSink = new AdEventSink(context);
               AdEventReporter2 eventReporter = new AdEventReporter2(adEventSink);
               ContextProvider provider = new ContextProvider(context);
               ListeningExecutor executor = instance.getAdSignalFactory();
               SqliteTransactionHelper transactionHelper = new SqliteTransactionHelper(provider, executor);
               AppContext.getLifecycleComponents();
               // Each initialization that reaches this point passes the task a new random UUID.
               String id = UUID.randomUUID().toString();
              JsResourceLoader timer = instance.getAdTimer();
               AdsRequestTask task = new AdsRequestTask(context, sdkVersionParcel,
                       eventReporter, transactionHelper, id, timer);
               AdsRequestConfig reqConfig = AppContext.getSessionComponents()
                       .getAdsSettings().getRequestConfig();
               task.execute(reqConfig);
            }
         }
      }
      
      // Returns the instance, whether it was just built or already existed.
      return instance;
   }

   public static MobileAdsCore getInstanceWithSettings(Context context, zzaqb settings, int ksv) {
      // The settings are applied to the task runner on every call, not only on the call that
      // builds the instance.
      MobileAdsCore instance = MobileAdsCore.getInstance(context, ksv);
      instance.getTaskRunner().configure(settings);
      return instance;
   }

   @Override
   public final AdLoadComponent loadAd(ScanResultParcel req, int dur) {
      // Wraps the request and the duration in PackageDetails for the subclass's loadAdInternal.
      return loadAdInternal(new PackageDetails(req, dur));
   }

   public abstract ValueProvider<NativeJsExecutor> getLifecycleEvents();

   public abstract AdRequestBuilder getRequestBuilder();

   public abstract ContextBuilder getAdRequestService();

   public abstract AdLoaderBuilder5 getSignalService();

   public abstract ChainBuilder getLogger();

   public abstract AdSignalBuilder getAdStats();

   public abstract SchedulerService getPingService();

   public abstract NetworkClient getNetworkClient();
 
   public abstract JsResourceLoader getAdTimer();

   public abstract RemoteConfigTask getSettingsStore();

   public abstract GestureResultSink getDeviceInfo();

   public abstract RequestBuilder getStorage();
 
   public abstract ConfigService getConfigService();

   public abstract zzp getIdProvider();

   public abstract SessionInfo getSessionInfo();

   public abstract zzcvs getVersionInfo();

   protected abstract AdLoadComponent loadAdInternal(PackageDetails wrapper);
 
   public abstract ListeningExecutor getAdSignalFactory();
 
   public abstract Executor getExecutor();
 
   public abstract AdEventBus getEventBus();
 
   public abstract ComponentBuilder2 getNotifier();
 
   public abstract zzbkx getCacheService();
   
   public abstract RtbClient getTaskRunner();
   
   /**
    * The shared singleton. It is written only in initialize and read in getInstance, both under
    * the class lock.
    */
   private static MobileAdsCore instance;
}
