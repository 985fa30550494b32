/*
 * A SparseArray of Parcelables that can be written to a Parcel. writeToParcel writes the entry
 * count, then all keys as an int array, then the values as a Parcelable array in the same order.
 * The Parcel constructor reads them back in that order and puts each pair again. CREATOR passes a
 * null class loader when the caller gives none.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class SparseParcelableArray extends SparseArray<Parcelable> implements Parcelable {

   public static final Creator<SparseParcelableArray> CREATOR = new ClassLoaderCreator<SparseParcelableArray>() {
      @Override
      public SparseParcelableArray[] newArray(int size) {
         return new SparseParcelableArray[size];
      }

      @Override
      public SparseParcelableArray createFromParcel(Parcel source) {
         return new SparseParcelableArray(source, (ClassLoader)null);
      }

      @Override
      public SparseParcelableArray createFromParcel(Parcel source, ClassLoader loader) {
         return new SparseParcelableArray(source, loader);
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      int count = this.size();
      int[] keys = new int[count];
      Parcelable[] values = new Parcelable[count];

      // keyAt and valueAt go through the entries by index in ascending key order, so keys[i] and
      // values[i] stay paired.
      for(int i = 0; i < count; ++i) {
         keys[i] = this.keyAt(i);
         values[i] = this.valueAt(i);
      }

      // The count comes first so the reader can size its key array before calling readIntArray.
      dest.writeInt(count);
      dest.writeIntArray(keys);
      dest.writeParcelableArray(values, flags);
   }

   public SparseParcelableArray() {}

   public SparseParcelableArray(Parcel parcel, ClassLoader loader) {
      int count = parcel.readInt();
      int[] keys = new int[count];
      // The array is sized from the count read above, so it matches the written length, which
      // readIntArray requires.
      parcel.readIntArray(keys);
      // The loader resolves the value classes; createFromParcel without a loader passes null here.
      Parcelable[] values = parcel.readParcelableArray(loader);

      for(int i = 0; i < count; ++i) {
         this.put(keys[i], values[i]);
      }

   }
}
