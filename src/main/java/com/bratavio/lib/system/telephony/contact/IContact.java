package com.bratavio.lib.system.telephony.contact;

import android.os.Parcelable;

/**
 * A contact: an identifier, a display name and its phone numbers.
 */
public interface IContact extends Parcelable {
	String getIdentifier();

	String getName();

	IPhoneNumber[] getNumbers();
}
