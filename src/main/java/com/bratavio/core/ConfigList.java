/*
 * Parcelable holder of a version number and a list of configs, written as a tagged object with the
 * version under id 1 and the list under id 2.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConfigList extends ParcelableBase {
   public static final Parcelable.Creator<ConfigList> CREATOR = new ConfigListCreator();
   private List configs;

   public final void addConfig(ParcelableConfig config) {
      // The list can arrive as null from the constructor and is created on the first add, so
      // getConfigs may return null until then.
      if(this.configs == null) {
         this.configs = new ArrayList();
      }

      this.configs.add(config);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeInt(parcel, 1, this.version);
      ParcelWriter.writeParcelableList(parcel, 2, this.configs, false);
      ParcelWriter.finishObjectHeader(parcel, header);
   }

   public ConfigList(int version, List configs) {
      this.version = version;
      this.configs = configs;
   }

   public final int getVersion() {
      return this.version;
   }

   public final List getConfigs() {
      return this.configs;
   }

   private final int version;
}
