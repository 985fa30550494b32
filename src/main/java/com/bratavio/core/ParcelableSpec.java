/*
 * Marker type that adds no members to Parcelable.
 */
package com.bratavio.core;

import android.os.Parcelable;

public interface ParcelableSpec extends Parcelable {}
