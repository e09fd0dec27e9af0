package com.zoho.accounts.zohoaccounts;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in (sign-in SDK internals, outside code): what the SDK's configuration needs of its
 * cache.
 */
final class CacheStore {

    private CacheStore() {
    }

    /** The scopes as one comma-separated list, each once, in their first order, without blanks. */
    static String formatScopes(String scopes) {
        Set<String> unique = new LinkedHashSet<>();
        for (String scope : scopes.split(",")) {
            String trimmed = scope.trim();
            if (!trimmed.isEmpty()) {
                unique.add(trimmed);
            }
        }
        return String.join(",", unique);
    }
}
