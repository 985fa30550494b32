package com.bratavio.sdk.premium;

/**
 * Store a premium purchase comes from; getValue is the vendor number the licence requests carry
 * (RegisterInfo.iVendorId, SchemeDetails' vendor id).
 */
public enum VendorType {
    GOOGLE_PLAY(1);

    private final int value;

    VendorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
