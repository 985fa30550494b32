package com.bratavio.websec;

/**
 * An operation request for the URL classifier: the action code and, for a server switch, the temporary server address and whether it is the primary server.
 */
public class WSActionId {
	public int wsActionId;
	public boolean isPrimaryServer;
	public String tempServerAddress;
}
