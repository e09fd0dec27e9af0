package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;
import java.util.Objects;

/**
 * Stand-in (sign-in SDK, outside code): a data centre's sign-in option under the SDK's readable
 * name; the program's short name for the same thing is {@link h1_2}. Two options are equal when
 * they are for the same data centre.
 */
public class DcOption extends h1_2 {

    public DcOption(DataCenter dataCenter, String loginUrl, HashMap<String, String> params) {
        super(dataCenter, loginUrl, params);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h1_2 && ((h1_2) other).getDataCenter() != null && getDataCenter() != null
                && Objects.equals(((h1_2) other).getDataCenter().getId(), getDataCenter().getId());
    }

    @Override
    public int hashCode() {
        return getDataCenter() == null ? 0 : Objects.hashCode(getDataCenter().getId());
    }
}
