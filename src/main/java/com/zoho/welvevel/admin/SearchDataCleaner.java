/*
 * Defines a single clear operation, along with a holder that keeps one optional static
 * implementation. Calling clearAll forwards to that implementation, and does nothing while none is
 * set.
 */
package com.zoho.welvevel.admin;

public interface SearchDataCleaner {
    void clear();

    abstract class SearchDataCleanerHolder {
        private static SearchDataCleaner cleaner;

        public static void clearAll() {
            // Copies the field to a local first, so the null check and the call act on the same
            // reference.
            SearchDataCleaner searchDataCleaner = cleaner;
            if (searchDataCleaner != null) {
                searchDataCleaner.clear();
            }
        }
    }
}
