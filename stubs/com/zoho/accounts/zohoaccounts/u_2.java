package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): the SDK's configuration under its short name;
 * a_2.b() is its builder, s(flag) the one switch the program sets before sign-in is configured.
 */
public class u_2 {

    private static boolean flag;

    public static boolean isFlagSet() {
        return flag;
    }

    public static class a_2 {
        private static final a_2 INSTANCE = new a_2();

        public static a_2 b() {
            return INSTANCE;
        }

        public a_2 s(boolean value) {
            flag = value;
            return this;
        }
    }
}
