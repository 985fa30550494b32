package com.bratavio.core;

/** One number of the SMS white list: the number and the contact it came from ("" when typed in). */
public class WhiteListEntry {
	private final String number;
	private final String contactId;

	WhiteListEntry(String number, String contactId) {
		this.number = number;
		this.contactId = contactId == null ? "" : contactId;
	}

	public String getNumber() {
		return number;
	}

	/** An entry is named by its contact id; "" for a typed-in number. */
	public String getName() {
		return contactId;
	}
}
