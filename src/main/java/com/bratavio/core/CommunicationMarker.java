/*
 * Empty marker interface with no methods; a type opts in just by implementing it.
 */
package com.bratavio.core;

public interface CommunicationMarker { }
