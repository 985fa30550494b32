package com.bratavio.core;

public interface ScanCallback extends ProgressCallback {
}
