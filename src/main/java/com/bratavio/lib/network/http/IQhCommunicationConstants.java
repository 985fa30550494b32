package com.bratavio.lib.network.http;

/**
 * Marker of the communication managers' shared settings; the managers keep their values themselves.
 */
interface IQhCommunicationConstants {
}
