package com.adventnet.zoho.websheet.model.ext;

/**
 * A run in an IntegralMap: one value repeated over size consecutive indices.
 */
public class UserStore {

    private final Object value;
    private final int size;

    public UserStore(Object value, int size) {
        this.value = value;
        this.size = size;
    }

    public Object getValue() {
        return value;
    }

    public int getSize() {
        return size;
    }

    public String toString() {
        return value + "[" + size + "]";
    }
}
