package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): a data centre under the SDK's readable name; the
 * program's short name for the same thing is {@link g1_2}, whose defaults are these.
 */
public class DataCenter extends g1_2 {

    public static final Companion Companion = new Companion();

    public DataCenter(String url, int displayNameRes, CountryCode countryCode, String id) {
        super(url, displayNameRes, countryCode, id);
    }

    /** The data centre whose sign-in page shows no country flag: the global one. */
    public static DataCenter getFlaglessDataCenter() {
        return Companion.getDefault();
    }

    public static final class Companion {
        private static final DataCenter GLOBAL = new DataCenter("https://accounts.vendor.example", 0, CountryCode.COM, "us");
        private static final DataCenter CHINA = new DataCenter("https://accounts.vendor.example.cn", 0, CountryCode.CN, "cn");

        public DataCenter getDefault() {
            return GLOBAL;
        }

        public DataCenter getChina() {
            return CHINA;
        }
    }
}
