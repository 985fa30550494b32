package com.bratavio.mdrs;

/** One country: its name, ISO code and dialing code (without a leading plus sign). */
public class Country {
    private final String countryName;
    private final String countryIso;
    private final String countryCode;

    public Country(String countryName, String countryIso, String countryCode, String flag) {
        this.countryName = countryName;
        this.countryIso = countryIso;
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
