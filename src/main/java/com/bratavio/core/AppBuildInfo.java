/*
 * Holds build-wide settings as static constants: text values for the build's name, target, type,
 * flags and two base64 strings, plus one byte array, all read directly as fields of this final
 * class.
 */
package com.bratavio.core;

public final class AppBuildInfo {
    /**
     * String fields that are static, final and set from literals are compile-time constants, so
     * Java copies their values into any class that reads them; changing a value here means
     * recompiling those readers too.
     */
    public static final String BUILD_NAME = "FREEFDN";
    public static final String BUILD_TARGET = "fdn";
    public static final String BUILD_TYPE = "release";
    /**
     * Kept as one unbroken base64 literal; nothing in this class parses or checks it, so a damaged
     * value would only show up where it is read.
     */
    public static final String HACK_MONITOR_PUBLIC_KEY_LIVE = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAl8vPg+sLjMb76w9W4L3NoBopJBkRZl54YTxCMKulqaIp5rLr/wH718b0ozitVeAXgjSLVIHtCRdYHKb/lIGqtM19xqwnrdmfYr9EoKYLXnbWlN5Q6xd8KnpD4O4uajd1i+i8aqox+jrg6DN2IF5OAS6rFQmcJ9kVyuMMQ+v4kbT/fQ1n3SpPSHfB8zy7CHkCtnxSiw6TRvAEzLzEYYvjO/rd6NJsvcJnRBbroX2JUfF8MG532OA5qQfq66Y05BPG5aV9L8MDjTutQYJJf0TG1LhRjQbAKh+S3y/iiKhKRoDTMta7uebuHMz8W2FPSxpFak5j6nva49Fig456L+qOzkf795P3usgWy8z51c7qy1tKonEixo9fzKsLdJc6U4otNulJZBqtyN4EunJ3RWHs6sML0iDDOmroSz0x0fV0LOOmdZnnjBECv38wIjV/+0Ar3oQ8FD6EgbnCCOx2DEXYsi+MAjTNF/tc3Us3eHC1poEdHPVZGCSAiAOWo1pZ0+vG0KAdVJhxuP7B9R35/5ZfCWLg5Huo8ELnJE0e4uy4y4T0SsbRXzZoRl9iwFjOBjyGzotySJemqBXW3Szpz6Q884RB6h5w4wZxxUguIHakZw8Lfm+8JBoV4XOH8v/w51rYisLqh+OQBX9ktm/bPNLQ0CFGzV3Y64QFQJdNTdKxqYcCAwEAAQ==";
    public static final String HACK_MONITOR_PUBLIC_KEY_LOCAL = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAuwzNK6Fug9TLPIVZ2F+tpkEOP2iaOhXlnEi3L4tVR2SB98vuilFZrt5aR+rSiDvciGT/XQyv0Ij0rB0UFyL/UcCbHnZAcxBZag3SLB4nzPSH3J2GR8nx8MQodCCRisWnzrLyVS2tsiHKz+VWrscx19UEfMjnoe1NBKRZU5Ows2sZMYxm/NY+5ikSHVW3p2UzNkD7GeBE+u6y2yaf1pXIDbdcAZAzk9oQHPvYrfbTEZMWU0YskX08Ur42dTu2dN0eBbW5ncz8WHUQFtqpyJA9u4qG4Et44ijJhKJpOFcDwEjmPtZ6C93rVyw+Dw5EMoR0XnOtfj92JtLtjj19R25EHPkjKa6urWknLDA5p+5Y9utj0USUMOc9irKxk+Qf7Idu+WbPfIbehq2P+m55D28CtzslxsQ+XDFqVuxlkNKbgzy7sVk59AOEojZp8QdinVNI/n/YX43xeb2A7hoBJDBvEPT6rBX0kI/auu/X3tKobNkHtFOS6H9g0rwxLaJvYERKpa9fXh+Xl5GtqIBtxxUrndkHnos0WVJb6+oTZ31CkGBDujZ9WARCpq4zHEfEwE4LK5X4SRBe2FT30/umgiuF+LEa9XaslU19Bt20Rys0QzepSftbU3gCsJf5Y6hFZgqV2oJlkj609XW1ynDNyIjsJFyJGoh3Jhy8V7zS05eq+CMCAwEAAQ==";
    public static final String INITIAL_PASSWORD = "CHANGE_ME";
    public static final String ISP_FLAG = "NONE";
    public static final String LIBRARY_PACKAGE_NAME = "com.bratavio.platform";
    public static final String PRODUCT_BUILD_TYPE = "free";
    /**
     * Unlike the String fields, a final array is not a constant: only the reference is fixed, so
     * any code holding it can change its elements at run time and every later reader sees the
     * change.
     */
    public static final byte[] SECRET_BYTES = {80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82, 95, 75, 69, 89, 33};
}
