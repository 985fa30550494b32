/*
 * Holds an immutable record of metadata, two flags, a version and two int arrays, and writes it to
 * a Parcel as tagged fields inside an object header.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ParcelableDataResponse extends SafeParcelableBase {
  @NonNull
  public static final Parcelable.Creator<ParcelableDataResponse>
      CREATOR = new ResultCreator();

  @NonNull
  private final Metadata metadata;
  private final boolean active;
  private final boolean enabled;

  @NonNull
  private final int[] dataA;

  private final int version;

  @NonNull
  private final int[] dataB;

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // The start position that beginObjectHeader returns has to be passed to finishObjectHeader
    // after the last field, so the header can cover every field written between the two calls.
    int start = ParcelWriter.beginObjectHeader(dest);
    // Field ids 1 to 6 are the keys a reader uses to match values. Renumbering or reusing one
    // changes the parcel format.
    ParcelWriter.writeParcelable(dest, 1, this.metadata, flags, false);
    // Apart from metadata, the fields are written through their getters, which are not final. A
    // subclass that overrides a getter changes what gets written.
    ParcelWriter.writeBoolean(dest, 2, this.isActive());
    ParcelWriter.writeBoolean(dest, 3, this.isEnabled());
    ParcelWriter.writeIntArray(dest, 4, this.getDataA(), false);
    ParcelWriter.writeInt(dest, 5, this.getVersion());
    ParcelWriter.writeIntArray(dest, 6, this.getDataB(), false);
    ParcelWriter.finishObjectHeader(dest, start);
  }

  /**
   * The arrays are stored as passed, without a copy, so later changes the caller makes to them
   * show up in the getters and in writeToParcel.
   */
  public ParcelableDataResponse(@NonNull Metadata metadata, boolean active, boolean enabled, @NonNull int[] dataA, int version, @NonNull int[] dataB) {
    this.metadata = metadata;
    this.active = active;
    this.enabled = enabled;
    this.dataA = dataA;
    this.version = version;
    this.dataB = dataB;
  }

  @NonNull
  public final Metadata getMetadata() {
    return this.metadata;
  }

  public int getVersion() {
    return this.version;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public boolean isActive() {
    return this.active;
  }

  /**
   * Returns the stored array itself, so a caller that changes it also changes this object.
   */
  @NonNull
  public int[] getDataA() {
    return this.dataA;
  }

  @NonNull
  public int[] getDataB() {
    return this.dataB;
  }
}
