package com.bratavio.platform.options;

/** The rows of the call blocking screen (ScrCbHome). */
public enum CbHomeOption {
	ENABLE,
	BLACK_LIST,
	NON_CONTACTS,
	NOTIFICATION
}
