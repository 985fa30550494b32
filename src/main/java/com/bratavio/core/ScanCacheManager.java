package com.bratavio.core;

/**
 * A row of the about screen's info list, as the library hands it out (AboutViewModel.aboutInfoItems).
 */
public final class ScanCacheManager {
}
