/*
 * Adds an error type and an extra code to a register status, and can copy all four values from
 * another instance.
 */
package com.bratavio.core;

import com.bratavio.registerapi.RegisterStatus;

public class RegistrationError extends RegisterStatus {

    public int errorType;

    public int extraCode;

    public RegistrationError() {
    }

    @Override
    public String toString() {
        // Shows type, status code and description, so errorType 2, status 500 and description "x"
        // print as RegistrationError { type:2, statusCode:500, description:x }; the extra code is
        // not shown.
        return new StringBuffer(64).append("RegistrationError").append(" { type:").append(getErrorType()).append(", statusCode:").append(getStatusCode()).append(", description:").append(getDescription()).append(" }").toString();
    }

    /**
     * Copies each field directly, and the copy refers to the same description String as the
     * source.
     */
    public RegistrationError(RegistrationError registrationError) {
        this.errorType = registrationError.errorType;
        this.extraCode = registrationError.extraCode;
        this.iStatusCode = registrationError.iStatusCode;
        this.strDescription = registrationError.strDescription;
    }

    public void setDescription(String str) {
        this.strDescription = str;
    }

    public int getErrorType() {
        return this.errorType;
    }

    public String getDescription() {
        return this.strDescription;
    }

    public int getExtraCode() {
        return this.extraCode;
    }

    public int getStatusCode() {
        return this.iStatusCode;
    }
}
