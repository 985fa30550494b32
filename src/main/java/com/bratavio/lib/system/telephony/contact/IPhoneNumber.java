/*
 * Contract for a phone number that can be parceled and read as characters.
 */
package com.bratavio.lib.system.telephony.contact;

import android.os.Parcelable;

public interface IPhoneNumber extends Parcelable, CharSequence {
	String getNumber();
	@Override
	boolean equals(Object o);
	@Override
	int hashCode();
}
