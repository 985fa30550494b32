package com.bratavio.core.antitheft;

/**
 * The sender of the remote command being carried out: the number (address) the replies go to and
 * its name. The command task sets it before the command's service runs.
 */
public final class DeviceInfo {
    private static volatile String address;
    private static volatile String name;

    private DeviceInfo() {
    }

    public static void setSender(String senderAddress, String senderName) {
        address = senderAddress;
        name = senderName;
    }

    public static String getAddress() {
        return address;
    }

    public static String getName() {
        return name;
    }
}
