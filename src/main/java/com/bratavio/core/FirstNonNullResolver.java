/*
 * ListMerger subclass whose firstNonNull returns str, or str2 only when str is null.
 */
package com.bratavio.core;

final class FirstNonNullResolver extends ListMerger {
    @Override
    public final String firstNonNull(String str, String str2) {
        return str != null ? str : str2;
    }
}
