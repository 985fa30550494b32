package com.bratavio.core;

/**
 * Account details of a console sign-up, as handed to the library's account store. Only the email
 * is kept: the password goes to the console alone.
 */
public final class ContactDetails {
    private final String email;

    public ContactDetails(String email, String password, String mobileNumber) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
