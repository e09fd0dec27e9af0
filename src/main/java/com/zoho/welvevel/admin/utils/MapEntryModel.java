/*
 * Mutable Map.Entry holder with a fixed key, plus two static lookups over lists of string entries.
 */
package com.zoho.welvevel.admin.utils;

import java.util.List;
import java.util.Map;

public final class MapEntryModel<K, V> implements Map.Entry<K, V> {

    /**
     * The key is final, while setValue can replace the value and returns the one it held before.
     */
    private final K key;
    private V value;

    public MapEntryModel(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        V old = this.value;
        this.value = value;
        return old;
    }

    /**
     * Linear scan that returns the first entry whose key equals searchKey ignoring case, or null
     * if none matches; a null key in the list throws NullPointerException.
     */
    public static Map.Entry<String, String> getMapEntry(List<Map.Entry<String, String>> list, String searchKey) {
        for (Map.Entry<String, String> entryModel : list) {
            if (entryModel.getKey().equalsIgnoreCase(searchKey)) {
                return entryModel;
            }
        }
        return null;
    }

    /**
     * Same scan as getMapEntry, but it matches against each entry's value.
     */
    public static Map.Entry<String, String> getMapId(List<Map.Entry<String, String>> list, String searchKey) {
        for (Map.Entry<String, String> entryModel : list) {
            if (entryModel.getValue().equalsIgnoreCase(searchKey)) {
                return entryModel;
            }
        }
        return null;
    }

}
