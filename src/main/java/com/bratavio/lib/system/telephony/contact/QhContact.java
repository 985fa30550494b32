/*
 * Holds a contact as an identifier, a display name and an array of IPhoneNumber values, and moves
 * it across Android parcels. Equality depends on compareWith, which matches identifiers and then
 * the sets of numbers, while hashCode uses only the identifier, so contacts that compare equal
 * share a hash. The parcel constructor reads fields in the same order that writeToParcel writes
 * them: identifier, name, then numbers.
 */
package com.bratavio.lib.system.telephony.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class QhContact implements IContact {


	private String identifier;

	private String name;

	private IPhoneNumber[] numbers;

	public QhContact(String identifier, String name, IPhoneNumber[] numbers) {
		this.identifier = identifier;
		this.name = name;
		this.numbers = numbers;
	}

	public QhContact(String identifier) {
		// Name and numbers start as null; compareWith treats null numbers as an empty array.
		this(identifier, null, null);
	}

	public QhContact(IContact contact) {
		// The array returned by the given contact is stored as is; no copy is made here.
		this(
			contact.getIdentifier(),
			contact.getName(),
			contact.getNumbers()
		);
	}

	public String getIdentifier() {
		return this.identifier;
	}

	/**
	 * @param identifier the identifier to set
	 */
	protected void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	public IPhoneNumber[] getNumbers() {
		return this.numbers;
	}

	/**
	 * @param numbers the numbers to set
	 */
	public void setNumbers(IPhoneNumber[] numbers) {
		this.numbers = numbers;
	}

	@Override
	public int hashCode() {
		return this.identifier.hashCode();
	}

	/**
	 * True when the identifiers match and both contacts hold the same set of numbers.
	 */
	public boolean compareWith(IContact contact) {
		boolean result = false;
		if (
			this.getIdentifier().equals(
				contact.getIdentifier()
			)
		) {
			// Null arrays count as empty, so a contact with null numbers matches one with an empty
			// array.
			IPhoneNumber[] numbers1 = this.getNumbers() == null ? new IPhoneNumber[0] : this.getNumbers();
			IPhoneNumber[] numbers2 = contact.getNumbers() == null ? new IPhoneNumber[0] : contact.getNumbers();
			Set<IPhoneNumber> numbers1Set = new HashSet<IPhoneNumber>(numbers1.length);
			for (IPhoneNumber phoneNumber : numbers1) {
				numbers1Set.add(phoneNumber);
			}
			// Any number of the other contact that is missing from this set ends the check with
			// false.
			for (IPhoneNumber phoneNumber : numbers2) {
				if (!numbers1Set.contains(phoneNumber)) {
					return result;
				}
			}
			// Duplicates collapse in both sets, so {A, B} matches {B, A, A}; membership relies on
			// each number's equals and hashCode.
			result = numbers1Set.equals(new HashSet<IPhoneNumber>(Arrays.asList(numbers2)));
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		// Identity short-circuits. Any other IContact is matched with compareWith in both directions.
		return
			super.equals(o) ? true :
			o instanceof IContact ? this.compareWith((IContact)o) && new QhContact((IContact)o).compareWith(this) : false;
	}

	protected QhContact(Parcel source) {
		this.setIdentifier(source.readString());
		this.setName(source.readString());
		// The class loader of this class resolves the IPhoneNumber elements stored by writeArray.
		Object[] temp = source.readArray(
				this.getClass().getClassLoader()
		);
		// Arrays.copyOf retypes the Object[] into IPhoneNumber[]; an element of another type
		// raises ArrayStoreException.
		this.setNumbers(temp == null ? null : Arrays.copyOf(
				temp,
				temp.length,
				IPhoneNumber[].class
		));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.getIdentifier());
		dest.writeString(this.getName());
		dest.writeArray(this.getNumbers());
	}

	public static final Parcelable.Creator<QhContact> CREATOR = new Parcelable.Creator<QhContact>() {
		public final QhContact createFromParcel(Parcel source) {
			return new QhContact(source);
		}

		public final QhContact[] newArray(int size) {
			return new QhContact[size];
		}
	};

}
