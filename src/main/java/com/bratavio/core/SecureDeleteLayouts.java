package com.bratavio.core;

/** Layout ids of the secure-delete screens. */
public final class SecureDeleteLayouts {
    public static int fragment_secure_delete_info = R.layout.fragment_secure_delete_info;
    public static int fragment_secure_delete = R.layout.fragment_secure_delete;
}
