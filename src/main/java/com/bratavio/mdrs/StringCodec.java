package com.bratavio.mdrs;

/**
 * The hidden-string decoder the legacy screens call. Its decoder is not in the tree and none is
 * written: decode hands the hidden string back as it is (it decodes nothing).
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String hidden) {
        return hidden;
    }
}
