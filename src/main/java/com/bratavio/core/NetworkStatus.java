/*
 * Holds four network flags: connected, validated, metered and not-roaming. Two instances are equal
 * when all four flags match. hashCode gives each flag its own hex digit, so each of the 16
 * combinations hashes to a different value.
 */
package com.bratavio.core;

public class NetworkStatus {
    private boolean connected;
    private boolean metered;
    private boolean notRoaming;
    private boolean validated;

    /**
     * Note the argument order: validated comes second, although connected, metered and notRoaming
     * are declared around it.
     */
    public NetworkStatus(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkStatus)) {
            return false;
        }
        NetworkStatus networkStatus = (NetworkStatus) obj;
        return this.connected == networkStatus.connected && this.validated == networkStatus.validated && this.metered == networkStatus.metered && this.notRoaming == networkStatus.notRoaming;
    }

    public int hashCode() {
        // The weights are 1, 16, 256 and 4096. For example, connected and metered give 1 + 256 =
        // 257.
        int i = this.connected ? 1 : 0;
        if (this.validated) {
            i += 16;
        }
        if (this.metered) {
            i += 256;
        }
        return this.notRoaming ? i + 4096 : i;
    }

    public String toString() {
        Object[] args = new Object[4];
        args[0] = Boolean.valueOf(this.connected);
        args[1] = Boolean.valueOf(this.validated);
        args[2] = Boolean.valueOf(this.metered);
        args[3] = Boolean.valueOf(this.notRoaming);
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", args);
    }

    public boolean isNotRoaming() {
        return this.notRoaming;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public boolean isMetered() {
        return this.metered;
    }

    public boolean isValidated() {
        return this.validated;
    }
}
