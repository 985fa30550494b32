package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Parcelable list of scheme data, sorted and unique by UUID. */
public final class SchemeDataList implements Comparator, Parcelable {

  /**
   * The number of scheme-specific datas stored in {@link #schemeDatas}.
   */
  public final int schemeCount;

  private final DrmSchemeData[] schemeDatas;

  // Lazily initialized hashcode.
  private int cachedHashCode;

  /**
   * @param datas The scheme data.
   */
  public SchemeDataList(List<DrmSchemeData> datas) {
    // No clone is needed here: toArray has just filled a new array that only this object holds.
    this(false, (DrmSchemeData[]) datas.toArray(new DrmSchemeData[datas.size()]));
  }

  /**
   * A varargs array may belong to the caller, so it is cloned before being sorted in place.
   */
  public SchemeDataList(DrmSchemeData... datas) {
    this(true, datas);
  }

  private SchemeDataList(boolean clone, DrmSchemeData... datas) {
    if (clone) {
      datas = datas.clone();
    }
    // Sorting puts equal UUIDs next to each other, so checking neighbours finds every duplicate.
    // Empty or single-entry input passes unchecked.
    Arrays.sort(datas, this);
    for (int i = 1; i < datas.length; i++) {
      if (datas[i - 1].uuid.equals(datas[i].uuid)) {
        throw new IllegalArgumentException(
            "Duplicate data for uuid: " + datas[i].uuid);
      }
    }
    this.schemeDatas = datas;
    schemeCount = schemeDatas.length;
  }

  /* package */ SchemeDataList(Parcel in) {
    // Keeps the order as read, with no sort or duplicate check. Arrays written by writeToParcel
    // are already sorted and unique.
    schemeDatas = in.createTypedArray(DrmSchemeData.CREATOR);
    schemeCount = schemeDatas.length;
  }

  /**
   * Returns the {@link DrmSchemeData} at the given index.
   *
   * @param index The index of the scheme data.
   * @return The corresponding {@link DrmSchemeData}.
   */
  public DrmSchemeData getSchemeData(int index) {
    return schemeDatas[index];
  }

  @Override
  public int hashCode() {
    // 0 also means "not computed yet", so a list whose hash really is 0 recomputes on every call.
    // The result is unchanged.
    if (cachedHashCode == 0) {
      cachedHashCode = Arrays.hashCode(schemeDatas);
    }
    return cachedHashCode;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    // Element order counts here. The constructor's sort makes lists built from the same entries in
    // different orders compare equal.
    return Arrays.equals(schemeDatas, ((SchemeDataList) obj).schemeDatas);
  }

  // Comparator.

  @Override
  public int compare(Object first, Object second) {
    DrmSchemeData firstData = (DrmSchemeData) first;
    DrmSchemeData secondData = (DrmSchemeData) second;
    // If first is NIL_UUID, it goes after any non-nil second and ties with another nil. Otherwise
    // UUID.compareTo decides, e.g. [NIL, A] sorts to [A, NIL].
    return MediaUtil.NIL_UUID.equals(firstData.uuid)
        ? (MediaUtil.NIL_UUID.equals(secondData.uuid) ? 0 : 1)
        : firstData.uuid.compareTo(secondData.uuid);
  }

  // Parcelable implementation.

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedArray(schemeDatas, 0);
  }

  public static final Parcelable.Creator<SchemeDataList> CREATOR = new SchemeDataListCreator();
}
