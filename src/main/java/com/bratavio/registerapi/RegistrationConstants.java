package com.bratavio.registerapi;

/** Constants shared by the register API classes. */
public interface RegistrationConstants {
}
