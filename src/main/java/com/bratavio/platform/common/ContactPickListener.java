package com.bratavio.platform.common;

/** Told the phone number of the contact the user picked. */
public interface ContactPickListener {
    void onNumberPicked(String numberPicked);
}
