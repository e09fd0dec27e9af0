package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): a data centre (accounts server URL, display name,
 * country code, id), under the program's short name ({@link DataCenter} is its readable name).
 * {@link #e} gives the SDK's defaults: b() the global, a() the China one.
 */
public class g1_2 {

    public static final a_2 e = new a_2();

    private final String url;
    private final int displayNameRes;
    private final CountryCode countryCode;
    private final String id;

    public g1_2(String url, int displayNameRes, CountryCode countryCode, String id) {
        this.url = url;
        this.displayNameRes = displayNameRes;
        this.countryCode = countryCode;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    /** The data centre's accounts server. */
    public String getAccountsUrl() {
        return url;
    }

    public int getDisplayNameRes() {
        return displayNameRes;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public String getId() {
        return id;
    }

    public static final class a_2 {
        /** The China data centre. */
        public g1_2 a() {
            return DataCenter.Companion.getChina();
        }

        /** The default (global) data centre. */
        public g1_2 b() {
            return DataCenter.Companion.getDefault();
        }
    }
}
