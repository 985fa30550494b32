package com.bratavio.core;

/**
 * A {@link PackageChangeEvent} that also carries a string array.
 */
public class ExtraStringsContext extends PackageChangeEvent {

    private String[] values;

    /**
     * @param handler the event to copy from
     * @param strings the extra string array
     */
    public ExtraStringsContext(PackageChangeEvent handler, String[] strings) {
        super(handler);
        // The array is kept by reference, so later changes by the caller remain visible here.
        this.values = strings;
    }
}
