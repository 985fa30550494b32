package com.bratavio.core.service;

/** Told of an app message (its id and data); the result is the listener's status code. */
public interface MessageListener {
	int onMessage(int msgId, Object data);
}
