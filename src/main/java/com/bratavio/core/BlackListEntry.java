package com.bratavio.core;

/**
 * One number of the black list: the number, the contact it came from ("" when typed in), and
 * whether its calls and its SMS are blocked.
 */
public class BlackListEntry {
	private final String number;
	private final String contactId;
	boolean callBlocked;
	boolean smsBlocked;

	BlackListEntry(String number, String contactId, boolean callBlocked, boolean smsBlocked) {
		this.number = number;
		this.contactId = contactId == null ? "" : contactId;
		this.callBlocked = callBlocked;
		this.smsBlocked = smsBlocked;
	}

	public String getNumber() {
		return number;
	}

	public String getContactId() {
		return contactId;
	}

	/** An entry is named by its contact id; "" for a typed-in number. */
	public String getName() {
		return contactId;
	}

	public boolean isCallBlocked() {
		return callBlocked;
	}

	public boolean isSmsBlocked() {
		return smsBlocked;
	}
}
