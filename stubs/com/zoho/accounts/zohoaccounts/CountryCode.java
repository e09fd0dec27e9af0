package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): country code of a data centre's domain.
 */
public enum CountryCode {
    COM("com"),
    CN("com.cn");

    private final String value;

    CountryCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
