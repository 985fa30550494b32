/*
 * Supplies the package name from the PackageDetails given at construction, through get for
 * ValueSource2 callers and through getValue for typed callers, and passes it to
 * Preconditions5.checkNotNullProvides before returning it.
 */
package com.bratavio.core;

public final class StringSupplier implements ValueSource2 {

    private final PackageDetails packageDetails;

    @Override
    public final Object get() {
        PackageDetails packageDetails = this.packageDetails;
        String str = packageDetails.getPackageName();
        Preconditions5.checkNotNullProvides(str);
        return str;
    }

    public final String getValue(){
        PackageDetails packageDetails = this.packageDetails;
        String packageName = packageDetails.getPackageName();
        Preconditions5.checkNotNullProvides(packageName);
        return packageName;
    }


    public StringSupplier(PackageDetails packageDetails) {
        this.packageDetails = packageDetails;
    }
}
