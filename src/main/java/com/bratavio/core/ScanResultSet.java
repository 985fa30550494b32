package com.bratavio.core;

import java.util.Set;

public final class ScanResultSet {

    public Set items;
};
