/*
 * Contract for scan settings: an item list, sets of excluded, trusted and ignored packages, a
 * hidden-package setter, selected IDs, and scan-enabled and first-run flags.
 */
package com.bratavio.core;

import java.util.List;
import java.util.Set;

public interface ScanSettings {

    List<ItemModel> getItems();

    Set<String> getExcludedPackages();

    void setHiddenPackages(List<String> list);

    boolean isScanEnabled();

    boolean isFirstRun();

    void setScanEnabled(boolean enabled);

    void setFirstRun(boolean firstRun);

    Set<String> getTrustedPackages();

    Set<String> getIgnoredPackages();

    void setTrustedPackages(Set<String> set);

    Set<String> getSelectedIds();
}
