/*
 * Empty generic marker interface parameterized by a message type.
 */
package com.bratavio.core;

public interface MessageMarker<MessageType> {}
