/*
 * Fluent builder that collects the settings for one ad load and turns them into a ConfigStore.
 * Each setter stores its value and returns this, so calls can be chained. build() requires
 * adUnitId, adSize and adRequest to be non-null and then hands the builder itself to ConfigStore.
 * copyFrom seeds a builder from an existing ConfigStore. requireVideoAd can be set directly, but
 * setAdOptions and setNativeAdOptions also overwrite it, so whichever of the three runs last
 * decides its value.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzabb;
import com.google.android.gms.internal.ads.zzabf;

import java.util.ArrayList;

public final class AdLoaderBuilder2 {
   String adUnitId;
   AccountInfo adMetadata;
   AdViewGroupHolder adSize;
   AdOptionsParcel adOptions;
   ParcelableBinderFlag adFlags;
   BinderPair nativeAdOptions;
   AdLoadListener adListener;
   zzabf extrasParcel;
   int adCount;
   /**
    * Created once and never replaced. copyFrom adds to it rather than swapping it out, so extras
    * from several copies accumulate.
    */
   final CustomExtras customExtras;
   ArrayList<String> testDeviceIds;
   boolean nonPersonalizedAds;
   boolean requireVideoAd;
   AdEvent adRequest;
   IntValueParcel customTargeting;
   ArrayList<String> customTemplateIds;
   zzabb requestParcel;
   SafeParcelItem publisherInfo;

   /**
    * Defaults are one ad and nonPersonalizedAds false. Every other reference starts null, and
    * requireVideoAd starts false.
    */
   public AdLoaderBuilder2() {
      this.adCount = 1;
      this.customExtras = new CustomExtras();
      this.nonPersonalizedAds = false;
   }

   public final AdLoaderBuilder2 setPublisherInfo(SafeParcelItem publisherInfo) {
      this.publisherInfo = publisherInfo;
      // Also overwrites adFlags with a fixed value. Calling setPublisherInfo after setAdFlags
      // discards the flags set earlier, so setAdFlags must come after it if other flags are
      // wanted.
      this.adFlags = new ParcelableBinderFlag(false, true, false);
      return this;
   }

   public final AdLoaderBuilder2 setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
      return this;
   }

   public final AdLoaderBuilder2 setAdFlags(ParcelableBinderFlag adFlags) {
      this.adFlags = adFlags;
      return this;
   }

   public final AdLoaderBuilder2 setExtrasParcel(zzabf extrasParcel) {
      this.extrasParcel = extrasParcel;
      return this;
   }

   public final AdLoaderBuilder2 setAdRequest(AdEvent adRequest) {
      this.adRequest = adRequest;
      return this;
   }

   public final AdLoaderBuilder2 setAdSize(AdViewGroupHolder adSize) {
      this.adSize = adSize;
      return this;
   }

   public final AdLoaderBuilder2 setAdListener(AdLoadListener adListener) {
      this.adListener = adListener;
      return this;
   }

   public final AdLoaderBuilder2 setAdOptions(AdOptionsParcel adOptions) {
      this.adOptions = adOptions;
      // A null argument clears adOptions but leaves requireVideoAd as it was.
      if (adOptions != null) {
         this.requireVideoAd = adOptions.isEnabled();
      }

      return this;
   }

   public final AdLoaderBuilder2 setAdCount(int adCount) {
      this.adCount = adCount;
      return this;
   }

   public final AdLoaderBuilder2 setAdMetadata(AccountInfo adMetadata) {
      this.adMetadata = adMetadata;
      return this;
   }

   public final AdLoaderBuilder2 setNativeAdOptions(BinderPair nativeAdOptions) {
      this.nativeAdOptions = nativeAdOptions;
      // A null argument leaves requireVideoAd and requestParcel untouched. A non-null value
      // overwrites both.
      if (nativeAdOptions != null) {
         this.requireVideoAd = nativeAdOptions.getRequireVideoAd();
         this.requestParcel = nativeAdOptions.getRequestParcel();
      }

      return this;
   }

   public final AdLoaderBuilder2 setNonPersonalizedAds(boolean nonPersonalizedAds) {
      this.nonPersonalizedAds = nonPersonalizedAds;
      return this;
   }

   public final AdLoaderBuilder2 setRequireVideoAd(boolean requireVideoAd) {
      this.requireVideoAd = requireVideoAd;
      return this;
   }

   public final AdLoaderBuilder2 setCustomTemplateIds(ArrayList<String> customTemplateIds) {
      // The caller's list is stored by reference, not copied, so later changes to it show through.
      // setTestDeviceIds works the same way.
      this.customTemplateIds = customTemplateIds;
      return this;
   }

   public final AdLoaderBuilder2 setCustomTargeting(IntValueParcel customTargeting) {
      this.customTargeting = customTargeting;
      return this;
   }

   public final AdLoaderBuilder2 setTestDeviceIds(ArrayList<String> testDeviceIds) {
      this.testDeviceIds = testDeviceIds;
      return this;
   }

   /**
    * adCount and publisherInfo are not read from config, so this builder keeps its own values for
    * them.
    */
   public final AdLoaderBuilder2 copyFrom(ConfigStore config) {
      this.customExtras.addAll(config.customExtrasHolder.bundle);
      this.adRequest = config.adRequest;
      this.adSize = config.adSize;
      this.extrasParcel = config.extrasParcel;
      this.adUnitId = config.adUnitId;
      this.adFlags = config.adFlags;
      this.customTemplateIds = config.customTemplateIds;
      this.testDeviceIds = config.testDeviceIds;
      this.adMetadata = config.adMetadata;
      this.customTargeting = config.customTargeting;
      // Goes through the setters so that requireVideoAd and requestParcel are derived again.
      // Native options run second, so when both are non-null the native value of requireVideoAd
      // wins.
      this.setAdOptions(config.adOptions);
      this.setNativeAdOptions(config.nativeAdOptions);
      this.nonPersonalizedAds = config.nonPersonalizedAds;
      this.adListener = config.adListener;
      return this;
   }

   public final ConfigStore build() {
      Preconditions3.checkNotNull(this.adUnitId, "ad unit must not be null");
      Preconditions3.checkNotNull(this.adSize, "ad size must not be null");
      Preconditions3.checkNotNull(this.adRequest, "ad request must not be null");
      return new ConfigStore(this, null);
   }

   public final boolean isNonPersonalizedAds() {
      return this.nonPersonalizedAds;
   }

   public final AdEvent getAdRequest() {
      return this.adRequest;
   }

   public final String getAdUnitId() {
      return this.adUnitId;
   }

   public final CustomExtras getCustomExtras() {
      return this.customExtras;
   }

   public final AdViewGroupHolder getAdSize() {
      return this.adSize;
   }
}
