/*
 * Wraps a single number string as an IPhoneNumber, exposing its characters through CharSequence
 * and moving it across parcels as one string. Hashing and equality both go through
 * QhPhoneNumberUtils, with hashCode working on the shortened form and equals on its compare
 * method, so matching follows those utility rules rather than plain string equality.
 */
package com.bratavio.lib.system.telephony.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratavio.lib.system.telephony.QhPhoneNumberUtils;

/**
 * A phone number.
 *
 */
public class QhPhoneNumber implements IPhoneNumber {

	private String number;

	public QhPhoneNumber(
		String number
	) {
		this.number = number;
	}

	public QhPhoneNumber(QhPhoneNumber that) {
		this.number = that.getNumber();
	}

	public String getNumber() {
		return this.number;
	}

	@Override
	public char charAt(int index) {
		return this.number.charAt(index);
	}

	@Override
	public int length() {
		return this.number.length();
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return this.number.subSequence(start, end);
	}

	@Override
	public String toString() {
		return this.number;
	}

	@Override
	public int hashCode() {
		return QhPhoneNumberUtils
				.shorten(this.number).hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// The branches nest: an IPhoneNumber or a String is compared by its text directly; any
		// other object is compared by its toString, and null by a null string; only this last
		// branch falls back to Object identity.
		return
			o instanceof IPhoneNumber ?
				QhPhoneNumberUtils.compare(
					this.getNumber(),
					((IPhoneNumber)o).getNumber()
				) :
			o instanceof String ?
				QhPhoneNumberUtils.compare(
					this.getNumber(),
					(String)o
				) :
			QhPhoneNumberUtils.compare(
				this.getNumber(),
				o == null ? null : o.toString()
			) ||
			super.equals(o);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.number);
	}

	/**
	 * Instantiates a new phone number.
	 *
	 * @param source
	 *            the source
	 */
	protected QhPhoneNumber(Parcel source) {
		this.number = source.readString();
	}

	  public static final Parcelable.Creator<QhPhoneNumber> CREATOR = new Parcelable.Creator<QhPhoneNumber>() {
	    public final QhPhoneNumber createFromParcel(Parcel source) {
	      return new QhPhoneNumber(source);
	    }

	    public final QhPhoneNumber[] newArray(int size) {
	      return new QhPhoneNumber[size];
	    }
	  };

	/**
	 * A null argument yields an empty array; otherwise each string, null included, is wrapped in
	 * order, so create("1", "2") gives two numbers.
	 */
	public static QhPhoneNumber[] create(
		String... numbers
	) {
		QhPhoneNumber[] phoneNumbers;
		if (numbers == null) {
			phoneNumbers = new QhPhoneNumber[0];
		} else {
			int size = numbers.length;
			phoneNumbers = new QhPhoneNumber[size];
			for (int i = 0 ; i < size ; ++i) {
				phoneNumbers[i] = new QhPhoneNumber(
					numbers[i]
				);
			}
		}
		return phoneNumbers;
	}

}
