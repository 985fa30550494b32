/*
 * Carries one outgoing text message: its destination address, its body and an int status taken
 * from ISmsStatusConstants.
 */
package com.bratavio.lib.system.telephony.sms;

public class QhSmsMessage {

	interface ISmsStatusConstants {
	    /**
	     * Codes 0 to 4 track sending progress; codes 5 to 9 name failure causes.
	     */
	    int STATUS_NOT_SENT =0;
	    int STATUS_WAITING = 1;
	    int STATUS_SENDING = 2;
	    int STATUS_PARTIAL = 3;
	    int STATUS_SENT = 4;
	    int STATUS_FAILED_INVALID_ADDRESS = 5;
	    int STATUS_FAILED_NO_MESSAGE = 6;
	    int STATUS_FAILED_NO_NETWORK = 7;
	    int STATUS_FAILED_UNKNOWN = 8;
	    int STATUS_FAILED_DELIVERY_TIMEOUT = 9;
	}

	private String messageBody;
	private String destinationAddress;
	/**
	 * Not set by the constructor, so a new message starts at 0, which is STATUS_NOT_SENT.
	 */
	private int status;

	public QhSmsMessage(String destinationAddress, String messageBody) {
		super();
		this.destinationAddress = destinationAddress;
		this.messageBody = messageBody;
	}

	public String getDestinationAddress() {
		return this.destinationAddress;
	}

	public String getMessageBody() {
		return this.messageBody;
	}

	public int getStatus() {
		return this.status;
	}

	public synchronized void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}

	public synchronized void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	/**
	 * There is no range check; any int is stored, including values outside these codes.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

}
