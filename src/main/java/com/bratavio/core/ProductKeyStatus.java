/*
 * Keeps one process-wide error code and error message for product key handling, plus string
 * constants naming activation outcomes. The static getters and setters read and write the two
 * fields directly. The nested accessor offers the same operations through an instance, and each of
 * its methods forwards to the static ones, so both routes share the same state.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProductKeyStatus {
    public static final String PRODUCT_KEY_ACTIVATION_SUCCESS = "PRODUCT_KEY_ACTIVATION_SUCCESS";
    public static final String PRODUCT_KEY_ACTIVATION_FAILED = "PRODUCT_KEY_ACTIVATION_FAILED";
    public static final String PRODUCT_KEY_ACTIVATION_EXPIRED = "PRODUCT_KEY_ACTIVATION_EXPIRED";
    public static final String PRODUCT_KEY_TRANSFER_OWNERSHIP = "PRODUCT_KEY_TRANSFER_OWNERSHIP";
    public static final String PRODUCT_KEY_INVALID = "PRODUCT_KEY_INVALID";
    /**
     * The code stays -1 and the message stays null until a setter is called, and nothing here
     * resets them afterwards.
     */
    private static int errorCode = -1;
    private static String errorMessage;
    public static final String UDID = "UDID";
    public static final ProductKeyAccessor accessor = new ProductKeyAccessor(null);

    public static final void setErrorMessage(String str) {
        errorMessage = str;
    }

    public static final String getErrorMessage() {
        return errorMessage;
    }

    public static final int getErrorCode() {
        return errorCode;
    }

    public static final void setErrorCode(int i) {
        errorCode = i;
    }

    public static final class ProductKeyAccessor {
        private ProductKeyAccessor() {
        }

        /**
         * The only public way to build the accessor; the marker argument is ignored, and the
         * static field passes null for it.
         */
        public ProductKeyAccessor(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String readErrorMessage() {
            return ProductKeyStatus.getErrorMessage();
        }

        public final void setErrorMessage(String str) {
            ProductKeyStatus.setErrorMessage(str);
        }

        public final int readErrorCode() {
            return ProductKeyStatus.getErrorCode();
        }

        public final void storeErrorCode(int i) {
            ProductKeyStatus.setErrorCode(i);
        }

        /**
         * Forwards through storeErrorCode to the static setter, so both names write the same
         * field.
         */
        public final void setErrorCode(int i) {
            storeErrorCode(i);
        }

        public final int getErrorCode() {
            return readErrorCode();
        }

        public final String getErrorMessage() {
            return readErrorMessage();
        }
    }
}
