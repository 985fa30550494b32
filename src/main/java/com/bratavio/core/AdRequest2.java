/*
 * Builds an ad request. The nested Builder collects settings into an AdRequestBuilder, and build
 * wraps them in a RequestDelegate held by the new AdRequest2. Each Builder starts with the
 * DEVICE_ID_EMULATOR value registered as a test device. setTestMode and addNetworkExtras can
 * remove that registration or add it back, so the order of calls decides whether it is present
 * when build runs.
 */
package com.bratavio.core;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;

public class AdRequest2
{

  @RecentlyNonNull
  public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
  /**
   * Created once in the constructor from the builder's params, and getDelegate returns this same
   * object on every call.
   */
  protected final RequestDelegate delegate;

  protected AdRequest2(@RecentlyNonNull AdRequest2.Builder builder)
  {
    this.delegate = new RequestDelegate(builder.params, null);
  }

  public RequestDelegate getDelegate()
  {
    return this.delegate;
  }

  public static class Builder
  {
    /**
     * Every setter writes into this one object, and build passes it to the AdRequest2 constructor,
     * so calling build again after more setters works from the updated params.
     */
    protected final AdRequestBuilder params;

    public Builder()
    {
      this.params = new AdRequestBuilder();
      this.params.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    @Deprecated
    @RecentlyNonNull
    public final AdRequest2.Builder addKeyword(@RecentlyNonNull String paramString)
    {
      this.params.addKeyword(paramString);
      return this;
    }

    @RecentlyNonNull
    public AdRequest2 build()
    {
      return new AdRequest2(this);
    }

    @Deprecated
    @RecentlyNonNull
    public final AdRequest2.Builder setBirthday(@RecentlyNonNull Date paramDate)
    {
      this.params.setBirthday(paramDate);
      return this;
    }

    @Deprecated
    @RecentlyNonNull
    public final AdRequest2.Builder setTestMode(boolean paramBoolean)
    {
      // Test mode is this device's registration as a test device.
      if (paramBoolean) {
        this.params.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
      } else {
        this.params.removeTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
      }
      return this;
    }

    @RecentlyNonNull
    public AdRequest2.Builder setRequestAgent(@RecentlyNonNull String paramString)
    {
      // Assigned straight to the field, so a later call replaces the earlier agent.
      this.params.requestAgent = paramString;
      return this;
    }

    @RecentlyNonNull
    public AdRequest2.Builder addNetworkExtras(@RecentlyNonNull Class<Object> paramClass, @RecentlyNonNull Bundle paramBundle)
    {
      this.params.addNetworkExtras(paramClass, paramBundle);
      // live ads requested for AdMob: the emulator is no longer treated as a test device
      if (paramClass.equals(AdMobAdapter.class) && paramBundle.getBoolean("_emulatorLiveAds")) {
        // Example: a Bundle under AdMobAdapter.class with _emulatorLiveAds true removes the test
        // device even if setTestMode(true) ran earlier, and a later setTestMode(true) adds it
        // back.
        this.params.removeTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
      }
      return this;
    }

    @RecentlyNonNull
    public AdRequest2.Builder setLocation(@RecentlyNonNull Location paramLocation)
    {
      this.params.setLocation(paramLocation);
      return this;
    }

    @Deprecated
    @RecentlyNonNull
    public final AdRequest2.Builder setForceRefresh(boolean paramBoolean)
    {
      this.params.setTagForChildDirected(paramBoolean);
      return this;
    }

    @Deprecated
    @RecentlyNonNull
    public final AdRequest2.Builder setGender(int paramInt)
    {
      this.params.setGender(paramInt);
      return this;
    }
  }
}
