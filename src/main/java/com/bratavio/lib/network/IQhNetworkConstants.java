package com.bratavio.lib.network;

/**
 * The constants interface QhNetworkUtils implements; no caller reads a constant through it.
 */
public interface IQhNetworkConstants {
}
