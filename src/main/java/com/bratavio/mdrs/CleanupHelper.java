package com.bratavio.mdrs;

/**
 * Helper that ScanService holds for its cleanup; ScanService only creates it.
 */
public class CleanupHelper {
}
