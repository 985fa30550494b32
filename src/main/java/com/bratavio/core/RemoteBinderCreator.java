/*
 * Parcel creator that wraps the strong binder read from a parcel in a RemoteBinderProxy.
 */
package com.bratavio.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

final class RemoteBinderCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		IBinder binder = parcel.readStrongBinder();
		return new RemoteBinderProxy(binder);
	}

	@Override
	public final Object[] newArray(int size) {
		return new RemoteBinderProxy[size];
	}
}
