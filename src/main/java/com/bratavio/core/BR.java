package com.bratavio.core;

/** The data-binding variable ids of the layouts' bindings (what the binding compiler generates as BR). */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int model = 2;
    public static final int value = 3;
    public static final int viewModel = 4;
    public static final int data = 5;
}
