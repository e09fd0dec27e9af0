/*
 * Stores workbook lookups as string maps for other parts to read later: relationship keys to
 * names, and names to ranges. Adding an existing key overwrites its earlier value.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class implements repository interface to store information which is to be
 * accessed later by other entries.
 *
 */
class WorkbookRepository implements XLSXRepository {

    private Map nameOfRId = new HashMap();
    private Map names = new LinkedHashMap();
    private Map rangeOfName = new HashMap();

    void addNameOfRId(String key, String value) {
        this.nameOfRId.put(key, value);
    }

    void addRangeOfName(String key, String value) {
        if(rangeOfName == null) {
            rangeOfName = new HashMap();
        }
        this.rangeOfName.put(key, value);
    }

    /**
     * Returns null for a key that was never added.
     */
    String getNameOfRId(String key) {
        return (String) nameOfRId.get(key);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("nameOfRId :").append(nameOfRId);
        // Each map is printed with its own entries.
        if(rangeOfName != null) {
            builder.append(" rangeOfName :").append(rangeOfName);
        }
        return builder.toString();
    }

}
