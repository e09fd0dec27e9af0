package com.zoho.accounts.zohoaccounts;

import java.util.Objects;

/**
 * Stand-in (sign-in SDK internals, outside code): a browser that offers Custom Tabs, and whether
 * it is the device's default; two entries are the same browser when their packages are.
 */
final class BrowserEntry {

    private final String packageName;
    private final boolean isDefault;

    BrowserEntry(String packageName) {
        this(packageName, false);
    }

    BrowserEntry(String packageName, boolean isDefault) {
        this.packageName = packageName;
        this.isDefault = isDefault;
    }

    String getPackageName() {
        return packageName;
    }

    boolean isDefault() {
        return isDefault;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BrowserEntry && Objects.equals(((BrowserEntry) other).packageName, packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
